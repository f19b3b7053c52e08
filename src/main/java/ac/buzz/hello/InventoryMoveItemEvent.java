package ac.buzz.hello;

import com.comphenix.protocol.reflect.StructureModifier;
import com.comphenix.protocol.utility.MinecraftVersion;
import com.comphenix.protocol.wrappers.MinecraftKey;

import java.lang.reflect.InvocationTargetException;

public class InventoryMoveItemEvent extends SpawnReason {
    private static java.lang.reflect.Method arrayMethod;
    private static java.lang.reflect.Method readableBytesMethod;
    private static java.lang.reflect.Method readBytesMethod;
    private static java.lang.reflect.Method copiedBufferMethod;

    static {
        try {
            if (!legacy) {
                final java.lang.Class<?> bufClass = java.lang.Class.forName("io.netty.buffer.ByteBuf");
                arrayMethod = bufClass.getMethod("array");
                final java.lang.Class<?> unpooledClass = java.lang.Class.forName("io.netty.buffer.Unpooled");
                copiedBufferMethod = unpooledClass.getMethod("copiedBuffer", bufClass);
                readableBytesMethod = bufClass.getMethod("readableBytes");
                readBytesMethod = bufClass.getDeclaredMethod("readBytes", byte[].class);
            }
        } catch (java.lang.NoSuchMethodException | ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    private java.lang.String channel;
    private java.lang.String text;

    @Override
    public void read(com.comphenix.protocol.events.PacketEvent server,
            com.comphenix.protocol.events.PacketContainer container) {
        // From BEE_UPDATE on, only the key part of the MinecraftKey is stored. Otherwise the first
        // string field is read.
        if (!legacy && minecraftVersion.isAtLeast(MinecraftVersion.BEE_UPDATE)) {
            final MinecraftKey minecraftKey = container.getMinecraftKeys().read(0);
            channel = minecraftKey.getKey();
        } else {
            channel = container.getStrings().read(0);
        }

        if (!legacy && minecraftVersion.isAtLeast(MinecraftVersion.COMBAT_UPDATE)) {
            try {
                final StructureModifier<java.lang.Object> modifier = container.getModifier();
                // The second raw field holds the payload buffer.
                final java.lang.Object bytes = modifier.readSafely(1);

                // copy the buffer so the packet's own reader index is left untouched
                final java.lang.Object byteBuf = copiedBufferMethod.invoke(null, bytes);
                // Sized from readableBytes of the copy, so only the readable bytes are decoded.
                final byte[] byteArray = new byte[(java.lang.Integer) readableBytesMethod.invoke(byteBuf)];
                readBytesMethod.invoke(byteBuf, (java.lang.Object) byteArray);
                // new String(byte[]) decodes with the platform default charset.
                text = new java.lang.String(byteArray);
            } catch (IllegalAccessException | InvocationTargetException e) {
                // After a reflection failure, text keeps its value from the previous packet.
                e.printStackTrace();
            }
        } else {
            try {
                if (legacy) {
                    text = new java.lang.String((byte[]) container.getByteArrays().read(0));
                } else {
                    final StructureModifier<java.lang.Object> modifier = container.getModifier();
                    final java.lang.Object bytes = modifier.readSafely(1);
                    // Decodes the buffer's whole backing array.
                    text = new java.lang.String((byte[]) arrayMethod.invoke(bytes));
                }
            } catch (IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    public java.lang.String getChannel() {
        return channel;
    }

    public java.lang.String getText() {
        return text;
    }
}

/*
 * Reads a packet's channel name and payload bytes and keeps them as channel and text for the
 * getters. The channel comes from the first MinecraftKey on non-legacy servers at BEE_UPDATE or
 * later, otherwise from the first string field. The payload is the second raw field: from
 * COMBAT_UPDATE on it is copied through Unpooled.copiedBuffer and read out, on older non-legacy
 * servers its array() is taken, and legacy packets supply it as the first byte array. The static
 * block finds the Netty methods by reflection once.
 */
package ac.buzz.hello;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.reflect.StructureModifier;
import com.comphenix.protocol.utility.MinecraftVersion;
import com.comphenix.protocol.wrappers.MinecraftKey;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class InventoryMoveItemEvent extends SpawnReason {
    private static Method arrayMethod;
    private static Method readableBytesMethod;
    private static Method readBytesMethod;
    private static Method copiedBufferMethod;

    static {
        try {
            // Lookups run once per class load and only when legacy is false; on legacy servers all
            // four Method fields stay null and read takes the byte-array path instead.
            if (!legacy) {
                final Class<?> bufClass = Class.forName("io.netty.buffer.ByteBuf");
                arrayMethod = bufClass.getMethod("array");
                final Class<?> unpooledClass = Class.forName("io.netty.buffer.Unpooled");
                copiedBufferMethod = unpooledClass.getMethod("copiedBuffer", bufClass);
                readableBytesMethod = bufClass.getMethod("readableBytes");
                readBytesMethod = bufClass.getDeclaredMethod("readBytes", byte[].class);
            }
        } catch (java.lang.NoSuchMethodException | ClassNotFoundException e) {
            // If a lookup fails, the trace is printed and any Method field not yet assigned stays
            // null.
            e.printStackTrace();
        }
    }

    private String channel;
    private String text;

    @Override
    public void read(PacketEvent event, PacketContainer container) {
        if (!legacy && minecraftVersion.isAtLeast(MinecraftVersion.BEE_UPDATE)) {
            final MinecraftKey minecraftKey = container.getMinecraftKeys().read(0);
            channel = minecraftKey.getKey();
        } else {
            channel = container.getStrings().read(0);
        }

        if (!legacy && minecraftVersion.isAtLeast(MinecraftVersion.COMBAT_UPDATE)) {
            try {
                final StructureModifier<Object> modifier = container.getModifier();
                final Object bytes = modifier.readSafely(1);

                // copy the buffer so the packet's own reader index is left untouched
                final Object byteBuf = copiedBufferMethod.invoke(null, bytes);
                // readableBytes of the copy sizes the array, so readBytes fills it exactly from
                // the copy's reader index up to its writer index.
                final byte[] byteArray = new byte[(Integer) readableBytesMethod.invoke(byteBuf)];
                readBytesMethod.invoke(byteBuf, byteArray);
                // new String(byte[]) decodes with the JVM's default charset, so the same bytes can
                // give different text under different encoding settings.
                text = new String(byteArray);
            } catch (IllegalAccessException | InvocationTargetException e) {
                // text is assigned only after every reflective call succeeds, so on failure it
                // keeps the value from the previous packet; the same holds below.
                e.printStackTrace();
            }
        } else {
            try {
                if (legacy) {
                    text = new String(container.getByteArrays().read(0));
                } else {
                    final StructureModifier<Object> modifier = container.getModifier();
                    final Object bytes = modifier.readSafely(1);
                    text = new String((byte[]) arrayMethod.invoke(bytes));
                }
            } catch (IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    public String getChannel() {
        return channel;
    }

    public String getText() {
        return text;
    }
}

package ac.buzz.hello;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.reflect.StructureModifier;
import com.comphenix.protocol.utility.MinecraftVersion;
import com.comphenix.protocol.wrappers.BlockPosition;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

/**
 * Reads the client's block placement packet.
 */
public class PortalCreateEvent extends SpawnReason {

    private Vector position;
    private int face;
    private ItemStack item;

    private float cursorX;
    private float cursorY;
    private float cursorZ;

    @Override
    public void read(PacketEvent event, PacketContainer container) {
        // legacy selects the layout: four integers (x, y, z, face), or face in integer 0 with
        // the position in a BlockPosition.
        if (legacy) {
            StructureModifier<Integer> integers = container.getIntegers();
            this.position = new Vector(integers.read(0), integers.read(1), integers.read(2));
            this.face = integers.read(3);
        } else {
            // Returns before any field is written, so the getters keep the previous packet's
            // values, or null and 0 if nothing was read yet.
            if (minecraftVersion.isAtLeast(MinecraftVersion.COMBAT_UPDATE)) return;

            this.face = container.getIntegers().read(0);
            BlockPosition blockPosition = container.getBlockPositionModifier().read(0);
            this.position = new Vector(blockPosition.getX(), blockPosition.getY(), blockPosition.getZ());
        }


        // Read in both layouts: the item at index 0 and the three cursor floats at indices 0 to 2.
        this.item = container.getItemModifier().read(0);

        StructureModifier<Float> floats = container.getFloat();

        this.cursorX = floats.read(0);
        this.cursorY = floats.read(1);
        this.cursorZ = floats.read(2);
    }

    /**
     * Whether the face value is 255, which marks a use without a targeted block face.
     *
     * @return whether the face value is 255.
     */
    public boolean isUseItem() {
        return face == 255;
    }

    /**
     * Get the block position sent with this packet.
     *
     * @return a vector of the block position.
     */
    public Vector getPosition() {
        return position;
    }

    /**
     * Get the block face sent with this packet.
     *
     * @return the face value.
     */
    public int getFace() {
        return face;
    }

    /**
     * Get the item sent with this packet.
     *
     * @return the held item.
     */
    public ItemStack getItem() {
        return item;
    }

    /**
     * Get the first cursor coordinate.
     *
     * @return the first float of the packet.
     */
    public float getCursorX() {
        return cursorX;
    }

    /**
     * Get the second cursor coordinate.
     *
     * @return the second float of the packet.
     */
    public float getCursorY() {
        return cursorY;
    }

    /**
     * Get the third cursor coordinate.
     *
     * @return the third float of the packet.
     */
    public float getCursorZ() {
        return cursorZ;
    }

}

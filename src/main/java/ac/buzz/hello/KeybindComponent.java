package ac.buzz.hello;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.reflect.StructureModifier;
import com.comphenix.protocol.utility.MinecraftVersion;
import org.bukkit.potion.PotionEffectType;

public class KeybindComponent extends SpawnReason {

    private int entityId;
    private int effectId;

    @Override
    public void read(PacketEvent event, PacketContainer container) {
        StructureModifier<Integer> m1 = container.getIntegers();
        // The first integer field is read the same way on every protocol version.
        entityId = m1.read(0);

        // Before the combat update, or when nbt is set, the second value is the second integer
        // field; otherwise it is the id of the first effect type.
        if (legacy || !minecraftVersion.isAtLeast(MinecraftVersion.COMBAT_UPDATE)) {
            effectId = m1.read(1);
        } else {
            StructureModifier<PotionEffectType> m2 = container.getEffectTypes();
            effectId = m2.read(0).getId();
        }
    }

    public int getEntityId() {
        return entityId;
    }

    public int getEffectId() {
        return effectId;
    }

}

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
        StructureModifier<Integer> integers = container.getIntegers();
        // The first integer field is read the same way on every protocol version.
        entityId = integers.read(0);

        // Before the combat update, or on legacy (1.7) servers, the second value is the second
        // integer field; otherwise it is the id of the first effect type.
        if (legacy || !minecraftVersion.isAtLeast(MinecraftVersion.COMBAT_UPDATE)) {
            effectId = integers.read(1);
        } else {
            StructureModifier<PotionEffectType> effectTypes = container.getEffectTypes();
            effectId = effectTypes.read(0).getId();
        }
    }

    public int getEntityId() {
        return entityId;
    }

    public int getEffectId() {
        return effectId;
    }

}

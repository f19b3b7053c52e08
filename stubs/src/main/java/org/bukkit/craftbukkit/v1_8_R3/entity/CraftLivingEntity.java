// Stand-in for the host: CraftBukkit v1_8_R3.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class CraftLivingEntity extends CraftEntity implements LivingEntity {
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();

    public CraftLivingEntity(CraftServer server, EntityType type, UUID uniqueId, Location location) {
        super(server, type, uniqueId, location);
    }

    @Override
    public synchronized boolean addPotionEffect(PotionEffect effect) {
        return addPotionEffect(effect, false);
    }

    /** Without force, an effect of the same type and a higher amplifier is kept. */
    @Override
    public synchronized boolean addPotionEffect(PotionEffect effect, boolean force) {
        PotionEffect current = this.effects.get(effect.getType());
        if (current != null && !force && current.getAmplifier() > effect.getAmplifier()) {
            return false;
        }
        this.effects.put(effect.getType(), effect);
        return true;
    }

    @Override
    public synchronized boolean hasPotionEffect(PotionEffectType type) {
        return this.effects.containsKey(type);
    }

    @Override
    public synchronized void removePotionEffect(PotionEffectType type) {
        this.effects.remove(type);
    }

    @Override
    public synchronized Collection<PotionEffect> getActivePotionEffects() {
        return new ArrayList<>(this.effects.values());
    }

    /** One server tick: effects lose a tick and end at zero. */
    public synchronized void tickEffects() {
        Iterator<Map.Entry<PotionEffectType, PotionEffect>> it = this.effects.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<PotionEffectType, PotionEffect> entry = it.next();
            PotionEffect effect = entry.getValue();
            if (effect.getDuration() <= 1) {
                it.remove();
            } else {
                entry.setValue(new PotionEffect(effect.getType(), effect.getDuration() - 1, effect.getAmplifier(),
                        effect.isAmbient(), effect.hasParticles()));
            }
        }
    }
}

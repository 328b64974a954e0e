// Stand-in for Minecraft's LivingEntity: prints each effect added to it.
package net.minecraft.world.entity;

import net.minecraft.world.effect.MobEffectInstance;

public class LivingEntity extends Entity {
    public LivingEntity(EntityType type) {
        super(type);
    }

    public boolean m_7292_(MobEffectInstance effect) {
        System.out.println("effect: " + effect.effect() + " (amplifier " + effect.amplifier() + ") for "
                + effect.duration() + " ticks");
        return true;
    }
}

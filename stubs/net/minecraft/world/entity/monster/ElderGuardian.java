// Stand-in for Minecraft's ElderGuardian.
package net.minecraft.world.entity.monster;

public class ElderGuardian extends net.minecraft.world.entity.LivingEntity {
    /**
     * Takes no type or level, unlike Minecraft's constructor.
     */
    public ElderGuardian() {
        super(net.minecraft.world.entity.EntityType.f_20563_);
    }
}

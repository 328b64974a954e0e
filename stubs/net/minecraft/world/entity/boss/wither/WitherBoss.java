// Stand-in for Minecraft's WitherBoss.
package net.minecraft.world.entity.boss.wither;

public class WitherBoss extends net.minecraft.world.entity.LivingEntity {
    /**
     * Takes no type or level, unlike Minecraft's constructor.
     */
    public WitherBoss() {
        super(net.minecraft.world.entity.EntityType.f_20496_);
    }
}

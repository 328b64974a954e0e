// Stand-in for Minecraft's EnderDragon.
package net.minecraft.world.entity.boss.enderdragon;

public class EnderDragon extends net.minecraft.world.entity.LivingEntity {
    /**
     * Takes no type or level, unlike Minecraft's constructor.
     */
    public EnderDragon() {
        super(net.minecraft.world.entity.EntityType.f_20565_);
    }
}

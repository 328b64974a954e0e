// Stand-in for Minecraft's Warden.
package net.minecraft.world.entity.monster.warden;

public class Warden extends net.minecraft.world.entity.LivingEntity {
    /**
     * Takes no type or level, unlike Minecraft's.
     */
    public Warden() {
        super(net.minecraft.world.entity.EntityType.f_217015_);
    }
}

// Stand-in for Minecraft's MobEffects: the two effects the mod grants, by name.
package net.minecraft.world.effect;

public class MobEffects {
    public static final String f_19596_ = "Speed";
    public static final String f_19600_ = "Strength";
}

// Stand-in for Forge's ForgeRegistries: the sound event registry, by its name.
package net.minecraftforge.registries;

public class ForgeRegistries {
    public static final String SOUND_EVENTS = "minecraft:sound_event";
}

// Stand-in for Forge's ModLoadingContext: loads a mod's config from config/<modid>-<type>.toml.
package net.minecraftforge.fml;

import java.io.File;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    public String activeModId;

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        // Loads at once; Forge only registers it and loads it later.
        spec.load(new File("config", activeModId + "-" + type.name().toLowerCase() + ".toml"));
    }
}

// Stand-in for Forge's ModConfig: the type of a config file.
package net.minecraftforge.fml.config;

public class ModConfig {
    public enum Type { CLIENT }
}

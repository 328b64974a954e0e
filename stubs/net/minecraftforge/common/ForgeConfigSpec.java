// Stand-in for Forge's ForgeConfigSpec on night-config: a missing or bad value gets its default.
package net.minecraftforge.common;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.ConfigSpec;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

public class ForgeConfigSpec {
    private final ConfigSpec spec = new ConfigSpec();
    private final Map<String, String> comments = new HashMap<>();
    private CommentedFileConfig config;

    public void load(File file) {
        file.getParentFile().mkdirs();
        config = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().preserveInsertionOrder().build();
        config.load();
        // Comments are written only when a value was corrected, whereas Forge also corrects
        // missing or changed comments.
        if (spec.correct(config) > 0) {
            comments.forEach(config::setComment);
            config.save();
        }
    }

    public interface IntValue extends Supplier<Integer> {
    }

    public interface BooleanValue extends Supplier<Boolean> {
    }

    public static class Builder {
        private final ForgeConfigSpec built = new ForgeConfigSpec();
        private String comment;

        public Builder comment(String comment) {
            // Stays set for every later define, unlike Forge, whose comment covers only the next
            // value.
            this.comment = comment;
            return this;
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            built.spec.defineInRange(path, defaultValue, min, max);
            built.comments.put(path, comment);
            return () -> built.config.get(path);
        }

        public BooleanValue define(String path, boolean defaultValue) {
            built.spec.define(path, defaultValue);
            built.comments.put(path, comment);
            return () -> built.config.get(path);
        }

        public ForgeConfigSpec build() {
            return built;
        }
    }
}

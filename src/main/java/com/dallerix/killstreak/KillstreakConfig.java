/*
 * Defines the client config, a streak timeout in seconds (1 to 60, default 5) and a flag for the
 * reset message, and builds SPEC after both values so the spec contains them.
 */
package com.dallerix.killstreak;

import net.minecraftforge.common.ForgeConfigSpec;

public final class KillstreakConfig {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec.IntValue RESET_SECONDS;
    public static final ForgeConfigSpec.BooleanValue SHOW_RESET_MESSAGE;
    public static final ForgeConfigSpec SPEC;

    private KillstreakConfig() {}

    static {
        RESET_SECONDS = BUILDER
            .comment("How long, in seconds, before a kill streak resets to zero.")
            .defineInRange("resetSeconds", 5, 1, 60);
        SHOW_RESET_MESSAGE = BUILDER
            .comment("Show a reset message on the action bar when the streak ends.")
            .define("showResetMessage", true);
        SPEC = BUILDER.build();
    }

    public static int getTimeoutMs() {
        // The range keeps this between 1000 and 60000 ms, so the int cannot overflow; the default
        // of 5 gives 5000.
        return RESET_SECONDS.get() * 1000;
    }
}

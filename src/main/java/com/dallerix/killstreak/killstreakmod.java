/*
 * Tracks a kill streak per player UUID in one shared map and rewards it with sounds, action-bar
 * labels and effects. The death listener keeps only kills made by a Player on a player,
 * monster-category or boss victim, then hands them to processKill. processKill resets stale
 * streaks, counts the kill and announces each tier from 3 to 9 on the local client. Reaching 10,
 * or killing a boss, starts the top tier. While the top tier is active, the client tick handler
 * keeps renewing its effects until the timeout passes without a kill, then clears the streak.
 */
package com.dallerix.killstreak;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod("gotb21killstreak")
public class killstreakmod 
{
    public static final String MODID = "gotb21killstreak";

    /**
     * The constructor attaches this register to the mod event bus, and the get() calls in
     * playSound rely on that registration having run.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, MODID);

    /**
     * Each tier sound uses the same path for its registry name and its resource location, and
     * playSound maps thresholds 3 through 10 onto them in declaration order.
     */
    public static final RegistryObject<SoundEvent> MULTIKILL = SOUND_EVENTS.register("multikill",
            () -> SoundEvent.m_262824_(new ResourceLocation(MODID, "multikill")));

    public static final RegistryObject<SoundEvent> ULTRA = SOUND_EVENTS.register("ultra",
            () -> SoundEvent.m_262824_(new ResourceLocation(MODID, "ultra")));

    public static final RegistryObject<SoundEvent> MONSTER = SOUND_EVENTS.register("monster",
            () -> SoundEvent.m_262824_(new ResourceLocation(MODID, "monster")));

    public static final RegistryObject<SoundEvent> RAMPAGE = SOUND_EVENTS.register("rampage",
            () -> SoundEvent.m_262824_(new ResourceLocation(MODID, "rampage")));

    public static final RegistryObject<SoundEvent> LUDA = SOUND_EVENTS.register("luda",
            () -> SoundEvent.m_262824_(new ResourceLocation(MODID, "luda")));

    public static final RegistryObject<SoundEvent> UNSTOPPABLE = SOUND_EVENTS.register("unstoppable",
            () -> SoundEvent.m_262824_(new ResourceLocation(MODID, "unstoppable")));

    public static final RegistryObject<SoundEvent> GODLIKE = SOUND_EVENTS.register("godlike",
            () -> SoundEvent.m_262824_(new ResourceLocation(MODID, "godlike")));

    public static final RegistryObject<SoundEvent> HOLYSHIT = SOUND_EVENTS.register("holyshit",
            () -> SoundEvent.m_262824_(new ResourceLocation(MODID, "holyshit")));


    /**
     * Read and written by both the kill listener and the tick handler; entries are never removed,
     * only reset in place.
     */
    private static final Map<UUID, StreakData> STREAKS = new ConcurrentHashMap<>();

    /**
     * Mutable per-player state whose fields are changed without locking; the times are wall-clock
     * milliseconds and start at 0.
     */
    private static final class StreakData {
        private int streak;
        private long lastKillMs;
        private long lastRewardMs;
        private boolean holyActive;
    }

    /**
     * Registers the config before the sounds and handlers so the timeout read on the first kill
     * comes from the registered spec.
     */
    public killstreakmod() 
    {
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, KillstreakConfig.SPEC);
        SOUND_EVENTS.register(FMLJavaModLoadingContext.get().getModEventBus());

        MinecraftForge.EVENT_BUS.register(new KillListener());
        MinecraftForge.EVENT_BUS.register(new TickHandler());
    }

    public static final class KillListener {
        @SubscribeEvent
        public void onLivingDeath(LivingDeathEvent event) {
            // Kills whose source entity is not a Player are ignored, and the pattern binds the
            // killer for the rest of the handler.
            if (!(event.getSource().m_7639_() instanceof Player player)) return;
            LivingEntity victim = event.getEntity();
            if (!isValidTarget(victim)) return;
            processKill(player, victim);
        }
    }

    public static final class TickHandler {
        @SubscribeEvent
        public void onClientTick(net.minecraftforge.event.TickEvent.ClientTickEvent event) {
            // Acting only in the END phase runs the check once per tick instead of twice.
            if (event.phase != net.minecraftforge.event.TickEvent.Phase.END) return;
            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91074_ == null) return;
            Player player = mc.f_91074_;
            UUID uuid = player.m_20148_();
            StreakData data = STREAKS.get(uuid);
            // Only the top tier needs polling, because lower streaks expire lazily on the next
            // kill in processKill.
            if (data == null || !data.holyActive) return;
            long now = System.currentTimeMillis();
            // With the default 5 s, a last kill at time t resets the streak at the first tick
            // after t+5000 ms.
            if (now - data.lastKillMs > KillstreakConfig.getTimeoutMs()) {
                data.holyActive = false;
                data.streak = 0;
                data.lastRewardMs = 0L;
                if (KillstreakConfig.SHOW_RESET_MESSAGE.get()) showActionBar("§7§lSTREAK RESET!§r");
                return;
            }

            // The effects last 120 ticks (6 s) and are reapplied every 2.5 s, so they overlap and
            // do not lapse while the tier is active.
            if (now - data.lastRewardMs >= 2500L) {
                data.lastRewardMs = now;
                player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 120, 1, false, false, true));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 120, 1, false, false, true));
            }
        }

    }

    /**
     * Kills arrive here one at a time, so the streak changes by one per call except for bosses.
     */
    public static void processKill(Player player, LivingEntity victim) {
        UUID uuid = player.m_20148_();
        long now = System.currentTimeMillis();
        StreakData data = STREAKS.computeIfAbsent(uuid, key -> new StreakData());

        // This also runs on a player's first kill, since lastKillMs starts at 0, and the reset
        // leaves the new entry's zeros unchanged.
        if (now - data.lastKillMs > KillstreakConfig.getTimeoutMs()) {
            data.streak = 0;
            data.holyActive = false;
        }
        data.lastKillMs = now;
        // previousStreak is captured before either branch changes the streak, so the announcement
        // checks compare the old tier with the new one.
        int previousStreak = data.streak;

        // A boss jumps the streak straight to 10, and the announcement plays only when the player
        // was below 10; the reward applies either way.
        if (isBossMob(victim)) {
            data.streak = 10;
            data.holyActive = true;
            if (previousStreak < 10) {
                triggerHolyShit(player, true);
            } else {
                triggerHolyShit(player, false);
            }
            return;
        }

        data.streak++;
        // The streak can pass 10. Going from 9 to 10 announces, while going from 12 to 13 only
        // reapplies the reward.
        if (data.streak >= 10) {
            boolean justReachedHoly = previousStreak < 10;
            data.holyActive = true;
            triggerHolyShit(player, justReachedHoly);
            return;
        }

        // For example, a streak going from 2 to 3 gives thresholds 0 and 3, which announces tier
        // 3. Streaks of 1 and 2 stay silent because of the >=3 check.
        data.holyActive = false;
        int newThreshold = getThresholdForStreak(data.streak);
        int previousThreshold = getThresholdForStreak(previousStreak);
        if (newThreshold > previousThreshold && newThreshold >= 3 && isLocalPlayer(player)) {
            playSound(newThreshold);
            showActionBar(getStyledLabel(newThreshold));
        }
    }

    /**
     * The reward is applied even when nothing is announced or the killer is not the local player.
     */
    private static void triggerHolyShit(Player player, boolean announce) {
        if (announce && isLocalPlayer(player)) {
            playSound(10);
            showActionBar(getStyledLabel(10));
        }
        applyHolyShitReward(player);
    }

    private static void applyHolyShitReward(Player player) {
        // Effects of 200 ticks (10 s) at amplifier 1; the tick handler renews them with shorter
        // 120-tick copies.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 200, 1, false, false, true));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 200, 1, false, false, true));
    }

    /**
     * Clamps the streak to a tier: 0 below 3, the streak itself from 3 to 9, and 10 for anything
     * higher.
     */
    private static int getThresholdForStreak(int streak) {
        if (streak >= 10) return 10;
        if (streak >= 9) return 9;
        if (streak >= 8) return 8;
        if (streak >= 7) return 7;
        if (streak >= 6) return 6;
        if (streak >= 5) return 5;
        if (streak >= 4) return 4;
        if (streak >= 3) return 3;
        return 0;
    }

    /**
     * Labels carry Minecraft section-sign formatting codes ending in a reset; the empty default is
     * never reached from the callers, which pass only 3 to 10.
     */
    private static String getStyledLabel(int threshold) {
        return switch (threshold) {
            case 3 -> "§a§lMULTIKILL!§r";
            case 4 -> "§b§lULTRA!§r"; 
            case 5 -> "§d§lMONSTER!§r";
            case 6 -> "§e§lRAMPAGE!§r"; 
            case 7 -> "§6§lLUDA!§r";
            case 8 -> "§5§lUNSTOPPABLE!§r";
            case 9 -> "§c§lGODLIKE!§r"; 
            case 10 -> "§k§c§lHOLY SHIT!§r";
            default -> "";
        };
    }

    private static void playSound(int threshold) {
        Minecraft mc = Minecraft.m_91087_();
        // Returns without a sound when there is no client instance or no local player.
        if (mc == null || mc.f_91074_ == null) return;

        SoundEvent sound = switch (threshold) {
            case 3 -> MULTIKILL.get();
            case 4 -> ULTRA.get();
            case 5 -> MONSTER.get();
            case 6 -> RAMPAGE.get();
            case 7 -> LUDA.get();
            case 8 -> UNSTOPPABLE.get();
            case 9 -> GODLIKE.get();
            case 10 -> HOLYSHIT.get();
            default -> null;
        };
        if (sound != null) {
            // execute queues playback onto the client thread, because kill events may arrive off
            // it.
            mc.execute(() -> mc.m_91106_().m_120367_(SimpleSoundInstance.m_119752_(sound, 1.0f)));
        }
    }

    private static void showActionBar(String message) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc == null) return;
        // The message is queued the same way as sounds, and the false argument passed with it
        // stays as given.
        mc.execute(() -> mc.f_91065_.m_93063_(Component.m_237113_(message), false));
    }

    /** Kills come from the server; a physical client announces its own player's alone. */
    private static boolean isLocalPlayer(Player player) {
        // Returns false on a dedicated server before touching the Minecraft client class;
        // otherwise it compares UUIDs with the local player.
        if (!FMLEnvironment.dist.isClient()) return false;
        Player local = Minecraft.m_91087_().f_91074_;
        return local != null && local.m_20148_().equals(player.m_20148_());
    }

    /**
     * Players count even though they are not monsters, and bosses are checked separately in case
     * their category is not MONSTER.
     */
    private static boolean isValidTarget(LivingEntity entity) {
        if (entity instanceof Player) return true;
        return entity.m_6095_().m_20674_() == MobCategory.MONSTER
                || isBossMob(entity);
    }

    /**
     * Four boss types are matched by class and four more by entity type.
     */
    private static boolean isBossMob(LivingEntity entity) {
        return entity instanceof net.minecraft.world.entity.monster.ElderGuardian
                || entity instanceof net.minecraft.world.entity.boss.wither.WitherBoss
                || entity instanceof net.minecraft.world.entity.boss.enderdragon.EnderDragon
                || entity instanceof net.minecraft.world.entity.monster.warden.Warden
                || entity.m_6095_() == net.minecraft.world.entity.EntityType.f_20563_
                || entity.m_6095_() == net.minecraft.world.entity.EntityType.f_20496_
                || entity.m_6095_() == net.minecraft.world.entity.EntityType.f_20565_
                || entity.m_6095_() == net.minecraft.world.entity.EntityType.f_217015_;
    }
}

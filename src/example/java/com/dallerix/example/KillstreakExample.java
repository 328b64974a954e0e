// Does the host's part: constructs the @Mod class as Forge does, then posts deaths and client ticks.
package com.dallerix.example;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.function.Supplier;

import com.dallerix.killstreak.killstreakmod;
import net.minecraft.client.Minecraft;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.ElderGuardian;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;

/**
 * Reads one command per line: "wait S" advances client ticks for S seconds, and "KILLER VICTIM"
 * posts one death whose damage source is the killer.
 */
public final class KillstreakExample {
    /**
     * One shared instance, so every lan_player kill comes from the same player, which is never the
     * local player installed by main or the tests.
     */
    private static final Player LAN_PLAYER = new Player();
    /**
     * Names accepted as killer or victim; each lookup builds a new entity with its own UUID,
     * except lan_player.
     */
    private static final Map<String, Supplier<LivingEntity>> ENTITIES = Map.of(
            "player", Player::new,
            "lan_player", () -> LAN_PLAYER,
            "zombie", () -> new LivingEntity(new EntityType(MobCategory.MONSTER)),
            "pig", () -> new LivingEntity(new EntityType(MobCategory.CREATURE)),
            "elder_guardian", ElderGuardian::new,
            "wither", WitherBoss::new,
            "ender_dragon", EnderDragon::new,
            "warden", Warden::new);

    public static void main(String[] args) throws Exception {
        // The mod is constructed before the first line is read, so no event is posted before it
        // exists.
        load(killstreakmod.class);
        Minecraft.m_91087_().f_91074_ = new Player();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        // Stops at end of input; each line, including any wait, finishes before the next is read.
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            feed(line);
        }
    }

    public static void load(Class<?> modClass) throws ReflectiveOperationException {
        // Set before construction because registerConfig builds the config file name from this id;
        // a class without @Mod gives null here and a NullPointerException.
        ModLoadingContext.get().activeModId = modClass.getAnnotation(Mod.class).value();
        // Needs a public no-argument constructor, since getConstructor finds only public ones.
        modClass.getConstructor().newInstance();
    }

    public static void feed(String line) throws InterruptedException {
        // A blank line splits to one empty word and falls through to the skipped message.
        String[] words = line.trim().split("\\s+");
        // The pattern admits only unsigned decimals such as 3 or 0.5, so parseDouble cannot fail
        // below.
        if (words.length == 2 && words[0].equals("wait") && words[1].matches("\\d+(\\.\\d+)?")) {
            // Twenty ticks per second, rounded: 0.5 gives 10 ticks, 0.01 gives 0 and posts
            // nothing.
            for (long ticks = Math.round(Double.parseDouble(words[1]) * 20); ticks > 0; ticks--) {
                MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
                MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
                // Fifty milliseconds per tick, so "wait 3" also takes about three real seconds.
                Thread.sleep(50);
            }
        } else if (words.length == 2 && ENTITIES.containsKey(words[0]) && ENTITIES.containsKey(words[1])) {
            // As killer, "player" means the current local player; as victim it is a new player.
            Entity killer = words[0].equals("player") ? Minecraft.m_91087_().f_91074_ : ENTITIES.get(words[0]).get();
            MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(ENTITIES.get(words[1]).get(), new DamageSource(killer)));
        } else {
            System.out.println("cannot read, skipped: " + line);
        }
    }
}

/*
 * Drives the mod through KillstreakExample.feed and compares what the stubs print to standard
 * output. Before loading, a client config is written so the mod reads its reset time from it; each
 * test then installs a new local player and redirects System.out to a buffer. Expected strings
 * list sounds, action-bar texts and effect lines in print order.
 */
package com.dallerix.killstreak;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import com.dallerix.example.KillstreakExample;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Runs in target/: the mod is loaded once, as the example does, with a one-second timeout. */
class KillstreakModTest {
    private static final String MULTIKILL = "sound: gotb21killstreak:multikill\naction bar: §a§lMULTIKILL!§r\n";
    private static final String EFFECTS = "effect: Speed (amplifier 1) for 200 ticks\n"
            + "effect: Strength (amplifier 1) for 200 ticks\n";
    private static final String HOLY_SHIT = "sound: gotb21killstreak:holyshit\naction bar: §k§c§lHOLY SHIT!§r\n"
            + EFFECTS;
    /**
     * Cleared by feed, so each returned string holds only that batch's output.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @BeforeAll
    static void loadMod() throws Exception {
        Files.createDirectories(Path.of("config"));
        // Must exist before load, because the stub context reads the file while the mod is
        // constructed.
        Files.writeString(Path.of("config/gotb21killstreak-client.toml"), "resetSeconds = 1\n");
        KillstreakExample.load(killstreakmod.class);
    }

    @BeforeEach
    void newLocalPlayer() {
        // A new player is what starts an empty streak, as the boss test does between its halves.
        Minecraft.m_91087_().f_91074_ = new Player();
        // UTF-8 on both sides, so the § codes compare intact.
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
    }

    private String feed(String lines) throws InterruptedException {
        printed.reset();
        // split drops trailing empty strings, so "player zombie\n" repeated three times gives
        // three kills and no skipped line.
        for (String line : lines.split("\n")) KillstreakExample.feed(line);
        return printed.toString(StandardCharsets.UTF_8);
    }

    @Test
    void thirdAndFourthKillsAnnounceTheirTiers() throws Exception {
        // Two kills print nothing; the third announces MULTIKILL and the fourth ULTRA.
        assertEquals("", feed("player zombie\nplayer zombie"));
        assertEquals(MULTIKILL, feed("player zombie"));
        assertEquals("sound: gotb21killstreak:ultra\naction bar: §b§lULTRA!§r\n", feed("player zombie"));
    }

    @Test
    void creaturesAndKillsByOthersDoNotCount() throws Exception {
        // The pig and the zombie's kill leave the count at two, so the next player kill is the
        // third.
        assertEquals("", feed("player zombie\nplayer zombie\nplayer pig\nzombie zombie"));
        assertEquals(MULTIKILL, feed("player zombie"));
        assertEquals("", feed("lan_player zombie\n".repeat(3)));
    }

    @Test
    void bossKillAndTenthKillAnnounceTheTopTierOnceThenRenewTheEffects() throws Exception {
        // A boss kill reaches the top tier at once; a later kill only renews the effects.
        assertEquals(HOLY_SHIT, feed("player wither"));
        assertEquals(EFFECTS, feed("player zombie"));

        newLocalPlayer();
        feed("player zombie\n".repeat(9));
        assertEquals(HOLY_SHIT, feed("player zombie"));
        assertEquals(EFFECTS, feed("player zombie"));
    }

    @Test
    void killAfterTheTimeoutStartsANewStreak() throws Exception {
        feed("player zombie\nplayer zombie");
        // 1100 ms exceeds the one-second reset.
        Thread.sleep(1100);
        assertEquals("", feed("player zombie"));
    }

    @Test
    void clientTicksRenewTheTopTierUntilItTimesOutWithAResetMessage() throws Exception {
        feed("player wither");
        // Sixty ticks pass; the effects are renewed once at 120 ticks before the reset message.
        assertEquals("effect: Speed (amplifier 1) for 120 ticks\neffect: Strength (amplifier 1) for 120 ticks\n"
                + "action bar: §7§lSTREAK RESET!§r\n", feed("wait 3"));
    }
}

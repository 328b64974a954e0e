// Stand-in for Minecraft's client: the one instance, its local player, action bar and sounds.
package net.minecraft.client;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private final SoundManager soundManager = new SoundManager();
    public final Gui f_91065_ = new Gui();
    public Player f_91074_;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public SoundManager m_91106_() {
        return soundManager;
    }

    /** Runs a task on the client thread, the only one here. */
    public void execute(Runnable task) {
        task.run();
    }
}

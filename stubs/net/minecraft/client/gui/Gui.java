// Stand-in for Minecraft's Gui: prints each action-bar message.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Gui {
    public void m_93063_(Component message, boolean animate) {
        System.out.println("action bar: " + message.text());
    }
}

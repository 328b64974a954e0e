// Stand-in for Forge's TickEvent: the client tick, posted in phase START and then END.
package net.minecraftforge.event;

public class TickEvent {
    public enum Phase { START, END }

    public static class ClientTickEvent extends TickEvent {
        public final Phase phase;

        public ClientTickEvent(Phase phase) {
            this.phase = phase;
        }
    }
}

// Stand-in for Minecraft's Entity: a UUID each, and its EntityType.
package net.minecraft.world.entity;

import java.util.UUID;

public class Entity {
    private final UUID uuid = UUID.randomUUID();
    private final EntityType type;

    public Entity(EntityType type) {
        this.type = type;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public EntityType m_6095_() {
        return type;
    }
}

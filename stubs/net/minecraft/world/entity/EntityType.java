// Stand-in for Minecraft's EntityType: its MobCategory, and the four boss types.
package net.minecraft.world.entity;

public class EntityType {
    public static final EntityType f_20563_ = new EntityType(MobCategory.MONSTER);
    public static final EntityType f_20496_ = new EntityType(MobCategory.MONSTER);
    public static final EntityType f_20565_ = new EntityType(MobCategory.MONSTER);
    public static final EntityType f_217015_ = new EntityType(MobCategory.MONSTER);
    private final MobCategory category;

    /**
     * Takes only the category, unlike Minecraft's, which also needs a factory and dimensions.
     */
    public EntityType(MobCategory category) {
        this.category = category;
    }

    public MobCategory m_20674_() {
        return category;
    }
}

// Stand-in for Minecraft's ModelTemplates: the vanilla model templates the mod and its generators use.
package net.minecraft.client.data.models.model;

import net.minecraft.resources.Identifier;

public final class ModelTemplates {
    public static final ModelTemplate CUBE_ALL = block("cube_all", TextureSlot.ALL);
    public static final ModelTemplate CUBE_BOTTOM_TOP = block("cube_bottom_top", TextureSlot.TOP, TextureSlot.BOTTOM, TextureSlot.SIDE);
    public static final ModelTemplate CUBE_COLUMN = block("cube_column", TextureSlot.END, TextureSlot.SIDE);
    public static final ModelTemplate CROSS = block("cross", TextureSlot.CROSS);
    public static final ModelTemplate FLAT_ITEM = item("generated");
    public static final ModelTemplate FLAT_HANDHELD_ITEM = item("handheld");
    public static final ModelTemplate FLAT_HANDHELD_ROD_ITEM = item("handheld_rod");

    private ModelTemplates() {
    }

    private static ModelTemplate block(String parent, TextureSlot... slots) {
        return new ModelTemplate(Identifier.withDefaultNamespace("block/" + parent), "", slots);
    }

    private static ModelTemplate item(String parent) {
        return new ModelTemplate(Identifier.withDefaultNamespace("item/" + parent), "", TextureSlot.LAYER0);
    }
}

// Stand-in for Minecraft's MultiVariant: the model a block state shows, with its rotation.
package net.minecraft.client.data.models;

import com.google.gson.JsonObject;
import net.minecraft.resources.Identifier;

public record MultiVariant(Identifier model, int x, int y) {
    public MultiVariant rotated(int x, int y) {
        return new MultiVariant(model, x, y);
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("model", model.toString());
        if (x != 0) {
            json.addProperty("x", x);
        }
        if (y != 0) {
            json.addProperty("y", y);
        }
        return json;
    }
}

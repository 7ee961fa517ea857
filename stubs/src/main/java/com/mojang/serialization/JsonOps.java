// Stand-in for DataFixerUpper's JsonOps: DynamicOps over gson's JSON tree.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class JsonOps implements DynamicOps<JsonElement> {
    /**
     * Only the plain form: DataFixerUpper's JsonOps also offers a COMPRESSED instance.
     */
    public static final JsonOps INSTANCE = new JsonOps();

    private JsonOps() {
    }

    @Override
    public JsonElement empty() {
        return JsonNull.INSTANCE;
    }

    @Override
    public JsonElement createNumeric(Number value) {
        return new JsonPrimitive(value);
    }

    @Override
    public JsonElement createString(String value) {
        return new JsonPrimitive(value);
    }

    @Override
    public JsonElement createBoolean(boolean value) {
        return new JsonPrimitive(value);
    }

    @Override
    public JsonElement createList(List<JsonElement> values) {
        JsonArray array = new JsonArray();
        values.forEach(array::add);
        return array;
    }

    @Override
    public JsonElement createMap(Map<String, JsonElement> values) {
        JsonObject object = new JsonObject();
        values.forEach(object::add);
        return object;
    }

    @Override
    public DataResult<Number> getNumberValue(JsonElement input) {
        // Only JSON numbers pass here; DataFixerUpper's JsonOps also reads a JSON boolean as 1 or
        // 0.
        if (input instanceof JsonPrimitive p && p.isNumber()) {
            return DataResult.success(p.getAsNumber());
        }
        return DataResult.error(() -> "Not a number: " + input);
    }

    @Override
    public DataResult<String> getStringValue(JsonElement input) {
        if (input instanceof JsonPrimitive p && p.isString()) {
            return DataResult.success(p.getAsString());
        }
        return DataResult.error(() -> "Not a string: " + input);
    }

    @Override
    public DataResult<Boolean> getBooleanValue(JsonElement input) {
        // Only JSON booleans pass here; DataFixerUpper's JsonOps also accepts a JSON number and
        // reads it as a boolean.
        if (input instanceof JsonPrimitive p && p.isBoolean()) {
            return DataResult.success(p.getAsBoolean());
        }
        return DataResult.error(() -> "Not a boolean: " + input);
    }

    @Override
    public DataResult<List<JsonElement>> getList(JsonElement input) {
        if (input instanceof JsonArray array) {
            List<JsonElement> list = new ArrayList<>();
            array.forEach(list::add);
            return DataResult.success(list);
        }
        return DataResult.error(() -> "Not a list: " + input);
    }

    @Override
    public DataResult<Map<String, JsonElement>> getMap(JsonElement input) {
        if (input instanceof JsonObject object) {
            Map<String, JsonElement> map = new LinkedHashMap<>();
            object.entrySet().forEach(e -> map.put(e.getKey(), e.getValue()));
            return DataResult.success(map);
        }
        return DataResult.error(() -> "Not a map: " + input);
    }
}

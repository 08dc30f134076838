// Stand-in for the sign-in SDK core (absent): fills and writes the @JsonProp fields of a result by
// reflection.
package com.tencent.gcloud.msdk.tools.json;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class JsonSerializable {

    public JsonSerializable() {
    }

    public JsonSerializable(String json) throws JSONException {
        this(new JSONObject(json));
    }

    public JsonSerializable(JSONObject jo) throws JSONException {
        for (Class<?> c = getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                JsonProp prop = f.getAnnotation(JsonProp.class);
                if (prop == null || !jo.has(prop.value()) || Modifier.isStatic(f.getModifiers())) continue;
                f.setAccessible(true);
                try {
                    Class<?> t = f.getType();
                    if (t == int.class) f.setInt(this, jo.getInt(prop.value()));
                    else if (t == long.class) f.setLong(this, jo.getLong(prop.value()));
                    else if (t == boolean.class) f.setBoolean(this, jo.getBoolean(prop.value()));
                    else if (t == double.class) f.setDouble(this, jo.getDouble(prop.value()));
                    else if (t == String.class) f.set(this, jo.getString(prop.value()));
                } catch (IllegalAccessException e) {
                    throw new JSONException(e.getMessage());
                }
            }
        }
    }

    public String toJSONString() throws JSONException {
        return toJSONObject().toString();
    }

    public JSONObject toJSONObject() {
        JSONObject jo = new JSONObject();
        for (Class<?> c = getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                JsonProp prop = f.getAnnotation(JsonProp.class);
                if (prop == null || Modifier.isStatic(f.getModifiers())) continue;
                f.setAccessible(true);
                try {
                    jo.put(prop.value(), f.get(this));
                } catch (IllegalAccessException | JSONException ignored) {
                }
            }
        }
        return jo;
    }

    @Override
    public String toString() {
        return toJSONObject().toString();
    }
}

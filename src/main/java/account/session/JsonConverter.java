package account.session;

import com.google.gson.Gson;

import java.util.HashMap;

/**
 * Turns the map that a Flutter HTTP reply carries into the response class the caller expects.
 */
public class JsonConverter {
    private static final Gson GSON = new Gson();

    /** Null for a null map or one that does not fit the class. */
    public static Object fromMap(HashMap<String, Object> map, Class<?> type) {
        if (map == null) {
            return null;
        }
        try {
            return GSON.fromJson(GSON.toJsonTree(map), type);
        } catch (RuntimeException e) {
            return null;
        }
    }
}

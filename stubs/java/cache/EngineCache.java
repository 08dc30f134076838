// Stand-in for the Flutter embedding's engine cache, under the name the code uses: engines kept by id.
package cache;

import java.util.HashMap;
import java.util.Map;

import io.flutter.embedding.engine.FlutterEngine;

public class EngineCache {
    private static final EngineCache INSTANCE = new EngineCache();
    private final Map<String, FlutterEngine> engines = new HashMap<>();

    public static EngineCache getInstance() {
        return INSTANCE;
    }

    public boolean contains(String id) {
        return engines.containsKey(id);
    }

    public FlutterEngine get(String id) {
        return engines.get(id);
    }

    public void put(String id, FlutterEngine engine) {
        if (engine == null) {
            engines.remove(id);
        } else {
            engines.put(id, engine);
        }
    }

    public void remove(String id) {
        engines.remove(id);
    }
}

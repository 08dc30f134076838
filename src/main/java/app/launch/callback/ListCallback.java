/*
 * Listener with start, update and stop hooks, where each update carries its rows as string-keyed
 * maps.
 */
package app.launch.callback;

import java.util.List;
import java.util.Map;

public interface ListCallback {
    void start();


    void update(List<Map<String, Object>> list);

    void stop();
}

package message;

import java.util.Map;

/**
 * A message from the Flutter side, posted on EventBus with its arguments.
 */
public class FlutterMessageEvent {
    private Map<String, Object> data;

    public void setData(Map<String, Object> data) {
        this.data = data;
    }
}

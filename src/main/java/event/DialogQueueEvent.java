package event;

import java.util.HashMap;

/**
 * Posted on EventBus when the dialog queue reaches an item that another screen shows itself (an
 * advert or teen-mode dialog): its queue type and the params it was queued with.
 */
public class DialogQueueEvent {
    private int queueType;
    private HashMap<String, Object> params;

    public int getQueueType() {
        return queueType;
    }

    public void setQueueType(int queueType) {
        this.queueType = queueType;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    public void setParams(HashMap<String, Object> params) {
        this.params = params;
    }
}

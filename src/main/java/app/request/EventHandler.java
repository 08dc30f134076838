/*
 * Callback that the dispatcher invokes with a packet whose class id matched.
 */
package app.request;

import com.h3d.x51app.framework.network.BasePacket;

public interface EventHandler {

    void handleEvent(BasePacket response);
}

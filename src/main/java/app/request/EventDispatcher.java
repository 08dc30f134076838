/*
 * Routes packets to handlers registered per class id, with a separate flutter registration.
 */
package app.request;

import com.h3d.x51app.framework.network.BasePacket;

public interface EventDispatcher {

    void dispatch(BasePacket pkt);

    void addFlutterHandler(int clsid, EventHandler handler);

    void addHandler(int clsid, EventHandler handler);
}

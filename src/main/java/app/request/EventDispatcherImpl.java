/*
 * Routes each incoming packet to one registered handler chosen by its class id. Packets flagged as
 * flutter are looked up in the flutter table and all others in the normal table. Registering
 * simply puts into the matching map, so a later handler for the same id replaces the earlier one.
 * A packet with no matching handler is only logged and then dropped.
 */
package app.request;

import app.log.Logger2;
import com.h3d.x51app.framework.network.BasePacket;

import java.util.HashMap;
import java.util.Map;

// 事件派发器，通过前面的包的解析，就知道是哪类服务器的回调响应，就知道使用哪个EventHandler处理
public class EventDispatcherImpl implements EventDispatcher {
  public Map<Integer, EventHandler> handlers = new HashMap<Integer, EventHandler>();
  public Map<Integer, EventHandler> flutterHandlers = new HashMap<Integer, EventHandler>();
  @Override
  // 判断包类别，是否flutter，将回调派发给对应的EventHandler处理
  public void dispatch(BasePacket pkt) {
    int clsid = pkt.CLSID();
    // The flag alone picks the table, so an id registered only in the other map is not found and
    // the packet is just logged.
    if(pkt.isFlutter) {
      Logger2.logError("X5event_dispatch", "DispatchEvent msg flutter callback clsid:" + clsid);
      EventHandler handler = flutterHandlers.get(clsid);
      if (handler != null) {
        handler.handleEvent(pkt);
      } else {
        Logger2.logError("X5event_dispatch", "DispatchEvent msg flutter callback not found. clsid:" + clsid);
      }
    } else {
      Logger2.logError("X5event_dispatch", "DispatchEvent msg callback clsid:" + clsid);
      EventHandler handler = handlers.get(clsid);
      if (handler != null) {
        handler.handleEvent(pkt);
      } else {
        Logger2.logError("X5event_dispatch", "DispatchEvent msg callback not found. clsid:" + clsid);
      }
    }
  }

  @Override
  public void addFlutterHandler(int clsid, EventHandler handler) {
    this.flutterHandlers.put(clsid, handler);
  }

  @Override
  public void addHandler(int clsid, EventHandler handler) {
    this.handlers.put(clsid, handler);
  }
}

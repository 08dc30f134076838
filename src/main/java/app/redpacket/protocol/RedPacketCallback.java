/*
 * Receives the record map from showRecordList when listPage is false.
 */
package app.redpacket.protocol;

import java.util.Map;

/**
 * 红包页面数据回调接口
 */
public interface RedPacketCallback {
    void onComplete(Map<String, Object> mDataMap);
}

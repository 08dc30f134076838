/*
 * Contract for requesting a token, requesting compliance counts, and turning a compliance response
 * into the collection list; SettingModule implements it.
 */
package app.setting;

import app.network.event.ComplianceCollectionRes;
import app.network.event.NetEventBase;
import app.network.event.QueryZhiJiTokenRes;
import app.request.RequestCallback;

import java.util.ArrayList;

public interface SettingService {
    void requestToken(RequestCallback<QueryZhiJiTokenRes> cb);

    ArrayList<NetEventBase> buildCollectionItems(int type, ComplianceCollectionRes res);

    void requestComplianceInfo(RequestCallback<ComplianceCollectionRes> cb);
}

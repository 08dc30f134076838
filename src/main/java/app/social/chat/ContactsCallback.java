/*
 * Callbacks attached through CozeChatManager.addContactsCallback to report a contact load: busy
 * and refreshing indicators, a failure code, the player ids to show, settings info, or an empty
 * result.
 */
package app.social.chat;

import com.h3d.x51app.framework.network.callcenter.X5MobileErrorCode;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51gameapp.module.social.event.CozeChatUiInfoRes;

import java.util.List;

public interface ContactsCallback {

    public void setBusy(boolean isBusy);

    public void onLoadFailed(X5MobileErrorCode code);

    public void showContacts(List<GlobalPlayerId> ids);

    public void showSettings(CozeChatUiInfoRes info);

    public void onEmpty();

    public void setRefreshing(boolean isRefreshing);
}

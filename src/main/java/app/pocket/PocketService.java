/*
 * Declares a module for pocket features. Queries, status checks and the head icon request report
 * their results through a RequestCallback. Message sending, notice handling and token updates
 * return nothing.
 */
package app.pocket;

import app.personinfo.msg.ExtendedPlayerInfo;
import app.personinfo.msg.IntValueMessage;
import app.personinfo.msg.PocketReqPersonInfoRes;
import app.request.RequestCallback;

import com.h3d.x51app.framework.application.Module;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51gameapp.module.person_info.event.X5CEventX51AppPocketRequestHeadIconRes;

public interface PocketService extends Module {
    void loadRoleList(RequestCallback<IntValueMessage> callback);

    /**
     * The player's game info arrives as a PocketReqPersonInfoRes through the callback.
     */
    void queryGameInfo(GlobalPlayerId playerId, RequestCallback<PocketReqPersonInfoRes> callback);

    /**
     * Reports a Boolean result through the callback; requestRoomStatus follows the same form with
     * a room id.
     */
    void requestFriendStatus(GlobalPlayerId playerId, long playerId2, String uuid, RequestCallback<Boolean> callback);

    void requestRoomStatus(GlobalPlayerId playerId, long roomId, String uuid, RequestCallback<Boolean> callback);

    void sendRoomMessage(GlobalPlayerId playerId, long roomId, String roomMessage);

    /**
     * Returns nothing, so callers get no delivery result from this method.
     */
    void sendPocketMessage(GlobalPlayerId playerId, long lPlayerId, String message);

    void handleNoticeEvent(ExtendedPlayerInfo info);

    void updateToken(String token);

    void requestHeadIcon(RequestCallback<X5CEventX51AppPocketRequestHeadIconRes> callback);
}

package app.calterex;

import android.app.Application;

import app.model.info.ItemInfo;
import app.protocol.PocketItemListResponse;
import app.protocol.XVipInfoResponse;
import app.request.RequestCallback;

import com.h3d.x51app.framework.application.Module;
import com.h3d.x51gameapp.module.could_game.event.X5CEventX51AppPocketCloudLoadInfoRsp;

/**
 * Module contract for the cloud game session, covering queue state, login, pause and payment.
 */
public interface ZennoRioSession extends Module {

    void loadCloudInfo(RequestCallback<X5CEventX51AppPocketCloudLoadInfoRsp> callback);



    void requestQueueInfo(RequestCallback<XVipInfoResponse> callback);




    void initSdk(Application application);

    String getOpenId();

    boolean isLoggedIn();

    void hideView2();

    void closeGame();

    boolean isQueueing();

    int getQueuePosition();

    void startQueue();

    String getZoneName();

    int getWaitTime();

    int getAreaId();


    void cancelQueue();

    boolean isZennoRioAvailable();

    String getNickname();

    void setAccessToken(String token);




    void requestPlayerInfo(RequestCallback<PocketItemListResponse> callback);

    int getLineCount();

    boolean isReady();

    void connect();

    boolean isPaused();

    void setPaused(boolean paused);

    boolean isInQueue();



    /**
     * Starts the purchase flow for the item; request results and payment events go to the
     * callback.
     */
    void startGame(ItemInfo session, BasePayCallback callback);

    void showView();

    boolean isNetworkOk();

    /** True while the cloud game is started. */
    boolean isConnected();

    /** The signed-in role changed: the open cloud game is started again with the new role. */
    void refreshRole();

    /** The account signed out: the open cloud game is ended. */
    void logout();


}

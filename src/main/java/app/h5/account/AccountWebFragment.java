/*
 * Hosts an H5 page in a fragment and feeds it account credentials. onFragmentCreate subscribes to
 * EventBus, builds a GameH5View and reads the url and account info stored as SingletonUISwitcher
 * extras; init pushes those credentials through the view and onFragmentAnimEnd loads the url. A
 * CozeIntHolder event asks Flutter for the current login role, rebuilds the url's query from the
 * reply and reloads. onWillDestroy unsubscribes and clears url so later loads are skipped.
 */
package app.h5.account;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.h3d.x51app.framework.ui.IX5BaseActivity;
import com.h3d.x51app.framework.ui.X5BaseFragment;
import com.h3d.x51app.framework.ui.X5MsgTransmit;
import com.h3d.x51gameapp.module.account.bean.X5GameAccountInfo;
import com.h3d.x51gameapp.module.social.bean.X5GameId;
import com.h3d.x51gameapp.module.social.event.CozeIntHolder;

import app.backstack.SingletonUISwitcher;
import app.flutter.FlutterChannelHandler;
import app.game.h5.GameH5View;
import app.mvp.FragmentViewHost;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountWebFragment extends X5BaseFragment implements H5Contract.Host {

    public static final String URL_KEY = "X52_H5_URL_KEY";//X52 H5指定Key
    public static final String DATA_KEY = "X5_X52_DATA";//X52 账号信息指定key

    public X5GameAccountInfo accountInfo;
    /**
     * Stays null until onFragmentCreate, and pushAccountInfo dereferences it without a check, so
     * init must not run before onFragmentCreate.
     */
    public H5Contract.View2 presenter = null;
    /**
     * Replaced on each successful account switch; while null, neither onFragmentAnimEnd nor the
     * switch handler loads anything.
     */
    public String url = null;

    @Override
    public boolean isRootFragment() {
        return false;
    }

    @Override
    public IX5BaseActivity getMyActivity() {
        return getSwitcher().getCurrentActivity();
    }

    @Override
    public void init(View view) {
        pushAccountInfo(accountInfo);
    }

    public String buildUrlWithoutQuery(String originUrl) {
        Uri uri = Uri.parse(originUrl);
        StringBuilder sb = new StringBuilder();
        sb.append(uri.getScheme()).append("://").append(uri.getHost()).append(uri.getPath());
        return sb.toString();
    }


    /**
     * Builds key=value strings for open id, access token, the fixed appid, acctype qc and uin,
     * then passes them with the current url to callJsMethod. A null info still makes the call,
     * with an empty list, and the user agent is set to an empty string either way.
     */
    public void pushAccountInfo(X5GameAccountInfo accountInfo) {
        ArrayList<String> paramJson = new ArrayList();
        if (accountInfo != null) {
            paramJson.add("appOpenid" + "=" + accountInfo.getOpen_id());
            paramJson.add("accessToken" + "=" + accountInfo.getAccess_token());
            paramJson.add("appid" + "=" + "YOUR_QQ_APP_ID");
            paramJson.add("acctype" + "=" + "qc");
            paramJson.add("uin" + "=" + accountInfo.getQq());
        }
        presenter.callJsMethod(url, paramJson);
        presenter.setUserAgent("");
    }

    @Override
    public void onFragmentAnimEnd() {
        super.onFragmentAnimEnd();
        if (url != null) {
            presenter.openH5Url(url, true);
        }
    }

    @Override
    public FragmentViewHost onFragmentCreate(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        presenter = new GameH5View(this);
        url = (String) SingletonUISwitcher.getInstance().getExtra(URL_KEY);
        accountInfo = (X5GameAccountInfo) SingletonUISwitcher.getInstance().getExtra(DATA_KEY);
        return presenter;
    }

    public class BackPressListener extends X5MsgTransmit.DefaultOptions {
        @Override
        public boolean isEnabled() {
            return false;
        }

        @Override
        public boolean isDismissOnTouch() {
            return false;
        }
    }

    @Override
    public void onCurrentFragmentBackFromOther() {
        super.onCurrentFragmentBackFromOther();
        getMyActivity().registBackPressListener(new BackPressListener());
    }

    @Override
    public void onCurrentFragmentEnter() {
        super.onCurrentFragmentEnter();
        getMyActivity().registBackPressListener(new BackPressListener());
    }

    /**
     * Delivered on the main thread; the event payload is not read, it only triggers a Flutter call
     * keyed by the X52 game id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchAccount(CozeIntHolder h) {
        //从Flutter获取当前登录角色，用其账号信息重新拼接url并加载
        Map<String, Object> params = new HashMap();
        params.put("gameId", X5GameId.X52_GAME_ID.getValue());
        FlutterChannelHandler.getInstance().callFlutter("getCurrLoginRole", params, new MethodChannel.Result() {
            @Override
            public void success(@Nullable Object param) {
                if (url!= null) {
                    // A non-map reply throws ClassCastException; a null reply serializes to the
                    // text null, which Gson parses back to null, taking the else branch below.
                    Map original = (Map) param;
                    Gson gson = new Gson();
                    String newParam = gson.toJson(original);
                    X5GameAccountInfo accountInfo = gson.fromJson(newParam, X5GameAccountInfo.class);
                    // Called before url is rebuilt, so callJsMethod still receives the previous
                    // url.
                    pushAccountInfo(accountInfo);
                    String queryParams;
                    if (accountInfo != null) {
                        // Falls back to nickname when nick_name is empty. Name values are
                        // encoded.
                        String nick = Uri.encode(TextUtils.isEmpty(accountInfo.getNick_name()) ? accountInfo.getNickname() : accountInfo.getNick_name());
                        // areaId and serverId both carry zone_id, and areaName and serverName both
                        // carry the encoded zone name.
                        queryParams = "?" + "appid=YOUR_QQ_APP_ID&" +
                                "appOpenid=" + accountInfo.getOpen_id() + "&" +
                                "accessToken=" + accountInfo.getAccess_token() + "&" +
                                "uin=" + accountInfo.getQq() + "&" +
                                "nickName=" + nick + "&" +
                                "roleName=" + Uri.encode(accountInfo.getNick_name()) + "&" +
                                "areaId=" + accountInfo.getZone_id() + "&" +
                                "areaName=" + Uri.encode(String.valueOf(accountInfo.getZone_name())) + "&"+
                                "serverId=" + accountInfo.getZone_id() + "&" +
                                "serverName=" + Uri.encode(String.valueOf(accountInfo.getZone_name())) + "&" +
                                "gameId=" + accountInfo.getGame_id();
                        url = buildUrlWithoutQuery(url) + queryParams;
                    } else {
                        // Without account info the old query is stripped and nothing is added.
                        url = buildUrlWithoutQuery(url).toString();
                    }

                    presenter.openH5Url(url, true);
                }
            }

            // Flutter errors and a missing handler leave url and the loaded page unchanged.
            @Override
            public void error(@NonNull String errorCode, @Nullable String errorMsg, @Nullable Object errorDetail) {

            }

            @Override
            public void notImplemented() {

            }
        });

    }

    @Override
    public void onWillDestroy() {
        super.onWillDestroy();
        EventBus.getDefault().unregister(this);
        // url is cleared only when a view was created; with url null, a switch reply arriving
        // after destruction loads nothing.
        if (presenter != null) {
            url = null;
        }
    }
}

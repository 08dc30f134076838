/*
 * Lists servers for one account and records the zones where that account already has roles.
 * onFragmentCreate fetches the account manager and creates the role-select view as listener. init
 * then unpacks the server lists and account from the arguments, loads the account's roles, and
 * posts the lists to the listener. Verifying roles binds them through X5LoginFlutter, then through
 * the account manager, then navigates back with a toast. init dereferences the account manager, so
 * onFragmentCreate must run before it.
 */
package account.select;

import android.os.Bundle;
import android.view.View;

import account.LoginAccountManager;
import app.backstack.SingletonUISwitcher;
import app.account.ServiceBase;
import app.login.ui.RoleSelectView;
import app.mvp.FragmentViewHost;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.ui.X5BaseFragment;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51gameapp.module.account.bean.X5AccountInfo;
import com.h3d.x51gameapp.module.account.bean.X5RoleInfo;
import com.h3d.x51gameapp.module.login.X5LoginModule;
import com.h3d.x51gameapp.module.login.logic.X5LoginFlutter;
import com.h3d.x51gameapp.module.select_server.X5ServerInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ServerSelectFragment extends X5BaseFragment implements RolePickContract.RolePickPresenter {
    private X5AccountInfo accountInfo = null;

    private RolePickContract.ServerListListener listener = null;

    private final ArrayList<X5ServerInfo> tuijinaServers = new ArrayList<>();

    private final ArrayList<X5ServerInfo> dianxingServers = new ArrayList<>();

    private final ArrayList<X5ServerInfo> liantongServers = new ArrayList<>();

    // 该账号下已有角色的分区
    private final Set<Integer> zoneIds = new HashSet<>();

    private LoginAccountManager accountManager = null;

    public static final String TUIJINA_KEY = "tuijina";
    public static final String DIANXING_KEY = "dianxing";
    public static final String LIANTONG_KEY = "liantong";
    public static final String ACCOUNT_KEY = "account";

    @Override
    public void init(View rootView) {
        // Without arguments the three lists stay empty, accountInfo stays null and the open id
        // becomes "".
        Bundle data = getArguments();
        if (data != null) {
            Object temp;
            temp = data.getSerializable(TUIJINA_KEY);
            // The instanceof check skips absent or differently typed entries; the raw cast adds
            // elements without checking their type.
            if (temp instanceof ArrayList<?>) {
                tuijinaServers.addAll((List) temp);
            }

            temp = data.getSerializable(DIANXING_KEY);
            if (temp instanceof ArrayList<?>) {
                dianxingServers.addAll((List) temp);
            }

            temp = data.getSerializable(LIANTONG_KEY);
            if (temp instanceof ArrayList<?>) {
                liantongServers.addAll((List) temp);
            }

            accountInfo = (X5AccountInfo) data.getSerializable(ACCOUNT_KEY);
        }
        String openId = accountInfo != null ? accountInfo.getOpenId() : "";

        ServiceBase.Callback<List<X5RoleInfo>> rolesCallback = new ServiceBase.Callback<List<X5RoleInfo>>() {
            @Override
            public void onResult(List<X5RoleInfo> data) {
                // A null result returns before the post, so the listener is not notified.
                if (data == null){
                    return;
                }
                for (X5RoleInfo info: data){
                    if (info == null){
                        continue;
                    }

                    // Keeps only roles of this open id with a non-zero zone, so roles in zones 3,
                    // 0 and 3 leave {3}.
                    if (openId.equals(info.getOpenId()) && info.getZoneId() != 0){
                        zoneIds.add(info.getZoneId());
                    }
                }

                // The lists are handed over only after zones are recorded, so the view can query
                // containsZone while building them.
                HandlerUtil.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null){
                            listener.onServersLoaded(tuijinaServers, dianxingServers, liantongServers);
                        }
                    }
                });
            }
        };
        accountManager.loadRoles(openId, rolesCallback);
    }

    @Override
    public boolean isXFractionable() {
        return true;
    }

    @Override
    public boolean containsZone(int zoneId) {
        return zoneIds.contains(zoneId);
    }

    @Override
    public FragmentViewHost onFragmentCreate(Bundle savedBundle) {
        accountManager = ModuleManager.getInstance().getModule(LoginAccountManager.class);

        // The view gets this fragment as its presenter and is also kept as the listener that init
        // notifies.
        listener = new RoleSelectView(this);
        return listener;
    }

    @Override
    public String getOpenId() {
        return accountInfo != null ? accountInfo.getOpenId() : "";
    }

    /**
     * A failed binding does nothing; on success the account manager loads roles for the account
     * with the bound list.
     */
    private void bindRoles(List data, boolean success){
        if (success){
            ServiceBase.Callback<List<X5RoleInfo>> callback = roles -> onRolesBound(roles);

            ModuleManager.getInstance().getModule(LoginAccountManager.class).loadRolesForAccount(accountInfo, data, callback);
        }
    }

    @Override
    public void verifyRoles(List<X5RoleInfo> roles) {
        X5LoginFlutter.requireInstance().bindGameRoles(true,roles,success -> {
            bindRoles(roles, success);
        });
    }

    /**
     * The role list is ignored; only the posted success handling matters.
     */
    private void onRolesBound(List roles){
        HandlerUtil.getInstance().post(() -> {
            onAddSuccess();
        });
    }

    private void onAddSuccess(){
        // Navigation back needs an attached activity, while the toast uses the switcher's activity
        // and is shown either way.
        if (getActivity() != null){
            getMyActivity().onBackPressToLastFlag();
        }
        X5ToastUtil.showToast(SingletonUISwitcher.getInstance().getActivity(), "添加成功");
    }

    @Override
    public boolean isCurrentRole(int loginType){
        X5LoginModule loginModule = ModuleManager.getInstance().getModule(X5LoginModule.class);
        // A zero loginType is never current; otherwise both the game id and the login type must
        // match this account.
        return (loginType != 0)
                && (loginModule.getGameId() != null)
                && loginModule.getGameId().equals(getOpenId())
                && loginModule.getLoginType() == loginType;
    }
}

/*
 * Hosts the home screen as a root fragment that holds a Flutter container page, and starts the
 * login flow when a login is pending. The static fields keep a pending-login request that
 * prepareHomeState can set before any instance exists. onFragmentCreate and onResume consume that
 * request through reopenLogin, which clears pendingLogin so it runs once. Login is requested at
 * once unless the current activity is an X5FlutterTranActivity. In that case
 * FlutterLoginState.isLoginInfoCached is set instead, and onResume retries later. onHiddenChanged
 * passes visibility changes on to the container.
 */
package app.home;

import app.flutter.FlutterRouteManager;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import update.VersionForceUpBean;
import app.home.bottom.MaskViewFragment;
import app.mvp.FragmentViewHost;
import flutter.FlutterLoginState;
import hometab.HomeTabFragment;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.application.X5ActivityManager;
import com.h3d.x51gameapp.module.login.LoginView;
import com.h3d.x51gameapp.utils.LogUtils;
import com.idlefish.flutterboost.containers.X5FlutterTranActivity;
import com.idlefish.flutterboost.containers.X5FlutterBoostFragment;
import com.tencent.qqxwandroid.R;

import io.flutter.embedding.android.TransparencyMode;

import java.util.HashMap;
import java.util.Map;

public class X5HomeFlutterFragment extends MaskViewFragment {
    /**
     * Built in onFragmentCreate and returned there as this fragment's view host.
     */
    public HomeTabFragment homeContentAdapter;
    /**
     * These static fields are shared by every instance and keep their values until reopenLogin or
     * prepareHomeState changes them.
     */
    public static boolean pendingLogin;
    public static boolean pendingForceLogin;
    public static VersionForceUpBean pendingLoginCallback;

    public X5FlutterBoostFragment flutterContainer;

    public static void prepareHomeState(boolean forceLogin, boolean needLogin, boolean reopen, VersionForceUpBean callback) {
        // The first argument is stored in pendingLogin and the second in pendingForceLogin, as
        // written.
        pendingLogin = forceLogin;
        pendingForceLogin = needLogin;
        pendingLoginCallback = callback;
        // Without reopen, only the pending fields are stored, and the next onFragmentCreate acts
        // on them.
        if (reopen) {
            Context context = X5ActivityManager.INSTANCE.currentContext();
            if (context instanceof X5FlutterTranActivity) {
                // Login is deferred while the transparent Flutter activity is current; with
                // pendingLogin still set, onResume later calls reopenLogin.
                FlutterLoginState.isLoginInfoCached = true;
            } else {
                // logIn
                LoginView loginView = ModuleManager.getInstance().getModule(LoginView.class);
                loginView.requestLoginStep(true, null);
                // Cleared because login was just requested, so neither onFragmentCreate nor
                // onResume requests it again.
                pendingLogin = false;
                FlutterLoginState.isLoginInfoCached = false;
            }

        }
    }

    /**
     * Makes the same choice as the reopen branch of prepareHomeState, but leaves pendingForceLogin
     * and the callback unchanged.
     */
    public static void checkFlutterLogin() {
        Context context = X5ActivityManager.INSTANCE.currentContext();
        if (context instanceof X5FlutterTranActivity) {
            FlutterLoginState.isLoginInfoCached = true;
        } else {
            // logIn
            LoginView loginView = ModuleManager.getInstance().getModule(LoginView.class);
            loginView.requestLoginStep(true, null);
            pendingLogin = false;
            FlutterLoginState.isLoginInfoCached = false;
        }
    }

    @Override
    public boolean isRootFragment() {
        return true;
    }

    @Override
    public boolean isSeldaLor() {
        return true;
    }

    @Override
    public boolean isStatusBarDark() {
        return false;
    }

    /**
     * Each call builds a new container from the x5_home_main string with empty params. It adds it
     * to fl_content under defaultFragmentTag and replaces the flutterContainer reference.
     */
    public final void addFlutterFragment() {
        Map<String, Object> params = new HashMap<>();
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        flutterContainer = new X5FlutterBoostFragment.X5FlutterFragmentBuilder()
                .setTransparencyMode(TransparencyMode.opaque)
                .setUrl("x5_home_main")
                .setUrlParams(params)
                .setUniqueId("x5_home_main")
                .createFragment();
        // Marks the container as the root Flutter page of this screen.
        flutterContainer.setRootPage(true);
        LogUtils.d("X5HomeFlutterFragment", "open X5HomeFlutterFragment=" + "x5_home_main");
        fragmentTransaction.add(R.id.fl_content, flutterContainer, FlutterRouteManager.defaultFragmentTag);
        fragmentTransaction.commit();
    }

    public void reopenLogin(boolean forceLogin, VersionForceUpBean callback) {
        // Each call requests the login step with the same arguments and resets both flags, so
        // onResume does not repeat it until they are set again.
        LoginView loginView = ModuleManager.getInstance().getModule(LoginView.class);
        loginView.requestLoginStep(true, null);
        pendingLogin = false;
        FlutterLoginState.isLoginInfoCached = false;
    }

    @Override
    public FragmentViewHost onFragmentCreate(Bundle savedInstanceState) {
        homeContentAdapter = new HomeTabFragment();
        // The container is added before any pending login is requested.
        addFlutterFragment();

        // Consumes a request stored by prepareHomeState before this fragment was created.
        if (pendingLogin) {
            reopenLogin(pendingForceLogin, pendingLoginCallback);
        }
        return homeContentAdapter;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (flutterContainer != null) {
            // Looks up the container that addFlutterFragment added under the shared default tag.
            Fragment a = getChildFragmentManager().findFragmentByTag(FlutterRouteManager.defaultFragmentTag);
            if (a != null) {
                if (a.isAdded() && a.isVisible()) {
                    // Fragment is fully loaded and visible
                    if (FlutterRouteManager.defaultFragmentTag != a.getTag()) {
                        LogUtils.d("X5HomeFlutterFragment", "Fragment is fully loaded and visible" + a.getTag());
                        addFlutterFragment();
                    }
                } else {
                    LogUtils.d("X5HomeFlutterFragment", "Fragment is fully not fully loaded");
                }
            } else {
                LogUtils.d("X5HomeFlutterFragment", "Fragment is fully not fully loaded===nulll");
            }
            // The container is told of the change whether or not the lookup above found it.
            flutterContainer.onHiddenChanged(hidden);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both conditions are needed: the flag shows the login was deferred, and pendingLogin
        // shows it has not yet been served.
        if (FlutterLoginState.isLoginInfoCached && pendingLogin) {
            reopenLogin(pendingForceLogin, pendingLoginCallback);
        }
    }

}

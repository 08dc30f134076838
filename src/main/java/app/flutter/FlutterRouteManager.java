/*
 * Turns Flutter route requests into Android activity launches and tracks the Flutter activities it
 * is given. openSeldaLor builds an intent for a Flutter container activity, choosing an opaque or
 * transparent container and its animations from the route's flag, its arguments and
 * PageRouteRegistry, then launches it through startActivityOnMain. openNativePage maps two page
 * names to native activities. Both take the current activity from SingletonUISwitcher and drop the
 * request when there is none. Activities added with push and removed with removeActivity form a
 * stack that finishAll and removeFragments tear down, and route listeners are kept by
 * FlutterChannelHandler rather than here.
 */
package app.flutter;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.h3d.x51app.framework.ui.X5Fragment;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51gameapp.ui.view.red_packet.X5RedPacketRechargeActivity;
import com.h3d.x51gameapp.ui.view.social.X5RedPacketContactActivity;
import com.h3d.x51gameapp.utils.LogUtils;
import com.idlefish.flutterboost.containers.X5FlutterActivity;
import com.idlefish.flutterboost.containers.X5FlutterTranActivity;
import com.idlefish.flutterboost.containers.X5FlutterTranPreviewActivity;
import com.tencent.qqxwandroid.R;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.android.FlutterActivityLaunchConfigs;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import app.backstack.SingletonUISwitcher;

public class FlutterRouteManager {
    public static final String TAG = "X5FlutterRoute";
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a reference
     * to a partly built instance.
     */
    public static volatile FlutterRouteManager instance;
    public static String homeFragmentTag = "flutter_X5HomeFragment";
    public static String defaultFragmentTag = "flutter_X5HomeFragment";
    public static String dynamicFragmentTag = "flutter_X5DynamicFragment";
    public static String personInfoFragmentTag = "flutter_X5PersonInfoFragment";
    public static String presentedCardPage = "x5_card_presented_page";
    public static String photoLibraryAlbumView = "x5_photo_library_cloud_album_view";

    public static final String REGISTER_NEW_ACCOUNT_PAGE = "register.new.account.page";
    public static final String REGISTER_PAGE = "register.page";
    public static final String FORUM_PAGE = "forum";
    public static final String PERSONAL_MINE_PAGE = "personal_mine_page";
    public static final String PERSONAL_EDIT_PAGE = "personal_edit_page";
    public static final String REPLY_MINE_PAGE = "reply_mine";
    public static final String CHAT_COMMENT_NOTI_PAGE = "x5_chat_comment_noti_page";
    public static final String CHAT_LIKE_NOTI_PAGE = "x5_chat_like_noti_page";
    public static final String ATTENTION_PAGE = "x5_attention_page";
    public static final String SETTING_PAGE = "x5_setting_page";
    public static final String HOME_TOPIC_PAGE = "x5_home_topic_page";
    public static final String UP_LOG_SELECT_SERVER_PAGE = "x5_up_log_select_server";
    public static final String TEST_HELPER_PAGE = "x5_test_helper";
    public static final String SUPPORT_PAGE = "support_page";
    public static final String LISTEN_MESSAGE_PAGE = "listen_message";
    public static final String AITE_MINE_PAGE = "aite_mine_page";

    public static final String LOGINED_GAME_DATA_METHOD = "getLoginedGameData";
    public static final String RED_PACKET_LIST_PAGE = "red_packet_list_page";
    public static final String RED_PACKET_PAGE = "red_packet_page";
    public static final String RED_PACKET_DETAIL_PAGE = "red_packet_detail_page";
    public static final String XHS_MAIN_PAGE = "xhs_main_page";
    public static final String XHS_OTHERS_PAGE = "xhs_others_page";
    public static final String MANAGE_ACCOUNT_PAGE = "manage_account_page"; //管理账号
    /**
     * These two names are the only ones openNativePage acts on.
     */
    public static final String RED_PACKET_PLAYERS_PAGE = "red_packet_players_page";
    public static final String RED_PACKET_RECHARGE_PAGE = "red_packet_recharge_page";//余额充值页面
    public static final String HOME_MAIN = "x5_home_main";
    public static final String HAVE_PEOPLE_AI_YOU_PAGE = "x5_have_people_ai_you_page";
    public static final String DYNAMIC_VIEW_PAGE = "x5_dynamic_view_page";
    public static final String PERSONAL_HOME_PAGE = "x5_personal_home_page";

    public static final String CHAT_OFFICIAL_SOURCES_PAGE = "x5_chat_official_sources_page";//官方消息tab

    /**
     * Filled by push and emptied by removeActivity or finishAll; order is only a record, since
     * finishAll finishes every entry regardless of position.
     */
    public Stack<FlutterActivity> activityStack = new Stack<>();

    /**
     * The first check avoids locking once the instance exists; the second check inside the lock
     * stops two threads that both saw null from creating two instances.
     */
    public static FlutterRouteManager getInstance() {
        if (instance == null) {
            synchronized (FlutterRouteManager.class) {
                if (instance == null) {
                    instance = new FlutterRouteManager();
                }
            }
        }
        return instance;
    }

    /**
     * Target of the runnable posted from startActivityOnMain; it launches exactly as
     * startActivityWithAnim does.
     */
    private void startActivityNow(Activity activity, Intent intent, int inAnim, int outAnim) {
        startActivityWithAnim(activity, intent, inAnim, outAnim);
    }

    /**
     * Listeners are registered with FlutterChannelHandler's singleton, so add and remove must pass
     * the same object.
     */
    public void addRouteListener(FlutterChannelHandler.Callback listener) {
        FlutterChannelHandler.getInstance().addListener(listener);
    }

    public void removeRouteListener(FlutterChannelHandler.Callback listener) {
        FlutterChannelHandler.getInstance().removeListener(listener);
    }

    /**
     * 原生判断是否跳转，返回true则拦截路由
     */
    public boolean interceptRoute(final FlutterRoute route) {
        route.getPageName();
        boolean returnValue = false;
        return returnValue;
    }

    /**
     * overridePendingTransition is called right after startActivity so the two animation resources
     * apply to that launch; passing 0 for both means no custom animation.
     */
    public final void startActivityWithAnim(Activity activity, Intent intent, int inAnim, int outAnim) {
        X5Fragment currentFragment = SingletonUISwitcher.getInstance().currentFragment;

        activity.startActivity(intent);

        activity.overridePendingTransition(inAnim, outAnim);
    }

    /**
     * Launches at once when called on the main looper; from any other thread it posts the launch
     * through HandlerUtil, so it happens after this method returns.
     */
    public final void startActivityOnMain(final Activity activity, final Intent intent, final int inAnim, final int outAnim) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            startActivityWithAnim(activity, intent, inAnim, outAnim);
        } else {
            HandlerUtil.getInstance().post(() -> startActivityNow(activity, intent, inAnim, outAnim));
        }
    }

    /**
     * 跳转到flutter页面
     */
    public void openSeldaLor(final FlutterRoute route) {
        // Opaque routes with a registered name, or unregistered ones without isPopToPage, open
        // X5FlutterActivity; unregistered ones with isPopToPage switch back to an existing page by
        // tag; non-opaque routes open a transparent container.
        LogUtils.debug(TAG, "打开flutter pageName=" + route.getPageName() + " uniqueId=" + route.getUniqueId() + " opaque=" + route.isOpaque() + " arguments" + route.getArguments());

        if (interceptRoute(route)) {
            return;
        }

        // With no current activity the request is dropped silently; the builders below fetch the
        // activity again from the switcher.
        Activity activity = SingletonUISwitcher.getInstance().getActivity();
        if (activity == null) {
            return;
        }

        if (route.isOpaque()) {
            int currentInAnim = 0;
            int currentOutAnim = 0;
            Map<String, Object> map = route.getArguments();
            boolean animated = true;
            // animated defaults to true when the key is missing or null; a non-Boolean value would
            // throw ClassCastException on the cast.
            if (map != null && route.getArguments().containsKey("animated") && map.get("animated") != null) {
                animated = (boolean) map.get("animated");
            }
            boolean isPopToPage = false;
            // Only read for unregistered page names; registered pages always launch a new
            // activity.
            if (map != null && map.containsKey("isPopToPage") && map.get("isPopToPage") != null) {
                isPopToPage = (boolean) map.get("isPopToPage");
            }

            // Matching is by substring, so a name like x5_setting_page?tab=1 counts as registered
            // if x5_setting_page was registered.
            if (PageRouteRegistry.getInstance().isRegisteredPage(route.getPageName())) {
                LogUtils.info("X5FlutterRoute", "X5FlutterRoute跳页面");
                // The page name becomes the url and the route arguments the url params, together
                // with the route's unique id.
                Intent intent = new X5FlutterActivity
                        .Builder(X5FlutterActivity.class)
                        .setBackgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                        .setDestroyEngine(false)
                        .setUrl(route.getPageName())
                        .setUrlParams(route.getArguments())
                        .setUniqueId(route.getUniqueId())
                        .build(SingletonUISwitcher.getInstance().getActivity());

                // Photo-view pages fade in over a static outgoing page; other pages slide in from
                // the right. With animated false both ids stay 0, so the launch runs without a
                // custom transition.
                if (animated) {
                    if (PageRouteRegistry.getInstance().isPhotoViewPage(route.getPageName())) {
                        currentInAnim = R.anim.x5_anim_activity_fade_in;
                        currentOutAnim = R.anim.x5_anim_activity_fade_no_anim;
                    } else {
                        currentInAnim = R.anim.x5_anim_activity_right_enter;
                        currentOutAnim = R.anim.x5_anim_activity_no_anim;
                    }
                }

                startActivityOnMain(activity, intent, currentInAnim, currentOutAnim);
            } else {
                if (isPopToPage) {
                    // No new activity is started; the switcher is asked to return to the entry
                    // tagged with the page name.
                    SingletonUISwitcher.getInstance().switchBackToTag(route.getPageName());
                } else {
                    LogUtils.info("X5FlutterRoute", "X5FlutterRoute跳页面");
                    // Same intent and animation choice as the registered branch above.
                    Intent intent = new X5FlutterActivity
                        .Builder(X5FlutterActivity.class)
                        .setBackgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                        .setDestroyEngine(false)
                        .setUrl(route.getPageName())
                        .setUrlParams(route.getArguments())
                        .setUniqueId(route.getUniqueId())
                        .build(SingletonUISwitcher.getInstance().getActivity());

                    if (animated) {
                        if (PageRouteRegistry.getInstance().isPhotoViewPage(route.getPageName())) {
                            currentInAnim = R.anim.x5_anim_activity_fade_in;
                            currentOutAnim = R.anim.x5_anim_activity_fade_no_anim;
                        } else {
                            currentInAnim = R.anim.x5_anim_activity_right_enter;
                            currentOutAnim = R.anim.x5_anim_activity_no_anim;
                        }
                    }
                    startActivityOnMain(activity, intent, currentInAnim, currentOutAnim);
                }
            }

        } else {
            // Non-opaque routes ignore isPopToPage and the registry's registration check.
            int inAnim = 0;
            boolean animated = true;
            Map<String, Object> map = route.getArguments();
            if (map != null && route.getArguments().containsKey("animated") && map.get("animated") != null) {
                animated = (boolean) map.get("animated");
            }

            LogUtils.info("X5FlutterRoute", "X5FlutterRoute跳页面");
            Intent intent;
            // Names containing x5_preview_page get the preview container; every other transparent
            // route gets X5FlutterTranActivity, both with a transparent background.
            if (route.getPageName().contains("x5_preview_page")) {
                intent = new X5FlutterActivity
                        .Builder(X5FlutterTranPreviewActivity.class)
                        .setBackgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.transparent)
                        .setDestroyEngine(false)
                        .setUrl(route.getPageName())
                        .setUrlParams(route.getArguments())
                        .setUniqueId(route.getUniqueId())
                        .build(SingletonUISwitcher.getInstance().getActivity());
            } else {
                intent = new X5FlutterActivity
                        .Builder(X5FlutterTranActivity.class)
                        .setBackgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.transparent)
                        .setDestroyEngine(false)
                        .setUrl(route.getPageName())
                        .setUrlParams(route.getArguments())
                        .setUniqueId(route.getUniqueId())
                        .build(SingletonUISwitcher.getInstance().getActivity());
            }

            if (animated) {
                // Unanimated launches keep 0, meaning no custom transition.
                inAnim = R.anim.x5_anim_activity_no_anim_no_duration;
            }

            // transparent pages use the same animation for entering and exiting
            startActivityOnMain(activity, intent, inAnim, inAnim);
        }
    }

    /**
     * 跳转到原生页面
     */
    public void openNativePage(final FlutterRoute route) {
        // Native targets are chosen by exact page name; the route's arguments are logged but not
        // passed to either activity.
        LogUtils.debug(TAG, "flutter打开原生 pageName=" + route.getPageName() + " params=" + route.getArguments());
        if (interceptRoute(route)) {
            return;
        }

        String name = route.getPageName();
        // A null name, or one not listed in the switch, does nothing.
        if (name != null) {
            switch (name) {
                case RED_PACKET_PLAYERS_PAGE:
                    // As in openSeldaLor, a missing current activity drops the request.
                    Activity activity = SingletonUISwitcher.getInstance().getActivity();
                    if (activity != null) {
                        activity.startActivity(new Intent(activity, X5RedPacketContactActivity.class));
                    }
                    break;
                case RED_PACKET_RECHARGE_PAGE:
                    Activity currActivity = SingletonUISwitcher.getInstance().getActivity();
                    if (currActivity != null) {
                        currActivity.startActivity(new Intent(currActivity, X5RedPacketRechargeActivity.class));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Adds on top of the stack; nothing stops the same activity being pushed twice.
     */
    public void push(FlutterActivity activity) {
        this.activityStack.push(activity);
    }

    public void removeActivity(FlutterActivity activity) {
        // Stack.remove drops only the first equal entry, and does nothing when the activity is
        // absent.
        this.activityStack.remove(activity);
    }

    /**
     * The stack is cleared after the loop rather than during it, since removing elements while
     * iterating would fail the iterator; each non-null activity is told to finish.
     */
    public void finishAll() {
        Iterator iterator = this.activityStack.iterator();

        while (iterator.hasNext()) {
            Activity activity = (Activity) iterator.next();
            if (activity != null) {
                activity.finish();
            }
        }

        this.activityStack.clear();
    }

    /**
     * Finishes the tracked Flutter activities first, then removes two cached fragments, found by
     * tag in the base activity's fragment manager, in one transaction.
     */
    public void removeFragments() {
        this.finishAll();
        FragmentManager fragmentManager = SingletonUISwitcher.getInstance().getBaseActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        List<Fragment> cachedFragments = new ArrayList();
        Fragment currentFragment;
        currentFragment = fragmentManager.findFragmentByTag("flutter_X5MineFragment");
        if (currentFragment != null) {
            cachedFragments.add(currentFragment);
        }

        currentFragment = fragmentManager.findFragmentByTag("flutter_X5ForumMainFragment");
        if (currentFragment != null) {
            cachedFragments.add(currentFragment);
        }

        // The transaction is committed only when at least one tagged fragment exists;
        // commitAllowingStateLoss avoids the exception a plain commit throws once the activity has
        // saved its state.
        if (cachedFragments.size() > 0) {
            Iterator iterator = cachedFragments.iterator();

            while (iterator.hasNext()) {
                Fragment cachedFragment = (Fragment) iterator.next();
                transaction.remove(cachedFragment);
            }

            transaction.commitAllowingStateLoss();
        }
    }
}

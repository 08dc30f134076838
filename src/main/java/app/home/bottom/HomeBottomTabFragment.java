package app.home.bottom;

import io.flutter.plugin.common.MethodChannel;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.bean.common.X5CommonEvent;
import com.h3d.x51app.framework.ui.X5MsgTransmit;
import com.h3d.x51app.framework.ui.X5Fragment;
import com.h3d.x51app.framework.ui.base_view.IX5BottomOnClickListener;
import com.h3d.x51app.framework.ui.base_view.X5ImageView;
import com.h3d.x51app.framework.ui.X5BaseFragment2;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51app.framework.utils.RomUtil;
import com.h3d.x51gameapp.AppActivityMonitor;
import com.h3d.x51gameapp.module.homepage.IX5HomePageModule;
import com.h3d.x51gameapp.module.homepage.event.X5BottomTableEvent;
import com.h3d.x51gameapp.module.homepage.event.X5BottomTableListInfo;
import com.h3d.x51gameapp.module.homepage.event.X5TopicTipsEvent;
import com.h3d.x51gameapp.module.login.X5HomeJumpType;
import com.h3d.x51gameapp.module.login.logic.LoginUserType;
import com.h3d.x51gameapp.module.login.logic.X5LoginFlutter;
import com.h3d.x51gameapp.module.login.logic.LoginPresenter;
import com.h3d.x51gameapp.module.oss.event.X5OSSIntIntType;
import com.h3d.x51gameapp.module.social.bean.SocialPostInfo;
import com.h3d.x51gameapp.module.social.event.X5GameLoginStatusEvent;
import com.h3d.x51gameapp.module.social.event.X5RefreshChannelNoticeEvent;
import com.h3d.x51gameapp.module.social.event.X5RefreshCommunityRedPointEvent;
import com.h3d.x51gameapp.push.X5PushBean;
import com.h3d.x51gameapp.ui.view.enu.X5BottomType;
import com.h3d.x51gameapp.ui.view.social.ImUtils;
import com.h3d.x51gameapp.ui.view.social.RepointGetSuccessCallBack;
import com.h3d.x51gameapp.ui.view.social.SocialRedPointUtils;
import com.h3d.x51gameapp.ui.view.social.SocialChatFragment;
import com.h3d.x51gameapp.ui.view.social.SocialFlags;
import com.h3d.x51gameapp.ui.view.social.MessageItem;
import com.h3d.x51gameapp.ui.view.table.BottomTableManager;
import com.h3d.x51gameapp.ui.view.table.X5TableGroupBottomView;
import com.h3d.x51gameapp.ui.view.table.X5TableGroupView;
import com.h3d.x51gameapp.ui.view.table.X5TableView;
import com.h3d.x51gameapp.utils.X5AdvJudgeUtils;
import com.h3d.x51gameapp.utils.X5EnsureUrlUtils;
import com.h3d.x51gameapp.utils.tglog.X5TGLogUtils;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.qqxwandroid.R;

import profile.TestToolPanelFragment;
import profile.PersonInfoFlutterFragment;

import app.flutter.FlutterChannelHandler;
import app.flutter.FlutterBoostUtils;
import app.flutter.FlutterRouteManager;
import app.seldalor.SeldaLorFragment;
import app.seldalor.FlutterRootView;
import app.home.X5HomeFlutterFragment;
import hometab.HomeTabFragment;
import app.backstack.SingletonUISwitcher;
import com.h3d.x51gameapp.utils.AppLog;
import app.mvp.FragmentViewHost;
import app.oss.OssService;
import bean.DataHolder;
import social.chat.SocialChatFragment2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base for fragments that host the bottom tab bar. It binds the bar, routes its clicks to tab
 * switches, and keeps the chat badge and topic bubble current through EventBus subscriptions that
 * init registers and onViewWillDestroy removes.
 */
public abstract class HomeBottomTabFragment extends X5BaseFragment2 {
    public X5TableGroupBottomView bottomView = null;

    public RelativeLayout bubbleTipsLayout;

    public ImageView topicIconView;
    public TextView topicTitleView;
    public TextView topicDescView;
    public TextView topicDetailView;
    public ImageView closeBubbleView;
    public boolean bubbleTipsShown = false;

    public final void registerBottomView() {
        AppActivityMonitor.INSTANCE.setBottomView(bottomView);
    }

    /**
     * The click provider calls these static dispatchers; each forwards to the instance handler for
     * one bar item.
     */
    public static void dispatchFirstItemClick(HomeBottomTabFragment fragment, View view) {
        fragment.onBottomFirstItemClick(view);
    }

    public static void dispatchSecondItemClick(HomeBottomTabFragment fragment, View view) {
        fragment.onBottomSecondItemClick(view);
    }

    public static void dispatchThirdItemClick(HomeBottomTabFragment fragment, View view) {
        fragment.onBottomThirdItemClick(view);
    }

    public static void dispatchFourthItemClick(HomeBottomTabFragment fragment, View view) {
        fragment.onBottomFourthItemClick(view);
    }

    public static void dispatchFifthItemClick(HomeBottomTabFragment fragment, View view) {
        fragment.onBottomFifthItemClick(view);
    }

    public static void dispatchSixthItemClick(HomeBottomTabFragment fragment, View view) {
        fragment.onBottomSixthItemClick(view);
    }

    public static void dispatchPersonItemClick(HomeBottomTabFragment fragment, View view) {
        fragment.onBottomPersonItemClick(view);
    }

    public static void dispatchPublishClick(HomeBottomTabFragment fragment, View view) {
        fragment.openPublishChooser(view);
    }

    /**
     * This follows the same flow as openPublishChooser: fast taps are dropped, and the chooser is
     * requested only when FlutterBoost is enabled.
     */
    private void onBubbleTipsClick(View view) {
        LogUtils.info("X5BottomTableEvent", "点击气泡");
        if (ClickUtil.isFastClick()) {
            return;
        }
        X5TGLogUtils.Companion.postPublish();
        if (FlutterBoostUtils.isEnabled()) {
            FlutterBoostUtils.enable();
            Map<String, Object> integerMap = new HashMap();
            integerMap.put("isBubbleTips", bubbleTipsShown);
            FlutterChannelHandler.getInstance().notifyFlutterWithParams("openFlutterPublishChooseView", integerMap);
        }
    }

    @Override
    public abstract FragmentViewHost getNullView();

    @Override
    public void initViewDrawableValues() {

    }

    @Override
    public void init() {
        // EventBus throws when the same subscriber registers twice, so a repeated init must not
        // register again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setupViews();
        adjustRootContentMargin();
    }

    public void onRefreshDone() {

    }

    public final void setupViews() {
        if (contentView != null) {
            if (contentView.findViewById(R.id.iv_bottom_bg) != null) {
                ImageView imageView = contentView.findViewById(R.id.iv_bottom_bg);
                imageView.setImageResource(R.drawable.shouye_bg_dibuiconbg);
            }

            if (contentView.findViewById(R.id.ll_video_bottom) != null) {
                bottomView = contentView.findViewById(R.id.ll_video_bottom);
                bottomView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.x5_bg));
                bottomView.setTAG(TAG);
                bottomView.initTabIcons();
                bottomView.setVclick(bottomClickListener);

                // The first matching host type decides the initially selected tab: 0 for
                // HomeTabFragment, 3 for SocialChatFragment, 1 for FlutterRootView and 4 for
                // TestToolPanelFragment. Any other subclass gets neither bindClickListeners nor an
                // initial selection.
                if (this instanceof HomeTabFragment) {
                    bottomView.bindClickListeners(X5BottomType.VIDEOROOMENTRA);
                    bottomView.selectTabWithName(0, TAG);
                } else if (this instanceof SocialChatFragment) {
                    bottomView.bindClickListeners(X5BottomType.VIDEOROOMENTRA);
                    bottomView.selectTabWithName(3, TAG);
                } else if (this instanceof FlutterRootView) {
                    bottomView.bindClickListeners(X5BottomType.VIDEOROOMENTRA);
                    bottomView.selectTabWithName(1, TAG);
                } else if (this instanceof TestToolPanelFragment) {
                    bottomView.bindClickListeners(X5BottomType.VIDEOROOMENTRA);
                    bottomView.selectTabWithName(4, TAG);
                }
            }
            if (contentView.findViewById(R.id.icon_post) != null) {
                X5ImageView postIcon = contentView.findViewById(R.id.icon_post);
                postIcon.setBottomClickListener(new IX5BottomOnClickListener() {
                    @Override
                    public void onBottomImageClick() {
                        dispatchPublishClick(HomeBottomTabFragment.this, postIcon);
                    }
                });
            }

            bubbleTipsLayout = contentView.findViewById(R.id.rlTopicTips);
            topicIconView = contentView.findViewById(R.id.ivTopicIcon);
            topicTitleView = contentView.findViewById(R.id.tvTopicTitle);
            topicDescView = contentView.findViewById(R.id.tvTopicDes);
            topicDetailView = contentView.findViewById(R.id.tvTopicDetail);
            closeBubbleView = contentView.findViewById(R.id.ivClose);
            // Only bubbleTipsLayout is checked. The close view is expected to exist whenever the
            // bubble layout does.
            if (bubbleTipsLayout != null) {
                closeBubbleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bubbleTipsLayout.setVisibility(View.GONE);
                    }
                });
            }
        }

        // With the red-point flag set, tab ID 2 shows a dot only when a role is logged in. Without
        // the flag, that dot is always hidden.
        if (ModuleManager.getInstance().getModule(IX5HomePageModule.class).getRedPointStatus()) {
            refreshBottomViewWithRedPoint();
        } else {
            refreshBottomView();
        }

        // This runs even when contentView is null. In that case the monitor receives whatever
        // bottomView already held, possibly null.
        registerBottomView();

        refreshBottomItems();
    }

    public void refreshViews() {
        setupViews();
    }

    public void refreshBottomView() {
        // Tab info is applied by list position, while the red-point rule keys on tab ID 2.
        List<X5TableGroupView.TabInfo> bottomTableList = BottomTableManager.getInstance().buildTabList();
        LogUtils.info(TAG, "refreshBottomView bottom size = " + bottomTableList.size());
        int size = bottomTableList.size();
        for (int i = 0; i < size; i++) {
            if (bottomView != null) {
                bottomView.setTabInfo(i, bottomTableList.get(i));
                if (bottomTableList.get(i).getTabID() == 2) {
                    bottomView.hideRedPoint(bottomTableList.get(i).getTabID());
                }
            }
        }
    }

    public void refreshBottomViewWithRedPoint() {
        List<X5TableGroupView.TabInfo> bottomTableList = BottomTableManager.getInstance().buildTabList();
        LogUtils.info(TAG, "refreshBottomView bottom size = " + bottomTableList.size());
        int size = bottomTableList.size();
        for (int i = 0; i < size; i++) {
            if (bottomView != null) {
                bottomView.setTabInfo(i, bottomTableList.get(i));
                if (bottomTableList.get(i).getTabID() == 2) {
                    if (ModuleManager.getInstance().getModule(LoginPresenter.class).hasRoleLogin()) {
                        bottomView.showRedPoint(bottomTableList.get(i).getTabID());
                    } else {
                        bottomView.hideRedPoint(bottomTableList.get(i).getTabID());
                    }

                }
            }
        }
    }

    public final void refreshBottomItems() {
        List<X5TableGroupView.TabInfo> bottomTableList = BottomTableManager.getInstance().buildTabList();
        LogUtils.info(TAG, "refreshBottomView bottom size = " + bottomTableList.size());
        int size = bottomTableList.size();
        for (int i = 0; i < size; i++) {
            if (bottomView != null) {
                bottomView.setTabInfo(i, bottomTableList.get(i));
            }
        }
    }

    /**
     * The listener names do not follow tab order: First opens the first item, Seventh the second,
     * Sixth the third (publish), Fifth the fourth, Second the fifth, Third the sixth and Fourth the
     * person item. Keep this table in step with whatever binds each listener to a tab view.
     */
    public X5MsgTransmit.ButtonStyleClickProvider bottomClickListener = new X5MsgTransmit.ButtonStyleClickProvider() {
        @Override
        public View.OnClickListener getFirstClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dispatchFirstItemClick(HomeBottomTabFragment.this, v);
                }
            };
        }

        @Override
        public View.OnClickListener getSecondClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dispatchFifthItemClick(HomeBottomTabFragment.this, v);
                }
            };
        }

        @Override
        public View.OnClickListener getThirdClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dispatchSixthItemClick(HomeBottomTabFragment.this, v);
                }
            };
        }

        @Override
        public View.OnClickListener getFourthClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dispatchPersonItemClick(HomeBottomTabFragment.this, v);
                }
            };
        }

        @Override
        public View.OnClickListener getFifthClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dispatchFourthItemClick(HomeBottomTabFragment.this, v);
                }
            };
        }

        @Override
        public View.OnClickListener getSixthClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dispatchThirdItemClick(HomeBottomTabFragment.this, v);
                }
            };
        }

        @Override
        public View.OnClickListener getSeventhClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dispatchSecondItemClick(HomeBottomTabFragment.this, v);
                }
            };
        }
    };

    public final int getTabIndex(View v) {
        // Tab IDs are zero-based but the reported index is one-based, so the tab with ID 3 reports
        // 4. The view must be an X5TableView or the cast throws.
        return ((X5TableView) v).getTabID() + 1;
    }

    public final void reportTabClick(int index) {
        OssService ossService = ModuleManager.getInstance().getModule(OssService.class);
        ossService.sendIntValue(X5OSSIntIntType.Type_BottomView.value, index);
    }

    @Override
    public void onViewWillDestroy() {
        // The click provider is detached and the field cleared before unregistering. After this,
        // findTableView returns null, so pending red-point callbacks do nothing.
        if (bottomView != null) {
            bottomView.setVclick(null);
        }
        bottomView = null;
        EventBus.getDefault().unregister(this);
    }

    public final void adjustRootContentMargin() {
        if (RomUtil.isMiui()) {
            if (contentView != null) {
                if (contentView.findViewById(R.id.root_content) != null) {
                    RelativeLayout layout = contentView.findViewById(R.id.root_content);
                    ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
                    if (layoutParams instanceof RelativeLayout.LayoutParams) {
                        RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) layoutParams;
                        // Layout margins are in pixels, so this is 2px at any density. It applies
                        // on MIUI only, and only when the root's params are RelativeLayout params.
                        rl.bottomMargin = 2;
                        layout.setLayoutParams(rl);
                    }
                }
            }
        }
    }

    public void onThemeChanged() {
        setupViews();
    }

    public final void updateRedPoint(X5PushBean push, boolean forceBadged) {
        // Index 3 is the chat item. Without it there is no badge to update, so the unread count is
        // not requested.
        if (findTableView(3) != null) {
            final X5Fragment fragment = SingletonUISwitcher.getInstance().getCurrentFragment();
            // Nothing is refreshed while the chat page itself is current.
            if (fragment instanceof SocialChatFragment2) {
                return;
            }
            // Only the bar of the host that matches the page now on screen asks for unread counts:
            // the home Flutter page with HomeTabFragment, the dynamic page with FlutterRootView,
            // and the person page with TestToolPanelFragment. Any other pairing leaves the badge
            // unchanged.
            if (fragment instanceof X5HomeFlutterFragment && this instanceof HomeTabFragment
                    || fragment instanceof SeldaLorFragment && this instanceof FlutterRootView
                    || fragment instanceof PersonInfoFlutterFragment && this instanceof TestToolPanelFragment) {
                SocialRedPointUtils.INSTANCE.getUnReadCount(push, forceBadged, new RepointGetSuccessCallBack() {
                    @Override
                    public void getTotalRedPointCountSuccess(int red, int highRed, int group, int friend, int total) {
                        // The tab is looked up again inside the callback rather than captured. If
                        // onViewWillDestroy has cleared the bar in the meantime, this yields null
                        // and the result is dropped.
                        X5TableView chat = findTableView(3);
                        if (chat != null) {
                            int badgePx = getBadgePx(red);
                            chat.setRedPointCount(red, true, 0, badgePx, true);
                        }
                    }

                    @Override
                    public void getTotalRedPointCountFailure() {
                        X5TableView chat = findTableView(3);
                        if (chat != null) {
                            // On failure the badge is reset to a count of 0 with the smallest
                            // width.
                            chat.setRedPointCount(0, true, 0, DensityUtil.dpToPx(3), true);
                        }
                    }

                    // badge width grows with the number of digits shown
                    private int getBadgePx(int red) {
                        int badgePx = 6;
                        if (red < 10) {
                            return DensityUtil.dpToPx(badgePx);
                        }

                        // For example, 7 unread gives 6dp, 42 gives 12dp and 150 gives 20dp. Zero
                        // and negative counts take the first branch.
                        if (red >= 10 && red <= 99) {
                            badgePx = 12;
                        } else if (red > 99) {
                            badgePx = 20;
                        }
                        return DensityUtil.dpToPx(badgePx);
                    }
                });
            }
        }
    }

    public void openFirstTab(View v) {
        LogUtils.d(TAG, "toFirstItem => X5HomeFlutterFragment start ");
        reportTabClick(getTabIndex(v));

        // The comparison must come before the assignment below. A tag already equal to the home
        // tag means home is being reselected, which notifies the home page again. Any other tag
        // means the user came from another tab, which runs the ad check with isFrontToBack false.
        if (FlutterRouteManager.homeFragmentTag.equals(FlutterRouteManager.defaultFragmentTag)) {
            X5LoginFlutter.requireInstance().notifyHomepageAgain();
        } else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("isFrontToBack", false);
            X5AdvJudgeUtils.INSTANCE.showAdvUtils(map);
        }
        // Every tab opener writes its tab into this shared tag, and the next openFirstTab call
        // compares against it.
        FlutterRouteManager.homeFragmentTag = FlutterRouteManager.defaultFragmentTag;

        X5TGLogUtils.Companion.postTabarClickEvent(1, 1);
        SingletonUISwitcher.getInstance().switchTo(X5HomeFlutterFragment.class);
    }

    public final void openPersonTab(View v) {
        LogUtils.d(TAG, "toPersonItem => X5PersonInfoSeldaLorFragment start ");
        FlutterRouteManager.homeFragmentTag = FlutterRouteManager.personInfoFragmentTag;

        reportTabClick(getTabIndex(v));
        SocialFlags.isChatTabSelected = false;
        X5TGLogUtils.Companion.postTabarClickEvent(1, 4);
        SingletonUISwitcher.getInstance().switchTo(PersonInfoFlutterFragment.class);
    }

    public final void openDynamicTab(View v) {
        LogUtils.d(TAG, "toSecondItem => X5DynamicPageFragment start ");
        SocialFlags.isChatTabSelected = false;
        FlutterRouteManager.homeFragmentTag = FlutterRouteManager.dynamicFragmentTag;

        reportTabClick(getTabIndex(v));
        X5TGLogUtils.Companion.postTabarClickEvent(1, 2);
        SingletonUISwitcher.getInstance().switchTo(SeldaLorFragment.class);
    }

    public final void openChatTab(View v) {
        LogUtils.d(TAG, "toSixItem => X5SocialChatFragment start ");
        // The chat tab stores a literal tag here rather than a FlutterRouteManager constant.
        FlutterRouteManager.homeFragmentTag = "flutter_toSixItem";

        SocialFlags.isChatTabSelected = true;
        reportTabClick(getTabIndex(v));

        ImUtils imUtils = ImUtils.INSTANCE;
        imUtils.checkImIsConnect();
        SingletonUISwitcher.getInstance().switchTo(SocialChatFragment2.class);
        X5TGLogUtils.Companion.postTabarClickEvent(1, 3);
    }

    public final void openPublishChooser(View v) {
        LogUtils.d(TAG, "toThirdItem => NATIVE_OPEN_PUBLISH_CHOOSE_VIEW start ");
        if (ClickUtil.isFastClick()) {
            LogUtils.d(TAG, "toThirdItem => isFastDoubleClick return ");
            return;
        }

        X5TGLogUtils.Companion.postPublish();

        if (FlutterBoostUtils.isEnabled()) {
            FlutterBoostUtils.enable();
            Map<String, Object> integerMap = new HashMap();
            integerMap.put("isBubbleTips", bubbleTipsShown);
            FlutterChannelHandler.getInstance().notifyFlutterWithParams("openFlutterPublishChooseView", integerMap);
        }
    }

    public final void onBottomFirstItemClick(View view) {
        LogUtils.d(TAG, "(onBottomFirstItemClick) ");
        if (ClickUtil.isFastClick()) {
            LogUtils.d(TAG, "onBottomFirstItemClick => isFastDoubleClick return ");
            return;
        }
        if (bottomView != null) {
            bottomView.selectTabWithName(0, TAG);
        }
        SocialFlags.isChatTabSelected = false;
        openFirstTab(view);
    }

    /**
     * Unlike the other items, this one has no fast-click guard and no visitor check, so every tap
     * reselects index 1 and switches page.
     */
    public final void onBottomSecondItemClick(View view) {
        LogUtils.d(TAG, "(onBottomSecondItemClick) ");
        if (bottomView != null) {
            bottomView.selectTabWithName(1, TAG);
        }
        openDynamicTab(view);
    }

    public final void onBottomThirdItemClick(View view) {
        LogUtils.d(TAG, "(onBottomThirdItemClick) ");
        if (ClickUtil.isFastClick()) {
            LogUtils.d(TAG, "onBottomThirdItemClick => isFastDoubleClick return ");
            return;
        }
        LoginPresenter loginPresenter = ModuleManager.getInstance().getModule(LoginPresenter.class);
        // A visitor is stopped only when checkNeedLogin reports that a login is needed; visitors
        // it lets through go on to publish.
        if (loginPresenter.isVisitor()) {
            LogUtils.d(TAG, "onBottomThirdItemClick => player is Visitor  ");
            if (loginPresenter.checkNeedLogin(LoginUserType.VISITOR)) {
                LogUtils.d(TAG, "onBottomThirdItemClick => player is Visitor and need login return ");
                return;
            }
        }

        openPublishChooser(view);

        // the publish item only highlights briefly, then the previous tab is selected again
        if (bottomView != null) {
            // This is read before index 2 is selected, so the delayed restore returns to the tab
            // that was active before the tap.
            int selectedIndex = bottomView.selectedIndex;
            bottomView.selectTabWithName(2, TAG);
            HandlerUtil.getInstance().postDelayed(1000L, new Runnable() {
                @Override
                public void run() {
                    if (bottomView != null) {
                        bottomView.selectTabWithName(selectedIndex, TAG);
                    }
                }
            });
        }
    }

    public final void onBottomFourthItemClick(View view) {
        LogUtils.d(TAG, "(onBottomFourItemClick) ");
        if (ClickUtil.isFastClick()) {
            LogUtils.d(TAG, "onBottomFourItemClick => isFastDoubleClick return ");
            return;
        }
        LoginPresenter loginPresenter = ModuleManager.getInstance().getModule(LoginPresenter.class);
        if (loginPresenter.isVisitor()) {
            LogUtils.d(TAG, "onBottomFourItemClick => player is Visitor  ");
            if (loginPresenter.checkNeedLogin(LoginUserType.VISITOR)) {
                LogUtils.d(TAG, "onBottomFourItemClick => player is Visitor and need login return ");
                return;
            }
        }
        if (bottomView != null) {
            bottomView.selectTabWithName(3, TAG);
        }
        openChatTab(view);
    }

    public final void onBottomFifthItemClick(View view) {
        LogUtils.d(TAG, "(onBottomFiveItemClick) ");
        if (ClickUtil.isFastClick()) {
            return;
        }

        LoginPresenter loginPresenter = ModuleManager.getInstance().getModule(LoginPresenter.class);
        if (loginPresenter.isVisitor() && loginPresenter.checkNeedLogin(LoginUserType.VISITOR)) {
            return;
        }
        if (bottomView != null) {
            // The fifth item selects index 6 and only reports the click; it does not switch pages.
            bottomView.selectTabWithName(6, TAG);
        }
        reportTabItemClick(view);
    }

    public final void onBottomSixthItemClick(View view) {
        LogUtils.d(TAG, "(onBottomSixItemClick) ");
        if (ClickUtil.isFastClick()) {
            LogUtils.d(TAG, "onBottomSixItemClick => isFastDoubleClick return ");
            return;
        }
        LoginPresenter loginPresenter = ModuleManager.getInstance().getModule(LoginPresenter.class);
        // Login is demanded from visitors and also from users with neither a BBS nor a role login.
        // checkNeedLogin runs only when that holds, and a true result stops the tap.
        if ((loginPresenter.isVisitor() || !loginPresenter.hasBbsLogin() && !loginPresenter.hasRoleLogin()) && loginPresenter.checkNeedLogin(LoginUserType.VISITOR)) {
            return;
        }
        if (bottomView != null) {
            // This selects index 5 but opens the same chat page as the fourth item.
            bottomView.selectTabWithName(5, TAG);
        }
        openChatTab(view);
    }

    public final void reportTabItemClick(View v) {
        reportTabClick(getTabIndex(v));
    }

    public final void onBottomPersonItemClick(View view) {
        LogUtils.d(TAG, "(onBottomFiveItemClick) ");
        if (ClickUtil.isFastClick()) {
            LogUtils.d(TAG, "onBottomFiveItemClick => isFastDoubleClick return ");
            return;
        }
        LoginPresenter loginPresenter = ModuleManager.getInstance().getModule(LoginPresenter.class);
        if (loginPresenter.isVisitor()) {
            LogUtils.d(TAG, "onBottomFiveItemClick => player is Visitor  ");
            if (loginPresenter.checkNeedLogin(LoginUserType.VISITOR)) {
                LogUtils.d(TAG, "onBottomFiveItemClick => player is Visitor and need login return ");
                return;
            }
        }
        if (bottomView != null) {
            bottomView.selectTabWithName(4, TAG);
        }
        openPersonTab(view);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleX5CommonEvent(X5CommonEvent event) {
        switch (event.getAction()) {
            case THEME_CHANGED:
                AppLog.log(TAG, "THEME_CHANGED");
                onThemeChanged();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void X5UpdateWebView(X5BottomTableEvent eventBus) {
        bottomView.updateTabIcon(eventBus.getIndex(), TAG, eventBus.getShowOtherTitle(), eventBus.getShowOtherIcon(), Boolean.TRUE.equals(eventBus.isUpdate()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void X5UpdateBottomTab(X5BottomTableListInfo eventBus) {
        bottomView.onTableListChanged(eventBus);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void X5UpdateBubbleTips(X5TopicTipsEvent eventBus) {
        if (eventBus.getShowBubbleTips()) {
            // bubbleTipsShown is forwarded as isBubbleTips when the publish chooser opens, so it
            // must track the bubble's visibility.
            bubbleTipsShown = true;
            bubbleTipsLayout.setVisibility(View.VISIBLE);
            if (eventBus.getX5BubbleTips() != null) {
                // A null or empty icon URL shows the default topic picture instead of loading one.
                if (TextUtils.isEmpty(eventBus.getX5BubbleTips().getIcon_url())) {
                    topicIconView.setImageResource(R.drawable.shouye_pic_huati_default);
                } else {
                    Glide.with(mContext).load(X5EnsureUrlUtils.INSTANCE.ensureUrl(eventBus.getX5BubbleTips().getIcon_url()))
                            .placeholder(R.drawable.shouye_pic_huati_default)
                            .transform(new CenterCrop(), new RoundedCorners(20))
                            .into(topicIconView);
                }
                // Title and tip text are set only when at least one topic exists; otherwise the
                // bubble keeps its previous text.
                if (eventBus.getX5BubbleTips().getTopics() != null && eventBus.getX5BubbleTips().getTopics().size() > 0) {
                    topicTitleView.setText(eventBus.getX5BubbleTips().getTopics().get(0).getTopic_name());
                    topicDescView.setText(eventBus.getX5BubbleTips().getTip_text());
                }

                // The detail handler builds its request from the first topic of the event captured
                // here.
                if (eventBus.getX5BubbleTips().getTopics() != null && eventBus.getX5BubbleTips().getTopics().size() > 0) {
                    topicDetailView.setOnClickListener(view -> onBubbleTipsDetailClick(eventBus, view));
                } else {
                    topicDetailView.setOnClickListener(null);
                }
                bubbleTipsLayout.setOnClickListener(view -> onBubbleTipsClick(view));
            }
        } else {
            bubbleTipsShown = false;
            bubbleTipsLayout.setVisibility(View.GONE);
        }
    }

    public static void onBubbleTipsDetailClick(X5TopicTipsEvent eventBus, View view) {
        LogUtils.info("X5BottomTableEvent", "点击查看详情");
        Map<String, Object> integerMap = new HashMap();
        // This reads topic 0, the same topic whose name the bubble shows.
        integerMap.put("topic_id", eventBus.getX5BubbleTips().getTopics().get(0).getTopic_id());
        integerMap.put("first_channel_id", eventBus.getX5BubbleTips().getFirst_channel_id());
        integerMap.put("sceneType", "3");
        integerMap.put("source", "2");
        FlutterChannelHandler.getInstance().openUrlWithParams("x5_home_topic_page", integerMap);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectMainTabEvent(DataHolder event) {
        if (event != null) {
            if (event.getCode() == X5HomeJumpType.HOME.value) {
                // A handled home jump only reselects the first tab. An unhandled one also carries
                // channel parameters for the Flutter home page.
                if (event.isHandled()) {
                    X5TableView view = findTableView(0);
                    if (view != null) {
                        onBottomFirstItemClick(view);
                    }
                } else {
                    if (event.getParams() != null) {
                        HashMap params = event.getParams();
                        if (params.containsKey("channelId")) {
                            // The channelId value is cast to String. A jump with a null or empty
                            // channel does nothing at all, not even a tab switch.
                            if (params.get("channelId") != null && !TextUtils.isEmpty((String) (params.get("channelId")))) {
                                X5TableView view = findTableView(0);
                                if (view != null) {
                                    onBottomFirstItemClick(view);
                                }
                                // The channel request goes to Flutter 800 ms after the first tab
                                // is selected, so it is sent after the switch to the home page has
                                // started.
                                HandlerUtil.getInstance().postDelayed(800L, new Runnable() {
                                    @Override
                                    public void run() {
                                        FlutterChannelHandler.getInstance().callFlutter("request_change_homepage_tab", params, new MethodChannel.Result() {
                                            @Override
                                            public void success(@Nullable Object data) {
                                                LogUtils.info(TAG, "跳首页并且选中一级二级频道 success");
                                            }

                                            @Override
                                            public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {

                                            }

                                            @Override
                                            public void notImplemented() {

                                            }
                                        });
                                    }
                                });
                            }
                        }
                    }
                }
            } else if (event.getCode() == X5HomeJumpType.DYNAMIC.value) {
                X5TableView view = findTableView(1);
                if (view != null) {
                    onBottomSecondItemClick(view);
                }
            } else if (event.getCode() == X5HomeJumpType.MESSAGE.value) {
                // Jumps go through the same handlers as taps, so the fast-click guard and the
                // visitor login check apply and can drop a jump.
                X5TableView view = findTableView(3);
                if (view != null) {
                    onBottomFourthItemClick(view);
                }
            } else if (event.getCode() == X5HomeJumpType.MY.value) {
                X5TableView view = findTableView(4);
                if (view != null) {
                    onBottomPersonItemClick(view);
                }
            }
        }
    }


    /**
     * No thread mode is given here, so EventBus delivers on the posting thread, unlike the MAIN
     * subscribers above.
     */
    @Subscribe
    public void onRefreshCommunityRedPointEvent(X5RefreshCommunityRedPointEvent event) {
        updateRedPoint(event.getPushBean(), event.getNoCanRequest());
    }

    @Subscribe
    public void onRefreshCommunityImMsgEvent(MessageItem event) {
        updateRedPoint(null, false);
    }

    @Subscribe
    public void onRefreshContact(X5GameLoginStatusEvent event) {
        updateRedPoint(null, false);
    }

    @Subscribe
    public void onRefreshChannelNoticeEvent(X5RefreshChannelNoticeEvent event) {
        updateRedPoint(null, false);
    }

    @Subscribe
    public void onRefreshChat(SocialPostInfo postInfo) {
        updateRedPoint(null, false);
    }

    public final X5TableView findTableView(int index) {
        if (bottomView != null) {
            return bottomView.getTabView(index);
        } else {
            return null;
        }
    }
}

/*
 * Shows a short-lived banner at the top of the screen for an incoming chat or subscription push,
 * and routes a tap to the matching chat or page. Callers get a window from getInstance(context),
 * which dismisses any banner still showing and builds a fresh dialog, then call show(...) with the
 * push fields. Those fields are stored before the dialog is first shown, so onCreate's
 * refreshTitle renders them. show() schedules message 20 to dismiss after 3000 ms, and a swipe
 * past the touch slop dismisses sooner. A click runs performClick, which dispatches on
 * noticePushType to dealStartMessage, a web page or a Flutter post-detail call. The context lives
 * in a static weak reference shared by all instances and is cleared on detach.
 */
package com.h3d.x51gameapp.ui.view.social;

import io.flutter.plugin.common.MethodChannel;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.application.X5ActivityManager;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.ui.IX5BaseActivity;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51gameapp.MainActivity;
import com.h3d.x51gameapp.module.social.X52AndMobileTransformationUtils;
import com.h3d.x51gameapp.module.social.X5NoticePushType;
import com.h3d.x51gameapp.module.social.bean.X5CommunityPrivateChatCommonBean;
import com.h3d.x51gameapp.module.social.bean.X5MessageContentType;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;
import com.h3d.x51gameapp.ui.view.X5NativeActivity;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.x51gameapp.utils.X5EnsureUrlUtils;
import com.idlefish.flutterboost.containers.X5FlutterActivity;
import com.tencent.qqxwandroid.R;

import app.backstack.SingletonUISwitcher;
import app.chat.mvp.SocialChatFragment;
import app.chat2.CozeChatPresenter;
import app.flutter.AppRuntime;
import app.flutter.FlutterChannelHandler;
import app.social.chat.AvatarImageLoader;
import x6.CommonWebViewFragment;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Stack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 简标题悬浮窗实现
 */
public class X5TitleTextWindow extends Dialog implements View.OnTouchListener {
    /**
     * Latest window built by getInstance; each call replaces it, or sets it to null when the
     * context is gone.
     */
    private static volatile X5TitleTextWindow INSTANCE;
    /**
     * Set by getInstance and set to null in onDetachedFromWindow; dismiss checks both the
     * reference and its referent before use.
     */
    private static WeakReference<Context> mContext;
    private String TAG = "X5TitleTextWindow";
    /**
     * Raw screen coordinates of the last ACTION_DOWN, reset to 0 by show(...); onTouch measures
     * movement from them.
     */
    private float downX = 0;
    private float downY = 0;
    private RelativeLayout relativeLayout;
    /**
     * The push fields below are assigned only by show(...) and read by refreshTitle and
     * performClick.
     */
    private String title;
    private String content;
    private int msgType;
    /**
     * For X51 game private chat this holds a numeric user id parsed by refreshTitle; for the other
     * types it is an image URL.
     */
    private String iconUrl;
    private int noticePushType;
    private GlobalPlayerId x5GlobalPlayerId;
    /**
     * JSON payload. For community chat it is parsed as X5CommunityPrivateChatCommonBean, for
     * subscriptions it is read for url or post_info, and otherwise it is handed unchanged to
     * openChat.
     */
    private String jsonUrl;
    LinearLayout llTitleParent;
    ImageView ivIcon;
    TextView tvTitle;
    TextView tvDes;
    int sex;
    /**
     * Static and recomputed by getInstance from the new context's ViewConfiguration, so it tracks
     * the last context given.
     */
    private static int TOUCH_SLOP;
    long pressTime = 0;

    /**
     * Opens the chat for appType, first unwinding the stack if a SocialChatFragment page is
     * already open. It scans x5Stack from index 0 upward and stores in a1 the first activity whose
     * back tag starts with that class name. A community chat aimed at the chat already shown, with
     * a Flutter activity on top, only leaves photo preview and returns.
     */
    private void dealStartMessage( X51AppCozeType appType) {
        Stack<IX5BaseActivity> x5Stack = X5ActivityManager.INSTANCE.getStack() ;
        // Staying at -1 means no chat page was found, so the chat is opened directly with no
        // unwinding.
        int a1 = -1;
        for (int i = 0; i < x5Stack.size(); i++) {
            IX5BaseActivity baseA = x5Stack.get(i);
            if (!TextUtils.isEmpty(baseA.getBackTagName()) && baseA.getBackTagName().startsWith(SocialChatFragment.class.getName())) {
                a1 = i;
                break;
            }
        }
        // Parse or lookup failures in this block are ignored, and control falls through to the
        // normal open path below.
        try{
            if(appType ==  X51AppCozeType.X51COMMUNITY_PrivateChat){
                X5CommunityPrivateChatCommonBean bean  =  new Gson().fromJson(jsonUrl,X5CommunityPrivateChatCommonBean.class);
                if (bean!=null && bean.getTim_user_id() != null){
                   X5CommunityPrivateChatCommonBean current =   ModuleManager.getInstance().getModule(CozeChatPresenter.class).getCommunityChatBean();
                    if (current != null && current.getTim_user_id()!=null && bean.getTim_user_id().equals(current.getTim_user_id())){
                        // 点击的聊天与当前显示的聊天是一样的，只切换预览
                        if (a1 != -1&&x5Stack.get(x5Stack.size()-1) instanceof X5FlutterActivity && AppRuntime.getInstance()!=null){
                            String s = AppRuntime.getInstance().getTopContainer().getPageName();
                            // A page name containing forum_photo_view_cell means an image preview
                            // is open, so exitPreview is sent; either way the method returns
                            // without reopening the chat.
                            if (s!=null && s.contains("forum_photo_view_cell")) {
                                FlutterChannelHandler.getInstance().callFlutterMethod("exitPreview", null);
                            }
                            return;
                        }

                    }
                }
            }
        }catch (Exception ignored){
        }

        // Example: stack [Main, Chat (a1=1), NativeA, NativeB]. NativeA and NativeB get
        // onBackPressToLastFlag, then Chat does, and openChat runs 300 ms later, all with
        // transition animation off.
        if (a1 != -1) {
           // 当前是公共Web,先退出
            if (SingletonUISwitcher.getInstance().currentFragment instanceof CommonWebViewFragment){
                SingletonUISwitcher.getInstance().setTransitionAnimEnabled(false);
                SingletonUISwitcher.getInstance().currentFragment.getMyActivity().onBackPressToLastFlag();
            }
            for (int i = a1 + 1; i < x5Stack.size(); i++) {
                IX5BaseActivity baseA = x5Stack.get(i);
                // MainActivity and non-native activities such as Flutter containers are skipped by
                // this loop and stay in place.
                if (baseA instanceof X5NativeActivity&&!(baseA instanceof MainActivity)) {
                    SingletonUISwitcher.getInstance().setTransitionAnimEnabled(false);
                    baseA.onBackPressToLastFlag();
                }
            }
            // The chat page is closed too, so the delayed openChat opens a new chat page.
            IX5BaseActivity baseA = x5Stack.get(a1);
            SingletonUISwitcher.getInstance().setTransitionAnimEnabled(false);
            baseA.onBackPressToLastFlag();
            // The 300 ms delay lets the back presses above take effect before the chat reopens;
            // the animation flag is disabled again right before opening.
            HandlerUtil.getInstance().postDelayed(300, new Runnable() {
                @Override
                public void run() {
                    SingletonUISwitcher.getInstance().setTransitionAnimEnabled(false);
                    ModuleManager.getInstance().getModule(CozeChatPresenter.class).openChat(appType, jsonUrl, 0);
                }
            });
        } else {
            ModuleManager.getInstance().getModule(CozeChatPresenter.class).openChat(appType, jsonUrl, 0);
        }
    }

    /**
     * Tied to the looper of the thread that builds the window. Any message it gets dismisses the
     * banner; show() uses code 20 as the auto-dismiss timer.
     */
    private Handler mHander = new Handler(Looper.myLooper()) {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dismiss();
        }
    };

    /**
     * onCreate reads the static mContext, which only getInstance sets, so windows are meant to
     * come from getInstance.
     */
    public X5TitleTextWindow(@NonNull Context context, int themeResId) {
        super(context, themeResId);

    }
    /**
     * Always builds a new window instead of reusing one. A banner still showing is dismissed and
     * its timer cleared, TOUCH_SLOP is recomputed, and a dialog with the popup theme is created.
     * Returns null when the context is null.
     */
    public static X5TitleTextWindow getInstance(Context context) {
        if (INSTANCE != null && INSTANCE.isShowing()) {
            INSTANCE.dismiss();
            if (INSTANCE.mHander != null) {
                INSTANCE.mHander.removeMessages(20);
            }
        }
        mContext = new WeakReference<>(context);
        // Resetting here makes the double-checked block below always create a fresh instance.
        INSTANCE = null;
        if (mContext.get() != null) {
            TOUCH_SLOP = ViewConfiguration.get(mContext.get()).getScaledTouchSlop();
        }
        if (INSTANCE == null) {
            synchronized (X5TitleTextWindow.class) {
                if (INSTANCE == null) {
                    if (mContext.get() != null) {
                        INSTANCE = new X5TitleTextWindow(mContext.get(), R.style.x5_PopCustomDialogTheme);
                    }
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Runs on first show. It sizes the window to screen width minus a side margin and 64 dp tall,
     * pins it top-center and non-focusable, renders the fields and wires touch and click.
     * Everything after the view lookups is skipped when the weak context has been collected.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        setContentView(R.layout.x5_title_text_window);
        ivIcon = findViewById(R.id.iv_icon);
        tvTitle = findViewById(R.id.tv_title);
        tvDes = findViewById(R.id.tv_des);
        llTitleParent = findViewById(R.id.ll_title_parent);
        Context context = mContext.get();
        if (context != null) {
            // Landscape, meaning real width greater than height, takes 44 dp off the width and
            // insets the icon 8 dp; portrait takes 24 dp and 13 dp. Example: a 1080 px portrait
            // screen where dpToPx(24) is 72 gets a width of 1008 px.
            if (DensityUtil.getRealDisplayMetrics(context).widthPixels > DensityUtil.getRealDisplayMetrics(context).heightPixels)
            {
                // 横屏
                params.width = DensityUtil.getRealDisplayMetrics(context).widthPixels - DensityUtil.dpToPx(44);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ivIcon.getLayoutParams();
                lp.leftMargin = DensityUtil.dpToPx(8);
                ivIcon.setLayoutParams(lp);
            } else {
                // 竖屏
                params.width = DensityUtil.getRealDisplayMetrics(context).widthPixels - DensityUtil.dpToPx(24);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ivIcon.getLayoutParams();
                lp.leftMargin = DensityUtil.dpToPx(13);
                ivIcon.setLayoutParams(lp);
            }
            params.height = DensityUtil.dpToPx(64);
            // 设置悬浮对话框
            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            // Assigning rather than OR-ing leaves FLAG_NOT_FOCUSABLE as the only flag, so the
            // banner does not take key focus from the activity underneath.
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            window.setAttributes(params);

            // 设置阴影区域
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // With a transparent background and zero dim, only the banner layout is visible and
            // the screen behind is not darkened.
            window.setDimAmount(0);
            window.setWindowAnimations(R.style.x5_pop_title_animationFade);
            setCanceledOnTouchOutside(true);
            setCancelable(true);
            // Must run after the view lookups above, since refreshTitle returns early if any view
            // is null.
            refreshTitle();
            relativeLayout = findViewById(R.id.rl_text_window_parent);
            // On a swipe onTouch consumes the event and dismisses; otherwise it returns the
            // dialog's onTouchEvent result instead of consuming it.
            relativeLayout.setOnTouchListener(this);
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    performClick();
                }
            });
            updateTheme();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Clears the shared static reference, so dismiss() on any instance sees null until
        // getInstance sets a new one.
        mContext = null;
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // 滑动超过阈值时关闭弹窗
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                downX = event.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveY = event.getRawY();
                float dx = Math.abs(event.getRawX() - downX);
                float dy = Math.abs(moveY - downY);
                //增加判断，防止点击事件无法触发
                if (dx > TOUCH_SLOP || dy > TOUCH_SLOP) {
                    dismiss();
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Reads the configuration orientation, whereas onCreate compares real display width and height
     * instead.
     */
    public boolean isLandscapeOrientation(Context context) {
        Configuration config = context.getResources().getConfiguration();
        return config.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }


    /**
     * Maps noticePushType to a chat app type and opens it through dealStartMessage. Subscription
     * notices open their url as a web page, or else post_info as a Flutter post detail. The banner
     * is dismissed after any branch; unmatched types only dismiss.
     */
    private void performClick() {
         if(!TextUtils.isEmpty(jsonUrl)){
             LogUtils.debug(TAG,   jsonUrl);
         }
        if (noticePushType == X5NoticePushType.X51_GAME_PRIVATE_CHAT.getValue()) {
            // 点击跳聊天页面
            dealStartMessage(X51AppCozeType.X51ACT_Private);
        } else if(noticePushType == X5NoticePushType.X51_GAME_PRIVATE_ANONYMOUS_CHAT.getValue()){
            dealStartMessage(X51AppCozeType.X51ACT_AnonymousPrivate);
        }else   if (noticePushType == X5NoticePushType.X52_GAME_PRIVATE_CHAT.getValue()) {
            // 点击跳聊天页面
            dealStartMessage(X51AppCozeType.X52ACT_Private);
        } else if (noticePushType == X5NoticePushType.X5_MOBILE_PRIVATE_CHAT.getValue()) {
            // 手游
            dealStartMessage(X51AppCozeType.X5MOBILE_Private);
        } else if (noticePushType == X5NoticePushType.X5_COMMUNITY_PRIVATE_CHAT.getValue()) {
           dealStartMessage(X51AppCozeType.X51COMMUNITY_PrivateChat);
        } else if (noticePushType == X5NoticePushType.X5_SUBSCRIPTION_NOTIFICATION.getValue()) {
            // Malformed JSON is printed and skipped, and the banner still dismisses afterwards.
            if (!TextUtils.isEmpty(jsonUrl)){
                try {
                    JSONObject jsonObject = new JSONObject(jsonUrl);
                    JSONObject contentObj = jsonObject.optJSONObject("post_info");
                    String url = jsonObject.optString("url");
                    // A top-level url takes priority over post_info.
                    if (!TextUtils.isEmpty(url)) {
                        startWebPage(url);
                    } else if (contentObj!=null) {
                        int type = contentObj.optInt("type");
                        String id = contentObj.optString("id");
                        String title = contentObj.optString("title");
                        String postUrl = contentObj.optString("url");
                        String imageUrl = contentObj.optString("image_url");
                        int subType = contentObj.optInt("sub_type");
                        startToPostDetail(type, subType, id, title, postUrl);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        dismiss();
    }

    /**
     * Renders icon, title and description from the fields set by show(...). X51 game chat loads an
     * avatar from x5GlobalPlayerId and a numeric user id, or a default icon when there is no
     * player id. Anonymous chat picks one icon for sex 1 and the other for any other value. Other
     * chats and subscriptions load iconUrl or hide the icon. The text column margin starts at 5 dp
     * and rises to 9 dp when the icon is hidden.
     */
    private void refreshTitle() {
        if (ivIcon == null || tvTitle == null || tvDes == null || llTitleParent == null) {
            return;
        }
        // 1.添加一列布局边距
        RelativeLayout.LayoutParams pL = (RelativeLayout.LayoutParams) llTitleParent.getLayoutParams();
        pL.leftMargin = DensityUtil.dpToPx(5);
        ivIcon.setVisibility(View.VISIBLE);
        if (noticePushType == X5NoticePushType.X52_GAME_PRIVATE_CHAT.getValue()
                || noticePushType == X5NoticePushType.X5_MOBILE_PRIVATE_CHAT.getValue()
                || noticePushType == X5NoticePushType.X51_GAME_PRIVATE_CHAT.getValue()
                || noticePushType == X5NoticePushType.X5_COMMUNITY_PRIVATE_CHAT.getValue()
                || noticePushType == X5NoticePushType.X51_GAME_PRIVATE_ANONYMOUS_CHAT.getValue()) {
            if (noticePushType == X5NoticePushType.X51_GAME_PRIVATE_CHAT.getValue()){
                int userid = 0;
                // An empty iconUrl leaves the id at 0; a non-numeric one throws
                // NumberFormatException from Integer.parseInt.
                if (!TextUtils.isEmpty(iconUrl))  userid = Integer.parseInt(iconUrl);
                if (x5GlobalPlayerId==null) {
                    Drawable drawable =  DrawableUtils.loadDrawableScaled(TAG, R.drawable.x5_icon_0, DensityUtil.dpToPx(38),0);
                    ivIcon.setImageDrawable(drawable);
                }else{
                    AvatarImageLoader.loadAvatarsBatch(TAG, R.drawable.x5_icon_0, DensityUtil.dpToPx(38), new AvatarImageLoader.AvatarRequest(ivIcon,x5GlobalPlayerId,userid));

                }
            }else if( noticePushType == X5NoticePushType.X51_GAME_PRIVATE_ANONYMOUS_CHAT.getValue()){
                if (sex == 1){
                    ivIcon.setImageResource(R.drawable.x5_icon_anonymous_nan);
                }else{
                    ivIcon.setImageResource(R.drawable.x5_icon_anonymous_nv);
                }

            }else{
                if (!TextUtils.isEmpty(iconUrl)) {
                    String newUrl = X5EnsureUrlUtils.INSTANCE.ensureUrl(iconUrl );
                    AvatarImageLoader.loadAvatar(TAG, R.drawable.x5_icon_morentouxiang, ivIcon, newUrl, DensityUtil.dpToPx(38),0);
                } else {
                    pL.leftMargin = DensityUtil.dpToPx(9);
                    ivIcon.setVisibility(View.GONE);
                }
            }

        } else if (noticePushType == X5NoticePushType.X5_SUBSCRIPTION_NOTIFICATION.getValue()) {

            if (!TextUtils.isEmpty(iconUrl)) {
                String newUrl = X5EnsureUrlUtils.INSTANCE.ensureUrl(iconUrl );
                AvatarImageLoader.loadAvatar(TAG, R.drawable.x5_icon_0, ivIcon, newUrl, DensityUtil.dpToPx(6),0);
            }else {
                ivIcon.setVisibility(View.GONE);
                pL.leftMargin = DensityUtil.dpToPx(9);
            }
        }

        // An empty title leaves tvTitle with its layout text.
        if (!TextUtils.isEmpty(title))
            tvTitle.setText(title);

        // X52 text wrapped in the custom-expression bracket form is tested against the
        // transformation regex. A full match shows a view-in-game placeholder, while a partial one
        // shows the raw text. Picture, voice and unknown types get fixed labels, expressions show
        // content, and anything else gets the unsupported notice.
        if (noticePushType == X5NoticePushType.X52_GAME_PRIVATE_CHAT.getValue()) {
            // X52聊天
            if (msgType == X5MessageContentType.TEXT.getValue()) {
                // 判断是否是自定义表情
                if (content != null && !content.isEmpty() && content.startsWith("[自定表情:") && content.endsWith("]")) {
                    // 判断content 是自定义表情或直接是文本输入
                    if (content.matches(X52AndMobileTransformationUtils.INSTANCE.getRegex().toString())) {
                        tvDes.setText("自定义表情，请在游戏内查看");
                    } else {
                        tvDes.setText(content);
                    }
                }else{
                    if (!TextUtils.isEmpty(content)) {
                        tvDes.setText(content);
                    }
                }
            } else if (msgType == X5MessageContentType.PICTURE.getValue()) {
                tvDes.setText("[图片]");
            } else if (msgType == X5MessageContentType.VOICE.getValue()) {
                tvDes.setText("[语音消息]");
            } else if (msgType == X5MessageContentType.UNKNOWN.getValue()) {
                tvDes.setText("不支持类型，请在游戏内查看");
            } else if(msgType ==  X5MessageContentType.EXPRESSION.getValue()){
                if (!TextUtils.isEmpty(content)) {
                    tvDes.setText(content);
                }
            }else {
                tvDes.setText("不支持类型，请在游戏内查看");
            }
        } else if (noticePushType == X5NoticePushType.X51_GAME_PRIVATE_CHAT.getValue()) {
            // X51 game chat uses raw codes: 1 shows the content, 2 the voice label, 3 the picture
            // label, and any other value the unsupported notice.
            if (msgType == 1) {
                if (!TextUtils.isEmpty(content)) {
                    tvDes.setText(content);
                }
            } else if (msgType == 2) {
                tvDes.setText("[语音消息]");
            } else if (msgType == 3) {
                tvDes.setText("[图片]");
            } else {
                tvDes.setText("不支持类型，请在游戏内查看");
            }
        }  else{
            // Community, mobile and anonymous chats and subscriptions show content as given, and
            // an empty content leaves the text unchanged.
            if (!TextUtils.isEmpty(content)) {
                tvDes.setText(content);
            }
        }
        // Reassigning the mutated params requests a layout so the margin chosen above takes
        // effect.
        llTitleParent.setLayoutParams(pL);
    }

    /**
     * 调转帖子详情
     */
    private void startToPostDetail(int type, int subType, String id, String bean_title, String url) {
        if (TextUtils.isEmpty(id) && TextUtils.isEmpty(url)) return;
        HashMap<String, Object> args = new HashMap<>();
        args.put("type", type);
        args.put("id", id);
        args.put("title", bean_title);
        args.put("url", url);
        args.put("subType", subType);
        FlutterChannelHandler.getInstance().callFlutter("request_open_post_detail_page", args, new MethodChannel.Result() {
            @Override
            public void success(@Nullable Object result) {
                LogUtils.debug(TAG, "跳详情页面");
            }

            @Override
            public void error(String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                LogUtils.debug(TAG, "跳详情页面失败"+errorCode);
            }

            @Override
            public void notImplemented() {

            }
        });
    }

    /**
     * Posted through HandlerUtil instead of run inline. It opens CommonWebViewFragment with the
     * url and NEED_LOGIN set and transition animation off.
     */
    private void startWebPage(String url) {
        HandlerUtil.getInstance().postWhenIdle(() -> {
            SingletonUISwitcher.getInstance().setTransitionAnimEnabled(false);
            SingletonUISwitcher.getInstance().putExtra("COMMON_WEBVIEW_URL_KEY", url);
            SingletonUISwitcher.getInstance().putExtra("NEED_LOGIN", true);
            SingletonUISwitcher.getInstance().switchTo(CommonWebViewFragment.class);

        });
    }

    /**
     * Stores all push fields and resets the touch origin before showing, so onCreate and
     * refreshTitle see the new values. onCreate runs once per dialog, so a repeat call changes
     * what a click does but not the shown text.
     */
    public void show(int noticePushType,String title, String content, String iconUrl, GlobalPlayerId x5GlobalPlayerId,String jsonUrl,int msgType, int sex) {
        downY = 0;
        downX = 0;
        this.title = title;
        this.content = content;
        this.iconUrl = iconUrl;
        this.msgType = msgType;
        this.x5GlobalPlayerId = x5GlobalPlayerId;
        this.jsonUrl = jsonUrl;
        this.noticePushType = noticePushType;
        this.sex = sex;
        show();
    }

    @Override
    public void show() {
        // A finishing activity context skips showing entirely, and no timer is scheduled.
        if (mContext.get() instanceof Activity && mContext != null) {
            Activity activity = (Activity) mContext.get();
            if (activity.isFinishing()) {
                return;
            }
        }
        super.show();
        // Auto-dismiss after 3000 ms; dismiss() removes this message so it never fires late on a
        // closed banner.
        mHander.sendEmptyMessageDelayed(20, 3000);
    }

    /**
     * Cancels the pending auto-dismiss first. It then returns without dismissing if the context
     * activity is destroyed or finishing, and otherwise dismisses only while showing; any
     * exception is logged, not rethrown.
     */
    @Override
    public void dismiss() {
        if (mHander != null) {
            mHander.removeMessages(20);
        }
        try {
            if (mContext != null && mContext.get() != null) {
                if (mContext.get() instanceof Activity) {
                    Activity activity = (Activity) mContext.get();
                    if (activity.isDestroyed() || activity.isFinishing()) {
                        return;
                    }
                }
            }
            if (isShowing())
                super.dismiss();
        } catch (Exception e) {
            LogUtils.error("X5TitleTextWindow", "X5TitleTextWindow异常了=" + e.toString());
        }
    }

    /**
     * Reapplies the background and text colors from resources, checking each view for null. It is
     * called at the end of onCreate, once the views exist.
     */
    private void updateTheme() {
        if (relativeLayout != null && relativeLayout.getContext() != null) {
            relativeLayout.setBackground(relativeLayout.getContext().getDrawable(R.drawable.x5_notice_title_bg));
        }
        if (tvTitle != null && tvTitle.getContext() != null) {
            tvTitle.setTextColor(tvTitle.getContext().getColor(R.color.x5_text));
        }
        if (tvDes != null && tvDes.getContext() != null) {
            tvDes.setTextColor(tvDes.getContext().getColor(R.color.x5_text_sub));
        }
    }

}

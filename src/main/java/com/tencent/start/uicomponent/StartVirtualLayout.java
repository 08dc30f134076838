/*
 * Hosts an on-screen game controller. loadScene asks the subclass for the layout bound to a scene,
 * inflates it, makes this object the listener of the control elements inside, and adds two tip
 * widgets. Element callbacks become keyboard, gamepad and wheel events sent through StartSdkProxy,
 * or mouse moves and keys sent to the BaseStartGameView found in the activity window. A second
 * finger on the game picture becomes a click, right click or wheel scroll, chosen by flags that
 * custom keys set. Edit mode walks the view tree to begin, end, save or load EditableElement
 * children, stored as XML.
 */
package com.tencent.start.uicomponent;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseIntArray;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.tencent.start.baselayout.common.EditActionListener;
import com.tencent.start.baselayout.common.EditableElement;
import com.tencent.start.baselayout.common.ManualSceneNotifyListener;
import com.tencent.start.baselayout.view.BaseStartGameView;
import com.tencent.start.baselayout.view.BaseStartVirtualLayout;
import com.tencent.start.common.utils.CompatUtil;
import com.tencent.start.common.utils.StartLog;
import com.tencent.start.common.utils.ViewUtil;
import com.tencent.start.layout.R;
import com.tencent.start.uicomponent.common.CustomElement;
import com.tencent.start.uicomponent.common.CustomKeyEventListener;
import com.tencent.start.uicomponent.common.EditActionAware;
import com.tencent.start.uicomponent.common.GameControllerElement;
import com.tencent.start.uicomponent.common.GameControllerEventListener;
import com.tencent.start.uicomponent.common.GameViewStatusAware;
import com.tencent.start.uicomponent.common.KeyboardElement;
import com.tencent.start.uicomponent.common.KeyboardKeyEventListener;
import com.tencent.start.uicomponent.common.LayoutChangeAware;
import com.tencent.start.uicomponent.common.ManualSceneAware;
import com.tencent.start.uicomponent.common.MouseElement;
import com.tencent.start.uicomponent.common.MouseEventListener;
import com.tencent.start.uicomponent.common.StartEditableLayout;
import com.tencent.start.uicomponent.common.VibrateElement;
import com.tencent.start.uicomponent.element.StartArrow8Element;
import com.tencent.start.uicomponent.element.StartLRToggleElement;
import com.tencent.start.uicomponent.element.StartModeSwitchElement;
import com.tencent.start.uicomponent.element.StartMouseStickElement;
import com.tencent.start.uicomponent.element.StartZoomElement;
import com.tencent.start.uicomponent.proxy.StartSdkProxy;
import com.tencent.start.uicomponent.view.StartNotifyWidget;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * StartVirtualLayout is the virtual controller layout for game.
 *
 * <p>Subclasses implement:
 *
 * <ol>
 *   <li>{@link #onInit(Context)} to do any initial work.
 *   <li>{@link #onInitLayoutIdMap(Context, int)} to bind layout id to scene id.
 *   <li>{@link #onChangeLayout(int, int)} to handle layout change.
 *   <li>{@link #onUpdateExtra(String)} to handle extra data.
 * </ol>
 */
public abstract class StartVirtualLayout extends BaseStartVirtualLayout
        implements EditActionAware,
                ManualSceneAware,
                GameControllerEventListener,
                MouseEventListener,
                KeyboardKeyEventListener,
                CustomKeyEventListener,
                StartLRToggleElement.StartLRToggleEventListener,
                StartArrow8Element.StartArrow8EventListener,
                StartMouseStickElement.StartMouseStickListener,
                StartModeSwitchElement.StartModeSwitchEventListener,
                StartZoomElement.StartZoomEventListener {
    private static final String TAG = "StartVirtualLayout";
    /**
     * Screen types computed by detectScreenType and passed to onInitLayoutIdMap, so a subclass can
     * bind a different layout to the same scene for each type.
     */
    public static final int NARROW_BLACK = 0;       // 0) 窄黑边
    public static final int NORMAL_BLACK = 1;       // 1) 正常无黑边
    public static final int WIDE_BLACK = 2;         // 2) 宽黑边
    // 默认判断标准：黑边占比小于窄黑边阈值为窄黑边，
    // 大于等于窄黑边阈值且小于宽黑边阈值为正常，大于等于宽黑边阈值为宽黑边
    protected static final float DEFAULT_NARROW_THRESHOLD = 0.05f;
    /**
     * Compared against the black-border share worked out in detectScreenType; subclasses change
     * the thresholds by overriding getNarrowThreshold and getWideThreshold.
     */
    protected static final float DEFAULT_WIDE_THRESHOLD = 0.07f;
    /**
     * A value of 0 makes getRenderWidth take its full-length branch: the long screen edge minus
     * both notch widths.
     */
    protected static final float DEFAULT_RENDER_SCALE = 0.0f;
    /**
     * Static, so one table is shared by every instance. It is keyed by gameId, and each entry maps
     * a hotkey index to a key code that onVirtualHotkeyIndex sends; a later setHotkeyMap for the
     * same game replaces the earlier table.
     */
    private static final Map<String, SparseIntArray> hotkeyMap = new HashMap<>();
    /**
     * Scene chosen by the last loadScene call; it selects the layout resource from the subclass's
     * map.
     */
    protected int sceneId = 0;
    /**
     * Changed only by changeLayout, which hands the old and new values to onChangeLayout;
     * loadScene leaves it alone.
     */
    protected int layoutId = 0;
    protected int mouseMode = 0;
    /**
     * Set by loadScene from the activity's decor tree; null until a game view is found. Mouse
     * output and zoom go through it.
     */
    protected BaseStartGameView gameView = null;
    protected int layoutResId = 0;
    /**
     * After a successful loadScene this is this layout itself, because inflating with a parent
     * returns that parent. Tree walks start here.
     */
    protected View root = null;
    protected String gameId;
    protected boolean editing = false;
    /**
     * Extra flag ORed into hasModified() beside what the editable elements report.
     */
    protected boolean modified = false;
    private EditActionListener editActionListener;
    private ManualSceneNotifyListener manualSceneNotifyListener;
    private StartNotifyWidget notifyView;
    private StartNotifyWidget shortNotifyView;
    protected String extraData;
    protected String message;
    /**
     * When false, handleTouch sends mouse keys straight away without the move-then-press sequence.
     */
    private boolean isNeedMouseMove = true;
    /**
     * Set when a release arrives while a delayed press from handleTouch is still pending, so the
     * pending runnable sends the release right after the press.
     */
    private boolean needClickUp = false;
    //鼠标模式下是否正在移动
    private boolean isClickMoving = false;
    /**
     * Written by custom key 0 in onVirtualCustomKey and read by onInterceptTouchEvent, which then
     * turns a second finger into right clicks.
     */
    private boolean isRightClickButtonHeld = false; // 标志右键是否被按住
    /**
     * Written by custom key 3 in onVirtualCustomKey, which turns a second finger into wheel
     * scrolling in onInterceptTouchEvent.
     */
    private boolean isScrollButtonHeld = false; // 标志滚轮按键是否被按住
    /**
     * True while the second finger went down over a child of layout_mid, that is over a control;
     * it keeps that finger from also clicking the game.
     */
    private boolean isSecondPointHeld = false; // 标志第二触点是否按下

    /**
     * When false, onInterceptTouchEvent skips all second-pointer handling and only hides the soft
     * keyboard.
     */
    protected boolean secondPointEnabled = true;

    /**
     * Anchor for performScroll: set when the second finger goes down and moved each time a wheel
     * step is sent.
     */
    private int lastScrollY = -1; // 上次记录的滚动位置

    public StartVirtualLayout(Context context) {
        super(context);
    }

    public StartVirtualLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StartVirtualLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     *
     * @param gameId {@link #gameId}
     * @param sceneId {@link #sceneId}
     * @param editing {@link #editing}
     * @return true if the layout is set successfully and false else
     */
    public boolean loadScene(String gameId, int sceneId, boolean editing) {
        // Stored before anything else, because getCurrentHotkeyMap, onInit and beginEdit read
        // these fields during or after this call.
        this.gameId = gameId;
        this.sceneId = sceneId;
        this.editing = editing;
        Context context = getContext();
        // The game view can only be looked up through an Activity window. If none is found,
        // gameView keeps whatever an earlier call set.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            View decorView = activity.getWindow().getDecorView();
            FrameLayout gameView = findGameView((ViewGroup) decorView);
            if (gameView instanceof BaseStartGameView) {
                this.gameView = (BaseStartGameView) gameView;
            }
        }
        // 检测当前屏幕所属的类型
        final int screenType = detectScreenType(context);
        // 记录下当前屏幕所属类型
        StartLog.i(TAG, "detectScreenType = " + screenType);
        // The subclass chooses layouts by screen type; a scene missing from the map gives 0, and
        // the method returns false without touching the current views.
        final SparseIntArray layoutIdMap = onInitLayoutIdMap(context, screenType);
        layoutResId = layoutIdMap.get(sceneId, 0);
        if (layoutResId > 0) {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            // A later call replaces the earlier scene: its views go, and the notify widgets are
            // added back above the new ones below.
            removeAllViews();
            // root ends up as this layout, so both tip widgets below are added directly to it,
            // after the inflated children, which places them on top.
            root = layoutInflater.inflate(layoutResId, this);
            // Listeners are wired before the tip widgets are added, so the walk only meets the
            // inflated elements.
            setupElementEventListener((ViewGroup) root);

            // Each widget is created once and reused by later loads; removeAllViews detached it,
            // so it is simply added again.
            if (notifyView == null) {
                notifyView = new StartNotifyWidget(context);
                // The long widget uses duration 8 and the short one 4, in StartNotifyWidget's own
                // units; the tip methods pick one of them.
                notifyView.setDuration(8);
                notifyView.setInterval(0);
                notifyView.setTextSize(15);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                // 60 dp converted to pixels; at density 3.0 this is 180 px above the bottom edge.
                layoutParams.bottomMargin = (int) (getResources().getDisplayMetrics().density * 60);
                notifyView.setLayoutParams(layoutParams);
                // Hidden until a showTip or showTipShort call shows text in it.
                notifyView.setVisibility(View.GONE);
            }
            ((ViewGroup) root).addView(notifyView);

            if (shortNotifyView == null) {
                shortNotifyView = new StartNotifyWidget(context);
                shortNotifyView.setDuration(4);
                shortNotifyView.setInterval(0);
                shortNotifyView.setTextSize(15);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                layoutParams.bottomMargin = (int) (getResources().getDisplayMetrics().density * 60);
                shortNotifyView.setLayoutParams(layoutParams);
                shortNotifyView.setVisibility(View.GONE);
            }
            ((ViewGroup) root).addView(shortNotifyView);

            // 设置layout_mid的宽度为游戏渲染区域的宽度
            float renderScale = getRenderScale();
            StartLog.i(TAG, "getRenderScale = " + renderScale);
            // Uses the same render width rule as detectScreenType, so the screen type and the
            // width of the middle area agree.
            int renderWidth = getRenderWidth(renderScale);

            // getRenderWidth returns 0 when no WindowManager is available; the middle view then
            // keeps the width from the layout XML.
            if (renderWidth > 0) {
                setMidViewWidth(renderWidth);
                StartLog.i(TAG, "set midViewWidth = " + renderWidth);
            } else {
                StartLog.w(TAG, "getRenderWidth return " + renderWidth);
            }

            // The subclass hook runs after the views, widgets and middle width are in place, so it
            // can look up and change any of them.
            onInit(context);
            if (editing) {
                // Elements enter edit mode only after onInit, so anything onInit sets up is
                // already in place when editing starts.
                beginEdit((ViewGroup) root);
            }
            return true;
        } else {
            StartLog.w(TAG, "No layoutId matches sceneId: " + sceneId);
            return false;
        }
    }

    /**
     * 当前屏幕所属类型，有窄黑边，无黑边和宽黑边<br/>
     * 判断方法：判断黑边宽度占屏幕宽度的比例
     * @param context 上下文
     * @return 屏幕类型
     */
    private int detectScreenType(Context context){
        // The notch width as getUnsafeWidth reads it: 0 without an Activity context.
        final int unsafeWidth = getUnsafeWidth();
        //1) screenWidth 屏幕实际宽度
        final int screenWidth = getScreenWidth();
        //2) renderWidth 游戏渲染宽度
        final float renderScale  = getRenderScale();
        // The render width comes from getRenderScale and the physical display size, not from any
        // laid-out view, so this works before layout.
        final int renderWidth  = getRenderWidth(renderScale);
        // Stays NORMAL_BLACK when the render width is 0 or wider than the screen.
        int result = NORMAL_BLACK;
        if (renderWidth > 0 && screenWidth >= renderWidth) {
            //3) pointBlack 黑边宽度占比
            float pointBlack = (((float)screenWidth - renderWidth )/2 - unsafeWidth)/ (float) screenWidth;
            // The three branches cover every value of pointBlack, so result is always set here;
            // the middle test repeats a bound the first branch already settles.
            if (pointBlack < getNarrowThreshold()){
                //4) pointBlack小于窄黑边阈值，认定为窄黑边
                result = NARROW_BLACK;
            } else if (pointBlack >= getNarrowThreshold() && pointBlack < getWideThreshold()){
                //5)pointBlack大于等于窄黑边阈值，小于宽黑边阈值，认定为正常
                result = NORMAL_BLACK;
            }else if (pointBlack >= getWideThreshold()){
                //6) pointBlack 大于等于宽黑边阈值，认定为宽黑边
                result = WIDE_BLACK;
            }
            StartLog.i(TAG, "screenWidth=" + screenWidth + " renderWidth=" + renderWidth + " notchHeight=" + unsafeWidth + " blackPercent=" + pointBlack);
        }
        return result;
    }

    /**
     * 返回窄黑边阈值
     * @return 黑边占比小于该阈值为窄黑边<br/>
     * {@link #DEFAULT_NARROW_THRESHOLD}
     */
    public float getNarrowThreshold(){
        // Override to move the narrow/normal boundary; the value is compared with a fraction of
        // screen width, not a pixel count.
        return DEFAULT_NARROW_THRESHOLD;
    }

    /**
     * 返回宽黑边阈值
     * @return 黑边占比大于等于该阈值为宽黑边<br/>
     * {@link #DEFAULT_WIDE_THRESHOLD}
     */
    public float getWideThreshold(){
        return DEFAULT_WIDE_THRESHOLD;
    }

    /**
     * 游戏渲染区域宽度相对屏幕短边的比例，用于计算黑边。
     * 小于等于0时按屏幕长边减去两侧刘海宽度计算。
     * @return 渲染比例
     */
    public float getRenderScale(){
        // Override with a positive width/height ratio to work the render width out from the short
        // screen edge; 0 or less selects the full-length rule.
        return DEFAULT_RENDER_SCALE;
    }

    /**
     * 获取游戏渲染宽度
     * @param aspectRatio 宽高比 width/height，小于等于0时按屏幕长边减去两侧刘海宽度计算
     * @return 根据参数aspectRatio，计算出游戏渲染区域的宽度
     */
    private int getRenderWidth(float aspectRatio) {
        // Both branches read the real display metrics, which include system bars, and use the
        // longer or shorter of the two sides so the result does not depend on orientation.
        final WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null ) {
            if (aspectRatio > 0){
                final DisplayMetrics outMetrics = new DisplayMetrics();
                wm.getDefaultDisplay().getRealMetrics(outMetrics);
                final int shortEdge = Math.min(outMetrics.widthPixels, outMetrics.heightPixels);
                // Example: ratio 1.8 on a 2400×1080 display gives (int)(1.8 × 1080) = 1944 px.
                return (int) (aspectRatio * shortEdge);
            } else {
                final DisplayMetrics outMetrics = new DisplayMetrics();
                wm.getDefaultDisplay().getRealMetrics(outMetrics);
                // Example: 2400 px long edge with an 80 px notch gives 2400 - 160 = 2240; both
                // sides are assumed to lose a notch's width.
                return Math.max(outMetrics.widthPixels, outMetrics.heightPixels) - getUnsafeWidth() * 2;
            }
        }
        return 0;
    }

    /**
     * 获取屏幕宽度
     * @return 宽度
     */
    private int getScreenWidth() {
        final WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            final DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getRealMetrics(outMetrics);
            // Uses the long side so that it can be compared with getRenderWidth in landscape and
            // portrait alike.
            return Math.max(outMetrics.widthPixels, outMetrics.heightPixels);
        }
        return 0;
    }

    /**
     * @return 刘海区域宽度，context 不是 Activity 时为 0
     */
    private int getUnsafeWidth() {
        return getContext() instanceof Activity ? CompatUtil.getNotchHeight((Activity) getContext()) : 0;
    }

    /**
     * 将 layout_mid 的宽度设置为游戏渲染宽度。
     */
    private void setMidViewWidth(int width) {
        // layout_mid is optional; layouts without it keep their own sizes. Must run after
        // inflation, since root is read directly.
        View view = root.findViewById(R.id.layout_mid);
        if (view != null) {
            // 修改宽度值
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = width;
            view.setLayoutParams(params);
        }
    }

    /**
     * Depth-first walk that registers this object on each control element. A view can implement
     * several listener interfaces and is registered for each one. Views of the five specific
     * element classes are not descended into; every other ViewGroup is, even if it matched one of
     * the first four interfaces.
     */
    private void setupElementEventListener(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof GameControllerElement) {
                ((GameControllerElement)child).setEventListener(this);
            }
            if (child instanceof MouseElement) {
                ((MouseElement)child).setEventListener(this);
            }
            if (child instanceof KeyboardElement) {
                ((KeyboardElement)child).setEventListener(this);
            }
            if (child instanceof CustomElement) {
                ((CustomElement)child).setEventListener(this);
            }
            if (child instanceof StartArrow8Element) {
                ((StartArrow8Element)child).setEventListener(this);
            } else if (child instanceof StartLRToggleElement) {
                ((StartLRToggleElement)child).setEventListener(this);
            } else if (child instanceof StartZoomElement) {
                ((StartZoomElement)child).setEventListener(this);
            } else if (child instanceof StartModeSwitchElement) {
                ((StartModeSwitchElement)child).setEventListener(this);
            } else if (child instanceof StartMouseStickElement) {
                ((StartMouseStickElement)child).setEventListener(this);
            } else if (child instanceof ViewGroup) {
                setupElementEventListener((ViewGroup) child);
            }
        }
    }

    /**
     * Only an EditableElement whose direct parent is a StartEditableLayout is switched into edit
     * mode, and its own children are not visited. An editable view under any other parent is
     * treated as an ordinary group and searched further down.
     */
    private void beginEdit(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent instanceof StartEditableLayout
                    && child instanceof EditableElement) {
              ((EditableElement) child).beginEdit();
            } else if (child instanceof ViewGroup) {
                beginEdit((ViewGroup) child);
            }
        }
    }

    /**
     * Reaches every VibrateElement in the tree, whatever its parent, and stops descending at each
     * one it finds.
     */
    private void enableVibrate(ViewGroup parent, boolean enable) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof VibrateElement) {
                ((VibrateElement)child).enableVibrate(enable);
            } else if (child instanceof ViewGroup) {
                enableVibrate((ViewGroup) child, enable);
            }
        }
    }

    /**
     * Follows the same parent rule as beginEdit, so exactly the elements that began editing are
     * ended.
     */
    private void endEdit(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent instanceof StartEditableLayout
                    && child instanceof EditableElement) {
                ((EditableElement) child).endEdit();
            } else if (child instanceof ViewGroup) {
                endEdit((ViewGroup) child);
            }
        }
    }

    /**
     * Each qualifying element writes its own XML through the shared serializer, in tree order;
     * applyEdit later matches that XML back to views by the id attribute.
     */
    private void saveEdit(ViewGroup parent, XmlSerializer serializer) throws IOException {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent instanceof StartEditableLayout
                    && child instanceof EditableElement) {
                ((EditableElement)child).saveEdit(serializer);
            } else if (child instanceof ViewGroup) {
                saveEdit((ViewGroup) child, serializer);
            }
        }
    }

    /**
     * Delivers onLayoutShow or onLayoutHide to every LayoutChangeAware view and does not look
     * inside those views.
     */
    private void notifyLayoutChange(ViewGroup parent, boolean show) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof LayoutChangeAware) {
                if (show) {
                    ((LayoutChangeAware)child).onLayoutShow();
                } else {
                    ((LayoutChangeAware)child).onLayoutHide();
                }
            } else if (child instanceof ViewGroup) {
                this.notifyLayoutChange((ViewGroup)child, show);
            }
        }
    }

    /**
     * Depth-first and stops at the first true result, so later elements are not asked once one
     * reports a change.
     */
    private boolean hasModified(ViewGroup parent) {
        boolean result = false;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent instanceof StartEditableLayout
                    && child instanceof EditableElement) {
                result = ((EditableElement)child).hasModified();
            } else if (child instanceof ViewGroup) {
                result = hasModified((ViewGroup) child);
            }
            if (result) {
                break;
            }
        }
        return result;
    }

    /**
     * Turns an id name taken from saved XML into a resource id. Null or blank names give
     * View.NO_ID; otherwise it tries the library's R.id field by reflection, then the app
     * package's resources, and returns 0 if neither knows the name.
     */
    private int getId(String viewIdName) {
        if (viewIdName == null) {
            return View.NO_ID;
        }

        viewIdName = viewIdName.trim();
        if (viewIdName.isEmpty()) {
            return View.NO_ID;
        }

        int id = 0;
        try {
            Class<R.id> view = R.id.class;
            Field field = view.getField(viewIdName);
            id = field.getInt(null);
        } catch (Exception ignored) {
        }
        // Reflection fails for ids declared only in the app's own resources, so the package lookup
        // covers them.
        if (id == 0) {
            id = getContext().getResources().getIdentifier(viewIdName, "id", getContext().getPackageName());
        }
        return id;
    }

    /**
     * You can get the game view from here, or do any other initial work.
     */
    public abstract void onInit(Context context);

    /**
     * You must initial the layoutIdMap here.
     * @return sceneId to layoutId map.
     */
    public abstract SparseIntArray onInitLayoutIdMap(Context context, final int screenType);

    /**
     * Called by changeLayout with the previous and the new layout id after the field is already
     * updated.
     */
    public abstract void onChangeLayout(int oldLayoutId, int newLayoutId);

    public abstract void onUpdateExtra(String extra);

    /**
     * Hook called by changeMouseMode after mouseMode is stored; empty by default.
     */
    public void onChangeMouseMode(int mode) {

    }
    public void onChannelMessage(String message) {

    }

    /**
     * Set the hotkey map for Physical keyboard hotkey.
     *
     * @param gameId  gameId
     * @param hotkeys hotkey map
     */
    public static void setHotkeyMap(String gameId, SparseIntArray hotkeys) {
        // Registered per game; the current instance reads the table for its own gameId on every
        // hotkey press, so a map set after loadScene still takes effect.
        hotkeyMap.put(gameId, hotkeys);
    }

    @Override
    public void setEditActionListener(EditActionListener listener) {
        editActionListener = listener;
    }

    @Override
    public void setManualSceneNotifyListener(ManualSceneNotifyListener listener) {
        manualSceneNotifyListener = listener;
    }

    @Override
    public boolean saveEdit(FileOutputStream outputStream) {
        try {
            XmlSerializer serializer = Xml.newSerializer();
            // The stream is not closed here; the caller owns it. endDocument flushes the buffered
            // output.
            serializer.setOutput(outputStream, "UTF-8");
            serializer.startDocument("UTF-8", true);
            // Walks from this layout, which is the same view as root after loading.
            saveEdit(this, serializer);
            serializer.endDocument();
            return true;
        } catch (IOException e) {
            StartLog.e(TAG, "Error when saveEdit: " + e.getMessage(), e);
            return false;
        }
    }

    @Override
    public boolean applyEdit(FileInputStream inputStream) {
        try {
            XmlPullParser pullParser = Xml.newPullParser();
            pullParser.setInput(inputStream, "UTF-8");
            // Reads the saved XML and hands each start tag at depth 1 to the view whose id it
            // names, if that view is an EditableElement directly inside a StartEditableLayout.
            int type = pullParser.getEventType();
            while (type != XmlPullParser.END_DOCUMENT) {
                switch (type) {
                    case XmlPullParser.START_TAG:
                        // only handle top-level elements
                        if (pullParser.getDepth() <= 1) {
                            String idName = pullParser.getAttributeValue(null, "id");
                            int viewId = getId(idName);
                            View view = findViewById(viewId);
                            if (view != null) {
                                if (view.getParent() instanceof StartEditableLayout) {
                                    if (view instanceof EditableElement) {
                                        ((EditableElement) view).applyEdit(pullParser);
                                        // update type
                                        type = pullParser.getEventType();
                                        // skip pullParser.next()
                                        continue;
                                    }
                                }
                            } else {
                                // A missing id is logged and parsing goes on, so stale entries for
                                // another scene do not stop the rest from loading.
                                StartLog.w(TAG, "Error when applyEdit: " + idName + " not found in scene " + sceneId);
                            }
                        }
                        break;
                    default:
                        break;
                }
                type = pullParser.next();
            }
            // Returns true even when some ids were not found; only I/O or XML syntax errors return
            // false.
            return true;
        } catch (IOException | XmlPullParserException e) {
            StartLog.e(TAG, "Error when applyEdit: " + e.getMessage(), e);
            return false;
        }
    }

    /**
     * Public entry that does nothing before a scene is loaded, unlike loadScene's call, which runs
     * right after inflation.
     */
    public void beginEdit() {
        if (root != null) {
            beginEdit((ViewGroup) root);
        }
    }

    @Override
    public void enableVibrate(boolean enable) {
        if (root != null) {
            enableVibrate((ViewGroup) root, enable);
        }
    }

    @Override
    public void endEdit() {
        if (root != null) {
            endEdit((ViewGroup) root);
        }
    }

    @Override
    public int getSceneId() {
        return sceneId;
    }

    @Override
    public void showLayout() {
        // Requires a loaded scene: root is cast and walked without a null check.
        notifyLayoutChange((ViewGroup) root, true);
    }

    @Override
    public void hideLayout() {
        notifyLayoutChange((ViewGroup) root, false);
    }

    @Override
    public void setModified(boolean modified) {
        this.modified = modified;
    }

    @Override
    public boolean hasModified() {
        // False with no loaded scene, even if setModified(true) was called.
        return root != null && (hasModified((ViewGroup) root) || modified);
    }

    @Override
    public void changeLayout(int dstLayout) {
        // Old value is kept so the subclass hook can see both layouts.
        int srcLayout = layoutId;
        layoutId = dstLayout;
        onChangeLayout(srcLayout, dstLayout);
    }

    @Override
    public void changeMouseMode(int newMode) {
        mouseMode = newMode;
        onChangeMouseMode(newMode);
    }

    @Override
    public void updateExtra(String extra) {
        extraData = extra;
        onUpdateExtra(extra);
    }
    @Override
    public void updateChannelMessage(String message) {
        this.message = message;
        onChannelMessage(message);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // ZennoRio common: always hide keyboard when touch down screen
        if (gameView != null && gameView.isKeyboardShowing() && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            gameView.hideKeyboard();
        }

        if (secondPointEnabled) {
            // Only the second pointer (index 1) is tracked; the first finger keeps going to the
            // child views as usual.
            if (ev.getPointerCount() >= 2) {// 至少有两个触点
                // 第二个触点的坐标
                int pointerIndex = 1;
                int x = (int) ev.getX(pointerIndex);
                int y = (int) ev.getY(pointerIndex);
                View view = root.findViewById(R.id.layout_mid);
                // 第二个触点在 layout_mid 的子视图中按下
                if ((view == null || ViewUtil.isTouchAnyChildIn((ViewGroup) view, x, y))
                        && ev.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
                    isSecondPointHeld = true;
                }

                if (ev.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
                    // 处理第二触点离开屏幕的逻辑
                    isSecondPointHeld = false;
                }

                // No mouse output while editing, so dragging elements with two fingers does not
                // click the game.
                if (gameView != null && !editing && ViewUtil.isTouchIn(gameView, x, y)) {
                    // 获取 FrameLayout 的位置
                    int[] frameLayoutLocation = new int[2];
                    gameView.getLocationOnScreen(frameLayoutLocation);

                    // 计算触摸点相对于 FrameLayout 的坐标
                    int frameLayoutX = x - frameLayoutLocation[0];
                    int frameLayoutY = y - frameLayoutLocation[1];

                    // Right-click hold wins over scroll hold when both flags are set.
                    if (isRightClickButtonHeld) {
                        // 右键被按住时，第二触点模拟右键
                        performRightClick(ev, frameLayoutX, frameLayoutY);
                    } else if (isScrollButtonHeld) {
                        performScroll(ev, frameLayoutX, frameLayoutY);
                    } else {
                        // A plain click needs layout_mid, and the second finger must be neither
                        // held over a control nor now on one, so pressing buttons with two fingers
                        // does not also click the game.
                        if (view != null && !isSecondPointHeld && !ViewUtil.isTouchAnyChildIn((ViewGroup) view, x, y)){
                            performClick(ev, frameLayoutX, frameLayoutY);
                        }
                    }
                }
            }
        }

        // Always returns the superclass result, so this method watches the second finger without
        // taking touches away from child views.
        return super.onInterceptTouchEvent(ev);
    }

    public void performClick(MotionEvent ev, int x, int y) {
        // The button to press comes from the game view's own touch-click setting, which
        // onLRToggleChanged switches between left and right.
        int cloudClickMouseKeyCode = gameView.getTouchClickMouseKeyCode();
        switch (ev.getActionMasked()) {
            // ACTION_DOWN and ACTION_UP belong to the first finger; only the second finger's down,
            // up and moves are sent.
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (gameView != null) {
                    handleTouch(cloudClickMouseKeyCode, x, y, true);
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (gameView != null) {
                    handleTouch(cloudClickMouseKeyCode, x, y, false);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // 处理移动事件
                if (gameView != null) {
                    // Moves the mouse straight away, without the offset sequence handleTouch uses.
                    gameView.sendStartMouseMove(x, y);
                }
                break;
        }
    }

    /**
     * Same flow as performClick but always presses button code 2, whatever the touch-click setting
     * is.
     */
    public void performRightClick(MotionEvent ev, int frameLayoutX, int frameLayoutY) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (gameView != null) {
                    // 2 为鼠标右键
                    handleTouch(2, frameLayoutX, frameLayoutY, true);
                }
                break;
            case MotionEvent.ACTION_UP:

                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (gameView != null) {
                    handleTouch(2, frameLayoutX, frameLayoutY, false);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // 处理移动事件
                if (gameView != null) {
                    gameView.sendStartMouseMove(frameLayoutX, frameLayoutY);
                }
                break;
        }

    }

    /**
     * Turns vertical second-finger movement into wheel steps while the scroll key is held; down
     * and up of that finger send no button.
     */
    public void performScroll(MotionEvent ev, int frameLayoutX, int frameLayoutY) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                // 处理滚轮按下事件
                lastScrollY = frameLayoutY; // 记录下上次滚动的位置
                // 处理发送鼠标移动坐标的事件

                if (gameView != null) {
                    gameView.sendStartMouseMove(frameLayoutX, frameLayoutY);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // 处理滚轮滑动事件
                int deltaY = frameLayoutY - lastScrollY; // 计算滑动的偏移量
                // 偏移超过10像素时发送滚轮滚动事件
                if (deltaY > 10) {
                    // A finger moving down the screen (growing y) sends a positive offset; each
                    // event sends at most one step however far the finger went.
                    onVirtualMouseWheel(1);
                    lastScrollY = frameLayoutY; // 记录下上次滚动的位置
                } else if (deltaY < -10) {
                    onVirtualMouseWheel(-1);
                    lastScrollY = frameLayoutY; // 记录下上次滚动的位置
                }
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Touches that reach this layout itself fell outside every element, so the current edit
        // selection is cleared.
        StartLog.d(TAG, "onTouchEvent: " + motionEvent);
        if (editActionListener != null) {
            editActionListener.onSelectView(null);
        }
        return super.onTouchEvent(motionEvent);
    }

    @Override
    public void onMouseMoveDelta(View view, int dx, int dy) {
        StartLog.d(TAG, "onMouseMoveDelta(" + view + ") dx:" + dx + " dy:" + dy);
        // Relative moves go to the game view as pixel deltas.
        onVirtualMouseMoveDelta(dx, dy);
    }

    @Override
    public void onMouseMove(View view, float x, float y) {
        StartLog.d(TAG, "onMouseMove(" + view + ") nx:" + x + " nx:" + y);
        // Negative coordinates are dropped; elements may report them when they have no position.
        if ( x >= 0 && y >= 0) {
            onVirtualMouseMove(x, y);
        }
    }

    @Override
    public void onMouseKey(View view, int keyCode, float x, float y, boolean isDown) {
        StartLog.d(TAG, "onMouseKey key(" + view + "):" + keyCode + " nx:" + x + " ny:" + y + " isDown:" + isDown);
        if (x >= 0 && y >= 0) {
            // Normalized 0..1 coordinates are scaled to the render view's size; e.g. x 0.5 on a
            // 1920 px wide render gives 960. If no render view exists nothing is sent.
            View zennoRioRender = gameView != null ? gameView.getRender() : null;
            if (zennoRioRender != null) {
                onVirtualMouseKey(keyCode, (int)(zennoRioRender.getWidth() * x), (int)(zennoRioRender.getHeight() * y), isDown);
            }
        } else {
            // (-1, -1) tells handleTouch to press the key without moving the mouse first.
            onVirtualMouseKey(keyCode, -1, -1, isDown);
        }
    }

    @Override
    public void onMouseWheel(View view, float value) {
        StartLog.d(TAG, "onMouseWheel(" + view + ") scroll:" + value);
        onVirtualMouseWheel(value);
    }

    @Override
    public void onGameControllerAxis(View view, int axis, float x, float y) {
        StartLog.d(TAG, "onGameControllerAxis(" + view + "): " + axis + " x:" + x + " y:" + y);
        onVirtualGamepadAxis(axis, x, y);
    }

    @Override
    public void onGameControllerButton(View view, int buttonKey, boolean isDown) {
        StartLog.d(TAG, "onGameControllerButton(" + view + "): " + buttonKey + " isDown:" + isDown);

        // 18、19 按扳机键的模拟值发送
        if (buttonKey == 18 || buttonKey == 19) {
            // These two codes go out as analog trigger values: 1.0 while held, 0.0 on release.
            float rate = isDown ? 1.f : 0.f;
            onVirtualGamepadTrigger(buttonKey, rate);
        } else {
            onVirtualGamepadButton(buttonKey, isDown);
        }
    }

    @Override
    public void onKeyboardKey(View view, int keyCode, int modifiers, boolean isDown) {
        StartLog.d(TAG, "onKeyboardKey(" + view + "): " + keyCode + " meta: " + modifiers + " isDown:" + isDown);
        onVirtualKeyboardKey(keyCode, modifiers, isDown);
    }

    @Override
    public void onKeyboardHotkeyIndex(View view, int index, boolean isDown) {
        StartLog.d(TAG, "onKeyboardHotkeyIndex(" + view + "): " + index + " isDown:" + isDown);
        onVirtualHotkeyIndex(index, isDown);
    }

    @Override
    public void onCustomKey(View view, int customKey, boolean isDown) {
        StartLog.d(TAG, "onCustomKey(" + view + "): " + customKey + " isDown:" + isDown);
        // Passes the element's view id so subclasses overriding onVirtualCustomKey can tell
        // elements apart.
        onVirtualCustomKey(view.getId(), customKey, isDown);
    }

    @Override
    public void onDown(@NonNull View view) {
    }

    @Override
    public void onResize(@NonNull View view) {
        // The following callbacks forward edit gestures: resize, drag start, drag end and release,
        // which selects the view. Each is skipped when no listener is set.
        if (editActionListener != null) {
            editActionListener.onResizeView(view);
        }
    }

    @Override
    public void onMoving(@NonNull View view) {
    }

    @Override
    public void onMove(@NonNull View view) {
        if (editActionListener != null) {
            editActionListener.onStartDragView(view);
        }
    }

    @Override
    public void onMoved(@NonNull View view) {
        if (editActionListener != null) {
            editActionListener.onStopDragView(view);
        }
    }

    @Override
    public void onUp(@NonNull View view) {
        if (editActionListener != null) {
            editActionListener.onSelectView(view);
        }
    }

    @Override
    public void onLRToggleChanged(StartLRToggleElement toggle, boolean newState, boolean fromUser) {
        StartLog.d(TAG, "onLRToggleChanged selected:" + newState + " fromUser:" + fromUser);
        if (gameView != null) {
            // A selected toggle means touches click as the right button; tips show only for user
            // taps, not for state set by code.
            gameView.setTouchAsLeftClick(!newState);

            if (fromUser) {
                if (newState) {
                    showTipShort(R.string.start_cloud_game_touch_as_right_click, true);
                } else {
                    showTipShort(R.string.start_cloud_game_touch_as_left_click, true);
                }
            }
        }
    }

    @Override
    public void onZoom(StartZoomElement zoom, boolean newZoomState, boolean fromUser) {
        StartLog.d(TAG, "onZoom: " + newZoomState + " fromUser:" + fromUser);
        if (gameView != null) {
            if (newZoomState) {
                // Zoom is switched on before zoomView is called, and on the way out the view is
                // restored before zoom is switched off; onVirtualCustomKey uses the same order.
                gameView.enableZoom(true, 1);
                gameView.zoomView(-1, -1, 2);
                // Lets elements that implement GameViewStatusAware change their state while the
                // game view is zoomed.
                notifyGameViewZoom((ViewGroup) root, true);
                showTip(R.string.start_cloud_game_zoom_move_tip);
            } else {
                gameView.restoreView();
                gameView.enableZoom(false);
                notifyGameViewZoom((ViewGroup) root, false);

            }
        }
    }

    @Override
    public void onModeSwitch(StartModeSwitchElement modeSwitch, boolean newZoomState, boolean fromUser) {
        // Only logged; a mode switch has no effect of its own here.
        StartLog.d(TAG, "onModeSwitch: " + newZoomState + " fromUser:" + fromUser);
    }

    @Override
    public void onModeSwitchAbort(StartModeSwitchElement modeSwitch) {
        StartLog.d(TAG, "onModeSwitchAbort");
        showTip(R.string.start_cloud_game_zoom_move_change_warning_tip);
    }

    @Override
    public void onZoomAbort(StartZoomElement zoom) {
        StartLog.d(TAG, "onZoomAbort");
        showTip(R.string.start_cloud_game_mouse_mode_zoom_warning_tip);
    }

    @Override
    public void onArrow8Key(StartArrow8Element arrow8, int stickKey, boolean newDownState) {
        StartLog.d(TAG, "onArrow8Key: " + stickKey + " isDown:" + newDownState);
        // Arrow keys go out as plain keyboard keys with no modifiers.
        onVirtualKeyboardKey(stickKey, 0, newDownState);

    }

    @Override
    public void onArrow8Staged(StartArrow8Element arrow8, boolean newStageState) {

    }

    @Override
    public void onArrow8HotkeyIndex(StartArrow8Element arrow8, int hotkeyIndex, boolean down) {
        StartLog.d(TAG, "onArrow8HotkeyIndex: " + hotkeyIndex + " isDown:" + down);
        // Goes through the same per-game hotkey table as keyboard hotkeys.
        onVirtualHotkeyIndex(hotkeyIndex, down);
    }

    @Override
    public void onMouseStickMove(StartMouseStickElement stick, float x, float y) {
        StartLog.d(TAG, "onMouseStickMove: " + x + "," + y);
        if (gameView != null) {
            View zennoRioRender = gameView.getRender();
            if (zennoRioRender != null) {
                int centerX = zennoRioRender.getWidth() / 2;
                int centerY = zennoRioRender.getHeight() / 2;


                int height = zennoRioRender.getHeight();

                // Both axes scale by half the render height, so equal deflection moves the same
                // number of pixels either way. Example: 1920×1080 render, stick (0.5, -0.5):
                // center (960, 540), half height 540, target (1230, 270).
                int halfHeight = height / 2;
                float scaledHeight = halfHeight;

                gameView.sendStartMouseMove((int) (centerX + x * scaledHeight), (int) (centerY + y * scaledHeight));
            }
        }
    }

    @Override
    public void onMouseStickDown(StartMouseStickElement stick, int key) {
        StartLog.d(TAG, "onMouseStickDown: " + key);
        if (gameView != null) {
            View zennoRioRender = gameView.getRender();
            if (zennoRioRender != null) {
                int centerX = zennoRioRender.getWidth() / 2;
                int centerY = zennoRioRender.getHeight() / 2;
                // The press lands on the render view's center, the same point a zero stick
                // deflection maps to.
                gameView.sendStartMouseKey(key, true, centerX, centerY);
            }
        }
    }

    @Override
    public void onMouseStickUp(StartMouseStickElement stick, int key) {
        StartLog.d(TAG, "onMouseStickUp: " + key);
        if (gameView != null) {
            // The release carries (-1, -1), so it is sent without a position.
            gameView.sendStartMouseKey(key, false, -1, -1);
        }
    }

    public void onVirtualCustomKey(int viewId, int customKey, boolean isDown) {
        // Maps custom element keys to actions: 13 and 12 hold axis 16 at +1 and -1 while pressed
        // and return it to 0 on release, 3 and 0 set the scroll and right-click hold flags read by
        // onInterceptTouchEvent, 1 zooms while held. Other values are ignored.
        switch (customKey) {
            case 13:
                onVirtualGamepadAxis(16, isDown?1.0f:0, 0);
                break;
            case 12:
                onVirtualGamepadAxis(16, isDown?-1.0f:0, 0);
                break;
            case 3:
                isScrollButtonHeld = isDown; // 标志滚轮按键被按下或松开
                if (isDown) {
                    showTip(R.string.start_cloud_game_scroll_tip);
                }
                break;
            case 1:
                if (gameView != null) {
                    if (isDown) {
                        // Zoom lasts only while the key is held; release restores the view. Unlike
                        // onZoom, elements are not told about the change.
                        gameView.enableZoom(true, 1);
                        gameView.zoomView(-1, -1, 2);
                        showTip(R.string.start_cloud_game_zoom_move_tip);
                    } else {
                        gameView.restoreView();
                        gameView.enableZoom(false);
                    }
                }
                break;
            case 0: // 右键
                isRightClickButtonHeld = isDown; // 标志右键被按下或松开
                if (isDown) {
                    // 在按住右键时显示提示
                    showTip(R.string.start_cloud_game_right_click_tip);
                }
                break;
            default:
                break;
        }
    }

    public void onVirtualKeyboardKey(int keyCode, int modifiers, boolean isDown) {
        StartSdkProxy.sendStartKeyboardKey(keyCode, modifiers, isDown);
    }

    public void onVirtualHotkeyIndex(int hotkeyIndex, boolean isDown) {
        // Silent when no table is registered for this game; a registered table without the index
        // gives -1 and shows a toast instead.
        final SparseIntArray hotkeys = getCurrentHotkeyMap();
        if (hotkeys != null) {
            final int keyCode = hotkeys.get(hotkeyIndex, -1);
            // Only codes above 1 are sent; -1 (missing) and 0 or 1 lead to the not-found toast.
            if (keyCode > 1) {
                StartSdkProxy.sendStartKeyboardKeyEvent(keyCode, 0, isDown, 0);

            } else {
                Toast.makeText(getContext(), R.string.start_cloud_game_hotkey_not_found, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public SparseIntArray getCurrentHotkeyMap() {
        // Null when no map was registered for this gameId, which onVirtualHotkeyIndex treats as
        // nothing to do.
        return hotkeyMap.get(gameId);
    }

    public void onVirtualMouseKey(int keyCode, int x, int y, boolean isDown) {
        // The null check here is what keeps handleTouch, which uses gameView without checking,
        // from failing.
        if (gameView != null) {
            handleTouch(keyCode, x, y, isDown);
        }
    }

    public boolean loadScene(String gameId, int sceneId) {
        // Loads the scene outside edit mode.
        return loadScene(gameId, sceneId, false);
    }

    public void onVirtualMouseWheel(float offset) {
        StartSdkProxy.sendWheelEvent(offset);
    }

    public void onVirtualGamepadAxis(int axis, float x, float y) {
        // All virtual gamepad output uses one fixed pad name, so every element acts as the same
        // controller.
        StartSdkProxy.sendStartGamepadAxis("START_VIRTUAL_GAME_PAD", axis, x, y);
    }

    public void onVirtualGamepadButton(int buttonKey, boolean isDown) {
        StartSdkProxy.sendStartGamepadButton("START_VIRTUAL_GAME_PAD", buttonKey, isDown);
    }

    public void onVirtualGamepadTrigger(int buttonKey, float value) {
        StartSdkProxy.sendStartGamepadTriggerButton("START_VIRTUAL_GAME_PAD", buttonKey, value);
    }

    public void onVirtualMouseMoveDelta(int dx, int dy) {
        // The field is read once into a local, so one value is checked and used.
        BaseStartGameView gameView = this.gameView;
        if (gameView != null) {
            gameView.sendStartMouseMoveDelta(dx, dy);
        }
    }

    public void onVirtualMouseMove(float nx, float ny) {
        BaseStartGameView gameView = this.gameView;
        if (gameView != null) {
            gameView.sendStartMouseMoveNormalized(nx, ny);
        }
    }

    @Override
    public void onManualSceneNotify(int type, int code, String content) {
        // Copied into a local so a listener replaced between the check and the call is not used
        // half-way.
        ManualSceneNotifyListener listener = manualSceneNotifyListener;
        if (listener != null) {
            listener.onManualSceneNotify(type, code, content);
        }
    }

    public void generateKeyClick(final int key, final int modifiers) {
       // Press now and post the release 32 ms later on this view's message queue, so the call
       // returns right away.
       onVirtualKeyboardKey(key, modifiers, true);

       postDelayed(() -> onVirtualKeyboardKey(key, modifiers, false), 32);
    }

    public void generateMultiKeyClick(final int key1, final int key2, final int modifiers) {
        onVirtualKeyboardKey(key1, modifiers, true);
        // Timeline: key1 down at 0 ms, key2 down at 32 ms and up at 64 ms, key1 up at 96 ms, so
        // key2 is struck while key1 and its modifiers are held.
        postDelayed(() -> generateKeyClick(key2, 0), 32);
        postDelayed(() -> onVirtualKeyboardKey(key1, modifiers, false), 96);
    }

    public void generateMove(int targetX, int targetY) {
       // Hides the cursor by default.
       generateMove(targetX, targetY, true);
    }

    public void generateMove(int targetX, int targetY, boolean hide) {
        BaseStartGameView gameView = this.gameView;
        // Does nothing unless the game view has click-move enabled.
        if (gameView != null && gameView.isClickMoveEnabled()) {
            View zennoRioRender = gameView.getRender();
            if (zennoRioRender != null) {
                // 先移动到目标附近，再移动到目标位置
                gameView.sendStartMouseMove((int) (targetX - 1.f / zennoRioRender.getScaleX()),
                        (int) (targetY - 1.f / zennoRioRender.getScaleY()), hide);
                delay(16);
                gameView.sendStartMouseMove(targetX, targetY, hide);
                delay(16);
            }
        }
    }

    public void generateMove(float nx, float ny) {
       generateMove(nx, ny, true);
    }

    public void generateMove(float nx, float ny, boolean hide) {
        BaseStartGameView gameView = this.gameView;
        if (gameView != null && gameView.isClickMoveEnabled()) {
            View zennoRioRender = gameView.getRender();
            if (zennoRioRender != null) {
                // 先移动到目标附近，再移动到目标位置
                gameView.sendStartMouseMoveNormalized(nx - 1.f / zennoRioRender.getWidth(),
                        ny - 1.f / zennoRioRender.getHeight(), hide);
                delay(16);
                gameView.sendStartMouseMoveNormalized(nx, ny, hide);
                delay(16);
            }
        }
    }

    public void delay(long milli) {
        try {
            // Sleeps the calling thread; an interruption ends the wait early without an error.
            Thread.sleep(milli);
        } catch (InterruptedException e) {
            // nothing to do here
        }
    }

    /**
     * Sends a mouse key at (x, y). Key code 0 is ignored. The key is sent directly without moving
     * the mouse when click-move is off, mouse moving is disabled, or the point is (-1, -1).
     * Otherwise a press moves the mouse, waits 16 ms and then presses. Requires gameView to be
     * non-null for any other code.
     */
    public void handleTouch(int finalKeyCode, int x, int y, boolean isDown) {
        if (finalKeyCode == 0) {
            return ;
        } else if (!isNeedMouseMove || !gameView.isClickMoveEnabled() || (x == -1 && y == -1)) {
            gameView.sendStartMouseKey(finalKeyCode, isDown, x, y);
            return ;
        }
        if (isDown) {
            // A press that arrives while an earlier one is still pending is dropped, so one
            // delayed press is in flight at a time.
            if (isClickMoving) {
                return ;
            }

            // Moves one pixel past the target first, then back in the runnable below, so the game
            // sees a real move onto the point before the press.
            gameView.sendStartMouseMove(x + 1, y + 1);
            isClickMoving = true;
            gameView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 先偏移一个像素再移回目标位置后按下
                    gameView.sendStartMouseMove(x, y);
                    isClickMoving = false;
                    gameView.sendStartMouseKey(finalKeyCode, true, x, y);
                    // A release that came during the 16 ms wait is sent right after the press, so
                    // the button is never left held down.
                    if (needClickUp) {
                        needClickUp = false;
                        gameView.sendStartMouseKey(finalKeyCode, false, x, y);
                    }
                }
            }, 16);

        } else {
            // Releasing before the delayed press has happened would arrive out of order, so it is
            // deferred to the runnable.
            if (isClickMoving) {
                needClickUp = true;
            } else {
                gameView.sendStartMouseKey(finalKeyCode, false, x, y);
                needClickUp = false;
            }
        }
    }

    /**
     * Tells every GameViewStatusAware view about a zoom change and does not look inside those
     * views.
     */
    private void notifyGameViewZoom(ViewGroup parent, boolean zoom) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof GameViewStatusAware) {
                ((GameViewStatusAware)child).onGameViewZoom(zoom);
            } else if (child instanceof ViewGroup) {
                notifyGameViewZoom((ViewGroup) child, zoom);
            }
        }
    }

    /**
     * Depth-first search of the window's view tree that returns the first BaseStartGameView it
     * finds, or null.
     */
    private FrameLayout findGameView(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof BaseStartGameView) {
                return (BaseStartGameView) child;
            } else if (child instanceof ViewGroup) {
                FrameLayout found = findGameView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void showTip(int resId) {
        // The long widget is used; tips are dropped before the first successful loadScene creates
        // it.
        if (notifyView != null) {
            notifyView.showNotifyText(getContext().getString(resId));
        }
    }
    /**
     * Short-duration counterpart of showTip(int); it also uses whatever position the widget was
     * last given.
     */
    public void showTipShort(int resId) {
        if (shortNotifyView != null) {
            shortNotifyView.showNotifyText(getContext().getString(resId));
        }
    }

    public void showTip(int resId, boolean isTop) {
        if (notifyView != null) {
            // The new position stays after this call: later showTip(int) calls reuse it until
            // another positioned call changes it. Top is 23 dp down, bottom is 60 dp up, matching
            // the position loadScene set.
            if (isTop) {
                // 创建 LayoutParams 并添加规则
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

                // 以dp为单位设置距离顶部的距离
                layoutParams.topMargin = (int) (getResources().getDisplayMetrics().density * 23);
                notifyView.setLayoutParams(layoutParams);
            } else {
                // 创建 LayoutParams 并添加规则
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                // 以dp为单位设置距离底部的距离
                layoutParams.bottomMargin = (int) (getResources().getDisplayMetrics().density * 60);
                notifyView.setLayoutParams(layoutParams);
            }
            notifyView.showNotifyText(getContext().getString(resId));
        }
    }

    /**
     * Same positioning as showTip(int, boolean), applied to the short widget.
     */
    public void showTipShort(int resId, boolean isTop) {
        if (shortNotifyView != null) {
            if (isTop) {
                // 创建 LayoutParams 并添加规则
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

                // 以dp为单位设置距离顶部的距离
                layoutParams.topMargin = (int) (getResources().getDisplayMetrics().density * 23);
                shortNotifyView.setLayoutParams(layoutParams);
            } else {
                // 创建 LayoutParams 并添加规则
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                // 以dp为单位设置距离底部的距离
                layoutParams.bottomMargin = (int) (getResources().getDisplayMetrics().density * 60);
                shortNotifyView.setLayoutParams(layoutParams);
            }
            shortNotifyView.showNotifyText(getContext().getString(resId));
        }
    }

    public void setNeedMouseMove(boolean needMouseMove) {
        // Turning it off makes handleTouch send keys without the move-then-press sequence.
        isNeedMouseMove = needMouseMove;
    }
}

/*
 * Loads theme-aware drawables through one shared static image manager and combines them into
 * state-list drawables for checkable and pressable controls, plus a background setter that keeps
 * padding. getImageManager(Context) creates the manager lazily, setImageManager replaces it, and
 * every resource or name load delegates to whichever manager is current, so one of them has to run
 * before any load. The resource-id loaders skip id 0, load the rest through loadDrawable, and hand
 * the results to createCheckableDrawable or createSelectorDrawable, which decide how many states
 * to build from which drawables are non-null.
 */
package com.h3d.x51app.framework.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.StateSet;
import android.view.View;

import app.image.ImageManagerImpl;

import com.h3d.x51app.framework.image_cache.IX5ImageManager;

/**
 * 视图绘制处理类,主要包含图片的状态适配,view控件的背景设置.
 */
public class DrawableUtils {

    /**
     * Shared by every static loader here; it stays null until getImageManager(Context) or
     * setImageManager assigns it.
     */
    public static IX5ImageManager imageManager;

    /**
     * Creates the manager on the first call under a class lock with a second null check, so
     * concurrent first calls build one instance; once it exists, the context passed to later calls
     * is ignored.
     */
    public static IX5ImageManager getImageManager(Context context) {
        if (imageManager == null) {
            synchronized (IX5ImageManager.class) {
                if (imageManager == null) {
                    imageManager = new ImageManagerImpl(context);
                }
            }
        }
        return imageManager;
    }

    /**
     * 创建复选框页面的选中与非选中状态的切换
     *
     * @param theme            主题
     * @param uncheckedDrawble 非选中图标的资源
     * @param checkedDrawable  选中图标的资源
     * @return 组合后的图标控件
     */
    public static Drawable createCheckableDrawable(String theme, int uncheckedDrawble, int checkedDrawable) {
        // Resource id 0 is treated as absent and becomes null without asking the manager.
        Drawable unchecked = null;
        if (uncheckedDrawble != 0) {
            unchecked = loadDrawable(theme, uncheckedDrawble);
        }
        Drawable checked = null;
        if (checkedDrawable != 0) {
            checked = loadDrawable(theme, checkedDrawable);
        }

        // With no unchecked drawable the result is null even if a checked one loaded; with only an
        // unchecked one, that single drawable is returned with no state switching.
        if (unchecked != null) {
            if (checked != null) {
                StateListDrawable state = new StateListDrawable();
                // The checked entry and the negated checked entry are disjoint, so each checked
                // state matches exactly one of them.
                state.addState(new int[]{android.R.attr.state_checked}, checked);
                state.addState(new int[]{-android.R.attr.state_checked}, unchecked);
                return state;
            } else {
                return unchecked;
            }
        } else {
            return null;
        }
    }

    /**
     * 创建复合图标,组合成按钮的选中,激活,focus等状态的展示
     *
     * @param normal          不进行任何操作时的图标状态
     * @param clicked         按钮按下或获得焦点时的图标状态
     * @param regularDrawable 其他状态(如不可用时)的图标,为空时使用normal
     * @return 组合后的图标控件
     */
    public static Drawable createSelectorDrawable(Drawable normal, Drawable clicked, Drawable regularDrawable) {
        // A missing normal drawable yields null, and a missing clicked drawable returns normal
        // unchanged, so a StateListDrawable is built only when both exist.
        if (normal != null) {
            if (clicked != null) {
                StateListDrawable state = new StateListDrawable();
                // StateListDrawable uses the first entry whose states all match, so order matters:
                // pressed or focused while enabled shows clicked, other enabled states show
                // normal, focused while disabled shows clicked, and anything else falls to the
                // wildcard. For example, a disabled, unfocused button shows regularDrawable, or
                // normal when regularDrawable is null.
                state.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, clicked);
                state.addState(new int[]{android.R.attr.state_enabled, android.R.attr.state_focused}, clicked);
                state.addState(new int[]{android.R.attr.state_enabled}, normal);
                state.addState(new int[]{android.R.attr.state_focused}, clicked);
                if (regularDrawable != null) {
                    state.addState(StateSet.WILD_CARD, regularDrawable);
                } else {
                    state.addState(StateSet.WILD_CARD, normal);
                }
                return state;
            } else {
                return normal;
            }
        } else {
            return null;
        }
    }

    /**
     * 加载显示图片
     */
    public static Drawable loadDrawable(String theme, int drawRes) {
        // Plain resource loads pass false for the circle flag.
        return loadDrawableFromCache(theme, drawRes, false);
    }

    /**
     * 加载本地文件图片; null when the file can't be decoded.
     */
    public static Drawable loadDrawable(String theme, String path) {
        // The theme argument is not used; the file is decoded straight from the given path.
        return Drawable.createFromPath(path);
    }

    public static Drawable getDrawable(String theme, int drawRes) {
        return loadDrawable(theme, drawRes);
    }

    public static Drawable loadStateDrawable(String theme, int moRes, int fouRes) {
        return loadSelectorDrawable(theme, moRes, fouRes, 0);
    }

    /**
     * Each id of 0 becomes null, so loadSelectorDrawable(theme, a, 0, 0) returns just the drawable
     * for a, and an id of 0 for normal returns null.
     */
    public static Drawable loadSelectorDrawable(String theme, int normalDrawable, int clickedDrawable, int regularDrawable) {
        Drawable normal = null;
        if (normalDrawable != 0) {
            normal = loadDrawable(theme, normalDrawable);
        }

        Drawable clicked = null;
        if (clickedDrawable != 0) {
            clicked = loadDrawable(theme, clickedDrawable);
        }

        Drawable regular = null;
        if (regularDrawable != 0) {
            regular = loadDrawable(theme, regularDrawable);
        }

        return createSelectorDrawable(normal, clicked, regular);
    }

    /**
     * Dereferences the static manager directly, so it throws a NullPointerException if no manager
     * has been created or set.
     */
    public static Drawable loadDrawableFromCache(String theme, int drawRes, boolean isCircle) {
        return imageManager.loadDrawableWithFlag(theme, drawRes, isCircle);
    }

    public static Drawable loadDrawableFor(String theme, ViewPlacement placement) {
        if (placement == null) {
            return null;
        }
        // The placement's offsetX, offsetY and extra fields are read as the normal, clicked and
        // regular resource ids.
        return loadSelectorDrawable(theme, placement.offsetX, placement.offsetY, placement.extra);
    }

    public static Drawable loadDrawableByName(String theme, String name) {
        return imageManager.loadRemoteImage(theme, name);
    }

    /**
     * 加载固定尺寸的图标
     */
    public static Drawable loadDrawableSized(String theme, int drawRes, int reqSize) {
        return imageManager.loadScaledDrawable(theme, drawRes, reqSize);
    }

    /**
     * Unlike getImageManager(Context), this and getImageManagerOrNull never create a manager and
     * return null until one is set.
     */
    public static IX5ImageManager getCurrentImageManager() {
        return imageManager;
    }

    public static IX5ImageManager getImageManagerOrNull() {
        return imageManager;
    }

    public static Drawable loadDrawableScaled(String theme, int drawRes, int reqWidth, int reqHeight) {
        return imageManager.loadDrawableSized(theme, drawRes, reqWidth, reqHeight);
    }

    /**
     * Reads the four paddings before the background change and writes them back afterwards,
     * because assigning a background drawable can replace the view's padding with the drawable's
     * own.
     */
    public static void setViewBackground(View view, Drawable drawable) {
        // save original paddings
        int pL = view.getPaddingLeft();
        int pT = view.getPaddingTop();
        int pR = view.getPaddingRight();
        int pB = view.getPaddingBottom();

        // set bg
        view.setBackgroundDrawable(drawable);

        // reset paddings
        view.setPadding(pL, pT, pR, pB);
    }

    /**
     * Replaces the shared manager outright, including one built by getImageManager, and all later
     * loads go through the new one.
     */
    public static void setImageManager(IX5ImageManager imageManager) {
        DrawableUtils.imageManager = imageManager;
    }

    /**
     * Forwards the value unchanged to the manager's setMaxMemory.
     */
    public static void clearCache(long time) {
        imageManager.setMaxMemory(time);
    }
}

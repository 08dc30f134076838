/*
 * Works out whether the current activity's window shows a bottom navigation bar, how tall it is in
 * pixels, and whether content reaches under it, and returns all three in a NavigationBarInfo.
 * computeNavigationBarInfo runs on the main thread and gathers several signals: the decor view's
 * children, the platform dimen resource, the root window insets, and real versus usable display
 * height. getNavigationBarInfoSync lets another thread get that result. It posts
 * measureNavigationBarInto to the decor view, which writes into a one-slot array and counts down a
 * latch the caller waits on. Each failure path falls back to (false, 0, false).
 */
package com.h3d.x51gameapp.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 底部导航栏检测工具类
 */
public class AccurateNavigationBarHelper {

        public static final String TAG = "AccurateNavigationBarHelper";

        /**
         * 导航栏信息类
         */
        public static class NavigationBarInfo {
                public boolean hasNavigationBar;  // 是否有导航栏
                public int height;               // 导航栏高度(像素)
                public boolean overlay;          // 是否与内容重叠

                public NavigationBarInfo(boolean hasNavigationBar, int height, boolean overlay) {
                        this.hasNavigationBar = hasNavigationBar;
                        this.height = height;
                        this.overlay = overlay;
                }

                @Override
                public String toString() {
                        return String.format("NavigationBar: %s, Height: %dpx, Overlay: %s",
                                hasNavigationBar ? "存在" : "不存在", height, overlay);
                }
        }

        /**
         * 获取导航栏高度(像素)
         */
        public static int getNavigationBarHeight(Activity activity) {
                // Reads the platform dimen navigation_bar_height. getIdentifier returns 0 when
                // that resource is absent, so a missing resource and any thrown exception both
                // give 0. It does not check whether a bar is currently shown.
                if (activity == null) return 0;
                try {
                        Resources resources = activity.getResources();
                        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                        if (resourceId > 0) {
                                return resources.getDimensionPixelSize(resourceId);
                        }
                } catch (Exception ignored) {
                        LogUtils.e(TAG, "从资源获取导航栏高度失败");
                }
                return 0;
        }

        /**
         * 在调用线程中同步获取底部导航栏信息（阻塞，最长等待300ms），不抛异常。
         */
        public static NavigationBarInfo getNavigationBarInfoSync(Activity activity) {

                // 在UI线程中测量，等待其返回并拿回结果
                final NavigationBarInfo[] holder = new NavigationBarInfo[1];
                // Count of one: only measureNavigationBarInto releases it, from its finally block.
                final CountDownLatch latch = new CountDownLatch(1);
                final View decor = activity.getWindow().getDecorView();
                // The measurement runs later from the UI thread's queue. If this method is itself
                // called on that UI thread, the posted task cannot run until the wait below has
                // ended.
                decor.post(() -> measureNavigationBarInto(holder, activity, latch));

                // 3 * 100 = 300 ms upper bound on the wait.
                int maxWaitTime1 = 3 * 100;
                try {
                        latch.await(maxWaitTime1, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                        // Restores the interrupt flag that await cleared, then falls through to
                        // the default result.
                        Thread.currentThread().interrupt();
                }

                // 等待完成，再次检查结果是否存在
                if (holder[0] == null) {
                        // Reached when the wait timed out or was interrupted before the UI thread
                        // filled the slot.
                        holder[0] = new NavigationBarInfo(false, 0, false);
                }
                return holder[0];
        }


        /**
         * 计算底部导航栏信息并放入ref，完成后释放latch。
         * 主线程调用
         */
        public static void measureNavigationBarInto(NavigationBarInfo[] ref, Activity activity, CountDownLatch latch) {
                // Any exception from the computation is logged and replaced by (false, 0, false).
                // The latch counts down in finally, so the waiting thread is released on every
                // path.
                try {
                        NavigationBarInfo bottomNavBar = AccurateNavigationBarHelper.computeNavigationBarInfo(activity);
                        ref[0] = bottomNavBar;
                } catch (Exception e) {
                        LogUtils.e(TAG, "检测导航栏时出错");
                        ref[0] = new NavigationBarInfo(false, 0, false);
                } finally {
                        latch.countDown();
                }
        }

        /**
         * 计算实际的底部导航栏信息
         * 主线程调用
         */
        public static NavigationBarInfo computeNavigationBarInfo(Activity activity) {

                // The bottom inset alone decides the outcome. A 126 px inset gives (true, 126,
                // overlay check). A 0 inset or null insets leave both branches below at (false, 0,
                // false).
                NavigationBarInfo result = null;

                // 1）通过系统导航栏视图判断
                boolean hasNavBarByView = AccurateNavigationBarHelper.hasNavigationBarView(activity);

                // 2）从资源获取导航栏高度
                int bottomHeight = AccurateNavigationBarHelper.getNavigationBarHeight(activity);

                // 3）根据WindowInsets中导航栏的底部高度判断
                WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(activity.getWindow().getDecorView());
                // ViewCompat.getRootWindowInsets gives null while the decor view is not attached,
                // which leaves the inset height at 0.
                boolean hasNavBarByInsets = false;
                int bottomHeight3 = 0;
                if (insets != null) {
                        // Bottom edge of the navigationBars inset type only; a bar on the left or
                        // right side yields 0 here.
                        bottomHeight3 = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
                        hasNavBarByInsets = bottomHeight3 > 0;
                }

                // 4) 实际尺寸与显示尺寸的高度是否不同
                boolean hasNavBarByDisplay = hasNavigationBarByDisplay(activity);


                // Insets高度大于0时，以其为准
                boolean hasNavBar = false;
                int height = 0;
                if (bottomHeight3 > 0) {
                        hasNavBar = true;
                        height = bottomHeight3;
                        result = new NavigationBarInfo(hasNavBar, height, false);
                }


                // Reached when the inset is 0 or insets were unavailable.
                if (result == null) {
                        // Insets没有高度，而视图或显示尺寸判断有导航栏时，高度取0
                        if (hasNavBarByView || hasNavBarByDisplay) {
                                // A positive view or display signal still resolves to no bar with
                                // height 0.
                                hasNavBar = false;
                                height = 0;
                        }
                        result = new NavigationBarInfo(hasNavBar, height, false);
                }


                // 如果有导航栏，则判断是否悬浮
                if (hasNavBar) {
                        boolean overlay = false;

                        // Evaluated only once the inset showed a bar; otherwise overlay stays
                        // false.
                        overlay = isNavigationBarOverlay(activity, height);
                        result = new NavigationBarInfo(hasNavBar, height, overlay);
                }

                return result;
        }

        /**
         * 判断是否有导航栏
         */
        public static boolean hasNavigationBarByDisplay(Activity activity) {
                // Compares the full height from getRealSize with the usable height from getSize.
                // For example, 2400 - 2280 = 120 gives true. Any nonzero difference counts,
                // including a negative one.
                WindowManager windowManager = activity.getWindowManager();
                Display d = windowManager.getDefaultDisplay();

                Point realDisplaySize = new Point();
                Point displaySize = new Point();
                d.getSize(displaySize);
                d.getRealSize(realDisplaySize);

                int navHeight = realDisplaySize.y - displaySize.y;
                boolean has = navHeight != 0;
                return has;
        }

        /**
         * 判断导航栏是否悬浮在内容上方
         */
        public static boolean isNavigationBarOverlay(Activity activity, int navigationHeight) {
                // Reports the bar as floating only when the visible display frame and the content
                // view both reach the decor view's bottom. Example: decor height 2400, frame
                // bottom 2400, content top 0 and content height 2400 give 0 + 2400 >= 2400, so
                // true. A frame bottom of 2274 gives false without looking at the content view.
                View decorView = activity.getWindow().getDecorView();
                View contentView = decorView.findViewById(android.R.id.content);
                Rect displayFrame = new Rect();
                decorView.getWindowVisibleDisplayFrame(displayFrame);

                // 方法1.如果显示区域的bottom点，会在手机底部，则为悬浮
                boolean displayReachesBottom = displayFrame.bottom == decorView.getHeight();

                // 方法2.如果contentView高度+top点,和手机底部一致，则为悬浮
                boolean contentReachesBottom = false;
                if (displayReachesBottom == true) {
                        int[] location = new int[2];
                        contentView.getLocationOnScreen(location);

                        int y = location[1];
                        contentReachesBottom = y + contentView.getHeight() >= decorView.getHeight();
                }

                return displayReachesBottom && contentReachesBottom;
        }

        /**
         * 通过判断系统导航栏视图是否存在
         */
        public static boolean hasNavigationBarView(Activity activity) {
                // Scans only the decor view's direct children. It reports a bar only if the first
                // child named navigationBarBackground is visible and has nonzero width and height.
                boolean hasNavBar = false;

                ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
                if (rootView == null) return hasNavBar;
                // 在rootView中遍历找到ID为navigationBarBackground的View
                for (int i = 0; i < rootView.getChildCount(); i++) {
                        View childView = rootView.getChildAt(i);
                        if (childView.getId() != View.NO_ID) {
                                try {
                                        // getResourceEntryName throws for ids that are not
                                        // resource ids; the empty catch skips such children.
                                        String resourceName = activity.getResources().getResourceEntryName(childView.getId());
                                        // 通过id来判断，有此id且可见、有尺寸表示存在虚拟键
                                        if ("navigationBarBackground".equals(resourceName)) {
                                                hasNavBar = childView.getVisibility() == View.VISIBLE &&
                                                        childView.getHeight() > 0 && childView.getWidth() > 0;
                                                // Stops at the first match, so a later child with
                                                // the same name is never checked.
                                                break;
                                        }
                                } catch (Exception ignored) {
                                }

                        }
                }
                return hasNavBar;
        }

}

/*
 * Keeps a navigation path of screen tags: `currentTag` is the screen on show and `backStack` holds
 * the earlier ones, oldest at index 0 and newest at the end. `addFragmentToPath` pushes the
 * current tag before replacing it. `popFragmentFromStack`, `onActivityPopped` and `removeTag` move
 * the newest stacked tag back into `currentTag`. Class-name lists set by the config methods decide
 * which screens refuse back, are dropped from the tail, are kept as roots or are retained. After a
 * screen is entered, the adjust methods trim stale entries, removing matching fragments through a
 * `FragmentManager` or popping activities through `X5ActivityManager`. All state is public and
 * mutable on one shared singleton.
 */
package app.backstack;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.log.Logger2;

import com.h3d.x51app.framework.application.X5ActivityManager;
import com.h3d.x51app.framework.ui.X5BaseFragment;
import com.h3d.x51app.framework.ui.X5Fragment;

import java.util.ArrayList;
import java.util.List;

public class BackStackManager {

    public static final String LOG_TAG = "X5UIBackManager";
    /**
     * Tags may carry a suffix after this separator, which `getBaseTag` strips before lookups in
     * the ignored and no-back lists.
     */
    public static final String TAG_SEPARATOR = "@";

    /**
     * Shared by both factory methods, so whichever runs first creates the object.
     */
    public static BackStackManager instance;
    // ===== 核心状态 =====

    public String currentTag = null;

    /**
     * The tag in `currentTag` is not kept here; it is pushed only when another tag replaces it.
     */
    public ArrayList<String> backStack = new ArrayList<>();
    /**
     * Checked against the base tag of the current screen, so every suffixed instance of a listed
     * class refuses a manual back.
     */
    public ArrayList<String> noBackTags = new ArrayList<>();
    public ArrayList<String> ignoredTags = new ArrayList<>();
    /**
     * Matched by prefix in `isRetainLastFragment`, unlike the exact matching used for `rootTags`.
     */
    public ArrayList<String> retainTags = new ArrayList<>();

    // 根界面配置
    public List<String> rootTags = new ArrayList<>();

    public Class<? extends X5BaseFragment> fragmentClass;

    /**
     * When true, `popFragmentFromStack` honours `noBackTags`; each pop that gets past that check
     * sets it back to true, so `false` exempts one pop only.
     */
    public boolean manuallyBackOut = true;

    // ===== 开关 =====

    public boolean logEnabled = true;

    // ===================================================
    // Singleton
    // ===================================================

    public static BackStackManager getInstance() {

        // Checking again inside the lock keeps two threads from both creating an instance.
        if (instance == null) {
            synchronized (BackStackManager.class) {
                if (instance == null) {
                    instance = new BackStackManager();
                }
            }
        }
        return instance;
    }

    public static BackStackManager getInstanceWithConfig(
            List<Class> rootClasses,
            List<Class> ignoredClasses,
            List<Class> noBackClasses) {

        if (instance == null) {
            synchronized (BackStackManager.class) {
                if (instance == null) {
                    instance = new BackStackManager();
                    // The lists are applied only when this call creates the instance; if
                    // `getInstance` ran first, they are ignored.
                    instance.initConfig(
                            rootClasses,
                            ignoredClasses,
                            noBackClasses);
                }
            }
        }
        return instance;
    }

    // ===================================================
    // 配置
    // ===================================================

    public void initConfig(List<Class> rootClasses, List<Class> ignoredClasses, List<Class> noBackClasses) {
        // Each call appends to the existing lists, so calling it twice adds duplicate names.
        addRootClasses(rootClasses);
        addIgnoredClasses(ignoredClasses);
        addNoBackTags(noBackClasses);
    }

    public void addNoBackTags(List<Class> noBackClasses) {
        addClassNames(noBackTags, noBackClasses);
    }


    public void addIgnoredClasses(List<Class> ignoredClasses) {
        addClassNames(ignoredTags, ignoredClasses);
    }

    public void addRetainClasses(List<Class> ignoredClasses) {
        addClassNames(retainTags, ignoredClasses);
    }

    public void addRootClasses(List<Class> rootClasses) {
        addClassNames(rootTags, rootClasses);
    }

    /**
     * Skips null or empty input and stores fully qualified binary names from `getName`, so nested
     * classes appear as Outer$Inner.
     */
    public final void addClassNames(List<String> tags, List<Class> classes) {
        if (classes != null && classes.size() > 0) {
            for (Class c : classes) {
                tags.add(getClassName(c));
            }
        }
    }

    // ===================================================
    // 基础工具
    // ===================================================

    public boolean isIgnored(String tag) {
        // Strips any suffix first, so "a.B@2" counts as ignored when "a.B" is listed.
        return ignoredTags.contains(getBaseTag(tag));
    }

    public void onActivityPopped(String tag) {
        Logger2.logInfo(LOG_TAG, "onActivityPopped before tag=" + tag + " state=" + describeState());

        // The state is logged before this check, so a null tag still leaves a log entry but
        // changes nothing.
        if (tag == null) return;

        // Popping the shown screen promotes the newest stacked tag; any other tag only loses its
        // first matching entry in the stack.
        if (tag.equals(currentTag)) {
            if (backStack.isEmpty()) {
                currentTag = null;
            } else {
                currentTag = backStack.get(backStack.size() - 1);
                backStack.remove(backStack.size() - 1);
            }
        } else {
            backStack.remove(tag);
        }

        Logger2.logInfo(LOG_TAG, "onActivityPopped after tag=" + tag + " state=" + describeState());
        logState("after onActivityPopped");
    }

    public void removeTag(String tag) {
        if (tag == null) return;
        Logger2.logInfo(LOG_TAG, "删除back之前 tag" + tag);
        for (String t : backStack) {
            Logger2.logInfo(LOG_TAG, "扫描当前tag=" + t);
        }

        // Removes only the first equal entry; if `tag` was also current and the stack is now
        // empty, `currentTag` keeps the removed tag.
        backStack.remove(tag);

        Logger2.logInfo(LOG_TAG, "删除back之后 tag" + tag);
        if (currentTag != null && currentTag.equals(tag)) {
            if(!backStack.isEmpty()){
                String lastTag = backStack.get(backStack.size() - 1);
                currentTag = lastTag;
                backStack.remove(backStack.size() - 1);
                Logger2.logInfo(LOG_TAG, "删除back之后 mCurrentFragmentTag" + currentTag);
            }

        }
    }

    public final boolean isCurrentFragmentBackable() {
        // A null current tag stays null through `getBaseTag` and is reported backable unless null
        // was added to `noBackTags`.
        String baseTag = getBaseTag(currentTag);
        return !noBackTags.contains(baseTag);
    }

    public final String getClassName(Class<? extends X5Fragment> aClass) {
        return aClass.getName();
    }

    // ===================================================
    // 设置标志
    // ===================================================
    public final void resetManuallyBackOut() {
        manuallyBackOut = true;
    }

    public void setManuallyBackOut(boolean flag) {
        manuallyBackOut = flag;
    }

    public final boolean isRetainLastFragment(String curFragmentClassName) {
        // Prefix matching means a retained "a.Room" also matches "a.Room@3", and also
        // "a.RoomList".
        if (retainTags != null && retainTags.size() > 0) {
            boolean flag = startsWithAny(curFragmentClassName, retainTags);
            Logger2.logInfo(LOG_TAG, "(targetFragmentRetainLastFragment) targetFragmentRetainLastFragment:"
                    + curFragmentClassName + "_targetFragmentRetainLastFragment:" + flag);
            return flag;
        } else {
            return false;
        }
    }

    // className是否以列表中任一名称开头
    public final boolean startsWithAny(String className, ArrayList<String> classNames) {
        if (classNames == null || classNames.size() == 0) {
            return false;
        }
        for (String name : classNames) {
            // `className` must be non-null here or `startsWith` throws.
            if (className.startsWith(name)) {
                return true;
            }
        }
        return false;
    }


    public String getBaseTag(String fullTag) {
        if (fullTag != null && fullTag.contains(TAG_SEPARATOR)) {
            // Example: "a.B@7" splits into "a.B" and "7", and "a.B" is returned; a tag without the
            // separator is returned as is.
            return fullTag.split(TAG_SEPARATOR)[0];
        }
        return fullTag;
    }

    // ===================================================
    // ★ 添加到 PATH
    // ===================================================

    public void addFragmentToPath(String tag) {

        Logger2.logInfo(LOG_TAG, "addFragmentToPath " + tag);

        // No duplicate check is made, so adding the same tag twice leaves it both on the stack and
        // current.
        if (currentTag != null) {
            Logger2.logInfo(LOG_TAG, "addFragmentToPath 实际add  " + currentTag);
            backStack.add(currentTag);
        }
        Logger2.logInfo(LOG_TAG, "addFragmentToPath mCurrentFragmentTag=" + tag);

        currentTag = tag;

        logState("after addFragmentToPath");
    }


    // ===================================================
    // ★ Enter 后正确化 Back
    // ===================================================


    /**
     * 当前fragment真实显示
     */
    public boolean adjustBackPathTailToClass(Class<? extends X5Fragment> currentFragment,
                                             FragmentManager fragmentManager,
                                             FragmentTransaction ft) {

        // Exact class names only, so a suffixed tag in the stack will not match here.
        return adjustBackPathTailToFragment(getClassName(currentFragment),
                fragmentManager,
                ft);

    }

    /**
     * 当前fragment真实显示 ，是否该fragment在栈里
     */
    public boolean adjustBackPathTailToFragment(String curFragmentClassName,
                                                FragmentManager fragmentManager,
                                                FragmentTransaction ft) {
        boolean flagContainsFragment = true;
        if (backStack.contains(curFragmentClassName)) {//包含这个fragment，
            Logger2.logInfo(LOG_TAG, "(adjustBackPathTailToFragment), contains!");
            //1、移除当前fragment之后的所有fragment
            int curFragmentIndex = backStack.lastIndexOf(curFragmentClassName);//lastIndex
            int endIndex = backStack.size() - 1;
            // Walking from the end keeps the remaining indices valid. Example: with [A,B,C,D] and
            // target B, D and then C are removed, leaving [A,B].
            for (int i = endIndex; i > curFragmentIndex; i--) {
                String classNameLast = backStack.get(i);
                Logger2.logInfo(LOG_TAG, "(adjustBackPathTailToFragment), remove last:" + classNameLast);
                //从回退栈移除
                backStack.remove(i);
                //从fragment移除
                Fragment fragment = fragmentManager.findFragmentByTag(classNameLast);
                if (fragment != null) {
                    // Only queued on the caller's transaction; nothing is removed until the caller
                    // commits `ft`.
                    ft.remove(fragment);
                } else {
                    // A tag with no fragment behind it is taken to be an activity and popped by
                    // name.
                    X5ActivityManager.INSTANCE.pop(classNameLast);
                }
            }


        } else {
            //1、看是否是root fragment了已经
            X5Fragment fragment = (X5Fragment) fragmentManager.findFragmentByTag(curFragmentClassName);
            // Entering a root screen that is not in the stack drops every non-root entry. Example:
            // roots {R1,R2} and stack [R1,X,R2,Y] leave [R1,R2].
            if (fragment != null && fragment.isRootFragment()) {
                Logger2.logInfo(LOG_TAG, "(adjustBackPathTailToFragment), not contains and is root :" + curFragmentClassName);
                //移除非根fragment
                for (int i = backStack.size() - 1; i >= 0; i--) {
                    String classNameLast = backStack.get(i);
                    X5BaseFragment fragmentReal = (X5BaseFragment) fragmentManager.findFragmentByTag(classNameLast);
                    if (rootTags.contains(classNameLast)) {
                        //不处理
                        Logger2.logInfo(LOG_TAG, "(adjustBackPathTailToFragment), switch root :" + classNameLast);
                    } else {
                        Logger2.logInfo(LOG_TAG, "(adjustBackPathTailToFragment), remove none root :" + classNameLast);
                        backStack.remove(i);
                        if (fragmentReal != null) {
                            ft.remove(fragmentReal);
                        } else {//移除的不是fragment，就是x5activity
                            X5ActivityManager.INSTANCE.pop(classNameLast);
                        }
                    }
                }
            } else {//不在栈中且不是root：直接pop到该界面
                // The stack is left as it is in this branch, and `false` is returned only here.
                X5ActivityManager.INSTANCE.popUntil(curFragmentClassName);
                Logger2.logInfo(LOG_TAG, "(adjustBackPathTailToFragment), not contains and not root :" + curFragmentClassName);
                flagContainsFragment = false;
            }

        }
        return flagContainsFragment;
    }

    /**
     * 调整从fragment回退栈
     */
    public void adjustBackstackAfterEnter(FragmentManager fragmentManager, String curFragmentClassName) {
        Logger2.logInfo(LOG_TAG, "(adjustBackstackAfterEnter) !");
        logState("before enter adjust");
        // The entering class chooses the cleanup: a retained class drops the oldest retained
        // entry, and any other class drops an ignored tail entry.
        if (isRetainLastFragment(curFragmentClassName)) {
            // 移除栈中旧的保留类fragment
            onRoomFragmentEnter(fragmentManager);
        } else {
            removeLastIgnoredFragment(fragmentManager);
        }
        logState("after enter adjust");
    }

    public boolean backstackContainsFragment(Class<? extends X5BaseFragment> fragment) {
        boolean flagQta = false;
        if (backStack != null && backStack.size() != 0) {
            // Exact match only; compare with `isBackStackContainsFragment`, which matches by
            // prefix.
            flagQta = backStack.contains(getClassName(fragment));
        }
        Logger2.logInfo(LOG_TAG, "backstackContainsFragment:flag" + flagQta);
        return flagQta;
    }

    public void clearBackstack() {
        Logger2.logInfo(LOG_TAG, "clearBackstack");
        currentTag = null;
        // A new list is assigned, so a list obtained earlier from `getBackStack` keeps its old
        // contents.
        backStack = new ArrayList<String>();
        backStack.clear();
    }

    public String popFragmentFromStack() {

        Logger2.logInfo(
                LOG_TAG,
                "popFragmentFromStack before state="
                        + describeState()
                        + " manuallyBackOut="
                        + manuallyBackOut);

        // ▶ 如果是用户手动返回，校验是否允许返回
        if (manuallyBackOut && !isCurrentFragmentBackable()) {
            // Returns without resetting `manuallyBackOut` and without touching the stack.
            Logger2.logInfo(LOG_TAG, "popFragmentFromStack: 当前界面不允许返回！" + fragmentClass);
            return null;
        }

        // Done before the empty check, so even a pop that finds nothing consumes a one-time
        // `false`.
        resetManuallyBackOut();

        // ▶ 回退栈为空
        if (backStack.isEmpty()) {

            Logger2.logInfo(LOG_TAG, "popFragmentFromStack empty state=" + describeState());

            return null;
        }

        // ▶ 取最后一个 tag
        String lastTag =
                backStack.get(
                        backStack.size() - 1
                );

        // The old current tag is dropped. Example: current C and stack [A,B] give a return of B,
        // with current B and stack [A].
        currentTag =
                lastTag;

        // ▶ 从回退栈移除
        backStack.remove(
                backStack.size() - 1
        );

        Logger2.logInfo(
                LOG_TAG,
                "popFragmentFromStack after pop last="
                        + lastTag
                        + " state="
                        + describeState());

        return lastTag;
    }

    public final String describeState() {

        return "current="
                + currentTag
                + ", backstack="
                + backStack;
    }

    // ===================================================
    // 调试
    // ===================================================

    public final void logState(String stage) {

        if (!logEnabled) return;

        Logger2.logInfo(LOG_TAG, stage + "[CURRENT]:" + currentTag);

        // Produces text such as "[  -> A -> B ]"; the whole method is skipped when `logEnabled` is
        // false.
        String chain = "[ ";

        for (int i = 0; i < backStack.size(); i++) {

            chain += " -> " + backStack.get(i);
        }

        chain += " ]";

        Logger2.logInfo(LOG_TAG, chain);
    }

    public boolean startsWithClassName(String curFragmentClassName,
                                       Class<? extends X5BaseFragment> checkClass) {

        // Prefix test, so a suffixed tag such as "a.B@1" matches class a.B.
        if (curFragmentClassName.startsWith(checkClass.getName())) {

            return true;
        }
        return false;
    }

    public boolean isCurrentOrInStack(String className) {
        // Exact comparison with no suffix stripping.
        return (currentTag != null && currentTag.equals(className)) || backStack.contains(className);
    }

    // ===================================================
    // Getter
    // ===================================================

    public ArrayList<String> getBackStack() {
        // Returns the live list, so changes made by callers alter the manager's state.
        return backStack;
    }

    public String getCurrentTag() {
        return currentTag;
    }

    public final int getOldRoomIndexInBackStack() {
        int index = -1;
        if (backStack != null && !backStack.isEmpty()) {
            // There is no break, so the earliest matching index wins. Example: [A,Room1,B,Room2]
            // gives 1.
            for (int i = backStack.size() - 1; i >= 0; i--) {
                String className = backStack.get(i);
                if (isRetainLastFragment(className)) {
                    Logger2.logInfo(LOG_TAG, "(getOldRoomIndexInBackStack) tag:" + className);
                    index = i;
                }
            }
        }
        return index;
    }

    // 从栈中移除旧的保留类fragment
    public final void onRoomFragmentEnter(FragmentManager fragmentManager) {

        Logger2.logInfo(LOG_TAG,
                "(handleRoomFragmentLogicWhenEnter)");

        int oldRoomIndex = getOldRoomIndexInBackStack();

        if (oldRoomIndex == -1) {

            return;

        }

        String oldRoomTag =
                backStack.get(
                        oldRoomIndex
                );
        // Only that one entry is removed; if no fragment has the tag, nothing else happens, and no
        // activity is popped.
        backStack.remove(
                oldRoomIndex
        );

        if (fragmentManager.findFragmentByTag(oldRoomTag) != null) {
            // Commits its own transaction, unlike `adjustBackPathTailToFragment`, which leaves the
            // commit to the caller.
            fragmentManager.beginTransaction()
                    .remove(fragmentManager.findFragmentByTag(oldRoomTag))
                    .commitAllowingStateLoss();
        }
    }


    // ===================================================
    // 移除栈尾被忽略的fragment
    // ===================================================
    public final void removeLastIgnoredFragment(FragmentManager fragmentManager) {
        Logger2.logInfo(LOG_TAG, "(adjustBackstackAfterEnter) :removeLastIgnoreFragment");
        if (backStack != null && !backStack.isEmpty()) {
            String lastFragment = backStack.get(backStack.size() - 1);
            Logger2.logInfo(LOG_TAG, "(adjustBackstackAfterEnter) :because is ignored :" + lastFragment);
            // Only the newest entry is examined, and only once, so ignored entries below a
            // non-ignored tail stay in place.
            if (isIgnored(lastFragment)) {
                Logger2.logInfo(LOG_TAG, "(adjustBackstackAfterEnter) :remove last fragment..because is ignored :" + lastFragment);
                backStack.remove(backStack.size() - 1);
                Fragment ignoredFragment = fragmentManager.findFragmentByTag(lastFragment);
                if (ignoredFragment != null) {
                    fragmentManager.beginTransaction().remove(ignoredFragment).commitAllowingStateLoss();
                }
            }
        }
    }

    public void removeLastBackTag() {
        if (backStack != null && !backStack.isEmpty()) {
            // Changes only the stack; `currentTag` and any fragment are left alone.
            backStack.remove(backStack.size() - 1);
        }
    }

    public Class<? extends X5BaseFragment> getFragmentClass() {
        return fragmentClass;
    }

    public boolean isBackStackContainsFragment(Class<? extends X5BaseFragment> fragment) {
        boolean flag = false;
        if (backStack != null && backStack.size() > 0) {
            for (String t : backStack) {
                // Prefix match, so "a.B@1" counts for class a.B.
                if (t.startsWith(fragment.getName())) {
                    flag = true;
                    break;
                }
            }
        }
        Logger2.logInfo(LOG_TAG, "isBackStackContainsFragment:flag" + flag);
        return flag;
    }
}

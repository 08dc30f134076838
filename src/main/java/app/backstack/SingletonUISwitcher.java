/*
 * Keeps one shared switcher that swaps fragment pages inside a single container and records each
 * page's back tag in BackStackManager, so back navigation can find the page to return to.
 * switchTo(Class) picks an existing instance or makes a new one and gives it a back tag.
 * switchToImpl then holds concurrent switches apart with the switching and switchingOpaque flags,
 * applies the enter animation, hands pending values and messages to the target, and commits at
 * once. Root pages are added or shown next to each other, and the previous root is hidden in the
 * same commit. switchBackImpl pops the path and either swaps root fragments or pops the current
 * activity, with a 1.5 s timeout that re-resolves currentFragment. createSwitcher (or attach plus
 * a container id) must run before any switch, and reset() clears the per-switch state after each
 * forward switch.
 */
package app.backstack;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.log.Logger2;

import com.h3d.x51app.framework.R;
import com.h3d.x51app.framework.application.X5ActivityManager;
import com.h3d.x51app.framework.ui.BackInterceptor;
import com.h3d.x51app.framework.ui.IX5BaseActivity;
import com.h3d.x51app.framework.ui.X5BaseActivity;
import com.h3d.x51app.framework.ui.X5BaseFragment;
import com.h3d.x51app.framework.ui.X5Fragment;
import com.h3d.x51app.framework.ui.X5MsgTransmit;
import com.h3d.x51app.framework.ui.router.X5EnterAnimationType;
import com.h3d.x51app.framework.ui.router.X5ExitAnimationType;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51app.framework.utils.RetainedAtRuntime;
import com.h3d.x51app.framework.utils.SpeedDetectUtil;

import app.contract.AppServices;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Stack;

/**
 * 负责管理Fragment(视图)切换的逻辑
 * <p>
 * 1、切换前后动画支持
 * 2、层级关系管理 (类名name分栈 - {@link BackStackManager})
 * 3、保存切换时的携带的信息，IMPL的实现类在切换后通过{@code resetValueWhenEnter}等获得
 * 4、使用{@link FragmentManager#executePendingTransactions()}立即执行切换事务
 */
public class SingletonUISwitcher implements Switchable {

    /**
     * Receives lifecycle notices keyed by fragment class; getSwitchListener substitutes a no-op
     * listener when none is set, so callers never need a null check.
     */
    public interface SwitchListener {
        void onFragmentStarted(Class<? extends X5Fragment> fragmentClass);

        void onFragmentVisible(Class<? extends X5Fragment> fragmentClass);

        void onFragmentPaused(Class<? extends X5Fragment> fragment);

        void onFragmentHidden(Class<? extends X5Fragment> fragment);
    }

    /**
     * Of its two methods, this class calls onFragmentSwitched, after a non-root forward switch has
     * committed, passing isPageOpaque as the second argument.
     */
    public interface SwitchCallback {
        void onFragmentBack(X5Fragment fragment);

        void onFragmentSwitched(X5Fragment fragment, boolean isTranSlate);
    }

    /**
     * Mode values for beginTransactionFor; beginTransaction2 passes MODE_STACK.
     */
    public static final int MODE_ROOT = 1, MODE_STACK = 2;

    public static final String TAG = "X5SingletonUISwitcher";
    /**
     * Shared instance made by getInstance or createSwitcher and cleared by destroy or by
     * createSwitcher with resetSwitcher set; every static accessor returns it.
     */
    public static SingletonUISwitcher instance;
    /**
     * Set by createSwitcher and replaced by attach; destroy nulls it, and switches then fail until
     * a new switcher is bound.
     */
    public FragmentManager fragmentManager;
    public X5BaseActivity activity;
    public BackStackManager backStackManager = BackStackManager.getInstance();
    /**
     * Transaction being built for the next forward switch; reset() nulls it, so each switch opens
     * a fresh one through beginTransaction2 unless attach or switchTo(Class) has already opened
     * one.
     */
    public FragmentTransaction transaction;
    /**
     * Container view id given to createSwitcher; 0 makes beginTransactionFor throw, so a switcher
     * made by plain getInstance cannot switch.
     */
    public int containerId;
    public Object host;


    // 切换时封装的数据
    public HashMap<String, Object> extras = new HashMap<>();
    /**
     * Created lazily by putMessage; switchToImpl hands the whole map to the next target and then
     * drops its own reference, so each batch of messages goes to exactly one page.
     */
    public HashMap<String, X5MsgTransmit> pendingMessages;
    /**
     * Value from withValues, given to the next forward target or, on back navigation, to the page
     * being returned to; reset() and a completed back both clear it.
     */
    public Object pendingValues;

    /**
     * One-shot options: reset() restores these defaults after every forward switch, so a setter
     * before switchTo affects only that switch.
     */
    public boolean transitionAnim = true;
    public boolean allowSingleInstance = false;
    public boolean interrupted = false;
    /**
     * When set and shouldInterceptBack returns true, the normal and bottom-to-top enter animations
     * are swapped for an empty one with no enter movement.
     */
    public BackInterceptor animationChecker = null;

    // 标识切换的拦截状态
    public boolean switchBlocked = false;
    /**
     * switching is raised by opaque switches, by every switch that proceeds, and by back
     * navigation; switchingOpaque is raised by transparent switches. While either flag is up,
     * switchBackImpl ignores the request.
     */
    public boolean switching = false;
    public boolean switchingOpaque = false;
    public SwitchListener switchListener;
    public SwitchCallback switchCallback;
    /**
     * Pending fallback from scheduleSwitchTimeout, kept so cancelSwitchTimeout can remove it once
     * switching is lowered normally.
     */
    public Runnable switchTimeout;
    /**
     * Page the switcher treats as in front; forward switches, back navigation and the post-pop
     * lookups in updateCurrentAfterPop all reassign it.
     */
    public X5Fragment currentFragment;

    /**
     * Fallback returned by getSwitchListener; every callback does nothing.
     */
    public SwitchListener defaultSwitchListener = new SwitchListener() {
        @Override
        public void onFragmentStarted(Class<? extends X5Fragment> fragmentClass) {

        }

        @Override
        public void onFragmentVisible(Class<? extends X5Fragment> fragmentClass) {

        }

        @Override
        public void onFragmentPaused(Class<? extends X5Fragment> fragment) {

        }

        @Override
        public void onFragmentHidden(Class<? extends X5Fragment> fragment) {

        }
    };

    /**
     * Fragment的切换受Activity的生命周期控制,从最初创建instance,到activity可能的销毁，需要手动销毁
     */
    public static SingletonUISwitcher getInstance() {
        // The first check skips the lock once the instance exists; the second, inside the lock,
        // stops two threads that both passed the first check from each creating one. An instance
        // made here has no fragment manager or container.
        if (instance == null) {
            synchronized (SingletonUISwitcher.class) {
                if (instance == null)
                    instance = new SingletonUISwitcher();
            }
        }
        return instance;
    }

    /**
     * Keeps any existing instance, so the manager, id and activity passed here take effect only on
     * the first call after startup or after destroy.
     */
    public static SingletonUISwitcher create(FragmentManager fmanager, int id, Activity atv) {
        return createSwitcher(fmanager, id, atv, false);
    }

    public static SingletonUISwitcher createSwitcher(FragmentManager fmanager, int id, Activity atv, boolean resetSwitcher) {
        Logger2.logInfo(TAG, "create X5SingletonUISwitcher:" + instance);
        // Dropping the old instance lets the new arguments apply; none of its flags, pending data
        // or currentFragment carry over to the new one.
        if (resetSwitcher) {
            instance = null;
        }
        if (null == instance)
            synchronized (SingletonUISwitcher.class) {
                if (instance == null) {
                    instance = new SingletonUISwitcher();
                    instance.containerId = id;
                    instance.fragmentManager = fmanager;
                    // The activity must be an X5BaseActivity, or this cast throws
                    // ClassCastException.
                    instance.activity = (X5BaseActivity) atv;
                }
            }
        Logger2.logInfo(TAG, "create X5SingletonUISwitcher over:" + instance);
        return instance;
    }

    /**
     * 防止Fragment切换时，相同的Tag试图创建多个实例
     */
    public final boolean isSingleInstanceOf(String TAG, X5Fragment bF) {
        // True only when bF's class name equals TAG, a current fragment exists and bF reports
        // single instance. switchTo passes currentFragment as bF, so if the current page is a
        // single-instance A and A is requested again, the switch is refused unless
        // allowSingleInstanceSwitch was called first.
        if (bF == null)
            return false;
        return TAG.equals(bF.getClass().getName()) &&
                currentFragment != null &&
                bF.isSingleInstance();
    }

    /**
     * 屏蔽切换
     */
    public void blockSwitch() {
        // Sets only the flag that isSwitchBlocked reports; the switch methods in this class read
        // switching and switchingOpaque instead.
        this.switchBlocked = true;
    }

    /**
     * 解除屏蔽
     */
    public void unblockSwitch() {
        this.switchBlocked = false;
    }

    public void setInterrupted() {
        // Stays raised until the next reset() at the end of a forward switch.
        interrupted = true;
    }

    /**
     * 一般情况下，RoomFragent与LiveFragment有互相切换的逻辑时候{@linkplain SingletonUISwitcher#isSingleInstanceOf(String,
     * X5Fragment)}。 <br/>
     * 如果想任意情况下打开这个开关。 <br/>
     * <strong>注意，这个只对下一次的switchTo生效</strong>
     */
    public void allowSingleInstanceSwitch() {
        // reset() clears the flag at the end of switchToImpl, so a refused or refreshed switch in
        // switchTo leaves it raised for the following attempt.
        this.allowSingleInstance = true;
    }

    /**
     * Needs a public no-argument constructor; any reflection failure is logged and null is
     * returned instead of an exception.
     */
    public X5Fragment newFragment(Class<? extends X5Fragment> fragmentCls) {
        Constructor<? extends X5Fragment> c;
        X5Fragment bF = null;
        try {
            c = fragmentCls.getConstructor();
            bF = c.newInstance();
        } catch (Exception e) {
            Logger2.logError(TAG, "(newFragment) : error:" + e);
        }
        return bF;
    }

    /**
     * 动画结束时，调整BackStackManager中的路径
     */
    public void notifyEnterAnimEnd(String BackTag) {
        // Uses the switcher's own fragmentManager; switchToImpl calls this directly when no enter
        // animation runs.
        Logger2.logDebug(TAG, "(notifyEnterAnimEnd) !");
        BackStackManager.getInstance().adjustBackstackAfterEnter(fragmentManager, BackTag);
    }

    public FragmentTransaction beginTransactionFor(int mode) {
        // A container id of 0 means no container was ever bound, so this fails before touching
        // fragmentManager. The new transaction is also stored in the field, which
        // applyEnterAnimation and switchToImpl then act on.
        if (containerId == 0) {
            throw new IllegalArgumentException("error : id&fmanager is empty.");
        }
        return transaction = fragmentManager.beginTransaction();
    }

    public SingletonUISwitcher putExtra(String key, Object o) {
        // Extras outlive switches: reset() leaves them in place, and only clearExtras empties the
        // map. switchToImpl overwrites the "fragment" key on each non-root switch.
        extras.put(key, o);
        return this;
    }

    @Override
    public void removeFragment(Class<? extends X5Fragment> itemClass) {
        // Looks the page up by its class-name tag. A root fragment found there is removed from the
        // path and from the manager. A non-root fragment that is found is left alone, and when
        // nothing is found the page is taken to live in its own activity, which is popped by that
        // key.
        String defaultStackKey = defaultStackKey(itemClass);
        X5Fragment bF = (X5Fragment) fragmentManager.findFragmentByTag(defaultStackKey);
        Fragment f = null;
        if (bF instanceof Fragment) {
            f = (Fragment) bF;
        }
        Logger2.logInfo(TAG, "removeFragment defaultStackKey:" + defaultStackKey);
        if (f != null) {
            if (bF.isRootFragment()) {
                backStackManager.removeTag(defaultStackKey);
                fragmentManager.beginTransaction().remove(f).commitAllowingStateLoss();
            }
        } else {
            X5ActivityManager.INSTANCE.pop(defaultStackKey);
            // A page closed with its activity is no longer the one the switcher is on.
            if (currentFragment != null && defaultStackKey.equals(currentFragment.getBackTagName())) {
                currentFragment = null;
            }
        }
    }

    @Override
    public Object getExtra(String key) {
        return extras.get(key);
    }

    @Override
    public SingletonUISwitcher withValues(Object o) {
        pendingValues = o;
        return this;
    }

    public SingletonUISwitcher setTransitionAnimEnabled(boolean enabled) {
        transitionAnim = enabled;
        return this;
    }

    @Override
    public boolean isSwitchingNow() {
        // Reports only the switching flag, not switchingOpaque.
        return switching;
    }

    public boolean isAnimating() {
        // False when there is no current fragment.
        return currentFragment != null && currentFragment.isAnimating();
    }

    public final boolean isCustomAnimEnabled() {
        // Without a checker, the normal slide animations are always used.
        if (animationChecker != null) {
            return animationChecker.shouldInterceptBack();
        }
        return false;
    }

    public void setAnimationChecker(BackInterceptor checker) {
        this.animationChecker = checker;
    }

    public SingletonUISwitcher putMessage(String key, X5MsgTransmit message) {
        if (pendingMessages == null) {
            pendingMessages = new HashMap<>();
        }
        pendingMessages.put(key, message);
        return this;
    }

    public boolean isSwitchBlocked() {
        return switchBlocked;
    }

    /**
     * Rebinds to a new activity but keeps containerId and currentFragment. The transaction opened
     * here is the one the next switchToImpl reuses, because it calls beginTransaction2 only when
     * the field is null.
     */
    public void attach(X5BaseActivity activity) {
        this.activity = activity;
        fragmentManager = activity.getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
    }

    @Override
    public final boolean isSwitchBlockedFor(Class<? extends X5Fragment> fragmentClass) {
        // Returns false for every class.
        return false;
    }

    public void setSwitchListener(SwitchListener switchListener) {
        this.switchListener = switchListener;
    }

    public void setSwitchCallback(SwitchCallback switchCallback) {
        this.switchCallback = switchCallback;
    }

    /**
     * Lowering the flag also cancels any pending timeout, so a fallback scheduled for an earlier
     * back navigation cannot later overwrite currentFragment.
     */
    public void setSwitching(boolean switching) {
        this.switching = switching;
        if (!switching) {
            cancelSwitchTimeout();
        }
        Logger2.logInfo(TAG, "setSwitching isSwitching=" + switching);
    }

    /**
     * Unlike setSwitching, lowering this flag leaves any scheduled timeout in place.
     */
    public void setSwitchingOpaque(boolean switching) {
        Logger2.logInfo(TAG, "setSwitchingOpaque isSwitching=" + switching);
        this.switchingOpaque = switching;
    }

    public SwitchListener getSwitchListener() {
        // Never returns null: without a registered listener, callers get the no-op default.
        return switchListener == null ? defaultSwitchListener : switchListener;
    }

    public Activity getActivity() {
        // Prefers the top activity tracked by the activity manager and falls back to the bound
        // activity when that entry is missing or is not an Activity.
        IX5BaseActivity currentActivity = X5ActivityManager.INSTANCE.getCurrentActivity();
        if (currentActivity instanceof Activity) {
            return (Activity) currentActivity;
        }
        return activity;
    }

    public IX5BaseActivity getCurrentActivity() {
        return X5ActivityManager.INSTANCE.getCurrentActivity();
    }

    public X5BaseActivity getBaseActivity() {
        return activity;
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    /**
     * 切换到指定的Fragment实例，isPageOpaque区分透明与不透明页面
     */
    public final SingletonUISwitcher switchToImpl(final X5Fragment bFragment, boolean isPageOpaque) {
        // A null target is logged and ignored, and no flag is raised.
        if (bFragment == null) {
            Logger2.logError(TAG + "[UISwitch]", "(switchToImpl) : fragment == null..");
            return this;
        }
        // Snapshot of the outgoing page, taken before any state changes; it is later used for the
        // from-tag, for hiding, and for onLeaveUI.
        X5Fragment bSwitcherFragment = currentFragment;
        // While a transparent switch holds its flag, a root switch is dropped outright rather than
        // retried like the waits below.
        if (switchingOpaque && bFragment.isRootFragment()) {
            Logger2.logInfo(TAG + "[UISwitch]", "(switchToImpl) : fragment isRootFragment" + switchingOpaque);
            return this;
        }
        if (bFragment.isRootFragment() && bSwitcherFragment != null) {
            // A root switch away from a non-root page is refused when the page host says that page
            // cannot be left; root-to-root switches skip this check. The values gathered here only
            // feed the error log.
            if (!AppServices.peekInstance().getPageHost().canSwitchFrom(bSwitcherFragment) && !bSwitcherFragment.isRootFragment()) {
                X5Fragment currentVisible = X5ActivityManager.INSTANCE.getCurrentFragment();
                String currentVisibleTag = currentVisible == null ? "null" : currentVisible.getBackTagName();
                String switcherTag = bSwitcherFragment.getBackTagName();
                String backManagerCurrent = backStackManager == null ? "null" : backStackManager.getCurrentTag();
                Logger2.logInfo(TAG + "[UISwitch]", "bFragment.getClass().getSimpleName() : " + bSwitcherFragment.getClass().getSimpleName());
                Logger2.logInfo(TAG + "[UISwitch]", "(switchToImpl) : fragment isRootFragment:" + bFragment.isRootFragment() + "bFragment.isRootFragment:" + !bSwitcherFragment.isRootFragment());

                Logger2.logError(TAG + "[UISwitch]",
                        "(switchToImpl) : root switch blocked target=" + bFragment.getClass().getSimpleName()
                                + " switcherFragment=" + bSwitcherFragment.getClass().getSimpleName()
                                + " switcherTag=" + switcherTag
                                + " currentVisible=" + (currentVisible == null ? "null" : currentVisible.getClass().getSimpleName())
                                + " currentVisibleTag=" + currentVisibleTag
                                + " backManagerCurrent=" + backManagerCurrent
                                + " isSwitching=" + switching
                                + " isSwitchingTran=" + switchingOpaque);
                return this;
            }
        }

        // A switch waits while the other kind holds its flag: a transparent page while switching
        // is raised, an opaque page while switchingOpaque is. The same call is retried every
        // 100 ms, and only once it goes ahead does it raise its own flag, which a posted task
        // clears 300 ms later; a waiting switch raises nothing, so two waiting switches cannot
        // hold each other off.
        if (!isPageOpaque) {
            Logger2.logInfo(TAG, "(switchToImpl) : current page is not opaque == 透明页面");
            if (switching) {
                Logger2.logInfo(TAG, "(switchToImpl) : !isOpaque isSwitching delay100 重新执行");
                HandlerUtil.getInstance().postDelayed(100, new Runnable() {
                    @Override
                    public void run() {
                        switchToImpl(bFragment, isPageOpaque);
                    }
                });
                return this;
            }
            // Both flags are set here: this one and, at the common path below, switching. For
            // example, a transparent switch without animation at t=0 lowers switching at the end,
            // but switchingOpaque stays up until t=300. An opaque switch requested at t=50
            // therefore retries at 150 and 250, and proceeds at 350.
            setSwitchingOpaque(true);
            HandlerUtil.getInstance().postDelayed(300, new Runnable() {
                @Override
                public void run() {
                    SingletonUISwitcher.this.setSwitchingOpaque(false);
                }
            });
        } else {
            Logger2.logInfo(TAG, "(switchToImpl) : current page is not opaque == 不透明页面");
            if (switchingOpaque) {
                Logger2.logInfo(TAG, "(switchToImpl) : !isOpaque isSwitching delay100 重新执行");
                HandlerUtil.getInstance().postDelayed(100, new Runnable() {
                    @Override
                    public void run() {
                        switchToImpl(bFragment, isPageOpaque);
                    }
                });
                return this;
            }
            // The 300 ms task lowers switching even if the switch finished earlier;
            // setSwitching(false) also cancels any pending timeout at that moment.
            setSwitching(true);
            HandlerUtil.getInstance().postDelayed(300, new Runnable() {
                @Override
                public void run() {
                    SingletonUISwitcher.this.setSwitching(false);
                }
            });
        }

        // Raised for both page kinds, so a transparent switch holds both flags at once until they
        // are cleared.
        setSwitching(true);
        boolean isRootFragment = bFragment.isRootFragment();
        SpeedDetectUtil.beginFragmentDisplay("switch begin");
        Logger2.logInfo(TAG, "(switchToImpl) : bFragment != null " + (bSwitcherFragment != null));
        // A transaction left open by attach or by switchTo(Class) is reused; otherwise one is
        // opened, which throws when no container is bound.
        if (transaction == null)
            beginTransaction2();
        // Root pages never animate. With transitionAnim and needTransitionAnim both true, a root
        // target still gets needAnim false, so EAT_INVALID is chosen and no custom animation is
        // set.
        boolean needAnim = transitionAnim && bFragment.needTransitionAnim() && !isRootFragment;
        bFragment.isStatusBarDark();
        Logger2.logInfo(TAG, "(switchToImpl) : needAnim : " + needAnim + "---fragment:" + bFragment.getClass().getName());
        // Custom animations apply only to operations added after them, so this must come before
        // the add, show or hide calls below.
        applyEnterAnimation(getEnterAnimationType(bFragment, needAnim));
        // Runs before the pending values and messages are handed over below.
        bFragment.resetValueWhenEnter();
        //设置前一个的来源Tag
        if (bSwitcherFragment != null) {
            // Uses the outgoing fragment's manager tag, which for pages added here is their back
            // tag.
            bFragment.setFromTAG(bSwitcherFragment.getTag());
        }

        // Set message to current fragment, not his previous.
        if (pendingMessages != null) {
            bFragment.setMessage(pendingMessages);
            pendingMessages = null;
        }

        // Not cleared here; reset() at the end of this method clears it.
        if (pendingValues != null) {
            bFragment.setValues(pendingValues);
        }

        Fragment fragment = null;
        if (bFragment instanceof Fragment)
            fragment = (Fragment) bFragment;
        // 一级界面切换 已添加则show，否则add
        if (isRootFragment) {
            Logger2.logInfo(TAG, "(switchToImpl) :rootlevelSwitch=true");
            // The root tag goes onto the path before removeLastBackTag is called. The add or show
            // is only recorded in the transaction, and the commit waits until the previous root is
            // hidden, so both changes land in one commit.
            backStackManager.addFragmentToPath(bFragment.getBackTagName());
            backStackManager.removeLastBackTag();
            if (fragment != null) {
                if (fragment.isAdded()) {
                    Logger2.logInfo(TAG, "(switchToImpl) :isrootlevelSwitch && isadded!");
                    transaction.show(fragment);
                } else {
                    Logger2.logInfo(TAG, "(switchToImpl) :isrootlevelSwitch && not add . so add! tag=" + bFragment.getBackTagName());
                    // Added under its back tag, so later findFragmentByTag lookups by that tag,
                    // such as those in switchTo and switchBackImpl, find it.
                    transaction.add(containerId, fragment, bFragment.getBackTagName());
                }
            }
        } else { // 二级界面切换 直接提交事务
            Logger2.logInfo(TAG, "(switchToImpl) :rootlevelSwitch=false");
            backStackManager.addFragmentToPath(bFragment.getBackTagName());
            // The transaction committed here holds no add or show for the target; for non-root
            // pages this class only records the path, commits, and passes the target to the switch
            // callback.
            transaction.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
            putExtra("fragment", bFragment);
            if (switchCallback != null) switchCallback.onFragmentSwitched(bFragment, isPageOpaque);
        }
        // 一级界面切换时隐藏前一个一级界面
        if (isRootFragment && bSwitcherFragment != null) {
            // A previous root page is hidden in the same transaction; a previous non-root page is
            // left as it is.
            bSwitcherFragment.onCurrentFragmentGoForwardToOther();
            if (bSwitcherFragment.isRootFragment()) {
                if (bSwitcherFragment instanceof Fragment)
                    transaction.hide((Fragment) bSwitcherFragment);
            } else {
                Logger2.logInfo(TAG, "isRootLevelSwitch 无处理 + ");
            }
        }
        Logger2.logInfo(TAG + "[UISwitch]", "(switchToImpl) : fragment mBacktagName: " + bFragment.getBackTagName());
        // 一级界面切换在此提交事务
        if (isRootFragment) {
            // The commit is skipped when the manager is gone. Exceptions from commit or execute
            // are only logged, and currentFragment still moves to the target.
            if (fragmentManager != null && !fragmentManager.isDestroyed()) {
                try {
                    transaction.commitAllowingStateLoss();
                    fragmentManager.executePendingTransactions();
                } catch (Exception e) {
                    Logger2.logInfo(TAG, "isRootLevelSwitch 无处理 + " + e);
                }
            }
        }
        // The outgoing page is told it left, for root and non-root switches alike.
        if (bSwitcherFragment != null)
            bSwitcherFragment.onLeaveUI();
        currentFragment = bFragment;
        // Clears the transaction, the pending values and messages, and the one-shot flags, but not
        // extras, so they apply to this switch only.
        reset();
        if (isRootFragment && currentFragment.isRootFragment()) {
            currentFragment.onCurrentFragmentEnter();
        }
        // Without an enter animation, the back path is adjusted and switching is lowered right
        // away; with one, switching is left raised here.
        if (!needAnim) {
            notifyEnterAnimEnd(bFragment.getBackTagName());
            setSwitching(false);
        }
        SpeedDetectUtil.endFragmentDisplay("X5SingletonUISwitcherswitch end");
        bFragment.logFragmenDisplaySpeed("switchTo obj end");

        return this;
    }

    /**
     * Replaces any pending fallback. If switching is still raised 1500 ms later, it re-resolves
     * currentFragment and lowers the flag. Back navigation that pops an activity relies on this,
     * because nothing else in this class lowers switching there.
     */
    public final void scheduleSwitchTimeout(final String logTag) {
        cancelSwitchTimeout();
        switchTimeout = new Runnable() {
            @Override
            public void run() {
                // Clears its own reference first, so a later cancelSwitchTimeout does not try to
                // remove a task that has already run.
                switchTimeout = null;
                // When the switch was already lowered normally, currentFragment is left untouched.
                if (!switching) {
                    return;
                }
                updateCurrentAfterPop();
                Logger2.logError(TAG, logTag + "，超时，兜底重置isSwitching为false");
                setSwitching(false);
            }
        };
        HandlerUtil.getInstance().postDelayed(1500, switchTimeout);
    }

    public final void cancelSwitchTimeout() {
        if (switchTimeout != null) {
            HandlerUtil.getInstance().removeTask(switchTimeout);
            switchTimeout = null;
        }
    }

    public final X5EnterAnimationType getEnterAnimationType(X5Fragment current, boolean needAnim) {
        // EAT_INVALID matches no branch in applyEnterAnimation, so the transaction is left without
        // custom animations.
        return needAnim ? current.getEnterAnimationType() : X5EnterAnimationType.EAT_INVALID;
    }

    public final X5ExitAnimationType getExitAnimationType(X5Fragment current) {
        return current.getExitAnimationType();
    }

    // 以透明页面的方式切换
    @Override
    public SingletonUISwitcher switchToTransparent(final X5Fragment bFragment) {
        // A transparent switch uses isPageOpaque false, which waits on switching and raises
        // switchingOpaque.
        return switchToImpl(bFragment, false);
    }

    @Override
    public SingletonUISwitcher switchTo(final X5Fragment bFragment) {
        // Fragment instances always switch as opaque pages; switchTo(Class) also ends here.
        return switchToImpl(bFragment, true);

    }

    public SingletonUISwitcher switchTo(Class<? extends X5Fragment> fragmentCls) {
        Logger2.logInfo(TAG, "(switchTo) : Start Switch Fragment == >" + fragmentCls.getSimpleName());
        X5Fragment currentVisible = X5ActivityManager.INSTANCE.getCurrentFragment();
        String switcherTag = currentFragment == null ? "null" : currentFragment.getBackTagName();
        String currentVisibleTag = currentVisible == null ? "null" : currentVisible.getBackTagName();
        String backManagerCurrent = backStackManager == null ? "null" : backStackManager.getCurrentTag();
        Logger2.logInfo(TAG, "(switchTo) : state before switch target=" + fragmentCls.getSimpleName()
                + " switcherFragment=" + (currentFragment == null ? "null" : currentFragment.getClass().getSimpleName())
                + " switcherTag=" + switcherTag
                + " currentVisible=" + (currentVisible == null ? "null" : currentVisible.getClass().getSimpleName())
                + " currentVisibleTag=" + currentVisibleTag
                + " backManagerCurrent=" + backManagerCurrent
                + " isSwitching=" + switching
                + " isSwitchingTran=" + switchingOpaque);
        // Asking for the class already in front refreshes it instead of switching. It goes on to a
        // real switch only when the page has a back tag and its class carries RetainedAtRuntime;
        // an exception from the annotation check also leads to a refresh.
        if (currentFragment != null && currentFragment.getClass() == fragmentCls) {
            if (currentFragment.getBackTagName() == null) {
                //备注:currentFragment.getBackTagName()为null，则刷新一次
                Logger2.logInfo(TAG, "(switchTo) : bFragment.getBackTagName is Null  == ");
                currentFragment.onRefresh();
                return this;
            } else {
                Logger2.logInfo(TAG, "(switchTo) : getBackTagName == >" + currentFragment.getBackTagName());
                try {
                    if (!currentFragment.getClass().isAnnotationPresent(RetainedAtRuntime.class)) {
                        Logger2.logInfo(TAG, "(switchTo) : bFragment.onRefresh ==" + currentFragment.getClass().getSimpleName());
                        currentFragment.onRefresh();
                        return this;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Logger2.logInfo(TAG, "(switchTo) : bFragment.onRefresh ==" + ex.getMessage());
                    currentFragment.onRefresh();
                    return this;
                }
            }
        }
        // allowSingleInstance lasts only one switch, because reset() clears it after switchToImpl.
        if (!allowSingleInstance && isSingleInstanceOf(fragmentCls.getName(), currentFragment)) {
            Logger2.logInfo(TAG, "(switchTo) : error from RoomFragment to LiveFragment!");
            return this;
        } else {
            Logger2.logInfo(TAG, "(switchTo) : fragment=" + fragmentCls.getSimpleName());
        }
        X5BaseFragment.logFragmenDisplaySpeed("switchTo Class begin", fragmentCls.getSimpleName());
        // Opens a fresh transaction, replacing any left open; switchToImpl then reuses this one.
        beginTransaction2();

        String defaultStackKey = defaultStackKey(fragmentCls);
        Logger2.logInfo(TAG, " switchTo defaultStackKey=" + defaultStackKey);
        boolean useDefaultStackKey = false;
        X5Fragment target = null;

        // If the class-name key is already current or on the stack, a new instance is made and
        // tagged uniquely below. Otherwise any fragment already registered under the class name is
        // tried first.
        if (backStackManager.isCurrentOrInStack(defaultStackKey)) {
            Logger2.logInfo(TAG, "switchTo mBackManager.containsDefault(defaultStackKey");
            useDefaultStackKey = false;
            target = newFragment(fragmentCls);
            Logger2.logInfo(TAG, "(switchTo) : useDefaultStackKey = false new newFragment  " + defaultStackKey);
        } else {
            Logger2.logInfo(TAG, "switchTo useDefaultStackKey = true");
            useDefaultStackKey = true;
            target = (X5Fragment) fragmentManager.findFragmentByTag(defaultStackKey);
            if (target == null) {
                Logger2.logInfo(TAG, "(switchTo) : useDefaultStackKey = true new newFragment  " + defaultStackKey);
                target = newFragment(fragmentCls);
            } else {
                Fragment fragment = (Fragment) target;
                // A root-to-root switch reuses the existing instance, which switchToImpl then
                // shows. Otherwise an instance that is already added is replaced by a new one, and
                // useDefaultStackKey stays true, so the new instance still gets the plain
                // class-name tag.
                if (currentFragment != null && currentFragment.isRootFragment() && target.isRootFragment()) {
                    useDefaultStackKey = true;
                } else if (fragment.isAdded()) {
                    Logger2.logInfo(TAG, "(switchTo) : framgnet!");
                    target = newFragment(fragmentCls);
                }
            }
        }
        Logger2.logInfo(TAG, "switchTo useDefaultStackKey=" + useDefaultStackKey);
        if (useDefaultStackKey) {
            target.setBackTagName(defaultStackKey);
            Logger2.logInfo(TAG, "(switchTo) : useDefaultStackKey=true  target.mBackTagName=" + target.getBackTagName());
        } else {
            // The suffix keeps instances apart on the path; for key "a.b.Page" and hashCode 4711
            // the tag is "a.b.Page@4711".
            target.setBackTagName(defaultStackKey + "@" + target.hashCode());
            Logger2.logInfo(TAG, "(switchTo) : useDefaultStackKey=false  target.mBackTagName=" + target.getBackTagName());
        }

        return switchTo(target);
    }


    /**
     * Fragment默认的回退栈Tag，即其类名
     */
    public static String defaultStackKey(Class<? extends X5Fragment> cls) {
        // The fully qualified class name serves both as the fragment manager tag and as the
        // back-stack key.
        return cls.getName();
    }

    public void switchBack() {
        // Does nothing when no page is in front.
        if (currentFragment == null) {
            return;
        }
        switchBackWith(null);
    }

    public final void switchBackWith(FragmentTransaction trans) {
        // isOpaque false, so the exit animation of the leaving page is applied.
        switchBackWithAnim(trans, false);
    }

    public final void switchBackWithAnim(final FragmentTransaction trans, Boolean isOpaque) {
        switchBackImpl(trans, isOpaque, false);
    }

    /**
     * 回退到上一个Fragment；当前为非一级界面时弹出当前Activity
     */
    public final void switchBackImpl(FragmentTransaction trans, Boolean isOpaque, boolean candAsync) {
        // Any switch in progress drops the back request; nothing is queued or retried.
        if (switching || switchingOpaque) {
            Logger2.logInfo(TAG, "切换拦截 + ");
            return;
        }
        String currentBeforePop = backStackManager.getCurrentTag();
        Logger2.logInfo(TAG, "(switchToBackImpl) : start bFragment=" + currentFragment + " bFragmentTag=" + (currentFragment == null ? "null" : currentFragment.getBackTagName()) + " currentVisible=" + X5ActivityManager.INSTANCE.getCurrentFragment() + " backManagerCurrentBeforePop=" + currentBeforePop + " isSwitching=" + switching + " isSwitchingTran=" + switchingOpaque);
        // The returned tag names the page to go back to; null means there is nothing to return to,
        // and the method stops before raising switching.
        String prv = backStackManager.popFragmentFromStack();

        Logger2.logInfo(TAG, " 返回 current=" + currentBeforePop + "  prv=" + prv);
        if (prv == null) {
            Logger2.logError(TAG, "(switchToBackImpl) : back prv null!");
            return;
        }
        setSwitching(true);

        Logger2.logInfo(TAG + "[UISwitch]", "(switchToBackImpl) : current:" + currentBeforePop + " prv:" + prv);
        final X5Fragment prvFragment = (X5Fragment) fragmentManager.findFragmentByTag(prv);
        // This local hides the field: it is the fragment the manager holds under the popped tag,
        // while this.currentFragment is the switcher's own record.
        final X5Fragment currentFragment = (X5Fragment) fragmentManager.findFragmentByTag(currentBeforePop);
        // Root case: both fragments sit in this container and are swapped in a transaction. The
        // field moves to prvFragment before the null checks below, so an early return leaves it
        // pointing at that lookup result, possibly null.
        if (this.currentFragment.isRootFragment()) {
            Logger2.logInfo(TAG, "(switchToBackImpl) : isRootFragment bFragment=" + this.currentFragment);
            this.currentFragment = prvFragment;
            Logger2.logInfo(TAG, "(switchToBackImpl) : prvFragment:" + prvFragment);
            Logger2.logInfo(TAG, "(switchToBackImpl) : currentFragment:" + currentFragment);


            if (currentFragment == null) {
                resetSwitching("switchToBackImpl：currentFragment为空");
                return;
            }
            currentFragment.onCurrentFragmentExit();

            currentFragment.onLeaveUI();
            if (trans == null) {
                trans = fragmentManager.beginTransaction();
            }
            X5ExitAnimationType exitType = getExitAnimationType(currentFragment);
            // Passing true skips the exit animation and leaves the transaction without custom
            // animations.
            if (!isOpaque) {
                applyExitAnimation(trans, exitType);
            }
            if (prvFragment == null) {
                resetSwitching("switchToBackImpl：prvFragment为空");
                return;
            }
            if (pendingValues != null) {
                prvFragment.setValues(pendingValues);
            }
            Fragment pf = null;
            if (prvFragment instanceof Fragment)
                pf = (Fragment) prvFragment;
            Fragment cf = null;
            if (currentFragment instanceof Fragment)
                cf = (Fragment) currentFragment;

            // A previous page no longer in the manager is added back under its back tag before
            // being shown.
            if (fragmentManager.findFragmentByTag(prvFragment.getBackTagName()) == null) {
                if (pf != null) {
                    trans.add(containerId, pf, prvFragment.getBackTagName());
                }
            }
            // Show and remove go in one commit, which, unlike a forward switch, is not executed
            // immediately.
            trans.show(pf).remove(cf).commitAllowingStateLoss();
            // The from-tag here is the leaving page's class name, whereas a forward switch passes
            // the manager tag.
            prvFragment.setFromTAG(currentFragment.getClass().getName());
            prvFragment.onCurrentFragmentBackFromOther();
            pendingValues = null;
        } else {
            // Non-root case: the page lives in its own activity, so the top activity is popped and
            // the timeout settles currentFragment once that pop is complete.
            Logger2.logInfo(TAG, "(switchToBackImpl) : isNotRootFragment bFragment=" + this.currentFragment);
            if (prvFragment != null) {
                this.currentFragment = prvFragment;
                Logger2.logInfo(TAG, "(switchToBackImpl) : prvFragment:" + prvFragment);
                Logger2.logInfo(TAG, "(switchToBackImpl) : currentFragment:" + currentFragment);

                if (pendingValues != null)
                    prvFragment.setValues(pendingValues);
                prvFragment.setFromTAG(this.currentFragment.getClass().getName());
                prvFragment.onCurrentFragmentBackFromOther();
                pendingValues = null;
                X5ActivityManager.INSTANCE.pop();
                scheduleSwitchTimeout("switchToBackImpl：isNotRootFragment");
            } else {
                Logger2.logInfo(TAG, "(switchToBackImpl) : prvFragment == null");
                Logger2.logError(TAG, "(switchToBackImpl) : prvFragment == null before pop current=" + currentBeforePop + " prv=" + prv + " switcherFragment=" + this.currentFragment + " switcherTag=" + (this.currentFragment == null ? "null" : this.currentFragment.getBackTagName()) + " backManagerCurrent=" + (backStackManager == null ? "null" : backStackManager.getCurrentTag()));
                // When the manager has no fragment under prv, the activity is popped first. The
                // switcher then takes the new top activity's fragment or, failing that, searches
                // the activity stack for a back tag ending with prv.
                X5ActivityManager.INSTANCE.pop();
                X5Fragment currentAfterPop = X5ActivityManager.INSTANCE.getCurrentFragment();
                Logger2.logError(TAG, "(switchToBackImpl) : after pop currentFragment=" + currentAfterPop + " backManagerCurrent=" + (backStackManager == null ? "null" : backStackManager.getCurrentTag()) + " activityStackSize=" + X5ActivityManager.INSTANCE.getStack().size());
                if (currentAfterPop != null) {
                    this.currentFragment = currentAfterPop;
                    Logger2.logError(TAG, "(switchToBackImpl) : use currentFragment after pop bFragment=" + this.currentFragment + " tag=" + this.currentFragment.getBackTagName());
                } else {
                    Stack<IX5BaseActivity> activityStack = X5ActivityManager.INSTANCE.getStack();
                    if (activityStack.size() > 0) {
                        int prvIndex = -1;
                        // The last match wins; for example, with back tags ["p.Home", "p.Detail"]
                        // and prv "p.Detail", index 1 is used. With no match, currentFragment
                        // stays unchanged.
                        for (int i = 0; i < activityStack.size(); i++) {
                            IX5BaseActivity activity = activityStack.get(i);
                            Logger2.logInfo(TAG, "(switchToBackImpl) : fallback stack index=" + i + " backTag=" + activity.getBackTagName() + " fragment=" + activity.getFragment());
                            if (!TextUtils.isEmpty(activity.getBackTagName()) && activity.getBackTagName().endsWith(prv)) {
                                prvIndex = i;
                            }
                        }
                        if (prvIndex != -1) {
                            this.currentFragment = activityStack.get(prvIndex).getFragment();
                            Logger2.logError(TAG, "(switchToBackImpl) : fallback hit index=" + prvIndex + " bFragment=" + this.currentFragment + " tag=" + (this.currentFragment == null ? "null" : this.currentFragment.getBackTagName()));
                        }
                    }
                }
                Logger2.logInfo(TAG, "(switchToBackImpl) : pop bFragment=" + this.currentFragment);
                scheduleSwitchTimeout("switchToBackImpl：isNotRootFragment prvFragment == null");
            }
        }
    }

    /**
     * Tries three sources in turn and keeps the first hit: the top activity's fragment, the
     * manager's fragment under the path's current tag, and the newest activity whose back tag ends
     * with that tag. When none fits, currentFragment stays as it was.
     */
    public void updateCurrentAfterPop() {
        Logger2.logInfo(TAG, "(updateCurrentFragmentAfterActivityPop) : start oldBFragment=" + currentFragment
                + " oldTag=" + (currentFragment == null ? "null" : currentFragment.getBackTagName())
                + " backManagerCurrent=" + (backStackManager == null ? "null" : backStackManager.getCurrentTag())
                + " activityStackSize=" + X5ActivityManager.INSTANCE.getStack().size());
        X5Fragment activityFragment = X5ActivityManager.INSTANCE.getCurrentFragment();
        if (activityFragment != null) {
            currentFragment = activityFragment;
            Logger2.logInfo(TAG, "(updateCurrentFragmentAfterActivityPop) : currentActivity fragment=" + currentFragment + " tag=" + currentFragment.getBackTagName());
            return;
        }

        String currentTag = backStackManager == null ? null : backStackManager.getCurrentTag();
        if (!TextUtils.isEmpty(currentTag) && fragmentManager != null) {
            Fragment currentManagerFragment = fragmentManager.findFragmentByTag(currentTag);
            Logger2.logInfo(TAG, "(updateCurrentFragmentAfterActivityPop) : fragmentManager currentTag=" + currentTag + " fragment=" + currentManagerFragment);
            if (currentManagerFragment instanceof X5Fragment) {
                currentFragment = (X5Fragment) currentManagerFragment;
                Logger2.logInfo(TAG, "(updateCurrentFragmentAfterActivityPop) : fragmentManager fragment=" + currentFragment + " tag=" + currentFragment.getBackTagName());
                return;
            }
        }

        Stack<IX5BaseActivity> activityStack = X5ActivityManager.INSTANCE.getStack();
        if (!TextUtils.isEmpty(currentTag) && activityStack.size() > 0) {
            // Scans from the top of the stack down, so the most recently pushed matching activity
            // with a fragment wins.
            for (int i = activityStack.size() - 1; i >= 0; i--) {
                IX5BaseActivity activity = activityStack.get(i);
                Logger2.logInfo(TAG, "(updateCurrentFragmentAfterActivityPop) : activity stack index=" + i + " backTag=" + activity.getBackTagName() + " fragment=" + activity.getFragment());
                String backTagName = activity.getBackTagName();
                if (TextUtils.isEmpty(backTagName) || !backTagName.endsWith(currentTag)) {
                    continue;
                }
                X5Fragment fragment = activity.getFragment();
                if (fragment != null) {
                    currentFragment = fragment;
                    Logger2.logInfo(TAG, "(updateCurrentFragmentAfterActivityPop) : activity stack fragment=" + currentFragment + " tag=" + (currentFragment == null ? "null" : currentFragment.getBackTagName()));
                    return;
                }
            }
        }

        Logger2.logInfo(TAG, "(updateCurrentFragmentAfterActivityPop) : keep bFragment=" + currentFragment);
    }

    /**
     * Logged as an error, because every caller reaches it only after a lookup failed midway
     * through back navigation.
     */
    public final void resetSwitching(String reason) {
        Logger2.logError(TAG, reason + "，重置isSwitching为false");
        setSwitching(false);
    }

    /**
     * adjustBackPathTailToFragment prepares both the path and the transaction. On success the back
     * navigation commits that transaction with the exit animation; on failure the transaction is
     * never committed.
     */
    public void switchBackToTag(String Tag) {
        if (currentFragment == null) {
            return;
        }
        // The manual-back flag is lowered before the path is rewritten.
        backStackManager.setManuallyBackOut(false);
        FragmentTransaction trans = fragmentManager.beginTransaction();
        if (backStackManager.adjustBackPathTailToFragment(Tag, fragmentManager, trans)) {
            switchBackWith(trans);
        } else {
            Logger2.logError(TAG, "switchToBackToFragment: warning： something broken!");
        }
    }

    public void switchBackToFragment(Class<? extends X5Fragment> fragmentClass) {
        if (currentFragment == null) {
            return;
        }
        backStackManager.setManuallyBackOut(false);
        FragmentTransaction trans = fragmentManager.beginTransaction();
        // Same flow as switchBackToTag, but the target on the path is chosen by class.
        if (backStackManager.adjustBackPathTailToClass(fragmentClass, fragmentManager, trans)) {
            switchBackWith(trans);
        } else {
            Logger2.logError(TAG, "switchToBackToFragment: warning： something broken!");
        }
    }

    /**
     * The only way to empty extras; a switch never clears them.
     */
    public void clearExtras() {
        extras.clear();
    }

    public X5Fragment getCurrentFragment() {
        return currentFragment;
    }

    /**
     * After this, getInstance makes a fresh switcher without container or manager, and switching
     * fails until createSwitcher binds one.
     */
    public void destroy() {
        Logger2.logInfo(TAG, "deleteMe!!!");
        activity = null;
        fragmentManager = null;
        instance = null;
    }

    /**
     * Leaves extras, currentFragment and the switching flags untouched; those follow their own
     * rules.
     */
    public final void reset() {
        transaction = null;
        pendingValues = null;
        pendingMessages = null;
        transitionAnim = true;
        allowSingleInstance = false;
        interrupted = false;
    }

    /**
     * The single entry point that opens transactions for forward switches and for
     * addToRootBackStack.
     */
    public FragmentTransaction beginTransaction2() {
        return beginTransactionFor(MODE_STACK);
    }

    /**
     * 多用于一级界面的添加等..<br/>
     */
    public void addToRootBackStack(Class<? extends X5Fragment> fragmentCls, boolean enableFragmentHide) {
        StringBuilder sb = new StringBuilder();
        sb.append("create addFragmentToRootBackStack:" + instance).append(" hide fragment = " + enableFragmentHide);
        Logger2.logInfo(TAG, sb.toString());
        beginTransaction2();
        String defaultStackKey = defaultStackKey(fragmentCls);
        X5Fragment fragment = (X5Fragment) fragmentManager.findFragmentByTag(defaultStackKey);
        Fragment f = null;
        if (fragment == null) {
            // A new instance gets the class-name tag, is added to the container and is put on the
            // path; a null from newFragment would fail at setBackTagName.
            fragment = newFragment(fragmentCls);
            fragment.setBackTagName(defaultStackKey);
            if (fragment instanceof Fragment) {
                f = (Fragment) fragment;
                transaction.add(containerId, f, fragment.getBackTagName());
            }
            backStackManager.addFragmentToPath(defaultStackKey);
        } else {
            f = (Fragment) fragment;
        }
        if (f != null && enableFragmentHide)
            transaction.hide(f);

        // Not executed at once, unlike a switch. The field is cleared so that the next switch
        // opens its own transaction.
        transaction.commitAllowingStateLoss();
        transaction = null;
    }

    /**
     * An enter id of 0 means no enter animation; the second id is the exit animation for fragments
     * removed or hidden in the same transaction. Unknown types, EAT_INVALID included, set nothing.
     */
    public final void applyEnterAnimation(X5EnterAnimationType animType) {
        if (animType == X5EnterAnimationType.EAT_NONE_ENTER_ANIM) {
            transaction.setCustomAnimations(0, R.anim.x5_frmwk_fragment_enter_empty);
        } else if (animType == X5EnterAnimationType.EAT_HERT_BEAT) {
            transaction.setCustomAnimations(R.anim.x5_frmwk_heartdown_enter, R.anim.x5_frmwk_heartdown_out);
        } else if (animType == X5EnterAnimationType.EAT_TRANS) {
            transaction.setCustomAnimations(R.anim.x5_frmwk_fragment_enter_fade_in, R.anim.x5_frmwk_fragment_enter_fade_out);
        } else if (animType == X5EnterAnimationType.EAT_NORMAL_ANIM) {
            // With a checker that intercepts back, the slide-in is replaced by the empty pair, so
            // the page appears without moving.
            if (isCustomAnimEnabled()) {
                transaction.setCustomAnimations(0, R.anim.x5_frmwk_fragment_enter_empty);
            } else {
                transaction.setCustomAnimations(R.anim.x5_frmwk_fragment_enter_from_right, R.anim.x5_frmwk_fragment_enter_empty);
            }

        } else if (animType == X5EnterAnimationType.EAT_BOTTOM_TO_TOP_ANIM) {
            if (isCustomAnimEnabled()) {
                transaction.setCustomAnimations(0, R.anim.x5_frmwk_fragment_enter_empty);
            } else {
                transaction.setCustomAnimations(R.anim.x5_frmwk_fragment_enter_from_bottom, R.anim.x5_frmwk_fragment_enter_empty);
            }
        }
    }

    /**
     * Every branch leaves the entering page without an animation; any type not listed, including
     * null, falls through to the exit-to-right animation.
     */
    public final void applyExitAnimation(FragmentTransaction trans, X5ExitAnimationType animType) {
        if (animType == X5ExitAnimationType.EXAT_FADE_OUT) {
            trans.setCustomAnimations(0, R.anim.x5_frmwk_fragment_exit_fade_out);
        } else if (animType == X5ExitAnimationType.EXAT_ENTER_EMPTTY) {
            trans.setCustomAnimations(0, R.anim.x5_frmwk_fragment_enter_empty);

        } else if (animType == X5ExitAnimationType.EXAT_FADE_OUT_ZERO_MILLIONS) {
            trans.setCustomAnimations(0, R.anim.x5_frmwk_fragment_exit_fade_out_immediately);

        } else if (animType == X5ExitAnimationType.EXAT_EXIT_TO_RIGHT_RAPID) {
            trans.setCustomAnimations(0, R.anim.x5_frmwk_fragment_exit_to_right_rapid);

        } else if (animType == X5ExitAnimationType.EXAT_TOP_TO_BOTTOM) {
            trans.setCustomAnimations(0, R.anim.x5_frmwk_fragment_exit_to_bottom);
        } else {
            trans.setCustomAnimations(0, R.anim.x5_frmwk_fragment_exit_to_right);
        }

    }

    // Forms the callers use for the methods above.
    public static SingletonUISwitcher getSwitcher() {
        return getInstance();
    }

    public SingletonUISwitcher setAnimationEnabled(boolean enabled) {
        return setTransitionAnimEnabled(enabled);
    }

    public SingletonUISwitcher setAnimEnabled(boolean enabled) {
        return setTransitionAnimEnabled(enabled);
    }

    public SingletonUISwitcher setTransitionAnim(boolean enabled) {
        return setTransitionAnimEnabled(enabled);
    }

    /**
     * Like the aliases above it, this sets transitionAnim; switchBlocked is not affected.
     */
    public SingletonUISwitcher setSwitchEnabled(boolean enabled) {
        return setTransitionAnimEnabled(enabled);
    }

    public Object getValue(String key) {
        return getExtra(key);
    }

    public SingletonUISwitcher open(Class<? extends X5Fragment> fragmentCls) {
        return switchTo(fragmentCls);
    }

    public SingletonUISwitcher showFragment(X5Fragment fragment) {
        return switchTo(fragment);
    }

    /**
     * Goes back through switchBackToFragment, so it does nothing when no page is in front.
     */
    public void backTo(Class<? extends X5Fragment> fragmentClass) {
        switchBackToFragment(fragmentClass);
    }

    /**
     * Refreshes the page in front without a switch, and does nothing when none is set.
     */
    public void reloadCurrentPage() {
        if (currentFragment != null) {
            currentFragment.onRefresh();
        }
    }
}

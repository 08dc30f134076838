/*
 * Keeps one app-wide record of open pages by listening to activity lifecycle callbacks. Pages that
 * implement IX5BaseActivity are pushed onto mStack when created and removed when destroyed. The
 * latest created or resumed activity of any kind is held weakly for globalActivity. Each push also
 * moves the previous page's back tag into mBackStacks, so that list holds the earlier tags and
 * mCurrentBackTag holds the newest one. The pop methods finish pages and then rewind that tag
 * list, and popUntil combines them to unwind back to a tag. The stack only fills once INSTANCE is
 * registered as the application's lifecycle callbacks.
 */
package com.h3d.x51app.framework.application

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.backstack.SingletonUISwitcher
import app.log.Logger2
import com.h3d.x51app.framework.ui.IX5BaseActivity
import com.h3d.x51app.framework.ui.X5BaseActivity
import com.h3d.x51app.framework.ui.X5Fragment
import java.lang.ref.WeakReference
import java.util.Stack

class X5ActivityManager private constructor() : Application.ActivityLifecycleCallbacks {
    /**
     * 当前的全局Context
     */
    var appContext: Context? = null
    var app: Application? = null
    var isZennoRio: Boolean = false

    /**
     * 当前页面的全局Context
     * 优先使用 currentActivity 逻辑判断
     */
    fun currentContext(): Context? {
        // Falls back in three steps. Because currentActivity already falls back to the switcher's
        // base activity when the stack is empty, the second branch runs when that result is null
        // or is not an Activity.
        val topActivity = currentActivity
        return if (topActivity is Activity) {
            topActivity
        } else if (SingletonUISwitcher.getInstance() != null) {
            val baseActivity = SingletonUISwitcher.getInstance().baseActivity
            baseActivity
        } else {
            appContext
        }
    }

    /**
     * 栈 - 存储当前的页面 构成页面栈
     */
    private val mStack: Stack<IX5BaseActivity> = Stack()
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // 保存一个弱引用
        globalActivityReference = WeakReference(activity)
        if (activity is IX5BaseActivity) {
            pushActivityRecord(activity)
        }
    }

    override fun onActivityStarted(activity: Activity) {
    }

    private var globalActivityReference: WeakReference<Activity>? = null

    override fun onActivityResumed(activity: Activity) {
        globalActivityReference = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity is IX5BaseActivity) {
            // Only mStack is trimmed here and the back-tag state is left as it was. For pages
            // already taken out by pop, pop(tag) or finishAllPage, this remove finds nothing.
            popActivityRecord(activity)
        }
    }
    /*================================================================================================
      以下是单例 & 私有方法
     =================================================================================================*/
    companion object {
        /**
         * X5ActivityManager 的TAG
         */
        const val TAG = "X5ActivityManager"

        @JvmField
        val INSTANCE = X5ActivityManager()

        // Forms the Kotlin callers use on the class for the members below.
        fun getCurrentActivity(): IX5BaseActivity? = INSTANCE.currentActivity

        fun getGlobalActivity(): Activity? = INSTANCE.globalActivity

        fun getTopStack(): IX5BaseActivity? = INSTANCE.topStack

        /** The last count pages of the stack, bottom first. */
        fun getStackFromLast(count: Int): List<IX5BaseActivity> =
            INSTANCE.stack.let { it.subList(maxOf(0, it.size - count), it.size).toList() }
    }

    /**
     * 得到当前最上层的Activity
     *
     * @return 当前最上层的Activity
     */
     val currentActivity: IX5BaseActivity?
        get() = if (mStack.empty() == false) {
            // peek reads the top without removing it.
            mStack.peek() ?: SingletonUISwitcher.getInstance()?.baseActivity
        } else SingletonUISwitcher.getInstance()?.baseActivity

    /**
     * 获取当前页面中包含的Fragment
     */
    fun getCurrentFragment(): X5Fragment? {
        return currentActivity?.getFragment()
    }

    /**
     * 返回计算的全局Activity
     */
    val globalActivity: Activity?
        get() = globalActivityReference?.get()

    /**
     * 初始化主页
     */
    private var mainAct: X5BaseActivity? = null

    /*================================================================================================
          栈管理
     =================================================================================================*/
    /**
     * 初始化主Activity
     */
    fun initMainActivity(activity: X5BaseActivity) {
        mainAct = activity
    }

    /**
     * 入栈
     *
     * @param activity X5BaseActivity
     */
    private fun pushActivityRecord(activity: IX5BaseActivity) {
        mStack.add(activity)
        // Example: pushing pages tagged A, B, C leaves mBackStacks as [A, B] and mCurrentBackTag
        // as C.
        addBackStack(activity.backTagName)
        Logger2.logDebug(TAG, "pushActivityRecord " + "当前 " + mStack)
    }

    /**
     * 出栈操作 - 交给Android系统调用
     *
     * @param activity X5BaseActivity
     */
    private fun popActivityRecord(activity: IX5BaseActivity) {
        // remove takes out the first equal entry wherever it sits, because pages can be destroyed
        // in any order, not only from the top.
        mStack.remove(activity)
        Logger2.logDebug(TAG, "popActivityRecord " + "当前 " + mStack)
    }

    /**
     * 结束所有页面
     */
    fun finishAllPage() {
        // Each finished page later reaches onActivityDestroyed, whose remove then does nothing.
        // The back-tag list and current tag are not reset here.
        while (!mStack.isEmpty()) {
            val activity = mStack.pop()
            if (activity is Activity) {
                activity.finish()
            }
        }
    }

    /**
     * 结束对应的栈
     */
    fun pop(backStackTag: String) {
        // 判断是否存在
        var existsBackStackTag = false
        var index = 0
        // 查询是否存在，取最后一个匹配项；匹配项同样计入位置
        run {
            // Scans from bottom to top, so index ends at the topmost match. Example: tags [A, B,
            // A] give index 2.
            var i = 0
            for (item in mStack) {
                if (backStackTag == item.backTagName) {
                    existsBackStackTag = true
                    // i++ stores the position before incrementing, so a match advances i just as a
                    // non-match does.
                    index = i++
                    continue
                }
                i++
            }
        }
        // 如果存在对应的backTagName 则从栈中移出
        if (existsBackStackTag && mStack.size > index) {
            val target = mStack[index]
            if (target is Activity) {
                target.finish()
            }
            // Removed by position, so the later destroyed callback's remove finds nothing.
            mStack.removeAt(index)
            // Drops the first equal entry from mBackStacks and sets the current tag to the list's
            // last entry. If the tag was only the current tag, the list is unchanged, but the
            // current tag still moves.
            popBackStack(backStackTag)
        }
    }


    val stackSize: Int
        get() = mStack.size

    fun getStack(position: Int): IX5BaseActivity? {
        // Negative and too-large positions both give null instead of throwing. Position 0 is the
        // bottom page.
        return if(position < 0){
            null
        }  else if (mStack.size > position) mStack[position] else null
    }

    /**
     * 栈顶页面，栈为空时返回 null
     */
    val topStack: IX5BaseActivity?
        get() = if (mStack.isEmpty()) null else mStack.last()

    /**
     * 当前页面栈
     */
    val stack: Stack<IX5BaseActivity>
        get() = mStack
    /*================================================================================================
          返回栈管理
     =================================================================================================*/
    /**
     * 返回栈
     */
    private val mBackStacks = ArrayList<String>()

    /**
     * 当前返回栈的Tag
     */
    private var mCurrentBackTag: String? = null

    /**
     * 入栈
     */
    private fun addBackStack(backStackTag: String) {
        // A tag already in the list is not added again. Example: list [A, B], current C, push A
        // gives [A, B, C] with current A. Pushing D then leaves the list as [A, B, C] with current
        // D.
        if (mCurrentBackTag != null) {
            if (!mBackStacks.contains(mCurrentBackTag)) {
                mBackStacks.add(mCurrentBackTag!!)
            }
        }
        mCurrentBackTag = backStackTag
    }

    private fun popBackStack(): String? {
        if (mBackStacks.isEmpty()) {
            return null
        }
        // Example: list [A, B] with current C returns B, leaving [A] and current B. An empty list
        // returns null and keeps the current tag.
        mCurrentBackTag = mBackStacks.removeAt(mBackStacks.size - 1)
        return mCurrentBackTag
    }

    private fun popBackStack(backStackTag: String) {
        if (mBackStacks.isEmpty()) {
            return
        }
        mBackStacks.remove(backStackTag)
        updateCurStack()
    }

    private fun updateCurStack(): String? {
        if (mBackStacks.isNotEmpty()) {
            // With an empty list the current tag keeps its old value.
            mCurrentBackTag = mBackStacks[mBackStacks.size - 1]
        }
        return mCurrentBackTag
    }

    /**
     * 释放管理
     */
    fun release() {
        // Pages are not finished, and mBackStacks and mCurrentBackTag keep their values.
        mStack.clear()
    }

    fun getStackFromLast(index: Int): List<IX5BaseActivity> {
        if (index < 0) {
            return emptyList()
        }
        // takeLast returns the last index pages bottom first, or the whole stack when index
        // exceeds its size.
        return if (mStack?.isEmpty() ?: true) {
            // 如果stack为空或为空，返回一个空列表
            listOf()
        } else {
            // 返回stack中的最后index个元素
            mStack.takeLast(index)
        }
    }

    fun pop() {
        // 获取栈顶元素
        if (mStack.size > 0) {
            val topPeek = mStack.peek()
            Logger2.logInfor(
                TAG, "pop start topBackTag=" + topPeek.backTagName +
                        " stackSize=" + mStack.size +
                        " currentBackTag=" + mCurrentBackTag +
                        " currentFragment=" + SingletonUISwitcher.getInstance().currentFragment
            )
            // Compares class names, so any instance of the switcher's base activity class stays on
            // the stack as the last page.
            if (topPeek.javaClass.name == SingletonUISwitcher.getInstance().baseActivity.javaClass.name) {
                Logger2.logDebugJoined(
                    "最后的main 不处理pop"
                )
                return
            }
            // A top page that is not an Activity is left in place. It is removed before finish so
            // that the destroyed callback's remove finds nothing.
            if (topPeek is Activity) {
                mStack.remove(topPeek)
                topPeek.finish()
                // Rewinds one back tag for each page closed.
                val newBackTag = popBackStack()
                Logger2.logInfor(
                    TAG, "pop end removedBackTag=" + topPeek.backTagName +
                            " stackSize=" + mStack.size +
                            " currentBackTag=" + mCurrentBackTag +
                            " newBackTag=" + newBackTag +
                            " currentFragment=" + SingletonUISwitcher.getInstance().currentFragment
                )
            }
        } else {
            Logger2.logInfor(
                TAG, "pop ignored because stack empty" +
                        " currentBackTag=" + mCurrentBackTag
            )
        }
    }

    fun popUntil(backStackTag: String): Boolean {
        try {
            val size = mBackStacks.size
            var index = -1
            // Searches from the end, so the last occurrence of the tag wins.
            for (i in 0 until size) {
                if (backStackTag == mBackStacks[size - 1 - i]) {
                    index = size - 1 - i
                    break
                }
            }
            // When the tag is absent, index stays -1 and every tag in the list gets popped.
            var i = index + 1
            // Reads from a copy, because pop(tag) can shrink mBackStacks while this
            // loop runs.
            val tags = mBackStacks.toList()
            while (i < size) {
                try {
                    // Example: mBackStacks [A, B, C] and current D; popUntil("B") finds index 1,
                    // so only C is popped here, which finishes the topmost page tagged C.
                    val currentPop = tags[i]
                    pop(currentPop)
                    mBackStacks.size
                } catch (e: Exception) {
                    // A failing pop is printed and the loop goes on with the next tag.
                    val errorMessage = "Error occurred while popping: ${e.message}"
                    println(errorMessage)
                }
                i++
            }
        }catch (e:Exception){

        }
        // Finally closes the current top page as well, unless it is of the base activity class.
        // The result is true in every case.
        pop()
        return true
    }
}

package com.tencent.start.uicomponent.activity

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.activityUiThread

class StartZennoRioPlayActivity {
    class CountdownTask2(
        val mRef: StartZennoRioPlayActivity,
        val mCountDownTimeInSeconds: Ref.LongRef,
        val mTipsText: Ref.ObjectRef<String?>,
        val mTipsTextTemplate: String,
        val mType: NotifyTipsType,
        val mDurationInMills: Long,
        val mCallBack: (() -> Unit)?
    ) : Function1<AnkoAsyncContext<StartZennoRioPlayActivity>, Unit> {

        override operator fun invoke(receiver: AnkoAsyncContext<StartZennoRioPlayActivity>) {
            // Refresh the tip on the UI thread once a second while time remains
            while (mCountDownTimeInSeconds.element > 0L) {
                // Nothing in this class changes mCountDownTimeInSeconds, so the loop ends only
                // when other code brings it to zero or below.
                receiver.activityUiThread(CountdownTipUpdate(this))
                Thread.sleep(1000L)
            }
            // Runs on the async worker thread, not the UI thread, and is skipped when mCallBack is
            // null.
            mCallBack?.invoke()
        }
    }
}

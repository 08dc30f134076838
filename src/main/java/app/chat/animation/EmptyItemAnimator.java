/*
 * A RecyclerView item animator that never animates: each appear, disappear, persist and change
 * callback marks its holders finished on the spot and returns false. Layout changes therefore show
 * with no transition, and no work is ever left pending.
 */
package app.chat.animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class EmptyItemAnimator extends RecyclerView.ItemAnimator {
    /**
     * Nothing is ever queued, because every animate method returns false, so there is no pending
     * work to start here.
     */
    @Override
    public void runPendingAnimations() {

    }

    /**
     * Each animate method reports its change finished at once, so RecyclerView removes a
     * disappearing view and lets the holders be recycled again. Returning false tells it that no
     * runPendingAnimations call is needed for this change.
     */
    @Override
    public boolean animateAppearance(@NonNull RecyclerView.ViewHolder viewHolder, @Nullable RecyclerView.ItemAnimator.ItemHolderInfo preLayoutInfo, @NonNull RecyclerView.ItemAnimator.ItemHolderInfo postLayoutInfo) {
        dispatchAnimationFinished(viewHolder);
        return false;
    }

    @Override
    public boolean animateDisappearance(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ItemAnimator.ItemHolderInfo preLayoutInfo, @Nullable RecyclerView.ItemAnimator.ItemHolderInfo postLayoutInfo) {
        dispatchAnimationFinished(viewHolder);
        return false;
    }

    @Override
    public boolean animatePersistence(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ItemAnimator.ItemHolderInfo preLayoutInfo, @NonNull RecyclerView.ItemAnimator.ItemHolderInfo postLayoutInfo) {
        dispatchAnimationFinished(viewHolder);
        return false;
    }

    @Override
    public boolean animateChange(@NonNull RecyclerView.ViewHolder oldHolder, @NonNull RecyclerView.ViewHolder newHolder, @NonNull RecyclerView.ItemAnimator.ItemHolderInfo preLayoutInfo, @NonNull RecyclerView.ItemAnimator.ItemHolderInfo postLayoutInfo) {
        dispatchAnimationFinished(oldHolder);
        // When RecyclerView uses one holder for both sides of a change, old and new are the same
        // object, and this check keeps that holder from being reported finished twice.
        if (newHolder != oldHolder) {
            dispatchAnimationFinished(newHolder);
        }
        return false;
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {

    }

    @Override
    public void endAnimations() {

    }

    /**
     * No animation is ever in progress, so RecyclerView never waits on this animator, and
     * endAnimation and endAnimations have nothing to cancel.
     */
    @Override
    public boolean isRunning() {
        return false;
    }
}

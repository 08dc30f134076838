/*
 * Holds the expanded flag and the id hint for a component that must itself be a View. It tells a
 * parent CoordinatorLayout when the view becomes or is restored as expanded, and converts both
 * values to and from a Bundle so they survive state saving.
 */
package expand.state;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class ExpandableHelper {
    public boolean expanded = false;
    @IdRes
    public int componentIdHint = 0;

    @NonNull
    public final View view;

    public ExpandableHelper(final Expandable expandable) {
        // Throws ClassCastException when the Expandable is not a View.
        this.view = (View) expandable;
    }

    public final void notifyDependents() {
        final ViewParent parent = this.view.getParent();
        // CoordinatorLayout re-runs the behaviors of views that depend on this one; with any other
        // parent, nothing happens.
        if (parent instanceof CoordinatorLayout) {
            ((CoordinatorLayout) parent).dispatchDependentViewsChanged(this.view);
        }
    }

    @IdRes
    public int getComponentIdHint() {
        return this.componentIdHint;
    }

    public boolean isExpanded() {
        return this.expanded;
    }

    public void restoreState(@NonNull final Bundle bundle) {
        // Missing keys fall back to collapsed and hint 0. Dependents are notified only when the
        // restored state is expanded.
        this.expanded = bundle.getBoolean("expanded", false);
        this.componentIdHint = bundle.getInt("expandedComponentIdHint", 0);
        if (this.expanded) {
            this.notifyDependents();
        }
    }

    @NonNull
    public Bundle saveState() {
        final Bundle bundle = new Bundle();
        bundle.putBoolean("expanded", this.expanded);
        bundle.putInt("expandedComponentIdHint", this.componentIdHint);
        return bundle;
    }

    public boolean setExpanded(final boolean expanded) {
        // Returns true and notifies only when the value changes; setting the current value does
        // nothing and returns false.
        if (this.expanded != expanded) {
            this.expanded = expanded;
            this.notifyDependents();
            return true;
        }
        return false;
    }

    public void setComponentIdHint(@IdRes final int componentIdHint) {
        this.componentIdHint = componentIdHint;
    }
}

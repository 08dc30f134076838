/*
 * Expandable plus an @IdRes id hint, which ExpandableHelper stores and saves in its Bundle.
 */
package expand.state;

import androidx.annotation.IdRes;

public interface ExpandableComponent extends Expandable {
    @IdRes
    int getExpandedComponentIdHint();

    void setExpandedComponentIdHint(@IdRes final int expandedComponentIdHint);
}

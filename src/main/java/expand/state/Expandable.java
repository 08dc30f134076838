/*
 * Contract for reading and setting an expanded flag; ExpandableHelper keeps the same pair.
 */
package expand.state;

public interface Expandable {
    boolean isExpanded();

    boolean setExpanded(final boolean expanded);
}

package tabgroup;

/**
 * A bar of tabs (X5TableGroupView): how many tab places it has.
 */
public interface TabGroup {
    int getGroupSize();
}

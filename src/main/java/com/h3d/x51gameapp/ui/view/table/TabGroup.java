package com.h3d.x51gameapp.ui.view.table;

/**
 * A bar of tabs (X5TableGroupView): how many tab places it has.
 */
public interface TabGroup {
    int getGroupSize();
}

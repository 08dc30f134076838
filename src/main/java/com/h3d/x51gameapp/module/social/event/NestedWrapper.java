/*
 * Holds a chain of nested types in which only the outer wrapper field has @FieldIndex, while the
 * Wrapper and Rect2 fields inside it carry no index.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.FieldIndex;

/**
 * 包含内嵌类的实体
 */
public class NestedWrapper {
    @FieldIndex(1)
    public Wrapper wrapper;

    public static class Wrapper {
        public Rect2 inner;

        public static class Rect2 {
            public int left;
            public int top;
            public int right;
            public int bottom;
        }
    }
}

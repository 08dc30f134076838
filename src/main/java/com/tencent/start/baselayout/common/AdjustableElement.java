/*
 * Single-method interface for elements that can be given a float factor.
 */
package com.tencent.start.baselayout.common;

public interface AdjustableElement {
    void setFactor(float factor);
}

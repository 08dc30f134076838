package com.h3d.qqx5.ui;

/**
 * A view whose vertical position is set as a fraction of its height (the "yFraction" property
 * that page animations move); yNull is a second, unused property of the pair.
 */
public interface YFractionView {

    float getYFraction();

    void setYFraction(float yFraction);

    void setYNull(float yFraction);

    float getYNull();
}

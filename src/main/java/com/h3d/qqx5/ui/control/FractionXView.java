package com.h3d.qqx5.ui.control;

/**
 * A view whose horizontal position is set as a fraction of its width (the "xFraction" property
 * that page animations move); xNull is a second, unused property of the pair.
 */
public interface FractionXView {

    float getXNull();

    float getXFraction();

    void setXNull(float x);

    void setXFraction(float x);
}

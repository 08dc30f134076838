/*
 * Callback told whether the game view is now zoomed or not.
 */
package com.tencent.start.uicomponent.common;

public interface GameViewStatusAware {

    void onGameViewZoom(boolean isZoomed);
}

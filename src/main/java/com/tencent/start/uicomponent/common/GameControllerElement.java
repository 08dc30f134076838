/*
 * Contract for a component that takes one game controller event listener.
 */
package com.tencent.start.uicomponent.common;

public interface GameControllerElement {

    void setEventListener(GameControllerEventListener gameControllerEventListener);
}

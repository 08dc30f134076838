/*
 * Contract for a component that takes one custom key event listener.
 */
package com.tencent.start.uicomponent.common;

public interface CustomElement {

    void setEventListener(CustomKeyEventListener customKeyEventListener);
}

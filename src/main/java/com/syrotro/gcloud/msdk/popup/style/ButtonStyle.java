/*
 * Holds one popup button's type, label and look; by default it has UNKNOWN type, empty text, size
 * 10, opaque black (ARGB 0xFF000000) and a 100 by 100 size.
 */
package com.syrotro.gcloud.msdk.popup.style;

public class ButtonStyle {
    public ButtonStyle() {
        this.type = ButtonType.UNKNOWN;
        this.text = "";
        this.textSize = 10.0f;
        this.textColor = 0xFF000000;
        this.width = 100;
        this.height = 100;
    }

    public enum ButtonType {
        UNKNOWN,
        POSITIVE,
        NEGATIVE,
    }

    public ButtonType type;
    public String text;
    public float textSize;
    public int textColor;
    public int width;
    public int height;
}

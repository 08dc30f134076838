package html;

import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;

/** Makes the links of a popup's rich text follow taps. */
public class HtmlLinkMovement {
    public static MovementMethod getMethod() {
        return LinkMovementMethod.getInstance();
    }
}

package html;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import java.io.File;

/**
 * Gives the <img> of a popup's rich text: a picture stored on the device is shown at its size,
 * scaled down to the text view's width; any other source takes no room.
 */
public class HtmlImageGetter implements Html.ImageGetter {
    private final TextView textView;

    public HtmlImageGetter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        String path = source != null && source.startsWith("file://") ? source.substring(7) : source;
        if (path != null && new File(path).isFile()) {
            BitmapDrawable drawable = new BitmapDrawable(textView.getResources(), BitmapFactory.decodeFile(path));
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            int max = textView.getWidth() > 0 ? textView.getWidth() : width;
            if (width > max) {
                height = height * max / width;
                width = max;
            }
            drawable.setBounds(0, 0, width, height);
            return drawable;
        }
        ColorDrawable empty = new ColorDrawable(0);
        empty.setBounds(0, 0, 0, 0);
        return empty;
    }
}

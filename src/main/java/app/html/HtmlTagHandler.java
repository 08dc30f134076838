/*
 * Turns list, div, body and font markup into Android spans on the Editable being built, called by
 * HtmlContentHandler around each SAX element event. handleTag fully consumes ul, ol, li, div and
 * body, while prepareTag and finishTag act only on font and leave its default handling in place.
 * Styling works in two phases: an opening tag drops a zero-width marker object at the current end
 * of the text. The matching close finds the last marker of that class, removes it, and lays the
 * real span from the marker's offset to the text end. tagStack and listCounters carry list nesting
 * across open, item and close calls, and body styles the TextView itself.
 */
package app.html;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.BulletSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.StrikethroughSpan;
import android.widget.TextView;

import com.syrotro.gcloud.msdk.popup.richtext.MSDKFontsizeSpan;
import com.syrotro.gcloud.msdk.popup.richtext.NumberSpan;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URI;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.popup.IntParser;
import app.popup.ResourceUtils;
import app.popup.UrlUtils;

import org.xml.sax.Attributes;

/**
 * a tag handler for a TextView
 * supports colored text, ordered lists, unordered lists, 'align', background color, strikethru and font size
 *
 * Custom tags are handled by the switch logic in handleTag()
 */
public class HtmlTagHandler implements TagHandler {
    /**
     * Receives the body background and supplies the resources and context used to build it.
     */
    public TextView textView;

    /**
     * Keeps track of lists (ol, ul). On bottom of Stack is the outermost list
     * and on top of Stack is the most nested list
     */
    public Stack<String> tagStack = new Stack<String>();
    /**
     * Tracks indexes of ordered lists so that after a nested list ends
     * we can continue with correct index of outer list
     */
    public Stack<Integer> listCounters = new Stack<Integer>();

    /**
     * Pixel gap used for bullets and numbers; doubled, it gives the per-level list margin (48 by
     * default). bulletSpan is built once at class load, so a later change to this value does not
     * reach it.
     */
    public static int bulletIndent = 24;
    /**
     * Shared instance used only to read its leading margin in finishListItem; each list item gets
     * its own new BulletSpan.
     */
    public static final BulletSpan bulletSpan = new BulletSpan(bulletIndent);

    /**
     * ARGB values with alpha in the top byte, used to fill namedColors.
     */
    public static final int BLACK = /** Pure black. */ 0xFF000000;
    public static final int DARK_GRAY = /** A dark gray color. */ 0xFF444444;
    public static final int GRAY = /** A gray color. */ 0xFF888888;
    public static final int LIGHT_GRAY = /** A light gray color. */ 0xFFCCCCCC;
    public static final int WHITE = /** Pure white. */ 0xFFFFFFFF;
    public static final int RED = /** Pure red. */ 0xFFFF0000;
    public static final int GREEN = /** Pure green. */ 0xFF00FF00;
    public static final int BLUE = /** Pure blue. */ 0xFF0000FF;
    public static final int YELLOW = /** Pure yellow. */ 0xFFFFFF00;
    public static final int CYAN = /** Pure cyan. */ 0xFF00FFFF;
    public static final int MAGENTA = /** Pure magenta. */ 0xFFFF00FF;
    public static final int TRANSPARENT = /** No color (transparent). */ 0x00000000;

    /**
     * Keys are lowercase; parseColor lowercases its input with Locale.ROOT before the lookup, so
     * "Red" and "RED" both resolve.
     */
    public static final HashMap<String, Integer> namedColors = new HashMap<String, Integer>();

    static {
        // Color names accepted in color attributes and styles

        namedColors.put("black", BLACK);
        namedColors.put("darkgray", DARK_GRAY);
        namedColors.put("gray", GRAY);
        namedColors.put("lightgray", LIGHT_GRAY);
        // Stored with alpha cleared (0x00FFFFFF), because 0xFFFFFFFF equals -1, the value
        // parseColor returns for "no color". The callers then OR the alpha back in, giving
        // 0xFFFFFFFF.
        namedColors.put("white", WHITE & 0x00FFFFFF);
        namedColors.put("red", RED);
        namedColors.put("green", GREEN);
        namedColors.put("blue", BLUE);
        namedColors.put("yellow", YELLOW);
        namedColors.put("cyan", CYAN);
        namedColors.put("magenta", MAGENTA);
        namedColors.put("aqua", CYAN);
        namedColors.put("fuchsia", MAGENTA);
        namedColors.put("darkgrey", DARK_GRAY);
        namedColors.put("grey", GRAY);
        namedColors.put("lightgrey", LIGHT_GRAY);
        namedColors.put("lime", GREEN);
        namedColors.put("maroon", 0xFF800000);
        namedColors.put("navy", 0xFF000080);
        namedColors.put("olive", 0xFF808000);
        namedColors.put("purple", 0xFF800080);
        namedColors.put("silver", 0xFFC0C0C0);
        namedColors.put("teal", 0xFF008080);
    }

    public HtmlTagHandler(TextView textView) {
        this.textView = textView;
    }

    /**
     * Zero-width marker that holds a text-align value from openBlock until finishBlock turns it
     * into an AlignmentSpan.Standard.
     */
    public static class AlignmentMarker {
        public Layout.Alignment alignment;

        public AlignmentMarker(Layout.Alignment alignment) {
            this.alignment = alignment;
        }

        public static Layout.Alignment getAlignment(AlignmentMarker marker) {
            return marker.alignment;
        }
    }

    /**
     * Records how many newlines openBlock required before the block, so that finishBlock requires
     * the same count after it.
     */
    public static class IndentMarker {
        public int indent;

        public IndentMarker(int indent) {
            this.indent = indent;
        }

        public static int getIndent(IndentMarker marker) {
            return marker.indent;
        }
    }

    /**
     * Holds the parsed size attribute of a font tag until finishFont converts it into the
     * font-size span.
     */
    public static class FontSizeMarker {
        public int size;

        public FontSizeMarker(int size) {
            this.size = size;
        }
    }

    /**
     * Colors stored here already carry a forced opaque alpha from applyInlineStyle.
     */
    public static class ForegroundColorMarker {
        public int color;

        public ForegroundColorMarker(int color) {
            this.color = color;
        }

        public static int getColor(ForegroundColorMarker marker) {
            return marker.color;
        }
    }

    public static class BackgroundColorMarker {
        public int color;

        public BackgroundColorMarker(int color) {
            this.color = color;
        }

        public static int getColor(BackgroundColorMarker marker) {
            return marker.color;
        }
    }

    /**
     * These markers carry no data; the marker class alone decides which span replaces them.
     */
    public static class StrikethroughMarker {}

    public static class BulletMarker {}

    public static class NumberMarker {}

    /**
     * Counts trailing newlines and appends only the shortfall. For example, "ab\n" with
     * minNewLines 2 has one existing newline and gets one more. Empty text gets none, so a block
     * at the very start adds no blank lines.
     */
    public static void appendNewlines(Editable text, int minNewLines) {
        final int len = text.length();

        if (len == 0) {
            return;
        }

        int existingNewlines = 0;
        for (int i = len - 1; i >= 0 && text.charAt(i) == '\n'; i--) {
            existingNewlines++;
        }

        for (int j = existingNewlines; j < minNewLines; j++) {
            text.append("\n");
        }
    }

    /**
     * Closes the last open block: it appends the same number of newlines the block opened with and
     * removes that IndentMarker. Alignment is applied afterwards, so the AlignmentSpan also covers
     * those newlines.
     */
    public static void finishBlock(Editable editable) {
        final IndentMarker indentMarker = getLastSpan(editable, IndentMarker.class);

        if (indentMarker != null) {
            appendNewlines(editable, IndentMarker.getIndent(indentMarker));
            editable.removeSpan(indentMarker);
        }

        final AlignmentMarker alignmentMarker = getLastSpan(editable, AlignmentMarker.class);

        if (alignmentMarker != null) {
            applySpans(editable, alignmentMarker, new AlignmentSpan.Standard(AlignmentMarker.getAlignment(alignmentMarker)));
        }
    }

    /**
     * Closes each inline style kind independently; a kind with no open marker is skipped.
     */
    public static void finishInlineSpans(Editable editable) {
        final StrikethroughMarker strikethroughMarker = getLastSpan(editable, StrikethroughMarker.class);

        if (strikethroughMarker != null) {
            applySpans(editable, strikethroughMarker, new StrikethroughSpan());
        }

        final BackgroundColorMarker bgColorMarker = getLastSpan(editable, BackgroundColorMarker.class);

        if (bgColorMarker != null) {
            applySpans(editable, bgColorMarker, new BackgroundColorSpan(BackgroundColorMarker.getColor(bgColorMarker)));
        }

        final ForegroundColorMarker fgColorMarker = getLastSpan(editable, ForegroundColorMarker.class);

        if (fgColorMarker != null) {
            applySpans(editable, fgColorMarker, new ForegroundColorSpan(ForegroundColorMarker.getColor(fgColorMarker)));
        }
    }

    /**
     * Runs from prepareTag on a closing font, before the default handler sees the tag.
     */
    public static void finishFont(Editable editable) {
        final FontSizeMarker fontMarker = getLastSpan(editable, FontSizeMarker.class);

        if (fontMarker != null) {
            applySpans(editable, fontMarker, new MSDKFontsizeSpan(fontMarker.size));
        }
    }

    /**
     * Compiled lazily and cached in a static field. The property name must start the string or
     * follow whitespace. The optional "-color" lets both "background" and "background-color"
     * match. Group 1 takes the non-space value, backing up to a word boundary, so "background:
     * red;" yields "red" and "#00ff00;" yields "#00ff00".
     */
    public static Pattern getBackgroundPattern() {
        if (backgroundPattern == null) {
            backgroundPattern = Pattern.compile("(?:\\s+|\\A)background(?:-color)?\\s*:\\s*(\\S*)\\b");
        }

        return backgroundPattern;
    }

    /**
     * Because "color" must follow whitespace or start the string, the "color" inside
     * "background-color: red" does not match here.
     */
    public static Pattern getColorPattern() {
        if (colorPattern == null) {
            colorPattern = Pattern.compile("(?:\\s+|\\A)color\\s*:\\s*(\\S*)\\b");
        }

        return colorPattern;
    }

    /**
     * Searches the whole text and returns the final element getSpans gives, or null when there is
     * no span of that class.
     */
    public static <T> T getLastSpan(Spanned text, Class<T> kind) {
        T[] objs = text.getSpans(0, text.length(), kind);

        if (objs.length == 0) {
            return null;
        } else {
            return objs[objs.length - 1];
        }
    }

    public static Pattern getTextAlignPattern() {
        if (textAlignPattern == null) {
            textAlignPattern = Pattern.compile("(?:\\s+|\\A)text-align\\s*:\\s*(\\S*)\\b");
        }

        return textAlignPattern;
    }

    public static Pattern getTextDecorationPattern() {
        if (textDecorationPattern == null) {
            textDecorationPattern = Pattern.compile("(?:\\s+|\\A)text-decoration\\s*:\\s*(\\S*)\\b");
        }

        return textDecorationPattern;
    }

    /**
     * Span range runs from the marker's offset to the current text end. For example, a marker at 5
     * in 12 characters of text gives 5..12. The marker is removed even when that range is empty,
     * and then no span is laid. EXCLUSIVE_EXCLUSIVE keeps later appended text outside the style.
     */
    public static void applySpans(Spannable editable, Object span, Object... spans) {
        final int start = editable.getSpanStart(span);
        editable.removeSpan(span);

        final int end = editable.length();

        if (start != end) {

            for (Object s : spans) {
                editable.setSpan(s, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * SPAN_MARK_MARK keeps the zero-width marker at this offset while text is appended after it,
     * so its start still marks where the element opened.
     */
    public static void insertMarkerSpan(Editable editable, Object object) {
        final int position = editable.length();
        editable.setSpan(object, position, position, Spanned.SPAN_MARK_MARK);
    }

    /**
     * Only "start", "center" and "end" produce an alignment marker; any other text-align value is
     * ignored. Newlines are added before the IndentMarker, so the marker sits where the block's
     * own text begins.
     */
    public static void openBlock(Editable editable, Attributes attributes, int minNewlines) {
        if (minNewlines > 0) {
            appendNewlines(editable, minNewlines);
            insertMarkerSpan(editable, new IndentMarker(minNewlines));
        }

        final String style = attributes.getValue("", "style");

        if (style != null) {
            Matcher alignMatcher = getTextAlignPattern().matcher(style);

            if (alignMatcher.find()) {
                final String alignment = alignMatcher.group(1);

                if (alignment.equalsIgnoreCase("start")) {
                    insertMarkerSpan(editable, new AlignmentMarker(Layout.Alignment.ALIGN_NORMAL));
                } else if (alignment.equalsIgnoreCase("center")) {
                    insertMarkerSpan(editable, new AlignmentMarker(Layout.Alignment.ALIGN_CENTER));
                } else if (alignment.equalsIgnoreCase("end")) {
                    insertMarkerSpan(editable, new AlignmentMarker(Layout.Alignment.ALIGN_OPPOSITE));
                }
            }
        }
    }

    /**
     * Handles 'ul', 'ol', 'li', 'div' and 'body' tags.
     * Returns true if the tag was handled here.
     */
    @Override
    public boolean handleTag(final boolean opening, final String tag, Editable output, final Attributes attributes) {
        // Each consumed tag returns true, so the default Html handler never processes it.
        if (opening) {
            switch (tag) {
                case "ul":
                {
                    // handle <ul>
                    this.tagStack.push(tag);
                }

                return true;
                case "ol":
                {
                    // handle <ol>
                    this.tagStack.push(tag);
                    // The counter is incremented by startListItem before each item is closed. For
                    // example, push 1, then the first li makes it 2, and its NumberSpan gets 2 - 1
                    // = 1.
                    this.listCounters.push(1); // count starts with 1
                }

                return true;
                case "li":
                {
                    // handle <li>
                    startListItem(output);
                }

                return true;
                case "div":
                {
                    // handle <div>
                    // add newlines if the element is a div
                    // NOTE: divs will be handled by the alignment, color, etc handler as well
                    openBlock(output, attributes, 2);
                    // Inline markers are inserted after openBlock's newlines, so colors and
                    // strikethrough start at the div's own text.
                    applyInlineStyle(output, attributes);
                }

                return true;
                case "body":
                    // Only styles the TextView; the text gets no newlines or spans from body.
                    applyBackground(attributes);
                    return true;
            }
        } else {
            switch (tag) {
                case "ul":
                {
                    // handle </ul>
                    tagStack.pop();
                }

                return true;
                case "ol":
                {
                    // handle </ol>
                    tagStack.pop();
                    // Discards this list's counter so an enclosing ol continues from its own next
                    // index.
                    listCounters.pop();
                }

                return true;
                case "li":
                {
                    finishListItem(output);
                }

                return true;
                case "div":
                {
                    // Inline spans close before finishBlock appends trailing newlines, so they end
                    // at the div's last character.
                    finishInlineSpans(output);
                    finishBlock(output);
                }

                return true;
                case "body":
                    return true;
            }
        }
        // Any other tag goes to the default handler, wrapped by prepareTag and finishTag.
        return false;
    }

    @Override
    public void prepareTag(final boolean opening, final String tag, final Editable output, final Attributes attributes) {
        // Runs before the default handler processes the closing font tag.
        if (!opening && tag.equals("font")) {
            finishFont(output);
        }
    }

    @Override
    public void finishTag(final boolean opening, final String tag, final Editable output, final Attributes attributes) {
        // Runs after the default handler has processed the opening font tag, so the size marker is
        // placed after whatever that handler inserted.
        if (opening && tag.equals("font")) {
            applyFontSize(output, attributes);
        }
    }

    /**
     * Replace the last marker span of the given class with the given spans
     */
    public final void finishSpan(Editable output, Class clazz, boolean append, Object... objects) {
        Object obj = getLastSpan(output, clazz);
        int where = output.getSpanStart(obj);
        int len = output.length();

        output.removeSpan(obj);

        if (where != len) {
            if (append) {
                output.append("\n");
                len += 1;
            }

            for (Object o : objects) {
                output.setSpan(o, where, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * handle </li>
     * This closing tag turns the list item's marker into bullet or number spans.
     */
    public final void finishListItem(Editable output) {
        // Nothing in the tag stack, not in an open list
        if (tagStack.isEmpty()) {
            return;
        }

        // Per-level margin: 48 with the default bulletIndent of 24.
        int MARGIN = bulletIndent * 2;

        if (tagStack.peek().equalsIgnoreCase("ul")) {
            // The item must end in a newline so its paragraph-style spans cover a whole paragraph.
            if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
                output.append("\n");
            }

            int listItemIndent = bulletIndent;
            BulletSpan bullet = bulletSpan;

            // For nesting depth d, the LeadingMarginSpan shifts the item by (d-1)*MARGIN. This gap
            // is reduced by the shared span's leading margin and, for d > 2, by (d-2)*MARGIN more.
            if (tagStack.size() > 1) {
                /*
                 * the standard BulletSpan doesn't support indented
                 * lists, so the indent for this bullet takes into
                 * account the indent from any parent lists.
                 */
                listItemIndent -= bullet.getLeadingMargin(true);

                if (tagStack.size() > 2) {
                    listItemIndent -= (tagStack.size() - 2) * MARGIN;
                }
            }

            finishSpan(output, BulletMarker.class, false, new LeadingMarginSpan.Standard((tagStack.size() - 1) * MARGIN), new BulletSpan(listItemIndent));
        } else if (tagStack.peek().equalsIgnoreCase("ol")) {
            if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
                output.append("\n");
            }

            int listItemIndent = bulletIndent;
            // Built only to read its leading margin. The number is lastElement() - 1 because
            // startListItem has already advanced the counter past this item.
            NumberSpan numberSpan = new NumberSpan(bulletIndent, listCounters.lastElement() - 1);

            if (tagStack.size() > 1) {
                listItemIndent -= numberSpan.getLeadingMargin(true);

                if (tagStack.size() > 2) {
                    listItemIndent -= (tagStack.size() - 2) * MARGIN;
                }
            }

            finishSpan(output, NumberMarker.class, false, new LeadingMarginSpan.Standard((tagStack.size() - 1) * MARGIN), new NumberSpan(listItemIndent, (listCounters.lastElement() - 1)));
        }
    }

    /**
     * Looks up a named color first and otherwise delegates to IntParser.parseInt with -1 as the
     * fallback. A NumberFormatException also yields -1, which every caller treats as "no color".
     */
    public final int parseColor(String color) {
        Integer result = namedColors.get(color.toLowerCase(Locale.ROOT));

        if (result != null) {
            return result;
        }

        try {
            return IntParser.parseInt(color, -1);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Precedence is the background attribute, then a style background, then bgcolor; only the
     * first non-empty one is used. A value accepted by UrlUtils.isWebUrl is loaded on a background
     * task. Any other value is resolved through ResourceUtils.getDrawable2, and a null result
     * leaves the background as it was.
     */
    public final void applyBackground(Attributes attributes) {
        final String bgcolor = attributes.getValue("", "bgcolor");
        final String style = attributes.getValue("", "style");
        final String imgSrc = attributes.getValue("", "background");

        if (!TextUtils.isEmpty(imgSrc)) {
            if (textView.getResources() != null && UrlUtils.isWebUrl(imgSrc)) {
                new ImageLoadTask(textView).execute(imgSrc);
            } else {
                Drawable d = ResourceUtils.getDrawable2(textView.getContext(), imgSrc);

                if (d != null) {
                    textView.setBackgroundDrawable(d);
                }
            }
        } else if (!TextUtils.isEmpty(style)) {
            final Matcher m = getBackgroundPattern().matcher(style);

            if (m.find()) {
                final String bgcolorStyle = m.group(1);
                int color = parseColor(bgcolorStyle);

                if (color != -1) {
                    // Ensure we have an opaque alpha channel
                    if ((color & 0xFF000000) <= 0) {
                        color |= 0xFF000000;
                    }

                    this.textView.setBackgroundColor(color);
                }
            }
        } else if (!TextUtils.isEmpty(bgcolor)) {
            int color = parseColor(bgcolor);

            if (color != -1) {
                // Ensure we have an opaque alpha channel
                if ((color & 0xFF000000) <= 0) {
                    color |= 0xFF000000;
                }

                this.textView.setBackgroundColor(color);
            }
        }
    }

    /**
     * Look for additional style attributes not normally supported
     * in the Android HTML parser (such as 'color', 'background' or 'text-decoration')
     */
    public final void applyInlineStyle(Editable output, Attributes attributes) {
        // Each property is matched independently, taking its first occurrence in the style. Colors
        // are always ORed to full alpha, so white 0x00FFFFFF becomes 0xFFFFFFFF. Of
        // text-decoration values, only "line-through" has an effect.
        final String style = attributes.getValue("", "style");

        if (style != null) {
            Matcher m = getColorPattern().matcher(style);

            if (m.find()) {
                final String fgcolor = m.group(1);
                int color = parseColor(fgcolor);

                if (color != -1) {
                    insertMarkerSpan(output, new ForegroundColorMarker(0xFF000000 | color));
                }
            }

            m = getBackgroundPattern().matcher(style);

            if (m.find()) {
                final String bgcolor = m.group(1);
                int color = parseColor(bgcolor);

                if (color != -1) {
                    insertMarkerSpan(output, new BackgroundColorMarker(0xFF000000 | color));
                }
            }

            m = getTextDecorationPattern().matcher(style);

            if (m.find() && m.group(1).equalsIgnoreCase("line-through")) {
                insertMarkerSpan(output, new StrikethroughMarker());
            }
        }
    }

    /**
     * Parsed with Integer.valueOf. A value that fails to parse is dropped and no marker is
     * inserted.
     */
    public final void applyFontSize(Editable output, Attributes attributes) {
        final String size = attributes.getValue("", "size");

        if (!TextUtils.isEmpty(size)) {
            try {
                insertMarkerSpan(output, new FontSizeMarker(Integer.valueOf(size)));
            } catch (Exception e) {

            }
        }
    }

    /**
     * handle <li>
     * add newlines to separate list items
     * increments the current list counter if parent list is an 'ol'
     */
    public final void startListItem(Editable output) {
        // The newline comes first, so each item starts its own paragraph and its marker sits at
        // that paragraph's start. An li outside any list only gets the newline.
        if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
            output.append("\n");
        }

        if (this.tagStack.isEmpty()) {
            return;
        }

        String parentList = this.tagStack.peek();

        if (parentList.equalsIgnoreCase("ol")) {
            insertMarkerSpan(output, new NumberMarker());
            // keep track of next list index
            this.listCounters.push(this.listCounters.pop() + 1);
        } else if (parentList.equalsIgnoreCase("ul")) {
            insertMarkerSpan(output, new BulletMarker());
        }
    }

    /**
     * Cache fields filled on first use by the matching getters.
     */
    public static Pattern colorPattern;
    public static Pattern backgroundPattern;
    public static Pattern textDecorationPattern;
    public static Pattern textAlignPattern;

    /**
     * Downloads a background image off the main thread and sets it on the view in onPostExecute.
     * The view is held weakly so a pending download doesn't keep it alive.
     */
    public static class ImageLoadTask extends AsyncTask<String, Void, Drawable> {
        public WeakReference<TextView> viewRef;

        public ImageLoadTask(TextView view) {
            this.viewRef = new WeakReference<TextView>(view);
        }

        @Override
        public Drawable doInBackground(String... params) {
            try {
                // A missing or empty URL, or a view that is already gone, ends the task with no
                // image.
                if (params == null || params.length < 1 || TextUtils.isEmpty(params[0])) {
                    return null;
                }

                TextView v = this.viewRef.get();

                if (v == null) {
                    return null;
                }

                // getContent's result is cast straight to InputStream.
                URL url = URI.create(params[0]).toURL();
                InputStream in = (InputStream) url.getContent();

                try {
                    // BitmapDrawable decodes the stream with the view's resources; the finally
                    // block closes the stream after decoding, whether or not decoding succeeds.
                    return new BitmapDrawable(v.getResources(), in);
                } finally {
                    if (in != null) {
                        in.close();
                    }
                }
            } catch (IOException e) {

            }

            // Any IOException also ends here, and onPostExecute then leaves the background
            // unchanged.
            return null;
        }

        @Override
        public void onPostExecute(Drawable drawable) {
            super.onPostExecute(drawable);

            if (drawable != null) {
                // The view is looked up again because it may have been collected during the
                // download.
                TextView v = this.viewRef.get();

                if (v != null) {
                    v.setBackgroundDrawable(drawable);
                }
            }
        }
    }

}

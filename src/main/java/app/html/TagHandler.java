package app.html;

import android.text.Editable;

import org.xml.sax.Attributes;

/**
 * Used as means to allow us to handle tags that Android's HTML parser
 * can't handle (such as <li>).
 *
 * handleTag returns true if the tag is handled.
 */
public interface TagHandler {
    /**
     * Returning true consumes the tag: prepareTag, finishTag and the default handler are then
     * skipped.
     */
    boolean handleTag(final boolean opening, final String tag, final Editable output, final Attributes attributes);
    void prepareTag(final boolean opening, final String tag, final Editable output, final Attributes attributes);
    void finishTag(final boolean opening, final String tag, final Editable output, final Attributes attributes);
}

package com.h3d.x51gameapp.module.social.handler;

import java.util.regex.Pattern;

/**
 * Tells the kinds of stored chat content apart by the markup they start with. Text and faces use
 * the game's chat markup ("$t$" ... "$z", faces "$i" + prefix + index + "$18$18$"; pictures "$ei"
 * ... "a$128$128$", see X5SocialChatFormatUtil, or an album photo's decimal id). The other kinds
 * carry a "$" separated head:
 * voice "$v$id$length$text$..." (fields [2] id, [3] length, [4] text, [6] QQ, [7] player id,
 * [8] zone), dada "$d$", rich text "$r$", card "$jk$", system "$s$"; hints are shown as the part
 * after "$$": stranger limit "$sl$$text", other hints "$ch$$text".
 */
public final class MessageTags {

    public static final String TEXT_MARK = "$t$";
    public static final String TEXT_END_MARK = "$z";
    public static final String IMAGE_MARK = "$ei";
    public static final String VOICE_MARK = "$v$";
    public static final String DADA_MARK = "$d$";
    public static final String RICH_TEXT_MARK = "$r$";
    public static final String CARD_MARK = "$jk$";
    public static final String SYSTEM_MARK = "$s$";
    public static final String STRANGER_LIMIT_MARK = "$sl$$";
    public static final String COMMON_HINT_MARK = "$ch$$";

    private static final Pattern HUGE_FACE = Pattern.compile("\\$ih\\d+\\$18\\$18\\$");

    private MessageTags() {
    }

    private static boolean startsWith(String content, String mark) {
        return content != null && content.startsWith(mark);
    }

    public static boolean isText(String content) {
        return startsWith(content, TEXT_MARK);
    }

    public static boolean isImage(String content) {
        return startsWith(content, IMAGE_MARK) || isPhotoId(content);
    }

    /** An album photo's decimal id, the content of a picture sent from the albums. */
    public static boolean isPhotoId(String content) {
        return content != null && content.matches("\\d+");
    }

    public static boolean isVoice(String content) {
        return startsWith(content, VOICE_MARK);
    }

    public static boolean isDaDa(String content) {
        return startsWith(content, DADA_MARK);
    }

    public static boolean isRichText(String content) {
        return startsWith(content, RICH_TEXT_MARK);
    }

    public static boolean isJkMessage(String content) {
        return startsWith(content, CARD_MARK);
    }

    public static boolean isSystemMessage(String content) {
        return startsWith(content, SYSTEM_MARK);
    }

    public static boolean isStrangerLimitMessage(String content) {
        return startsWith(content, STRANGER_LIMIT_MARK);
    }

    public static boolean isCommonHintMessage(String content) {
        return startsWith(content, COMMON_HINT_MARK);
    }

    public static boolean isHintMessage(String content) {
        return isStrangerLimitMessage(content) || isCommonHintMessage(content);
    }

    /** Text whose only part is one large face. */
    public static boolean isSingleHugeFace(String content) {
        if (!isText(content)) {
            return false;
        }
        String body = content.substring(TEXT_MARK.length());
        if (body.endsWith(TEXT_END_MARK)) {
            body = body.substring(0, body.length() - TEXT_END_MARK.length());
        }
        return HUGE_FACE.matcher(body).matches();
    }

    /** Content in one of the kinds above. */
    public static boolean matchesKnownFormat(String content) {
        return isText(content) || isImage(content) || isVoice(content) || isDaDa(content)
                || isRichText(content) || isJkMessage(content);
    }

    /** A system or hint line. */
    public static boolean matchesKnownTag(String content) {
        return isSystemMessage(content) || isHintMessage(content);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** Builds text content in the chat markup. */
    public static final class Builder {
        private final StringBuilder text = new StringBuilder();

        public Builder appendText(String value) {
            text.append(value);
            return this;
        }

        public String build() {
            return TEXT_MARK + text + TEXT_END_MARK;
        }
    }
}

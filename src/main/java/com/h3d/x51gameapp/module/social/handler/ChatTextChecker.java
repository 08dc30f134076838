package com.h3d.x51gameapp.module.social.handler;

import android.util.Patterns;

/**
 * Text the chat page shows as it came, without the game markup formatting: a bare link, or text
 * made only of emoji.
 */
public final class ChatTextChecker {

    private ChatTextChecker() {
    }

    public static boolean isLinkText(String text) {
        return text != null && Patterns.WEB_URL.matcher(text.trim()).matches();
    }

    public static boolean isEmojiText(String text) {
        if (text == null || text.isEmpty()) {
            return false;
        }
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            int type = Character.getType(codePoint);
            boolean emoji = type == Character.OTHER_SYMBOL || type == Character.SURROGATE
                    || codePoint == 0x200D || codePoint == 0xFE0F
                    || (codePoint >= 0x1F3FB && codePoint <= 0x1F3FF);
            if (!emoji) {
                return false;
            }
            i += Character.charCount(codePoint);
        }
        return true;
    }
}

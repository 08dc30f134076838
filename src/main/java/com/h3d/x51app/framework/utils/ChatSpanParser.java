package com.h3d.x51app.framework.utils;

import java.util.LinkedList;

import text.info.SpecialTextInfo;

/**
 * Finds the highlighted spans of a server text: each part in 【】 brackets, brackets included, in
 * the order they appear.
 */
public class ChatSpanParser {
    public static final String HIGHLIGHT_COLOR = "#ffff00";

    public static LinkedList<SpecialTextInfo> parseSpecialText(String content) {
        LinkedList<SpecialTextInfo> spans = new LinkedList<>();
        if (content == null) {
            return spans;
        }
        int from = 0;
        while (true) {
            int start = content.indexOf('【', from);
            int close = start < 0 ? -1 : content.indexOf('】', start + 1);
            if (close < 0) {
                return spans;
            }
            int end = close + 1;
            spans.add(new SpecialTextInfo(start, end, content.substring(start, end), HIGHLIGHT_COLOR, true));
            from = end;
        }
    }
}

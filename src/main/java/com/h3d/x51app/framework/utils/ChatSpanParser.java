package com.h3d.x51app.framework.utils;

import android.util.Patterns;

import java.util.LinkedList;
import java.util.regex.Matcher;

import text.info.SpecialTextInfo;
import text.info.UrlInfo;

/**
 * Finds the highlighted spans of a server text: each part in 【】 brackets, brackets included, in
 * the order they appear; and the web links in a chat text, with their offsets in that text.
 */
public class ChatSpanParser {
    public static final String HIGHLIGHT_COLOR = "#ffff00";
    private static final ChatSpanParser INSTANCE = new ChatSpanParser();

    public static ChatSpanParser getInstance() {
        return INSTANCE;
    }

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

    public LinkedList<UrlInfo> parseLinks(String text) {
        LinkedList<UrlInfo> links = new LinkedList<>();
        if (text == null) {
            return links;
        }
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        while (matcher.find()) {
            UrlInfo info = new UrlInfo();
            info.start = matcher.start();
            info.end = matcher.end();
            info.url = matcher.group();
            links.add(info);
        }
        return links;
    }
}

package com.h3d.x51app.framework.utils;

import android.util.Patterns;

import java.util.LinkedList;
import java.util.regex.Matcher;

import text.info.UrlInfo;

/**
 * Finds the web links in a chat text, in order, with their offsets in that text.
 */
public class ChatSpanParser {
    private static final ChatSpanParser INSTANCE = new ChatSpanParser();

    public static ChatSpanParser getInstance() {
        return INSTANCE;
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

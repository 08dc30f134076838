/*
 * Packet with a timestamp and a nickname at field indexes 1 and 2, plus static helpers that build
 * colored nickname markup for chat text.
 */
package app.karaoke.message;

import android.graphics.Color;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

import java.util.ArrayList;

// 聊天中的昵称助手类
public class ChatNicknameHelper extends BasePacket {

    @FieldIndex(1)
    public long timestamp;

    @FieldIndex(2)
    public String nickname;

    @Override
    public int CLSID() {
        return 63691;
    }

    public static ArrayList<String> emptyList() {
        return new ArrayList<String>();
    }

    /**
     * Wraps text in a fixed opening and closing tag pair that carries the color as a signed
     * decimal int, and replaces every space in text with a fixed token; null text gives an empty
     * string with no tags.
     */
    public static String colorizeNickname(int color, String text) {
        if (text == null) {
            return "";
        }
        String startTag = "<ctfahgoantt color=\"" + color + "\">";
        String endTag = "</" + "ctfahgoantt" + ">";
        return startTag + text.replaceAll(" ", "r1e2n3b4p5l6a7s8p9c0e") + endTag;
    }

    /**
     * Color.parseColor on a six-digit hex value returns an opaque ARGB int, so the color attribute
     * here is written as a negative number.
     */
    public static String buildPrefix() {
        // The label holds no angle brackets, so it needs no masking.
        return colorizeNickname(Color.parseColor("#F6C787") , " 我是昵称: " + " ");
    }

    public static String prefixNickname(String nickname) {
        // Only the prefix is colorized; nickname is appended unchanged, and a null nickname
        // becomes the text null.
        return buildPrefix() + nickname;
    }
}

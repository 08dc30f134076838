/*
 * Translates chat face codes (a g, f or h followed by two ASCII digits) into text descriptions
 * from a raw resource, and keeps codes that have no description. init stores the Context and loads
 * both maps on a background thread. replaceFaceCodes scans a string and loads wordTranslations on
 * first use if the field is still null. wordTranslations is volatile and is read without a lock,
 * while classDefaults is assigned first and then filled in place.
 */
package com.h3d.x51gameapp.utils.chat;

import android.content.Context;

import com.tencent.qqxwandroid.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

public class ChatFaceTranslatorV2 {
    public static volatile HashMap<String, String> wordTranslations;
    public static HashMap<String, String> classDefaults;
    public static int reservedInt1 = 0;
    public static int reservedInt2 = 0;
    public static Context context;
    public static final String TAG = "ChatFaceToWordsUtils";

    /**
     * Reads the resource again on every call and returns the new map.
     */
    public static HashMap getClassDefaults() {
        return loadClassDefaults();
    }

    /**
     * Sets context before starting the thread, because both loads call getResources on it. Callers
     * can reach replaceFaceCodes before the loads finish.
     */
    public static void init(Context context1) {
        context = context1;
        new Thread(new Runnable() {
            public void run() {
                ChatFaceTranslatorV2.loadWordTranslations();
                ChatFaceTranslatorV2.getClassDefaults();
            }
        }).start();
    }

    /**
     * 判断字符是否是数字。
     *
     * @return 是否是数字
     */
    public static boolean isDigit(char c) {
        // Accepts only ASCII '0' to '9'.
        return !(c > '9' || c < '0');
    }

    /**
     * 检查字符串按表情代码（1个字母加2个数字）分割后是否至少有两段。
     *
     * @return 分割结果不少于两段返回true，否则返回false
     */
    public static boolean containsChatFaceCode(String content) {
        //表情代码以字母加两个数字构成，因此用到正则表达式来实现分割字符串
        String[] result = content.split("[a-zA-Z]{1}[0-9]{2}");
        // Any letter starts a code here, not only g, f or h. String.split drops trailing empty
        // pieces, so "a f01 b" gives two pieces and true, but "a f01" gives one piece and false.
        int matchLen = result.length;
        if (matchLen < 2) return false;
        else return true;
    }

    /**
     * 判断一个字符是否是表情的特征字符。
     *
     * @return 表情的特征字符返回true，否则返回false
     */
    public static boolean isPrefixChar(char c) {
        return c == 'g' || c == 'f' || c == 'h';
    }

    /**
     * 加载表情代码->文字描述的映射文件。
     *
     * @return 包含映射关系的散列表，其中key和value均为String型
     */
    public static HashMap<String, String> loadWordTranslations() {
        // The new map is filled locally and published in finally, once reading has ended.
        HashMap<String, String> map = new HashMap<String, String>();
        BufferedReader br = null;
        InputStream in;
        try {
            in = context.getResources().openRawResource(R.raw.x5_video_chatface2word_trans);
            String line;
            br = new BufferedReader(new InputStreamReader(in, "utf-8"));
            while ((line = br.readLine()) != null) {
                String terms[] = line.split("\\[");
                // A line such as "f01 [smile" maps key "f01" to "[smile". Each line needs a '[',
                // and text from a second '[' onward is dropped.
                map.put(terms[0].trim(), "[" + terms[1]);
            }
            br.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // This runs on failure too. After an IOException the field holds whatever lines were
            // read, possibly none. replaceFaceCodes won't reload then, since the field is no
            // longer null.
            wordTranslations = map;
            try {
                if (br != null) {
                    // Closing br also closes the InputStreamReader and the resource stream it
                    // wraps, so in gets no separate close.
                    br.close();
                }
            } catch (IOException e) {
                e.printStackTrace();

            }

        }
        return wordTranslations;
    }

    public static HashMap<String, String> loadClassDefaults() {
        classDefaults = new HashMap<String, String>();
        InputStream in = null;
        BufferedReader br = null;
        try {
            in = context.getResources().openRawResource(R.raw.x5_video_chatface_class2default);
            String line = null;
            br = new BufferedReader(new InputStreamReader(in, "utf-8"));
            while ((line = br.readLine()) != null) {
                String terms[] = line.split("\t");
                // Lines are tab-separated. The key is trimmed, the value is kept as read, and text
                // after a second tab is ignored.
                classDefaults.put(terms[0].trim(), terms[1]);
            }
            br.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    // 关闭失败时忽略
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return classDefaults;
    }

    /**
     * 替换表情为文字
     * @param s 字符串
     * @return 表情代码替换为文字
     */
    public static String replaceFaceCodes(String s) {
        //开始迭代检查是否有表情的特征字符
        int i = 0;
        int facePatternLen = 3;
        int len = s.length();
        char c[] = s.toCharArray();
        StringBuffer newString = new StringBuffer();
        int copiedTo = 0;
        // A code is three chars, so strings shorter than three skip the loop and come back
        // unchanged. s must not be null.
        while (i < len - facePatternLen + 1) {
            boolean containsFaceChar = false;
            int startIndex = i;
            // Moves i and startIndex together to the first g, f or h followed by two digits.
            // Without one, both stop at len - 2 and the outer loop ends.
            for (; i < len - 2; i++) {
                //判断从i位置开始的3个字符是否是表情代码。
                char mc = c[i];
                char mc2 = c[i + 1];
                char mc3 = c[i + 2];
                containsFaceChar = isPrefixChar(mc) && isDigit(mc2) && isDigit(mc3);
                if (containsFaceChar) {
                    break;
                } else startIndex++;
            }
            //查到表情代码或已遍历至表情代码的特征字符的有效范围外，退出循环
            if (containsFaceChar) {
                //在wordTranslations中查找对应表情代码的文字描述。
                String key = new StringBuffer().append(c[startIndex]).append(c[startIndex + 1]).append(c[startIndex + 2]).
                        toString();
                // If this is the first use before init's thread has published a map, the map is
                // loaded here, on the caller's thread.
                if (wordTranslations == null) {
                    loadWordTranslations();
                }
                String value = wordTranslations.get(key);
                //替换表情代码到文字描述。
                newString.append(s, copiedTo, startIndex);
                // Codes with no entry stay as they were. Example "ab f12c": "ab " is copied, then
                // the text for f12 (or "f12"), copiedTo becomes 6, and "c" is added after the
                // loop.
                newString.append(value != null ? value : key);
                copiedTo = startIndex + facePatternLen;
            }
            // The char one past the code's start is a digit, and so is the next one, so no
            // overlapping code can match there.
            i = startIndex + 1;
        }
        // Appends everything after the last replaced code, or all of s if no code matched.
        newString.append(s, copiedTo, len);
        return newString.toString();
    }
}

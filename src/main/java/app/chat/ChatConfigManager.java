/*
 * Loads quick-chat phrases from an XML file in the app's assets. The constructor stores the file
 * name and calls loadConfig at once. loadConfig opens the asset, feeds it to a pull parser as
 * UTF-8, and passes the parser to parseConfig. parseConfig appends one ChatPhrase per chat start
 * tag to phrases, and getPhraseTexts then copies the texts out in document order. Errors are
 * logged and turned into a false result rather than thrown.
 */
package app.chat;

import android.content.Context;
import android.util.Xml;

import com.h3d.x51gameapp.utils.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 快捷话语配置列表
 */

public class ChatConfigManager {
    public final String tag = "ChatConfigManager";
    public String configName = "";
    /**
     * Filled only by parseConfig, which appends and never clears, so a second loadConfig call adds
     * the same phrases again.
     */
    public ArrayList<ChatPhrase> phrases = new ArrayList<ChatPhrase>();

    public ChatConfigManager(Context ctx, String paramString) {
        LogUtils.d(tag, "(ChatConfigManager) configName:" + paramString);
        this.configName = paramString;
        this.loadConfig(ctx, paramString);

    }

    /**
     * Returns a new list, empty when no phrase was read; entries that had no content attribute
     * give empty strings.
     */
    public ArrayList<String> getPhraseTexts() {
        ArrayList<String> names = new ArrayList<String>();
        if (this.phrases != null && this.phrases.size() > 0) {
            for (int i = 0; i < this.phrases.size(); ++i) {
                ChatPhrase phrase = this.phrases.get(i);
                names.add(phrase.text);
            }
        }

        return names;
    }

    /**
     * Returns false on a null parser, a null list, or any parse or read error; phrases added
     * before an error stay in the list.
     */
    public final boolean parseConfig(XmlPullParser parser) {
        int eventType;
        if (parser == null) {
            LogUtils.c(this.tag, "x5speakquicklyconfig parser is null");
            return false;
        } else if (this.phrases == null) {
            LogUtils.c(this.tag, "x5speakquicklyconfig  is null");
            return false;
        } else {
            try {
                // The loop ends when the parser reaches the end of the document.
                for (eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                    switch (eventType) {
                        //读到chat开始标签时，取出content属性存入集合
                        case XmlPullParser.START_TAG:
                            // The tag name must match exactly, while the attribute name match
                            // below ignores case.
                            if ((parser.getName()).equals("chat")) {
                                ChatPhrase phrase = new ChatPhrase();
                                for (int i = 0; i < parser.getAttributeCount(); i++) {
                                    String attributeName = parser.getAttributeName(i);
                                    if (attributeName.equalsIgnoreCase("content")) {
                                        // Turns each two-character backslash-n sequence into a
                                        // real newline, so a value written as a\nb shows as two
                                        // lines.
                                        String strContent = parser.getAttributeValue(i).replace("\\n", "\n");
                                        phrase.text = strContent;
                                    }
                                }
                                // Added even when no content attribute exists, keeping the default
                                // empty text; if several attributes match, the last one wins.
                                this.phrases.add(phrase);
                            }
                            break;
                    }
                }
            } catch (XmlPullParserException ex) {
                LogUtils.c(this.tag, "x5speakquicklyconfig " + ex.toString());
                return false;
            } catch (IOException ex) {
                LogUtils.c(this.tag, "x5speakquicklyconfig " + ex.toString());
                return false;
            }

            return true;
        }
    }

    /**
     * Returns true only when the asset opened, the input was set and parseConfig succeeded.
     */
    public boolean loadConfig(Context ctx, String paramString) {
        XmlPullParser parser = Xml.newPullParser();
        boolean ret = true;
        InputStream inStream = null;

        try {
            inStream = ctx.getAssets().open(paramString);
            parser.setInput(inStream, "utf-8");
            ret = this.parseConfig(parser);
        } catch (IOException ex) {
            LogUtils.c(this.tag, "x5speakquicklyconfig_InUI " + ex.toString());
            ret = false;
            return ret;
        } catch (XmlPullParserException ex) {
            LogUtils.c(this.tag, "x5speakquicklyconfig_InUI " + ex.toString());
            ret = false;
            return ret;
        }

        // inStream is non-null here, since reaching this point means open succeeded.
        if (!ret) {
            try {
                inStream.close();
            } catch (IOException ex) {
                LogUtils.c(this.tag, "x5speakquicklyconfig " + ex.toString());
            }
            return false;
        } else {
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException ex) {
                    LogUtils.c(this.tag, "x5speakquicklyconfig " + ex.toString());
                }
            }
            return true;
        }
    }
}

/*
 * Loads level and condition settings from an XML asset into one shared in-memory instance.
 * getInstance creates that instance lazily with double-checked locking. The constructor calls
 * loadConfig with fileName, which opens the asset, sets UTF-8 input on an Android pull parser and
 * hands the parser to parse. parse walks the start tags and fills three fields: levels from level
 * elements, rule from friend_hot_rule, and conditions, which maps face_id to level, from condition
 * elements. Parser and I/O exceptions are logged under TAG and turned into a false result.
 */
package app.social.chat;

import android.content.Context;
import android.util.SparseArray;
import android.util.Xml;

import com.h3d.x51gameapp.module.social.bean.X5SocialFlameHotLevelBean;
import com.h3d.x51gameapp.utils.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class FlameHotLevelLoader {
    public static final String TAG = "s";
    /**
     * Volatile, so a thread that sees it non-null in the unlocked check also sees the fully built
     * loader.
     */
    public static volatile FlameHotLevelLoader instance = null;
    /**
     * Field initializers run before the constructor body, so this name and the two collections
     * below are already set when the constructor calls loadConfig.
     */
    public String fileName = "friend_chat_hot.xml";
    public ArrayList<X5SocialFlameHotLevelBean> levels = new ArrayList<>();
    /**
     * Keyed by face_id. A repeated face_id replaces the earlier level, and a condition without
     * face_id is stored under key 0 with level 0.
     */
    public SparseArray<Integer> conditions = new SparseArray<>();
    /**
     * Stays null until a friend_hot_rule element is parsed; a later one overwrites it.
     */
    public String rule;

    /**
     * Returns true once END_DOCUMENT is reached, and false for a null parser or a parser or I/O
     * exception. Items added before an exception stay in levels and conditions, and nothing is
     * cleared first, so parsing again appends to them. A non-numeric id, need_hot, face_id or
     * level makes Integer.parseInt throw NumberFormatException, which is not caught here.
     */
    public final boolean parse(XmlPullParser parser) {
        if (parser == null) {
            LogUtils.error(TAG, "(parseXML) parser is null");
            return false;
        }
        try {
            // Only start tags are examined, up to the end of the document.
            for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                if (eventType == XmlPullParser.START_TAG) {
                    if (parser.getName().equals("level")) {
                        X5SocialFlameHotLevelBean bean = new X5SocialFlameHotLevelBean();
                        // Attribute names match case-insensitively, unknown ones are skipped, and
                        // a missing one leaves the bean's default. Each level element adds a bean
                        // even with no attributes, in document order.
                        for (int attrIndex = 0; attrIndex < parser.getAttributeCount(); attrIndex++) {
                            String key = parser.getAttributeName(attrIndex);
                            if (key.equalsIgnoreCase("id")) {
                                bean.setId(Integer.parseInt(parser.getAttributeValue(attrIndex)));
                            } else if (key.equalsIgnoreCase("need_hot")) {
                                bean.setNeedHot(Integer.parseInt(parser.getAttributeValue(attrIndex)));
                            } else if (key.equalsIgnoreCase("tips")) {
                                bean.setTips(parser.getAttributeValue(attrIndex));
                            } else if (key.equalsIgnoreCase("icon")) {
                                bean.setIcon(parser.getAttributeValue(attrIndex));
                            }
                        }
                        this.levels.add(bean);
                    }
                    // Only the first attribute is consulted, and its name must be exactly rule,
                    // unlike the case-insensitive level attributes.
                    if (parser.getName().equals("friend_hot_rule") && parser.getAttributeName(0).equals("rule")) {
                        this.rule = parser.getAttributeValue(0);
                    }
                    if (parser.getName().equals("condition")) {
                        int level = 0;
                        int faceId = 0;
                        int attrIndex = 0;
                        // Scans the attributes in order until face_id is found, then reads level
                        // by name in any position. A condition with level 3 and face_id 12 stores
                        // 12 mapped to 3. With no face_id the scan ends at the attribute count.
                        while (true) {
                            if (attrIndex < parser.getAttributeCount()) {
                                if (parser.getAttributeName(attrIndex).equals("face_id")) {
                                    faceId = Integer.parseInt(parser.getAttributeValue(attrIndex));
                                    String levelValue = parser.getAttributeValue(null, "level");
                                    if (levelValue != null) {
                                        level = Integer.parseInt(levelValue);
                                    }
                                    break;
                                }
                                attrIndex++;
                            } else {
                                break;
                            }
                        }
                        this.conditions.put(faceId, Integer.valueOf(level));
                    }
                }
            }
            return true;
        } catch (XmlPullParserException e) {
            LogUtils.error(TAG, "(parseXML) " + e.toString());
            return false;
        } catch (IOException e) {
            LogUtils.error(TAG, "(parseXML) " + e.toString());
            return false;
        }
    }

    public FlameHotLevelLoader(Context context) {
        // The result of loadConfig is ignored, so a failed load still yields a loader, with levels
        // possibly empty and rule null.
        loadConfig(context, this.fileName);
    }

    /**
     * Only the first caller's Context is used to load; later contexts are ignored once the
     * instance exists.
     */
    public static FlameHotLevelLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (FlameHotLevelLoader.class) {
                if (instance == null) {
                    instance = new FlameHotLevelLoader(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns true only when the asset opens, the input is set and parse returns true. An
     * exception from open or setInput is logged and gives false.
     */
    public boolean loadConfig(Context context, String file) {
        boolean isSuccess = false;
        XmlPullParser parser = Xml.newPullParser();
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(file);
            parser.setInput(inputStream, "utf-8");
            boolean success = parse(parser);
            if (!success) {
                return isSuccess;
            }
            isSuccess = true;
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    // A failed close is only logged; the data is already parsed, so the method
                    // still returns true.
                    LogUtils.error(TAG, "(parseXML)  " + e.toString());
                }
            }
            return true;
        } catch (IOException e) {
            LogUtils.error(TAG, "(parseXML) " + e.toString());
            return isSuccess;
        } catch (XmlPullParserException e) {
            LogUtils.error(TAG, "(parseXML) " + e.toString());
            return isSuccess;
        }
    }
}

/*
 * Loads face-page entries from an XML asset into a single list that the whole process shares,
 * through a singleton created lazily with double-checked locking. The constructor loads the asset
 * named by fileName. parse turns each tag_page start tag into one FaceItem built from its
 * attributes, and getFaces returns that same list object, not a copy.
 */
package app.social.chat;

import android.content.Context;
import android.util.Xml;

import com.h3d.x51gameapp.module.social.bean.FaceItem;
import com.h3d.x51gameapp.utils.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class FamilyFaceConfigLoader {
    public static final String TAG = "r";
    /**
     * volatile lets the unlocked null test in getInstance see a fully built instance that another
     * thread published.
     */
    public static volatile FamilyFaceConfigLoader instance;
    /**
     * Field initializers run before the constructor body, so loadConfig already sees this name
     * when the constructor calls it.
     */
    public String fileName = "family_face_config.xml";
    /**
     * Nothing clears this list, so each further loadConfig call appends its entries after the
     * existing ones.
     */
    public ArrayList<FaceItem> faces = new ArrayList<>();

    public FamilyFaceConfigLoader(Context context) {
        loadConfig(context, fileName);
    }

    /**
     * Only the first call uses context. Later calls return the existing instance and ignore the
     * argument.
     */
    public static FamilyFaceConfigLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (FamilyFaceConfigLoader.class) {
                if (instance == null) {
                    instance = new FamilyFaceConfigLoader(context);
                }
            }
        }
        return instance;
    }

    public List<FaceItem> getFaces() {
        return this.faces;
    }

    /**
     * Returns false if the asset cannot be opened, the XML cannot be read, or parse reports false.
     * Returns true once parsing succeeds and the stream has been closed.
     */
    public boolean loadConfig(Context context, String assetName) {
        XmlPullParser parser = Xml.newPullParser();
        InputStream is;
        boolean parsed;
        try {
            is = context.getAssets().open(assetName);
            parser.setInput(is, "utf-8");
            parsed = parse(parser);
        } catch (IOException | XmlPullParserException e) {
            LogUtils.error(TAG, "(parseXML) " + e.toString());
            return false;
        }
        if (!parsed) {
            return false;
        }
        if (is != null) {
            try {
                is.close();
            } catch (IOException e) {
                LogUtils.error(TAG, "(parseXML)  " + e.toString());
            }
        }
        return true;
    }

    public final boolean parse(XmlPullParser xmlParser) {
        if (xmlParser == null) {
            LogUtils.error(TAG, "(parseXML) parser is null");
            return false;
        }
        try {
            // Walks every pull event until END_DOCUMENT. Only start tags named exactly tag_page
            // create items, and their child content is not read.
            for (int eventType = xmlParser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = xmlParser.next()) {
                if (eventType == XmlPullParser.START_TAG && xmlParser.getName().equals("tag_page")) {
                    FaceItem faceItem = new FaceItem();
                    // Attribute names are matched without regard to case. Unknown attributes are
                    // ignored, and missing ones leave the FaceItem defaults. For example, tag_page
                    // with name="a" and face_num="12" gives name a and faceNum 12.
                    for (int i = 0; i < xmlParser.getAttributeCount(); i++) {
                        String str = xmlParser.getAttributeName(i);
                        if (str.equalsIgnoreCase("name")) {
                            faceItem.name = xmlParser.getAttributeValue(i);
                        } else if (str.equalsIgnoreCase("face_num")) {
                            // face_num must parse as an int, because Integer.parseInt throws
                            // otherwise and only XML and IO exceptions are caught below.
                            faceItem.faceNum = Integer.parseInt(xmlParser.getAttributeValue(i));
                        } else if (str.equalsIgnoreCase("face_prefix")) {
                            faceItem.facePrefix = xmlParser.getAttributeValue(i);
                        } else if (str.equalsIgnoreCase("item_id")) {
                            faceItem.itemId = xmlParser.getAttributeValue(i);
                        }
                    }
                    // A tag_page with no attributes still adds an item with default values.
                    this.faces.add(faceItem);
                }
            }
            return true;
        } catch (XmlPullParserException | IOException e) {
            // Items added before the exception stay in faces even though false is returned.
            LogUtils.error(TAG, "(parseXML) " + e.toString());
            return false;
        }
    }
}

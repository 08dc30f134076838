/*
 * Holds a result code, a list of song categories, picFlag, idOrUrl and a default category id.
 * getDefaultCategory resolves that id against the list.
 */
package app.karaoke.message;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

import java.util.ArrayList;

public class MainUIRes extends BasePacket {
    @FieldIndex ( 1 )
    public int result = 0;
    @FieldIndex ( 2 )
    public ArrayList<SongCategoryConfigInfo> categoryInfos;
    @FieldIndex(3)
    public int picFlag;
    @FieldIndex(4)
    public String idOrUrl;
    @FieldIndex(5)
    public int defaultCategoryId;

    @Override
    public int CLSID(){
        return 0xde27;
    }

    // Returns the category whose id equals defaultCategoryId, or null if none matches.
    public SongCategoryConfigInfo getDefaultCategory() {
        // This null is also the answer when categoryInfos is null or empty.
        SongCategoryConfigInfo config = null;
        if (categoryInfos != null && categoryInfos.size() > 0) {
            // A linear scan that stops at the first match, so with duplicate ids the earliest one
            // wins. For example, ids 3, 7, 7 with defaultCategoryId 7 return the second entry.
            for (SongCategoryConfigInfo info : categoryInfos) {
                if (info.id ==  defaultCategoryId) {
                    config = info;
                    break;
                }
            }
        }
        return config;
    }

    @Override
    public String toString() {
        return "X5CEventKaraokeEnterMobileMainUIRes{" + "m_result="
                + this .result + ", " + "category_infos="
                + this .categoryInfos + ", " + "pic_flag="
                + this .picFlag + ", " + "id_or_url='"
                + this .idOrUrl + '\'' + ", " + "m_default_category_id="
                + this .defaultCategoryId + "}";
    }
}

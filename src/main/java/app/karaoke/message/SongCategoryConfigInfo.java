/*
 * Plain category entry, not a packet: an int id plus name, icon, description and extra strings,
 * which start as empty strings rather than null.
 */
package app.karaoke.message;

import com.h3d.x51app.framework.network.FieldIndex;

/***************************************
 * X5KaraokeSongCategoryConfigInfo
 ***************************************/
public class SongCategoryConfigInfo {

    @FieldIndex(1)
    public int id;
    @FieldIndex(2)
    public String name = "";
    @FieldIndex(3)
    public String icon = "";
    @FieldIndex(4)
    public String description = "";
    @FieldIndex(5)
    public String extra = "";

    /**
     * Shows only id and name.
     */
    @Override
    public String toString() {
        return "X5KaraokeSongCategoryConfigInfo{" +
                "m_id=" + id +
                ", m_name='" + name +
                '}';
    }
}

/*
 * Describes a song round with fifteen numbered fields: name strings, a SongPartInfo list, an
 * ItemConfigInfo gift list, URL prefixes, a level, extra text and token data.
 */
package app.karaoke.message;

import com.h3d.x51app.framework.network.FieldIndex;

import java.util.ArrayList;

public class SongInfo {
    /**
     * Sets nothing, so both lists and every string start null and the ints start at 0.
     * GameStartResult.createSample fills only some of them.
     */
    public SongInfo() {
    }

    @FieldIndex(1)
    public String gvoiceName;
    @FieldIndex(2)
    public ArrayList<SongPartInfo> songParts;
    @FieldIndex(3)
    public int type;
    @FieldIndex(4)
    public String libraryName;
    @FieldIndex(5)
    public String tipAudioName;
    // 礼物
    @FieldIndex(6)
    public ArrayList<ItemConfigInfo> gifts;
    // 后台Icon相对url前缀
    @FieldIndex(7)
    public String iconBaseUrl;
    @FieldIndex(8)
    public String tipIconUrl;
    @FieldIndex(9)
    public String singIconUrl;
    @FieldIndex(10)
    public int level;
    @FieldIndex(11)
    public String extra;
    // 语音房间token及其时间戳
    @FieldIndex(12)
    public String token;
    @FieldIndex(13)
    public int tokenTime;
    // 提示音频的地址前缀
    @FieldIndex(14)
    public String resourceUrlPrefix;
    @FieldIndex(15)
    public String gvoiceOpenId;
}

/*
 * Bundles a SongInfo, a MatchPlayerRank list, a passwd and a result code under a fixed CLSID
 * constant. matchInfo starts as an empty SongInfo, while players stays null until assigned.
 * createSample builds one instance with generated songs, players and gifts, writing into matchInfo
 * through an alias.
 */
package app.karaoke.message;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

import java.util.ArrayList;

public class GameStartResult extends BasePacket{
    @FieldIndex(1)
    public SongInfo matchInfo = new  SongInfo();
    @FieldIndex(2)
    public ArrayList<MatchPlayerRank> players;
    @FieldIndex(3)
    public int passwd;
    @FieldIndex(4)
    public int result;

    @Override
    public int CLSID() {
        return 0xF8C1;
    }
    @Override
    public String toString() {
        return "X5CEventMobileGlobalDanceNotifyClientStartGameResult{"
                + "m_match_info=" + this.matchInfo
                + ", player_infos=" + this.players
                + ", m_passwd=" + this.passwd
                + ", m_result=" + this.result
                + "}";
    }

    // Builds a result filled with demo data.
    public static GameStartResult createSample() {

        int m_count = 32;
        int i = 0,j = 0;
        GameStartResult result = new GameStartResult();
        // This is an alias to the SongInfo made by the field initializer, so writes through si and
        // through result.matchInfo reach the same object.
        SongInfo si = result.matchInfo;
        si.gvoiceName = "gvoiceName";
        si.type = 5;

        SongPartInfo spi;
        ArrayList<SongPartInfo> m_part_infos = new ArrayList<SongPartInfo>();
        // The list is attached before it is filled. Because it is the same object, the additions
        // made by the loop are visible through matchInfo.songParts.
        result.matchInfo.songParts=m_part_infos;
        // The outer index is the song and the inner index the section, giving 16 parts ordered
        // song by song. For example, list position 6 holds songId 1, sectionIndex 2.
        for(i = 0; i < 4; ++i) {
            for(j = 0; j < 4; ++j) {
                spi = new SongPartInfo();
                spi.songId = i;
                spi.sectionIndex = j;
                spi.name = "歌名Demo"+ i;
                spi.singerName = "歌手Demo"+ i;
                spi.tipAudioName = "提示音频" + i;
                spi.tipWords = "提示歌词提示歌词提示歌词提示歌词提示歌词提示歌词" + i + "_区段:" + j;
                spi.singWords = "接唱歌词接唱歌词接唱歌词接唱歌词接唱歌词接唱歌词" + i + "_区段:" + j ;
                m_part_infos.add(spi);
            }
        }

        result.matchInfo.libraryName="曲库名称";
        MatchPlayerRank person;
        ArrayList<MatchPlayerRank> player_infos = new ArrayList<MatchPlayerRank>();
        result.players = player_infos;

        // Builds six players whose joinTime equals their position, 0 to 5, all at level 1 with
        // every flag false.
        for (i = 0; i < 6; ++i) {
            person = new MatchPlayerRank();
            person.nickname = "昵称"+i;
            person.joinTime =  i;
            person.level = 1;
            person.avatar = "https://www.baidu.com/img/flexible/logo/pc/result@2.png";
            person.title = "大区" +i;
            person.selected = false;
            person.ready = false;
            person.flagged = false;
            player_infos.add(person);
        }
        result.passwd =  123;

        ItemConfigInfo gi;
        ArrayList<ItemConfigInfo> gifts = new ArrayList<ItemConfigInfo>();
        result.matchInfo.gifts=gifts;
        // m_count is 32, and gift k gets itemId k+123, giftValue k+88 and count k+10, so the
        // entries span itemId 123 to 154 and count 10 to 41.
        for (i = 0; i < m_count; ++i){
            gi = new ItemConfigInfo();
            gi.itemId = i+123;
            gi.giftValue =  i+88;
            gi.name = "礼物name";
            gi.count = i+10;
            gifts.add(gi);
        }
        result.matchInfo.iconBaseUrl="http://ktv.example/dynamic_new/itemicon/";

        return result;
    }
}

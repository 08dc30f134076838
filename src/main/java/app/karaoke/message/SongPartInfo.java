/*
 * One section of a song, holding a song id, a section index, names, tip audio, tipWords and
 * singWords. GameStartResult.createSample builds sixteen of these.
 */
package app.karaoke.message;

import com.h3d.x51app.framework.network.FieldIndex;

public class SongPartInfo {
    @FieldIndex(1)
    public int songId;
    @FieldIndex(2)
    public int sectionIndex;

    @FieldIndex(3)
    public String name; // 歌曲的名字
    @FieldIndex(4)
    public String singerName; // 歌曲的演唱者名字
    @FieldIndex(5)
    public String tipAudioName;
    @FieldIndex(6)
    public String tipWords; // 提示歌词
    @FieldIndex(7)
    public String singWords; // 演唱歌词
    /**
     * Only name, singerName and tipAudioName become empty strings. tipWords and singWords stay
     * null and print as 'null' in toString.
     */
    public SongPartInfo () {
        name = "";
        singerName = "";
        tipAudioName = "";
    }

    @Override
    public String toString() {
        return "X5KaraokeGameSongPartInfo{" + "m_name='"
                + this .name + '\'' + ", " + "m_singer_name='"
                + this .singerName + '\'' + ", " + "m_tip_audio_name='"
                + this .tipAudioName + '\'' + ", " + "m_tip_words='"
                + this .tipWords + '\'' + ", " + "m_sing_words='"
                + this .singWords + '\'' + ", " + "m_song_id="
                + this .songId + "}";
    }
}

/*
 * Packet reporting one player's loading state: separate finished flags and float percentages for
 * resources and for music, tied to a long playerId, CLSID 30019.
 */
package app.karaoke.message;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class LoadingProgress extends BasePacket {
    public static final int LOADING_SOFT_LIMIT = 800;
    public static final int LOADING_HARD_LIMIT = 1600;

    @FieldIndex( 1 )
    public boolean resLoadingFinished;

    @FieldIndex( 2 )
    public boolean musicLoadingFinished;

    @FieldIndex( 3 )
    public float resLoadingPercent;

    @FieldIndex( 4 )
    public float musicLoadingPercent;

    @FieldIndex( 5 )
    public long playerId;

    @Override
    public int CLSID() {
        return 30019;
    }

    /**
     * The music fields are labelled without the m_ prefix used for the other fields.
     */
    @Override
    public String toString() {
        return "X5CEventGLEvent_LoadingProgress{" +
                "m_res_loading_finished=" + resLoadingFinished +
                ", music_loading_finished=" + musicLoadingFinished +
                ", m_res_loading_percent=" + resLoadingPercent +
                ", music_loading_percent=" + musicLoadingPercent +
                ", m_playerid=" + playerId +
                '}';
    }
}

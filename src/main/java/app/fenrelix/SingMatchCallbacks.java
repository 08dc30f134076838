package app.fenrelix;

import com.h3d.x51gameapp.module.sing_matching.event.X5CEventSKaraokeRushToAnswerSync;

import java.util.ArrayList;

import app.karaoke.message.MatchPlayerRank;
import app.karaoke.message.SongPartInfo;
import app.match.state.MatchDataListener;
import app.match.state.MatchStateListener;
import app.mvp.BasePresenter;
import app.mvp.FragmentViewHost;

/**
 * Groups the view and state contracts of the sing-match screen so both sides are declared
 * together.
 */
public interface SingMatchCallbacks {

    /**
     * View side of the screen; through MatchStateListener it also receives match state changes.
     */
    interface SingMatchViewCallback extends FragmentViewHost, MatchStateListener {
        void showLoading();

        void hideLoading();

        void showPlayers(ArrayList<MatchPlayerRank> users);
    }

    /**
     * State side; as a MatchDataListener it is fed match data, and it takes rush-answer syncs
     * directly, with the same signature as SingMatchListener.onRushAnswerSync.
     */
    interface SingMatchState extends BasePresenter, MatchDataListener {
        int getStatus();

        int getScore();

        int getRoundIndex();

        boolean isFinished();

        boolean isReady();

        int getRetryCount();

        SongPartInfo findItemAt(int row, int column);

        String formatRange(int start, int end);

        ArrayList<MatchPlayerRank> getPlayers();

        MatchPlayerRank findPlayerById(long userId);

        MatchPlayerRank findRoomById(long roomId);

        void addPlayer(MatchPlayerRank up);

        void onRushAnswerSync(X5CEventSKaraokeRushToAnswerSync count);

        void handleRawData(byte[] data);

        void notifyChanged();

        void resume();

        void pause();

        void clearPending();

        void setTimestamp(long timestamp);

        long getUserId();

        void setUserId(long userId);

        void setRoomId(long roomId);

        void startRound();

        void endRound();

        void reset();

        void setMuted(boolean mute);
    }
}

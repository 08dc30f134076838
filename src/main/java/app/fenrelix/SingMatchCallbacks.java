/*
 * Declares the two sides of a singing-match view/presenter contract. The presenter drives the view
 * callback to show loading, show the player list, and report voice join failure or a voice ban.
 * The view queries and commands the presenter interface, and the presenter also receives the
 * state-machine messages.
 */
package app.fenrelix;

import java.util.ArrayList;

import app.karaoke.message.ConnectInfo;
import app.karaoke.message.EventCountInfo;
import app.karaoke.message.MatchPlayerRank;
import app.karaoke.message.SongPartInfo;
import app.match.state.MatchStateListener;
import app.mvp.BasePresenter;
import app.mvp.FragmentViewHost;

public interface SingMatchCallbacks {

    /**
     * Combines FragmentViewHost with MatchStateListener, so one object both hosts the fragment
     * view and receives match state updates.
     */
    interface SingMatchViewCallback extends FragmentViewHost, MatchStateListener {
        void showLoading();

        void hideLoading();

        void showPlayers(ArrayList<MatchPlayerRank> users);

        void onGVoiceJoinFailed();

        void onGVoiceBanned();
    }

    /**
     * Presenter side: what the view asks of the match (songs, players, microphone, rush, report,
     * navigation) and the state-machine messages it posts.
     */
    interface SingMatchState extends BasePresenter {
        /**
         * Song parts are addressed by a (songIndex, partIndex) pair, and getPartLyric takes the
         * same pair as findSongPart.
         */
        SongPartInfo findSongPart(int songIndex, int partIndex);

        String getPartLyric(int songIndex, int partIndex);

        int getGameMode();

        int getCurrentRound();

        int getTotalRounds();

        int getSelfRank();

        long getSelfPlayerId();

        ArrayList<MatchPlayerRank> getPlayers();

        /**
         * Both getPlayerInfo and findPlayer look up one player by id and return the same
         * MatchPlayerRank type.
         */
        MatchPlayerRank getPlayerInfo(long playerId);

        MatchPlayerRank findPlayer(long playerId);

        boolean isGVoiceJoinFailed();

        boolean isMicOpened();

        void openMic();

        void closeMic();

        void mutePlayer(long playerId);

        void unmutePlayer(long playerId);

        void muteAll();

        void requestQiangChang(long playerId);

        void startOpeningVideo();

        void startRushToSing();

        /**
         * Here the next-song outcome arrives as a boolean, while postHasNextSong and
         * postNotHasNextSong carry it as two separate messages.
         */
        void onHasNextSongResult(boolean hasNextSong);

        void saveAudio(byte[] buffer);

        void reportPlayer(MatchPlayerRank player);

        void jumpToShowTimeView();

        void backToMatchPrepare();

        void onMatchStatusChanged(int status);

        void onMatchStart();

        void onRoomClosed();

        void onConnectInfo(ConnectInfo info);

        void onEventCountInfo(EventCountInfo info);

        /**
         * Each post* method takes an untyped Object message, so an implementation must cast it to
         * the type its state expects.
         */
        void postStartAnnounce(Object message);

        void postStartPlayOpeningVideo(Object message);

        void postStartSystemQuestion(Object message);

        void postStartRushToSing(Object message);

        void postHasPlayerRush(Object message);

        void postNotHasPlayerRush(Object message);

        void postRushToAnswerSync(Object message);

        void postEventCountInfo(Object message);

        void postSingSuccess(Object message);

        void postSingFailed(Object message);

        void postHasNextSong(Object message);

        void postNotHasNextSong(Object message);
    }
}

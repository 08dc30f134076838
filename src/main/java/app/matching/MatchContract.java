/*
 * Pairs the view and presenter roles for the match ranking screen: the view shows a game result
 * notification, and the presenter supplies player data, sends likes and moves to the result or
 * prepare screens.
 */
package app.matching;

import com.h3d.x51gameapp.module.sing_matching.event.X5CEventMobileGlobalDanceGameResultNotify;

import java.util.ArrayList;

import app.karaoke.message.MatchPlayerRank;
import app.mvp.BasePresenter;
import app.mvp.FragmentViewHost;

public interface MatchContract {
  interface MatchView extends FragmentViewHost {
    void showResult(X5CEventMobileGlobalDanceGameResultNotify ntf);
  }

  interface MatchPresenter extends BasePresenter {
    void showResultPage();

    long getPlayerId();

    MatchPlayerRank getPlayerInfo(long playerId);

    void backToMatchPrepare();

    void sendLike(long playerId);

    ArrayList<MatchPlayerRank> getPlayerList();
  }
}

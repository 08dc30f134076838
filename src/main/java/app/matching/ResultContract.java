/*
 * Pairs the view and presenter roles for the match result page: the view shows the result
 * notification and a YuJianLikeRes, and the presenter loads player data and navigates back to
 * preparation.
 */
package app.matching;

import com.h3d.x51gameapp.module.sing_matching.event.X5CEventMobileGlobalDanceGameResultNotify;

import app.karaoke.message.MatchPlayerRank;
import app.karaoke.message.YuJianLikeRes;
import app.mvp.BasePresenter;
import app.mvp.FragmentViewHost;

public interface ResultContract {
  interface ResultView extends FragmentViewHost {
    void showMatchResult(X5CEventMobileGlobalDanceGameResultNotify ntf);

    void showGameResult(YuJianLikeRes likeResInfo);
  }

  interface ResultPresenter extends BasePresenter {

    long getPlayerId();

    MatchPlayerRank getPlayerInfo(long playerId);

    void backToMatchPrepare();

    void loadResult(long playerId);
  }
}

/*
 * Acts as the presenter for the match ranking screen. onFragmentCreate builds the
 * MatchResultEffectView and fetches the FenreLixInterface module. Both must exist before the
 * fragment is entered, because entering registers a back-press listener and pushes the module's
 * result notification into the view. Player lookups are delegated to the module, and navigation
 * goes through SingletonUISwitcher, forward to MatchResultFragment or back to
 * MatchPrepareFragment.
 */
package app.matching;

import android.os.Bundle;
import android.view.View;

import com.h3d.x51app.framework.ui.X5BaseFragment;
import com.h3d.x51app.framework.ui.X5MsgTransmit;
import com.h3d.x51app.framework.ui.router.X5EnterAnimationType;
import com.h3d.x51gameapp.module.sing_matching.FenreLixInterface;
import com.h3d.x51gameapp.module.sing_matching.event.X5CEventMobileGlobalDanceGameResultNotify;
import com.h3d.x51gameapp.utils.LogUtils;

import java.util.ArrayList;

import app.backstack.SingletonUISwitcher;
import app.karaoke.match.MatchPrepareFragment;
import app.karaoke.message.MatchPlayerRank;
import app.karaoke.message.YuJianLikeRes;
import app.mvp.FragmentViewHost;
import app.playercard.MatchResultEffectView;
import app.request.RequestCallback;

public class MatchRankFragment extends X5BaseFragment implements MatchContract.MatchPresenter {

  public MatchContract.MatchView view = null;

  public FenreLixInterface module = null;

  @Override
  public void init(View view) {

  }

  @Override
  public void onCurrentFragmentBackFromOther() {
    super.onCurrentFragmentBackFromOther();
    // Registers a fresh listener each time this screen becomes current again, the same way
    // onCurrentFragmentEnter does.
    getMyActivity().registBackPressListener(new PrepareBackPressListener());
  }

  /**
   * 进入界面时
   */
  @Override
  public void onCurrentFragmentEnter() {
    super.onCurrentFragmentEnter();
    getMyActivity().registBackPressListener(new PrepareBackPressListener());
    this.notifyResult();
  }

  @Override
  public void onFragmentAnimEnd() {
    super.onFragmentAnimEnd();
  }

  @Override
  public FragmentViewHost onFragmentCreate(Bundle savedInstanceState) {
    view = new MatchResultEffectView(this);
    module = getModule(FenreLixInterface.class);
    return view;
  }

  @Override
  public void sendLike(long playerId) {
    LogUtils.d(TAG, "(sendX5CEventGlobalDanceYuJianLike) m_player_id:" + playerId);

    // Sends the request through module.queryPlayerInfo; on success the YuJianLikeRes is only
    // logged and nothing is passed to the view.
    RequestCallback<YuJianLikeRes> callback = new RequestCallback<YuJianLikeRes>(mContext, false) {
      @Override
      public void onRequestSucc(YuJianLikeRes resultInfo) {
       LogUtils.d(MatchRankFragment.this.TAG,"(onRequestSucc) sendX5CEventGlobalDanceJianLike resultInfo:"+resultInfo);
      }
    };

    module.queryPlayerInfo(playerId, callback);

  }

  @Override
  public void showResultPage() {
    // A new MatchResultFragment instance is created on each call, so its hasReturn flag starts
    // false.
    MatchResultFragment fragment = (MatchResultFragment) SingletonUISwitcher.getInstance().
            newFragment(MatchResultFragment.class);
    SingletonUISwitcher.getInstance().switchTo(fragment);
  }

  @Override
  public long getPlayerId() {
    return this.module.getSelfPlayerId();
  }

  @Override
  public MatchPlayerRank getPlayerInfo(long playerId) {
    return module.getPlayerOrNull(playerId);
  }

  @Override
  public void backToMatchPrepare() {
    // Returns to the MatchPrepareFragment already held by the switcher rather than creating one.
    SingletonUISwitcher.getInstance().switchBackToFragment(MatchPrepareFragment.class);
  }

  @Override
  public ArrayList<MatchPlayerRank> getPlayerList() {
    return module.getPlayers();
  }

  @Override
  public X5EnterAnimationType getEnterAnimationType() {
    return X5EnterAnimationType.EAT_TRANS;
  }

  /**
   * Relies on module and view set in onFragmentCreate; calling it earlier throws a
   * NullPointerException.
   */
  public final void notifyResult() {
    X5CEventMobileGlobalDanceGameResultNotify ntf = this.module.getResultNotify();
    view.showResult(ntf);
  }

  /**
   * Overrides only two defaults: isEnabled returns false and isDismissOnTouch returns true.
   */
  public class PrepareBackPressListener extends X5MsgTransmit.DefaultOptions {
    @Override
    public boolean isEnabled() {
      return false;
    }

    @Override
    public boolean isDismissOnTouch() {
      return true;
    }
  }

}

/*
 * Acts as the presenter for the match result page. onFragmentCreate builds a MatchingResultEndView
 * and fetches the FenreLixInterface module, and entering the page registers a back-press listener
 * and shows the module's result notification. loadResult queries the module for a player and
 * forwards a non-null YuJianLikeRes to the view's showGameResult. backToMatchPrepare is guarded by
 * hasReturn so only the first call navigates.
 */
package app.matching;

import android.os.Bundle;
import android.view.View;

import com.h3d.x51app.framework.ui.X5BaseFragment;
import com.h3d.x51app.framework.ui.X5MsgTransmit;
import com.h3d.x51app.framework.ui.router.X5EnterAnimationType;
import com.h3d.x51app.framework.ui.router.X5ExitAnimationType;
import com.h3d.x51gameapp.module.sing_matching.FenreLixInterface;
import com.h3d.x51gameapp.module.sing_matching.event.X5CEventMobileGlobalDanceGameResultNotify;
import com.h3d.x51gameapp.ui.view.sing_matching.matching_result.MatchingResultEndView;
import com.h3d.x51gameapp.utils.LogUtils;

import app.backstack.SingletonUISwitcher;
import app.karaoke.match.MatchPrepareFragment;
import app.karaoke.message.MatchPlayerRank;
import app.karaoke.message.YuJianLikeRes;
import app.mvp.FragmentViewHost;
import app.request.RequestCallback;

/**
 * 唱歌匹配结果页面
 */
public class MatchResultFragment extends X5BaseFragment implements ResultContract.ResultPresenter {


  public ResultContract.ResultView view = null;

  public FenreLixInterface module = null;

  /**
   * Set on the first backToMatchPrepare call and never reset in this class, so repeated calls are
   * ignored.
   */
  public boolean hasReturn = false;

  @Override
  public void init(View view) {

  }

  @Override
  public void onCurrentFragmentBackFromOther() {
    super.onCurrentFragmentBackFromOther();
    getMyActivity().registBackPressListener(new ResultBackPressListener());
  }

  /**
   * 进入界面时
   */
  @Override
  public void onCurrentFragmentEnter() {
    super.onCurrentFragmentEnter();
    getMyActivity().registBackPressListener(new ResultBackPressListener());
    notifyResult();
  }

  @Override
  public void onFragmentAnimEnd() {
    super.onFragmentAnimEnd();
  }

  @Override
  public FragmentViewHost onFragmentCreate(Bundle savedInstanceState) {
    view = new MatchingResultEndView(this);
    module = getModule(FenreLixInterface.class);
    return view;
  }

  @Override
  public void loadResult(long playerId) {

    // A null result is dropped, so the view is updated only when a response object arrives.
    RequestCallback<YuJianLikeRes> callback = new RequestCallback<YuJianLikeRes>(mContext, false) {
      @Override
      public void onRequestSucc(YuJianLikeRes resultInfo) {
        if (resultInfo != null) {
          MatchResultFragment.this.view.showGameResult(resultInfo);
        }
      }
    };

    module.queryPlayerInfo(playerId, callback);
  }

  @Override
  public long getPlayerId() {
    return module.getSelfPlayerId();
  }

  @Override
  public MatchPlayerRank getPlayerInfo(long playerId) {
    return module.getPlayerOrNull(playerId);
  }

  @Override
  public void backToMatchPrepare() {
    LogUtils.e(TAG, "(backToMatchPreparePage) hasReturn:" + hasReturn);
    // Repeat calls return before logging any navigation, e.g. a second call logs hasReturn:true
    // and stops.
    if (hasReturn) {
      return;
    }
    hasReturn = true;
    SingletonUISwitcher.getInstance().switchBackToFragment(MatchPrepareFragment.class);
  }

  @Override
  public X5EnterAnimationType getEnterAnimationType() {
    return X5EnterAnimationType.EAT_TRANS;
  }

  @Override
  public X5ExitAnimationType getExitAnimationType() {
    // Keeps the superclass exit animation.
    return super.getExitAnimationType();
  }

  /**
   * Needs module and view from onFragmentCreate; it is called on every entry, so the view may
   * receive the notification more than once.
   */
  public final void notifyResult() {
    X5CEventMobileGlobalDanceGameResultNotify ntf = this.module.getResultNotify();
    view.showMatchResult(ntf);
  }

  /**
   * Overrides only two defaults: isEnabled returns false and isDismissOnTouch returns true.
   */
  public class ResultBackPressListener extends X5MsgTransmit.DefaultOptions {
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

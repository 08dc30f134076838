/*
 * Runs the advert screen. It uses the presenter's own container as its view when there is one.
 * Otherwise it inflates a layout and sets up the web view for it. startCountdown drives a timer
 * that shows the remaining seconds and ends the advert when time runs out. A skip click and an
 * empty URL end the advert the same way, through finishAdvert. The presenter is set in the
 * constructor and read by init, onCreateView and finishAdvert until onViewWillDestroy clears it.
 */
package advert;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import app.annotation.view.ClickableField;
import app.annotation.view.InjectedField;
import app.mvp.FragmentViewHost;

import com.h3d.x51app.framework.ui.X5BaseFragment2;
import com.h3d.x51gameapp.module.login.LoginView;
import com.h3d.x51gameapp.module.login.MsdkLoginCallback;
import com.h3d.x51gameapp.presenter.advert.AdvertFragment;
import com.h3d.x51gameapp.presenter.advert.X5AdvertContract;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.qqxwandroid.R;

public class AdvertView extends X5BaseFragment2 implements X5AdvertContract.AdvertWebView {

    @InjectedField
    private TextView adv_counter;

    @InjectedField
    private WebView adv_web;

    @ClickableField
    private View adv_skip;

    public AdvertView(X5AdvertContract.AdvertView presenter){
        this.presenter = presenter;
    }

    public X5AdvertContract.AdvertView presenter;

    public CountDownTimer2 countDownTimer = null;

    @Override
    public FragmentViewHost getNullView() {
        return NullAdvertView.instance;
    }

    @Override
    public void init() {
        // Web view setup is only needed for the inflated layout, because a presenter-supplied
        // container replaces it in onCreateView.
        if ( presenter.getAdContainer() == null ) {
            AdvertFragment.configWebView(adv_web);
        }
    }

    @Override
    public void startCountdown(int adDuration) {
        // Cancelling the earlier timer keeps two timers from both ticking and each calling
        // finishAdvert.
        if ( countDownTimer != null ) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer2(adDuration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds to the nearest second: 4600 ms left gives 4.6, which shows as "5".
                adv_counter.setText(String.valueOf(Math.round(millisUntilFinished/1000.0)));
            }
            @Override
            public void onFinish() {
                adv_counter.setText(String.valueOf(0));
                finishAdvert();
            }
        };
        // Shows the start value before the first tick arrives, using integer division: 5000 gives
        // "5".
        adv_counter.setText(String.valueOf(adDuration / 1000));
        countDownTimer.start();
    }

    @Override
    public void updateTheme() {

    }

    @Override
    public void loadUrl(String url) {
        // A null or empty URL has nothing to show, so the advert ends at once.
        if (TextUtils.isEmpty(url)) {
            finishAdvert();
        } else if(adv_web != null) {
            adv_web.loadUrl(url);
        }
    }

    /**
     * Turns auto login on, stops the countdown and tells the presenter the advert has ended, which
     * opens the entrance page.
     */
    public final void finishAdvert(){
        LogUtils.debug(TAG, "获取首页信息4444=onAdvertPlayFinished");
        MsdkLoginCallback.getService(LoginView.class).setAutoLogin(true);
        if ( countDownTimer != null ) {
            countDownTimer.cancel();
        }
        // Clearing the field means the null checks in startCountdown and onViewWillDestroy skip a
        // timer that has already been cancelled.
        countDownTimer = null;
        presenter.onAdDismiss(0);
    }

    @Override
    public void initViewDrawableValues() {

    }

    @Override
    public ViewGroup onCreateView(LayoutInflater inflater, ViewGroup parent) {
        super.onCreateView(inflater, parent);
        ViewGroup advert_view = presenter.getAdContainer();
        if ( advert_view == null ) {
            advert_view = (ViewGroup) inflater.inflate(R.layout.x5_advert, parent, false);
        }
        return advert_view;
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        if(R.id.adv_skip == view.getId()){
            finishAdvert();
        }
    }

    @Override
    public void onViewWillDestroy() {
        LogUtils.info("[Advert]", "on AdvertView Destroy");
        // The timer is cancelled too, so its onFinish cannot reach finishAdvert after the view is
        // gone.
        presenter = null;
        if ( countDownTimer != null ) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}

/*
 * Preloads and shows the opening advert page in a WebView, then sends the user onward when the ad
 * ends or a link in it is tapped. loadAdvert inflates the ad layout on the handler thread,
 * configures its WebView and starts loading. The WebView callbacks write progress and page-finish
 * into static fields, which isPageComplete reads. Links tapped while the ad is on screen are
 * reported and then either opened through JumpUtil or replaced by the entrance fragment. The view,
 * flags and progress are all static, so every instance and static caller shares one ad state, and
 * releaseAdView clears the view.
 */
package com.h3d.x51gameapp.presenter.advert;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import advert.AdvertView;
import app.backstack.SingletonUISwitcher;
import app.mvp.FragmentViewHost;
import app.oss.OssService;
import app.push.DefaultPushAdapter;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.ui.LockUiManager;
import com.h3d.x51app.framework.ui.X5BaseFragment;
import com.h3d.x51app.framework.ui.router.X5EnterAnimationType;
import com.h3d.x51app.framework.ui.router.X5ExitAnimationType;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51gameapp.MainActivity;
import com.h3d.x51gameapp.module.login.LoginView;
import com.h3d.x51gameapp.module.oss.event.X5OSSIntString;
import com.h3d.x51gameapp.utils.JumpUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.qqxwandroid.R;

public class AdvertFragment extends X5BaseFragment implements X5AdvertContract.AdvertView {

    /**
     * Used for both preloading and direct loading; a navigation back to this exact address is
     * swallowed rather than treated as a link tap.
     */
    public static final String ADVERT_URL = "https://x5.qq.com/client/appad/index_ad.html";
    public static final String EMPTY_URL = "";
    /**
     * Countdown length passed to the view host on each resume: 5 * 1000 = 5000 ms.
     */
    public static final int DELAY_MS = 5 * 1000;

    /**
     * Layout preloaded by loadAdvert; while it is set, init skips its own load, and getAdContainer
     * hands this view to the view host.
     */
    public static ViewGroup adView;
    /**
     * Starts true and, through setAdvertUsed, can only be switched to false, never back.
     */
    public static boolean used = true;
    /**
     * Set by onPageFinished once any progress has been reported; isPageComplete reads it together
     * with progress.
     */
    public static boolean finished;
    public static int progress;

    @Override
    public void onAdDismiss(int code) {
        // Only code 0 leads to the entrance fragment; any other code leaves navigation to the
        // caller.
        if (code == 0) {
            MainActivity.openEntranceFragment(SingletonUISwitcher.getInstance().getBaseActivity(), false);
        }
    }

    public  static ViewGroup getAdView() {
        return adView;
    }

    //设置广告View
    public static ViewGroup setAdView(ViewGroup view) {
        return adView = view;
    }

    //获取WebView加载的进度
    public static int getProgress() {
        return progress;
    }

    public static int setProgress(int p) {
        return progress = p;
    }

    public static void onAdSkipped(){
        enableLoginAfterAd();
    }

    //设置信号标志
    public static boolean setFinished(boolean f) {
        return finished = f;
    }

    //释放广告View，广告未使用时销毁WebView
    public static void releaseAdView() {
        // The WebView is destroyed only while used is false, which holds from the first
        // onFragmentCreate onward; the static reference is dropped in every case.
        if (!isAdvertUsed()) {
            if (adView != null) {
                WebView webView = adView.findViewById(R.id.adv_web);
                if (webView != null) {
                    LogUtils.e("X5AdvertFragment", "web view has bean destroy ");
                    webView.destroy();
                }
            }
        }
        adView = null;
    }

    //WebView的配置
    @SuppressLint("SetJavaScriptEnabled")
    public static void configWebView(WebView webView) {
        // With no cache, each load fetches the current ad page; wide-viewport overview mode lets
        // the page scale to the screen.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                setProgress(newProgress);
                LogUtils.c("[Advert]", "onProgressChanged newProgress = " + newProgress);
            }
        });
        webView.setWebViewClient(new WebViewClient() {

            /***监听WebView页面加载结束***/
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view,url);
                // A finish event that arrives before any progress callback does not mark the page
                // finished, so isPageComplete stays false.
                if (getProgress() > 0) {
                    setFinished(true);
                    LogUtils.c("[Advert]", "onPageFinished url = " + url);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.c("[Advert]", "interceptor url = " + url);
                // Every branch returns true, so the WebView never navigates on its own; links are
                // acted on only while the ad view is on screen.
                if (getAdView() != null && getAdView().isShown()) {
                    reportAdUrl(url);
                    if (ADVERT_URL.equals(url)) {
                        return true;
                    } else {
                        // Before the ad's own link is opened, the pending push action is taken and
                        // the base activity's jump_url extra is removed.
                        DefaultPushAdapter.takePendingAction();
                        Intent intent = SingletonUISwitcher.getInstance().getBaseActivity().getIntent();
                        intent.removeExtra("jump_url");
                        boolean isValid = JumpUtil.jumpIfAvailable(view.getContext(), url, true, true, true);
                        // A successful jump turns login tips back on; a rejected URL hides the
                        // loading overlay and falls back to the entrance fragment instead.
                        if(isValid){
                            onAdSkipped();

                        }else {
                            LockUiManager.getInstance().hideLoading();
                            MainActivity.openEntranceFragment(view.getContext(), false);
                        }
                        return true;
                    }
                }

                return true;
            }
        });
    }

    public static boolean isPageComplete() {
        LogUtils.d("X5AdvertFragment", "check Page Complete TAG_FINISH = " + finished + " progress = " + progress);
        // Example: finished true with progress 99 still returns false; only a finished page at 100
        // counts as complete.
        return (finished && progress == 100);
    }

    public static boolean isAdvertUsed() {
        return used;
    }

    //加载广告页
    public static void loadAdvert(final Context context) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Inflated without a parent, so the view host can attach it later.
                setAdView((ViewGroup) LayoutInflater.from(context).inflate(R.layout.x5_advert, null));
                if (getAdView() != null) {
                    WebView webView = getAdView().findViewById(R.id.adv_web);
                    configWebView(webView);
                    webView.loadUrl(ADVERT_URL);
                }
            }
        };

        // Posted rather than run inline, so inflation and WebView setup happen on the handler's
        // thread whatever thread calls this.
        HandlerUtil.getInstance().post(runnable);
    }

    //上报开关广告的URL
    public static void reportAdUrl(final String url) {
        ModuleManager.getInstance().getModule(OssService.class)
                .sendStringValue(X5OSSIntString.Type_ADS.value, url);
    }

    //标记开关广告是否已使用
    public static void setAdvertUsed(boolean u) {
        LogUtils.d("X5AdvertFragment", "set Advert is Used = " + u);
        // ANDed with the current value: setAdvertUsed(true) after false still leaves false, so
        // once cleared the flag stays cleared.
        used = u && used;
    }

    //允许登录模块显示提示
    public static void enableLoginAfterAd(){
        ModuleManager.getInstance().getModule(LoginView.class).setShowTips(true);
    }

    @Override
    public ViewGroup getAdContainer() {
        return adView;
    }

    @Override
    public void handleAdFunc(X5AdvertContract.AdFunc func) {
    }

    @Override
    public X5EnterAnimationType getEnterAnimationType() {
        return X5EnterAnimationType.EAT_NONE_ENTER_ANIM;
    }

    @Override
    public X5ExitAnimationType getExitAnimationType() {
        return X5ExitAnimationType.EXAT_ENTER_EMPTTY;
    }

    @Override
    public void init(View view) {
        // Loads straight into the view host only when nothing was preloaded; if a preloaded view
        // exists, this load is skipped.
        if (getCurrentView() != null && getAdView() == null) {
            ((X5AdvertContract.AdvertWebView)getCurrentView()).loadUrl(ADVERT_URL);
        }
    }

    @Override
    public FragmentViewHost onFragmentCreate(Bundle savedInstanceState) {
        // Clearing the used flag here means a later releaseAdView destroys the preloaded WebView.
        setAdvertUsed(false);
        return new AdvertView(this);
    }

    @Override
    public void onResumeInit() {
        super.onResumeInit();
        // Restarts the 5000 ms countdown on every resume, not only the first.
        if (getCurrentView() != null) {
            ((X5AdvertContract.AdvertWebView)getCurrentView()).startCountdown(DELAY_MS);
        }
    }

}

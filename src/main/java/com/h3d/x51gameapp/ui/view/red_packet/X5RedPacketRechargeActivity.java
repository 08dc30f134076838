/*
 * Shows a web payment page inside an embedded web view. onCreate sets the layout and a light
 * status bar, and wires the title bar's back button to finish the activity. It then reads account
 * data from the login module obtained through ModuleManager. buildRechargeUrl turns that data into
 * a query-string URL, which the web view loads.
 */
package com.h3d.x51gameapp.ui.view.red_packet;

import android.net.Uri;
import android.os.Bundle;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.ui.X5BaseActivity;
import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.h3d.x51gameapp.application.GlobalConfig;
import com.h3d.x51gameapp.module.login.LoginView;
import com.h3d.x51gameapp.ui.view.base.X5WebViewContainer;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.qqxwandroid.R;

import statusbar.FragmentVisibility;

public class X5RedPacketRechargeActivity extends X5BaseActivity {
    public X5TitleBar titleBar;
    public X5WebViewContainer webViewContainer;
    public LoginView loginService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.x5_activity_red_packet_recharge);

        // 设置状态栏样式
        FragmentVisibility.init(this);
        FragmentVisibility.setLightStatusBar(this, true);

        // 标题栏返回按钮用于关闭页面
        titleBar = findViewById(R.id.x5_title_bar);
        // Pressing the back button in the title bar runs closePage, which finishes the activity.
        titleBar.setOnBackClickListenerAndShowBtn(this::closePage);

        // 获取WebViewContainer容器引用
        webViewContainer = findViewById(R.id.webView);
        // 获取登录模块服务引用
        loginService = ModuleManager.getInstance().getModule(LoginView.class);
        String args0 = loginService.getNickName();
        String args1 = loginService.getGameId();
        loginService.getRoleName2();
        // The login type becomes the platform argument, written out as zoneid. The game id becomes
        // openid, and the nickname fills the final openkey value.
        int args3 = loginService.getLoginType();
        // 构建充值链接
        String rechargeUrl = buildRechargeUrl(args3, args1, args0);
        // 加载充值链接
        webViewContainer.getWebView().loadUrl(rechargeUrl);
    }

    /**
     * 关闭页面
     * 作为标题栏返回按钮的回调
     */
    private void closePage() {
        finish();
    }

    /**
     * Parameter values are appended as given; only the nickname value is URL-encoded.
     */
    public final String buildRechargeUrl(int platform, String userId, String nickname) {
        // 基础URL
        String baseUrl = "https://pay.qq.com/h5/index.shtml?m=buy&c=game";

        // 应用ID和平台参数
        String appId = "YOUR_APP_ID"; // 应用ID
        String pf = "huyu_m-2014-android-qqx5";  // 平台标识

        // 沙盒环境
        String sandbox = "1";

        // 构建公共参数部分
        StringBuilder urlBuilder = new StringBuilder(baseUrl);
        urlBuilder.append("&appid=").append(appId)
                .append("&pf=").append(pf);
        // The sandbox parameter is added only when GlobalConfig.USE_MIDAS_RELEASE_ENV is false.
        if (!GlobalConfig.USE_MIDAS_RELEASE_ENV) {
            urlBuilder.append("&sandbox=").append(sandbox);
        }

        // 添加游戏区服ID参数
        urlBuilder.append("&zoneid=").append(platform);

        // The al value is a fixed comma-separated list and is not encoded.
        urlBuilder.append("&al=").append("10,20,30");

        // 会话参数
        urlBuilder.append("&sessionid=").append("openid")
                .append("&sessiontype=").append("kp_actoken")
                .append("&openid=").append(userId)
                .append("&openkey=");
        // openkey 为登录凭证，日志中不输出
        String logUrl = urlBuilder.toString() + "***";
        // The nickname goes in after the log string is snapshotted, so the log ends in "***" where
        // this value would be.
        urlBuilder.append(Uri.encode(nickname));
        String url = urlBuilder.toString();
        // Only the masked snapshot is logged; the full URL with the appended value is returned.
        LogUtils.log("rechargeUrl==",logUrl);
        return url;
    }
}

/*
 * Builds the About screen, shows the app version and theme colors when init runs, and opens
 * CommonWebViewFragment with a URL and title when an agreement entry is tapped. init registers for
 * EventBus theme events, and onViewWillDestroy unregisters and drops the presenter. Taps on the
 * logo are counted, and at a threshold a secondary id is saved through shared preferences. A long
 * press on the logo shows the hot-update patch id read from RFix. showAppVersion appends a stored
 * id to the version text when that id is 200 or more.
 */
package app.about;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.h3d.x51app.framework.bean.common.X5CommonEvent;
import com.h3d.x51app.framework.ui.X5BaseActivity;
import com.h3d.x51app.framework.ui.X5BaseFragment2;
import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.h3d.x51app.framework.ui.view.X5TextView;
import com.h3d.x51gameapp.application.AppConstants;
import com.h3d.x51gameapp.utils.X5SharedPreferencesUtils;
import com.tencent.qqxwandroid.R;
import com.tencent.rfix.lib.RFix;
import com.tencent.rfix.loader.entity.RFixLoadResult;

import app.annotation.view.ClickableField;
import app.annotation.view.InjectedField;
import app.backstack.SingletonUISwitcher;
import app.fragment.FragmentContracts;
import app.log.Logger2;
import app.mvp.FragmentViewHost;
import app.utils.DeviceUtils;
import x6.CommonWebViewFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AboutFragment extends X5BaseFragment2 implements FragmentContracts.PreparationFragmentPresenter, X5TitleBar.OnBackClickListener {
    /**
     * Set by the constructor and set to null in onViewWillDestroy, so it must not be used after
     * teardown.
     */
    public FragmentContracts.PreparationFragmentView presenter;
    /**
     * String resource ids, resolved through the activity, that become the web page titles passed
     * to openAgreementPage.
     */
    public static final int LICENSE_SERVICE_TEXT = R.string.x5_agreement_license_service;
    public static final int PRIVACY_PROTOCOL_TEXT = R.string.x5_agreement_privacy_protocol;
    public static final int THIRD_DATA_INFO_TEXT = R.string.x5_agreement_third_data_info;
    public static final int PRIVACY_CHILD_TEXT = R.string.x5_agreement_privacy_child;
    public static final int BEIAN_INFO_TEXT = R.string.x5_agreement_beian_info;

    public AboutFragment(FragmentContracts.PreparationFragmentView presenter) {
        this.presenter=presenter;
    }

    @Override
    public ViewGroup onCreateView(LayoutInflater inflater, ViewGroup parent) {
        // The view is inflated without attaching, and the root is returned to the caller.
        // about_logo is looked up here because bindLogoLongClick, run from init, dereferences it.
        rootView = inflater.inflate(R.layout.x5_about, parent, false);
        about_logo = rootView.findViewById(R.id.about_logo);
        return (ViewGroup) rootView;
    }

    /**
     * Starts at 1, and each logo tap increments it. The tap that reaches 20 saves the id and
     * resets the count to 0, so the first save takes 19 taps (1→20) and each later one takes 20
     * (0→20). The count restarts for every new AboutFragment.
     */
    public int logoTapCount = 1;

    @InjectedField
    private TextView about_app_version;

    @InjectedField
    private X5TextView about_record_information;

    @ClickableField
    private ImageView about_logo;

    @ClickableField
    private TextView about_service_license;     //服务协议

    @ClickableField
    private TextView about_privacy_protocol;    //隐私协议

    @ClickableField
    private TextView ll_privacy_third_data_info;    //第三方个人信息

    @ClickableField
    private TextView ll_privacy_child_info;    //儿童个人信息保护

    @ClickableField
    private TextView ll_beian_info;    //备案信息

    @InjectedField
    private X5TitleBar about_title; // 主标题

    @InjectedField
    private ImageView iv_bg;

    @InjectedField
    private X5TextView about_tinker_version_text;
    public View rootView;

    @Override
    public void initViewDrawableValues() {

    }

    @Override
    public FragmentViewHost getNullView() {
        // Returns the one shared NullAboutPage, whose overrides do nothing.
        return NullAboutPage.instance;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleX5CommonEvent(X5CommonEvent event) {
        // Delivered on the main thread, so updateTheme can touch views; actions other than
        // THEME_CHANGED are ignored.
        switch (event.getAction()) {
            case THEME_CHANGED:
                Logger2.logDebug(TAG, "THEME_CHANGED");
                updateTheme();
                break;
        }
    }

    @Override
    public void init() {
        // Paired with the unregister in onViewWillDestroy. EventBus rejects a second register of
        // the same subscriber, so init must not run twice without that teardown in between.
        EventBus.getDefault().register(this);
        about_title.setOnBackClickListenerAndShowBtn(this);
        showAppVersion();
        updateTheme();
        bindLogoLongClick();
    }

    @Override
    public void onViewWillDestroy() {
        presenter =null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackclick() {
        X5BaseActivity activity = getActivity();
        // instanceof is also false for a null activity, so a back tap after detach does nothing.
        if (activity instanceof X5BaseActivity) {
            activity.onBackPressToLastFlag();
        }
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        int id = view.getId();
        if (id == R.id.about_privacy_protocol) {
            openPrivacyProtocol();
        } else if (id == R.id.about_service_license) {
            openLicenseService();
        } else if (id == R.id.ll_privacy_third_data_info) {
            openThirdDataInfo();
        } else if (id == R.id.ll_privacy_child_info) {//儿童个人信息保护
            openChildPrivacyInfo();
        } else if (id == R.id.ll_beian_info) {//icp备案信息
            openBeianInfo();
        } else if (id==R.id.about_logo) {
            logoTapCount++;
            if (logoTapCount >= 20) {
                logoTapCount = 0;
                X5SharedPreferencesUtils.saveSecondaryId(mContext, "1");
            }
        }
    }

    public final void openBeianInfo() {
        openAgreementPage("", AppConstants.icpRecordUrl);
    }

    public final void openChildPrivacyInfo() {
        openAgreementPage(getActivity().getString(PRIVACY_CHILD_TEXT), AppConstants.childrenPrivacyUrl);
    }

    public final void openThirdDataInfo() {
        openAgreementPage(getActivity().getString(THIRD_DATA_INFO_TEXT), AppConstants.rulePreviewUrl);
    }

    public final void openLicenseService() {
        openAgreementPage(getActivity().getString(LICENSE_SERVICE_TEXT), AppConstants.contractUrl);
    }

    public final void openPrivacyProtocol() {
        openAgreementPage(getActivity().getString(PRIVACY_PROTOCOL_TEXT), AppConstants.privacyRuleUrl);
    }


    public final void openAgreementPage(String title, String url) {
        // Both extras are stored in the switcher before switchTo is called.
        SingletonUISwitcher.getInstance().putExtra("COMMON_WEBVIEW_URL_KEY", url);
        SingletonUISwitcher.getInstance().putExtra("COMMON_WEBVIEW_TITLE", title);
        SingletonUISwitcher.getInstance().switchTo(CommonWebViewFragment.class);
    }

    /**
     * 显示本地app版本
     */
    public final void showAppVersion() {
        String secondaryId = X5SharedPreferencesUtils.getSavedToken(mContext);
        // An empty value, the text "null", or a value below 200 shows the plain version. For
        // example, "150" shows only the version, while "250" shows the version followed by "
        // [250]".
        if (secondaryId.isEmpty() || secondaryId.equals("null") || Integer.parseInt(secondaryId) < 200) {
            about_app_version.setText(getActivity().getString(R.string.x5_app_version_format, DeviceUtils.getChannelName()));
        } else {
            about_app_version.setText(getActivity().getString(R.string.x5_app_version_format, DeviceUtils.getChannelName()) + " [" + secondaryId + "]");
        }
    }

    public final void showTinkerVersion() {
        try {
            // If RFix has no instance, the label's visibility is left unchanged.
            if (RFix.getInstance() != null) {
                String text = "";
                RFixLoadResult rFixLoadResult = RFix.getInstance().getLoadResult();
                if (rFixLoadResult.patchInfo != null){
                    boolean isLoaderSuccess = rFixLoadResult.isLoaderSuccess();
                    int configId = rFixLoadResult.patchInfo.configId;
                    // Text is set only when the patch loaded and its config id is non-zero:
                    // configId 42 gives "hotUpdate:42". Any other case hides the label.
                    if (isLoaderSuccess && configId != 0){
                        text = "hotUpdate:" + configId;
                    }
                }
                if (!text.isEmpty()) {
                    about_tinker_version_text.setText(text);
                    about_tinker_version_text.setVisibility(View.VISIBLE);
                } else {
                    about_tinker_version_text.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            Logger2.logError(TAG, "getTinkerVersion error: " + e.getMessage());
            about_tinker_version_text.setVisibility(View.GONE);
        }
    }

    public final void bindLogoLongClick() {
        about_logo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showTinkerVersion();
                // Returning true consumes the long press, so no click follows it and it does not
                // count toward logoTapCount.
                return true;
            }
        });
    }

    @Override
    public void updateTheme() {
        // Each view is null-checked because this runs both from init and from events. Colors are
        // looked up again on every call rather than cached.
        if (iv_bg != null && iv_bg.getContext() != null) {
            iv_bg.setBackgroundColor(iv_bg.getContext().getColor(R.color.x5_container_bg));
        }
        if (about_app_version != null && about_app_version.getContext() != null) {
            about_app_version.setTextColor(about_app_version.getContext().getColor(R.color.x5_text));
        }
        if (about_record_information != null && about_record_information.getContext() != null) {
            about_record_information.setTextColor(about_record_information.getContext().getColor(R.color.x5_text_sub));
        }
    }
}

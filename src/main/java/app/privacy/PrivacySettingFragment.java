/*
 * Shows a privacy settings page whose five switches reflect whether the app holds the voice,
 * storage-write, storage-read, camera and calendar permissions. onCreateView inflates the layout,
 * binds the switches and makes this fragment their click listener. init and onPageShown both call
 * refreshSwitches to read the permissions into the switches. A tap flips the switch at once and
 * opens a dialog that offers the system settings screen; declining flips the switch back.
 */
package app.privacy;

import android.Manifest;
import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.annotation.view.InjectedField;
import app.fragments.FragmentContracts;
import app.mvp.FragmentViewHost;
import app.utils.PushEnabledChecker;

import com.h3d.x51app.framework.ui.X5MsgTransmit;
import com.h3d.x51app.framework.ui.X5BaseFragment2;
import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.h3d.x51app.framework.ui.dialog.X5AlertDialogManager;
import com.h3d.x51app.framework.utils.PermissionUtils;
import com.h3d.x51gameapp.ui.view.offswitch.X5OnOffView;
import com.tencent.qqxwandroid.R;

public class PrivacySettingFragment extends X5BaseFragment2 implements FragmentContracts.ResumableView, X5TitleBar.OnBackClickListener {

    /**
     * Set by the constructor and cleared in onViewWillDestroy, so the fragment holds no reference
     * to it once its view is torn down.
     */
    public FragmentContracts.FragmentView presenter;

    public PrivacySettingFragment(FragmentContracts.FragmentView presenter) {
        super();
        this.presenter = presenter;
    }

    /**
     * Assigned in onCreateView; refreshSwitches and onClick dereference these, so neither may run
     * before the view has been created.
     */
    public X5OnOffView voiceSwitch;
    public X5OnOffView storageSwitch;
    public X5OnOffView photoSwitch;
    public X5OnOffView cameraSwitch;
    public X5OnOffView calendarSwitch;

    /**
     * Not assigned anywhere in this class; refreshSwitches uses lv_permission and init uses
     * tbPrivacy, so both must be populated before those methods run.
     */
    @InjectedField private LinearLayout lv_permission;
    @InjectedField private X5TitleBar tbPrivacy;

    @Override
    public void onPageShown() {
        // Each call re-reads the permissions, so a change made in system settings after the dialog
        // replaces the state that onClick left on a switch.
        refreshSwitches();
    }

    @Override
    public FragmentViewHost getNullView() {
        return null;
    }

    /**
     * Each switch is reset and then given the current PermissionUtils result, which overwrites any
     * flip left by onClick.
     */
    public final void refreshSwitches() {
        lv_permission.setVisibility(View.VISIBLE);
        boolean voicePermission = PermissionUtils.hasVoicePermission(mContext);
        voiceSwitch.reset();
        voiceSwitch.setDefOff(voicePermission);

        boolean storagePermission = PermissionUtils.hasPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        storageSwitch.reset();
        storageSwitch.setDefOff(storagePermission);

        boolean photoPermission = PermissionUtils.hasPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE);
        photoSwitch.reset();
        photoSwitch.setDefOff(photoPermission);

        boolean cameraPermission = PermissionUtils.hasPermission(mContext, Manifest.permission.CAMERA);
        cameraSwitch.reset();
        cameraSwitch.setDefOff(cameraPermission);

        // Calendar needs both the read and the write permission; if either is missing, the switch
        // receives false.
        boolean calendarPermission1 = PermissionUtils.hasPermission(mContext, Manifest.permission.READ_CALENDAR);
        boolean calendarPermission2 = PermissionUtils.hasPermission(mContext, Manifest.permission.WRITE_CALENDAR);

        calendarSwitch.reset();
        calendarSwitch.setDefOff(calendarPermission1 && calendarPermission2);
    }

    @Override
    public void init() {
        tbPrivacy.setTitle(mContext.getString(R.string.x5_privacy_set));
        tbPrivacy.setOnBackClickListenerAndShowBtn(this);
        // Refreshing here fills the switches on first display, once the title bar has been set up.
        refreshSwitches();
    }

    @Override
    public void initViewDrawableValues() {

    }

    public final boolean hasPermission(String permission) {
        return PermissionUtils.hasPermission(mContext, permission);
    }

    /**
     * isOpen is the switch state before the click: true selects the x5_privacy_close text and
     * false selects x5_privacy_open, and that text is inserted into the x5_privacy_setting_tip
     * message. view is cast to X5OnOffView on cancel, and each call in onClick passes one of the
     * five switches.
     */
    public void showSettingDialog(boolean isOpen, View view) {
        String msg = getActivity().getString(isOpen ? R.string.x5_privacy_close : R.string.x5_privacy_open);
        X5AlertDialogManager.getInstance()
                .createDialogView(new X5MsgTransmit.AlertMessage(getActivity(), getActivity()
                        .getString(R.string.x5_privacy_setting_tip, msg)) {
                    @Override
                    public String getTitle() {
                        return null;
                    }

                    @Override
                    public String okName() {
                        return PrivacySettingFragment.this.getActivity().getString(R.string.x5_go_setting);
                    }

                    @Override
                    public String cancelName() {
                        return PrivacySettingFragment.this.getActivity().getString(R.string.x5_temporarily);
                    }

                    @Override
                    public void cancelButton() {
                        super.cancelButton();
                        // Undo the switch change when the user declines
                        ((X5OnOffView) view).toggle();
                    }

                    @Override
                    public void clickOKButton() {
                        super.clickOKButton();
                        // Confirming leaves the switch in its flipped position; it only matches
                        // the real permission again at the next refreshSwitches.
                        PushEnabledChecker.openSettings(PrivacySettingFragment.this.getActivity());
                    }
                });
    }

    // 返回
    @Override
    public void onBackclick() {
        // Reached through the back-button listener that init registers on tbPrivacy.
        getActivity().onBackPressToLastFlag();
    }

    @Override
    public void onViewWillDestroy() {
        presenter = null;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Each case saves the switch's prior state, flips the switch so the tap shows at once,
        // then passes the prior state to the dialog. The ids match those bound in onCreateView;
        // any other id gets only the base class handling.
        switch (view.getId()) {
            case R.id.ivSelectVoice: {
                // For example, tapping a voice switch that is on passes true, so the dialog uses
                // the close text, and cancelling flips the switch back on.
                boolean isEnabled = voiceSwitch.isOn();
                voiceSwitch.toggle();
                showSettingDialog(isEnabled, voiceSwitch);
                break;
            }
            case R.id.tv_storage_permission_off: {
                boolean isEnabled = storageSwitch.isOn();
                storageSwitch.toggle();
                showSettingDialog(isEnabled, storageSwitch);
                break;
            }
            case R.id.tv_photo_permission_off: {
                boolean isEnabled = photoSwitch.isOn();
                photoSwitch.toggle();
                showSettingDialog(isEnabled, photoSwitch);
                break;
            }
            case R.id.tv_camera_permission_off: {
                boolean isEnabled = cameraSwitch.isOn();
                cameraSwitch.toggle();
                showSettingDialog(isEnabled, cameraSwitch);
                break;
            }
            case R.id.tv_calendar_permission_off: {
                boolean isEnabled = calendarSwitch.isOn();
                calendarSwitch.toggle();
                showSettingDialog(isEnabled, calendarSwitch);
                break;
            }
        }
    }

    @Override
    public void updateTheme() {

    }

    @Override
    public ViewGroup onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching to the container; the cast on return requires the layout's
        // root to be a ViewGroup.
        View view = inflater.inflate(R.layout.x5_fragment_privacy, container, false);

        voiceSwitch = (X5OnOffView) view.findViewById(R.id.ivSelectVoice);
        storageSwitch = (X5OnOffView) view.findViewById(R.id.tv_storage_permission_off);
        photoSwitch = (X5OnOffView) view.findViewById(R.id.tv_photo_permission_off);
        cameraSwitch = (X5OnOffView) view.findViewById(R.id.tv_camera_permission_off);
        calendarSwitch = (X5OnOffView) view.findViewById(R.id.tv_calendar_permission_off);

        // All five switches share this fragment as listener, and onClick tells them apart by view
        // id.
        voiceSwitch.setOnClickListener(this);
        storageSwitch.setOnClickListener(this);
        photoSwitch.setOnClickListener(this);
        cameraSwitch.setOnClickListener(this);
        calendarSwitch.setOnClickListener(this);

        return (ViewGroup) view;
    }
}

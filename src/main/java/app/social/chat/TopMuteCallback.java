/*
 * Handles the Flutter method-channel reply to a pin ("top") or mute change. When the reply's code
 * equals the X5CEC_Suc ordinal, it maps the action and value to an option type and asks the
 * manager to record it through setCozeLimit, and TopMuteRequestCallback finishes the flow from
 * there. An error reply or a different code shows a failure toast chosen by action and value, then
 * reports failure to the wrapped callback; notImplemented only reports failure.
 */
package app.social.chat;

import io.flutter.plugin.common.MethodChannel;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51gameapp.module.social.enu.X52AndMobileOptionType;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;
import com.h3d.x51gameapp.module.social.event.X5AppCozeErrCode;
import com.h3d.x51gameapp.module.social.handler.ResultCallback;

import java.util.HashMap;


public class TopMuteCallback implements MethodChannel.Result {
    /**
     * Only "top" and "mute" are recognised. Any other action skips the toasts and leaves the
     * option type at -1.
     */
    public final String action;
    public final ChatContactsManager manager;
    public final ResultCallback callback;
    /**
     * Passed to setCozeLimit as the target and later copied into the event bean that is posted on
     * success.
     */
    public final String nickname;
    /**
     * Passed to setCozeLimit, and it decides which event bean type TopMuteRequestCallback posts.
     */
    public final X51AppCozeType type;
    /**
     * Used only in the event bean posted after setCozeLimit succeeds.
     */
    public final String userName;
    /**
     * 1 means turning pin or mute on; any other value means cancelling it.
     */
    public final int value;

    public TopMuteCallback(ChatContactsManager manager, String action, int value, X51AppCozeType type, String nickname, String userName, ResultCallback callback) {
        super();
        this.manager = manager;
        this.action = action;
        this.value = value;
        this.type = type;
        this.nickname = nickname;
        this.userName = userName;
        this.callback = callback;
    }

    @Override // app.bridge.MethodChannel.Result
    public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
        // Picks one of four failure toasts from the action and value before failure is reported.
        if ("top".equals(this.action)) {
            if (this.value == 1) {
                X5ToastUtil.showToast(ChatContactsManager.getContext(this.manager), "置顶失败");
            } else {
                X5ToastUtil.showToast(ChatContactsManager.getContext(this.manager), "取消置顶失败");
            }
        } else if ("mute".equals(this.action)) {
            if (this.value == 1) {
                X5ToastUtil.showToast(ChatContactsManager.getContext(this.manager), "设置免打扰失败");
            } else {
                X5ToastUtil.showToast(ChatContactsManager.getContext(this.manager), "取消免打扰失败");
            }
        }
        if (this.callback != null) {
            this.callback.getCallBackFailure();
        }
    }

    @Override // app.bridge.MethodChannel.Result
    public void notImplemented() {
        if (this.callback != null) {
            this.callback.getCallBackFailure();
        }
    }

    @Override // app.bridge.MethodChannel.Result
    public void success(@Nullable Object o) {
        // Stays at -1 for an unrecognised action and is still passed to setCozeLimit in that case.
        // For example, action "mute" with value 0 gives OPTION_CANCEL_DISTURB.
        int optType = -1;
        if (o != null) {
            HashMap responseMap = (HashMap) o;
            // The reply must be a HashMap holding an Integer code, because unboxing a missing code
            // throws.
            if (((Integer) responseMap.get("code")).intValue() == X5AppCozeErrCode.X5CEC_Suc.ordinal()) {
                if ("top".equals(this.action)) {
                    if (this.value == 1) {
                        optType = X52AndMobileOptionType.OPTION_TOP.getValue();
                    } else {
                        optType = X52AndMobileOptionType.OPTION_CANCEL_TOP.getValue();
                    }
                } else if ("mute".equals(this.action)) {
                    if (this.value == 1) {
                        optType = X52AndMobileOptionType.OPTION_IS_DISTURB.getValue();
                    } else {
                        optType = X52AndMobileOptionType.OPTION_CANCEL_DISTURB.getValue();
                    }
                }
                // The return keeps the failure toast and failure report below from running after a
                // successful reply.
                this.manager.setCozeLimit(this.type, this.nickname, optType, new TopMuteRequestCallback(this, ChatContactsManager.getContext(this.manager)));
                return;
            }
            // A reply with a code other than success shows the same toasts as error() and then
            // reports failure.
            if ("top".equals(this.action)) {
                if (this.value == 1) {
                    X5ToastUtil.showToast(ChatContactsManager.getContext(this.manager), "置顶失败");
                } else {
                    X5ToastUtil.showToast(ChatContactsManager.getContext(this.manager), "取消置顶失败");
                }
            } else if ("mute".equals(this.action)) {
                if (this.value == 1) {
                    X5ToastUtil.showToast(ChatContactsManager.getContext(this.manager), "设置免打扰失败");
                } else {
                    X5ToastUtil.showToast(ChatContactsManager.getContext(this.manager), "取消免打扰失败");
                }
            }
            if (this.callback != null) {
                this.callback.getCallBackFailure();
            }
        }
    }
}

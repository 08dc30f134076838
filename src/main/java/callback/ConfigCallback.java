package callback;

import com.syrotro.gcloud.msdk.popup.config.MSDKPopupConfig;

import java.util.ArrayList;

/** Told which popups of a config set still lack verified content. */
public interface ConfigCallback {
    void onUnverified(ArrayList<MSDKPopupConfig> resourcePopups);

    void onAllVerified();
}

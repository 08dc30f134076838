// Stand-in for the WeChat app's authorization screen (WeChat is absent): asks the user to sign in
// to the requesting app. "Sign in" answers with the account made up for this run and a code made up
// for this request, "Cancel" with ERR_USER_CANCEL; the answer goes, as WeChat sends it, to the
// app's <package>.wxapi.WXEntryActivity.
package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.UUID;

public class WXAuthActivity extends Activity {
    static final String EXTRA_APP_ID = "wx_auth_app_id";
    static final String EXTRA_TRANSACTION = "wx_auth_transaction";
    static final String EXTRA_STATE = "wx_auth_state";
    /** One made-up WeChat account per run of the program. */
    private static final String RUN_OPEN_ID = "o" + UUID.randomUUID().toString().replace("-", "").substring(0, 27);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 48, 48, 48);
        TextView message = new TextView(this);
        message.setText("Sign in to app " + getIntent().getStringExtra(EXTRA_APP_ID) + " with WeChat?");
        Button signIn = new Button(this);
        signIn.setText("Sign in");
        signIn.setOnClickListener(v -> answer(BaseResp.ErrCode.ERR_OK));
        Button cancel = new Button(this);
        cancel.setText("Cancel");
        cancel.setOnClickListener(v -> answer(BaseResp.ErrCode.ERR_USER_CANCEL));
        root.addView(message);
        root.addView(signIn);
        root.addView(cancel);
        setContentView(root);
    }

    @Override
    public void onBackPressed() {
        answer(BaseResp.ErrCode.ERR_USER_CANCEL);
    }

    private void answer(int errCode) {
        boolean ok = errCode == BaseResp.ErrCode.ERR_OK;
        Intent intent = new Intent().setClassName(getPackageName(), getPackageName() + ".wxapi.WXEntryActivity")
                .putExtra("_wxapi_command_type", 1)
                .putExtra("_wxapi_baseresp_errcode", errCode)
                .putExtra("_wxapi_baseresp_errstr", ok ? "" : "user cancel")
                .putExtra("_wxapi_baseresp_transaction", getIntent().getStringExtra(EXTRA_TRANSACTION))
                .putExtra("_wxapi_baseresp_openId", ok ? RUN_OPEN_ID : null)
                .putExtra("_wxapi_sendauth_resp_token", ok ? UUID.randomUUID().toString().replace("-", "") : null)
                .putExtra("_wxapi_sendauth_resp_state", getIntent().getStringExtra(EXTRA_STATE));
        startActivity(intent);
        finish();
    }
}

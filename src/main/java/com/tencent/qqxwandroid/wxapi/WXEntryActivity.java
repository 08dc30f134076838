package com.tencent.qqxwandroid.wxapi;

import com.tencent.gcloud.msdk.WeChatAgentActivity;

/**
 * The entry WeChat answers at &lt;package&gt;.wxapi.WXEntryActivity: the sign-in layer's WeChat
 * agent under the app's own name (AppActivityMonitor leaves it out of its page bookkeeping).
 */
public class WXEntryActivity extends WeChatAgentActivity {
}

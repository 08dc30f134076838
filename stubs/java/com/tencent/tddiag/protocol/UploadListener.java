// Stand-in for the diagnostics SDK (its core is absent): told how a log upload goes.
package com.tencent.tddiag.protocol;

public interface UploadListener {
    void onStart();

    void onProgress(int percent);

    void onSuccess();

    void onFailure(@UploadLogFailReasonType int reason);
}

// Stand-in for the web engine SDK's JS dialog result (the SDK is absent): confirm or cancel the page's dialog.
package com.tencent.smtt.export.external.interfaces;

public interface JsResult {
    void confirm();

    void cancel();
}

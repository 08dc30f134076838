// Stand-in for the web engine SDK's SSL error: the primary error code and the page's url.
package com.tencent.smtt.export.external.interfaces;

public interface SslError {
    int getPrimaryError();

    String getUrl();
}

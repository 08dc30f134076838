// Stand-in for the web engine SDK's SSL error handler: go on loading or stop.
package com.tencent.smtt.export.external.interfaces;

public interface SslErrorHandler {
    void proceed();

    void cancel();
}

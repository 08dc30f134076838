/*
 * Contract for sending int and string reports and compliance status.
 */
package app.oss;

import com.h3d.x51app.framework.application.Module;

public interface OssService extends Module {
    void sendStringValue(int code, String value);

    void sendIntValue(int code, int value);

    void reportComplianceData(int status);
}

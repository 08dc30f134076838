/*
 * Host-side hooks for a blocking check, gateway connection create and open, page-switch approval
 * and relogin.
 */
package app.contract;

import com.h3d.x51app.framework.ui.X5Fragment;

public interface PageHost {
    boolean isBlocking();

    void createGatewayConnection();

    void openGatewayConnection();

    boolean canSwitchFrom(X5Fragment event);

    void relogin();
}

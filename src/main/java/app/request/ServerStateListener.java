/*
 * Receives open and close notices for a given server type.
 */
package app.request;

import com.h3d.x51app.framework.network.callcenter.X5ServerType;

public interface ServerStateListener {

    void onServerOpen(X5ServerType serverType);

    void onServerClose(X5ServerType serverType);

}

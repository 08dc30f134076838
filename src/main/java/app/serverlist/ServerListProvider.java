/*
 * Module interface that hands out the current list of selectable servers.
 */
package app.serverlist;

import com.h3d.x51app.framework.application.Module;
import com.h3d.x51gameapp.module.select_server.X5ServerInfo;

import java.util.ArrayList;

public interface ServerListProvider extends Module {

    ArrayList<X5ServerInfo> getServerList();

}

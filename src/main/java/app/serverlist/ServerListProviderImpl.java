/*
 * Module that supplies the server list from the IdcListManager singleton for its context. The zone
 * list is loaded from assets once, in the constructor, so getServerList works from then on. The
 * lifecycle and event methods do no work.
 */
package app.serverlist;

import android.content.Context;

import com.h3d.x51app.framework.application.BaseModule;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51gameapp.module.select_server.IdcListManager;
import com.h3d.x51gameapp.module.select_server.X5ServerInfo;

import app.request.EventHandler;

import java.util.ArrayList;

public class ServerListProviderImpl extends BaseModule implements ServerListProvider, EventHandler {

    public Context context;

    public ServerListProviderImpl(ModuleManager moduleManager, Context context) {
        super(moduleManager);

        this.context = context;

        initServerSelect();

    }

    @Override
    public void registerModuleMessages() {

    }

    @Override
    public void registerModuleMessageCallBacks() {

    }

    @Override
    public void handleEvent(BasePacket basePacket) {

    }

    @Override
    public void initialize() {

    }

    @Override
    public void uninitialize() {

    }

    @Override
    public ArrayList<X5ServerInfo> getServerList() {

        // Returns the list the manager holds; this class neither caches nor copies it.
        return IdcListManager.getInstance(context).getServerInfos();

    }

    // Creates the server list manager up front
    public final void initServerSelect() {
        IdcListManager.getInstance(context).loadZoneListFromAssets(context);
    }

}

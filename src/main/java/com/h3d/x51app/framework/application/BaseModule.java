/*
 * Abstract base for modules kept by a ModuleManager: each stores the manager passed to its
 * constructor and supplies four lifecycle hooks, which ModuleManager's loops call, with
 * registerModuleMessages always run just before registerModuleMessageCallBacks for a module. The
 * server accessors fetch an IX5RequestServer by X5ServerType from the RequestManager singleton on
 * every call. getModule asks the stored manager for another registered module, so it throws if the
 * manager given was null.
 */
package com.h3d.x51app.framework.application;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.callcenter.IX5RequestServer;
import com.h3d.x51app.framework.network.callcenter.X5ServerType;

import app.request.RequestManager;

public abstract class BaseModule implements Module {
    protected ModuleManager m_game_module_mgr;

    public BaseModule(ModuleManager m_game_module_mgr) {
        this.m_game_module_mgr = m_game_module_mgr;
    }

    public abstract void initialize();

    public abstract void uninitialize();

    public abstract void registerModuleMessages();

    public abstract void registerModuleMessageCallBacks();


    public IX5RequestServer getCenterRequestServer() {
        return RequestManager.getInstance().getServer(X5ServerType.ST_CenterServer);
    }

    public IX5RequestServer getVersionRequestServer() {
        return RequestManager.getInstance().getServer(X5ServerType.ST_VersionServer);
    }

    public IX5RequestServer getGameProxyRequestServer() {
        return RequestManager.getInstance().getServer(X5ServerType.ST_GameProxyServer);
    }

    public IX5RequestServer getRequestServer(X5ServerType serverType) {
        return RequestManager.getInstance().getServer(serverType);
    }

    public int SendRequestToServer_sync(BasePacket packet) {
        return 0;
    }

    public <T> T getModule(Class<T> moduleClass) {
        return m_game_module_mgr.getModule(moduleClass);
    }
}

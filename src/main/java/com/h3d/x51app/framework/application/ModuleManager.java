/*
 * Holds the application's modules in one list, in the order added, and drives their lifecycle
 * across it: initializeModules, registerAllMessages (each module's messages, then its callbacks)
 * and uninitializeModules visit the modules in that order. Modules find one another through
 * getModule. The manager also carries a string config map and hands out request servers from
 * RequestManager, and the most recently built manager is exposed through the static instance.
 */
package com.h3d.x51app.framework.application;

import com.h3d.x51app.framework.network.callcenter.IX5RequestServer;
import com.h3d.x51app.framework.network.callcenter.X5ServerType;

import java.util.ArrayList;
import java.util.HashMap;

import app.request.RequestManager;

public class ModuleManager {
    public static ModuleManager instance;

    public ModuleManager() {
        // getInstance returns null until a manager is built, and each later construction replaces
        // the earlier one.
        instance = this;
        modules = new ArrayList<>();
        requestServers = new HashMap<>();
        config = new HashMap<>();
    }

    public static ModuleManager getInstance() {
        return instance;
    }

    public ArrayList<BaseModule> modules;
    public void addModule(BaseModule baseModule) {
        modules.add(baseModule);
    }
    public void clearModules() {
        modules.clear();
        // The list is left null, so any later add, lookup or lifecycle loop throws
        // NullPointerException.
        modules = null;
    }

    public <T> T getModule(Class<T> moduleClass) {
        for (int index = 0; index < modules.size(); index++) {
            BaseModule module = modules.get(index);
            // isInstance also matches subclasses and implementations, so the first module added
            // wins; asking for BaseModule returns the first module in the list, and null comes
            // back if none match.
            if (moduleClass.isInstance(module)) {
                return (T)module;
            }
        }

        return null;
    }

    public <T> T getService(Class<T> moduleClass) {
        return getModule(moduleClass);
    }

    public void registerAllMessages() {
        for (int index = 0; index < modules.size(); index++) {
            BaseModule module = modules.get(index);
            module.registerModuleMessages();
            module.registerModuleMessageCallBacks();
        }
    }

    public HashMap<String, String> config;
    public String getConfig(String configClassPath) {
        // Returns null for a key that was never set.
        return config.get(configClassPath);
    }
    public void setConfig(HashMap<String, String> hashMap) {
        config = hashMap;
    }

    public HashMap<X5ServerType, IX5RequestServer> requestServers;
    public IX5RequestServer getRequestServer(X5ServerType serverType) {
        return RequestManager.getInstance().getServer(serverType);
    }

    public void initializeModules() {
        for (BaseModule baseModule: modules) {
            baseModule.initialize();
        }
    }

    public void uninitializeModules() {
        for (BaseModule baseModule: modules) {
            baseModule.uninitialize();
        }
    }

}

/*
 * Plugs the social chat area into the module manager as a module. Its message registration,
 * callback registration, initialize and uninitialize hooks all do nothing, so registering it adds
 * no behaviour.
 */
package app.social.chat;

import com.h3d.x51app.framework.application.BaseModule;
import com.h3d.x51app.framework.application.Module;
import com.h3d.x51app.framework.application.ModuleManager;

public class SocialModule extends BaseModule implements Module {
    public SocialModule(ModuleManager moduleManager) {
        super(moduleManager);
    }

    @Override
    public void registerModuleMessages() {
    }

    @Override
    public void registerModuleMessageCallBacks() {
    }

    @Override
    public void initialize() {
    }

    @Override
    public void uninitialize() {
    }
}

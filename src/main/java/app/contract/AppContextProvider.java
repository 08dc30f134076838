/*
 * Supplies the Android Context, its ContentResolver and the module manager to code that holds no
 * context of its own.
 */
package app.contract;

import android.content.ContentResolver;
import android.content.Context;

import com.h3d.x51app.framework.application.ModuleManager;

public interface AppContextProvider {
    Context getContext();

    ContentResolver getContentResolver();

    ModuleManager getModuleManager();
}

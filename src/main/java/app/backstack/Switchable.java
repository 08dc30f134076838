package app.backstack;

import com.h3d.x51app.framework.ui.X5Fragment;

/**
 * Page switching as SingletonUISwitcher offers it: switch to a page, carry values to it, remove
 * one, and ask whether a switch is running or blocked.
 */
public interface Switchable {

    void removeFragment(Class<? extends X5Fragment> itemClass);

    Object getExtra(String key);

    Switchable withValues(Object o);

    boolean isSwitchingNow();

    boolean isSwitchBlockedFor(Class<? extends X5Fragment> fragmentClass);

    Switchable switchToTransparent(X5Fragment bFragment);

    Switchable switchTo(X5Fragment bFragment);
}

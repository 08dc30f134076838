// Stand-in for the flutter_boost container interface, under the obfuscated name the code uses: an
// open Flutter page (activity or fragment) known by its page name and unique id.
package com.idlefish.flutterboost.containers;

import android.app.Activity;

public interface t_2 {
    String getPageName();

    String getUniqueId();

    Activity getContextActivity();

    void finishContainer();
}

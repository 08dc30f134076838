// Stand-in for the flutter_boost container manager, under the name the code uses: the open Flutter
// containers (activities and fragments) in the order they were created.
package app.flutter;

import android.app.Activity;

import com.idlefish.flutterboost.containers.t_2;

import java.util.ArrayList;
import java.util.List;

public class BoostContainerManager {
    private static final BoostContainerManager INSTANCE = new BoostContainerManager();
    private final List<t_2> containers = new ArrayList<>();

    public static BoostContainerManager getInstance() {
        return INSTANCE;
    }

    public void add(t_2 container) {
        containers.remove(container);
        containers.add(container);
    }

    public void remove(t_2 container) {
        containers.remove(container);
    }

    public t_2 getTopContainer() {
        return containers.isEmpty() ? null : containers.get(containers.size() - 1);
    }

    public Activity getTopActivity() {
        t_2 top = getTopContainer();
        return top == null ? null : top.getContextActivity();
    }

    /** Closes the container with this id, or the top one when the id is null. */
    public void closePage(String uniqueId) {
        for (int i = containers.size() - 1; i >= 0; i--) {
            t_2 c = containers.get(i);
            if (uniqueId == null || uniqueId.equals(c.getUniqueId())) {
                c.finishContainer();
                return;
            }
        }
    }

    public boolean closePageNamed(String pageName) {
        for (int i = containers.size() - 1; i >= 0; i--) {
            t_2 c = containers.get(i);
            if (pageName == null || pageName.equals(c.getPageName())) {
                c.finishContainer();
                return true;
            }
        }
        return false;
    }
}

// Stand-in for the flutter_boost plugin state, under the name the code uses: its navigator opens a
// Flutter page through the route listener; closePage and popRoute close open containers.
package app.flutter;

public class NativeState {

    public interface Navigator {
        void open(FlutterRoute route);
    }

    private final RouteListener listener;

    public NativeState(RouteListener listener) {
        this.listener = listener;
    }

    public Navigator getNavigator() {
        return route -> {
            if (listener != null && !listener.intercept(route)) {
                listener.onPop(route);
            }
        };
    }

    public void closePage(String uniqueId, b0_2.d_2.a_2<Void> reply) {
        BoostContainerManager.getInstance().closePage(uniqueId);
        if (reply != null) {
            reply.reply(null);
        }
    }

    public void popRoute(b0_2.a_2 params, b0_2.h_2<Void> result) {
        boolean closed = BoostContainerManager.getInstance().closePageNamed(params == null ? null : params.getPageName());
        if (result != null) {
            if (closed) {
                result.success(null);
            } else {
                result.error(new IllegalStateException("no open page " + (params == null ? null : params.getPageName())));
            }
        }
    }
}

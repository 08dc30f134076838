/*
 * Callbacks for route pushes and pops; intercept defaults to false.
 */
package app.flutter;

public interface RouteListener {

    void onPush(FlutterRoute route);

    void onPop(FlutterRoute route);

    default boolean intercept(FlutterRoute route) {
        return false;
    }
}

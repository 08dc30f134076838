/*
 * Callback with three no-argument notifications: start, stop and finish.
 */
package account;

public interface AccountListener {

    void onStart();

    void onStop();

    void onFinish();

}

/*
 * Supplies the push account and receives the data of push actions.
 */
package app.push;

import android.content.Context;

public interface PushAdapter {

    String getAccount();

    void onAction(Context context, String data);
}

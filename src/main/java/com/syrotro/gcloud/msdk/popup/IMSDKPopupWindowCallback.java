/*
 * Reports a popup outcome as an Action and a data string. Action pairs each outcome with an int id
 * and a name.
 */
package com.syrotro.gcloud.msdk.popup;

import android.text.TextUtils;

public interface IMSDKPopupWindowCallback
{
    void onResult(Action action, String data);

    enum Action {
        ERROR(-1, "error"),
        SKIP(0, "skip"),
        COMMIT(1, "commit"),
        CANCEL(2, "cancel");

        public int id;
        public String name;

        private Action(int id, String name) {
            this.id = id ;
            this.name = name ;
        }

        /**
         * Scans the four constants in order, so 2 gives CANCEL, while an unknown id such as 7
         * gives ERROR.
         */
        public static Action valueOfInt(int id) {
            for (Action one : values()) {
                if (one.id == id) {
                    return one;
                }
            }
            return ERROR;
        }

        /**
         * Matches case-sensitively through TextUtils.equals, so null or "Commit" gives ERROR.
         */
        public static Action valueOfString(String name) {
            for (Action one : values()) {
                if (TextUtils.equals(name, one.name)) {
                    return one;
                }
            }
            return ERROR;
        }
    }
}

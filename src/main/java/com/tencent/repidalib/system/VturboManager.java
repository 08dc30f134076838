/*
 * Turns each turbo request into a call on GameWatchDelegate: the public action methods fill an
 * action code, uid, flag and optional info string and pass them to turboAction, which sends them
 * under the command "turbo" and returns the first result element or 1. checkPermission takes the
 * same route under "checkPermission". registerCallBack stores the callback and hands a new BBinder
 * to the delegate under "callback_register". Transactions later arriving on that binder are
 * decoded and passed to whatever mCallBack holds at that moment.
 */
package com.tencent.repidalib.system;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Vturbo manager
 * turbo action
 * 1 : game scene start
 * 2 : game scene end
 * 3 : game long turbo
 * 4 : game short turbo
 * 5 : game turbo end
 * 6 : update game info
 * 7 : get phone info
 * 11 : app long turbo
 * 12 : app short turbo
 * 13 : app turbo end
 */
public class VturboManager {

    /**
     * The one transaction code BBinder answers itself; any other code falls through to Binder's
     * default handling.
     */
    private static final int TRANSACTION_CALL_BACK = 1;

    /**
     * Non-static inner class, so each transaction reads the enclosing manager's current mCallBack;
     * a later registerCallBack redirects binders that were already handed out.
     */
    private class BBinder extends Binder {

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_CALL_BACK:
                    // The sender must write the int first and then the Bundle, because the Parcel
                    // is read in that order.
                    int _arg0 = data.readInt();
                    Bundle _arg1 = new Bundle();
                    _arg1.readFromParcel(data);
                    // With no callback set, the data is still read and success is still replied.
                    if (null != mCallBack) {
                        mCallBack.onCallBack(_arg0, _arg1);
                    }
                    reply.writeNoException();
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }
    }

    /**
     * Holder class: INSTANCE is built when getInstance first touches Instance.
     */
    private static class Instance {
        private static VturboManager INSTANCE = new VturboManager();
    }

    private final int GAME_START = 1;
    private final int GAME_END = 2;
    private final int GAME_LONG_TURBO = 3;
    private final int GAME_SHORT_TURBO = 4;
    private final int GAME_TURBO_END = 5;
    private final int UPDATE_GAME_INFO = 6;
    private final int GET_PHONE_INFO = 7;
    private final int APP_LONG_TURBO = 11;
    private final int APP_SHORT_TURBO = 12;
    private final int APP_TURBO_END = 13;

    /**
     * Written by registerCallBack and read in BBinder.onTransact, which runs on a binder thread.
     */
    IVturboCallback mCallBack;

    public VturboManager() {
    }

    public static VturboManager getInstance() {
        return Instance.INSTANCE;
    }

    /**
     * Yields false when execute throws, returns an empty array, or returns a first element that is
     * null or not a Boolean; those errors are caught.
     */
    public boolean checkPermission(String permission) {
        boolean ret = false;
        try {
            Object[] res = GameWatchDelegate.getInstance().execute("checkPermission", permission);
            if (res.length > 0) {
                ret = (Boolean) res[0];
            }
        } catch (Exception e) {
        }
        return ret;
    }

    public void gameSceneStart() {
        turboAction(GAME_START, 0, 0, null);
    }

    public void gameSceneEnd() {
        turboAction(GAME_END, 0, 0, null);
    }

    public void gameLongTurbo(int uid) {
        turboAction(GAME_LONG_TURBO, uid, 0, null);
    }

    public void gameShortTurbo(int uid) {
        turboAction(GAME_SHORT_TURBO, uid, 0, null);
    }

    public void gameTurboEnd() {
        turboAction(GAME_TURBO_END, 0, 0, null);
    }

    public void updateGameInfo(String info) {
        turboAction(UPDATE_GAME_INFO, 0, 0, info);
    }

    /**
     * The mode goes in the flag slot, as the scene does in appLongTurbo.
     */
    public void appShortTurbo(int uid, int mode) {
        turboAction(APP_SHORT_TURBO, uid, mode, null);
    }

    public void appLongTurbo(int uid, int scene) {
        turboAction(APP_LONG_TURBO, uid, scene, null);
    }

    public void appTurboEnd() {
        turboAction(APP_TURBO_END, 0, 0, null);
    }

    /**
     * The network value goes in the flag slot. If the call fails, this yields "1" from
     * turboAction's default; a null first element yields "null".
     */
    public String getPhoneInfo(int network) {
        return String.valueOf(turboAction(GET_PHONE_INFO, 0, network, null));
    }

    /**
     * The default result is the boxed Integer 1, and exceptions are swallowed, so a caller cannot
     * tell a failed call from a real result of 1.
     */
    public Object turboAction(int type, int uid, int flag, String info) {
        Object result = 1;
        try {
            Object[] res = GameWatchDelegate.getInstance().execute("turbo", type, uid, flag, info);
            if (res.length > 0) {
                result = res[0];
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * mCallBack is set before the binder is sent, so a transaction arriving at once finds it.
     * Unlike the other methods, this execute call is not wrapped in a try, so its exceptions reach
     * the caller.
     */
    public void registerCallBack(IVturboCallback callBack, int uid) {
        mCallBack = callBack;
        GameWatchDelegate.getInstance().execute("callback_register", uid, new BBinder());
    }
}

/*
 * Lets code that has no X5DbHelper at hand build and parse the signed-in player's storage keys
 * (own, per-player, anonymous, X52 and mobile) and read the player's pst id and portrait id. Each
 * public method forwards in one line to the helper, so the key formats are defined only in
 * X5DbHelper.
 */
package com.h3d.x51gameapp.module.social.handler;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51gameapp.module.social.dao.X5DbHelper;

import app.social.chat.CozeChatManager;

/** The handlers' static access to the signed-in player's keys, kept by the contacts manager's X5DbHelper. */
public final class UserKeyGenerator {

    /**
     * Has only static members and is never instantiated.
     */
    private UserKeyGenerator() {
    }

    private static X5DbHelper helper() {
        // Resolved on every call rather than cached, so the keys follow whichever helper the
        // manager holds at that moment.
        return ModuleManager.getInstance().getModule(CozeChatManager.class).getDbHelper();
    }

    public static String generateUserKey() {
        return helper().generateUserKey();
    }

    public static String generateUserKey(GlobalPlayerId playerId) {
        return helper().generateUserKey(playerId);
    }

    public static String generateAnonymousUserKey(GlobalPlayerId playerId) {
        return helper().generateAnonymousUserKey(playerId);
    }

    public static String generateX52UserKey() {
        return helper().generateX52UserKey();
    }

    public static String generateX5MobileUserKey() {
        return helper().generateX5MobileUserKey();
    }

    public static String formatNumbers(String a, String b) {
        return helper().formatNumbers(a, b);
    }

    public static GlobalPlayerId parseUserKey(String key) {
        return helper().parseUserKey(key);
    }

    public static String getPstID() {
        return helper().getPstID();
    }

    public static int getPortraitID() {
        return helper().getPortraitID();
    }
}

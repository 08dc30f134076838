/*
 * Turns online flags and last-seen timestamps into display text. The status methods return a
 * two-element array of a bracketed label and a hex color, green for online and grey otherwise, and
 * formatLastSeen returns a relative phrase or a date. Elapsed times are measured against the
 * device clock, while getLoginDayStart uses ServerClock. All methods share one static
 * SimpleDateFormat, whose pattern is changed in place before use.
 */
package app.social.chat;

import com.h3d.x51gameapp.module.common.bean.X5X51RoleOnlineModel;
import com.h3d.x51gameapp.module.login.ServerClock;
import com.h3d.x51gameapp.module.social.event.X5CozePlayerOnlineState;
import com.h3d.x51gameapp.ui.view.social.X5OnlineStatusEnum;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class SocialTimeUtil {
    public static long secondMillis = 1000;
    /**
     * These are computed once at class load, so reassigning secondMillis later does not change
     * minuteMillis, hourMillis or dayMillis. dayMillis is 86,400,000.
     */
    public static long minuteMillis = secondMillis * 60;
    public static long hourMillis = minuteMillis * 60;
    public static long dayMillis = 24 * hourMillis;

    public static SimpleDateFormat timeFormat = new SimpleDateFormat("HH : ss", Locale.getDefault());

    /**
     * Sets hour, minute and second to zero in the default time zone but leaves the input's
     * milliseconds in place.
     */
    public static Calendar truncateToDay(long milliseconds) {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date(milliseconds));
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        return c;
    }

    /**
     * A null model counts as online for both flags, so then only X5CozePlayerOnlineState decides.
     * Game online is checked before community online, the reverse of getOnlineStatus.
     */
    public static String[] getLastSeenStatus(int playerUin, int lastSeenSeconds, X5X51RoleOnlineModel onlineStatus) {
        boolean isSocialOnline = true;
        boolean isGameOnline = true;
        if (onlineStatus != null) {
            isSocialOnline = onlineStatus.social_online_status;
            isGameOnline = onlineStatus.game_online_status;
        }
        if (isGameOnline && X5CozePlayerOnlineState.isOnline(playerUin)) {
            return new String[]{"[游戏在线]", "#1dc525"};
        } else if (isSocialOnline && X5CozePlayerOnlineState.isOnline(playerUin)) {
            return new String[]{"[社区在线]", "#1dc525"};
        } else {
            // Widened to long before multiplying so a large seconds value does not overflow int.
            long lastseenMilliseconds = ((long) lastSeenSeconds) * 1000;
            long milliseconds = System.currentTimeMillis() - lastseenMilliseconds;
            // Up to one hour ago, and also any time in the future (a negative difference), shows
            // only the offline label.
            if (milliseconds <= hourMillis) {
                return new String[]{"[离线]", "#939393"};
            }
            if (milliseconds > hourMillis && milliseconds <= dayMillis) {
                // Whole hours, truncated: 5.5 hours is 19,800,000 ms, which divided by 3,600,000
                // gives 5.
                int timeFormat = (int) (milliseconds / hourMillis);
                return new String[]{"[" + timeFormat + "小时前]", "#939393"};
            }
            // Between one and thirty days gives whole days, so 36 hours gives 1. Anything older
            // falls through to the fixed 30-day label.
            if (milliseconds > dayMillis && milliseconds <= 30 * dayMillis) {
                int timeFormat2 = (int) (milliseconds / dayMillis);
                return new String[]{"[" + timeFormat2 + "天前]", "#939393"};
            }
            // This changes the shared formatter's pattern only; nothing is formatted with it here.
            timeFormat.applyPattern("M-d HH:mm");
            return new String[]{"[30天前]", "#939393"};
        }
    }

    /**
     * Same null handling as getLastSeenStatus, but community online wins when both flags are set.
     */
    public static String[] getOnlineStatus(int playerUin, X5X51RoleOnlineModel onlineStatus) {
        boolean isSocialOnline = true;
        boolean isGameOnline = true;
        if (onlineStatus != null) {
            isSocialOnline = onlineStatus.social_online_status;
            isGameOnline = onlineStatus.game_online_status;
        }
        if (isSocialOnline && X5CozePlayerOnlineState.isOnline(playerUin)) {
            return new String[]{"[社区在线]", "#1dc525"};
        } else if (isGameOnline && X5CozePlayerOnlineState.isOnline(playerUin)) {
            return new String[]{"[游戏在线]", "#1dc525"};
        } else {
            return new String[]{"[离线]", "#939393"};
        }
    }

    public static String formatLastSeen(int lastSeenSeconds) {
        long lastSeen = ((long) lastSeenSeconds) * 1000;
        getTodayStart();

        long diff = System.currentTimeMillis() - lastSeen;
        // A negative difference, from a last-seen time ahead of the device clock, counts as just
        // now, as does anything up to two minutes inclusive.
        if (diff < 0 || (diff >= 0 && diff <= 2 * secondMillis * 60)) {
            return "刚刚";
        } else if (diff >= 2 * secondMillis * 60 && diff < hourMillis) {
            // Scaling both operands by 0.1 leaves the quotient in whole minutes: 300,000 ms
            // becomes 30,000 over 6,000, which gives 5.
            diff = (long) (diff * 0.1);
            lastSeen = (long) (minuteMillis * 0.1);

            return (int) ((diff) / (lastSeen)) + "分钟前";
        } else if (diff >= hourMillis && diff < dayMillis) {
            diff = (long) (diff * 0.1);
            lastSeen = (long) (hourMillis * 0.1);
            return (int) (diff / lastSeen) + "小时前";
        } else if (diff >= dayMillis && diff < dayMillis + dayMillis) {
            return "昨天";
        } else {
            // Older times show month and day within the current year and the full date otherwise.
            // format accepts the long because DateFormat formats a Number as epoch milliseconds.
            int year = truncateToDay(lastSeen).get(Calendar.YEAR);
            Calendar today2 = truncateToDay(System.currentTimeMillis());
            if (year == today2.get(Calendar.YEAR)) {
                timeFormat.applyPattern("MM-dd");
                return timeFormat.format(lastSeen);
            } else {
                timeFormat.applyPattern("yyyy-MM-dd");
                return timeFormat.format(lastSeen);
            }
        }
    }

    /**
     * Community-only and both-online share the community label; any unmatched value reads as
     * offline.
     */
    public static String[] getStatusFromEnum(int statusValue) {
        if (statusValue == X5OnlineStatusEnum.ONLINE_GAME_ON_LINE.getValue()) {
            return new String[]{"[游戏在线]", "#1dc525"};
        } else if (statusValue == X5OnlineStatusEnum.ONLY_COMMUNITY_ONLINE.getValue() || statusValue == X5OnlineStatusEnum.GAME_AND_COMMUNITY_ALL_ONLINE.getValue()) {
            return new String[]{"[社区在线]", "#1dc525"};
        } else {
            return new String[]{"[离线]", "#939393"};
        }
    }

    /**
     * Midnight of the server's current time, taken in the device's default time zone; milliseconds
     * are left as read.
     */
    public static long getLoginDayStart() {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date(ServerClock.getInstance().getServerTimeMillis()));
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        return c.getTimeInMillis();
    }

    public static long getTodayStart() {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date(System.currentTimeMillis()));
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        return c.getTimeInMillis();
    }
}

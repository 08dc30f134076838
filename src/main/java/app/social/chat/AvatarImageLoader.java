/*
 * Loads avatar images onto views. Each request's flags choose between a bundled icon, found by
 * resource name, and a remote portrait, loaded through the framework image manager. loadAvatars
 * and loadAvatarsBatch decode the flags, build the icon name or portrait path, and pass it to
 * loadIconByName or loadAvatar. Both of those end in applyDrawable. ChatContactsManager supplies
 * the path prefix (getToken) and the game name for every batch. A remote load may return a
 * drawable at once and again later through its callback, and both results go to the same view.
 */
package app.social.chat;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51app.framework.ui.DrawableUtils;

import com.h3d.x51app.framework.image_cache.ImageLoadCallback;

import java.util.Locale;

public class AvatarImageLoader {
    /**
     * Format for a portrait URL; it takes three %s arguments. No method here uses it: portrait
     * paths are built by buildGifPath or by the inline format in the loaders.
     */
    public static final String AVATAR_URL_FORMAT = "http://sz2.fcloud.store.qq.com/store_file_download?buid=BUID_PLACEHOLDER&uin=%s&dir_path=/UserHead/%s/&name=%s.jpg";

    public static final String GIF_DIR = "qqdance_gif";

    public static final String DEFAULT_INDEX = "0";

    public static final String PORTRAIT_INFIX = "_portrait_";

    public static final String SIZE_SUFFIX = "_1_1_0";

    public static final String GIF_EXTENSION = ".gif";

    public static final int BIT_31_FLAG = 0x1 << 31;

    public static final int BIT_30_FLAG = 0x1 << 30;

    /**
     * Evaluates to 0x3FFFFFFF, the low 30 bits; the loaders mask with that literal rather than
     * with this constant.
     */
    public static final int VALUE_MASK = ~(BIT_31_FLAG | BIT_30_FLAG);

    /**
     * One avatar to load. It holds the target view, the player whose picture it is, and a flags
     * word: bit 30 picks a remote portrait over a bundled icon, bit 31 picks the alternate naming,
     * and the low 30 bits carry an icon index.
     */
    public static class AvatarRequest {
        public final View view;
        public final GlobalPlayerId user;
        public final long flags;

        public AvatarRequest(View view, GlobalPlayerId user, long pos) {
            this.view = view;
            this.user = user;
            this.flags = pos;
        }
    }

    /**
     * Requests with a null user or view are skipped, so the others in the batch still load. The
     * ChatContactsManager lookup happens before the empty check, but getToken is only called when
     * there is at least one request. A null token becomes an empty prefix.
     */
    public static void loadAvatars(String baseUrl, int defaultResId, int width, Context intoView,
                                   AvatarRequest... requests) {
        ChatContactsManager adapter=ModuleManager.getInstance().getModule(ChatContactsManager.class);
        if (requests == null || requests.length == 0) {
            return;
        }
        String zone = adapter.getToken();
        if (zone == null) {
            zone = "";
        }
        for (AvatarRequest req : requests) {
            if (req.user == null || req.view == null) {
                continue;
            }
            int zoneid = req.user.zoneid;
            // BIT_31_FLAG is a negative int, so widening it to long sign-extends it. This test is
            // therefore true when any of bits 31 through 63 of flags is set, not just bit 31.
            boolean gifPortrait = (req.flags & BIT_30_FLAG) != 0;
            boolean specialZone = (req.flags & BIT_31_FLAG) != 0;
            if (!gifPortrait) {
                // Worked values: flags 5 gives "x5_icon_5"; the same index with bit 31 also set
                // gives "x5_icon_106", because 101 is added first.
                long idx = req.flags & 0x3FFFFFFF;
                String name = "x5_icon_" + (specialZone ? 101 + idx : idx);
                loadIconByName(baseUrl, defaultResId, req.view, name, width, 0);
            } else {
                String portraitUrl;
                if (specialZone) {
                    // In the alternate case the portrait comes from the GIF tree under the game
                    // name, keyed by the player's own zone id and account.
                    portraitUrl = buildGifPath(adapter.getGameName(), zoneid, req.user.account);
                } else {
                    // Example: token "p/", account 123 and zoneid 7 give
                    // "p/123/UserHead/7/123.jpg"; the account appears twice, as a folder and as
                    // the file name.
                    portraitUrl = String.format(Locale.getDefault(), "%s%s/UserHead/%s/%s.jpg",
                            zone, req.user.account, req.user.zoneid, req.user.account);
                }
                loadAvatar(baseUrl, defaultResId, req.view, portraitUrl, width, 0);
            }
        }
    }

    /**
     * Works like loadAvatars, with one difference: the GIF path takes its zone id from
     * ChatContactsManager.getPendingCount(), read once per batch, instead of from each player's
     * zoneid. The plain .jpg path still uses the player's zoneid.
     */
    public static void loadAvatarsBatch(String baseUrl,int defaultResId, int width,  AvatarRequest... requests) {
        ChatContactsManager adapter=ModuleManager.getInstance().getModule(ChatContactsManager.class);
        if (requests == null || requests.length == 0) {
            return;
        }
        String zone = adapter.getToken();
        int infoId = adapter.getPendingCount();
        if (zone == null) {
            zone = "";
        }
        for (AvatarRequest req : requests) {
            if (req.user == null || req.view == null) {
                continue;
            }
            boolean gifPortrait = (req.flags & BIT_30_FLAG) != 0;
            boolean specialZone = (req.flags & BIT_31_FLAG) != 0;
            if (!gifPortrait) {
                long idx = req.flags & 0x3FFFFFFF;
                String name = "x5_icon_" + (specialZone ? 101 + idx : idx);
                loadIconByName(baseUrl, defaultResId, req.view, name, width, 0);
            } else {
                String portraitUrl;
                if (specialZone) {
                    portraitUrl = buildGifPath(adapter.getGameName(), infoId, req.user.account);
                } else {
                    portraitUrl = String.format(Locale.getDefault(), "%s%s/UserHead/%s/%s.jpg",
                            zone, req.user.account, req.user.zoneid, req.user.account);
                }
                loadAvatar(baseUrl, defaultResId, req.view, portraitUrl, width, 0);
            }
        }
    }

    /**
     * Example: baseUrl "b", zoneid 3 and uin 42 give
     * "b/qqdance_gif/42/zone_3_portrait_42_1_1_0.gif/0". The file name is a folder segment and
     * DEFAULT_INDEX comes last.
     */
    public static String buildGifPath(String baseUrl, int zoneid, long uin) {
        return String.format(Locale.getDefault(), "%s/%s/%s/%s/%s", baseUrl, GIF_DIR, String.valueOf(uin),
                buildGifName(zoneid, uin), DEFAULT_INDEX);
    }

    public static String buildGifName(int zoneid, long uin) {
        return zoneName(zoneid) + PORTRAIT_INFIX + uin + SIZE_SUFFIX + GIF_EXTENSION;
    }

    public static String zoneName(int zoneid) {
        return "zone_" + zoneid;
    }

    public static void showDrawable(View view, Drawable drawable) {
        applyDrawable(view, drawable);
    }

    /**
     * url is passed to the image manager as its first argument and portraitUrl as its second. A
     * drawable can reach the view twice: once from the return value, and once from the callback
     * through showDrawable.
     */
    public static void loadAvatar(String url, int defaultResId, final View dst, String portraitUrl, int width,
                                  int h) {
        if (dst == null) {
            return;
        }

        // A null portrait path is sent as "" and a negative width as 0; the height h is passed
        // through unchanged.
        Drawable d = DrawableUtils.getCurrentImageManager().loadImageFull(url, portraitUrl == null ? "" : portraitUrl, dst,
                defaultResId, new ImageLoadCallback() {
                    @Override
                    public void OnImageLoaded(String imageUrl, View view, Drawable drawable) {
                        showDrawable(view, drawable);
                    }
                }, Math.max(width, 0), h);

        // A non-null return is shown right away; a null return leaves the view as it is until the
        // callback fires.
        if (d != null) {
            applyDrawable(dst, d);
        }
    }

    public static void loadIconByName(String baseUrl, int defaultResId, View dst, String name, int width, int h) {
        if (dst == null || TextUtils.isEmpty(name)) {
            return;
        }
        // getIdentifier returns 0 when the app package has no drawable by that name, and then
        // defaultResId is loaded instead.
        int frgId = dst.getResources().getIdentifier(name, "drawable", dst.getContext().getPackageName());
        Drawable d = DrawableUtils.loadDrawableScaled(baseUrl, frgId != 0 ? frgId : defaultResId, width, h);
        applyDrawable(dst, d);
    }

    public static void applyDrawable(View dst, Drawable drawable) {
        if (dst == null) {
            return;
        }
        // A null drawable becomes a fully transparent ColorDrawable, so the view's earlier image
        // is cleared rather than kept.
        if (drawable == null) {
            drawable = new ColorDrawable(0);
        }
        // ImageViews get the drawable as their content; any other View gets it as its background.
        if (dst instanceof ImageView) {
            ((ImageView) dst).setImageDrawable(drawable);
        } else {
            dst.setBackgroundDrawable(drawable);
        }
    }
}

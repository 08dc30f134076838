/*
 * Shows the available share channels in a RecyclerView and carries out the chosen one for a single
 * captured image. Each row's ShareInfo label is compared with localized channel strings twice,
 * once to pick the icon and again on click to pick the action. The actions are a community post
 * through a Flutter channel, a share to QQ, QQ Zone, WeChat, WeChat Moments or Douyin, or a save
 * to the gallery. Every channel works from the bitmap and shareType given to the constructor,
 * except that QQ, QQ Zone and Douyin read a file path from BitmapFileUtil.getLastSavedPath(). Most
 * channels finish by refreshing X5WebRefreshManager and closing the panel through the dismiss
 * listener, while saving leaves the panel open.
 */
package app.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.flutter.FlutterChannelHandler;

import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51app.framework.utils.MobileUtils;
import com.h3d.x51app.framework.utils.PermissionManager;
import com.h3d.x51app.framework.utils.PermissionUtils;
import com.h3d.x51gameapp.module.common.X5WebRefreshManager;
import com.h3d.x51gameapp.module.h5.model.X5ShareAndCaptureType;
import com.h3d.x51gameapp.module.login.ServerClock;
import com.h3d.x51gameapp.utils.BitmapFileUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.x51gameapp.utils.X5MediaUtility;
import com.h3d.x51gameapp.utils.share.DouyinShareUtils;
import com.h3d.x51gameapp.utils.share.X5QQShareServiceUtils;
import com.h3d.x51gameapp.utils.share.X5WXShareServiceUtils;
import com.h3d.x51gameapp.utils.tglog.X5TGLogUtils;
import com.tencent.qqxwandroid.R;

import model.ShareInfo;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class ShareChannelAdapter extends RecyclerView.Adapter<ShareChannelAdapter.ShareViewHolder> {

    /**
     * Supplies the localized labels used for matching, and the context for saving, toasts and file
     * paths.
     */
    public Context context;
    public List<ShareInfo> items;
    public OnShareDismissListener dismissListener;
    /**
     * The one image that every channel shares; the WeChat paths recycle it once their share
     * finishes, after which it must not be drawn or saved again.
     */
    public Bitmap bitmap;
    /**
     * Compared with X5ShareAndCaptureType.CLOUD_RENDER.ordinal() when saving and with 2 when
     * posting to the community, and passed through to the QQ and WeChat utilities.
     */
    public int shareType;

    public final int TYPE_HEADER = 0;
    public final int TYPE_ITEM = 1;
    public final int TYPE_FOOTER = 2;

    public ShareChannelAdapter(Context context, List<ShareInfo> items, Bitmap bitmap, int shareType) {
        this.context = context;
        this.items = items;
        this.bitmap = bitmap;
        this.shareType = shareType;
    }

    /**
     * Static accessors that the anonymous click listener and the permission callback use to reach
     * the adapter's fields through ShareChannelAdapter.this.
     */
    public static Context getContext(ShareChannelAdapter adapter) {
        return adapter.context;
    }

    public static int getShareType(ShareChannelAdapter adapter) {
        return adapter.shareType;
    }

    public static Bitmap getBitmap(ShareChannelAdapter adapter) {
        return adapter.bitmap;
    }


    @Override
    public ShareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.x5_share_preview_layout, parent, false);
        return new ShareViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ShareViewHolder holder, int position) {
        // A click acts on the item this holder was last bound to, because the listener is replaced
        // on every bind.
        ShareInfo info = items.get(position);

        holder.titleView.setText(info.getLabel());
        holder.titleView.setTextColor(ContextCompat.getColor(holder.titleView.getContext(), R.color.x5_text));
        holder.titleView.postInvalidate();

        // Labels are matched against string resources, so a label spelled differently matches no
        // branch, and the icon view then keeps whatever image it already had.
        if (context.getString(R.string.x5_share_shequ).equals(info.getLabel())) {
            holder.iconView.setImageResource(R.drawable.x5_fx_shequ);
        } else if (context.getString(R.string.x5_share_qq).equals(info.getLabel())) {
            holder.iconView.setImageResource(R.drawable.x5_fxqq);
        } else if (context.getString(R.string.x5_share_wx).equals(info.getLabel())) {
            holder.iconView.setImageResource(R.drawable.x5_fxweixin);
        } else if (context.getString(R.string.x5_share_wx_circle).equals(info.getLabel())) {
            holder.iconView.setImageResource(R.drawable.x5_fxpyq);
        } else if (context.getString(R.string.x5_share_qq_zone).equals(info.getLabel())) {
            holder.iconView.setImageResource(R.drawable.x5_fxqqkj);
        } else if (context.getString(R.string.x5_share_copy_url).equals(info.getLabel())) {
            holder.iconView.setImageResource(R.drawable.x5_gdfzlj);
        } else if (context.getString(R.string.x5_share_save).equals(info.getLabel())) {
            holder.iconView.setImageResource(R.drawable.x5_tupianxiazai);
        } else if (context.getString(R.string.x5_share_douyin).equals(info.getLabel())) {
            holder.iconView.setImageResource(R.drawable.x5_sqtiezi_fxqqkj);
        }


        holder.iconView.postInvalidate();

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Community post: shareToShequ saves and forwards the image, then the panel closes
                // and a refresh is requested even if the save failed, since shareToShequ only
                // shows a toast on failure.
                if (context.getString(R.string.x5_share_shequ).equals(info.getLabel())) {
                    shareToShequ();
                    dismissDialog();
                    X5WebRefreshManager.INSTANCE.notifyRefresh();
                } else if (context.getString(R.string.x5_share_qq).equals(info.getLabel())) {
                    String pictruePath = BitmapFileUtil.getLastSavedPath();
                    LogUtils.log("shareAndCapture", "shareAndCapture pictruePath=" + pictruePath);
                    // The QQ utility gets a file path, not the bitmap, so it shares whatever file
                    // BitmapFileUtil saved last; the panel closes from the completion callback.
                    X5QQShareServiceUtils.INSTANCE.shareImage(pictruePath, getShareType(ShareChannelAdapter.this), () -> refreshAndDismiss());
                } else if (context.getString(R.string.x5_share_wx).equals(info.getLabel())) {
                    // WeChat: once the share utility calls back, it refreshes, dismisses, then
                    // recycles the bitmap.
                    X5WXShareServiceUtils.INSTANCE.shareImage(getBitmap(ShareChannelAdapter.this), getShareType(ShareChannelAdapter.this), () -> refreshDismissAndRecycle(), null);
                } else if (context.getString(R.string.x5_share_wx_circle).equals(info.getLabel())) {
                    // Moments runs the same steps but dismisses the panel before refreshing.
                    X5WXShareServiceUtils.INSTANCE.shareImageToTimeline(getBitmap(ShareChannelAdapter.this), getShareType(ShareChannelAdapter.this), () -> dismissRefreshAndRecycle(), null);
                } else if (context.getString(R.string.x5_share_qq_zone).equals(info.getLabel())) {
                    String pictruePath = BitmapFileUtil.getLastSavedPath();
                    LogUtils.log("shareAndCapture", "shareAndCapture pictruePath=" + pictruePath);
                    // QQ Zone passes null as the third argument and only refreshes and dismisses
                    // on completion; the bitmap is left intact.
                    X5QQShareServiceUtils.INSTANCE.shareImageQQZone(pictruePath, getShareType(ShareChannelAdapter.this), null, () -> refreshAndDismissOnly());
                } else if (context.getString(R.string.x5_share_copy_url).equals(info.getLabel())) {
                } else if (context.getString(R.string.x5_share_save).equals(info.getLabel())) {
                    // Saving keeps the panel open, and the result is reported by a toast.
                    saveImage(getBitmap(ShareChannelAdapter.this));
                } else if (context.getString(R.string.x5_share_douyin).equals(info.getLabel())) {
                    // Douyin requests the refresh before sharing and closes the panel right after
                    // starting the share, without waiting for a callback.
                    X5WebRefreshManager.INSTANCE.notifyRefresh();
                    String pictruePath = BitmapFileUtil.getLastSavedPath();
                    DouyinShareUtils.getInstance().shareImage(pictruePath);
                    dismissDialog();
                }

            }
            private void refreshAndDismiss() {
                X5WebRefreshManager.INSTANCE.notifyRefresh();
                dismissDialog();
            }

            private void refreshDismissAndRecycle() {
                X5WebRefreshManager.INSTANCE.notifyRefresh();
                dismissDialog();
                if (getBitmap(ShareChannelAdapter.this) != null) {
                    getBitmap(ShareChannelAdapter.this).recycle();
                }
            }

            private void dismissRefreshAndRecycle() {
                dismissDialog();
                X5WebRefreshManager.INSTANCE.notifyRefresh();
                if (getBitmap(ShareChannelAdapter.this) != null) {
                    getBitmap(ShareChannelAdapter.this).recycle();
                }
            }

            private void refreshAndDismissOnly() {
                X5WebRefreshManager.INSTANCE.notifyRefresh();
                dismissDialog();
            }
        });
    }

    /**
     * Saves at once when the storage permission is held. Otherwise it asks PermissionManager with
     * guidance and repeats the same save in the callback if the permission is granted; the
     * callback saves the bitmap argument, not the field. The file name is the server time in
     * seconds, and the last argument is 100 when shareType equals CLOUD_RENDER.ordinal() and 90
     * otherwise. Each outcome logs ("3","1") on success, or ("3","0") on failure or denial.
     */
    public void saveImage(Bitmap bitmap) {
        if (PermissionUtils.hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            boolean saved = X5MediaUtility.saveBitmapToGallery(context, bitmap, ServerClock.getInstance().getServerTimeSeconds() + "", shareType == X5ShareAndCaptureType.CLOUD_RENDER.ordinal() ? 100 : 90);
            if (saved) {
                X5ToastUtil.showToast(context, context.getString(R.string.x5_app_rolecard_share_save_image_suc));
                X5TGLogUtils.Companion.tgGameShareMetricsLog("3","1");
            } else {
                X5ToastUtil.showToast(context, context.getString(R.string.x5_app_rolecard_share_save_image_failed));
                X5TGLogUtils.Companion.tgGameShareMetricsLog("3","0");
            }
        } else {
            final PermissionManager permissionManager = PermissionManager.getInstance();
            // With no PermissionManager instance the request is skipped, and nothing is saved,
            // shown or logged.
            if (permissionManager != null) {
                permissionManager.requestPermissionWithGuide(
                        0,
                        new PermissionManager.PermissionCallback() {
                            @Override
                            public void onResult(boolean granted) {
                                if (granted) {
                                    boolean success = X5MediaUtility.saveBitmapToGallery(getContext(ShareChannelAdapter.this), bitmap, ServerClock.getInstance().getServerTimeSeconds() + "", getShareType(ShareChannelAdapter.this) == X5ShareAndCaptureType.CLOUD_RENDER.ordinal() ? 100 : 90);
                                    if (success) {
                                        X5ToastUtil.showToast(getContext(ShareChannelAdapter.this), getContext(ShareChannelAdapter.this).getString(R.string.x5_app_rolecard_share_save_image_suc));
                                        X5TGLogUtils.Companion.tgGameShareMetricsLog("3","1");
                                    } else {
                                        X5ToastUtil.showToast(getContext(ShareChannelAdapter.this), getContext(ShareChannelAdapter.this).getString(R.string.x5_app_rolecard_share_save_image_failed));
                                        X5TGLogUtils.Companion.tgGameShareMetricsLog("3","0");
                                    }
                                } else {
                                    // On denial: show the rationale dialog and log a failure.
                                    permissionManager.showPermissionRationaleDialog(0);
                                    X5TGLogUtils.Companion.tgGameShareMetricsLog("3","0");
                                }
                            }
                        }
                );
            }

        }
    }

    @Override
    public int getItemCount() {
        // Throws if items is null; an empty list shows no rows.
        return items.size();
    }


    public void setDismissListener(OnShareDismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * Closing is left to the listener; if none is set, clicks still share but the panel stays
     * open.
     */
    public void dismissDialog() {
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    /**
     * Looks up the icon and title views once per holder, so binding does not search the view tree
     * again.
     */
    public static class ShareViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView titleView;

        public ShareViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_share_logo);
            titleView = itemView.findViewById(R.id.tv_title);
        }
    }

    public interface OnShareDismissListener {
        void onDismiss();
    }

    /**
     * Writes the bitmap to a file under the temp_crop folder of the app's external data directory
     * and hands its path to Flutter's post-publishing page. The file name is the milliseconds
     * since boot plus .jpg, so 523004 ms gives 523004.jpg.
     */
    public void shareToShequ() {
        String timeStamp = SystemClock.elapsedRealtime() + ".jpg";
        String pictruePath = MobileUtils.getExternalDataDir(context, "temp_crop") + File.separator + timeStamp;
        boolean success = X5MediaUtility.saveBitmapToFile(context, bitmap, pictruePath);
        // On a failed write, a global toast is shown and Flutter is not notified.
        if (!success) {
            X5ToastUtil.showGlobalToast(context.getString(R.string.x5_app_rolecard_share_save_image_failed));
            return;
        }
        HashMap<String, Object> param = new HashMap<>();
        param.put("localPath", pictruePath);
        param.put("type", shareType);
        // Only shareType 2 adds gameId to the payload; every type sends localPath and type.
        if (shareType == 2) {
            param.put("gameId", X5TGLogUtils.Companion.getGameId());
        }
        LogUtils.log("shareAndCapture", "shareAndCapture shareToShequ=" + param);
        FlutterChannelHandler.getInstance().notifyFlutterWithParams("x5_notify_local_path_to_post_publish", param);
    }

    public void refreshItems() {
        // Rebinds rows 0 to size-1 in place; this signals changed content, not added or removed
        // items, so the list length must be unchanged.
        notifyItemRangeChanged(0, items.size());
    }
}

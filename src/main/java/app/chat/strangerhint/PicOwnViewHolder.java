/*
 * Binds a chat-list row that shows a picture message and keeps its overlays in step with loading
 * and upload state. bindMessage picks the source. In community chat it is a network URL, taken
 * from netPictureUrl or resolved from msgContent, or a local file sized from the stored width and
 * height. In other chats it loads an image from a name looked up from the numeric msgContent.
 * Every load outcome goes through applyImageResult, which sizes the image and switches the
 * loading, progress and failure layouts, while updateSendStatusIcon and refreshSendState follow
 * sendStatus and localPictureUploadStatus. onInitViews must fill the view fields before any bind
 * or load method runs, since most of them use those fields without null checks.
 */
package app.chat.strangerhint;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.image_cache.IX5ImageManager;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.utils.BitmapUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.module.social.bean.X5ChatStatus;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5PrivateChatType;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5SocialMsgInfo;
import com.h3d.x51gameapp.module.social.enu.X5PictureUploadStatus;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;
import com.h3d.x51gameapp.ui.view.social.chat_detail.msg_list.view_holder.X5SocialMsgListItemType;
import com.h3d.x51gameapp.utils.ChatCacheUtil;
import com.h3d.x51gameapp.utils.ChatMsgCallback;
import com.h3d.x51gameapp.utils.ImageLoadUtil;
import app.log.Logger2;
import com.tencent.qqxwandroid.R;

import app.flutter.FlutterChannelHandler;
import com.h3d.x51app.framework.image_cache.ImageLoadCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.social.chat.CozeChatManager;

public class PicOwnViewHolder extends SocialMsgViewHolder {

    /**
     * Used both as the log tag and as the key handed to the image manager in loadImageWithSize.
     */
    public final String TAG = "X5SocialMsgListPicOwnViewHolder";

    public ImageView sendStatusIcon, picImage;
    public RelativeLayout progressLayout;
    public ProgressBar progressBar;
    public TextView progressText;
    public CardView cardParent;
    public LinearLayout mainLayout;
    public LinearLayout failLayout;//加载失败界面
    public LinearLayout loadingLayout;//加载中动画界面
    public ImageView loadingImage;  //加载动画图片

    /**
     * Stores the picture item type's ordinal as the list position and keeps the listener for the
     * retry and resend clicks.
     */
    public PicOwnViewHolder(@NonNull View itemView, MsgItemListener listener, Context inputView) {
        super(itemView, inputView);
        this.setListPosition(X5SocialMsgListItemType.XSMLIT_PIC_OWN.ordinal());
        this.setListener(listener);
    }

    /**
     * Builds two parallel lists, so that index i in both refers to the same picture. An "img"
     * message adds its resolved URL, plus a "localPath:" placeholder when the cache has a file for
     * it. A "localImg" message adds an empty URL and its local path. A message with empty content
     * but a netPictureUrl adds that URL and an empty placeholder. Any other message adds nothing,
     * so the indices do not match msgList positions.
     */
    private void showZoomImages(final int position, View qz) {
        List<String> list = new ArrayList<>();
        List<String> placeHolders = new ArrayList<>();
        int initialIndex = 0;
        for (int j = 0; j < msgList.size(); j++) {
            X5SocialMsgInfo info = msgList.get(j);
            if (!TextUtils.isEmpty(info.msgContent)) {
                if (info.msgContent.startsWith("img")) {
                    String imgUrl = ModuleManager.getInstance().getModule(CozeChatManager.class).resolveAvatar(info.msgContent);
                    //需要找到本地对应的图片
                    String localPath = findLocalPath(imgUrl);
                    if (TextUtils.isEmpty(localPath)) {
                        placeHolders.add("");
                    } else {
                        placeHolders.add("localPath:" + localPath);
                    }
                    list.add(imgUrl);
                } else if (info.msgContent.startsWith("localImg")) {
                    list.add("");
                    placeHolders.add("localPath:" + info.localPictureUrl);
                }
            } else if (!TextUtils.isEmpty(info.netPictureUrl)) {
                list.add(info.netPictureUrl);
                placeHolders.add("");
            }
        }
        // Both lists are reversed together, so they stay aligned while their order becomes the
        // reverse of msgList; pictures A, B, C become C, B, A.
        Collections.reverse(list);
        Collections.reverse(placeHolders);
        X5SocialMsgInfo item = msgList.get(position);
        // Finds where the tapped picture sits in the reversed lists. Network pictures are matched
        // by URL and "localImg" pictures by their placeholder string, and the first match wins. If
        // nothing matches, the index stays 0.
        if (TextUtils.isEmpty(item.msgContent) ? !TextUtils.isEmpty(item.netPictureUrl) : item.msgContent.startsWith("img")) {
            String picUrl = TextUtils.isEmpty(item.msgContent) ? item.netPictureUrl
                    : ModuleManager.getInstance().getModule(CozeChatManager.class).resolveAvatar(item.msgContent);
            for (int j = 0; j < list.size(); j++) {
                if (list.get(j).equals(picUrl)) {
                    initialIndex = j;
                    break;
                }
            }
        } else if (!TextUtils.isEmpty(item.msgContent) && item.msgContent.startsWith("localImg")) {
            for (int j = 0; j < placeHolders.size(); j++) {
                if (placeHolders.get(j).equals("localPath:" + item.localPictureUrl)) {
                    initialIndex = j;
                    break;
                }
            }
        }
        // The parameters are sent to Flutter under the "X5OpenShowZoomImages" event with the keys
        // index, arr, placeholders and isChat.
        Map<String, Object> map = new HashMap<>();
        map.put("index", initialIndex);
        map.put("arr", list);
        map.put("placeHolders", placeHolders);
        map.put("isChat", true);
        FlutterChannelHandler.getInstance().notifyFlutterWithParams("X5OpenShowZoomImages", map);
    }

    public static IX5ImageManager getImageManager() {
        return DrawableUtils.getCurrentImageManager();
    }

    /**
     * Reloads the cache entries on every call and scans them linearly, returning the path of the
     * first entry whose url equals the argument. It returns an empty string when nothing matches,
     * which showZoomImages reads as no local placeholder.
     */
    public final String findLocalPath(String url) {
        String path;
        List<ChatCacheUtil.CacheEntry> chachList = ChatCacheUtil.getInstance().loadCacheEntries();
        for (int j = 0; j < chachList.size(); j++) {
            ChatCacheUtil.CacheEntry item = chachList.get(j);
            if (item.url.equals(url)) {
                path = item.path;
                return path;
            }
        }
        return "";
    }

    // 隐藏加载动画
    public void hideLoading(){
        loadingLayout.setVisibility(View.GONE);
        Glide.with(itemView.getContext()).clear(loadingImage);
    }

    /**
     * Puts the ring and its label back to 0 and hides the overlay, so a recycled row never shows a
     * stale percentage.
     */
    public void resetProgress(){
        progressBar.setProgress(0);
        progressText.setText("0%");
        progressLayout.setVisibility(View.GONE);
    }
    /**
     * 设置加载图占位大小
     */
    public void sizeByRatio(final ImageView imageView, double imgW, double imgH) {
        //根据比例计算
        Context context = imageView.getContext();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int maxWidth = displayMetrics.widthPixels;
        // The size comes from the picture's own width and height, capped by the screen width, with
        // the success flag forced to true.
        int[] result = ImageLoadUtil.calculateImageSize(imgW, imgH, maxWidth, true);
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        lp.width = result[0];
        lp.height = result[1];
        imageView.setLayoutParams(lp);
        // The same LayoutParams instance is applied to the image, the progress overlay and the
        // loading overlay, so they cover the same area. The failure layout is hidden before a
        // local load starts.
        progressLayout.setLayoutParams(lp);
        loadingLayout.setLayoutParams(lp);
        failLayout.setVisibility(View.GONE);
    }

    /**
     * Sizes from the URL instead of from stored dimensions. Only the image and the loading overlay
     * are resized; the progress overlay keeps its size.
     */
    public void sizeByPath(final ImageView imageView, String path) {
        Context context = imageView.getContext();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int maxWidth = displayMetrics.widthPixels;

        // 计算尺寸
        int[] size = ImageLoadUtil.calculateImageSizeFromUrl(path, maxWidth, true);
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        lp.width = size[0];
        lp.height = size[1];
        imageView.setLayoutParams(lp);
        loadingLayout.setLayoutParams(lp);
    }

    /**
     * Sizes picImage first so the placeholder takes its space, starts the loading GIF, and then
     * loads. onSocialMsg reports a failure and onImageLoaded a success. Both hide the GIF and pass
     * isNet as true, so applyImageResult sizes from the URL.
     */
    public final void loadNetPicture(final ImageView image, final String url, X5SocialMsgInfo info) {
        sizeByPath(picImage,url);
        showLoadingGif();
        ImageLoadUtil.loadMessageImage(itemView.getContext(), image, info, url, new ChatMsgCallback() {
            @Override
            public void onSocialMsg(X5SocialMsgInfo msgInfo) {
                super.onSocialMsg(msgInfo);
                hideLoading();
                applyImageResult(image, msgInfo, false, url, true);
            }

            @Override
            public void onImageLoaded(Drawable drawable, X5SocialMsgInfo msgInfo) {
                hideLoading();
                applyImageResult(image, msgInfo, true, url, true);
            }
        });
    }


    /**
     * The image manager may return a drawable synchronously, in which case the callback is called
     * directly here, or deliver it later through the same callback. Only a valid BitmapDrawable is
     * applied; a null or other drawable leaves the x5_img_jiazaidltc placeholder in place.
     */
    public final void loadImageInto(ImageView imageView, String url) {
        ImageLoadCallback mimageLoadCallback = new ImageLoadCallback() {
            @Override
            public void OnImageLoaded(String url, View containView, Drawable drawable) {
                if (drawable == null) {
                    // 加载失败
                    return;
                }
                // 只处理 BitmapDrawable
                if (!(drawable instanceof BitmapDrawable)) {
                    // 可能是 GifDrawable，这里先忽略
                    return;
                }
                ImageView imageView = (ImageView)containView;
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                if (!BitmapUtil.isBitmapValid(bitmap)) {
                    return;
                }
                imageView.setImageBitmap(bitmap);
            }
        };
        Drawable drawable = DrawableUtils.getCurrentImageManager().loadImageWithSize(TAG, url, imageView, R.drawable.x5_img_jiazaidltc,mimageLoadCallback);
        if (drawable != null) {
            mimageLoadCallback.OnImageLoaded(url, imageView, drawable);
        }
    }

    /**
     * A missing or zero-length file skips the loader, shows the failure drawable and reports
     * failure at once. Any exception also reports failure. isNet is false on every path, so sizing
     * uses pictureW and pictureH.
     */
    public final void loadLocalPicture(final ImageView image, X5SocialMsgInfo info) {
        try {
            File imageFile = new File(info.localPictureUrl);
            if (!imageFile.exists() || imageFile.length() == 0) {
                // 文件不存在或已损坏，显示占位图并标记失败
                image.setImageResource(R.drawable.x5_xiaoxi_pic_picfail);
                applyImageResult(image, info,false,"", false);
                loadingLayout.setVisibility(View.GONE);
                return;
            }
            ImageLoadUtil.loadMessageImage(itemView.getContext(),image,info, info.localPictureUrl, new ChatMsgCallback() {
                @Override
                public void onSocialMsg(X5SocialMsgInfo msgInfo) {
                    applyImageResult(image, msgInfo, false, "", false);
                }

                @Override
                public void onImageLoaded(Drawable drawable, X5SocialMsgInfo msgInfo) {
                    applyImageResult(image,msgInfo,true,"", false);
                }
            });
        } catch (Exception e) {
            applyImageResult(image, info,false,"", false);
        }
    }

    /**
     * Replaces any click listener on picImage. bindRetryClick sets the same view's listener, so
     * whichever runs last decides what a tap does.
     */
    public final void bindImageClick(final X5SocialMsgInfo info, final int position) {
        picImage.setOnClickListener(view -> showZoomImages(position, view));
    }

    public void loadPicture(final String url) {
        loadImageInto(picImage, url);
    }


    /**
     * Central sink for every load outcome, and it always hides the loading GIF. In the network
     * branch the progress overlay is always reset. On failure the image is hidden and the failure
     * layout shown at the same size. In the local branch the size comes from the stored
     * dimensions. On success the failure layout's visibility is left unchanged; sizeByRatio hides
     * it before a local load.
     */
    public void applyImageResult(ImageView img, X5SocialMsgInfo item, boolean success, String url, boolean isNet) {
        loadingLayout.setVisibility(View.GONE);
        // 打印上传状态
        Logger2.d("localPictureUploadStatus", "communityId=" + item.imMsgID + "   localPictureUploadStatus="
                + item.localPictureUploadStatus + "  " + "localPictureUpLoadProgress=" + item.localPictureUpLoadProgress);
        Context context = img.getContext();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int maxWidth = displayMetrics.widthPixels;
        img.setVisibility(View.VISIBLE);
        if (isNet) {   //加载远程图片,无位置信息
            ViewGroup.LayoutParams lp = img.getLayoutParams();
            // 计算尺寸
            int[] size = ImageLoadUtil.calculateImageSizeFromUrl(url, maxWidth, success);
            lp.width = size[0];
            lp.height = size[1];
            resetProgress();
            if (success) {
                failLayout.setVisibility(View.GONE);
                failLayout.setLayoutParams(lp);
            } else {
                img.setVisibility(View.GONE);
                failLayout.setVisibility(View.VISIBLE);
                failLayout.setLayoutParams(lp);
            }
            img.setLayoutParams(lp);
        } else {
            int[] result = ImageLoadUtil.calculateImageSize(item.pictureW, item.pictureH, maxWidth, success);
            // 布局比例
            ViewGroup.LayoutParams lp = img.getLayoutParams();
            lp.width = result[0];
            lp.height = result[1];
            if (success) {
                // While the upload status says uploading, sendStatus values 1, 2 and 3 still hide
                // the ring. Otherwise the current progress is shown and copied into
                // lastLocalPictureUpLoadProgress.
                if (!isNet && item.localPictureUploadStatus == X5PictureUploadStatus.PICTURE_PICTURE_UPLOADING.getValue()) {
                    if (item.sendStatus == 2 || item.sendStatus == 1 || item.sendStatus == 3) {
                        progressLayout.setVisibility(View.GONE);
                    } else {
                        progressLayout.setVisibility(View.VISIBLE);
                        item.lastLocalPictureUpLoadProgress = item.localPictureUpLoadProgress;
                        setUploadProgress(item.localPictureUpLoadProgress);
                    }
                } else {
                    progressLayout.setVisibility(View.GONE);
                }
            } else {
                resetProgress();
                img.setVisibility(View.GONE);
                failLayout.setVisibility(View.VISIBLE);
                failLayout.setLayoutParams(lp);
            }
        }
    }

    /**
     * Tapping the picture asks the listener to retry this position; with no listener, the tap does
     * nothing.
     */
    public final void bindRetryClick(final int position) {
        picImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemRetry(position);
                }
            }
        });
    }

    /**
     * A value of 100 is treated as finished: the bar is reset and hidden. Any other value is shown
     * as it is, so 42 sets the bar to 42 and the label to "42%". The overlay's visibility is not
     * changed here.
     */
    public void setUploadProgress(int progress) {
        if(progress == 100) {
            resetProgress();
        }else{
            progressBar.setProgress(progress);
            progressText.setText(progress + "%");
        }
    }

    /**
     * Does nothing when the row has no status icon. On tap it zeroes
     * lastLocalPictureUpLoadProgress before passing the message to the listener's onItemLongPress.
     */
    public final void bindSendFailRetry(final int position, final X5SocialMsgInfo info) {
        Logger2.d(TAG, "图片 失败消息重发按钮设置点击事件：" + (sendStatusIcon != null) + ",position = " + position);
        if (sendStatusIcon != null) {
            sendStatusIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger2.d(TAG, "图片 失败消息重发按钮触发点击事件：" + (listener != null) + ",position = " + position);
                    if (listener != null) {
                        if (info != null) {
                            info.lastLocalPictureUpLoadProgress = 0;
                        }
                        listener.onItemLongPress(position, info);
                    }
                }
            });
        }
    }

    /**
     * The loading layout is shown even when loadingImage is missing; the GIF is only started when
     * it exists.
     */
    public void showLoadingGif() {
        loadingLayout.setVisibility(View.VISIBLE);
        if(loadingImage != null) {
            Glide.with(itemView.getContext())
                    .asGif()
                    .load(R.drawable.xiaoxi_img_loading)
                    .into(loadingImage);
        }
    }
    public void showProgress(){
        progressLayout.setVisibility(View.VISIBLE);
    }
    /**
     * Applies the same progress rules as the local success branch of applyImageResult, without
     * resizing or reloading and without recording lastLocalPictureUpLoadProgress.
     */
    public void refreshSendState(X5SocialMsgInfo item) {
        updateSendStatusIcon(item);
        if (item.localPictureUploadStatus == X5PictureUploadStatus.PICTURE_PICTURE_UPLOADING.getValue()) {
            if (item.sendStatus == 2 || item.sendStatus == 1 || item.sendStatus == 3) {
                progressLayout.setVisibility(View.GONE);
            } else {
                progressLayout.setVisibility(View.VISIBLE);
                setUploadProgress(item.localPictureUpLoadProgress);
            }
        } else {
            progressLayout.setVisibility(View.GONE);
        }
    }


    /**
     * For private and anonymous private chats, the failure icon appears only when sendStatus
     * equals the FAILED ordinal. For community private chat it appears when sendStatus is 3 or the
     * upload status is upload fail, review fail or not exist. INVISIBLE keeps the icon's space in
     * the layout.
     */
    public final void updateSendStatusIcon(X5SocialMsgInfo info) {
        if (getCozeType() == X51AppCozeType.X51ACT_Private
                || getCozeType() == X51AppCozeType.X51ACT_AnonymousPrivate) {
            if (info.sendStatus == X5ChatStatus.FAILED.ordinal()) {
                sendStatusIcon.setVisibility(View.VISIBLE);
                sendStatusIcon.setImageResource(R.drawable.x5_icon_message_send_failure);
            } else {
                sendStatusIcon.setVisibility(View.INVISIBLE);
            }
        } else if (getCozeType() == X51AppCozeType.X51COMMUNITY_PrivateChat) {
            if (info.sendStatus == 3
                    || info.localPictureUploadStatus == X5PictureUploadStatus.PICTURE_UPLOAD_FAIL.getValue()
                    || info.localPictureUploadStatus == X5PictureUploadStatus.PICTURE_REVIEW_FAIL.getValue()
                    ||info.localPictureUploadStatus == X5PictureUploadStatus.PICTURE_NOT_EXIST.getValue()
            ) {
                sendStatusIcon.setVisibility(View.VISIBLE);
                sendStatusIcon.setImageResource(R.drawable.x5_icon_message_send_failure);
            } else {
                sendStatusIcon.setVisibility(View.INVISIBLE);
            }
        } else {
            sendStatusIcon.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void onMsgVisibilityChanged(boolean show, X5SocialMsgInfo info) {
        // The top margin becomes 1dp only for private types, so other types keep their existing
        // top margin, and the bottom margin is always 2dp. These changes are made whether show is
        // true or false.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) cardParent.getLayoutParams();
        if (X51AppCozeType.isPrivateType(this.getCozeType())) {
            lp.topMargin = DensityUtil.dpToPx(1.0f);
        }
        lp.bottomMargin = DensityUtil.dpToPx(2.0f);
        cardParent.setLayoutParams(lp);
        // Community chat rows get the bordered card background. Other rows keep whatever
        // background the card already has.
        if (info != null && info.privateChatType == X5PrivateChatType.PRIVATE_CHAT_COMMUNITY_CHAT.getValue()) {
            // 动态设置
            cardParent.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.x5_cardview_border));
        }
    }


    @Override
    public void onInitViews(View view) {
        // These lookups must run before any bind or load method. progressLayout, failLayout and
        // loadingLayout are dereferenced elsewhere without null checks.
        picImage = (ImageView) view.findViewById(R.id.tv_player_text);
        cardParent = (CardView) view.findViewById(R.id.ll_pic_own_card_parent);
        mainLayout = (LinearLayout) view.findViewById(R.id.ll_item_main);
        sendStatusIcon = (ImageView) view.findViewById(R.id.iv_send_status);
        progressLayout = view.findViewById(R.id.rl_grogress);
        progressBar = view.findViewById(R.id.progress_circle);
        progressText = view.findViewById(R.id.progress_text);
        failLayout = view.findViewById(R.id.ll_fail);
        loadingLayout = view.findViewById(R.id.ll_loading);
        loadingImage = view.findViewById(R.id.iv_loading);
    }

    /**
     * Replaced by reference on each bind. showZoomImages reads it when the tap happens, so it sees
     * the list's contents at that moment.
     */
    public List<X5SocialMsgInfo> msgList = new ArrayList<>();
    public final Object lock = new Object();
    @Override
    public void bindMessage(List<X5SocialMsgInfo> msgList, int position) {
        super.bindMessage(msgList, position);
        this.msgList = msgList;
        X5SocialMsgInfo item = msgList.get(position);
        updateSendStatusIcon(item);
        if (msgList.get(position).privateChatType == X5PrivateChatType.PRIVATE_CHAT_COMMUNITY_CHAT.getValue()) {
            if (TextUtils.isEmpty(item.localPictureUrl)) {
                if(!TextUtils.isEmpty(item.netPictureUrl)){ // 从服务器收到的图片
                    Logger2.d("refreshViewByData", "imgMsgSign3 \"imgMsgSign netPictureUrl收到刷新=\"+="
                            + "   localPictureUploadStatus="
                            + item.localPictureUploadStatus + "  " + "localPictureUpLoadProgress="
                            + item.localPictureUpLoadProgress);
                    loadNetPicture(picImage, item.netPictureUrl, item);
                }else{
                    if (!TextUtils.isEmpty(item.msgContent)) {
                        Logger2.d("refreshViewByData", "imgMsgSign msgContent2="
                                + item.imgMsgSign + item.communityId
                                + "   localPictureUploadStatus="
                                + item.localPictureUploadStatus + "  " + "localPictureUpLoadProgress="
                                + item.localPictureUpLoadProgress);
                        // msgContent 是远程图片（从服务器获取）
                        String url = ModuleManager.getInstance().getModule(CozeChatManager.class).resolveAvatar(item.msgContent);
                        loadNetPicture(picImage, url, item);
                    }
                }
            } else {
                sizeByRatio(picImage, item.pictureW, item.pictureH);
                loadLocalPicture(picImage, item);
            }
            bindImageClick(item, position);
            bindSendFailRetry(position, item);
        } else {
            // msgContent must be a decimal long here, or Long.parseLong throws
            // NumberFormatException. The string from getDisplayName is loaded as the image URL,
            // and the image click opens retry instead of zoom.
            loadPicture(ModuleManager.getInstance().getModule(CozeChatManager.class).getDisplayName(Long.parseLong(item.msgContent), true));
            bindSendFailRetry(position, item);
            bindRetryClick(position);
        }
    }

}

/*
 * Shows an incoming picture message as a list row and opens a zoom viewer when the picture is
 * tapped. bindMessage stores the whole message list in messages and then branches on
 * privateChatType. Community-chat messages get a size computed from the resolved URL, an
 * asynchronous ImageLoadUtil load with a loading animation, and click, long-press and status-icon
 * handlers. Any other type treats the content as a numeric id, loads that id's display name as a
 * placeholder image, and reports taps as retries. Load results come back through ChatMsgCallback
 * into onImageResult, which hides the animation and switches between the image and failLayout.
 */
package app.chat.strangerhint;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import app.flutter.FlutterChannelHandler;
import app.social.chat.ChatDetailView;
import app.social.chat.CozeChatManager;
import com.bumptech.glide.Glide;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.image_cache.IX5ImageManager;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.utils.BitmapUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5PrivateChatType;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5SocialMsgInfo;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;
import com.h3d.x51gameapp.ui.view.social.chat_detail.msg_list.view_holder.X5SocialMsgListItemType;
import com.h3d.x51gameapp.utils.ChatCacheUtil;
import com.h3d.x51gameapp.utils.ChatMsgCallback;
import com.h3d.x51gameapp.utils.ImageLoadUtil;
import com.tencent.qqxwandroid.R;
import com.h3d.x51app.framework.image_cache.ImageLoadCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 图片消息ViewHolder类（接收方）
 * 负责展示他人发送的图片消息。
 * <p>
 * 主要功能包括：
 * 1. 加载图片，显示加载中动画，并根据加载结果显示图片或失败布局。
 * 2. 点击图片时收集会话中的图片，通知Flutter打开大图浏览。
 * 3. 点击发送状态图标时重新加载图片。
 * 4. 长按图片时向监听器通知位置信息。
 */
public class PicOtherViewHolder extends SocialMsgViewHolder {
    /**
     * Passed as the request tag to the image manager in loadPlaceholder.
     */
    public final String TAG = "X5SocialMsgListPicOtherViewHolder";
    /**
     * UI 组件声明：
     * - `CardView cardParent`：卡片容器。
     * - `ImageView sendStatusIcon`：消息发送状态图标。
     * - `LinearLayout itemMain`：消息主容器。
     * - `ImageView itemImage`：图片视图。
     */
    public CardView cardParent;
    public ImageView sendStatusIcon;
    public LinearLayout itemMain;
    public ImageView itemImage;
    /**
     * Shown in place of the picture when a load fails, and given the same layout params as the
     * picture.
     */
    public LinearLayout failLayout;
    /**
     * Holds the animated loading drawable. resizeImage gives it the picture's params, so the
     * animation covers the same area.
     */
    public LinearLayout loadingLayout;
    public ImageView loadingImage;

    /**
     * Replaced by the adapter's list on every bind rather than copied, so onPictureClick reads
     * whatever that list holds at the moment of the tap.
     */
    public List<X5SocialMsgInfo> messages = new ArrayList<>();

    /**
     * 构造函数：
     * - 设置列表项类型为图片消息（接收方）。
     * - 注册回调监听器。
     *
     * @param itemView         消息项的视图
     * @param listener         用于处理消息项点击事件的监听器
     * @param inputViewContext 输入视图上下文
     */
    public PicOtherViewHolder(@NonNull View itemView, MsgItemListener listener, Context inputViewContext) {
        super(itemView, inputViewContext);
        setListPosition(X5SocialMsgListItemType.XSMLIT_PIC_OTHER.ordinal());
        setListener(listener);
    }

    /**
     * 显示加载中动画
     */
    public void showLoading() {
        // loadingLayout is used without a null check, while loadingImage is checked, so the layout
        // must contain ll_loading but iv_loading is optional.
        loadingLayout.setVisibility(View.VISIBLE);
        if (loadingImage != null) {
            Glide.with(itemView.getContext()).asDrawable().load(R.drawable.xiaoxi_img_loading).into(loadingImage);
        }
    }

    /**
     * 隐藏加载中动画
     */
    public void hideLoading() {
        loadingLayout.setVisibility(View.GONE);
        if (loadingImage != null) {
            // Clearing the Glide request on the view stops the loading animation and releases its
            // drawable.
            Glide.with(itemView.getContext()).clear(loadingImage);
        }
    }

    /**
     * 调整图片大小
     *
     * @param imageView 要调整图片大小的ImageView
     * @param url       图片的URL地址
     */
    public void resizeImage(ImageView imageView, String url) {
        // The screen width is passed as the upper bound for the computed width.
        int maxWidth = imageView.getContext().getResources().getDisplayMetrics().widthPixels;
        // This flag is fixed to true here. onImageResult passes the load outcome in the same
        // argument position.
        boolean isLocalImage = true;
        // 利用ImageLoadUtil计算新的宽高
        int[] sizes = ImageLoadUtil.calculateImageSizeFromUrl(url, maxWidth, isLocalImage);
        // 获取ImageView的布局参数并设置新的宽高
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = sizes[0];
        layoutParams.height = sizes[1];
        // 应用新的布局参数
        imageView.setLayoutParams(layoutParams);
        // Both views receive the same params object, so a later change made through one view's
        // params also applies to the other.
        loadingLayout.setLayoutParams(layoutParams);
    }

    /**
     * 显示默认图片
     *
     * @param url 图片的URL地址
     */
    public void loadDefaultImage(String url) {
        loadPlaceholder(itemImage, url);
    }

    /**
     * 点击图片：收集会话中的图片，通知Flutter打开大图浏览。
     *
     * @param position 消息项在列表中的位置
     * @param view     触发事件的视图
     */
    private void onPictureClick(int position, View view) {
        ChatDetailView module = ModuleManager.getInstance().getModule(ChatDetailView.class);
        // When ChatDetailView reports that the chat is open, the tap returns before any list is
        // built and has no effect.
        if (module.isChatOpen()) {
            return;
        }

        // arr and placeholders stay aligned: each picture message adds exactly one entry to each
        // list, so a single index addresses both.
        List<String> arr = new ArrayList<>();
        List<String> placeholders = new ArrayList<>();
        // 遍历消息列表
        for (int i = 0; i < messages.size(); i++) {
            // 获取当前消息信息
            X5SocialMsgInfo socialMsgInfo = messages.get(i);
            // 处理非空消息内容
            if (!TextUtils.isEmpty(socialMsgInfo.msgContent)) {
                // 处理网络图片消息
                if (socialMsgInfo.msgContent.startsWith("img")) {
                    // An 'img' message adds its resolved URL. Its placeholder is 'localPath:' plus
                    // the cached file path when the cache has one for that URL, and an empty
                    // string otherwise.
                    String url = ModuleManager.getInstance().getModule(CozeChatManager.class).resolveAvatar(socialMsgInfo.msgContent);
                    String localPath = findLocalPath(url);
                    // 根据本地路径是否存在添加占位符
                    if (TextUtils.isEmpty(localPath)) {
                        placeholders.add("");
                    } else {
                        placeholders.add("localPath:" + localPath);
                    }
                    // 添加URL到数组
                    arr.add(url);
                    // 处理本地图片消息
                } else if (socialMsgInfo.msgContent.startsWith("localImg")) {
                    // A 'localImg' message has no URL, so arr gets an empty string and the
                    // placeholder carries localPictureUrl.
                    arr.add("");
                    placeholders.add("localPath:" + socialMsgInfo.localPictureUrl);
                }
            }
        }
        // 反转数组和占位符列表
        Collections.reverse(arr);
        // Reversing both lists keeps them aligned, and the index found below refers to the
        // reversed order. For example, messages [img A, text, localImg B] give arr ['A',''] and
        // placeholders [p,'localPath:B']. After reversal these become ['', 'A'] and
        // ['localPath:B', p], so tapping A yields index 1.
        Collections.reverse(placeholders);
        // 根据消息类型确定点击位置索引
        int index = 0;
        // position indexes messages, which bindMessage set to the same list the position was taken
        // from.
        X5SocialMsgInfo socialMsgInfo = messages.get(position);
        if (socialMsgInfo.msgContent.startsWith("img")) {
            // 查找对应URL的索引
            for (int i = 0; i < arr.size(); i++) {
                // The first equal entry wins. If several messages resolve to the same URL, the one
                // latest in messages, which comes first after reversal, is chosen. index stays 0
                // when nothing matches.
                if (arr.get(i).equals(ModuleManager.getInstance().getModule(CozeChatManager.class).resolveAvatar(socialMsgInfo.msgContent))) {
                    index = i;
                    break;
                }
            }
        } else if (socialMsgInfo.msgContent.startsWith("localImg")) {
            // 查找对应本地路径的索引
            for (int i = 0; i < placeholders.size(); i++) {
                // The comparison uses the full 'localPath:' string, so local images that share a
                // path also resolve to the first match.
                final String placeholder = "localPath:" + socialMsgInfo.localPictureUrl;
                if (placeholders.get(i).equals(placeholder)) {
                    index = i;
                    break;
                }
            }
        }
        // 创建并填充参数映射
        Map<String, Object> params = new HashMap<>();
        // 设置索引参数
        params.put("index", index);
        // 设置图片URL数组参数
        params.put("arr", arr);
        // 设置占位符数组参数
        params.put("placeHolders", placeholders);
        // 设置聊天标记为true
        params.put("isChat", true);
        // 通知Flutter打开图片浏览
        FlutterChannelHandler.getInstance().notifyFlutterWithParams("X5OpenShowZoomImages", params);
    }

    /**
     * 查找本地路径
     *
     * @param url 图片的URL地址
     * @return 本地路径
     */
    public final String findLocalPath(String url) {
        // The cache entries are loaded again on every call, and onPictureClick calls this once per
        // 'img' message.
        List<ChatCacheUtil.CacheEntry> entries = ChatCacheUtil.getInstance().loadCacheEntries();
        for (int i = 0; i < entries.size(); i++) {
            ChatCacheUtil.CacheEntry entry = entries.get(i);
            if (entry.url.equals(url)) {
                // The first entry with an equal URL wins. The empty string returned below means no
                // cached file, and onPictureClick turns that into an empty placeholder.
                return entry.path;
            }
        }
        return "";
    }

    /**
     * 绑定点击：设置点击事件，通知监听器。
     */
    public final void bindSimpleClick(int position) {
        // This replaces any earlier click handler on the picture, so a recycled row bound through
        // this branch reports only retries.
        itemImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemRetry(position);
                }
            }
        });
    }

    /**
     * 绑定点击：点击发送状态图标时重新加载图片。
     */
    public final void bindOwnClick(int position, X5SocialMsgInfo msgInfo) {
        if (sendStatusIcon != null) {
            sendStatusIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A reload happens only for community-chat messages with non-null content. Any
                    // other tap on the icon is ignored.
                    if (msgInfo != null && msgInfo.privateChatType == X5PrivateChatType.PRIVATE_CHAT_COMMUNITY_CHAT.getValue()) {
                        if (msgInfo.msgContent != null) {
                            String url = ModuleManager.getInstance().getModule(CozeChatManager.class).resolveAvatar(msgInfo.msgContent);
                            // The static helpers resolve to loadImage on this same holder with its
                            // itemImage, which shows the loading animation again and starts a new
                            // load.
                            startPictureLoad(PicOtherViewHolder.this, getItemImage(PicOtherViewHolder.this), url, msgInfo);
                        }
                    }
                }
            });
        }
    }

    /**
     * 绑定点击：设置点击事件，打开图片浏览
     */
    public final void bindPictureClick(X5SocialMsgInfo socialMsgInfo, int position) {
        // 图片点击事件
        itemImage.setOnClickListener(v -> {
            // The position used is the one captured at bind time, so it must still match an index
            // in messages when the user taps.
            onPictureClick(position, v);
        });
    }

    /**
     * 绑定长按事件
     *
     * @param position 消息在列表中的位置
     */
    public final void bindLongClick(int position) {
        itemImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    // The listener receives the picture's top-left corner in window coordinates,
                    // its height, and the row position.
                    int[] location = new int[2];
                    // 获取原始view在窗口中的坐标
                    v.getLocationInWindow(location);
                    float x = location[0];
                    final float y = location[1];
                    listener.onItemDrag(x, y, v.getHeight(), position);
                }
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });

    }

    /**
     * 加载占位图片：根据URL加载图片，并在加载完成后设置到ImageView上。
     */
    public final void loadPlaceholder(ImageView imageView, String url) {
        ImageLoadCallback callback = new ImageLoadCallback() {
            @Override
            public void OnImageLoaded(String url, View view, Drawable drawable) {
                // A result is applied only when it is a non-null BitmapDrawable whose bitmap
                // passes BitmapUtil.isBitmapValid. Anything else leaves the view showing its
                // current content.
                if (drawable == null) {
                    return;
                }

                if (!(drawable instanceof BitmapDrawable)) {
                    return;
                }

                final Bitmap imageBmp = ((BitmapDrawable) drawable).getBitmap();
                if (BitmapUtil.isBitmapValid(imageBmp)) {
                    ((ImageView) view).setImageBitmap(imageBmp);
                }
            }
        };
        // x5_img_jiazaidltc is passed as the fallback resource. A drawable returned at once is
        // applied through the same callback just below.
        Drawable dr = DrawableUtils.getCurrentImageManager().loadImageWithSize(TAG, url, imageView, R.drawable.x5_img_jiazaidltc, callback);
        if (dr != null) {
            callback.OnImageLoaded(url, imageView, dr);
        }
    }

    /**
     * 图片加载
     * 根据提供的URL和消息信息，加载图片到ImageView
     *
     * @param imageView  要加载图片的ImageView
     * @param url        图片的URL地址
     * @param socialInfo 消息信息对象
     */
    public final void loadImage(ImageView imageView, String url, X5SocialMsgInfo socialInfo) {

        // 显示加载中动画，向用户显示图片正在加载
        showLoading();
        // 使用ImageLoadUtil加载消息图片
        ImageLoadUtil.loadMessageImage(itemView.getContext(), imageView, socialInfo, url, new ChatMsgCallback() {
            /**
             * 图片加载失败的回调方法
             * @param socialInfo 社交信息对象
             */
            @Override
            public void onSocialMsg(X5SocialMsgInfo socialInfo) {
                // 加载失败，显示失败图标
                getSendStatusIcon(PicOtherViewHolder.this).setVisibility(View.VISIBLE);
                // A failed load makes the status icon visible. That icon is the tap target
                // bindOwnClick uses to start a reload.
                PicOtherViewHolder.this.onImageResult(imageView, false, url);
            }

            /**
             * 图片加载成功的回调方法
             * @param onImageLoaded 加载的Drawable对象
             * @param socialInfo 社交信息对象
             */
            @Override
            public void onImageLoaded(Drawable onImageLoaded, X5SocialMsgInfo socialInfo) {
                // 加载成功，隐藏失败图标
                getSendStatusIcon(PicOtherViewHolder.this).setVisibility(View.GONE);
                // A successful load hides the icon with GONE, so it takes no space.
                PicOtherViewHolder.this.onImageResult(imageView, true, url);
            }
        });
    }

    /**
     * 当图片加载结果处理
     *
     * @param imageView 图片视图
     * @param isSuccess 加载是否成功
     * @param imageUrl  图片URL
     */
    public void onImageResult(ImageView imageView, boolean isSuccess, String imageUrl) {
        // 隐藏加载中动画
        hideLoading();
        // 获取屏幕宽度用于计算图片尺寸
        int screenWidthPx = imageView.getContext().getResources().getDisplayMetrics().widthPixels;
        // The picture is made visible first and hidden again only on failure, so each result
        // leaves exactly one of the picture and failLayout visible.
        imageView.setVisibility(View.VISIBLE);
        // 利用ImageLoadUtil计算新的宽高
        final ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // The load outcome goes into the third argument, the same position where resizeImage
        // passes a constant true.
        int[] sizes = ImageLoadUtil.calculateImageSizeFromUrl(imageUrl, screenWidthPx, isSuccess);
        layoutParams.width = sizes[0];
        layoutParams.height = sizes[1];

        // 根据加载结果调整布局和内容
        if (isSuccess) {
            failLayout.setVisibility(View.GONE);
            // Both branches give failLayout and the picture the same params object, so the two
            // always share one size.
            failLayout.setLayoutParams(layoutParams);
            // 应用新的布局参数
            imageView.setLayoutParams(layoutParams);
        } else {
            imageView.setVisibility(View.GONE);
            failLayout.setVisibility(View.VISIBLE);
            failLayout.setLayoutParams(layoutParams);
            // 应用新的布局参数
            imageView.setLayoutParams(layoutParams);
        }
    }

    /**
     * 当消息的可见性发生变化时被调用。
     *
     * @param isVisible 消息是否可见
     * @param msgInfo   消息信息对象
     */
    @Override
    public void onMsgVisibilityChanged(boolean isVisible, X5SocialMsgInfo msgInfo) {
        // 调整卡片布局的边距
        RelativeLayout.LayoutParams parentParams = (RelativeLayout.LayoutParams) cardParent.getLayoutParams();

        // 如果是私有类型，增加上边距
        if (X51AppCozeType.isPrivateType(getCozeType())) {
            // Only private sessions set the top margin. Other session kinds leave the top margin
            // already held in the params unchanged.
            parentParams.topMargin = DensityUtil.dpToPx(1.0F);
        }

        // 设置底部边距
        parentParams.bottomMargin = DensityUtil.dpToPx(2.0F);
        // Assigning the params back starts a layout pass that uses the new margins.
        cardParent.setLayoutParams(parentParams);
        if (msgInfo != null) {
            // The bordered background is set only for community-chat messages. For other types the
            // background is not touched here.
            if (msgInfo.privateChatType == X5PrivateChatType.PRIVATE_CHAT_COMMUNITY_CHAT.getValue()) {
                Drawable drawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.x5_cardview_border);
                cardParent.setBackground(drawable);
            }
        }
    }

    /**
     * 初始化视图：为ViewHolder设置特定的视图。
     *
     * @param view 要初始化的视图
     */
    @Override
    public void onInitViews(View view) {
        // 初始化
        itemImage = view.findViewById(R.id.tv_player_text);
        // cardParent must sit inside a RelativeLayout, because onMsgVisibilityChanged casts its
        // params to RelativeLayout.LayoutParams. The picture view comes from the id
        // tv_player_text.
        cardParent = view.findViewById(R.id.ll_pic_other_card_parent);
        itemMain = view.findViewById(R.id.ll_item_main);
        failLayout = view.findViewById(R.id.ll_fail);
        sendStatusIcon = view.findViewById(R.id.iv_send_status);
        loadingLayout = view.findViewById(R.id.ll_loading);
        loadingImage = view.findViewById(R.id.iv_loading);
    }

    /**
     * 绑定消息数据：设置消息信息，更新消息内容。
     *
     * @param socialMsgInfos 消息信息列表
     * @param position       消息在列表中的位置
     */
    @Override
    public void bindMessage(List<X5SocialMsgInfo> socialMsgInfos, int position) {
        // This method does no bounds check, so position must be a valid index into socialMsgInfos,
        // or get throws IndexOutOfBoundsException.
        super.bindMessage(socialMsgInfos, position);
        // 保存消息列表
        this.messages = socialMsgInfos;
        // 根据消息的私聊类型执行不同的处理逻辑
        if (socialMsgInfos.get(position).privateChatType == X5PrivateChatType.PRIVATE_CHAT_COMMUNITY_CHAT.getValue()) {
            X5SocialMsgInfo msg = socialMsgInfos.get(position);
            if (msg != null && !TextUtils.isEmpty(msg.msgContent)) {
                // 解析消息内容中的URL
                String url = ModuleManager.getInstance().getModule(CozeChatManager.class).resolveAvatar(msg.msgContent);
                // 调整图片大小
                resizeImage(itemImage, url);
                // 加载图片
                loadImage(itemImage, url, msg);
                // 绑定长按事件
                bindLongClick(position);
            }
            // 绑定点击事件
            bindPictureClick(msg, position);
            // The click and status-icon handlers are bound even when the content is empty, while
            // sizing, loading and long press are skipped in that case.
            bindOwnClick(position, msg);
        } else {
            // Non-community messages treat msgContent as a decimal long, and the display name
            // resolved for it is used as the image address. Content that is non-numeric or empty
            // makes Long.parseLong throw NumberFormatException.
            String targetId = ModuleManager.getInstance().getModule(CozeChatManager.class).getDisplayName(Long.parseLong(socialMsgInfos.get(position).msgContent), true);
            // 加载默认图片
            loadDefaultImage(targetId);
            // 绑定简单点击事件
            bindSimpleClick(position);
        }
    }

    /**
     * 获取图片管理器
     *
     * @return IX5ImageManager
     */
    public static IX5ImageManager getImageManager() {
        // Returns the same image manager that loadPlaceholder uses.
        return DrawableUtils.getCurrentImageManager();
    }

    /**
     * 开始加载图片
     *
     * @param holder     PicOtherViewHolder对象
     * @param itemImage  图片视图
     * @param url        图片的URL地址
     * @param socialInfo 消息信息对象
     */
    public static void startPictureLoad(PicOtherViewHolder holder, ImageView itemImage, String url, X5SocialMsgInfo socialInfo) {
        // Forwards to the instance loadImage, which shows the loading animation and starts a new
        // load for the given view.
        holder.loadImage(itemImage, url, socialInfo);
    }



    /**
     * 获取发送状态图标视图
     *
     * @param holder PicOtherViewHolder对象
     * @return 发送状态图标的ImageView
     */
    public static ImageView getSendStatusIcon(PicOtherViewHolder holder) {
        return holder.sendStatusIcon;
    }

    /**
     * 获取图片视图
     *
     * @param holder PicOtherViewHolder对象
     * @return 图片视图的ImageView
     */
    public static ImageView getItemImage(PicOtherViewHolder holder) {
        return holder.itemImage;
    }
}

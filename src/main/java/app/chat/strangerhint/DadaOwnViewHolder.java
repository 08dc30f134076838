/*
 * Shows an outgoing chat message whose content is a '$'-separated record as one row of a list.
 * bindMessage runs the base binding and then refreshes the failure icon with updateSendStatus. It
 * then splits the content, shows or hides the video badge from the sixth field, resolves an image
 * address from the third field through CozeChatManager, and loads that address with loadDadaImage.
 * A tap on the image passes the third, fourth and seventh fields to the listener's onCustomAction,
 * and a tap on the status icon passes the row position and message to onItemLongPress. onInitViews
 * must fill the view fields before any bind runs.
 */
package app.chat.strangerhint;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import app.social.chat.CozeChatManager;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.utils.BitmapUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.module.social.bean.X5ChatStatus;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5SocialMsgInfo;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;
import com.h3d.x51gameapp.ui.view.social.chat_detail.msg_list.view_holder.X5SocialMsgListItemType;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.qqxwandroid.R;
import com.h3d.x51app.framework.image_cache.ImageLoadCallback;

import java.util.List;

/**
 * Dada消息ViewHolder类（发送方）
 * 负责展示本地用户发送的Dada消息。
 * <p>
 * 主要功能包括：
 * 1. 解析消息内容，加载Dada图像，并根据内容显示或隐藏视频图标。
 * 2. 根据会话类型和发送状态更新发送状态图标。
 * 3. 处理Dada图像点击和失败消息重发按钮点击，并通知监听器。
 */
public class DadaOwnViewHolder extends SocialMsgViewHolder {
    /**
     * Used both as the request tag passed to the image manager and as the log tag, so image loads
     * and log lines from this holder share one label.
     */
    public final String tag = "X5SocialMsgListDadaOwnViewHolder";

    /**
     * UI 组件声明：
     * - `CardView cardParent`：卡片容器。
     * - `ImageView sendStatusIcon`：消息发送状态图标。
     * - `LinearLayout itemMain`：消息主容器。
     * - `ImageView dadaImage`：Dada图像视图。
     * - `ImageView videoIcon`：视频图标。
     * - `ImageView dadaIcon`：dada图标。
     */
    public ImageView dadaImage;
    public ImageView videoIcon;
    public ImageView dadaIcon;
    public CardView cardParent;
    public LinearLayout itemMain;
    public ImageView sendStatusIcon;

    /**
     * 构造函数：
     * - 设置列表项类型为Dada消息（发送方）。
     * - 注册回调监听器。
     *
     * @param itemView       消息项的视图
     * @param listener       用于处理消息项点击事件的监听器
     * @param inputViewContext 输入视图上下文
     */
    public DadaOwnViewHolder(@NonNull View itemView, MsgItemListener listener, Context inputViewContext) {
        super(itemView, inputViewContext);
        // The value stored is the enum constant's ordinal, so reordering the constants of
        // X5SocialMsgListItemType changes the number recorded for this row kind.
        setListPosition(X5SocialMsgListItemType.XSMLIT_DADA_OWN.ordinal());
        setListener(listener);
    }

    /**
     * 分发Dada点击事件：向监听器通知Dada被点击。
     *
     * @param msgContent       消息内容拆分后的第3段
     * @param senderName       消息内容拆分后的第4段
     * @param playerId         消息内容拆分后的第7段
     * @param view             触发事件的视图
     */
    private void dispatchResendClick(String msgContent, String senderName, String playerId, View view) {
        // When no listener is set, taps on the image do nothing. The view argument is not
        // forwarded to the listener.
        if (listener != null) {
            listener.onCustomAction(msgContent, senderName, playerId);
        }
    }

    /**
     * 显示Dada图像。
     *
     * @param dadaStatusContent 图像地址
     */
    public void showDadaImage(String dadaStatusContent) {
        loadDadaImage(dadaImage, dadaStatusContent);
    }

    /**
     * 绑定dada点击：设置dada点击事件处理。
     *
     * @param avatar     消息内容拆分后的第3段
     * @param senderName 消息内容拆分后的第4段
     * @param playerId   消息内容拆分后的第7段
     */
    public final void bindDadaClick(String avatar, String senderName, String playerId) {
        // Binding again replaces the previous listener, so a recycled row reports only the fields
        // of the message it was bound to last.
        dadaImage.setOnClickListener(view -> dispatchResendClick(avatar, senderName, playerId, view));
    }

    /**
     * 加载Dada图像：根据URL加载图像，失败时显示默认图。
     */
    public final void loadDadaImage(ImageView imageView, String url) {
        // The same callback handles a load that completes later and is also called directly below
        // when the manager returns a drawable at once. It applies a result only when it is a
        // non-null BitmapDrawable whose bitmap passes BitmapUtil.isBitmapValid, and otherwise
        // leaves the view as it is.
        ImageLoadCallback callback = new ImageLoadCallback() {
            @Override
            public void OnImageLoaded(String url, View view, Drawable drawable) {
                if (drawable != null && drawable instanceof BitmapDrawable) {
                    final Bitmap imageBmp = ((BitmapDrawable) drawable).getBitmap();
                    if (BitmapUtil.isBitmapValid(imageBmp)) {
                        ((ImageView) view).setImageBitmap(imageBmp);
                    }
                }
            }
        };
        // x5_dada_dadashixiao is passed to the manager as the fallback resource, together with the
        // URL, the target view and the callback.
        Drawable dr = DrawableUtils.getCurrentImageManager().loadImageWithSize(tag, url, imageView, R.drawable.x5_dada_dadashixiao, callback);
        if (dr != null) {
            // A non-null return is applied right away through the callback, so an immediate result
            // and a later one take the same path.
            callback.OnImageLoaded(url, imageView, dr);
        }
    }

    /**
     * 绑定重发按钮点击事件：设置点击事件，触发重发回调。
     */
    public final void bindResendClick(int position, X5SocialMsgInfo msgInfo) {
        LogUtils.d(tag, "Dada 失败消息重发按钮设置点击事件：" + (sendStatusIcon != null));
        // If the layout has no iv_send_status view, no listener is attached and taps have no
        // effect.
        if (sendStatusIcon != null) {
            this.sendStatusIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.d(tag, "Dada 失败消息重发按钮触发点击事件：" + (listener != null));
                    if (listener != null) {
                        // A tap on the resend icon is reported through onItemLongPress, with the
                        // position and message captured when the row was bound.
                        listener.onItemLongPress(position, msgInfo);
                    }
                }
            });
        }
    }

    /**
     * 更新消息发送状态：根据发送状态显示或隐藏发送状态图标。
     *
     * @param msgInfo 消息信息对象
     */
    public final void updateSendStatus(X5SocialMsgInfo msgInfo) {
        // The failure icon can appear only in the two private session kinds, and only when
        // sendStatus equals the FAILED ordinal. Every other case hides it.
        if (getCozeType() == X51AppCozeType.X51ACT_Private || getCozeType() == X51AppCozeType.X51ACT_AnonymousPrivate) {
            if (msgInfo.sendStatus == X5ChatStatus.FAILED.ordinal()) {
                sendStatusIcon.setVisibility(View.VISIBLE);
                sendStatusIcon.setImageResource(R.drawable.x5_icon_message_send_failure);
            } else {
                // INVISIBLE rather than GONE keeps the icon's space in the layout, so the bubble
                // does not shift when the status changes.
                sendStatusIcon.setVisibility(View.INVISIBLE);
            }
        } else {
            sendStatusIcon.setVisibility(View.INVISIBLE);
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
    }

    /**
     * 初始化视图：为ViewHolder设置特定的视图。
     *
     * @param view 要初始化的视图
     */
    @Override
    public void onInitViews(View view) {
        // 初始化
        dadaImage = view.findViewById(R.id.iv_dada);
        videoIcon = view.findViewById(R.id.iv_video);
        dadaIcon = view.findViewById(R.id.iv_dada_icon);
        cardParent = view.findViewById(R.id.dada_own_card_parent);
        itemMain = view.findViewById(R.id.ll_item_main);
        // If an id is missing, its field stays null. Among the methods here, only bindResendClick
        // checks a view field for null.
        sendStatusIcon = view.findViewById(R.id.iv_send_status);
    }

    /**
     * 绑定消息数据：设置消息信息，更新消息内容。
     *
     * @param socialMsgInfos 消息信息列表
     * @param position       消息在列表中的位置
     */
    @Override
    public void bindMessage(List<X5SocialMsgInfo> socialMsgInfos, int position) {
        super.bindMessage(socialMsgInfos, position);
        // If position is past the end of the list, every row update is skipped, including the
        // resend binding.
        if (socialMsgInfos.size() > position) {
            X5SocialMsgInfo msgInfo = socialMsgInfos.get(position);
            //更新发送状态
            updateSendStatus(msgInfo);

            // When the content is null or empty, parsing is skipped, and the recycled row keeps
            // the video badge, image and image click from its previous bind.
            if (msgInfo != null && !TextUtils.isEmpty(msgInfo.msgContent)) {
                //对发送的信息进行分割
                String[] msgInfoArray = msgInfo.msgContent.split("\\$");
                // The content is split on a literal '$', and at least seven fields are needed
                // because index 6 is read. For example, 'a$b$123$Ann$x$1$p9' gives avatar '123',
                // sender 'Ann', video flag '1' and player id 'p9'.
                if (msgInfoArray != null && msgInfoArray.length > 6) {
                    String avater = msgInfoArray[2];
                    String senderName = msgInfoArray[3];
                    String videoStatus = msgInfoArray[5];
                    // Only the exact string '1' shows the badge. Any other value uses GONE, which
                    // also removes the badge's space.
                    if ("1".equals(videoStatus)) {
                        videoIcon.setVisibility(View.VISIBLE);
                    } else {
                        videoIcon.setVisibility(View.GONE);
                    }
                    String playerId = msgInfoArray[6];
                    //显示dada图像
                    String source = ModuleManager.getInstance().getModule(CozeChatManager.class).getSessionTitle(Long.parseLong(avater), true);
                    // The image loaded here is the string that getSessionTitle returns for the
                    // third field read as a long. A non-numeric third field makes Long.parseLong
                    // throw NumberFormatException before this line.
                    showDadaImage(source);

                    //绑定点击Dada事件
                    bindDadaClick(avater, senderName, playerId);
                }
            }
            //绑定重发按钮点击事件
            bindResendClick(position, msgInfo);
        }
    }

}

/*
 * Shows a message received from another user whose content is a dollar-separated record, as a
 * tappable image with an optional video marker. bindMessage clears the previous image, marker and
 * click listener, then splits the content into fields. When the third field parses as a long, it
 * loads the image returned for that session id and sets a click that passes the path, id tag and
 * seventh field to the listener's onCustomAction. Images go through the current image manager with
 * a placeholder drawable, and a callback applies only valid bitmaps.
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

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import app.social.chat.CozeChatManager;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5SocialMsgInfo;
import com.h3d.x51gameapp.ui.view.social.chat_detail.msg_list.view_holder.X5SocialMsgListItemType;
import com.tencent.qqxwandroid.R;
import com.h3d.x51app.framework.image_cache.ImageLoadCallback;

import java.util.List;

public class DadaOtherViewHolder extends SocialMsgViewHolder {

    public ImageView dadaImage;
    public LinearLayout mainLayout;
    public CardView cardParent;
    public ImageView videoIcon;

    public DadaOtherViewHolder(@NonNull View itemView, MsgItemListener msgItemListener, Context context) {
        super(itemView, context);
        setListPosition(X5SocialMsgListItemType.XSMLIT_DADA_OTHER.ordinal());
        setListener(msgItemListener);
    }


    /**
     * The clicked view is not passed on, and the click does nothing when no listener has been set.
     */
    private void dispatchClick(String path, String idTag, String imgUrl, View v) {
        if (listener != null) {
            listener.onCustomAction(path, idTag, imgUrl);
        }
    }

    public final void loadImage(ImageView imageView, String imgUrl) {
        // The same callback handles a drawable returned at once by loadDrawable and, through the
        // view argument, any later result for imageView.
        ImageLoadCallback listener = new ImageLoadCallback() {
            @Override
            public void OnImageLoaded(String uri, View view, Drawable d) {
                if (d == null) {
                    return;
                }
                // Only a BitmapDrawable whose bitmap passes isBitmapValid is applied; anything
                // else leaves the image view unchanged.
                if (!(d instanceof BitmapDrawable)) {
                    return;
                }
                Bitmap newBitmap = ((BitmapDrawable) d).getBitmap();
                if (!com.h3d.x51app.framework.utils.BitmapUtil.isBitmapValid(newBitmap)) {
                    return;
                }
                ((ImageView) view).setImageBitmap(newBitmap);
            }
        };

        Drawable d = DrawableUtils.getCurrentImageManager().loadDrawable(imageTag, imgUrl, imageView, R.drawable.x5_dada_dadashixiao, listener);
        if (d != null) {
            listener.OnImageLoaded(imgUrl, imageView, d);
        }
    }

    public void bindImage(String url) {
        loadImage(dadaImage, url);
    }

    public final void setClickListener(String path, String idTag, String imgUrl) {
        // Each bind replaces the listener, so a click always reports the values of the message
        // bound last.
        dadaImage.setOnClickListener(v -> {
            dispatchClick(path, idTag, imgUrl, v);
        });
    }

    @Override
    public void onMsgVisibilityChanged(boolean isVisible, X5SocialMsgInfo msg) {

    }

    @Override
    public void onInitViews(View itemView) {
        dadaImage = itemView.findViewById(R.id.iv_dada);
        videoIcon = itemView.findViewById(R.id.iv_video);
        cardParent = itemView.findViewById(R.id.dada_other_card_parent);
        mainLayout = itemView.findViewById(R.id.ll_item_main);
    }

    @Override
    public void bindMessage(List<X5SocialMsgInfo> msgs, int position) {
        super.bindMessage(msgs, position);
        // Out-of-range positions, null messages and empty content show no image, video icon or click action.
        dadaImage.setImageDrawable(null);
        videoIcon.setVisibility(View.GONE);
        dadaImage.setOnClickListener(null);
        // A position past the end of the list keeps the cleared state.
        if (msgs.size() > position) {
            X5SocialMsgInfo msg = msgs.get(position);
            if (msg == null) {
                return;
            }

            if (TextUtils.isEmpty(msg.msgContent)) {
                return;
            }

            // 消息内容以 $ 分隔，至少需要 7 段
            String[] split = msg.msgContent.split("\\$");
            if (split == null || split.length <= 6) {
                return;
            }

            // Fields used: index 2 is the path, 3 the id tag, 5 the video flag and 6 the image
            // URL, e.g. a$b$123$t$x$1$u gives path 123, tag t, a visible video icon and URL u.
            String path = split[2];
            String idTag = split[3];
            String img_url = split[6];
            // Any value other than the string 1 hides the video icon, including an empty field.
            if ("1".equals(split[5])) {
                videoIcon.setVisibility(View.VISIBLE);
            } else {
                videoIcon.setVisibility(View.GONE);
            }

            // A path that is not a decimal long shows no image, video icon or click action. The shown image comes from
            // getSessionTitle for that id, not from field 6.
            long sessionId;
            try {
                sessionId = Long.parseLong(path);
            } catch (NumberFormatException e) {
                videoIcon.setVisibility(View.GONE);
                return;
            }
            bindImage(ModuleManager.getInstance().getModule(CozeChatManager.class).
                    getSessionTitle(sessionId, true));

            // The listener is set only after the path has parsed, so a malformed record leaves the
            // image without a click action.
            setClickListener(path, idTag, img_url);
        }


    }

}

/*
 * Renders one incoming chat message from the other party as plain text, a frame-animated or remote
 * GIF face, or an APNG sticker, inside a recycled list row. bindMessage drives each bind: it
 * restores the bubble background and picks the text colour from the chat type and the placeholder
 * strings, then calls setMessageContent, updateAiLoading, setBubbleBackground and
 * setLongClickListener in that order. setMessageContent decides which one of textView, gifView or
 * apngLayout is visible, and lastContent, shared with updateAiLoading, lets it skip content it
 * already rendered. The views looked up in onInitViews are used by every other method.
 */
package app.chat.strangerhint;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5SocialMsgInfo;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;
import com.h3d.x51gameapp.ui.view.social.chat_detail.X5SocialChatItemTextView;
import com.h3d.x51gameapp.ui.view.social.chat_detail.msg_list.view_holder.X5SocialMsgListItemType;
import com.h3d.x51gameapp.utils.LogUtils;
import com.linecorp.apng.ApngDrawable;
import com.linecorp.apng.decoder.ApngException;
import com.tencent.qqxwandroid.R;

import app.social.chat.FaceConfigManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Item: 普通消息
 */
public class ChatOtherTextHolder extends SocialMsgViewHolder {
    public ImageView apngView;
    public LinearLayout apngLayout;
    public Context context;
    /**
     * Set once in the constructor; every branch in setMessageContent, updateAiLoading and
     * bindMessage is chosen from it, and where it is null the face lookups fall back to
     * X51ACT_Private.
     */
    public X51AppCozeType chatType;
    public X5SocialChatItemTextView textView;
    public ImageView gifView;
    /**
     * Holds the frame animation started from a local resource id, taken from gifView's background
     * after setBackgroundResource.
     */
    public AnimationDrawable gifAnimation;
    public LinearLayout itemMainLayout;
    public RelativeLayout aiWaitLayout;
    public ImageView aiLoadingView;
    /**
     * Content last drawn by setMessageContent; null means the next call must render again.
     */
    public String lastContent;

    public ChatOtherTextHolder(@NonNull View itemView, MsgItemListener itemListener, X51AppCozeType chatType, Context context) {
        super(itemView, context);
        this.context = context;
        this.chatType = chatType;
        // The row registers the ordinal of XSMLIT_TEXT_OTHER, so this holder takes its place in
        // the list by that enum order.
        setListPosition(X5SocialMsgListItemType.XSMLIT_TEXT_OTHER.ordinal());
        setListener(itemListener);
    }

    /**
     * 设置气泡背景
     * @param isSingleHugeImg 是否为单个大表情
     */
    public final void setBubbleBackground(boolean isSingleHugeImg) {
        // bindMessage has already put the bubble drawable back before calling this, so only the
        // single huge face case has to change anything here.
        if (isSingleHugeImg) {
            textView.setBackground(null); // 设置为透明
        } else {
            textView.setBackgroundResource(R.drawable.x5_other_send_bg);
        }
    }

    /**
     * Skips the three-character prefix and accepts the rest only if it is exactly one bracketed
     * token with no closing bracket inside. For example, "000[Smile]" gives "[Smile]" and true,
     * "000[a]b" gives false, and "000" gives false because the length must exceed 3.
     */
    public final boolean isBracketTag(String content) {
        if (!TextUtils.isEmpty(content) && content.length() > 3) {
            String tag = content.substring(3);
            Pattern p = Pattern.compile("^\\[[^\\]]*\\]$");
            Matcher m = p.matcher(tag);
            return m.find(); // [Xxx]
        }
        return false;
    }

    /**
     * The position argument is not read. The waiting overlay can only appear in community private
     * chat, and every other chat type hides it on each bind.
     */
    public void updateAiLoading(int position, X5SocialMsgInfo msgInfo) {
        if (this.chatType == X51AppCozeType.X51COMMUNITY_PrivateChat) {
            if (msgInfo.isShowAiLoading) {
                textView.setVisibility(View.GONE);
                // The text is hidden outside setMessageContent, so the next content is laid out anew.
                lastContent = null;
                aiWaitLayout.setVisibility(View.VISIBLE);
                aiLoadingView.setVisibility(View.VISIBLE);
                // Glide plays the loading drawable into aiLoadingView; the text stays hidden until
                // a later bind without the loading flag renders it again through
                // setMessageContent.
                Glide.with(context).load(R.drawable.x5_loadding_ai_wait).into(aiLoadingView);
            } else {
                aiWaitLayout.setVisibility(View.GONE);
                aiLoadingView.setVisibility(View.GONE);
            }
        } else {
            aiWaitLayout.setVisibility(View.GONE);
            aiLoadingView.setVisibility(View.GONE);
        }
    }

    public void setMessageContent(String content) {
        // lastContent starts null, so the first call always renders; an AI loading row clears it.
        // Later calls with equal content return early and keep the current views and any running
        // animation, even when a recycled holder is bound to a different message with identical text.
        if (lastContent != null && lastContent.equals(content)) {
            return;
        }
        lastContent = content;
        // Only the unsupported-voice text sets the left icon, so a recycled holder drops it here.
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        // When isNewHfbltyMsg accepts the content, the message is a face shown in gifView, and the
        // text and APNG views are hidden.
        if (isNewHfbltyMsg(content)) {
            apngLayout.setVisibility(View.GONE);
            gifView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
            int avatarResId = getAvatarResId(content);
            // A nonzero id is a local drawable whose background is cast to AnimationDrawable and
            // started; zero falls through to a remote image.
            if (avatarResId != 0) {
                gifView.setBackgroundResource(avatarResId);
                gifAnimation = (AnimationDrawable) gifView.getBackground();
                gifAnimation.start();
            } else {
                // The name is normalised before the URL is built: "#abc" becomes "abc", then
                // "abc.png", and every ".png" in the resulting URL is then changed to ".gif".
                if (content.startsWith("#")) {
                    content = content.substring(1);
                }
                if (content.lastIndexOf(".png") == -1) {
                    content = content + ".png";
                }
                String imgPath = FaceConfigManager.getInstance(context)
                        .buildResourceUrl(content, chatType == null ? X51AppCozeType.X51ACT_Private : chatType).replaceAll(".png", ".gif");
                Glide.with(context).load(imgPath).into(gifView);
            }
        } else {
            // In community private chat, a "00l" prefix marks a face key in the characters after
            // the prefix. If the key maps to an image path, the remote image is loaded into
            // gifView; otherwise the bare key is shown as text.
            if (this.chatType == X51AppCozeType.X51COMMUNITY_PrivateChat && content.startsWith("00l")) {
                String rawTag = content.substring(3);
                String imgPath = FaceConfigManager.getInstance(context).getImgPathByKey(rawTag, chatType == null ? X51AppCozeType.X51ACT_Private : chatType);
                if (!TextUtils.isEmpty(imgPath)) {
                    apngLayout.setVisibility(View.GONE);
                    gifView.setVisibility(View.VISIBLE);
                    textView.setVisibility(View.GONE);
                    String imgUrl = FaceConfigManager.getInstance(context).buildResourceUrl(imgPath, chatType == null ? X51AppCozeType.X51ACT_Private : chatType);
                    Glide.with(context).load(imgUrl).into(gifView);
                } else {
                    apngLayout.setVisibility(View.GONE);
                    gifView.setVisibility(View.GONE);
                    textView.setVisibility(View.VISIBLE);
                    textView.setType(chatType);
                    textView.setText(rawTag);
                }
            } else if (this.chatType != X51AppCozeType.X51COMMUNITY_PrivateChat || !content.startsWith("000") || !isBracketTag(content)) {
                apngLayout.setVisibility(View.GONE);
                gifView.setVisibility(View.GONE);
                textView.setVisibility(View.VISIBLE);
                textView.setType(chatType);
                // For these two chat types, the known placeholder strings are replaced by readable
                // hints in the no-support colour, and any other content is shown unchanged.
                if (chatType == X51AppCozeType.X52ACT_Private ||
                        chatType == X51AppCozeType.X5MOBILE_Private) {
                    String unsupportedVoiceMsg = "[ik\u4e0d\u652f\u6301\u7684\u6e38\u620f\u8bed\u97f3kibgt]";//[ik不支持的游戏语音kibgt]

                    if (unsupportedVoiceMsg.equals(content)) {
                        textView.setText("请在游戏内查看语音消息");
                        if (context != null) {
                            textView.setTextColor(context.getColor(R.color.x5_color_send_message_no_support));
                            Drawable drawableLeft = ContextCompat.getDrawable(context, R.drawable.x5_no_support_game_voice);
                            textView.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                            // The gap between the icon and the text is 4 pixels, not dp.
                            textView.setCompoundDrawablePadding(4); // 间距
                        }
                    } else {
                        String unsupportedTypeMsg = "[ik\u4e0d\u652f\u6301\u7c7b\u578b\uff0c\u8bf7\u5728\u6e38\u620f\u5185\u67e5\u770bkibgt]";//[ik不支持类型，请在游戏内查看kibgt]
                        String unsupportedFaceMsg = "[ik\u4e0d\u652f\u6301\u81ea\u5b9a\u8868\u60c5\u7c7b\u578b\uff0c\u8bf7\u5728\u6e38\u620f\u5185\u67e5\u770bkibgt]";//[ik不支持自定表情类型，请在游戏内查看kibgt]
                        if (unsupportedTypeMsg.equals(content)) {
                            textView.setText("不支持类型，请在游戏内查看");
                            if (context != null) {
                                textView.setTextColor(context.getColor(R.color.x5_color_send_message_no_support));
                            }
                        } else if (chatType == X51AppCozeType.X52ACT_Private && unsupportedFaceMsg.equals(content)) {
                            textView.setText("自定义表情，请在游戏内查看");
                            if (context != null) {
                                textView.setTextColor(context.getColor(R.color.x5_color_send_message_no_support));
                            }
                        } else {
                            // No colour is set here, so the normal text colour chosen by
                            // bindMessage before this call remains.
                            textView.setText(content);
                        }
                    }
                } else if (chatType == X51AppCozeType.X51ACT_Private
                        || chatType == X51AppCozeType.X51ACT_AnonymousPrivate
                        || chatType == X51AppCozeType.X51ACT_GameHall
                        || chatType == X51AppCozeType.X51ACT_Guild
                        || chatType == X51AppCozeType.X51ACT_SmallGroup
                        || chatType == X51AppCozeType.X51ACT_GlobalHall) {
                    String unsupportedTypeMsg = "[ik\u4e0d\u652f\u6301\u7c7b\u578b\uff0c\u8bf7\u5728\u6e38\u620f\u5185\u67e5\u770bkibgt]";//[ik不支持类型，请在游戏内查看kibgt]
                    if (unsupportedTypeMsg.equals(content)) {
                        textView.setText("不支持类型，请在游戏内查看");
                        if (context != null) {
                            textView.setTextColor(context.getColor(R.color.x5_color_send_message_no_support));
                        }
                    } else {
                        textView.setText(content);
                    }
                } else {
                    textView.setText(content);
                }
            } else {
                // A bracket tag whose key has no image path is shown as its bare tag text,
                // brackets included.
                String rawTag = content.substring(3);
                String imgPath = FaceConfigManager.getInstance(context).getImgPathByKey(rawTag, chatType == null ? X51AppCozeType.X51ACT_Private : chatType);
                if (TextUtils.isEmpty(imgPath)) {
                    apngLayout.setVisibility(View.GONE);
                    gifView.setVisibility(View.GONE);
                    textView.setVisibility(View.VISIBLE);
                    textView.setType(chatType);
                    textView.setText(rawTag);
                } else {
                    // The APNG container is shown right away, and the sticker fills it once
                    // getLocalPath reports a local file through the callback.
                    apngLayout.setVisibility(View.VISIBLE);
                    gifView.setVisibility(View.GONE);
                    textView.setVisibility(View.GONE);
                    FaceConfigManager.getInstance(context).getLocalPath(imgPath, chatType == null ? X51AppCozeType.X51ACT_Private : chatType, new FaceConfigManager.DownloadCallback() {
                        @Override
                        public void onLoaded(String pathName) {
                            showApng(pathName);
                        }

                        @Override
                        public void onFailed() {
                            // When no local file is available, the download starts only while the
                            // context exists and, if it is an Activity, is not destroyed or
                            // finishing, so Glide is never started for a screen that is going
                            // away.
                            if (context == null) {
                                return;
                            }
                            if (context instanceof Activity) {
                                Activity activity = (Activity) context;
                                if (activity.isDestroyed() || activity.isFinishing()) {
                                    return;
                                }
                            }
                            String imgUrl = FaceConfigManager.getInstance(context).buildResourceUrl(imgPath, chatType == null ? X51AppCozeType.X51ACT_Private : chatType);
                            // downloadOnly fetches the image as a file instead of decoding it into
                            // a view, so showApng can choose between APNG decoding and a plain
                            // Glide load.
                            Glide.with(apngView)
                                    .downloadOnly().load(imgUrl)
                                    .listener(new RequestListener<File>() {
                                        @Override
                                        public boolean onResourceReady(File resource, Object model, Target<File>
                                                target, DataSource dataSource, boolean isFirstResource) {
                                            // Glide calls this on its worker thread.
                                            HandlerUtil.getInstance().runOnUiThread(() -> showApng(resource.getAbsolutePath()));
                                            // Returning false lets Glide finish its normal
                                            // handling of the result.
                                            return false;
                                        }

                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                                            // On failure nothing is drawn, and apngView keeps
                                            // whatever it showed before.
                                            return false;
                                        }
                                    }).submit();
                        }
                    });
                }
            }
        }
    }

    /**
     * The position captured here is the one from this bind, and the handler is replaced on every
     * bind.
     */
    public final void setLongClickListener(int positionFinal) {
        textView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    int[] xy = new int[2];
                    // The drag report uses the top-left corner of the text view in window
                    // coordinates, and the view's height is passed as the third argument.
                    v.getLocationInWindow(xy);
                    float x = xy[0];
                    float y = xy[1];
                    int selfViewWidth = v.getHeight();
                    listener.onItemDrag(x, y, selfViewWidth, positionFinal);
                    // Both paths return false, so the long press is not consumed and the view's
                    // default long-press handling still runs.
                    return false;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * Files detected as APNG are decoded with 24 and 24 as the size arguments and started; any
     * other file is handed to Glide. Decode and read errors are only logged, and the view keeps
     * its previous drawable.
     */
    public void showApng(String path) {
        File file = new File(path);
        try {
            LogUtils.log("MsgList", "Apng path is " + path);
            if (ApngDrawable.Companion.isApng(file)) {
                final ApngDrawable drawable = ApngDrawable.Companion.decode(file, 24, 24);
                apngView.setImageDrawable(drawable);
                drawable.start();
            } else {
                Glide.with(apngView).load(file).into(apngView);
            }
        } catch (ApngException e) {
            LogUtils.log("MsgList", "ApngDrawable decode failed" + e.getErrorCode() + e.getMessage());
        } catch (IOException e) {
            LogUtils.log("MsgList", "ApngDrawable decode failed" + e.getMessage());
        }
    }

    /**
     * Neither argument is read. The text view's layout params are cast to RelativeLayout params;
     * private chat types get a 1 dp top margin, and every type gets a 2 dp bottom margin.
     */
    @Override
    public void onMsgVisibilityChanged(boolean visibility, X5SocialMsgInfo msgInfo) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
        if (X51AppCozeType.isPrivateType(getCozeType())) {
            layoutParams.topMargin = DensityUtil.dp2px(1.0F);
        }
        layoutParams.bottomMargin = DensityUtil.dp2px(2.0F);
        textView.setLayoutParams(layoutParams);
    }

    /**
     * Finds every view this holder touches, and each must exist in the row layout because no
     * lookup result is null-checked.
     */
    @Override
    public void onInitViews(View itemView) {
        textView = itemView.findViewById (com.tencent.qqxwandroid.R.id.tv_player_text);
        gifView = itemView.findViewById(R.id.iv_gif);
        apngView = itemView.findViewById(R.id.iv_apng);
        apngLayout = itemView.findViewById(R.id.ll_iv_apng);
        aiWaitLayout = itemView.findViewById (com.tencent.qqxwandroid.R.id.rl_ai_wait_loading);
        aiLoadingView = itemView.findViewById(R.id.iv_ai_loading_wait);
        itemMainLayout = itemView.findViewById(R.id.ll_item_main);
    }

    @Override
    public void bindMessage(List<X5SocialMsgInfo> msgInfoList, int position) {
        super.bindMessage(msgInfoList, position);

        // The bubble drawable is put back first, so a recycled row that last showed a single huge
        // face gets its background again before setBubbleBackground decides.
        if (context != null) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.x5_other_send_bg);
            textView.setBackground(drawable);
        }
        List<String> unSupportMsgs = new ArrayList<>();

        // The no-support colour goes only to the placeholder strings that setMessageContent
        // replaces for this chat type, and everything else gets x5_text. A recycled row therefore
        // never keeps the grey colour of an earlier placeholder.
        if (this.chatType == X51AppCozeType.X52ACT_Private ||
                this.chatType == X51AppCozeType.X5MOBILE_Private) {
            String unsupportedVoiceMsg = "[ik\u4e0d\u652f\u6301\u7684\u6e38\u620f\u8bed\u97f3kibgt]";//[ik不支持的游戏语音kibgt]
            if (unsupportedVoiceMsg.equals(msgInfoList.get(position).msgContent)) {
                if (context != null) {
                    textView.setTextColor(context.getColor(R.color.x5_color_send_message_no_support));
                }
            } else {
                String unsupportedFaceMsg = "[ik\u4e0d\u652f\u6301\u81ea\u5b9a\u8868\u60c5\u7c7b\u578b\uff0c\u8bf7\u5728\u6e38\u620f\u5185\u67e5\u770bkibgt]";//[ik不支持自定表情类型，请在游戏内查看kibgt]
                if (this.chatType == X51AppCozeType.X52ACT_Private && unsupportedFaceMsg.equals(msgInfoList.get(position).msgContent)) {
                    if (context != null) {
                        textView.setTextColor(context.getColor(R.color.x5_color_send_message_no_support));
                    }
                } else {
                    String unsupportedTypeMsg = "[ik\u4e0d\u652f\u6301\u7c7b\u578b\uff0c\u8bf7\u5728\u6e38\u620f\u5185\u67e5\u770bkibgt]";//[ik不支持类型，请在游戏内查看kibgt]
                    if (unsupportedTypeMsg.equals(msgInfoList.get(position).msgContent)) {
                        if (context != null) {
                            textView.setTextColor(context.getColor(R.color.x5_color_send_message_no_support));
                        }
                    } else {
                        if (context != null) {
                            textView.setTextColor(context.getColor(R.color.x5_text));
                        }
                    }
                }
            }
        } else {
            // For the X51 game chat types only the unsupported-type placeholder is grey; all other
            // chat types always use the normal colour.
            String unsupportedTypeMsg = "[ik\u4e0d\u652f\u6301\u7c7b\u578b\uff0c\u8bf7\u5728\u6e38\u620f\u5185\u67e5\u770bkibgt]";//[ik不支持类型，请在游戏内查看kibgt]

            if (this.chatType == X51AppCozeType.X51ACT_Private
                    || this.chatType == X51AppCozeType.X51ACT_AnonymousPrivate
                    || this.chatType == X51AppCozeType.X51ACT_GameHall
                    || this.chatType == X51AppCozeType.X51ACT_Guild
                    || this.chatType == X51AppCozeType.X51ACT_SmallGroup
                    || this.chatType == X51AppCozeType.X51ACT_GlobalHall) {

                if (unsupportedTypeMsg.equals(msgInfoList.get(position).msgContent)) {
                    if (context != null) {
                        textView.setTextColor(context.getColor(R.color.x5_color_send_message_no_support));
                    }
                } else {
                    if (context != null) {
                        textView.setTextColor(context.getColor(R.color.x5_text));
                    }
                }
            } else {
                if (context != null) {
                    textView.setTextColor(context.getColor(R.color.x5_text));
                }
            }
        }

        // setMessageContent must run before updateAiLoading, because the loading state hides the
        // text and clears lastContent, which forces the next bind to render the text again.
        setMessageContent(msgInfoList.get(position).msgContent);
        updateAiLoading(position, msgInfoList.get(position));
        setBubbleBackground(msgInfoList.get(position).isSingleHugeFace);
        setLongClickListener(position);
    }
}

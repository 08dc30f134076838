/*
 * Renders one chat message that the local user sent as a list row. The row shows a text bubble, an
 * animated sticker in gifView, or an APNG sticker inside apngContainer. For each position,
 * bindMessage first resets the bubble background and text colour. It then calls updateSendStatus,
 * setContent, updateBubbleBackground and the two listener setters in that order. setContent picks
 * the view from the message content and the chat type in cozeType, loading stickers from a
 * packaged resource, through Glide, or from the FaceConfigManager local cache. onInitViews must
 * fill the view fields before any of this runs, and lastContent lets setContent skip repeat work
 * when the content is unchanged.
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

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.social.chat.FaceConfigManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51gameapp.module.social.bean.X5ChatStatus;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5SocialMsgInfo;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;
import com.h3d.x51gameapp.ui.view.social.chat_detail.X5SocialChatItemTextView;
import com.h3d.x51gameapp.ui.view.social.chat_detail.msg_list.view_holder.X5SocialMsgListItemType;
import com.h3d.x51gameapp.utils.LogUtils;
import com.linecorp.apng.ApngDrawable;
import com.linecorp.apng.decoder.ApngException;
import com.tencent.qqxwandroid.R;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 自己发送的文本消息View holder
 */
public class TextOwnViewHolder extends SocialMsgViewHolder {
    /**
     * Log tag used by setResendListener's debug output.
     */
    public final String tag = "X5SocialMsgListTextOwnViewHolder";

    public Context holderContext;
    /**
     * Chat type fixed at construction. It decides which content prefixes count as stickers and
     * which placeholder strings are replaced; when it is null, FaceConfigManager calls fall back
     * to X51ACT_Private.
     */
    public X51AppCozeType cozeType;
    public ImageView gifView;
    public LinearLayout apngContainer;
    public ImageView apngView;
    public LinearLayout textParent;
    public X5SocialChatItemTextView textView;
    public LinearLayout itemMain;
    public ImageView sendStatusIcon;
    /**
     * Content rendered last. setContent returns at once when the same string arrives again, so
     * rebinding equal content leaves the visibilities, images and running animations as they are.
     */
    public String lastContent;
    /**
     * Frame animation taken from gifView's background after setContent starts it from a packaged
     * resource.
     */
    public AnimationDrawable gifDrawable;

    /**
     * Stores the context and chat type, and tags the holder with the ordinal of XSMLIT_TEXT_OWN as
     * its list item type.
     */
    public TextOwnViewHolder(View v, SocialMsgViewHolder.MsgItemListener listener, X51AppCozeType cozeType, Context context) {
        super(v, context);

        this.holderContext = context;
        this.cozeType = cozeType;

        setListPosition(X5SocialMsgListItemType.XSMLIT_TEXT_OWN.ordinal());
        setListener(listener);
    }

    /**
     * 设置消息气泡背景图
     *
     * @param isSingleHugeFace
     */
    public final void updateBubbleBackground(boolean isSingleHugeFace) {
        // bindMessage calls this after setContent, so it sets the final background. A single huge
        // face drops the bubble; otherwise the own-send drawable is set again, replacing a null
        // background left on a recycled row.
        if (isSingleHugeFace) {
            // 如果是表情，不设置背景
            textView.setBackground(null);
        } else {
            textView.setBackgroundResource(R.drawable.x5_own_send_bg);
        }
    }

    // 判断去掉前三个字符后的字符串是否为 [xxx] 形式
    public final boolean isBracketTag(String source) {
        // The first three characters are skipped without checking what they are, and the rest must
        // be exactly one bracket pair with no ']' inside. Example: "000[smile]" leaves "[smile]"
        // and returns true. "000[a]b" fails because $ needs the ']' at the end. "000" has length 3
        // and returns false. "000[]" returns true because the inner part may be empty.
        if (!TextUtils.isEmpty(source)) {
            if(source.length() > 3){
                String tag = source.substring(3);
                Pattern pattern = Pattern.compile("^\\[[^\\]]*\\]$");
                Matcher matcher = pattern.matcher(tag);
                return matcher.find();
            }
        }
        return false;
    }

    /**
     * Content that isNewHfbltyMsg accepts goes to gifView. In X51COMMUNITY_PrivateChat only,
     * content starting with "00l" or "000" is handled as a sticker and the method returns early.
     * Everything else falls through to the shared text path, where placeholder strings are
     * replaced according to the chat type.
     */
    public void setContent(String content) {
        // 判断该item是否是单表情消息
        // 如果是已有的表情图 直接显示 否则请求网络
        if (lastContent != null && lastContent.equals(content)) {
            return;
        }
        lastContent = content;
        // Only the unsupported-voice text sets the left icon, so a recycled holder drops it here.
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        if (isNewHfbltyMsg(content)) {
            apngContainer.setVisibility(View.GONE);
            gifView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);

            // A nonzero id becomes gifView's background, which the cast requires to be an
            // AnimationDrawable, and the animation starts with no network request. Zero sends the
            // code to the URL path below.
            int drawableId = getAvatarResId(content);
            if (drawableId != 0) {
                gifView.setBackgroundResource(drawableId);
                gifDrawable = (AnimationDrawable) gifView.getBackground();
                gifDrawable.start();
            } else {
                // 去掉开始的#号
                if (content.startsWith("#")) {
                    // Example: "#abc" becomes "abc" and then "abc.png". Content that already
                    // contains ".png" anywhere keeps its name unchanged.
                    content = content.substring(1);
                }

                // 没有png后缀时补上
                if(content.lastIndexOf(".png") == -1){
                    content = content + ".png";
                }

                // The resource URL is built from the .png name, then has .png swapped for .gif, so
                // gifView loads the animated variant.
                String imgUrl = FaceConfigManager.getInstance(holderContext).buildResourceUrl(content, cozeType == null ? X51AppCozeType.X51ACT_Private : cozeType).replaceAll(".png", ".gif");  // 后缀替换成.gif

                Glide.with(holderContext).load(imgUrl).into(gifView);
            }
        } else {
            if (cozeType == X51AppCozeType.X51COMMUNITY_PrivateChat) {
                if (content.startsWith("00l")) {
                    // The three-character prefix is dropped and the rest is used as a key. With no
                    // image path for that key the key is shown as plain text; otherwise the image
                    // URL is loaded into gifView.
                    String key = content.substring(3);
                    String imgName = FaceConfigManager.getInstance(holderContext).getImgPathByKey(key, cozeType == null ? X51AppCozeType.X51ACT_Private : cozeType);
                    if (TextUtils.isEmpty(imgName)) {
                        apngContainer.setVisibility(View.GONE);
                        gifView.setVisibility(View.GONE);
                        textView.setVisibility(View.VISIBLE);
                        textView.setType(cozeType);
                        textView.setText(key);
                    } else {
                        apngContainer.setVisibility(View.GONE);
                        gifView.setVisibility(View.VISIBLE);
                        textView.setVisibility(View.GONE);

                        String imgUrl = FaceConfigManager.getInstance(holderContext).buildResourceUrl(imgName, cozeType == null ? X51AppCozeType.X51ACT_Private : cozeType);
                        Glide.with(holderContext).load(imgUrl).into(gifView);
                    }
                    // Returning skips the shared text setup below, which would otherwise make
                    // textView visible again.
                    return;
                } else if (content.startsWith("000") && isBracketTag(content)) {
                    // Only "000" content that also passes isBracketTag reaches here. "000" content
                    // that fails the bracket check falls through and is shown in full as text.
                    String key = content.substring(3);

                    String imgName = FaceConfigManager.getInstance(holderContext).getImgPathByKey(key, cozeType == null ? X51AppCozeType.X51ACT_Private : cozeType);
                    if (TextUtils.isEmpty(imgName)) {
                        apngContainer.setVisibility(View.GONE);
                        gifView.setVisibility(View.GONE);
                        textView.setVisibility(View.VISIBLE);
                        textView.setType(cozeType);
                        textView.setText(key);
                    } else {
                        // The container becomes visible before the file is ready; the image
                        // appears once loadApng runs from one of the callbacks.
                        apngContainer.setVisibility(View.VISIBLE);
                        gifView.setVisibility(View.GONE);
                        textView.setVisibility(View.GONE);

                        // getLocalPath either hands a file path to loadApng or calls onFailed,
                        // which downloads the same image through Glide instead.
                        FaceConfigManager.getInstance(holderContext).getLocalPath(imgName, cozeType == null ? X51AppCozeType.X51ACT_Private : cozeType, new FaceConfigManager.DownloadCallback() {
                            @Override
                            public void onLoaded(String filePath) {
                                loadApng(filePath);
                            }

                            @Override
                            public void onFailed() {
                                // The download is skipped when there is no context or the activity
                                // is finishing or destroyed, so no request starts for a screen
                                // that is gone.
                                if (holderContext == null) return;
                                if (holderContext instanceof Activity) {
                                    Activity act = (Activity) holderContext;
                                    if (act.isDestroyed() || act.isFinishing()) {
                                        return;
                                    }
                                }
                                String imgUrl = FaceConfigManager.getInstance(holderContext).buildResourceUrl(imgName, cozeType == null ? X51AppCozeType.X51ACT_Private : cozeType);
                                // downloadOnly().submit() fetches the URL into Glide's disk cache
                                // as a File, with no view target. Both listener methods return
                                // false, so Glide's own completion handling still runs.
                                Glide.with(apngView).downloadOnly()
                                        .load(imgUrl)
                                        .listener(new RequestListener<File>() {
                                            @Override
                                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                                                return false;
                                            }

                                            @Override
                                            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                                                String apngPath = resource.getAbsolutePath();
                                                // Glide calls this on its worker thread.
                                                HandlerUtil.getInstance().runOnUiThread(() -> loadApng(apngPath));
                                                return false;
                                            }
                                        }).submit();
                            }
                        });
                    }
                    return;
                }
            }
            // Reached by all content not handled above. The content view is reset to visible text
            // before the per-type wording is chosen.
            apngContainer.setVisibility(View.GONE);
            gifView.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
            textView.setType(cozeType);

            // For X52ACT_Private and X5MOBILE_Private, placeholder strings are replaced with
            // readable notices in the no-support colour. The custom-emoji placeholder is replaced
            // only in X52ACT_Private, so X5MOBILE_Private shows it as raw text.
            if (cozeType == X51AppCozeType.X52ACT_Private || cozeType == X51AppCozeType.X5MOBILE_Private) {
                // 判断是否为游戏语音,如果是展示游戏内查看
                if ("[ik不支持的游戏语音kibgt]".equals(content)) {
                    String showStr = "请在游戏内查看语音消息";
                    textView.setText(showStr);
                    if (holderContext != null)
                        textView.setTextColor(holderContext.getColor(R.color.x5_color_send_message_no_support));
                    // 消息内容左边添加小图标
                    if (holderContext != null) {
                        // Only the voice placeholder gets a left icon. The padding of 4 is in
                        // pixels, because setCompoundDrawablePadding takes pixels.
                        Drawable drawable = ContextCompat.getDrawable(holderContext, R.drawable.x5_no_support_game_voice);
                        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        textView.setCompoundDrawablePadding(4);
                    }
                } else if ("[ik不支持类型，请在游戏内查看kibgt]".equals(content)) {
                    String showStr = "不支持类型，请在游戏内查看";
                    textView.setText(showStr);
                    if (holderContext != null)
                        textView.setTextColor(holderContext.getColor(R.color.x5_color_send_message_no_support));
                } else if (cozeType == X51AppCozeType.X52ACT_Private && "[ik不支持自定表情类型，请在游戏内查看kibgt]".equals(content)) {
                    String showStr = "自定义表情，请在游戏内查看";
                    textView.setText(showStr);
                    if (holderContext != null)
                        textView.setTextColor(holderContext.getColor(R.color.x5_color_send_message_no_support));
                } else {
                    // Text colour is not set here; bindMessage set it before calling setContent.
                    textView.setText(content);
                }
            } else if (cozeType == X51AppCozeType.X51ACT_Private || cozeType == X51AppCozeType.X51ACT_AnonymousPrivate
                    || cozeType == X51AppCozeType.X51ACT_GameHall
                    || cozeType == X51AppCozeType.X51ACT_Guild
                    || cozeType == X51AppCozeType.X51ACT_SmallGroup
                    || cozeType == X51AppCozeType.X51ACT_GlobalHall) {
                // 判断是否为不支持的类型,如果是展示游戏内查看
                if ("[ik不支持类型，请在游戏内查看kibgt]".equals(content)) {
                    // In these six chat types only the generic unsupported-type placeholder is
                    // replaced.
                    String showStr = "不支持类型，请在游戏内查看";
                    textView.setText(showStr);
                    if (holderContext != null)
                        textView.setTextColor(holderContext.getColor(R.color.x5_color_send_message_no_support));
                } else {
                    textView.setText(content);
                }
            } else {
                // Other chat types, including X51COMMUNITY_PrivateChat content without a sticker
                // prefix, show the content unchanged.
                textView.setText(content);
            }
        }
    }

    /**
     * 设置消息重发监听点击事件
     *
     * @param position
     */
    public final void setResendListener(int position, X5SocialMsgInfo info) {
        // The click handler captures position and info at bind time. Each bind replaces the
        // handler, so a recycled row reports its current message. The listener is checked for null
        // at click time, not at bind time.
        LogUtils.d(tag, "文字 失败消息重发按钮设置点击事件：" + (sendStatusIcon != null) + ",position = " + position);
        sendStatusIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int mSendStatus = info.sendStatus;
                LogUtils.d(tag, "文字 失败消息重发按钮触发点击事件：" + (listener != null) + ",position = " + position);
                if (listener != null) {
                    listener.onItemLongPress(position,info);
                }
            }
        });
    }

    public final void setLongClickListener(int position) {
        // On long press, the view's top-left window coordinates, its height and the row position
        // go to onItemDrag. Returning false leaves the long click unconsumed, so the view's
        // default long-press handling can still run.
        textView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    int[] location = new int[2];
                    v.getLocationInWindow(location);
                    float x = location[0];
                    float y = location[1];
                    listener.onItemDrag(x, y, v.getHeight(), position);
                }
                return false;
            }
        });
    }

    /**
     * Files recognised as APNG are decoded by the apng library at a requested size of 24 by 24 and
     * started; other files go through Glide. On a decode or read error only a log line is written
     * and apngView keeps its previous image. Downloads finished by Glide are posted back to the UI
     * thread before this is called.
     */
    public void loadApng(String apngPath) {
        File file = new File(apngPath);
        try {
            LogUtils.log("MsgList", "Apng path is " + apngPath);
            if (ApngDrawable.Companion.isApng(file)) {
                ApngDrawable apngDrawable = ApngDrawable.Companion.decode(file, 24, 24);
                apngView.setImageDrawable(apngDrawable);
                apngDrawable.start();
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
     * In X51COMMUNITY_PrivateChat, the raw status 1 shows the sending icon and 3 shows the failure
     * icon; any other value hides the icon. X51ACT_Private and X51ACT_AnonymousPrivate compare
     * against the FAILED ordinal, and every other chat type hides the icon. INVISIBLE keeps the
     * icon's layout space.
     */
    public final void updateSendStatus(X5SocialMsgInfo info) {
        if (getCozeType() == X51AppCozeType.X51COMMUNITY_PrivateChat) {
            if (info.sendStatus == 1) {
                // 发送中
                sendStatusIcon.setImageResource(R.drawable.x5_icon_message_sending);
                sendStatusIcon.setVisibility(View.VISIBLE);
            } else if (info.sendStatus == 2) {
                sendStatusIcon.setImageResource(R.drawable.x5_icon_message_sending);
                sendStatusIcon.setVisibility(View.INVISIBLE);
            } else if (info.sendStatus == 3) {
                // 失败
                sendStatusIcon.setVisibility(View.VISIBLE);
                sendStatusIcon.setImageResource(R.drawable.x5_icon_message_send_failure);
            } else {
                sendStatusIcon.setImageResource(R.drawable.x5_icon_message_sending);
                sendStatusIcon.setVisibility(View.INVISIBLE);
            }
        } else if (getCozeType() == X51AppCozeType.X51ACT_Private || getCozeType() == X51AppCozeType.X51ACT_AnonymousPrivate) {
            if (info.sendStatus == X5ChatStatus.FAILED.ordinal()) {
                sendStatusIcon.setVisibility(View.VISIBLE);
                sendStatusIcon.setImageResource(R.drawable.x5_icon_message_send_failure);
            } else {
                sendStatusIcon.setVisibility(View.INVISIBLE);
            }
        } else {
            sendStatusIcon.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Both arguments are ignored. The bottom margin is always 2dp, but the top margin is set only
     * for private types; other types keep whatever top margin the layout params already had.
     */
    @Override
    public void onMsgVisibilityChanged(boolean visiable, X5SocialMsgInfo info) {
        // 设置气泡的上下间距
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
        if (X51AppCozeType.isPrivateType(getCozeType())) {
            layoutParams.topMargin = DensityUtil.dpToPx(1);
        }
        layoutParams.bottomMargin = DensityUtil.dpToPx(2);
        textView.setLayoutParams(layoutParams);
    }

    @Override
    public void onInitViews(View parent) {
        // Every other method reads these fields, so this must run before any binding.
        textView = parent.findViewById(R.id.tv_player_text);
        gifView = parent.findViewById(R.id.iv_gif);
        apngView = parent.findViewById(R.id.iv_apng);
        apngContainer = parent.findViewById(R.id.ll_iv_apng);
        textParent = parent.findViewById(R.id.ll_social_text_parent);
        itemMain = parent.findViewById(R.id.ll_item_main);
        sendStatusIcon = parent.findViewById(R.id.iv_send_status);
    }

    @Override
    public void bindMessage(List<X5SocialMsgInfo> msgItems, int position) {
        super.bindMessage(msgItems, position);

        // This default bubble is set before setContent; updateBubbleBackground later removes it
        // for a single huge face.
        if (holderContext != null) {
            Drawable drawable = ContextCompat.getDrawable(holderContext, R.drawable.x5_own_send_bg);
            textView.setBackground(drawable);
        }
        // These checks mirror the placeholders in setContent. Ordinary content gets x5_text, so a
        // recycled row loses the no-support colour. Chat types outside both groups get no colour
        // set here, even when setContent returns early.
        if (cozeType == X51AppCozeType.X52ACT_Private || cozeType == X51AppCozeType.X5MOBILE_Private) {
            // 判断是否为游戏语音,如果是展示游戏内查看
            if ("[ik不支持的游戏语音kibgt]".equals(msgItems.get(position).msgContent)) {
                if (holderContext != null)
                    textView.setTextColor(holderContext.getColor(R.color.x5_color_send_message_no_support));
            } else if ("[ik不支持类型，请在游戏内查看kibgt]".equals(msgItems.get(position).msgContent)) {
                if (holderContext != null)
                    textView.setTextColor(holderContext.getColor(R.color.x5_color_send_message_no_support));
            } else if (cozeType == X51AppCozeType.X52ACT_Private && "[ik不支持自定表情类型，请在游戏内查看kibgt]".equals(msgItems.get(position).msgContent)) {
                if (holderContext != null)
                    textView.setTextColor(holderContext.getColor(R.color.x5_color_send_message_no_support));
            } else {
                if (holderContext != null)
                    textView.setTextColor(holderContext.getColor(R.color.x5_text));
            }
        } else if (cozeType == X51AppCozeType.X51ACT_Private || cozeType == X51AppCozeType.X51ACT_AnonymousPrivate
                || cozeType == X51AppCozeType.X51ACT_GameHall
                || cozeType == X51AppCozeType.X51ACT_Guild
                || cozeType == X51AppCozeType.X51ACT_SmallGroup
                || cozeType == X51AppCozeType.X51ACT_GlobalHall) {
            // 判断是否为不支持的类型,如果是展示游戏内查看
            if ("[ik不支持类型，请在游戏内查看kibgt]".equals(msgItems.get(position).msgContent)) {
                if (holderContext != null)
                    textView.setTextColor(holderContext.getColor(R.color.x5_color_send_message_no_support));
            } else {
                if (holderContext != null)
                    textView.setTextColor(holderContext.getColor(R.color.x5_text));
            }
        }

        // Background is updated after setContent, and the listeners are rebound on every bind so
        // they capture the current position and message.
        updateSendStatus(msgItems.get(position));
        setContent(msgItems.get(position).msgContent);
        updateBubbleBackground(msgItems.get(position).isSingleHugeFace);
        setLongClickListener(position);
        setResendListener(position, msgItems.get(position));
    }
}

/*
 * Renders a received card-transfer chat message as a card with album title, name, description and
 * cover, and shows whether the card is still claimable, claimed or returned. bindMessage parses
 * the card from the message text after its three-character prefix, merges status fields from the
 * message's cloud custom data for jk0 messages, and picks a display state from the prefix, the
 * message's local custom int and the status. A pending card registers a countdown with the manager
 * from X5CountDownManager.getInstance(); its ticks update the timer text and its finish triggers
 * fetchCardTransferInfo. Claiming and status refresh both go through FlutterChannelHandler, and
 * their results are written back onto the message's local custom int and cloud custom data so
 * later binds reuse them. bindMessage always clears this holder's previous countdown through
 * resetViews before it can register a new one.
 */
package app.chat.strangerhint;

import io.flutter.plugin.common.MethodChannel;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.h3d.x51app.framework.ui.view.X5CountDownTextView;
import com.h3d.x51gameapp.module.social.bean.X5CommunityPrivateJKCommonBen;
import com.h3d.x51gameapp.module.social.bean.X5CommunityPrivateJKStatusCommonBen;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5SocialMsgInfo;
import com.h3d.x51gameapp.ui.view.social.chat_detail.msg_list.view_holder.X5SocialMsgListItemType;
import com.h3d.x51gameapp.utils.X5CountDownManager;
import com.h3d.x51gameapp.utils.X5EnsureUrlUtils;
import com.h3d.x51gameapp.utils.ImageLoadUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.qqxwandroid.R;

import app.flutter.FlutterChannelHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * View holder for the card-other list item type; it keeps the bound list and position plus the id
 * of its active countdown so a rebind can cancel it.
 */
public class CardOtherViewHolder extends SocialMsgViewHolder {
    public TextView contentText, statusText, bookNameText, nameText, claimNowText;
    public RelativeLayout claimNowLayout, cardParentLayout;

    public X5CountDownTextView countDownText;
    public ImageView coverImage;
    public CardView cardView;
    public LinearLayout bodyLayout;

    public List<X5SocialMsgInfo> messages;
    public Context holderContext;
    public int position;
    /**
     * Key of the countdown this holder registered, built as "msg_" plus the message's IM id, or
     * null when none is active; clearCountDown uses it to unregister.
     */
    public String countDownId;

    public X5CountDownManager countDownManager;

    /**
     * Minimum gap in milliseconds between two timer text updates from onTick; ticks arriving 50 ms
     * and 210 ms after the last accepted one are dropped and accepted respectively.
     */
    public static final long TICK_INTERVAL_MILLIS = 200L; // 限制更新频率
    /**
     * Wall-clock time of the last tick that passed the throttle; clearCountDown sets it to zero,
     * so the first tick of a new countdown always updates the text.
     */
    public long lastTickMillis = 0;

    /**
     * Tags the holder with the ordinal of XSMLIT_CARD_OTHER and keeps the countdown manager
     * returned by getInstance for registering and unregistering timers.
     */
    public CardOtherViewHolder(@NonNull View itemView, MsgItemListener listener, Context mContext) {
        super(itemView, mContext);
        holderContext = mContext;
        setListPosition(X5SocialMsgListItemType.XSMLIT_CARD_OTHER.ordinal());
        setListener(listener);
        this.countDownManager = X5CountDownManager.getInstance();
    }

    @Override
    public void onInitViews(View itemView) {
        // Binds the widget fields to the item layout; the other methods dereference these fields
        // without null checks, so this must run before any bind.
        countDownText = itemView.findViewById(R.id.tv_card_time);
        bookNameText = itemView.findViewById(R.id.tv_card_book_name);
        nameText = itemView.findViewById(R.id.tv_card_name);
        contentText = itemView.findViewById(R.id.tv_card_content);
        claimNowText = itemView.findViewById(R.id.tv_claim_now);
        statusText = itemView.findViewById(R.id.tv_card_status);
        claimNowLayout = itemView.findViewById(R.id.rl_claim_now);
        cardParentLayout = itemView.findViewById(R.id.rl_card_other_parent);
        coverImage = itemView.findViewById(R.id.tv_player_text);
        cardView = itemView.findViewById(R.id.ll_pic_other_card_parent);
    }

    @Override
    public void onMsgVisibilityChanged(boolean isVisibleToUser, X5SocialMsgInfo uiMsg) {
        // nothing action
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindMessage(final List<X5SocialMsgInfo> messages, final int position) {
        super.bindMessage(messages, position);
        // Applies the active background drawables and text colours when a context was given;
        // resetViews repeats the same colours from the item view's own context.
        if (holderContext != null) {
            // 获取 Drawable 资源
            Drawable background = ContextCompat.getDrawable(holderContext, R.drawable.x5_cardview_border);
            cardView.setBackground(background);

            Drawable parentBackground = ContextCompat.getDrawable(holderContext, R.drawable.x5_other_send_bg);
            cardParentLayout.setBackground(parentBackground);
            bookNameText.setTextColor(holderContext.getColor(R.color.x5_text));
            nameText.setTextColor(holderContext.getColor(R.color.x5_text_sub));
            contentText.setTextColor(holderContext.getColor(R.color.x5_text_sub));
            statusText.setTextColor(holderContext.getColor(R.color.x5_text_sub));
        }
        this.messages = messages;
        this.position = position;
        // Clears state left by a previous bind, including any countdown still registered by this
        // holder, before the new message is shown.
        resetViews();
        X5SocialMsgInfo info = messages.get(position);
        Gson gson = new Gson();

        // The first three characters are the type prefix such as jk0 or jk2; the rest of the text
        // is the card JSON.
        X5CommunityPrivateJKCommonBen cardInfo = gson.fromJson(info.msgContent.substring(3), X5CommunityPrivateJKCommonBen.class);

        // For jk0 messages the status fields parsed from cloud custom data overwrite those on the
        // message; any parse failure is swallowed and the message keeps its previous fields.
        try {
            if (info.msgContent.startsWith("jk0")    //jk0为收卡
                    && info.v2TIMMessage.getCloudCustomData() != null && !info.v2TIMMessage.getCloudCustomData().equals("")) {
                X5CommunityPrivateJKStatusCommonBen cardStatus = gson.fromJson(info.v2TIMMessage.getCloudCustomData().toString(), X5CommunityPrivateJKStatusCommonBen.class);

                info.user_card_id = cardStatus.getUser_card_id();
                info.card_transfer_id = cardStatus.getCard_transfer_id();
                info.status = cardStatus.getStatus();
                info.expire_time = cardStatus.getExpire_time();
            }
        } catch (Exception ignored) {
        }
        // When the card JSON parses to null, none of the card text, cover or status is filled in,
        // but the click listener below is still attached.
        if (cardInfo != null) {
            bookNameText.setText("" + cardInfo.getAlbum_title());
            nameText.setText("" + cardInfo.getTitle());
            contentText.setText("" + cardInfo.getDesc());
            String imageUrl = X5EnsureUrlUtils.INSTANCE.ensureUrl(cardInfo.getImg());
            ImageLoadUtil.loadRoundedImage(itemView.getContext(), coverImage, imageUrl, 4);
            // A local custom int of 1 or 2 marks a card already known to be claimed, so such
            // messages, like jk1 ones, skip to the claimed branch at the end without looking at
            // status.
            if (!info.msgContent.startsWith("jk1")   //jk1为redis缓存中状态 这里直接过滤掉
                    && info.v2TIMMessage.getLocalCustomInt() != 1
                    && info.v2TIMMessage.getLocalCustomInt() != 2) {
                // A local custom int of 3 marks a card already known to be returned; jk0 gets the
                // receiver wording and other prefixes the sender wording.
                if (info.msgContent.startsWith("jk2")  //jk2 为发送端未领取 状态为退回
                        || info.v2TIMMessage.getLocalCustomInt() == 3) {
                    if (info.msgContent.startsWith("jk0")) {  //jk0为收卡
                        statusText.setText("已被退还");
                    } else {
                        statusText.setText("已退还");
                    }
                    showInactiveState();
                } else { //未领取或未过期状态
                    // Status 0 is unclaimed; with an expire time of 0 the status, timer and claim
                    // button all stay hidden from resetViews, and the method returns before the
                    // click listener is attached.
                    if (info.status == 0) {
                        if (info.expire_time == 0) {
                            return;
                        }
                        claimNowLayout.setVisibility(View.VISIBLE);
                        countDownText.setVisibility(View.VISIBLE);
                        // Unregisters any countdown from an earlier bind before registering under
                        // the new id, so callbacks for a previous message stop reaching this
                        // holder.
                        clearCountDown();
                        String msgId = "msg_" + messages.get(position).imMsgID;
                        countDownId = msgId;
                        // The expire time is multiplied by 1000 before registration, so a value of
                        // 90 reaches the manager as 90000.
                        countDownManager.registerCountdown(msgId, info.expire_time * 1000L, new X5CountDownManager.CountDownCallback() {
                            @Override
                            public void onFinish(String id) {
                                // The item may have been detached from the list since the
                                // countdown started; the callback then does nothing.
                                if (itemView.getParent() == null || countDownText == null) {
                                    return;
                                }
                                finishCountDown(id, info);
                            }

                            @Override
                            public void onTick(long remainingMillis) {
                                long now = System.currentTimeMillis();
                                // Throttles text updates to one per TICK_INTERVAL_MILLIS; the
                                // parent check runs only for ticks that pass the throttle.
                                if (now - lastTickMillis >= TICK_INTERVAL_MILLIS) {
                                    lastTickMillis = now;
                                    if (itemView.getParent() == null || countDownText == null) {
                                        return;
                                    }
                                    updateCountDownText(remainingMillis);
                                }
                            }
                        });
                    } else if (info.status == 1 || info.status == 2) {
                        // Statuses 1 and 2 are both shown as claimed and cached in the local
                        // custom int, so a later bind takes the early claimed branch.
                        info.v2TIMMessage.setLocalCustomInt(info.status);
                        if (info.msgContent.startsWith("jk0")) {
                            statusText.setText("已被领取");
                        } else {
                            statusText.setText("已领取");
                        }
                        claimNowLayout.setVisibility(View.GONE);
                        showInactiveState();
                    } else if (info.status == 3) {//退回redis状态
                        // Caches 3 so later binds take the returned branch before the status
                        // check.
                        info.v2TIMMessage.setLocalCustomInt(3);
                        showInactiveState();
                        if (info.msgContent.startsWith("jk0")) {
                            statusText.setText("已被退还");
                        } else {
                            statusText.setText("已退还");
                        }
                        claimNowLayout.setVisibility(View.GONE);
                    }
                }
            } else {
                // Reached for jk1 messages and for local custom int 1 or 2; both are shown as
                // claimed.
                if (info.msgContent.startsWith("jk0")) {  //jk0为收卡
                    statusText.setText("已被领取");
                } else {
                    statusText.setText("已领取");
                }
                showInactiveState();
            }
        }

        // Replaces any listener from an earlier bind; the button is disabled on tap and re-enabled
        // when the Flutter call answers, which blocks double taps while the request is in flight.
        claimNowText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                claimNowText.setEnabled(false);
                acceptCardTransfer(info);
            }
        });
    }

    /**
     * Called from the countdown's finish callback: shows a zero timer and asks for the latest
     * status, which may move the card to claimed or returned.
     */
    public final void finishCountDown(String id, X5SocialMsgInfo info) {
        if (countDownText == null) {
            return;
        }
        countDownText.setText("00:00:00");
        fetchCardTransferInfo(info);// 重新获取卡牌状态
    }

    /**
     * Sends the message's transfer id to Flutter under x5_chat_request_accept_card_transfer;
     * success, error and notImplemented all re-enable the claim text.
     */
    public void acceptCardTransfer(X5SocialMsgInfo info) {
        String id = info.card_transfer_id;
        HashMap<String, Object> map = new HashMap<>();
        map.put("card_transfer_id", id);
        FlutterChannelHandler.getInstance().callFlutter("x5_chat_request_accept_card_transfer", map, new MethodChannel.Result() {
            @Override
            public void success(@Nullable Object result) {
                claimNowText.setEnabled(true);
                if (result != null) {
                    Map<String, Object> resultMap = (Map<String, Object>) result;
                    // Code 0 means the claim succeeded: the card is cached as claimed with local
                    // custom int 1 and greyed out; any other code leaves the claim button visible
                    // and enabled.
                    if (((Integer) resultMap.get("code")).intValue() == 0) {  //表明消息领取成功
                        info.v2TIMMessage.setLocalCustomInt(1);
                        statusText.setText("已领取");
                        claimNowLayout.setVisibility(View.GONE);
                        showInactiveState();

                    }
                }
            }

            @Override
            public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                claimNowText.setEnabled(true);
                LogUtils.log("Sqflite", "获取卡牌信息失败返回原始数据+error");
            }

            @Override
            public void notImplemented() {
                LogUtils.log("Sqflite", "获取卡牌信息失败返回原始数据+notImplemented");
                claimNowText.setEnabled(true);
            }
        });
    }

    /**
     * Re-parses the card JSON from the message to get its id, then queries Flutter under
     * x5_chat_request_card_transfer_info with that id as card_transfer_ids.
     */
    public void fetchCardTransferInfo(X5SocialMsgInfo info) {
        Gson gson = new Gson();
        X5CommunityPrivateJKCommonBen cardInfo = gson.fromJson(info.msgContent.substring(3), X5CommunityPrivateJKCommonBen.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("card_transfer_ids", cardInfo.getId());
        FlutterChannelHandler.getInstance().callFlutter("x5_chat_request_card_transfer_info", map, new MethodChannel.Result() {
            @Override
            public void success(@Nullable Object result) {
                LogUtils.log("Sqflite", "获取卡牌信息成");
                if (result != null) {
                    Map<String, Object> resultMap = (Map<String, Object>) result;
                    // Expects a data map holding a list of status maps; a missing data or list
                    // ends the callback with the message and view unchanged.
                    if (((Integer) resultMap.get("code")).intValue() == 0) {
                        Map<String, Object> dataMap = (Map<String, Object>) resultMap.get("data");
                        if (dataMap == null) {
                            return;
                        }
                        List<Map<String, Object>> list = (List<Map<String, Object>>) dataMap.get("list");
                        if (list == null) {
                            return;
                        }
                        // Each item overwrites the cached local custom int and cloud custom data,
                        // so with several items the last one wins; the stored cloud data is what
                        // bindMessage later reads for jk0 messages.
                        for (Map<String, Object> item : list) {
                            X5CommunityPrivateJKStatusCommonBen statusInfo = gson.fromJson(gson.toJson(item), X5CommunityPrivateJKStatusCommonBen.class);
                            if (statusInfo == null) {
                                continue;
                            }
                            info.v2TIMMessage.setLocalCustomInt(statusInfo.getStatus());
                            info.v2TIMMessage.setCloudCustomData(gson.toJson(item).toString());
                            // Statuses 1 and 2 show as claimed and 3 as returned; any other status
                            // is cached but leaves the view as it was.
                            if (statusInfo.getStatus() == 1 || statusInfo.getStatus() == 2) {
                                showInactiveState();
                                statusText.setText("已领取");
                                claimNowLayout.setVisibility(View.GONE);
                            } else if (statusInfo.getStatus() == 3) {//主动退回卡牌和发出卡牌过期都属于退回状态
                                showInactiveState();
                                statusText.setText("已退回");
                                claimNowLayout.setVisibility(View.GONE);

                            }
                        }
                    }
                }
            }

            @Override
            public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                LogUtils.log("Sqflite", "获取卡牌信息失败返回原始数据+error");
            }

            @Override
            public void notImplemented() {
                LogUtils.log("Sqflite", "获取卡牌信息失败返回原始数据+notImplemented");
            }
        });
    }

    /**
     * Returns the card to its active look: colours from the item's context, an opaque cover, and
     * status, claim button and timer hidden, with this holder's countdown dropped.
     */
    public final void resetViews() {
        // Reset all text colors to default active state
        if (itemView.getContext() != null) {
            bookNameText.setTextColor(itemView.getContext().getColor(R.color.x5_text));
            nameText.setTextColor(itemView.getContext().getColor(R.color.x5_text_sub));
            contentText.setTextColor(itemView.getContext().getColor(R.color.x5_text_sub));
            statusText.setTextColor(itemView.getContext().getColor(R.color.x5_text_sub));
        }

        // Reset view visibility and transparency
        coverImage.setAlpha(1.0f);
        statusText.setVisibility(View.GONE);
        claimNowLayout.setVisibility(View.GONE);
        countDownText.setVisibility(View.GONE);
        clearCountDown();
    }

    public final void showInactiveState() {
        // Alpha 128 of 255 is about half opacity; sub texts get half-transparent grey (147, 147,
        // 147) and the album title half-transparent black.
        final int argbColor = Color.argb(
                128, // Alpha
                147, // Red
                147, // Green
                147 // Blue
        );
        final int argbColor2 = Color.argb(
                128, // Alpha
                0, // Red
                0, // Green
                0 // Blue
        );
        bookNameText.setTextColor(argbColor2);
        nameText.setTextColor(argbColor);
        contentText.setTextColor(argbColor);
        statusText.setTextColor(argbColor);

        // Also halves the cover's opacity, shows the status label, hides the claim button and
        // stops any countdown, so every terminal state looks the same apart from its label.
        coverImage.setAlpha(0.5f);
        statusText.setVisibility(View.VISIBLE);
        claimNowLayout.setVisibility(View.GONE);
        clearCountDown();
    }

    /**
     * Calling it when nothing is registered only resets lastTickMillis.
     */
    public void clearCountDown() {
        if (countDownId != null) {
            countDownManager.unregisterCountdown(countDownId);
            countDownId = null;
        }
        lastTickMillis = 0;
    }

    public final void updateCountDownText(long millis) {
        // A null window token means the item is not attached to a window, so the text is left as
        // is.
        if (itemView.getWindowToken() == null || countDownText == null) {
            return;
        }

        // 避免焦点问题
        countDownText.setFocusable(false);
        countDownText.setFocusableInTouchMode(false);

        // Splits the remaining time into hours, minutes and seconds: 3725000 ms gives 3725 s, 1 h,
        // 2 min and 5 s, shown as 01:02:05; hours are not capped, so 100 hours shows as 100:00:00.
        long totalSeconds = millis / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;

        String formatted = String.format("%02d:%02d:%02d", hours, minutes, seconds);

        // 只有文字真正变化才更新，避免无意义的布局和重绘
        CharSequence current = countDownText.getText();
        if (!formatted.equals(current.toString())) {
            // 防止尺寸变化引起 layout

            countDownText.setStable(true);
            countDownText.setText(formatted);
            // Pins the minimum size to the current size after each change so later strings do not
            // make the view shrink.
            countDownText.setMinWidth(countDownText.getWidth());
            countDownText.setMinHeight(countDownText.getHeight());
        }
    }

}

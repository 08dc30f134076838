/*
 * Renders a card-transfer chat message sent by the local user, taking its claimed, returned or
 * pending state from the three-character content prefix, the message's local custom int and its
 * cloud custom data. bindMessage parses the JSON after the prefix for the titles, description and
 * cover. It then either greys the card out with a status text, or for a pending card shows the
 * claim area and a countdown registered with X5CountDownManager. When a countdown finishes, or no
 * expiry time is known, loadCardInfo asks Flutter over a method channel for the transfer's status,
 * writes it onto the message and restyles the holder if it still shows that message. countdownKey
 * holds the single registration this holder owns, and cancelCountdown runs before each new one is
 * registered.
 */
package app.chat.strangerhint;

import io.flutter.plugin.common.MethodChannel;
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
import com.h3d.x51gameapp.utils.ImageLoadUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.x51gameapp.utils.X5CountDownManager;
import com.h3d.x51gameapp.utils.X5EnsureUrlUtils;
import com.tencent.qqxwandroid.R;

import app.flutter.FlutterChannelHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered under the XSMLIT_CARD_OWN list type; the list and position from the last bind are
 * kept so asynchronous replies can tell whether the holder has been rebound to another message.
 */
public class CardOwnViewHolder extends SocialMsgViewHolder {

    public X5CountDownTextView timeText;
    public TextView bookNameText;
    public TextView nameText;
    public TextView contentText;
    public TextView claimNowText;
    public TextView statusText;
    /**
     * Key of the countdown this holder has registered with the manager, or null when none;
     * cancelCountdown unregisters it and resets it to null.
     */
    public String countdownKey;
    public X5CountDownManager countdownManager;
    public RelativeLayout claimLayout;
    public ImageView coverImage;
    public LinearLayout contentLayout;
    public CardView cardView;
    public CardView cardParent;
    public RelativeLayout itemLayout;
    public String lastCountdownKey;
    /**
     * Snapshot of the bound list, compared by identity in loadCardInfo's reply together with
     * position, so a late reply for a recycled holder updates the message but not the views.
     */
    public List<X5SocialMsgInfo> messages;
    public int position;
    public Context holderContext;
    /**
     * The context is kept for the drawable lookups in bindMessage; the countdown manager comes
     * from getInstance, and a registration stays with it until cancelCountdown unregisters the
     * key.
     */
    public CardOwnViewHolder(@NonNull View itemView, MsgItemListener msgItemListener, Context context) {
        super(itemView,context);
        holderContext = context;
        setListPosition(X5SocialMsgListItemType.XSMLIT_CARD_OWN.ordinal());
        setListener(msgItemListener);
        countdownManager = X5CountDownManager.getInstance();
    }


    /**
     * 构建卡片key
     * @param msgInfo 消息信息
     * @return key
     */
    public final String buildCardKey(X5SocialMsgInfo msgInfo) {
        // Joins the IM message id with the object's hash code, e.g. id 42 and hash 7 give
        // card_own_42_7; bindMessage and loadCardInfo build their keys as msg_ plus the id
        // instead.
        return "card_own_" + msgInfo.imMsgID + "_" + msgInfo.hashCode();
    }

    // 倒计时结束显示
    public final void showExpired(String key, X5SocialMsgInfo msgInfo) {
        // Runs from the countdown's onFinish and then refetches the card status; the 00:00:00 text
        // it leaves is one of the two conditions under which loadCardInfo will start a new
        // countdown.
        if (timeText == null) return;
        timeText.setText("00:00:00");
        loadCardInfo(msgInfo);
    }


    /**
     * 开始倒计时
     * @param key 倒计时key
     * @param expireTime 过期时间
     */
    public void startCountdown(String key, long expireTime, X5SocialMsgInfo msgInfo) {
        // 取消之前的倒计时
        cancelCountdown();
        // Stored before registering so that any later cancelCountdown can unregister this exact
        // key.
        countdownKey = key;

        // The manager receives expireTime in milliseconds, because every caller multiplies a
        // seconds value by 1000; ticks redraw the HH:MM:SS text and the finish callback uses the
        // captured msgInfo.
        countdownManager.registerCountdown(key, expireTime, new X5CountDownManager.CountDownCallback() {
            @Override
            public void onTick(long remainingTime) {
                updateCountdownText(remainingTime);
            }

            @Override
            public void onFinish(String key) {
                showExpired(key, msgInfo);
            }
        });
    }


    /**
     * 领取卡片
     * @param msgInfo 消息信息
     */
    public void acceptCard(X5SocialMsgInfo msgInfo) {
        // bindMessage fills this field from the cloud custom data of messages whose content starts
        // with jk0, then sends it under the cardTransferIds key.
        String cardTransferId = msgInfo.card_transfer_id;
        HashMap<String, Object> maps  = new HashMap<>();
        maps.put("cardTransferIds",cardTransferId);
        FlutterChannelHandler.getInstance().callFlutter("x5_chat_request_accept_card_transfer", maps, new MethodChannel.Result() {
            @Override
            public void success(@Nullable Object result) {
                // A non-null reply must be a Map with an Integer code; only code 0 marks the
                // message claimed (local custom int 1) and shows the claimed text, and unlike
                // loadCardInfo this reply does not check which message the holder now shows.
                if(result != null){
                    Map maps = (Map) result;
                    int code = (Integer) maps.get("code");
                    if(code == 0){
                        msgInfo.v2TIMMessage.setLocalCustomInt(1);
                        statusText.setText("已领取");
                        claimLayout.setVisibility(View.GONE);
                        applyDisabledStyle();
                    }

                }
            }
            @Override
            public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                // Failures are only logged; the views and the message stay as they were.
                LogUtils.log("Sqflite", "获取卡牌信息失败返回原始数据"+"+error");
            }
            @Override
            public void notImplemented() {
                LogUtils.log("Sqflite", "获取卡牌信息失败返回原始数据"+"+notImplemented");
            }
        });
    }

    /**
     * 获取卡牌信息
     */
    public void loadCardInfo(X5SocialMsgInfo msgInfo) {
        Gson gson = new Gson();
        // Everything after the three-character prefix is the card JSON, and its id keys the status
        // request.
        X5CommunityPrivateJKCommonBen ben = gson.fromJson(msgInfo.msgContent.substring(3), X5CommunityPrivateJKCommonBen.class);

        HashMap<String, Object> maps  = new HashMap<>();
        maps.put("card_transfer_ids",ben.getId());
        FlutterChannelHandler.getInstance().callFlutter("x5_chat_request_card_transfer_info", maps, new MethodChannel.Result() {
            @Override
            public void success(@Nullable Object result) {
                LogUtils.log("Sqflite", "获取卡牌信息成");
                if(result != null){
                    Map map= (Map) result;
                    // Only code 0 is acted on; a missing data map or list ends the reply without
                    // touching anything.
                    int code = (Integer) map.get("code");
                    if(code == 0){
                        Gson gson1 = new Gson();
                        Map mapObject = (Map) map.get("data");
                        if(mapObject == null){
                            return;
                        }
                        List<Map<String,Object>> mapList = (List<Map<String, Object>>) mapObject.get("list");
                        if(mapList == null){
                            return;
                        }
                        for(Map<String,Object> objectMap : mapList){
                            // Each entry is turned back into JSON so Gson can map it onto the
                            // status bean; entries that give null are skipped.
                            X5CommunityPrivateJKStatusCommonBen model = gson1.fromJson(gson1.toJson(objectMap), X5CommunityPrivateJKStatusCommonBen.class);
                            if(model == null){
                                continue;
                            }
                            // The status and the raw entry JSON are written onto the message
                            // before the identity check, so a later bindMessage reads them from
                            // the local custom int and the cloud custom data even when this holder
                            // has moved on.
                            msgInfo.v2TIMMessage.setLocalCustomInt(model.getStatus());
                            msgInfo.v2TIMMessage.setCloudCustomData(gson1.toJson(objectMap).toString());
                            // Views change only while the holder still shows this same message
                            // object at the remembered position.
                            if(messages == null || position >= messages.size() || messages.get(position) != msgInfo){
                                continue;
                            }
                            // Status 1 or 2 shows the claimed text and status 3 the returned text,
                            // each greyed out with the claim area hidden.
                            if(model.getStatus() == 1|| model.getStatus() == 2){
                                applyDisabledStyle();
                                statusText.setText("已领取");
                                claimLayout.setVisibility(View.GONE);
                            }else if(model.getStatus() == 3){
                                applyDisabledStyle();
                                statusText.setText("已退回");
                                claimLayout.setVisibility(View.GONE);
                            }else if(model.getStatus() == 0){
                                //启动定时器
                                if(msgInfo.v2TIMMessage.getLocalCustomInt() == 0 && timeText.getText().toString().equals("00:00:00")){
                                    // 开始倒计时
                                    cancelCountdown();
                                    countdownKey = "msg_" + msgInfo.imMsgID;
                                    // The reply's expiry is in seconds, e.g. 600 becomes 600,000
                                    // ms for the manager.
                                    startCountdown(countdownKey, model.getExpire_time()*1000L, msgInfo);
                                }
                            }
                        }
                    }
                }
            }
            @Override
            public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                LogUtils.log("Sqflite", "获取卡牌信息失败返回原始数据"+"+error");
            }
            @Override
            public void notImplemented() {
                LogUtils.log("Sqflite", "获取卡牌信息失败返回原始数据"+"+notImplemented");
            }
        });
    }

    // 应用默认样式
    public final void applyDefaultStyle() {
        // Restores the normal look with theme colours and a fully opaque cover, and hides the
        // status, claim area and timer; it also cancels any countdown, so a rebound holder stops
        // ticking for its previous message.
        if(itemView.getContext() != null){
            bookNameText.setTextColor(itemView.getContext().getColor(R.color.x5_text));
            nameText.setTextColor(itemView.getContext().getColor(R.color.x5_text_sub));
            contentText.setTextColor(itemView.getContext().getColor(R.color.x5_text_sub));
            statusText.setTextColor(itemView.getContext().getColor(R.color.x5_text_sub));
        }
        coverImage.setAlpha(1.0f);
        statusText.setVisibility(View.GONE);
        claimLayout.setVisibility(View.GONE);
        timeText.setVisibility(View.GONE);
        cancelCountdown();
    }
    // 应用禁用态样式
    public final void applyDisabledStyle() {
        // Only colours, opacity and visibility change here, so callers set statusText's text
        // themselves, before or after this call.
        int grayColor = Color.argb(128, 147, 147, 147);   // 50%透明度的灰色
        int disabledBookNameColor = Color.argb(128, 0, 0, 0);  // 50%透明度的黑色

        // 设置字体颜色为50%透明度
        bookNameText.setTextColor(disabledBookNameColor);
        nameText.setTextColor(grayColor);
        contentText.setTextColor(grayColor);
        statusText.setTextColor(grayColor);

        // 设置图片透明度
        coverImage.setAlpha(0.5f);

        // 显示状态文本
        statusText.setVisibility(View.VISIBLE);
        // 隐藏领取区域
        claimLayout.setVisibility(View.GONE);
        // 取消倒计时
        cancelCountdown();
    }

    /**
     * 取消倒计时
     */
    public void cancelCountdown() {
        // With nothing registered, the call only clears lastCountdownKey.
        if (countdownKey != null) {
            countdownManager.unregisterCountdown(countdownKey);
            countdownKey = null;
        }
        // 同时清除lastCountdownKey引用
        lastCountdownKey = null;
    }

    public final void updateCountdownText(long remainingMillis) {
        if (timeText == null) return;

        // 计算时分秒
        long totalSeconds = remainingMillis / 1000;
        // Integer division drops the leftover milliseconds, e.g. 3,725,400 ms gives 3725 s, then 1
        // h, 2 min and 5 s, shown as 01:02:05; hours do not wrap at 24, so 90,000 s shows
        // 25:00:00.
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;

        // 格式化为 HH:MM:SS
        String timeString = String.format("%02d:%02d:%02d", hours, minutes, seconds);

        // 更新UI
        timeText.setSelected(true);
        timeText.setText(timeString);
    }

    @Override
    public void onMsgVisibilityChanged(boolean isVisible, X5SocialMsgInfo msg) {

    }

    @Override
    public void onInitViews(View itemView) {
        // Views are looked up once per holder; bindMessage and both style methods use them without
        // null checks.
        timeText = itemView.findViewById(R.id.tv_card_time);
        bookNameText = itemView.findViewById(R.id.tv_card_book_name);
        nameText = itemView.findViewById(R.id.tv_card_name);
        contentText = itemView.findViewById(R.id.tv_card_content);
        claimNowText = itemView.findViewById(R.id.tv_claim_now);
        statusText = itemView.findViewById(R.id.tv_card_status);
        claimLayout = itemView.findViewById(R.id.rl_claim_now);
        coverImage = itemView.findViewById(R.id.tv_player_text);
        cardParent = itemView.findViewById(R.id.ll_pic_own_card_parent_bg);
        itemLayout = itemView.findViewById(R.id.rl_msg_own_item_card);
        contentText = itemView.findViewById(R.id.tv_card_content);
    }

    @Override
    public void bindMessage(List<X5SocialMsgInfo> msgs, int position) {
        // Stores the list and position for loadCardInfo's identity check, then resets the
        // backgrounds and text colours, because a reused holder keeps whatever its last message
        // set.
        super.bindMessage(msgs, position);
        this.messages = msgs;
        this.position = position;
        if(holderContext != null){
            Drawable drawable = ContextCompat.getDrawable(holderContext, R.drawable.x5_cardview_border);
            cardParent.setBackground(drawable);

            Drawable drawableBg = ContextCompat.getDrawable(holderContext, R.drawable.x5_other_send_bg);
            itemLayout.setBackground(drawableBg);
        }


        if(bookNameText.getContext() != null){
            bookNameText.setTextColor(bookNameText.getContext().getColor(R.color.x5_text));
        }
        if(nameText.getContext() != null){
            nameText.setTextColor(nameText.getContext().getColor(R.color.x5_text_sub));
        }
        if(contentText.getContext() != null){
            contentText.setTextColor(contentText.getContext().getColor(R.color.x5_text_sub));
        }
        if(statusText.getContext() != null){
            statusText.setTextColor(statusText.getContext().getColor(R.color.x5_text_sub));
        }
        X5SocialMsgInfo msgInfo = msgs.get(position);
        // Runs before any state branch, which clears the previous message's countdown, status text
        // and claim area.
        applyDefaultStyle();
        // 内容处理，根据不同的类型设置不同的文案
        Gson gson = new Gson();
        // Parsed before the prefix checks; the first three characters are the prefix tested below
        // (jk0, jk1, jk2) and the rest is the card JSON.
        X5CommunityPrivateJKCommonBen model = gson.fromJson(msgInfo.msgContent.substring(3), X5CommunityPrivateJKCommonBen.class);
        try{
            // For jk0 messages with non-empty cloud custom data, the stored status JSON fills the
            // message's user card id, transfer id, status and expiry; any exception is swallowed
            // and leaves those fields as they were.
            if(msgInfo.msgContent.startsWith("jk0")){
                if(msgInfo.v2TIMMessage.getCloudCustomData() == null || msgInfo.v2TIMMessage.getCloudCustomData().equals("")){
                }else{
                    X5CommunityPrivateJKStatusCommonBen model1 = gson.fromJson(msgInfo.v2TIMMessage.getCloudCustomData().toString(), X5CommunityPrivateJKStatusCommonBen.class);
                    msgInfo.user_card_id = model1.getUser_card_id();
                    msgInfo.card_transfer_id = model1.getCard_transfer_id();
                    msgInfo.status = model1.getStatus();
                    msgInfo.expire_time = model1.getExpire_time();
                }
            }
        }catch (Exception e){

        }
        // A null model keeps the default style set above: no titles, no cover, and claiming and
        // timer hidden.
        if(model != null){
            bookNameText.setText(""+model.getAlbum_title());
            nameText.setText(""+model.getTitle());
            contentText.setText(""+model.getDesc());
            // 处理图片URL并加载
            String coverImgUrl = X5EnsureUrlUtils.INSTANCE.ensureUrl(model.getImg());
            ImageLoadUtil.loadRoundedImage(itemView.getContext(), coverImage, coverImgUrl, 4);
            // Branches are tried in order: jk1 or local int 1 or 2, then jk2 or local int 3, then
            // the pending state, then the status field; a jk0 prefix picks different status
            // wording in each finished case.
            if(msgInfo.msgContent.startsWith("jk1") || msgInfo.v2TIMMessage.getLocalCustomInt() == 1 ||msgInfo.v2TIMMessage.getLocalCustomInt() == 2){
                if(msgInfo.msgContent.startsWith("jk0")){
                    statusText.setText("已被领取");
                }else{
                    statusText.setText("已领取");
                }
                applyDisabledStyle();
            }else if(msgInfo.msgContent.startsWith("jk2")|| msgInfo.v2TIMMessage.getLocalCustomInt() == 3){
                if(msgInfo.msgContent.startsWith("jk0")){
                    statusText.setText("已被退还");
                }else{
                    statusText.setText("已退还");
                }
                applyDisabledStyle();
            }else if(msgInfo.status == 0 && msgInfo.v2TIMMessage.getLocalCustomInt() == 0){
                // With no expiry time the card status is fetched through loadCardInfo below.
                claimLayout.setVisibility(View.VISIBLE);
                timeText.setVisibility(View.VISIBLE);
                // 开始倒计时
                cancelCountdown();
                // Uses the same msg_ plus id form as loadCardInfo, so either path's registration
                // is unregistered by the next cancelCountdown.
                countdownKey = "msg_" + msgs.get(position).imMsgID;
                if(msgInfo.expire_time == 0){
                    loadCardInfo(msgInfo);
                }else{
                    startCountdown(countdownKey, msgInfo.expire_time*1000L, msgInfo);
                }
            }else if(msgInfo.status == 1|| msgInfo.status == 2 || msgInfo.v2TIMMessage.getLocalCustomInt() == 1){
                // Reached through status 1 or 2, since local int 1 was already caught above;
                // writing local int 1 makes later binds take the first branch without reading
                // status.
                msgInfo.v2TIMMessage.setLocalCustomInt(1);
                if(msgInfo.msgContent.startsWith("jk0")){
                    statusText.setText("已被领取");
                }else{
                    statusText.setText("已领取");
                }
                claimLayout.setVisibility(View.GONE);
                applyDisabledStyle();
            }else if(msgInfo.status == 3||msgInfo.v2TIMMessage.getLocalCustomInt() == 3){
                // Local int 3 is written so later binds match the second branch directly.
                msgInfo.v2TIMMessage.setLocalCustomInt(3);
                applyDisabledStyle();
                if(msgInfo.msgContent.startsWith("jk0")){
                    statusText.setText("已被退还");
                }else{
                    statusText.setText("已退还");
                }
                claimLayout.setVisibility(View.GONE);
            }
        }
    }

}

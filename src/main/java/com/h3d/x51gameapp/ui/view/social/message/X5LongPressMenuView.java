/*
 * Works as an overlay popup menu for one chat message, offering speaker or earpiece playback,
 * voice-to-text, copy and report actions. The caller sets the recycler view and a MenuCallback,
 * calls updatePosition with the touch point, and then calls show with the message list and index.
 * show picks the message and calls updateMenuItems, which chooses the visible items and shifts the
 * menu left if it would pass the screen edge, using the posX that updatePosition stored. Every
 * click, including a tap on the outer container, ends in hide, which reports onDismiss and clears
 * the callback.
 */
package com.h3d.x51gameapp.ui.view.social.message;

import app.chat.strangerhint.VoiceOtherViewHolder;
import app.chat.strangerhint.VoiceOwnViewHolder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import chat.MsgListAdapter;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51app.framework.ui.view.pulltorefresh.X5PullToRefreshRecycleView;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.module.login.X5LoginResInfoBean;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5PrivateChatType;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5SocialMsgInfo;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5SoundMsgType;
import com.h3d.x51gameapp.module.social.chat_detail.enu.X5SocialMsgType;
import com.h3d.x51gameapp.ui.view.social.chat_detail.msg_list.view_holder.X5SocialMsgListItemType;
import com.h3d.x51gameapp.utils.X5SharedPreferencesUtils;
import com.tencent.qqxwandroid.R;
import game.voice.VoiceMessageManager;

import java.util.ArrayList;
import java.util.List;

public class X5LongPressMenuView extends RelativeLayout implements View.OnClickListener {
    public String TAG = X5LongPressMenuView.class.getSimpleName();
    public RelativeLayout containerLayout=null;//容器
    public RelativeLayout mainLayout=null;//主布局,用来控制弹窗位置
    public LinearLayout menuLayout=null;//菜单布局
    public LinearLayout speakerLayout=null;//扬声
    public LinearLayout earpieceLayout=null;//听筒
    public LinearLayout convertLayout=null;//转文字
    public LinearLayout copyLayout = null;//复制
    public LinearLayout reportLayout = null;//举报
    public ImageView arrowTopImage = null;//指向触摸位置的箭头（向上）
    public ImageView arrowImage = null;//指向触摸位置的箭头（向下）
    public ViewGroup rootView = null;//根布局
    public String emptyText = "";
    public Context context = null;
    public X5SocialMsgInfo msgInfo = null;
    public X5PullToRefreshRecycleView recyclerView;
    public ClipboardManager clipboardManager = null;
    /**
     * Used both as the index into msgList and as the adapter position looked up in the recycler
     * view.
     */
    public int position = 0;
    public List<X5SocialMsgInfo> msgList = new ArrayList<>();
    /**
     * Set by updatePosition; updateMenuItems may later move posX left to keep the menu on screen.
     */
    public float posX = 0;
    public float posY = 0;
    /**
     * When 1, the report item is hidden for a text message whose content is exactly the fixed
     * greeting checked in updateMenuItems.
     */
    public int isAi;

    public X5LongPressMenuView(Context context) {
        super(context);
        init(context);
    }

    public X5LongPressMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public X5LongPressMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the layout into this view and routes clicks from the container and every menu item
     * to onClick. A container tap matches none of the ids there, so it only dismisses the menu.
     * The view starts hidden until show is called.
     */
    public final void init(Context context){
        this.context = context;
        rootView = (ViewGroup)View.inflate(context, R.layout.x5_long_press_view, this);//根布局
        containerLayout = rootView.findViewById(R.id.ln_view);//容器

        speakerLayout = rootView.findViewById(R.id.ln_yangsheng);
        earpieceLayout = rootView.findViewById(R.id.ln_tingtong);
        convertLayout = rootView.findViewById(R.id.ln_zhuanwenzi);
        copyLayout = rootView.findViewById(R.id.ln_fuzhi);
        reportLayout = rootView.findViewById(R.id.ln_jubao);
        mainLayout = rootView.findViewById(R.id.rl_main);
        menuLayout = rootView.findViewById(R.id.ln_main);
        arrowTopImage = rootView.findViewById(R.id.iv_jiantou_top);
        arrowImage = rootView.findViewById(R.id.iv_jiantou);

        clipboardManager = (ClipboardManager)this.context.getSystemService(Context.CLIPBOARD_SERVICE);

        containerLayout.setOnClickListener(this);
        speakerLayout.setOnClickListener(this);
        earpieceLayout.setOnClickListener(this);
        convertLayout.setOnClickListener(this);
        copyLayout.setOnClickListener(this);
        reportLayout.setOnClickListener(this);

        setVisibility(View.GONE);
    }

    /**
     * Returns quietly when the row at position is not currently laid out. The row's view holder is
     * then cast according to the message's viewItemType: own voice rows go through onVoiceClick
     * and received voice rows through playVoice. Any other type is left alone.
     */
    public void playVoice(){
        View childView = recyclerView.getLayoutManager().findViewByPosition(position);
        if (childView == null) {
            return;
        }
        RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(childView);
        if (msgInfo != null) {
            if (msgInfo.viewItemType == X5SocialMsgListItemType.XSMLIT_VOICE_OWN.ordinal()) {
                LinearLayout ln_voice_own = childView.findViewById(R.id.ln_voice_own);
                VoiceOwnViewHolder voiceOwnViewHolder = (VoiceOwnViewHolder) viewHolder;
                voiceOwnViewHolder.onVoiceClick(ln_voice_own);
            } else if (msgInfo.viewItemType == X5SocialMsgListItemType.XSMLIT_VOICE_OTHER.ordinal()) {
                LinearLayout ln_voice_other = childView.findViewById(R.id.ln_voice_other);
                VoiceOtherViewHolder voiceOtherViewHolder = (VoiceOtherViewHolder) viewHolder;
                voiceOtherViewHolder.playVoice(ln_voice_other);
            }
        }
    }

    /**
     * Marks the message at position as STATE_ZHUAN. When the row's iv_hongdian image is visible,
     * the method also walks back to index 0 and moves every earlier voice message still in
     * TATE_WEIDU0 to STATE_ZHUAN. It then refreshes the whole adapter so the rows redraw.
     */
    public void convertToText(){
        if(msgList == null || position >= msgList.size() || msgInfo == null){
            return ;
        }

        View childView = recyclerView.getLayoutManager().findViewByPosition(position);
        ImageView imageView = (ImageView) childView.findViewById(R.id.iv_hongdian);
        msgList.get(position).mSoundState = X5SoundMsgType.STATE_ZHUAN.ordinal();
        if (imageView != null && imageView.getVisibility() == View.VISIBLE) {
            for (int i = position - 1; i >= 0; i--) {
                // This local shadows the msgInfo field; the field keeps pointing at the pressed
                // message.
                X5SocialMsgInfo msgInfo = msgList.get(i);
                if(msgInfo.msgType == X5SocialMsgType.XAOT_VOICE.ordinal() && msgInfo.mSoundState == X5SoundMsgType.TATE_WEIDU0.ordinal()){
                    msgInfo.mSoundState = X5SoundMsgType.STATE_ZHUAN.ordinal();
                }
            }
        } else {
            msgList.get(position).mSoundState = X5SoundMsgType.STATE_ZHUAN.ordinal();
        }
        MsgListAdapter adapter = (MsgListAdapter) recyclerView.getAdapter();
        adapter.notifyDataSetChanged();
    }

    /**
     * The callback is cleared after onDismiss fires, so each new show needs setViewCallBack called
     * again to receive events.
     */
    public final void hide(){
        setVisibility(View.GONE);
        if (callback != null) {
            callback.onDismiss();
        }
        this.callback = null;
    }

    /**
     * 刷新菜单项目
     */
    public final void updateMenuItems(){
        // The menu width is counted as 55.12dp for each item this branch plans to show, and that
        // width is used only for the screen-edge check below.
        if(msgInfo != null){
            int width = 0;
            if(msgInfo.msgType == X5SocialMsgType.XSMT_TEXT.ordinal()){
                speakerLayout.setVisibility(View.GONE);
                earpieceLayout.setVisibility(View.GONE);
                convertLayout.setVisibility(View.GONE);
                copyLayout.setVisibility(View.VISIBLE);
                    X5LoginResInfoBean loginResInfoBean = X5SharedPreferencesUtils.getLoginResInfo();
                // Report rules: hidden for the player's own message in a PRIVATE_CHAT_XW chat.
                // Shown when globalPlayerId is set. Otherwise shown when communityId is non-empty
                // and differs from the logged-in uid, except for the AI greeting. Hidden in every
                // other case.
                if (msgInfo.isOwnPlayer && msgInfo.privateChatType == X5PrivateChatType.PRIVATE_CHAT_XW.getValue()) {
                        reportLayout.setVisibility(View.GONE);
                    } else if(msgInfo != null && msgInfo.globalPlayerId != null){
                        reportLayout.setVisibility(View.VISIBLE);
                    } else if (!TextUtils.isEmpty(msgInfo.communityId) && !msgInfo.communityId.equals(loginResInfoBean.getUid())) {
                        if (msgInfo != null && isAi == 1 && !TextUtils.isEmpty(msgInfo.msgContent) && ("你好呀，派派在呢~").equals(msgInfo.msgContent)) {
                            reportLayout.setVisibility(View.GONE);
                        } else {
                            reportLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        reportLayout.setVisibility(View.GONE);
                    }
                width = DensityUtil.dpToPx(55.12f) * 2 ;
            }else if(msgInfo.msgType == X5SocialMsgType.XAOT_VOICE.ordinal()){
                // Offers whichever output is not active now, so with the speaker on only the
                // earpiece choice appears.
                if(VoiceMessageManager.getInstance(context).isSpeakerOn()){
                    speakerLayout.setVisibility(View.GONE);
                    earpieceLayout.setVisibility(View.VISIBLE);
                } else {
                    earpieceLayout.setVisibility(View.GONE);
                    speakerLayout.setVisibility(View.VISIBLE);
                }
                convertLayout.setVisibility(View.VISIBLE);
                copyLayout.setVisibility(View.GONE);
                X5LoginResInfoBean loginResInfoBean = X5SharedPreferencesUtils.getLoginResInfo();
                if (msgInfo.isOwnPlayer && msgInfo.privateChatType == X5PrivateChatType.PRIVATE_CHAT_XW.getValue()) {
                        reportLayout.setVisibility(View.GONE);
                    } else if(msgInfo != null && msgInfo.globalPlayerId != null){
                        reportLayout.setVisibility(View.VISIBLE);
                    } else if (!TextUtils.isEmpty(msgInfo.communityId) && !msgInfo.communityId.equals(loginResInfoBean.getUid())) {
                        reportLayout.setVisibility(View.VISIBLE);
                    }else{
                        reportLayout.setVisibility(View.GONE);
                    }

                width = DensityUtil.dpToPx(55.12f) * 3;
            }else if(msgInfo.msgType == X5SocialMsgType.XAOT_PIC.ordinal()){
                earpieceLayout.setVisibility(View.GONE);
                speakerLayout.setVisibility(View.GONE);
                convertLayout.setVisibility(View.GONE);
                copyLayout.setVisibility(View.GONE);
                reportLayout.setVisibility(View.VISIBLE);

                width = DensityUtil.dpToPx(55.12f);
            }else{
                earpieceLayout.setVisibility(View.GONE);
                speakerLayout.setVisibility(View.GONE);
                convertLayout.setVisibility(View.GONE);
                copyLayout.setVisibility(View.GONE);
                reportLayout.setVisibility(View.GONE);
                width = DensityUtil.dpToPx(55.12f) * 0;
            }

            // For example, with a 1080px screen, posX 1000 and a width of 500px, the overflow is
            // 420, so posX becomes 580 minus 10dp. The arrows then move to 60dp from the left
            // instead of 30dp, keeping them nearer the touch point after the shift.
            if(posX + width > DensityUtil.screenWidth){
                float offsetX = posX + width -  DensityUtil.screenWidth;
                posX = posX - offsetX - DensityUtil.dpToPx(10);

                RelativeLayout.LayoutParams tlp = (LayoutParams) arrowTopImage.getLayoutParams();
                tlp.leftMargin = DensityUtil.dpToPx(60);
                arrowTopImage.setLayoutParams(tlp);

                RelativeLayout.LayoutParams lp = (LayoutParams) arrowImage.getLayoutParams();
                lp.leftMargin = DensityUtil.dpToPx(60);
                arrowImage.setLayoutParams(lp);
            }else{
                RelativeLayout.LayoutParams tlp = (LayoutParams) arrowTopImage.getLayoutParams();
                tlp.leftMargin = DensityUtil.dpToPx(30);
                arrowTopImage.setLayoutParams(tlp);

                RelativeLayout.LayoutParams lp = (LayoutParams) arrowImage.getLayoutParams();
                lp.leftMargin = DensityUtil.dpToPx(30);
                arrowImage.setLayoutParams(lp);
            }
            // Only the horizontal position is applied here; the vertical one was already set by
            // updatePosition.
            mainLayout.setX(posX);
        }
    }

    /**
     * 刷新菜单的位置
     */
    public void updatePosition(float posX, float posY, int height){
        this.posX = posX;
        this.posY = posY - DensityUtil.dpToPx(76);
        LayoutParams lp = (LayoutParams) menuLayout.getLayoutParams();
        if(this.posY < 0){//菜单出不去
            this.posY = posY + height;
            lp.addRule(ALIGN_PARENT_TOP,0);
            lp.addRule(ALIGN_PARENT_BOTTOM);
            arrowTopImage.setVisibility(View.VISIBLE);
            arrowImage.setVisibility(View.GONE);
        }else{
            lp.addRule(ALIGN_PARENT_TOP);
            lp.addRule(ALIGN_PARENT_BOTTOM,0);
            arrowTopImage.setVisibility(View.GONE);
            arrowImage.setVisibility(View.VISIBLE);
        }
        menuLayout.setLayoutParams(lp);
        mainLayout.setX(this.posX);
        mainLayout.setY(this.posY);
    }

    /**
     * Keeps a reference to the caller's list, so convertToText changes the caller's message
     * objects. When position is out of range, msgInfo keeps the previous message and the menu is
     * rebuilt for that message.
     */
    public void show(List<X5SocialMsgInfo> msgList,int position){
        this.position = position;
        this.msgList = msgList;
        if(position < msgList.size()) {
            msgInfo = this.msgList.get(position);
        }
        updateMenuItems();
        setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.ln_yangsheng){
            VoiceMessageManager.getInstance(context).setSpeakerphone(true);
            playVoice();
        }else if(view.getId() == R.id.ln_tingtong){
            VoiceMessageManager.getInstance(context).setSpeakerphone(false);
            playVoice();
        }else if(view.getId() == R.id.ln_zhuanwenzi){
            convertToText();
        }else if(view.getId() == R.id.ln_fuzhi){
            if (msgInfo.privateChatType == X5PrivateChatType.PRIVATE_CHAT_COMMUNITY_CHAT.getValue()) {
                String content = msgInfo.msgContent;
               // Community chat content loses a leading "000" or "00l" before copying, so
               // "000hello" is copied as "hello". Content that is exactly the prefix is copied
               // unchanged.
               if (content.startsWith("000") && !content.equals("000")) {
                       content = content.substring(3, content.length());
                }   else if (content.startsWith("00l") && !content.equals("00l")) {
                        content = content.substring(3, content.length());
                }
                ClipData clipData = ClipData.newPlainText("x5_text", content);
                clipboardManager.setPrimaryClip(clipData);
            }  else {
                ClipData clipData = ClipData.newPlainText("x5_text", msgInfo.msgContent);
                clipboardManager.setPrimaryClip(clipData);
            }
            X5ToastUtil.showToast(context,"复制成功");
        }else if(view.getId() == R.id.ln_jubao){
            // onReport runs before the final hide clears the callback.
            if(callback != null){
                callback.onReport(msgInfo);
            }
        }else if(view.getId() == R.id.iv_jiantou_top){

        }else if(view.getId() == R.id.iv_jiantou){

        }
        // Runs for every click, so each action closes the menu.
        hide();
    }

    public void setIsAi(int isAi) {
        this.isAi = isAi;
    }

    public interface MenuCallback{
        void onDismiss();
        void onReport(X5SocialMsgInfo msgInfo);
    }
    /**
     * Set through setViewCallBack and reset to null by hide.
     */
    public MenuCallback callback = null;

    public void setViewCallBack(MenuCallback callback){
        this.callback = callback;
    }

    /**
     * Must be set before a voice action, because playVoice and convertToText look up rows through
     * this view's layout manager and adapter.
     */
    public void setX5PullToRefreshRecycleView(X5PullToRefreshRecycleView recyclerView){
        this.recyclerView = recyclerView;
    }
}

package app.chat.strangerhint;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51app.framework.ui.view.pulltorefresh.X5PullToRefreshRecycleView;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51app.framework.utils.MainThreadPoster;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5SocialMsgInfo;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5SoundMsgType;
import com.h3d.x51gameapp.module.social.chat_detail.enu.X5SocialMsgType;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;
import com.h3d.x51gameapp.ui.view.social.chat_detail.msg_list.view_holder.X5SocialMsgListItemType;
import com.tencent.qqxwandroid.R;

import java.util.ArrayList;
import java.util.List;

import anim.FrameAnimLoader;
import app.chat2.CozeChatPresenter;
import app.social.chat.CozeChatManager;
import chat.MsgListAdapter;
import game.voice.VoiceMessageManager;

/**
 * Row for a voice message from another user. Rows share the message list, so playback state is
 * driven through views looked up by adapter position rather than through this holder's own fields.
 */
public class VoiceOtherViewHolder extends SocialMsgViewHolder implements View.OnClickListener {

    public String logTag = "X5SocialMsgListVoiceOtherViewHolder";
    public Context holderContext;
    public RelativeLayout voiceLayout;
    public TextView timeText;
    public ImageView soundIcon;
    public ImageView soundNormalIcon;
    public TextView contentText;
    public ImageView transcribeIcon;
    public ImageView redDotIcon;
    public LinearLayout voiceOtherLayout;
    public LinearLayout contentLayout;
    public LinearLayout mainItemLayout;
    public ImageView voiceImage;


    public X5PullToRefreshRecycleView recyclerView;
    public List<Integer> animationFrames=new ArrayList<>();
    public List<X5SocialMsgInfo> messages=new ArrayList<>();
    public int playingPosition=-1;

    public MsgItemListener callback = null;

    public boolean suppressClick = false;

    public String chatScene = "";

    public VoiceOtherViewHolder(@NonNull View itemView, Context context, X5PullToRefreshRecycleView recyclerView, MsgItemListener callback) {
        super(itemView,context);
        // The item-type ordinal identifies this row kind to the base class.
        this.setListPosition(X5SocialMsgListItemType.XSMLIT_VOICE_OTHER.ordinal());

        this.holderContext=context;
        this.recyclerView=recyclerView;
        this.callback = callback;

        CozeChatPresenter cozeChatPresenter = ModuleManager.getInstance().getModule(CozeChatPresenter.class);
        String cozeId = cozeChatPresenter.getSessionKey();
        X51AppCozeType cozeType = cozeChatPresenter.getCozeType();


        // Private chats use the chat id as the scene. Hall, guild and group chats use fixed names.
        // Any other type keeps the initial value.
        if(cozeType == X51AppCozeType.X51ACT_Private || cozeType == X51AppCozeType.X51ACT_AnonymousPrivate) {
            chatScene = cozeId;
        } else if(cozeType == X51AppCozeType.X51ACT_GameHall) {
            chatScene = "dating";
        }else if(cozeType == X51AppCozeType.X51ACT_GlobalHall) {//跨服大厅
            chatScene = "kuafudating";
        } else if(cozeType == X51AppCozeType.X51ACT_Guild) {  //公会
            chatScene = "wutuan";
        }else if(cozeType == X51AppCozeType.X51ACT_SmallGroup) {//小队
            chatScene = "xiaotuanti";
        }

        this.setListener(callback);

    }


    @Override
    public void onInitViews(View itemView) {
        animationFrames=new ArrayList<>();
        animationFrames.add(com.tencent.qqxwandroid.R.drawable.x5_yuyingifqp01);
        animationFrames.add(com.tencent.qqxwandroid.R.drawable.x5_yuyingifqp02);
        animationFrames.add(com.tencent.qqxwandroid.R.drawable.x5_yuyingifqp03);
        animationFrames.add(com.tencent.qqxwandroid.R.drawable.x5_yuyingifqp04);

        this.voiceLayout = itemView.findViewById(com.tencent.qqxwandroid.R.id.rl_voice);
        this.timeText = itemView.findViewById(com.tencent.qqxwandroid.R.id.txt_time);
        this.voiceOtherLayout = itemView.findViewById(com.tencent.qqxwandroid.R.id.ln_voice_other);
        this.soundIcon = itemView.findViewById(com.tencent.qqxwandroid.R.id.iv_sound);
        this.soundNormalIcon = itemView.findViewById(com.tencent.qqxwandroid.R.id.iv_sound_normal);
        this.contentText = itemView.findViewById(com.tencent.qqxwandroid.R.id.txt_content);
        this.transcribeIcon= itemView.findViewById(com.tencent.qqxwandroid.R.id.iv_zhuanwenzi);
        this.redDotIcon = itemView.findViewById(com.tencent.qqxwandroid.R.id.iv_hongdian);
        this.contentLayout = itemView.findViewById(com.tencent.qqxwandroid.R.id.ln_content);
        this.mainItemLayout = itemView.findViewById(com.tencent.qqxwandroid.R.id.ll_item_main);
        this.voiceImage = itemView.findViewById(R.id.img_voice_other);

        this.soundNormalIcon.setBackground(DrawableUtils.loadDrawable(logTag,com.tencent.qqxwandroid.R.drawable.x5_yuyingifqp01));
        this.soundNormalIcon.setVisibility(View.VISIBLE);
        this.soundIcon.setVisibility(View.GONE);
        // Frames are bound to soundIcon, which starts hidden. showPlayingIcon and
        // showNormalSoundIcon swap it with the static icon.
        FrameAnimLoader.getInstance().bindFrameAnimation(soundIcon,animationFrames,320,false,logTag);


        this.transcribeIcon.setOnClickListener(this);
        this.voiceOtherLayout.setOnClickListener(this);
        this.voiceOtherLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Set before the click is delivered. Because onLongClick returns false, the click
                // still reaches onClick, which consumes this flag instead of playing.
                suppressClick = true;
                if(callback != null) {
                    int position = (int)v.getTag(R.id.x5_frmwk_tag_sound_ui);
                    //获取该控件在屏幕中的位置
                    int[] location = {0, 0};
                    //会得到控件的左上角的坐标
                    v.getLocationOnScreen(location);
                    int viewHeight = v.getHeight();
                    callback.onItemDrag(location[0], location[1], viewHeight, position);
                }
                return false;
            }
        });
    }

    @Override
    public void bindMessage(List<X5SocialMsgInfo> data,int position) {
        super.bindMessage(data,position);

        if (data == null || position >= data.size()) {
            return;
        }

        this.messages = data;

        X5SocialMsgInfo msg = data.get(position);

        this.transcribeIcon.setTag(msg);
        // The position tag is what onClick, playVoice and the long-press handler read back. It
        // must be set on every bind, or a recycled view reports a stale row.
        this.transcribeIcon.setTag(com.tencent.qqxwandroid.R.id.x5_frmwk_tag_sound_ui, position);
        this.voiceOtherLayout.setTag(msg);
        this.voiceOtherLayout.setTag(com.tencent.qqxwandroid.R.id.x5_frmwk_tag_sound_ui,position);
        this.timeText.setText(msg.mSoundLen + "\"");
        if(msg.mSoundState == X5SoundMsgType.TATE_WEIDU0.ordinal()) {
            this.redDotIcon.setVisibility(View.VISIBLE);
            // Only the newest unread voice row shows the transcribe button. Tapping it converts
            // that row and every earlier unread one.
            if(hasUnplayedAfter(data, position)) {
                this.transcribeIcon.setVisibility(View.GONE);
            } else {
                this.transcribeIcon.setVisibility(View.VISIBLE);
            }
            this.contentLayout.setVisibility(View.GONE);

        } else if(msg.mSoundState == X5SoundMsgType.STATE_YIDU.ordinal()) {
            this.redDotIcon.setVisibility(View.GONE);
            this.transcribeIcon.setVisibility(View.GONE);
            this.contentLayout.setVisibility(View.GONE);
            // Read and transcribed rows report the read again on every bind.
            reportVoiceRead(msg);

        } else if(msg.mSoundState == X5SoundMsgType.STATE_ZHUAN.ordinal()) {
            this.contentText.setText(msg.mSoundContent);
            this.redDotIcon.setVisibility(View.GONE);
            this.transcribeIcon.setVisibility(View.GONE);
            // An empty transcription hides the text area. mSoundContent must not be null.
            if(msg.mSoundContent.equals("")) {
                this.contentLayout.setVisibility(View.GONE);
            } else {
                this.contentLayout.setVisibility(View.VISIBLE);
            }
            reportVoiceRead(msg);
        }

        int defaultWidth = DensityUtil.dpToPx(120);//默认宽度为120dp

        // Integer division spreads the 120dp base over 60 seconds and drops any remainder.
        int everyWidth = defaultWidth/60;

        // Width grows by one step per second of audio, plus a fixed 66dp. Where 120dp is 360px,
        // the step is 360/60 = 6px, so a 10-second clip gets 6*10 + 198 = 258px. mSoundLen must be
        // a plain integer string, or parseInt throws NumberFormatException.
        int realWidth = everyWidth * Integer.parseInt(msg.mSoundLen) + DensityUtil.dpToPx(66);

        RelativeLayout.LayoutParams voiceImgLayoutParams = (RelativeLayout.LayoutParams) this.voiceOtherLayout.getLayoutParams();
        voiceImgLayoutParams.width = realWidth;
        this.voiceImage.setLayoutParams(voiceImgLayoutParams);

        RelativeLayout.LayoutParams voiceOtherLayoutParams = (RelativeLayout.LayoutParams) this.voiceOtherLayout.getLayoutParams();
        voiceOtherLayoutParams.width = realWidth;
        this.voiceOtherLayout.setLayoutParams(voiceOtherLayoutParams);
    }

    @Override
    public void onMsgVisibilityChanged(boolean visible, X5SocialMsgInfo itemData) {
        RelativeLayout.LayoutParams voiceLayout = (RelativeLayout.LayoutParams) this.voiceImage.getLayoutParams();
        RelativeLayout.LayoutParams viceOtherLayout = (RelativeLayout.LayoutParams) this.voiceOtherLayout.getLayoutParams();

        if(X51AppCozeType.isPrivateType(getCozeType())) {
            voiceLayout.topMargin = DensityUtil.dpToPx(1);
            viceOtherLayout.topMargin = DensityUtil.dpToPx(1);
        }

        this.voiceImage.setLayoutParams(voiceLayout);
        this.voiceOtherLayout.setLayoutParams(viceOtherLayout);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.tencent.qqxwandroid.R.id.iv_zhuanwenzi) {
            int position = (int)v.getTag(com.tencent.qqxwandroid.R.id.x5_frmwk_tag_sound_ui);
            X5SocialMsgInfo chatMsg = (X5SocialMsgInfo) v.getTag();
            if (chatMsg != null) {

                 chatMsg.mSoundState = X5SoundMsgType.STATE_ZHUAN.ordinal(); //这条点了转文字，肯定要更改当前状态

                 //向上处理之前的语音消息，本条语音之前未播放的消息，在点击转文字后都改为转文字状态
                 for(int i = position-1; i >= 0; i--) {
                     X5SocialMsgInfo chatMsgOther = messages.get(i);
                     if(chatMsgOther.msgType == X5SocialMsgType.XAOT_VOICE.ordinal()
                             && chatMsgOther.mSoundState == X5SoundMsgType.TATE_WEIDU0.ordinal()) {

                         chatMsgOther.mSoundState = X5SoundMsgType.STATE_ZHUAN.ordinal();
                     }
                 }


                //刷新整个列表
                MsgListAdapter adapter = (MsgListAdapter) recyclerView.getAdapter();
                // A full refresh is needed because rows other than the tapped one changed state.
                adapter.notifyDataSetChanged();
            }
        }

        else if (v.getId() == R.id.ln_voice_other) {
            // Resets the flag so only the single click that follows a long press is ignored.
            if(suppressClick){
                suppressClick =false;
                return;
            }else {
                playVoice(v);
            }
        }
    }


    public void playVoice(View v) {
        int position = (int)v.getTag(com.tencent.qqxwandroid.R.id.x5_frmwk_tag_sound_ui);
        X5SocialMsgInfo chatMsg = messages.get(position);


        // Marked read before reporting and playing, so the next rebind hides the red dot and
        // transcribe button.
        chatMsg.mSoundState = X5SoundMsgType.STATE_YIDU.ordinal();


        //上报语音消息已读
        reportVoiceRead(chatMsg);


        //点击播放语音
        showPlayingIcon(position);
        startPlayback(chatMsg,position);


        // Kept so onCancel knows which row to reset. onPlayFinished sets it back to -1; onCancel
        // leaves it unchanged.
        playingPosition=position;

        // 隐藏对应位置的UI
        if(recyclerView!=null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if(layoutManager!=null) {
                // The tapped position may be bound to another holder, so its views are found
                // through the layout manager. The result is null when the row is off screen, and
                // then nothing is hidden.
                View itemView = layoutManager.findViewByPosition(position);
                if(itemView!=null) {
                    View view = recyclerView.getChildAt(position);
                    if(view!=null) {
                        recyclerView.getChildViewHolder(view);
                    }

                    ImageView hongdianView = (ImageView) itemView.findViewById(R.id.iv_hongdian);
                    ImageView iconView = (ImageView) itemView.findViewById(R.id.iv_zhuanwenzi);
                    LinearLayout contentView = (LinearLayout) itemView.findViewById(R.id.ln_content);

                    if(hongdianView!=null) {
                        hongdianView.setVisibility(View.GONE);
                    }

                    if(iconView!=null) {
                        iconView.setVisibility(View.GONE);
                    }

                    if(contentView!=null) {
                        contentView.setVisibility(View.GONE);
                    }

                }
            }
        }
    }


    /**
     * 播放开始
     * @param chatMsg
     */
    public final void startPlayback(X5SocialMsgInfo chatMsg,int position) {
        // The local file is keyed by scene and message time. With msgTime 1000 the key is 10000;
        // the 10L makes the product a long.
        String fileName = VoiceMessageManager.buildDataFilePath(chatScene, chatMsg.msgTime * 10L);
        VoiceMessageManager.getInstance(holderContext).playRecordedFile(chatMsg.mSoundId,fileName, soundPlayCallback,position);
    }


    /**
     * 语音状态更改
     */
    public VoiceMessageManager.VoiceStateListener soundPlayCallback = new VoiceMessageManager.VoiceStateListener() {
        @Override
        public void onPlayStart(int index) {
            // 播放开始后，显示播放动画
            showPlayingIcon(index);
        }

        @Override
        public void onPlayStop(int index, boolean isPlaySuc) {
            if(index==-1) {
                return;
            }

            // 重置
            playingPosition=-1;

            // UI刷新
            showNormalSoundIcon(index);


            // 自动播放下一条消息（仅针对未播放、本次点击之前的消息）
            if(isPlaySuc) {
                int playIndex = -1;
                // Searches backward from the finished row for the nearest unread voice row from
                // another user. The size check also stops the loop when index is past the list
                // end.
                for(int i = index-1; i>=0 && i<messages.size(); i--) {
                    X5SocialMsgInfo chatMsgOther = messages.get(i);
                    if(chatMsgOther.mSoundState == X5SoundMsgType.TATE_WEIDU0.ordinal()
                            && chatMsgOther.viewItemType == X5SocialMsgListItemType.XSMLIT_VOICE_OTHER.ordinal()){
                        playIndex = i;
                        break;
                    }
                }


                if((playIndex<messages.size()) && playIndex!=-1) {

                    // 查找到当前屏幕中需要播放的Item的控制，进入播放
                    View childView = recyclerView.getLayoutManager().findViewByPosition(playIndex);
                    View itemView = recyclerView.getChildAt(playIndex);
                    if(itemView!=null) {
                        recyclerView.getChildViewHolder(itemView);
                    }

                    // Null when the next row is off screen, so the queued task does nothing and
                    // auto-play stops there.
                    LinearLayout voiceRoot = childView != null ? (LinearLayout)childView.findViewById(R.id.ln_voice_other) : null;


                    // Drops any earlier queued auto-play so at most one is pending.
                    MainThreadPoster.getInstance().removeTask(pendingRunnable);

                    pendingRunnable = new Runnable() {
                        @Override
                        public void run() {
                            if (voiceRoot != null) {
                                playVoice(voiceRoot);
                            }
                        }
                    };
                    // The next clip starts 500 ms after the previous one ends. playVoice then
                    // reads the position from voiceRoot's tag at run time.
                    MainThreadPoster.getInstance().postDelayed(500L,pendingRunnable);

                }
            }
        }

        @Override
        public void onDownloadFailed() {
            // 取消播放后，更新为未播放
            showNormalSoundIcon(playingPosition);
            // Reports the failure to the user after the icon reset.
            X5ToastUtil.showToast(holderContext, "播放失败，请重试");
        }
    };


    /**
     * 启用默认的语音播放状态
     * @param position
     */
    public final void showNormalSoundIcon(int position) {
        // Null for off-screen positions, including -1, so those rows are left as they are.
        View childView = recyclerView.getLayoutManager().findViewByPosition(position);
        if(childView!=null) {
            ImageView normalIcon = (ImageView) childView.findViewById(R.id.iv_sound_normal);
            if(normalIcon!=null) {
                normalIcon.setVisibility(View.VISIBLE);
            }

            ImageView playingIcon = (ImageView) childView.findViewById(R.id.iv_sound);
            if(playingIcon!=null) {
                playingIcon.setVisibility(View.GONE);
            }
        }

    }


    /**
     * 语音播放中动画
     * @param position
     */
    public final void showPlayingIcon(int position) {
        View childView = recyclerView.getLayoutManager().findViewByPosition(position);
        if(childView!=null) {
            ImageView normalIcon = (ImageView) childView.findViewById(R.id.iv_sound_normal);
            if(normalIcon!=null) {
                normalIcon.setVisibility(View.GONE);
            }

            ImageView playingIcon = (ImageView) childView.findViewById(R.id.iv_sound);
            if(playingIcon!=null) {
                playingIcon.setVisibility(View.VISIBLE);
            }
        }
    }


    public Runnable pendingRunnable=null;


    /**
     * 上报语音消息已读
     * @param msg
     */
    public final void reportVoiceRead(X5SocialMsgInfo msg) {
        // Read again on each call, so the report uses the current chat type.
        CozeChatPresenter mAppPresent = ModuleManager.getInstance().getModule(CozeChatPresenter.class);
        X51AppCozeType cozeType =mAppPresent.getCozeType();
        //上报阅读（不需要监听结果）
        ModuleManager.getInstance().getModule(CozeChatManager.class).reportUser(cozeType, msg.itemIndex, null);
    }

    public final boolean hasUnplayedAfter(List<X5SocialMsgInfo> data, int position) {
        // The last row, or a position past the end, has nothing after it.
        if(position >= data.size() - 1) {
            return false;
        }
        // Counts any later message in the unread state, whatever its type.
        for(int i = position + 1; i < data.size(); i++) {
            if(data.get(i).mSoundState == X5SoundMsgType.TATE_WEIDU0.ordinal()) {
                return true;
            }
        }
        return false;
    }

}

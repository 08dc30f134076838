/*
 * Binds and plays the current player's own voice message bubble in a chat list. The constructor
 * stores the list and the listener and derives cozeTypeTag from the active chat session;
 * onInitViews must run before bindMessage, because binding writes to the views it looks up.
 * bindMessage sizes the bubble by clip length, marks unread clips as read, and stores the message
 * and its adapter position as tags on the bubble. A click reads those tags, switches that row to
 * the animated icon and hands playback to VoiceMessageManager, whose callbacks restore the static
 * icon; a long press instead reports the bubble's screen position for dragging and suppresses the
 * click that follows.
 */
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
import com.h3d.x51gameapp.module.social.bean.X5ChatStatus;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5SocialMsgInfo;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5SoundMsgType;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;
import com.h3d.x51gameapp.ui.view.social.chat_detail.msg_list.view_holder.X5SocialMsgListItemType;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.qqxwandroid.R;

import java.util.ArrayList;
import java.util.List;

import app.chat2.CozeChatPresenter;
import game.voice.VoiceMessageManager;
import anim.FrameAnimLoader;

public class VoiceOwnViewHolder extends SocialMsgViewHolder implements
        View.OnClickListener {
    /**
     * Passed to DrawableUtils and FrameAnimLoader as well as to log calls.
     */
    public final String logTag = "X5SocialMsgListVoiceOwnViewHolder";
    /**
     * Used to find any row's view by adapter position, so playback callbacks can switch icons on
     * the row that is actually playing rather than on this holder's own views.
     */
    public X5PullToRefreshRecycleView recyclerView;

    public LinearLayout voiceOwnLayout;
    public RelativeLayout voiceLayout;
    public TextView timeText;
    public TextView contentText;
    public ImageView transferIcon;

    /**
     * soundIcon carries the frame animation and normalSoundIcon the static first frame; the icon
     * methods always toggle the two in opposite directions.
     */
    public ImageView soundIcon;
    public ImageView normalSoundIcon;

    public ImageView redDotIcon;
    public ImageView sendStatusIcon;
    public LinearLayout contentLayout;
    public LinearLayout mainLayout;
    public ImageView voiceImage;
    public Context holderContext;

    /**
     * 帧动画帧id集合
     */
    public List<Integer> voiceFrames = new ArrayList<>();

    /**
     * Holds the list last passed to bindMessage, replaced by reference on each bind.
     */
    public List<X5SocialMsgInfo> messages = new ArrayList<>();

    // 标记是否忽略下一次点击事件（长按后抬起手指会触发点击）
    public boolean ignoreNextClick = false;

    /**
     * Adapter position of the clip started from this holder, or -1 when nothing is playing;
     * onDownloadFailed uses it to decide which row to reset.
     */
    public int playingPosition = -1;

    public MsgItemListener itemListener = null;

    /**
     * Session tag that buildDataFilePath uses to locate the local voice file; it stays empty for
     * chat types the constructor does not match.
     */
    public String cozeTypeTag = "";

    /**
     * One callback instance per holder, passed to playRecordedFile on every play; the positions it
     * receives are the adapter positions passed through from playVoice.
     */
    public VoiceMessageManager.VoiceStateListener playCallback = new VoiceMessageManager.VoiceStateListener()
    {
        @Override
        public void onDownloadFailed() {
            showNormalIcon(playingPosition);
            X5ToastUtil.showToast(holderContext, "播放失败，请重试");
        }

        @Override
        public void onPlayStart(int position) {
            showPlayingIcon(position);
        }

        @Override
        public void onPlayStop(int position, boolean isSend) {
            // A stop reported with position -1 is ignored and leaves playingPosition unchanged.
            if (position == -1) {
                return;
            }
            playingPosition = -1;
            showNormalIcon(position);
        }
    };

    public VoiceOwnViewHolder(@NonNull View itemView, Context context,
                              X5PullToRefreshRecycleView pullToRefreshRecycleView, MsgItemListener listener) {
        super(itemView, context);

        setViewType(X5SocialMsgListItemType.XSMLIT_VOICE_OWN.ordinal());

        holderContext = context;
        this.recyclerView = pullToRefreshRecycleView;
        itemListener = listener;

        CozeChatPresenter chatPresenter = ModuleManager.getInstance()
                .getModule(CozeChatPresenter.class);
        String currentCozeId = chatPresenter.getSessionKey();

        // Private and anonymous-private sessions key their files by the session key, while hall,
        // guild and small-group chats each use a fixed literal.
        X51AppCozeType cozeType = chatPresenter.getCozeType();
        if (cozeType == X51AppCozeType.X51ACT_Private) {
            cozeTypeTag = currentCozeId;
        } else if (cozeType == X51AppCozeType.X51ACT_AnonymousPrivate) {
            cozeTypeTag = currentCozeId;
        } else if (cozeType == X51AppCozeType.X51ACT_GameHall) {
            cozeTypeTag = "dating";
        } else if (cozeType == X51AppCozeType.X51ACT_GlobalHall) {
            cozeTypeTag = "kuafudating";
        } else if (cozeType == X51AppCozeType.X51ACT_Guild) {
            cozeTypeTag = "wutuan";
        } else if (cozeType == X51AppCozeType.X51ACT_SmallGroup) {
            cozeTypeTag = "xiaotuanti";
        }

        // bindResendClick reads the inherited listener field, while long-press dragging goes
        // through itemListener.
        this.setListener(listener);
    }

    public final void showPlayingIcon(int position) {
        // Both icon methods look the row up through the layout manager; if no view exists at that
        // position, findViewByPosition returns null and nothing changes.
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                View itemView = layoutManager.findViewByPosition(position);
                if (itemView != null) {
                    // 播放时隐藏默认图标，显示动画图标
                    ImageView normalIcon = itemView.findViewById(R.id.iv_sound_normal);
                    if (normalIcon != null) {
                        normalIcon.setVisibility(View.GONE);
                    }

                    ImageView soundIconTemp = itemView.findViewById(R.id.iv_sound);
                    if (soundIconTemp != null) {
                        soundIconTemp.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    public final void showNormalIcon(int position) {
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                View itemView = layoutManager.findViewByPosition(position);
                if (itemView != null) {
                    // 强制停止播放时，恢复显示默认图标，隐藏动画图标
                    ImageView normalIcon = itemView.findViewById(R.id.iv_sound_normal);
                    if (normalIcon != null) {
                        normalIcon.setVisibility(View.VISIBLE);
                    }

                    ImageView soundIconTemp = itemView.findViewById(R.id.iv_sound);
                    if (soundIconTemp != null) {
                        soundIconTemp.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    public final void updateSendStatus(X5SocialMsgInfo message) {

        // The failure icon appears only in private and anonymous-private chats; INVISIBLE rather
        // than GONE keeps its space, so the bubble does not shift between states.
        if (getCozeType() == X51AppCozeType.X51ACT_Private
                || getCozeType() == X51AppCozeType.X51ACT_AnonymousPrivate) {
            if (message.sendStatus == X5ChatStatus.FAILED.ordinal()){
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
    public void onMsgVisibilityChanged(boolean isShow, X5SocialMsgInfo message) {
        // Private types get a 1dp top margin on both the image and the layout; for other types the
        // current params are set back as they are.
        RelativeLayout.LayoutParams lpp = (RelativeLayout.LayoutParams) voiceImage.getLayoutParams();
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) voiceOwnLayout.getLayoutParams();
        boolean isPrivateType = X51AppCozeType.isPrivateType(getCozeType());
        if (isPrivateType) {
            lpp.topMargin = DensityUtil.dpToPx(1.0f);
            lp.topMargin = DensityUtil.dpToPx(1.0f);
        }
        voiceImage.setLayoutParams(lpp);
        voiceOwnLayout.setLayoutParams(lp);
    }

    @Override
    public void onInitViews(View rootView) {
        // 初始化帧动画
        voiceFrames = new ArrayList<>();
        // Four frames that FrameAnimLoader plays on soundIcon; the first frame also serves as the
        // static icon's background.
        voiceFrames.add(R.drawable.x5_yuyingifqp01);
        voiceFrames.add(R.drawable.x5_yuyingifqp02);
        voiceFrames.add(R.drawable.x5_yuyingifqp03);
        voiceFrames.add(R.drawable.x5_yuyingifqp04);

        voiceLayout = rootView.findViewById(R.id.rl_voice);
        timeText = rootView.findViewById(R.id.txt_time);
        voiceOwnLayout = rootView.findViewById(R.id.ln_voice_own);
        soundIcon = rootView.findViewById(R.id.iv_sound);
        normalSoundIcon = rootView.findViewById(R.id.iv_sound_normal);

        contentText = rootView.findViewById(R.id.txt_content);
        transferIcon = rootView.findViewById(R.id.iv_zhuanwenzi);
        redDotIcon = rootView.findViewById(R.id.iv_hongdian);
        contentLayout = rootView.findViewById(R.id.ln_content);
        mainLayout = rootView.findViewById(R.id.ll_item_main);
        voiceImage = rootView.findViewById(R.id.img_voice_own);
        sendStatusIcon = rootView.findViewById(R.id.iv_send_status);

        // Starts in the static state, with the first frame shown and the animated icon hidden
        // until showPlayingIcon swaps them.
        normalSoundIcon.setBackground(DrawableUtils.loadDrawable(logTag, R.drawable.x5_yuyingifqp01));
        normalSoundIcon.setVisibility(View.VISIBLE);
        soundIcon.setVisibility(View.GONE);

        // 设置帧动画
        FrameAnimLoader.getInstance().playFrames(soundIcon, voiceFrames, 320, false, logTag);

        voiceOwnLayout.setOnClickListener(this);
        voiceOwnLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false leaves the long press unconsumed, so Android still delivers a
                // click on release; this flag makes onClick drop that one click.
                ignoreNextClick = true;

                if (itemListener != null) {
                    // The position tag is written in bindMessage, so a long press relies on the
                    // row having been bound.
                    int soundPlayPosition = (Integer) v.getTag(R.id.x5_frmwk_tag_sound_ui);
                    int[] location = new int[]{0,0};
                    v.getLocationOnScreen(location);
                    int x = location[0];
                    int y = location[1];
                    int itemHeight = v.getHeight();
                    // Reports the bubble's top-left screen point and height together with the
                    // adapter position, so the listener can start a drag from where the bubble
                    // sits.
                    itemListener.onItemDrag(x, y, itemHeight, soundPlayPosition);
                }
                return false;
            }
        });
    }

    @Override
    public void bindMessage(List<X5SocialMsgInfo> model, int position) {
        super.bindMessage(model, position);
        if (model == null || position > model.size()) {
            return;
        }
        messages = model;
        X5SocialMsgInfo msgModel = messages.get(position);

        updateSendStatus(msgModel);

        redDotIcon.setVisibility(View.GONE);
        transferIcon.setVisibility(View.GONE);
        transferIcon.setTag(msgModel);
        // The message and its adapter position are stored on the bubble and read back by
        // onVoiceClick and the long press, so a recycled holder must set these tags again on every
        // bind.
        voiceOwnLayout.setTag(msgModel);
        voiceOwnLayout.setTag(R.id.x5_frmwk_tag_sound_ui, position);

        // 布局参数，用于动态调整控件大小
        RelativeLayout.LayoutParams lp;
        // 语音时长值转为控件显示时长
        timeText.setText(msgModel.mSoundLen + "\"");

        // 用于计算显示长度的最终结果
        int ratio;
        // 语音时长控件最大长度
        int maxLength = DensityUtil.dpToPx(120.0f);
        // 基准长度
        int baseLength = DensityUtil.dpToPx(66.0f);
        // 单位时长控件长度
        ratio = maxLength / 60;
        // 需要调整的尺寸
        int voiceSizeSum = baseLength + ratio * Integer.parseInt(msgModel.mSoundLen);

        // Width grows linearly with seconds. Where 120dp is 240px, ratio is 240/60 = 4px per
        // second after integer division and the base is 132px, so a 10-second clip gives 132 +
        // 4*10 = 172px for both the image and the layout. mSoundLen must hold an integer string.
        lp = (RelativeLayout.LayoutParams) voiceImage.getLayoutParams();
        lp.width = voiceSizeSum;
        voiceImage.setLayoutParams(lp);

        lp = (RelativeLayout.LayoutParams) voiceOwnLayout.getLayoutParams();
        lp.width = voiceSizeSum;
        voiceOwnLayout.setLayoutParams(lp);

        redDotIcon.setVisibility(View.GONE);
        transferIcon.setVisibility(View.GONE);
        timeText.setText(msgModel.mSoundLen + "\"");
        contentText.setText(msgModel.mSoundContent);
        // 未读
        if (msgModel.mSoundState == X5SoundMsgType.TATE_WEIDU0.ordinal()) {
            // Binding marks an unread clip as read by changing the model itself, so the unread
            // state lasts only until the row is first bound.
            msgModel.mSoundState = X5SoundMsgType.STATE_YIDU.ordinal();
        }
        // The transcription area shows only in the transcribed state with non-empty text; every
        // other state hides it.
        if (msgModel.mSoundState == X5SoundMsgType.STATE_ZHUAN.ordinal()) {
            // 音频转文字
            if (msgModel.mSoundContent.equals("")) {
                contentLayout.setVisibility(View.GONE);
            } else {
                contentLayout.setVisibility(View.VISIBLE);
            }
        } else {
            contentLayout.setVisibility(View.GONE);
        }

        // 绑定重发事件
        bindResendClick(position, msgModel);
    }

    public final void bindResendClick(int position, X5SocialMsgInfo msgModel) {
        // 设置失败语音消息重发点击事件
        LogUtils.d(logTag, "语音 失败消息重发按钮设置点击事件：" + (sendStatusIcon != null) + "," + "position = " + position);

        if (sendStatusIcon != null) {
            // A new listener is attached on each bind so the captured position and message match
            // the row currently shown; a tap on the failure icon is forwarded to onItemLongPress.
            sendStatusIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.d(logTag, "语音 失败消息重发按钮触发点击事件：" + (listener != null) + "," + "position = " + position);

                    if (listener != null) {
                        listener.onItemLongPress(position, msgModel);
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ln_voice_own) {
            // Consumes the flag set by the long press, so only the click that immediately follows
            // it is skipped.
            if (ignoreNextClick) {
                ignoreNextClick = false;
                return;
            }
            onVoiceClick(v);
        }
    }

    public void onVoiceClick(View view) {
        X5SocialMsgInfo msgModel = (X5SocialMsgInfo) view.getTag();
        int soundPlayPosition = (Integer) view.getTag(R.id.x5_frmwk_tag_sound_ui);

        // The animated icon is shown before playback starts, and playingPosition is recorded only
        // after playVoice returns.
        showPlayingIcon(soundPlayPosition);

        playVoice(msgModel, soundPlayPosition);

        playingPosition = soundPlayPosition;
    }

    /**
     * 从本地语音文件开始播放
     */
    public final void playVoice(X5SocialMsgInfo model, int soundPlayPosition) {
        // The local file path is built from cozeTypeTag and msgTime multiplied by 10 as a long;
        // playback results come back through playCallback with soundPlayPosition.
        String datafilePath = VoiceMessageManager.buildDataFilePath(cozeTypeTag, model.msgTime * 10L);
        VoiceMessageManager.getInstance(holderContext).playRecordedFile(model.mSoundId,
                datafilePath, playCallback, soundPlayPosition);
    }

}

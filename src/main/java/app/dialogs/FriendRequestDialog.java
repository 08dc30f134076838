/*
 * Builds an alert dialog that asks the user to accept or refuse a friend, family or
 * anonymous-family request from another player, and shows a countdown until the request counts as
 * refused. getSelfContentView inflates the layout, binds every view field, fills the text
 * according to requestType and the two flags, wires both buttons and then applies colors. The base
 * class calls countDown with the seconds left; each call posts a Message to handler, which
 * rewrites tvCountDown on the looper of the thread that built the dialog. Subclasses decide what
 * accept, reject and timeout do, and dismissal drops any countdown messages still queued.
 */
package app.dialogs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.h3d.x51app.framework.ui.X5MsgTransmit;
import com.h3d.x51app.framework.ui.dialog.X5AlertDialogManager;
import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

public abstract class FriendRequestDialog extends X5MsgTransmit.AlertMessage {
    public TextView tvContent;
    public TextView tvOther;
    public TextView tvMine;
    public TextView tvCountDown;
    public TextView btOk;
    public TextView btCancel;
    public X5TextView tvDivider;

    public Context context;
    public TextView tvAddFriendTitle;
    public ImageView ivLine;
    public ConstraintLayout parentBg;

    public String playerName;          //请求添加人的名称
    public String callNameToOther;     //对方将称呼你
    public String callNameToMine;      //你将称呼对方

    /**
     * isFamilyRequest and isCrossZoneChange matter only when requestType is not 1;
     * updateMessageText combines them with requestType 2 to pick the title and sentence.
     */
    public boolean isFamilyRequest = false;
    public boolean isCrossZoneChange = false;
    public int requestType = 0;                // 1 为匿名家族申请

    /**
     * Static accessor that the anonymous handler uses to reach tvCountDown; it returns null until
     * getSelfContentView has run.
     */
    public static TextView getCountDownView(FriendRequestDialog dialog) {
        return dialog.tvCountDown;
    }


    //倒计时拒绝此好友申请
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // arg1 carries the seconds left from countDown, so 12 yields "12s" in red followed by
            // the notice text; Html.fromHtml turns the font tag into colored spans.
            String text = "<font color=\"#fd2c42\">" + msg.arg1 + "s" + "</font>内不处理，则系统默认为拒绝";
            getCountDownView(FriendRequestDialog.this).setText(Html.fromHtml(text));
        }
    };


    /**
     * Short form, used for anonymous requests: only the name and type are stored, so both call
     * names stay null and both flags stay false.
     */
    public FriendRequestDialog(Context context, String playerName, int requestType) {
        super(null);

        this.context = context;
        this.playerName = playerName;
        this.requestType = requestType;

    }

    /**
     * Full form for friend and family requests; the two call names fill the lines shown under the
     * message.
     */
    public FriendRequestDialog(Context context,
                               String playerName,
                               String callNameToOther,
                               String callNameToMine,
                               boolean isFamilyRequest,
                               boolean isCrossZoneChange,
                               int requestType) {
        super(null);

        this.context = context;
        this.playerName = playerName;
        this.callNameToOther = callNameToOther;
        this.callNameToMine = callNameToMine;
        this.isFamilyRequest = isFamilyRequest;
        this.isCrossZoneChange = isCrossZoneChange;
        this.requestType = requestType;

    }

    @Override
    public View getSelfContentView() {
        // All ten view fields are bound here, and updateMessageText and applyTextColors depend on
        // this having run first.
        View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.x5_alert_add_friend, null);

        tvContent = view.findViewById(R.id.tvContent);
        tvOther = view.findViewById(R.id.tvOther);
        tvMine = view.findViewById(R.id.tvMine);
        tvCountDown = view.findViewById(R.id.tvCountDown);
        btOk = view.findViewById(R.id.btOk);
        btCancel = view.findViewById(R.id.btCancel);
        tvDivider = view.findViewById(R.id.tvDevider);
        tvAddFriendTitle = view.findViewById(R.id.tvAddFriendTitle);
        parentBg = view.findViewById(R.id.add_friend_parent_bg);
        ivLine = view.findViewById(R.id.ivline);

        // Type 1 shows the anonymous family wording and title and hides both call-name lines; an
        // empty playerName leaves tvContent with the text from the layout.
        if (requestType == 1) {

            if (!TextUtils.isEmpty(playerName)) {
                tvContent.setText("匿名玩家[" + playerName + "]想要与您缔结匿名家族关系，是否接受 ?");
            }

            tvAddFriendTitle.setVisibility(View.VISIBLE);
            tvAddFriendTitle.setText("匿名家族申请");

            tvMine.setVisibility(View.GONE);
            tvOther.setVisibility(View.GONE);

        } else {
            // Every other type takes its title and sentence from updateMessageText, and both
            // call-name lines stay visible.
            updateMessageText();
            tvMine.setText("对方将称呼你 ：" + callNameToOther);
            tvOther.setText("你将称呼对方 ：" + callNameToMine);
        }

        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The manager's dismiss call comes before the subclass callback, and the reject
                // button uses the same order.
                X5AlertDialogManager.getInstance().dismissDialogAndNext();
                onOkClick();
            }
        });

        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                X5AlertDialogManager.getInstance().dismissDialogAndNext();
                onRejectClick();
            }
        });

        // Colors are applied last, once every view has been bound and filled.
        applyTextColors();

        return view;
    }

    /**
     * Picks the title and sentence from three inputs. A family request always gets a title:
     * requestType 2 or a cross-zone change gives the family-friend wording, and any other case
     * gives the cross-server-friend wording, so isFamilyRequest true, requestType 0 and
     * isCrossZoneChange false gives the cross-server title. A non-family request leaves the title
     * view untouched and picks one of two relation-change sentences by isCrossZoneChange. It needs
     * tvContent and tvAddFriendTitle bound, so call it only after getSelfContentView.
     */
    public final void updateMessageText() {
        String text = "";
        if (isFamilyRequest) {
            if (requestType == 2 || isCrossZoneChange) {


                tvAddFriendTitle.setVisibility(View.VISIBLE);
                tvAddFriendTitle.setText("家族好友申请");

                text = "玩家[" + playerName + "]申请与你成为家族好友，是否同意？";
            } else {


                tvAddFriendTitle.setVisibility(View.VISIBLE);
                tvAddFriendTitle.setText("跨服好友申请");
                text = "玩家[" + playerName + "]申请与你成为跨服好友，是否同意？";
            }
        } else {
            if (isCrossZoneChange) {
                text = "玩家[" + playerName + "]请求与你更改家族关系，是否同意？";
            } else {
                text = "玩家[" + playerName + "]请求与你更改跨服关系，是否同意？";
            }
        }
        tvContent.setText(text);
    }

    /**
     * Returns true for every friend request dialog, the same value the privacy and red packet
     * dialogs return.
     */
    @Override
    public boolean isShieldDissDialogClick() {
        return true;
    }

    @Override
    public void onAlertDialogDismiss() {
        super.onAlertDialogDismiss();
        // Clears queued countdown messages so one posted just before dismissal cannot rewrite
        // tvCountDown afterwards.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onCountDownFinish() {
        // Base timeout handling runs first, then the timeout is passed to the subclass.
        super.onCountDownFinish();
        //超时未接受
        onCountDownTimeout();
    }

    @Override
    public void countDown(int leftTime) {
        super.countDown(leftTime);
        // The view is not touched here; the seconds travel in arg1, and handler updates
        // tvCountDown on its looper's thread.
        Message message = new Message();
        message.arg1 = leftTime;
        handler.sendMessage(message);
    }

    @Override
    public String getTitle() {
        // No title string; when a title is shown, it is the tvAddFriendTitle view inside the
        // content.
        return null;
    }

    //确认按钮
    public abstract void onOkClick();
    //拒绝好友按钮
    public abstract void onRejectClick();
    //超时未回复
    public abstract void onCountDownTimeout();

    public void applyTextColors() {

        // Each view is null-checked because findViewById returns null for an id missing from the
        // layout; the card background and all text and line colors are set from resources here.
        if(parentBg!=null && parentBg.getContext()!=null) {
            Drawable drawable = ContextCompat.getDrawable(parentBg.getContext(), R.drawable.x5_anchor_card_corners);
            parentBg.setBackground(drawable);
        }

        if(tvAddFriendTitle!=null && tvAddFriendTitle.getContext()!=null) {
            tvAddFriendTitle.setTextColor(tvAddFriendTitle.getContext().getColor(R.color.x5_text));
        }

        if(tvContent!=null && tvContent.getContext()!=null) {
            tvContent.setTextColor(tvContent.getContext().getColor(R.color.x5_text));
        }

        if(tvMine!=null && tvMine.getContext()!=null) {
            tvMine.setTextColor(tvMine.getContext().getColor(R.color.x5_text_sub));
        }

        if(tvOther!=null && tvOther.getContext()!=null) {
            tvOther.setTextColor(tvOther.getContext().getColor(R.color.x5_text_sub));
        }

        if(tvCountDown!=null && tvCountDown.getContext()!=null) {
            tvCountDown.setTextColor(tvCountDown.getContext().getColor(R.color.x5_text_sub));
        }

        if(ivLine!=null && ivLine.getContext()!=null) {
            ivLine.setBackgroundColor(ivLine.getContext().getColor(R.color.x5_line));
        }

        if(btCancel!=null && btCancel.getContext()!=null) {
            btCancel.setTextColor(btCancel.getContext().getColor(R.color.x5_text_sub));
        }

        if(tvDivider!=null && tvDivider.getContext()!=null) {
            tvDivider.setBackgroundColor(ivLine.getContext().getColor(R.color.x5_line));
        }

    }

}

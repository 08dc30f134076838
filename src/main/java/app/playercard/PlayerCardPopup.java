/*
 * Shows a popup card with one match player's stats and lets the viewer report that player through
 * a confirmation dialog. The constructor inflates the layout, fills its views from the player
 * record and wires the report button to onReportBtnClick, which opens the dialog through
 * showReportDialog. Confirming in the dialog hides the button, marks the player reported and tells
 * the optional listener. The dialog is kept in alertDialog so dismissAlertDialog can close it
 * later.
 */
package app.playercard;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.ui.X5MsgTransmit;
import com.h3d.x51app.framework.ui.dialog.X5AlertDialogManager;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51gameapp.utils.AvatarLoader;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.qqxwandroid.R;

import app.karaoke.message.MatchPlayerRank;

public class PlayerCardPopup extends PopupWindow {

    public MatchPlayerRank playerInfo;
    public Context context;
    public ReportListener listener;
    /**
     * Holds the last dialog opened by showReportDialog and stays null until then, so
     * dismissAlertDialog does nothing before a report is started.
     */
    public X5MsgTransmit.AlertMessage alertDialog = null;
    public String logTag;

    /**
     * Called once the user confirms a report, with the same player object whose reported flag was
     * just set to true.
     */
    public interface ReportListener {
        void onReported(MatchPlayerRank player);
    }

    /**
     * The field is not cleared afterwards, so a repeated call passes the same dialog to
     * closeDialog again.
     */
    public void dismissAlertDialog() {
        if (alertDialog != null) {
            X5AlertDialogManager.getInstance().closeDialog(alertDialog);
        }
    }


    /**
     * Only one listener is held; a later call replaces it, and null turns notification off.
     */
    public void setListener(ReportListener listener) {
        this.listener = listener;
    }

    /**
     * playerInfo must not be null, since its fields are read right here to set the button
     * visibility and fill the text views.
     */
    public PlayerCardPopup(Context context, MatchPlayerRank playerInfo, boolean isSpectators, String logTag) {
        super(context);
        this.playerInfo = playerInfo;
        this.context = context;
        this.logTag = logTag;
        setBackgroundDrawable(context.getDrawable(R.color.x5_card_view_transparent));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

        // With a background drawable set, outside touches dismiss the popup.
        setOutsideTouchable(true);
        LayoutInflater inflater = LayoutInflater.from(context);
        View playerCardView = inflater.inflate(R.layout.x5_matching_playercard_pop, null, false);
        setContentView(playerCardView);
        ImageView playerHeaderIcon = (ImageView) playerCardView.findViewById(R.id.iv_player_header_icon);
        TextView daquText = (TextView) playerCardView.findViewById(R.id.tv_player_daqu);
        TextView nameText = (TextView) playerCardView.findViewById(R.id.tv_player_name);
        TextView cishuText = (TextView) playerCardView.findViewById(R.id.tv_player_cishu);
        TextView rateText = (TextView) playerCardView.findViewById(R.id.tv_player_rate);
        TextView yingyuanValueText = (TextView) playerCardView.findViewById(R.id.tv_player_value);
        ImageView yingyuanIcon = (ImageView) playerCardView.findViewById(R.id.iv_player_yingyuan_icon);
        ImageView yingyuanReport = (ImageView) playerCardView.findViewById(R.id.iv_report_btn);
        yingyuanReport.setImageDrawable(DrawableUtils.loadDrawable(logTag, R.drawable.x5_btn_jubao));
        // spectators and already reported players get no report button
        yingyuanReport.setVisibility(isSpectators || playerInfo.reported ? View.GONE : View.VISIBLE);

        yingyuanReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onReportBtnClick(v);
            }
        });

        AvatarLoader.loadAvatar(this.logTag, playerHeaderIcon, playerInfo.level, playerInfo.avatar, R.drawable.x5_jsjm_1st_kuang_tx_bg);
        daquText.setText("[" + playerInfo.title + "]");
        nameText.setText(playerInfo.nickname);
        // The count shown is score plus bonus, so a score of 5 and a bonus of 2 displays 7.
        cishuText.setText("接唱：" + (playerInfo.score + playerInfo.bonus) + "次");
        // Only the score number sits inside the font tag, so Html.fromHtml colours that number and
        // leaves the label text plain.
        String colorValue = "<font color=\"#33ed93\">" + playerInfo.score + "</font>";
        rateText.setText(Html.fromHtml("演唱成功:" + colorValue + "次"));
        yingyuanValueText.setText("本局应援值：" + playerInfo.sortIndex);
    }

    public final void onReportBtnClick(View v) {
        LogUtils.d(logTag, "(onReportBtnClick) ");
        showReportDialog(v);
    }

    public final void showReportDialog(final View reportBtn) {
        X5MsgTransmit.AlertMessage message = new X5MsgTransmit.AlertMessage(null, "您是否要对TA进行举报", true) {
            @Override
            public String getTitle() {
                return "";
            }

            // The OK button carries the "no" label from okName and does nothing here, so choosing
            // it leaves the player unreported.
            @Override
            public void clickOKButton() {
            }

            // the cancel button is labelled "yes" and submits the report
            @Override
            public void cancelButton() {
                super.cancelButton();
                // Hiding the button that was clicked stops a second report from this popup. The
                // reported flag hides the button in any new popup built for the same player
                // object.
                reportBtn.setVisibility(View.GONE);
                playerInfo.reported = true;
                X5ToastUtil.showToast(context, "举报已提交");
                if (listener != null)
                    listener.onReported(playerInfo);
            }

            @Override
            public String cancelName() {
                return "是";
            }

            @Override
            public String okName() {
                return "否";
            }
        };
        // Stored before the dialog is shown so dismissAlertDialog can close it; a second call
        // overwrites the earlier reference.
        alertDialog = message;
        X5AlertDialogManager.getInstance().createDialogViewWithType(message, X5AlertDialogManager.AlertDialogType.Normal);
    }

}

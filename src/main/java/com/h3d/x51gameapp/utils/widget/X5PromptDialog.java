/*
 * Shows a prompt dialog with an optional title, an optional message, a confirm button and an
 * optional second button. Callers set text and listeners through the setters before the dialog is
 * created. onCreate then builds the views, and initData reads those fields once, so later setter
 * calls are not pushed to the views by this code. Button clicks are only forwarded to the
 * listeners, and the dialog never dismisses itself.
 */
package com.h3d.x51gameapp.utils.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.h3d.x51app.framework.utils.DensityUtil;
import com.tencent.qqxwandroid.R;

public class X5PromptDialog extends Dialog{
    private Button yes;
    private Button no;
    private View view;
    private TextView messageTv;
    private TextView titleTv;

    private String messageStr;
    private String yesStr;
    private String noStr;
    private String titleStr;

    private NoOnclickListener noOnclickListener;
    private YesOnclickListener yesOnclickListener;

    public X5PromptDialog(Context context) {
        // Applies the x5_frmwk_dialog theme to the window.
        super(context, R.style.x5_frmwk_dialog);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.x5_dialog_prompt_view);
        // A touch outside the dialog does not cancel it; setCancelable is not changed, so the back
        // key keeps Dialog's default behaviour.
        setCanceledOnTouchOutside(false);
        // initView must run first, because initData and initEvent both read the view fields it
        // fills.
        initView();
        initData();
        initEvent();
    }

    private void initData() {

        // A null or empty title hides the title view and gives the message 15 dp of top padding in
        // its place.
        if (titleStr != null && titleStr.length()>0){
            titleTv.setText(titleStr);
        }else {
            titleTv.setVisibility(View.GONE);
            messageTv.setPadding(0, DensityUtil.dpToPx(15.0F),0,0);
        }
        if (messageStr != null && messageStr.length()>0){
            messageTv.setText(messageStr);
        }else {
            messageTv.setVisibility(View.GONE);
        }

        // A null yes text keeps whatever label the layout gives the button.
        if (yesStr != null) {
            yes.setText(yesStr);
        }
        // The second button and the view_dialog view are shown only when no-text was set; an empty
        // string still shows them, and only null hides them.
        if (noStr != null) {
            no.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            no.setText(noStr);
        } else {
            no.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }
    }

    private void initEvent() {
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a click does nothing and the dialog stays open.
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
    }

    private void initView() {
        yes = (Button)findViewById(R.id.yes);
        no = (Button)findViewById(R.id.no);
        titleTv = findViewById(R.id.title);
        messageTv = findViewById(R.id.message);
        view = findViewById(R.id.view_dialog);
    }

    public interface YesOnclickListener{
        void onYesClick();
    }

    public interface NoOnclickListener{
        void onNoClick();
    }


    /**
     * A null str keeps any earlier label, but the listener is always replaced, even by null.
     */
    public void setYesOnclickListener(String str,YesOnclickListener onYesOnclickListener){
        if (str != null){
            this.yesStr = str;
        }
        this.yesOnclickListener = onYesOnclickListener;
    }

    public void setNoOnclickListener(String str,NoOnclickListener noOnclickListener){
        if (str != null){
            this.noStr = str;
        }
        this.noOnclickListener = noOnclickListener;
    }

    /**
     * This overload takes a String, so a String argument binds here and only sets the field;
     * Dialog's own window title is not touched.
     */
    public void setTitle(String title){
        this.titleStr = title;
    }
    public void setMessage(String message){
        this.messageStr = message;
    }
}

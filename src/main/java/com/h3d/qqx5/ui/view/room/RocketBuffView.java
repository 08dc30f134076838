/*
 * Shows the rocket buff notice panel in a room: show attaches the view to the container given by
 * setRootView and fills it from the VideoModel's current rocket buff event. hide, or a tap on the
 * close button or the panel body, detaches it again. The avatar path loads through the fragment
 * given by setBaseFragment, so setRootView and setBaseFragment must be called before show. The
 * countdown line is not computed here; callers push it in through setCountdownText.
 */
package com.h3d.qqx5.ui.view.room;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.qqx5.framework.ui.BaseFragment;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.qqx5.model.video.VideoModel;
import com.h3d.qqx5.model.video.event.RocketBuffStartEvent;
import com.h3d.qqx5.utils.ImageLoader;
import com.h3d.qqx5.utils.TimeUtil;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * 火箭BUFF提示面板
 */
public class RocketBuffView extends RelativeLayout {
    private Context context = null;
    private View rootView = null;
    private LinearLayout mainLayout;
    private ImageView headIcon;
    private TextView nickText;
    private TextView contentText;
    private TextView countdownText;
    private ImageView closeButton;

    private String logTag = "RocketBuffView";
    private RocketBuffStartEvent buffStartNotify;
    private VideoModel videoModel;
    private ViewGroup rootContainer;
    private BaseFragment baseFragment;
    private String imgTag="";
    public RocketBuffView(Context context) {
        super(context);
        initView(context);
    }

    public RocketBuffView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RocketBuffView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * The stored event is overwritten on each updateContent, which always reads it again from
     * VideoModel.
     */
    public void setCEventRocketBuffStartNotify(RocketBuffStartEvent visitorPopupInfo) {
        this.buffStartNotify = visitorPopupInfo;
    }

    public void setRootView(ViewGroup rootContainer) {
        this.rootContainer = rootContainer;
    }

    public void setBaseFragment(BaseFragment baseFragment) {
        this.baseFragment = baseFragment;
    }

    /**
     * Only affects the default avatar drawable in updateContent; initView has already run from the
     * constructor with the field's initial value.
     */
    public void setIMGTAG(String imgTag){
        this.imgTag = imgTag;
    }

    private void initView(Context context) {
        this.context = context;
        rootView = View.inflate(context, R.layout.rocket_buff_view, this);
        mainLayout = (LinearLayout) rootView.findViewById(R.id.ln_main);
        headIcon = (ImageView) rootView.findViewById(R.id.img_headicon);
        nickText = (TextView) rootView.findViewById(R.id.txt_nick);
        contentText = (TextView) rootView.findViewById(R.id.txt_content);
        closeButton = (ImageView) rootView.findViewById(R.id.img_close);
        countdownText = (TextView) rootView.findViewById(R.id.txt_countdown);
        videoModel = ServiceLocator.getInstance().getService(VideoModel.class);
        // The close button and the panel body both dismiss the notice.
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                hide();
            }
        });
        mainLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                hide();
            }
        });

        // The panel starts hidden until show is called.
        setVisibility(GONE);
        DrawableUtils.setViewBackground(rootView.findViewById(R.id.rl_wenzitishikuang),
                DrawableUtils.loadDrawable(imgTag, R.drawable.ba_aleardialog));
        DrawableUtils.setViewBackground(closeButton,
                DrawableUtils.loadStateDrawable(imgTag, R.drawable.btn_tanchuangguanbi, R.drawable.btn_tanchuangguanbipressdown));
    }


    public void refresh() {
        updateContent();
    }

    public void show(){
        if(rootContainer == null){
            return;
        }
        // Detaching first lets show be called again and again, since ViewGroup.addView throws when
        // the child still has a parent.
        if(getParent()!=null){
            rootContainer.removeView(this);
        }
        rootContainer.addView(this);
        setVisibility(VISIBLE);
        updateContent();
    }

    public void updateContent() {
        // With no active buff it returns without touching the views, so whatever was shown before
        // stays.
        buffStartNotify = videoModel.getRocketBuffStart();
        if( buffStartNotify == null){
            return;
        }
        boolean hasAvatar = buffStartNotify.hasAvatar;
        long uid = buffStartNotify.uid;
        int percent = buffStartNotify.scorePercent;

        if (hasAvatar) {
            // The avatar URL is built from the prefix and suffix parts of the uid.
            String url = videoModel.buildAvatarUrl(TimeUtil.getUidPrefix(uid),TimeUtil.getUidSuffix(uid));
            ImageLoader.load(logTag, baseFragment.getImageManager(), url, headIcon, false);
        } else {
            Drawable drawable = DrawableUtils.loadDrawable(imgTag, R.drawable.icon_morentouxiang);
            // Clears the image so an earlier avatar does not cover the default one set as
            // background.
            headIcon.setImageDrawable(null);
            headIcon.setBackgroundDrawable(drawable);
        }

        nickText.setText(buffStartNotify.nickName);
        // Only the score percent is coloured differently; the rest of the sentence is fixed text.
        Spanned temp= Html.fromHtml("<font color=#000000>火箭BUFF已开启，BUFF期间赠送礼物，主播将获得</font>" +
                "<font color=#8656df>" + percent + "</font><font color=#000000>%积分！");
        contentText.setText(temp);
    }

    //关闭提示面板
    public void hide() {
        setVisibility(GONE);
        // Removal goes through rootContainer, the container that show added it to.
        if(getParent()!=null){
            rootContainer.removeView(this);
        }
    }

    public void setCountdownText(String text) {
        countdownText.setText(text);
    }
}

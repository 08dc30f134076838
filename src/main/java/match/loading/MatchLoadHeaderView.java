/*
 * Circular avatar card for the match-loading screen. The constructor stores the context and UI
 * tag, then init inflates the layout, looks up its child views, themes the three background layers
 * and the progress ring, and adds the inflated tree to this FrameLayout at a fixed pixel size.
 * bindPlayer later fills in the avatar, zone and nickname from a MatchPlayerRank. The progress
 * setters move the ring as loading advances. The card appears on screen only after attachToParent
 * adds it to a container.
 */
package match.loading;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.karaoke.message.MatchPlayerRank;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.ui.view.sing_matching.loading.X5RoundProgressBar;
import com.h3d.x51gameapp.utils.AvatarLoader;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.qqxwandroid.R;

public class MatchLoadHeaderView extends FrameLayout {

    public View rootView;
    public final String TAG = "X5MatchLoadHeaderView";
    public ImageView headerBackView; //头像后面的背景
    public ImageView headerBgView; //头像区域显示的背景
    public ImageView maskView; //头像和阴影
    public ImageView headerImageView;  //头像图片显示
    public X5RoundProgressBar progressBar;  //头像进度条显示
    public TextView zoneNameView; //头像下面的小区名字显示
    public TextView playerNickView; //头像下面的玩家昵称
    /**
     * UI tag passed to the drawable and avatar loaders. It must be set before initViews runs,
     * which is why the constructor calls setBelongUI before init.
     */
    public String belongUI = "";
    public ViewGroup parentGroup;  //追加到的parent容器
    /**
     * Null until bindPlayer runs, and getPlayerId dereferences it, so calling getPlayerId first
     * throws NullPointerException.
     */
    public MatchPlayerRank playerInfo = null;
    public Context context;
    public float scale;

    /**
     * belongUI is set from ui. The view is added to a parent only by attachToParent.
     */
    public MatchLoadHeaderView(Context context, final String ui, ViewGroup parent, float scale) {
        super(context, null);

        this.context = context;
        this.scale = scale;
        setBelongUI(ui);
        init();

    }

    /**
     * Pixel sizes converted from dp once, when the class loads. Both initLayout and attachToParent
     * use them, so the card and its inflated content get the same size.
     */
    public static int HEADER_WIDTH = DensityUtil.dpToPx(109.0f);
    public static int HEADER_HEIGHT = DensityUtil.dpToPx(158.0f);


    //绑定头像
    private void setHeaderImg(MatchPlayerRank userInfo) {
        // Passes the player's level and avatar fields together with the default avatar drawable
        // resource.
        AvatarLoader.loadAvatar(belongUI,this.headerImageView,userInfo.level,userInfo.avatar,R.drawable.x5_icon_morentouxiang);
    }

    //绑定昵称
    private void setPlayerNick(final String nick) {
        this.playerNickView.setText(nick);
    }

    //绑定区服信息
    private void setZoneName(final String zoneName) {
        // Wraps the zone in square brackets, so "East" is shown as "[East]".
        this.zoneNameView.setText("[" + zoneName + "]");
    }


    public final void initLayout() {
        // With clipping turned off, children may draw beyond this view's bounds.
        this.setClipChildren(false);
        ViewGroup.LayoutParams lp_img = new ViewGroup.LayoutParams(HEADER_WIDTH, HEADER_HEIGHT);
        this.addView(rootView, lp_img);
    }


    public void attachToParent(ViewGroup parent) {
        LogUtils.logDebug(TAG, "(attachToParent) ");
        parentGroup = parent;
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(HEADER_WIDTH, HEADER_HEIGHT);
        parent.addView(this, params);
    }

    public final void init() {
        initViews();
    }

    //设置进度条样式
    public final void setupProgressBar(){
        // The arc starts at -225 degrees and spans 270, so it ends at 45 and leaves a 90-degree
        // gap; progress is reset to 0.
        progressBar.setStartAngle(-225);
        progressBar.setCircleTotalAngle(270);
        progressBar.setCricleBgColor(0xff4e3291);
        setCricleProgressColor(0xffffc85d);
        progressBar.setRoundWidth(DensityUtil.dpToPx(3.5f));
        progressBar.setProgress(0);

    }

    public final void initViews() {
        // Inflated with no parent so that initLayout can add it with its own fixed layout params;
        // every findViewById below depends on this tree.
        rootView = View.inflate(context, R.layout.x5_match_loading_header_view, null);
        //找到对应的资源
        headerBackView = (ImageView) rootView.findViewById(R.id.iv_header_back);
        headerBgView = (ImageView) rootView.findViewById(R.id.iv_header_bg);
        maskView = (ImageView) rootView.findViewById(R.id.iv_zhezhao);
        headerImageView = (ImageView) rootView.findViewById(R.id.iv_header);
        progressBar = (X5RoundProgressBar) rootView.findViewById(R.id.iv_header_process);
        zoneNameView = (TextView) rootView.findViewById(R.id.tv_zone_name);
        playerNickView = (TextView) rootView.findViewById(R.id.tv_player_nick);

        headerBackView.setImageDrawable(DrawableUtils.loadDrawable(belongUI, R.drawable.x5_ppcg_txk_0_bj_bg));
        headerBgView.setImageDrawable(DrawableUtils.loadDrawable(belongUI, R.drawable.x5_ppcg_txk_1_bj_bg));
        maskView.setImageDrawable(DrawableUtils.loadDrawable(belongUI, R.drawable.x5_ppcg_txk_2_hw_img));
        // Must come after the lookups above, because setupProgressBar uses progressBar.
        setupProgressBar();
        initLayout();
    }

    public void bindPlayer(MatchPlayerRank playerInfo){
        this.playerInfo = playerInfo;

        setHeaderImg(playerInfo);
        setZoneName(playerInfo.title);
        setPlayerNick(playerInfo.nickname);
    }


    /**
     * Returns the bound player's joinTime as the identifier.
     */
    public long getPlayerId() {
        return playerInfo.joinTime;
    }

    public void setBelongUI(String belongUI) {
        this.belongUI = belongUI;
    }


    public void setCricleColor(int color) {
        progressBar.setCricleBgColor(color);
    }

    public void setCricleProgressColor(int color) {
        progressBar.setCricleProgressColor(color);
    }

    public void setProcess(int process) {
        progressBar.setProgress(process);
    }

    //设置进度条 百分比0-1
    public void setProcessByLoadingPercent(float percent){
        // Scales a 0-1 fraction to the ring's max and truncates the result: with a max of 100,
        // 0.456 gives 45.
        setProcess((int)(progressBar.getMax() * percent));
    }


    public void setProcessMax(int max) {
        progressBar.setMax(max);
    }


}

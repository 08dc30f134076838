/*
 * Builds the loading screen shown before a match starts. init loads the background, derives a
 * scale factor from the screen width and shrinks three views with it. When onMatchInfo arrives, it
 * shows the library name, creates one header view per player inside fl_header_main_layout, and
 * places them in a grid for 2 to 6 players. Progress callbacks then drive each header's circular
 * progress against a maximum of 1600. The local player's header uses the downloaded resource
 * count, while per-player updates use 800 plus the loading percent. The PlayerSource passed to the
 * constructor supplies the local player id for highlighting and matching.
 */
package match.loading;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.ui.ViewPlacement;
import com.h3d.x51app.framework.ui.X5BaseFragment2;
import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.qqxwandroid.R;

import app.annotation.view.InjectedField;
import contract.MatchLoadingContract;
import app.karaoke.message.GameStartResult;
import app.karaoke.message.LoadingProgress;
import app.karaoke.message.MatchPlayerRank;
import app.karaoke.message.SongPartInfo;
import app.mvp.FragmentViewHost;

import java.util.ArrayList;

/**
 * 游戏之前的加载界面，包括所有相关UI
 */
public class MatchLoadingFragment extends X5BaseFragment2
        implements MatchLoadingContract.MatchListener, X5TitleBar.OnBackClickListener{

    /**
     * These are static finals, so the dp values are converted once, when the class initializes. In
     * layoutPlayerViews one column step is ITEM_SPACING + HEADER_WIDTH, and row two starts at
     * ROW_TOP_MARGIN + HEADER_HEIGHT + ROW_GAP.
     */
    public static final int TWO_PLAYER_TOP_MARGIN = DensityUtil.dpToPx(62);
    public static final int ROW_TOP_MARGIN = DensityUtil.dpToPx(3);   // 第一行从顶端,向下配置的值.
    public static final int ITEM_SPACING = DensityUtil.dpToPx(7);    // 配置每一列的间距.
    public static final int ROW_GAP = DensityUtil.dpToPx(13);                       // 配置行距
    public static final int FIFTH_ITEM_LEFT_MARGIN = DensityUtil.dpToPx(58.5f);    // 五人的情况下,第二行首个的左外边距的值.

    /**
     * A fully opaque ARGB colour, given to the progress ring of the header whose joinTime equals
     * the local player id.
     */
    public final int HIGHLIGHT_COLOR = 0xFFFFC85D;
    /**
     * 默认是360的设计宽度, 适配更多种手机
     */
    public double designWidth = 0.0;
    /**
     * The scale stays 1 until init computes it. createPlayerView passes the current value to each
     * header, so headers built before init would get 1.
     */
    public float scale = 1.0f;

    /**
     * The source is stored, and getSelfPlayerId and createHeaderViews ask it for the local id on
     * each call.
     */
    public MatchLoadingFragment(MatchLoadingContract.PlayerSource playerSource){
        this.playerSource = playerSource;
    }

    public ViewGroup rootView;

    /**
     * Sets the title text first, then builds headers from startResult.players. songNum falls back
     * to 0 when songParts is null.
     */
    @Override
    public void onMatchInfo(GameStartResult startResult) {
        setSongbookName(startResult.matchInfo.libraryName);
        ArrayList<SongPartInfo> infos=startResult.matchInfo.songParts;
        int songNum = infos==null?0:infos.size(); // 歌曲数目.
        createHeaderViews(songNum,startResult.players);
    }

    @Override
    public FragmentViewHost getNullView() {
        return null;
    }

    /**
     * This must run only once. Each step multiplies an int margin in place, so a second call
     * shrinks it again: a margin of 30 at scale 0.5 becomes 15, then 7.
     */
    public final void scaleUI() {
        scalePrepareSuccessView();
        scaleSongbookNameLayout();
        scaleHeaderLayout();
    }

    /**
     * setScaleX/Y only scale the drawn view around its pivot, not its layout box, so the margin is
     * scaled by hand to keep spacing in proportion. The compound *= truncates to int, so
     * bottomMargin 25 at scale 0.9 gives 22.
     */
    public final void scaleHeaderLayout() {
        fl_header_main_layout.setScaleX(scale);
        fl_header_main_layout.setScaleY(scale);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fl_header_main_layout.getLayoutParams();
        layoutParams.bottomMargin *= scale;
    }

    /**
     * Uses the same method as scaleHeaderLayout, applied to the top margin of the prepare-success
     * image.
     */
    public final void scalePrepareSuccessView() {
        iv_prepare_success.setScaleX(scale);
        iv_prepare_success.setScaleY(scale);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_prepare_success.getLayoutParams();
        layoutParams.topMargin *= scale;
    }

    /**
     * Uses the same method as scaleHeaderLayout, applied to the top margin of the songbook title
     * frame.
     */
    public final void scaleSongbookNameLayout() {
        fl_songbook_name_main.setScaleX(scale);
        fl_songbook_name_main.setScaleY(scale);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fl_songbook_name_main.getLayoutParams();
        layoutParams.topMargin *= scale;
    }

    @Override
    public void init() {
        //noinspection ConstantConditions
        iv_match_loading_bg.setImageDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.ppcg_bj_bg));

        // For example, if dpToPx(360) gives 1080 and screenWidth is 720, scale is 720/1080 ≈
        // 0.667. Any screenWidth of 750 or more fixes scale at 1.
        designWidth = DensityUtil.dpToPx(360);
        scale = (float) (DensityUtil.screenWidth>=750?1:DensityUtil.screenWidth/designWidth);

        // Scaling runs only after scale is computed. Headers created later receive the same value
        // through createPlayerView.
        scaleUI();
    }

    @Override
    public void initViewDrawableValues() {
        // This guard stops the list from being built twice, so repeated calls add no duplicate
        // entries.
        if (m_viewDrawableValues != null) {
            return ;
        }
        m_viewDrawableValues = new ArrayList<>();

        m_viewDrawableValues.add(new ViewPlacement(R.id.iv_prepare_success, R.drawable.x5_ppcg_bt_img));
        m_viewDrawableValues.add(new ViewPlacement(R.id.fl_songbook_name_main, R.drawable.ppcg_xbtbj_bg));
    }

    @Override
    public void updateTheme() {

    }

    public void onProgressTick(int progressTime) {
    }

    @Override
    public void onResourceProgress(int downloadedResourceCount) {
        LogUtils.d(TAG,"(onCurrentPlayerProgressNotify) downloadedResourceCount:"+downloadedResourceCount);
        // Only the header whose player id equals the local id gets the raw count, and the loop
        // stops at the first match. playerViews is filled by createHeaderViews, so this expects
        // match info to have arrived already.
        for(MatchLoadHeaderView header:playerViews){
            if(header.getPlayerId() == getSelfPlayerId()){
                header.setProcess(downloadedResourceCount);
                break;
            }
        }
    }

    public final long getSelfPlayerId(){
        return playerSource.getSelfPlayerId();
    }


    @Override
    public void onPlayerProgress(LoadingProgress progress) {
        // Returns without work for null progress or a header list that is empty or not yet
        // created.
        if(progress!=null&&playerViews!=null && playerViews.size()>0){
            long currentId = progress.playerId;
            float loadedResourceCount = progress.musicLoadingPercent;
            for(MatchLoadHeaderView header:playerViews){
                if(header.getPlayerId() == currentId){
                    // Sets 800 plus the percent, truncated: a musicLoadingPercent of 37.5 gives
                    // 837 out of the 1600 maximum. There is no break, so every header with the
                    // matching id is updated.
                    header.setProcess((int)(800+loadedResourceCount));
                }
            }
        }
    }

    public final void createHeaderViews(int songNum,ArrayList<MatchPlayerRank> playerRanks){
        // Fewer than two players is logged as an error and no headers are created.
        // layoutPlayerViews uses the same bound.
        if(playerRanks == null || playerRanks.size()<=1){
            LogUtils.error(TAG,"(createHeaderViews) m_resultplayer_infos error");
            return;
        }
        MatchLoadHeaderView newHeaderView;
        for(MatchPlayerRank info:playerRanks){
            newHeaderView = createPlayerView(info);
            // The local id is read again for each player, and the header whose joinTime equals it
            // gets HIGHLIGHT_COLOR.
            long playerId = playerSource.getSelfPlayerId();
            if(info.joinTime == playerId){
                newHeaderView.setCricleProgressColor(HIGHLIGHT_COLOR);
            }
            // 1600 is the maximum on the scale that both progress callbacks write into.
            newHeaderView.setProcessMax(1600);
            // The list is created lazily and only ever appended to. A second call adds a second
            // set of headers, but layoutPlayerViews positions only indices 0 to n-1.
            if(playerViews==null){
                playerViews = new ArrayList<>();
            }
            playerViews.add(newHeaderView);
        }
        layoutPlayerViews(playerRanks);
    }

    /**
     * Holds the headers in the same order as the playerRanks list, so index i is player i in
     * layoutPlayerViews.
     */
    public ArrayList<MatchLoadHeaderView> playerViews=null;

    public final MatchLoadHeaderView createPlayerView(MatchPlayerRank playerInfo){
        // Each header is built with the current scale and attached to fl_header_main_layout, then
        // bindPlayer fills it from the rank entry.
        MatchLoadHeaderView headerView = new MatchLoadHeaderView(mContext,TAG,fl_header_main_layout,scale);
        headerView.attachToParent(fl_header_main_layout);
        headerView.bindPlayer(playerInfo);
        return headerView;
    }


    /**
     * Places headers with absolute margins inside the frame: column k sits k column steps from the
     * left, and row two sits one row step down. Player counts outside 2 to 6 match no case and
     * leave each header's layout params as they were.
     */
    public final void layoutPlayerViews(ArrayList<MatchPlayerRank> playerRanks) {
        if(playerRanks==null || playerRanks.size()<=1){
            return;
        }
        int playerNum = playerRanks.size();
        switch (playerNum){
            // Two players share one row, lowered by TWO_PLAYER_TOP_MARGIN and placed side by side.
            case 2:
            {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                playerViews.get(0).setLayoutParams(layoutParams);
                layoutParams.topMargin = TWO_PLAYER_TOP_MARGIN;

                FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams2.leftMargin=ITEM_SPACING+MatchLoadHeaderView.HEADER_WIDTH;
                layoutParams2.topMargin=TWO_PLAYER_TOP_MARGIN;
                playerViews.get(1).setLayoutParams(layoutParams2);
                break;
            }
            case 3:
            {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = ROW_TOP_MARGIN;
                playerViews.get(0).setLayoutParams(layoutParams);

                FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams2.leftMargin=ITEM_SPACING+MatchLoadHeaderView.HEADER_WIDTH;
                layoutParams2.topMargin=ROW_TOP_MARGIN;
                playerViews.get(1).setLayoutParams(layoutParams2);

                FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                // The third player alone starts row two and is centred by gravity rather than by a
                // left margin.
                layoutParams3.topMargin = ROW_TOP_MARGIN + MatchLoadHeaderView.HEADER_HEIGHT + ROW_GAP;
                layoutParams3.gravity= Gravity.CENTER_HORIZONTAL;
                playerViews.get(2).setLayoutParams(layoutParams3);
            }
            break;
            // Four players form a 2 × 2 grid that uses the same column step in both rows.
            case 4:
            {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = ROW_TOP_MARGIN;
                playerViews.get(0).setLayoutParams(layoutParams);
                FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams2.leftMargin=ITEM_SPACING+MatchLoadHeaderView.HEADER_WIDTH;
                layoutParams2.topMargin=ROW_TOP_MARGIN;
                playerViews.get(1).setLayoutParams(layoutParams2);

                FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams3.topMargin = ROW_TOP_MARGIN + MatchLoadHeaderView.HEADER_HEIGHT + ROW_GAP;
                playerViews.get(2).setLayoutParams(layoutParams3);

                FrameLayout.LayoutParams layoutParams4 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams4.leftMargin=ITEM_SPACING+MatchLoadHeaderView.HEADER_WIDTH;
                layoutParams4.topMargin=ROW_TOP_MARGIN + MatchLoadHeaderView.HEADER_HEIGHT + ROW_GAP;
                playerViews.get(3).setLayoutParams(layoutParams4);
            }
            break;
            case 5:
            {

                // 第一行处理.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = ROW_TOP_MARGIN;
                playerViews.get(0).setLayoutParams(layoutParams);
                FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams2.leftMargin = ITEM_SPACING + MatchLoadHeaderView.HEADER_WIDTH;
                layoutParams2.topMargin = ROW_TOP_MARGIN;
                playerViews.get(1).setLayoutParams(layoutParams2);
                FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams3.leftMargin = (ITEM_SPACING + MatchLoadHeaderView.HEADER_WIDTH) * 2;
                layoutParams3.topMargin = ROW_TOP_MARGIN;
                playerViews.get(2).setLayoutParams(layoutParams3);

                // 第二行处理
                FrameLayout.LayoutParams layoutParams4 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                // With five players, row two holds two headers shifted right by
                // FIFTH_ITEM_LEFT_MARGIN, and the fifth sits one column step further right.
                layoutParams4.leftMargin = FIFTH_ITEM_LEFT_MARGIN;
                layoutParams4.topMargin = ROW_TOP_MARGIN + MatchLoadHeaderView.HEADER_HEIGHT + ROW_GAP;
                playerViews.get(3).setLayoutParams(layoutParams4);


                FrameLayout.LayoutParams layoutParams5 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams5.leftMargin = FIFTH_ITEM_LEFT_MARGIN + ITEM_SPACING + MatchLoadHeaderView.HEADER_WIDTH;
                layoutParams5.topMargin = ROW_TOP_MARGIN + MatchLoadHeaderView.HEADER_HEIGHT + ROW_GAP;
                layoutParams5.gravity = Gravity.LEFT;
                playerViews.get(4).setLayoutParams(layoutParams5);
            }
            break;
            // Six players fill two rows of three, using the same column offsets in both rows.
            case 6:
            {
                // 第一行
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = ROW_TOP_MARGIN;
                playerViews.get(0).setLayoutParams(layoutParams);
                FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams2.leftMargin = ITEM_SPACING + MatchLoadHeaderView.HEADER_WIDTH;
                layoutParams2.topMargin = ROW_TOP_MARGIN;
                playerViews.get(1).setLayoutParams(layoutParams2);
                FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams3.leftMargin = (ITEM_SPACING + MatchLoadHeaderView.HEADER_WIDTH) * 2;
                layoutParams3.topMargin = ROW_TOP_MARGIN;
                playerViews.get(2).setLayoutParams(layoutParams3);

                // 第二行
                FrameLayout.LayoutParams layoutParams4 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams4.topMargin = ROW_TOP_MARGIN + MatchLoadHeaderView.HEADER_HEIGHT + ROW_GAP;
                playerViews.get(3).setLayoutParams(layoutParams4);


                FrameLayout.LayoutParams layoutParams5 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams5.leftMargin = ITEM_SPACING + MatchLoadHeaderView.HEADER_WIDTH;
                layoutParams5.topMargin = ROW_TOP_MARGIN + MatchLoadHeaderView.HEADER_HEIGHT + ROW_GAP;
                layoutParams5.gravity = Gravity.LEFT;
                playerViews.get(4).setLayoutParams(layoutParams5);


                FrameLayout.LayoutParams layoutParams6 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams6.leftMargin = (ITEM_SPACING + MatchLoadHeaderView.HEADER_WIDTH) * 2;
                layoutParams6.topMargin = ROW_TOP_MARGIN + MatchLoadHeaderView.HEADER_HEIGHT + ROW_GAP;
                layoutParams6.gravity = Gravity.LEFT;
                playerViews.get(5).setLayoutParams(layoutParams6);
                break;
            }
        }
    }

    /**
     * Set only by the constructor, and the only source of the local player id.
     */
    public MatchLoadingContract.PlayerSource playerSource;

    public final void setSongbookName(String songbookName){
        tv_songbook_name.setText(songbookName);
    }

    @Override
    public void onViewWillDestroy() {

    }

    @Override
    public void onBackclick() {
        getActivity().onBackPressToLastFlag();;
    }

    @Override
    public ViewGroup onCreateView(LayoutInflater inflater, ViewGroup container) {
        super.onCreateView(inflater, container);
        // attachToRoot is false, so the layout takes container's layout params but is not added to
        // container here.
        rootView = (ViewGroup) inflater.inflate(R.layout.x5_match_loading_layout, container, false);
        return rootView;
    }

    @InjectedField private ImageView iv_match_loading_bg;

    @InjectedField private TextView tv_songbook_name;

    /**
     * This is the parent frame for every header view, and the margins from layoutPlayerViews are
     * relative to it.
     */
    @InjectedField private FrameLayout fl_header_main_layout;
    @InjectedField private FrameLayout fl_songbook_name_main;


    @InjectedField
    private ImageView iv_prepare_success;

}

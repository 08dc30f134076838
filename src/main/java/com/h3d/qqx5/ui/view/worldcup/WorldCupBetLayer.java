/*
 * Drives the bet panel for a two-team match. The user first picks team A, a draw or team B, then
 * taps one of four amount buttons. The layer then reports the amount and the chosen outcome to a
 * CathecticListener. Two panels swap visibility between the outcome step and the amount step. The
 * flags betLocked and canClickBet work as a small state machine: confirming blocks all clicks
 * until the host calls handleBetResult, resetView or restoreView, and a confirmed or restored bet
 * blocks picking an outcome again. Amounts come from setBetInfo, and team names and flags come
 * from updateMatchInfo.
 */
package com.h3d.qqx5.ui.view.worldcup;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.qqx5.model.video.VideoModel;
import com.h3d.qqx5.model.video.guess.message.BetResultMessage;
import com.h3d.qqx5.model.worldcup.CountryInfo;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;

public class WorldCupBetLayer extends LinearLayout implements View.OnClickListener {

    /**
     * SELECT_* values index the four amount buttons and the betInfo list. SELECT_NONE also marks
     * the reselect action and an empty choice, and it has the same value -1 as BET_NONE.
     */
    private static final int SELECT_NONE = -1;
    private static final int SELECT_OPTION_0 = 0;
    private static final int SELECT_OPTION_1 = 1;
    private static final int SELECT_OPTION_2 = 2;
    private static final int SELECT_OPTION_3 = 3;

    /**
     * Outcome codes stored by showSelection, forwarded to onBetConfirmed, and mapped onto the
     * three choice buttons' styles by restoreView and handleBetResult.
     */
    public static final int BET_NONE = -1;
    public static final int BET_A = 0;
    public static final int BET_DRAW = 1;
    public static final int BET_B = 2;

    private static final String TAG = "WorldCupBetLayer";

    private static final String ROOM_FRAGMENT_TAG = "RoomFragment";

    private RelativeLayout selectedPanel;
    private LinearLayout selectCountryPanel;
    private TextView reselectView;
    private TextView betButton1;
    private TextView betButton2;
    private TextView betButton3;
    private TextView betButton4;

    private WorldCupChooseCountryButton drawButton;
    private WorldCupChooseCountryButton winAButton;
    private WorldCupChooseCountryButton winBButton;
    private TextView nameAText;
    private TextView nameBText;
    private ImageView flagAImage;
    private ImageView flagBImage;


    /**
     * Holds the chosen outcome (a BET_* value) or SELECT_NONE. confirmBet forwards this value to
     * the listener, not the amount button index.
     */
    private int selectedIndex = SELECT_NONE;

    private Context context;

    // 投注信息
    private ArrayList<Integer> betInfo;

    private VideoModel guessModel;

    /**
     * While true, onClick ignores every click, including reselect. confirmBet sets it, and
     * resetView, restoreView and handleBetResult clear it.
     */
    private boolean betLocked;

    // 是否可以点击竞猜
    private boolean canClickBet = true;

    private boolean pendingBet = false;

    // 上次点击时间
    private long lastClickTime = 0;

    public WorldCupBetLayer(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public WorldCupBetLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public WorldCupBetLayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    /**
     * Inflating with a null parent drops the layout root's params, so MATCH_PARENT params are set
     * before adding it. resetView runs last, so a new layer starts on the outcome step with its
     * flags cleared.
     */
    private void initViews() {
        guessModel = ServiceLocator.getInstance().getModel(VideoModel.class);
        View view = View.inflate(context,R.layout.world_cup_bet_layer, null);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        WorldCupBetLayer.this.addView(view);

        selectedPanel = (RelativeLayout) view.findViewById(R.id.rl_selected);
        selectCountryPanel = (LinearLayout) view.findViewById(R.id.ll_select_country);

        reselectView = (TextView) view.findViewById(R.id.tv_reselect);
        betButton1= (TextView) view.findViewById(R.id.tv_1_cathectic_button);
        betButton2 = (TextView) view.findViewById(R.id.tv_2_cathectic_button);
        betButton3 = (TextView) view.findViewById(R.id.tv_3_cathectic_button);
        betButton4 = (TextView) view.findViewById(R.id.tv_4_cathectic_button);

        nameAText = (TextView) view.findViewById(R.id.tv_country_name_A);
        nameBText = (TextView) view.findViewById(R.id.tv_country_name_B);
        flagAImage = (ImageView) view.findViewById(R.id.iv_country_flag_A);
        flagBImage = (ImageView) view.findViewById(R.id.iv_country_flag_B);

        drawButton = (WorldCupChooseCountryButton) view.findViewById(R.id.tv_select_draw);
        winAButton = (WorldCupChooseCountryButton) view.findViewById(R.id.tv_select_win_A);
        winBButton = (WorldCupChooseCountryButton) view.findViewById(R.id.tv_select_win_B);

        reselectView.setOnClickListener(this);
        betButton1.setOnClickListener(this);
        betButton2.setOnClickListener(this);
        betButton3.setOnClickListener(this);
        betButton4.setOnClickListener(this);

        drawButton.setOnClickListener(this);
        winAButton.setOnClickListener(this);
        winBButton.setOnClickListener(this);

        resetView();
    }

    @Override
    public void onClick(View v) {
        long startTime;
        startTime = SystemClock.elapsedRealtime();
        // A confirmed bet that is waiting for handleBetResult blocks every button here, so a
        // second amount cannot be sent before the first is answered.
        if (betLocked) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_select_win_A) {
            showSelection(BET_A);
        } else if (id == R.id.tv_select_draw) {
            showSelection(BET_DRAW);
        } else if (id == R.id.tv_select_win_B) {
            showSelection(BET_B);
        } else if (id == R.id.tv_reselect) {
            confirmBet(SELECT_NONE);
        } else if (id ==R.id. tv_1_cathectic_button) {
            if (startTime - lastClickTime < 800) {
                LogUtils.debug(TAG, "投注页快速点击了");
                return;
            }
            lastClickTime = startTime;
            confirmBet(SELECT_OPTION_0);
        } else if (id == R.id.tv_2_cathectic_button) {
            if (startTime - lastClickTime < 800) {
                LogUtils.debug(TAG, "投注页快速点击了");
                return;
            }
            lastClickTime = startTime;
            confirmBet(SELECT_OPTION_1);
        } else if (id == R.id.tv_3_cathectic_button) {
            if (startTime - lastClickTime < 800) {
                LogUtils.debug(TAG, "投注页快速点击了");
                return;
            }
            lastClickTime = startTime;
            confirmBet(SELECT_OPTION_2);
        } else if (id == R.id.tv_4_cathectic_button) {
            if (startTime - lastClickTime < 800) {
                LogUtils.debug(TAG, "投注页快速点击了");
                return;
            }
            lastClickTime = startTime;
            confirmBet(SELECT_OPTION_3);
        }

    }

    /**
     * Stores the outcome and moves to the amount step. It does nothing while canClickBet is false,
     * which is the case after a confirmed or restored bet.
     */
    private void showSelection(int selectedIndex) {
        if (!canClickBet)
            return;

        this.selectedIndex = selectedIndex;
        betLocked = false;

        selectedPanel.setVisibility(VISIBLE);
        selectCountryPanel.setVisibility(GONE);

    }

    /**
     * 确认投注
     *
     * @param selectIndex
     */
    private void confirmBet(int selectIndex) {
        // The amount is looked up by button index, but the listener receives the stored outcome in
        // selectedIndex. Without a valid amount list, the listener gets 0. Panel visibility is not
        // changed, so the amount step stays on screen while locked.
        if (selectIndex != SELECT_NONE) {
            int money = getBetAmount(selectIndex);
            if (cathecticListener != null) {
                cathecticListener.onBetConfirmed(money, selectedIndex);
            }

            betLocked = true;
            canClickBet = false;
        } else {
            // 重新选择
            canClickBet = true;
            // Reselect goes back to the outcome step and allows picking an outcome again. It is
            // only reachable while betLocked is false.
            LogUtils.debug(TAG, "delOperationAfterBet()" + "isCanClickHippocampi==true");
            selectedPanel.setVisibility(GONE);
            selectCountryPanel.setVisibility(VISIBLE);
        }
    }

    private int getBetAmount(int selectIndex){
        // Returns 0 for SELECT_NONE, before any valid setBetInfo, or for an index past the end of
        // the list. For example, index 2 with a four-entry list returns the third entry.
        if (selectIndex == SELECT_NONE || betInfo == null || betInfo.size() <= selectIndex){
            return 0;
        }else {
            return betInfo.get(selectIndex);
        }
    }

    private CathecticListener cathecticListener;
    /**
     * Only one listener is kept, and a later call replaces it. With no listener set, confirmBet
     * still locks the layer.
     */
    public void setOnCathecticListener(CathecticListener cathecticListener) {
        this.cathecticListener = cathecticListener;
    }


    public interface CathecticListener{
         void onBetConfirmed(int count, int selectedIndex);
    }
    /**
     * 设置竞猜信息
     *
     * @param betInfoContent
     */
    public void setBetInfo(ArrayList<Integer> betInfoContent) {
        // A list with fewer than four amounts is rejected without touching betInfo or the labels,
        // so an earlier valid list stays in use. The list object itself is stored, so later
        // changes to it alter the amounts sent but not the button texts.
        if (betInfoContent.size() < 4) {
            LogUtils.error(TAG, "金额配置少于4");
            return;
        }
        betInfo = betInfoContent;
        betButton1.setText("" + String.valueOf(betInfo.get(SELECT_OPTION_0)));
        betButton2.setText("" + String.valueOf(betInfo.get(SELECT_OPTION_1)));
        betButton3.setText("" + String.valueOf(betInfo.get(SELECT_OPTION_2)));
        betButton4.setText("" + String.valueOf(betInfo.get(SELECT_OPTION_3)));

    }

    /**
     * 初始化布局信息
     */
    public void resetView() {
        // Returns to the outcome step with no outcome, clicks unlocked, outcome picking allowed,
        // and all three choice buttons in normal style.
        canClickBet = true;
        LogUtils.error(TAG, "restViewInfo()" + "isCanClickHippocampi==true");
        selectedIndex = SELECT_NONE;
        betLocked = false;

        selectedPanel.setVisibility(GONE);
        selectCountryPanel.setVisibility(VISIBLE);

        winAButton.setNormalStyle();
        winBButton.setNormalStyle();
        drawButton.setNormalStyle();
    }

    /**
     * 重新恢复布局信息
     *
     * @param index
     */
    public void restoreView(int index) {
        // resetView clears the state first. For a BET_* index, the matching button is then styled
        // as selected and the other two as unselected. The outcome step stays visible, but
        // canClickBet blocks picking. Any index other than these and SELECT_NONE also blocks
        // picking but leaves all buttons in normal style.
        resetView();
        selectedIndex = index;
        betLocked = false;
        if (selectedIndex != SELECT_NONE) {
            switch (selectedIndex) {
                case BET_A:
                    winAButton.setSelectedStyle();
                    winBButton.setUnselectedStyle();
                    drawButton.setUnselectedStyle();
                    break;
                case BET_DRAW:
                    drawButton.setSelectedStyle();
                    winAButton.setUnselectedStyle();
                    winBButton.setUnselectedStyle();
                    break;
                case BET_B:
                    winBButton.setSelectedStyle();
                    winAButton.setUnselectedStyle();
                    drawButton.setUnselectedStyle();
                    break;
                default:
                    break;
            }

            // 禁止点击竞猜
            canClickBet = false;
            selectedPanel.setVisibility(GONE);
            selectCountryPanel.setVisibility(VISIBLE);
        } else {
            // 允许点击竞猜
            canClickBet = true;
            LogUtils.debug(TAG, "restViewInfoWhenSelectHippocampi()" + "isCanClickHippocampi==true");
            selectedPanel.setVisibility(GONE);
            selectCountryPanel.setVisibility(VISIBLE);
        }

    }

    /**
     * 投注结果
     *
     * @param ret
     * @param selectContent
     */
    public void handleBetResult(boolean ret, int selectContent) {
        // Unlocks clicks in both cases. On success, the outcome step returns with selectContent
        // (not the stored selectedIndex) highlighted, and further picking is blocked. On failure,
        // styles reset and picking is allowed again. Panel visibility is untouched on failure, so
        // the amount step stays up for another amount or a reselect.
        betLocked = false;
        if (ret) {
            selectedPanel.setVisibility(GONE);
            selectCountryPanel.setVisibility(VISIBLE);

            canClickBet = false;

            switch (selectContent) {
                case BET_A:
                    winAButton.setSelectedStyle();
                    winBButton.setUnselectedStyle();
                    drawButton.setUnselectedStyle();
                    break;
                case BET_B:
                    winBButton.setSelectedStyle();
                    winAButton.setUnselectedStyle();
                    drawButton.setUnselectedStyle();
                    break;
                case BET_DRAW:
                    drawButton.setSelectedStyle();
                    winAButton.setUnselectedStyle();
                    winBButton.setUnselectedStyle();
                    break;
                default:
                    break;
            }

        } else {
            // 点击竞猜
            canClickBet = true;
            LogUtils.debug(TAG, "handleUIAfterBet()" + "isCanClickHippocampi==true");
            winAButton.setNormalStyle();
            drawButton.setNormalStyle();
            winBButton.setNormalStyle();
        }
    }

    /**
     * 更新信息
     *
     * @param bean
     */
    public void updateMatchInfo(BetResultMessage bean) {
        // A null message is ignored. Otherwise each side is filled from its own country id.
        if (null != bean) {
            LogUtils.debug(TAG, bean.toString());
            int cidA = bean.countryAId;
            int cidB = bean.countryBId;
            setCountryInfo(true, cidA, flagAImage, nameAText);
            setCountryInfo(false, cidB, flagBImage, nameBText);
        }
    }

    /**
     * Looks the id up in VideoModel's country list. For an unknown id, the previous name and flag
     * stay. Names get an A: or B: prefix.
     */
    private void setCountryInfo(boolean isA, int cid, ImageView flagView, TextView nameView) {
        CountryInfo info = guessModel.getWorldCupCountries().getCountry(cid);
        if (info != null){
            nameView.setText((isA ? "A:" : "B:") + info.getName());
            flagView.setImageDrawable(DrawableUtils.loadDrawable(ROOM_FRAGMENT_TAG, info.getFlagResId()));
        }
    }

}

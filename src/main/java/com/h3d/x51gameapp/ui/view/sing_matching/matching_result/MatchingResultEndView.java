/*
 * Shows the end-of-match result screen for sing matching as a fragment view driven by a
 * ResultContract presenter. A result notification enters through showMatchResult, which stores the
 * entry list and the local player's key and fills the reward labels. It then sorts the entries,
 * binds the first three to the podium views and the rest to the rank list adapter, and sums
 * per-slot values that decide which podium views receive the three titles. Tapping a podium YuJian
 * item or a list row records the choice and calls the presenter's loadResult, and the reply in
 * showGameResult updates only that chosen view. A delayed task returns to match preparation ten
 * seconds after the latest result.
 */
package com.h3d.x51gameapp.ui.view.sing_matching.matching_result;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.ui.ViewPlacement;
import com.h3d.x51app.framework.ui.X5BaseFragment2;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51app.framework.utils.StatusbarUtils;
import com.h3d.x51gameapp.module.sing_matching.event.X5CEventMobileGlobalDanceGameResultNotify;
import com.tencent.qqxwandroid.R;

import app.annotation.view.InjectedField;
import app.annotation.view.ClickableField;
import app.karaoke.message.MatchPlayerRank;
import app.karaoke.message.MatchRoomInfo;
import app.karaoke.message.ScoreEntry;
import app.karaoke.message.YuJianLikeRes;
import app.matching.ResultContract;
import app.mvp.FragmentViewHost;
import app.playercard.NullDanceResultHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

/**
 * Players are identified throughout by the startTime field of their entry: the podium ids, selfId
 * and the click callbacks all hold that value, and 0 means no player is bound to a slot.
 */
public class MatchingResultEndView extends X5BaseFragment2
        implements ResultContract.ResultView {

    @InjectedField
    private ListView fl_rank_listview;
    @InjectedField
    private LinearLayout ll_player_first;
    @InjectedField
    private LinearLayout ll_player_second;
    @InjectedField
    private LinearLayout ll_player_three;

    @InjectedField
    private X5MatchingResultRankEndTopChampions rv_player_first;
    @InjectedField
    private X5MatchingResultRankEndTopSanView rv_player_second;
    @InjectedField
    private X5MatchingResultRankEndTopSanView rv_player_three;

    @ClickableField
    private FrameLayout bt_back;

    /**
     * These constants are the keys of the three per-slot maps below, not indexes into results.
     */
    public static final int RANK_FIRST = 1;
    public static final int RANK_SECOND = 2;
    public static final int RANK_THIRD = 3;


    /**
     * Created in setupRankList, so it stays null until init has run, which is why
     * sortAndBindResults checks it before use.
     */
    public MatchingResultRankAdapter rankAdapter;

    /**
     * Replaced on each result notification and sorted in place, so after sortAndBindResults
     * indexes 0 to 2 are the podium entries.
     */
    public ArrayList<MatchRoomInfo> results;
    public long selfId;

    public ResultContract.ResultPresenter callback = null;
    public String emptyText = "";
    /**
     * Per podium slot, the sum of that entry's redTeam scores; fed to applyFkdgTitles.
     */
    public HashMap<Integer, Integer> rankValuesA = new HashMap();

    public final long delayMillis = 10 * 1000;
    /**
     * Set by the bind methods and reset to 0 at the start of each sort; a value of 0 makes that
     * podium's YuJian click do nothing.
     */
    public long firstPlayerId = 0;
    public long secondPlayerId = 0;
    public long thirdPlayerId = 0;
    public long selectedPlayerId = 0;
    /**
     * At most one of these flags is true, because every click handler clears all three before
     * setting its own; showGameResult reads them to pick the view to update.
     */
    public boolean firstYuJianClicked = false;
    public boolean secondYuJianClicked = false;
    public boolean thirdYuJianClicked = false;
    /**
     * Per podium slot, the sum of that entry's blueTeam scores; fed to applyRqzwTitles.
     */
    public HashMap<Integer, Integer> rankValuesB = new HashMap();
    /**
     * Per podium slot, that entry's losses value; fed to applyJpcjTitles.
     */
    public HashMap<Integer, Integer> successCounts = new HashMap();
    /**
     * Posted with delayMillis by showMatchResult and removed in onViewWillDestroy.
     */
    public Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            callback.backToMatchPrepare();
        }
    };

    @InjectedField
    private TextView tv_gb, tv_jinyan, tv_suipian;
    @InjectedField
    private ImageView iv_result_end_bg;

    public MatchingResultEndView(ResultContract.ResultPresenter resultPresenter) {
        this.callback = resultPresenter;
    }

    /**
     * Must run after sortAndBindResults, because it matches entries against the podium ids set
     * there; entries past third place match no id and are skipped. The maps are cleared first so a
     * slot absent from this result keeps no earlier value.
     */
    public final void fillRankMaps() {
        if (results != null && results.size() > 0) {
            successCounts.clear();
            rankValuesA.clear();
            rankValuesB.clear();
            for (int i = 0; i < results.size(); i++) {
                if (results.get(i).startTime == firstPlayerId) {
                    successCounts.put(RANK_FIRST, results.get(i).losses);
                    rankValuesA.put(RANK_FIRST, sumPoints(results.get(i).redTeam));
                    rankValuesB.put(RANK_FIRST, sumPoints(results.get(i).blueTeam));
                } else if (results.get(i).startTime == secondPlayerId) {
                    successCounts.put(RANK_SECOND, results.get(i).losses);
                    rankValuesA.put(RANK_SECOND, sumPoints(results.get(i).redTeam));
                    rankValuesB.put(RANK_SECOND, sumPoints(results.get(i).blueTeam));
                } else if (results.get(i).startTime == thirdPlayerId){
                    successCounts.put(RANK_THIRD, results.get(i).losses);
                    rankValuesA.put(RANK_THIRD, sumPoints(results.get(i).redTeam));
                    rankValuesB.put(RANK_THIRD, sumPoints(results.get(i).blueTeam));
                }
            }
            applyJpcjTitles(successCounts);
            applyRqzwTitles(rankValuesB);
            applyFkdgTitles(rankValuesA);
        }
    }

    /**
     * Writes the local player's points, matchType and rank into the experience, G-coin and
     * fragment labels. If no entry matches selfId the labels keep their previous text; if several
     * match, the last one wins.
     */
    public final void updateRewardTexts() {
        if (results != null && results.size() > 0) {
            for (int i = 0; i < results.size(); i++) {
                if (!isSelfPlayer(results.get(i).startTime)) continue;
                tv_jinyan.setText("经验+" + results.get(i).points);
                tv_gb.setText("G币+" + results.get(i).matchType);
                tv_suipian.setText("碎片+" + results.get(i).rank);
            }
        }
    }

    /**
     * Stores the key before anything else so fillRankMaps and the YuJian click see it. The shown
     * value is the blueTeam sum, the same number later stored in rankValuesB.
     */
    public final void bindFirstPlayer(MatchRoomInfo matchRoomInfo) {
        firstPlayerId = matchRoomInfo.startTime;
        MatchPlayerRank matchRankPlayer = callback.getPlayerInfo(firstPlayerId);
        rv_player_first.loadHeaderIcon(matchRankPlayer.level, matchRankPlayer.avatar);
        rv_player_first.setPlayerDaqu("[" + matchRankPlayer.title + "]");
        rv_player_first.setPlayerNick(matchRankPlayer.nickname);
        rv_player_first.setPlayerCiShu("抢到:" + matchRoomInfo.draws + "次");
        // The guard keeps formatRate from dividing by zero draws; for example, losses 3 and draws
        // 4 shows "75%", while losses 0 shows a bare "0" with no percent sign.
        if (matchRoomInfo.losses > 0 && matchRoomInfo.draws > 0) {
            rv_player_first.setPlayerRate("接唱成功率: " + formatRate(matchRoomInfo.losses, matchRoomInfo.draws));
        } else {
            rv_player_first.setPlayerRate("接唱成功率: 0");
        }
        int totalValue = sumPoints(matchRoomInfo.blueTeam);
        rv_player_first.setPlayerValue(totalValue);
        rv_player_first.setRankBackground(R.drawable.x5_jsjm_1st_kuang_bg);
        rv_player_first.updateSeeYouBackground(isSelfPlayer(matchRoomInfo.startTime));
        ll_player_first.setVisibility(View.VISIBLE);
    }

    /**
     * Same steps as bindFirstPlayer for the second slot, with its own frame background.
     */
    public final void bindSecondPlayer(MatchRoomInfo matchRoomInfo) {
        secondPlayerId = matchRoomInfo.startTime;
        MatchPlayerRank matchRankPlayer = callback.getPlayerInfo(secondPlayerId);
        rv_player_second.loadHeaderIcon(matchRankPlayer.level, matchRankPlayer.avatar);
        rv_player_second.setPlayerDaqu("[" + matchRankPlayer.title + "]");
        rv_player_second.setPlayerNick(matchRankPlayer.nickname);
        rv_player_second.setPlayerCiShu("抢到:" + matchRoomInfo.draws + "次");
        if (matchRoomInfo.losses > 0 && matchRoomInfo.draws > 0) {
            rv_player_second.setPlayerRate("接唱成功率: " + formatRate(matchRoomInfo.losses, matchRoomInfo.draws));
        } else {
            rv_player_second.setPlayerRate("接唱成功率: 0");
        }
        int totalValue = sumPoints(matchRoomInfo.blueTeam);
        rv_player_second.setPlayerValue(totalValue);
        rv_player_second.setRankBackground(R.drawable.x5_jsjm_2nd_kuang_bg);
        rv_player_second.updateSeeYouBackground(isSelfPlayer(matchRoomInfo.startTime));
        ll_player_second.setVisibility(View.VISIBLE);
    }

    // 转换成百分比
    public final String formatRate(int count, int total) {
        // The "0" pattern keeps no decimals and rounds half-even, so 2 of 3 gives 66.67 and "67%",
        // and 1 of 8 gives 12.5 and "12%".
        DecimalFormat df = new DecimalFormat("0");
        float p = count * 100.0f / total;
        return df.format(p) + "%";
    }

    /**
     * Same steps as bindFirstPlayer for the third slot, with its own frame background.
     */
    public final void bindThirdPlayer(MatchRoomInfo matchRoomInfo) {
        thirdPlayerId = matchRoomInfo.startTime;
        MatchPlayerRank matchRankPlayer = callback.getPlayerInfo(thirdPlayerId);
        rv_player_three.loadHeaderIcon(matchRankPlayer.level, matchRankPlayer.avatar);
        rv_player_three.setPlayerDaqu("[" + matchRankPlayer.title + "]");
        rv_player_three.setPlayerNick(matchRankPlayer.nickname);
        rv_player_three.setPlayerCiShu("抢到:" + matchRoomInfo.draws + "次");
        if (matchRoomInfo.losses > 0 && matchRoomInfo.draws > 0) {
            rv_player_three.setPlayerRate("接唱成功率: " + formatRate(matchRoomInfo.losses, matchRoomInfo.draws));
        } else {
            rv_player_three.setPlayerRate("接唱成功率: 0");
        }
        int totalValue = sumPoints(matchRoomInfo.blueTeam);
        rv_player_three.setPlayerValue(totalValue);
        rv_player_three.setRankBackground(R.drawable.x5_jsjm_3rd_kuang_bg);
        rv_player_three.updateSeeYouBackground(isSelfPlayer(matchRoomInfo.startTime));
        ll_player_three.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMatchResult(X5CEventMobileGlobalDanceGameResultNotify danmuMessage) {
        // A null or empty list is ignored without restarting the timer or touching any view.
        if (danmuMessage.playerInfos != null) {
            if (danmuMessage.playerInfos.size() == 0) {
                return;
            }
            // Removing before posting restarts the ten-second countdown, so a repeated result does
            // not leave an earlier task that fires early.
            HandlerUtil.getInstance().removeTask(dismissRunnable);
            HandlerUtil.getInstance().postDelayed(delayMillis, dismissRunnable);
            // selfId is set before the calls below because updateRewardTexts and the sort
            // comparator both compare against it.
            selfId = danmuMessage.currentPlayer.startTime;
            results = danmuMessage.playerInfos;
            updateRewardTexts();
            sortAndBindResults();
            fillRankMaps();
        }
    }

    @Override
    public void showGameResult(YuJianLikeRes danmuMessage) {
        // Only the chosen podium view is updated; if no podium flag is set, the reply is taken to
        // belong to the list row last clicked.
        if (firstYuJianClicked) {
            rv_player_first.setSeeYouBackground();
        } else if (secondYuJianClicked) {
            rv_player_second.setSeeYouBackground();
        } else if (thirdYuJianClicked) {
            rv_player_three.setSeeYouBackground();
        } else {
            rankAdapter.highlightPlayer(selectedPlayerId);
        }
    }

    public final boolean isSelfPlayer(long startTime) {
        return startTime == selfId;
    }

    /**
     * A missing slot counts as 0, and if all three are 0 no title is given. Otherwise every slot
     * equal to the maximum gets the title, so ties give it to several: values 5, 5, 3 mark first
     * and second.
     */
    public final void applyJpcjTitles(HashMap<Integer, Integer> hashMap) {
        int firstValue = 0;
        int secondValue = 0;
        int thirdValue = 0;
        if (hashMap.get(RANK_FIRST) != null) {
            firstValue = hashMap.get(RANK_FIRST);
        }
        if (hashMap.get(RANK_SECOND) != null) {
            secondValue = hashMap.get(RANK_SECOND);
        }
        if(hashMap.get(RANK_THIRD) != null) {
            thirdValue = hashMap.get(RANK_THIRD);
        }
        if(firstValue == 0 && secondValue == 0 && thirdValue == 0) {
            return;
        }
        int maxValue = secondValue > firstValue ? secondValue : firstValue;
        maxValue = thirdValue > maxValue ? thirdValue : maxValue;
        if(maxValue == firstValue) {
            rv_player_first.setPlayerChenghaoJPCJ(0);
        }
        if(maxValue == secondValue) {
            rv_player_second.setPlayerChenghaoJPCJ(0);
        }
        if(maxValue == thirdValue) {
            rv_player_three.setPlayerChenghaoJPCJ(0);
        }
    }

    /**
     * Same rule as applyJpcjTitles, applied to the blueTeam sums.
     */
    public final void applyRqzwTitles(HashMap<Integer, Integer> hashMap) {
        int firstValue = 0;
        int secondValue = 0;
        int thirdValue = 0;
        if (hashMap.get(RANK_FIRST) != null) {
            firstValue = hashMap.get(RANK_FIRST);
        }
        if (hashMap.get(RANK_SECOND) != null) {
            secondValue = hashMap.get(RANK_SECOND);
        }
        if(hashMap.get(RANK_THIRD) != null) {
            thirdValue = hashMap.get(RANK_THIRD);
        }
        if(firstValue == 0 && secondValue == 0 && thirdValue == 0) {
            return;
        }
        int maxValue = secondValue > firstValue ? secondValue : firstValue;
        maxValue = thirdValue > maxValue ? thirdValue : maxValue;
        if(maxValue == firstValue) {
            rv_player_first.setPlayerChenghaoRQZW(0);
        }
        if(maxValue == secondValue) {
            rv_player_second.setPlayerChenghaoRQZW(0);
        }
        if(maxValue == thirdValue) {
            rv_player_three.setPlayerChenghaoRQZW(0);
        }
    }

    /**
     * Same rule as applyJpcjTitles, applied to the redTeam sums.
     */
    public final void applyFkdgTitles(HashMap<Integer, Integer> hashMap) {
        int firstValue = 0;
        int secondValue = 0;
        int thirdValue = 0;
        if (hashMap.get(RANK_FIRST) != null) {
            firstValue = hashMap.get(RANK_FIRST);
        }
        if (hashMap.get(RANK_SECOND) != null) {
            secondValue = hashMap.get(RANK_SECOND);
        }
        if(hashMap.get(RANK_THIRD) != null) {
            thirdValue = hashMap.get(RANK_THIRD);
        }
        if(firstValue == 0 && secondValue == 0 && thirdValue == 0) {
            return;
        }
        int maxValue = secondValue > firstValue ? secondValue : firstValue;
        maxValue = thirdValue > maxValue ? thirdValue : maxValue;
        if(maxValue == firstValue) {
            rv_player_first.setPlayerChenghaoFKDG(0);
        }
        if(maxValue == secondValue) {
            rv_player_second.setPlayerChenghaoFKDG(0);
        }
        if(maxValue == thirdValue) {
            rv_player_three.setPlayerChenghaoFKDG(0);
        }
    }
    
    @Override
    public FragmentViewHost getNullView() {
        return NullDanceResultHandler._instance;
    }


    public final void sortAndBindResults() {
        if (results == null || results.size() == 0) {
            return;
        }
        // Sorts by ascending level, so level 2 comes before level 5. At equal level the local
        // player comes first, and other ties keep their order because Collections.sort is stable.
        Collections.sort(results, new Comparator<MatchRoomInfo>() {
            @Override
            public int compare(MatchRoomInfo o1, MatchRoomInfo o2) {
                // 当玩家等级相等时, 根据玩家ID判定排名
                if (o1.level != o2.level) {
                    return o1.level - o2.level;
                }
                boolean self1 = o1.startTime == selfId;
                boolean self2 = o2.startTime == selfId;
                return self1 == self2 ? 0 : (self1 ? -1 : 1);
            }
        });
        // Resetting the ids keeps keys from an earlier result out of fillRankMaps and the click
        // handlers when this result has fewer than three entries.
        firstPlayerId = 0;
        secondPlayerId = 0;
        thirdPlayerId = 0;
        // Second and third are hidden before binding so only the slots bound here show; first is
        // not hidden because any non-empty list binds it.
        ll_player_second.setVisibility(View.INVISIBLE);
        ll_player_three.setVisibility(View.INVISIBLE);
        if (results.size() > 0) {
            bindFirstPlayer(results.get(0));
        }
        if (results.size() > 1) {
            bindSecondPlayer(results.get(1));
        }
        if (results.size() > 2) {
            bindThirdPlayer(results.get(2));
        }
        if (results.size() > 3) {
            if (results.size() > 3 && rankAdapter != null) {
                // Entries from index 3 onward go to the list; with 5 results, indexes 3 and 4
                // become its two rows.
                ArrayList<MatchRoomInfo> tails = new ArrayList<>();
                for (int i = 3; i < results.size(); i++) {
                    tails.add(results.get(i));
                }
                rankAdapter.setDataList(tails);
            }
        } else if (rankAdapter != null && rankAdapter.dataList != null) {
            // setDataList ignores an empty list, so the rows of an earlier result are cleared here.
            rankAdapter.dataList.clear();
            rankAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void init() {

        // Background is loaded once here; init also wires listeners and creates the adapter that
        // later results depend on.
        iv_result_end_bg.setImageDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.x5_js_bj_bg));

        setupListeners();
        setupRankList();
    }

    public final void setupListeners() {
        bindYuJianListeners();
    }

    public final void bindYuJianListeners() {
        rv_player_first.setOnYuJianitemListener(new X5MatchingResultRankEndTopChampions.OnItemClickListener(){
            @Override
            public void onItemClick() {
                // A podium with id 0 has no bound player, so its click is ignored.
                if (firstPlayerId != 0) {
                    clearYuJianFlags();
                    firstYuJianClicked = true;
                    callback.loadResult(firstPlayerId);
                }
            }
        });
        rv_player_second.setOnYuJianitemListener(new X5MatchingResultRankEndTopSanView.OnItemClickListener() {
            @Override
            public void onItemClick() {
                if (secondPlayerId != 0) {
                    clearYuJianFlags();
                    secondYuJianClicked = true;
                    callback.loadResult(secondPlayerId);
                }
            }
        });
        rv_player_three.setOnYuJianitemListener(new X5MatchingResultRankEndTopSanView.OnItemClickListener() {
            @Override
            public void onItemClick() {
                if (thirdPlayerId != 0) {
                    clearYuJianFlags();
                    thirdYuJianClicked = true;
                    callback.loadResult(thirdPlayerId);
                }
            }
        });
    }

    /**
     * Called before each new selection so that showGameResult sees only the latest choice.
     */
    private void clearYuJianFlags() {
        firstYuJianClicked = false;
        secondYuJianClicked = false;
        thirdYuJianClicked = false;
    }

    public final void setupRankList() {
        // Constructed with emptyText, which is an empty string unless changed before init.
        rankAdapter = new MatchingResultRankAdapter(mContext, fl_rank_listview, emptyText);
        fl_rank_listview.setAdapter(rankAdapter);
        rankAdapter.setItemClickListener(new MatchingResultRankAdapter.OnRankItemClickListener() {
            @Override
            public void onItemClick(long startTime) {
                // A row reporting 0 carries no player key and is ignored. Podium flags are cleared
                // so the reply routes to the list highlight.
                if (startTime != 0) {
                    clearYuJianFlags();
                    selectedPlayerId = startTime;
                    callback.loadResult(startTime);
                }
            }
        });
    }


    @Override
    public void updateTheme() {

    }

    /**
     * Returns 0 for a null or empty list; the int total wraps silently if the scores overflow.
     */
    public final int sumPoints(ArrayList<ScoreEntry> scoreEntries) {
        int totalValue = 0;
        if (scoreEntries == null || scoreEntries.size() <= 0) {
            return totalValue;
        }
        for (int i = 0; i < scoreEntries.size(); i++) {
            totalValue += scoreEntries.get(i).score;
        }
        return totalValue;
    }

    @Override
    public void initViewDrawableValues() {
        // The placement list is built only once; later calls keep the existing one.
        if (m_viewDrawableValues != null) {
            return;
        }
        m_viewDrawableValues = new ArrayList<>();
        m_viewDrawableValues.add(new ViewPlacement(R.id.bt_back, R.drawable.x5_jsjm_fh_btn));
    }

    public ViewGroup rootView;

    @Override
    public ViewGroup onCreateView(LayoutInflater inflater, ViewGroup container) {
        super.onCreateView(inflater, container);
        rootView = (ViewGroup) inflater.inflate(R.layout.x5_match_result_end_layout, container,
                false);
        ScrollView scr = rootView.findViewById(R.id.scorll);
        // Status-bar padding goes on the scroll view with id scorll so its content sits below the
        // status bar.
        StatusbarUtils.getCurrentInstance().applyStatusBarPadding(scr, true);
        return rootView;
    }

    @Override
    public void onViewWillDestroy() {
        // Removing the task stops backToMatchPrepare from running after the view is destroyed.
        HandlerUtil.getInstance().removeTask(dismissRunnable);
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        // The back button triggers the same action as the timeout, without waiting for the delay.
        if (view.getId() == R.id.bt_back) {
            callback.backToMatchPrepare();
        }
    }

}

/*
 * Inflates the reward-rule layout and fills a vertical RecyclerView with reward entries from
 * PayVoteMainData through PayVoteRewardAdapter. Nested scrolling is turned off for the list.
 */
package com.h3d.qqx5.ui.view.payvote;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h3d.qqx5.model.payvote.bean.PayVoteMainData;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * 奖励规则
 */
public class PayVoteMainRuleView extends RelativeLayout {
	
	/**
	 * Used by initRewardList to build the layout manager and the adapter.
	 */
	private Context context;
	
	private View ruleRootView;
	
	private RecyclerView rewardRecyclerView;
	private PayVoteRewardAdapter rewardAdapter;
	
	
	
    //图片的TAG
    private String imgTag = "";

    public void setIMGTAG(String imgTag) {
        this.imgTag = imgTag;
    }

	public PayVoteMainRuleView(Context context) {
        this(context, null);
    }

    public PayVoteMainRuleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayVoteMainRuleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        ruleRootView = inflate(getContext(), R.layout.pay_vote_main_ruler_view, this);
        rewardRecyclerView = (RecyclerView) ruleRootView.findViewById(R.id.rvRewards);
        initRewardList();
    }
    
    private void initRewardList() {
    	rewardRecyclerView.setNestedScrollingEnabled(false);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rewardRecyclerView.setLayoutManager(linearLayoutManager);
        rewardAdapter = new PayVoteRewardAdapter(context);
        rewardRecyclerView.setAdapter(rewardAdapter);
    }
    
    /**
     * mainData must not be null. rewardList is added first and extraRewardList second, each only
     * when present, and an empty extra list is skipped. Each call adds entries to the adapter and
     * never clears it.
     */
    public void showRules(PayVoteMainData mainData) {
        if (mainData.rewardList != null) {
            rewardAdapter.addData(mainData.rewardList);
        }
        
        if (mainData.extraRewardList != null && mainData.extraRewardList.size() > 0) {
        	rewardAdapter.addData(mainData.extraRewardList);
        }
    }
}

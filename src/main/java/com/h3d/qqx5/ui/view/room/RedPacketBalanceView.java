/*
 * Dialog-style panel that lists red packet rewards in a ListView, with an OK button that closes
 * it. The caller passes rewards through setRewards and registers a RemoveListener. The inner
 * adapter reads the rewards field on every call, so replacing that field and notifying the adapter
 * refreshes the list. The view never removes itself: dismiss only tells the listener, which takes
 * it out of its parent.
 */
package com.h3d.qqx5.ui.view.room;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.qqx5.bean.video.RewardItem;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.qqx5.model.video.lottery.enu.RewardType;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包奖励结算界面
 * 
 */
public class RedPacketBalanceView extends RelativeLayout {
    private static final String TAG = "RedPacketBalanceView";

    private View rootView;
    private ListView rewardList;
    /**
     * Starts empty so the adapter can report a count of zero before any rewards arrive.
     */
    private List<RewardItem> rewards = new ArrayList<RewardItem>();
    private RewardAdapter adapter;
    private RemoveListener removeListener;
    private Context context;

    public RedPacketBalanceView(Context context) {
        this(context, null);
    }

    public RedPacketBalanceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedPacketBalanceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    private void initView() {
        rootView = View.inflate(context, R.layout.view_red_packet_balance, this);
        rewardList = (ListView) rootView.findViewById(R.id.lv_rewards);
        // btn_ok gets a pressed-state background and is cast to ImageView below, so the layout
        // must declare it as one.
        DrawableUtils.setViewBackground(rootView.findViewById(R.id.btn_ok), DrawableUtils.loadStateDrawable("DefaultUIResource", R.drawable.bg_center_btn,
                R.drawable.bg_center_btn_click));
        DrawableUtils.setViewBackground(rootView.findViewById(R.id.ll_container), DrawableUtils.loadDrawable("DefaultUIResource", R.drawable.ba_aleardialog));
        ((ImageView) rootView.findViewById(R.id.btn_ok)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        adapter = new RewardAdapter();
        rewardList.setAdapter(adapter);
    }

    public void setRewards(ArrayList<RewardItem> rewards) {
        // Null or empty input is ignored and the previous list stays shown; otherwise the caller's
        // list is kept by reference.
        if (rewards != null && rewards.size() > 0) {
            this.rewards = rewards;
            adapter.notifyDataSetChanged();
        }
    }

    public void dismiss()// 点击退出
    {
        // With no listener set, tapping OK has no effect.
        if (removeListener != null)
            removeListener.onRemoved();
    }

    public void setOnRemoveFromParentListener(RemoveListener listener) {
        this.removeListener = listener;
    }

    public interface RemoveListener {
        public abstract void onRemoved();

    }

    private class RewardAdapter extends BaseAdapter {

        @Override
        public Object getItem(int position) {
            return getRewardAt(position);
        }

        @Override
        public int getCount() {
            return rewards.size();
        }

        public RewardItem getRewardAt(int position) {
            // A position past the end gives null instead of throwing.
            if (rewards != null && rewards.size() > position) {
                return rewards.get(position);
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as it is; only its name text is rewritten.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.red_packet_balance_reward, null);
            }
            RewardItem item = getRewardAt(position);
            TextView tvName = (TextView) convertView.findViewById(R.id.tv_reward_name);
            String name = item.getName();
            // Video VIP rewards get the 贵族 suffix on the name. Every row reads name, a space, then
            // amount, so a reward named Gold with amount 3 reads "Gold 3".
            tvName.setText((item.rewardType == RewardType.LotType_VideoVip.ordinal() ? name + "贵族" : name) + " " + item.getAmount());
            return convertView;
        }
    }
}

/*
 * One reward cell on the turntable, holding a corner mark, an icon and a name inside a reward
 * layout. bindReward fills the cell through AnimIdUtil using the fragment given to
 * setBaseFragment, so setBaseFragment should be called first. setCornerMargin shifts the corner
 * mark according to the cell's slot on the wheel.
 */
package com.h3d.qqx5.ui.view.voice_turntable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.qqx5.bean.video.RewardItem;
import com.h3d.qqx5.framework.ui.BaseFragment;
import com.h3d.qqx5.utils.AnimIdUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.tencent.tmgp.MGCForAndroid.R;

public class VoiceRoomTurntableRewardItemView extends RelativeLayout {

    private View itemRoot = null;
    private ImageView cornerMark = null;
    private TextView nameText = null;
    private LinearLayout rewardLayout = null;
    private ImageView iconView = null;

    private String logTag = "VoiceRoomTurntableRewardItemView";
    private Context context = null;
    private BaseFragment fragment;

    public VoiceRoomTurntableRewardItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public VoiceRoomTurntableRewardItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public VoiceRoomTurntableRewardItemView(Context context) {
        super(context);
        initViews(context);
    }

    public void setBaseFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }

    private void initViews(Context context) {
        this.context = context;
        itemRoot = View.inflate(context, R.layout.voiceroom_turntable_reward_item_layout, null);
        cornerMark = (ImageView) itemRoot.findViewById(R.id.iv_jiaobiao);
        iconView = (ImageView) itemRoot.findViewById(R.id.iv_icon);
        nameText = (TextView) itemRoot.findViewById(R.id.txt_name);
        rewardLayout = (LinearLayout) itemRoot.findViewById(R.id.ln_reward);

        addView(itemRoot);
    }

    /**
     * Sets a right margin for each slot from 0 to 8, matching the nine wedges; for example, slot 2
     * gets 20 dp converted to pixels, and any other value gets 0. The cast needs the corner mark's
     * parent in the layout to be a RelativeLayout.
     */
    public void setCornerMargin(int position) {
        int margin = 0;
        LayoutParams lp = (LayoutParams) cornerMark.getLayoutParams();

        switch (position) {
        case 0:
            margin = DensityUtil.dpToPx(14);
            break;
        case 1:
            margin = DensityUtil.dpToPx(15);
            break;
        case 2:
            margin = DensityUtil.dpToPx(20);
            break;
        case 3:
            margin = DensityUtil.dpToPx(17);
            break;
        case 4:
            margin = DensityUtil.dpToPx(14);
            break;
        case 5:
            margin = DensityUtil.dpToPx(14);
            break;
        case 6:
            margin = DensityUtil.dpToPx(10);
            break;
        case 7:
            margin = DensityUtil.dpToPx(5);
            break;
        case 8:
            margin = DensityUtil.dpToPx(13);
            break;
        default:
            break;
        }

        lp.rightMargin = margin;
        cornerMark.setLayoutParams(lp);
    }

    /**
     * Passes the reward layout, the icon, the name text and the corner mark to AnimIdUtil together
     * with the stored fragment.
     */
    public void bindReward(RewardItem reward) {
        AnimIdUtil.bindRewardItem(rewardLayout, false, true, logTag, fragment, reward, iconView, nameText, cornerMark);
    }
}

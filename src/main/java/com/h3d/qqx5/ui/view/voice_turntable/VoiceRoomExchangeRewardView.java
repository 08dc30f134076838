/*
 * Shows a grid of items that can be bought with stars, loaded through VideoModel each time show is
 * called. show locks the UI through the optional listener and requests the list. The success
 * callback runs applyReward, which records the event and star count and hands the event to
 * ExchangeRequestHandler; its Runnable fills rewardList and switches between the grid and the
 * empty tip. Tapping a cell opens a confirm dialog, and OK sends the exchange using the sourceId
 * of the last applied list. A success reply updates stars and the item's remaining count, while a
 * config-refresh reply rebuilds a list event and runs it through applyReward again.
 */
package com.h3d.qqx5.ui.view.voice_turntable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.qqx5.bean.video.ExchangeItem;
import com.h3d.qqx5.bean.video.ExchangeListResult;
import com.h3d.qqx5.bean.video.RewardItem;
import com.h3d.qqx5.bean.video.VoiceRoomExchangeRewardError;
import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.qqx5.framework.callcenter.RequestCallback;
import com.h3d.qqx5.model.common.MobileErrorCode;
import com.h3d.qqx5.model.video.ExchangeRequestHandler;
import com.h3d.qqx5.model.video.VideoModel;
import com.h3d.qqx5.model.video.event.ExchangeErrorEvent;
import com.h3d.qqx5.model.video.event.ExchangeListEvent;
import com.h3d.qqx5.model.voice.swig.ExchangeSourceEnum;
import com.h3d.qqx5.ui.adapter.exchange.ExchangeRewardAdapter;
import com.h3d.qqx5.ui.view.CommonDialog;
import com.h3d.qqx5.utils.AlertDialogUtil;
import com.h3d.qqx5.utils.ImageLoader;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.NumberFormatUtil;
import com.h3d.qqx5.utils.SystemNotification;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;
import java.util.List;

public class VoiceRoomExchangeRewardView extends RelativeLayout {
    
    private View rootView = null;
    private TextView starsNumText;
    private GridView rewardGrid;
    /**
     * Shown in place of the grid when a loaded list has no items.
     */
    public TextView noDataTipsView;
    private String logTag = "VoiceRoomExchangeRewardView";
    private Context context = null;
    VideoModel exchangeManager = null;
    /**
     * The adapter and the click handler both hold this same list instance, so it is only ever
     * changed in place with clear and addAll, never reassigned.
     */
    private List<ExchangeItem> rewardList = new ArrayList<ExchangeItem>();
    private ExchangeRewardAdapter rewardAdapter = null;
    /**
     * The most recently applied list event; its sourceId goes into every exchange request, and it
     * stays null until the first list arrives.
     */
    private ExchangeListEvent currentReward = null;
    /**
     * Optional; when unset, lock and unlock calls do nothing.
     */
    private ExchangeLockListener lockListener = null;
    
    public VoiceRoomExchangeRewardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }
    
    public VoiceRoomExchangeRewardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }
    
    public VoiceRoomExchangeRewardView(Context context) {
        super(context);
        initViews(context);
    }
    
    /**
     * Gets VideoModel from ServiceLocator, inflates the layout without a parent and then attaches
     * it, so the inflated root becomes this layout's only child.
     */
    private void initViews(Context context){
        exchangeManager = ServiceLocator.getInstance().getService(VideoModel.class);
        this.context = context;
        rootView = View.inflate(context, R.layout.voiceroom_exchange_reward_layout, null);
        starsNumText = (TextView)rootView.findViewById(R.id.txt_stars_num);
        rewardGrid = (GridView)rootView.findViewById(R.id.gv_list);
        noDataTipsView = (TextView)rootView.findViewById(R.id.txt_no_data_tips);
        addView(rootView);
        // Stays hidden until show makes it visible.
        setVisibility(GONE);
        
        rewardAdapter = new ExchangeRewardAdapter(this.context, rewardList);
        rewardGrid.setAdapter(rewardAdapter);
        rewardGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes rewardList directly, which works because the adapter was
                // built on this same list.
                final ExchangeItem item = rewardList.get(position);
                final int itemPosition = position;
                if (item == null){
                    return;
                }

                confirmExchange(view, itemPosition, item);
            }
        });
    }
    
    /**
     * Each call fetches the list again, even if the panel is already visible.
     */
    public void show(int rewardSourceId){
        setVisibility(VISIBLE);
        requestExchangeReward(rewardSourceId);
    }
    
    public void hide(){
        setVisibility(GONE);
    }
    
    private void setLockUIState(boolean isLock){
        if (lockListener != null){
            lockListener.onLockStateChanged(isLock);
        }
    }
    
    /**
     * Locks the UI before sending the request, and unlocks it either after applyReward on success
     * or after the base class's failure handling.
     */
    private void requestExchangeReward(int rewardSourceId){
        setLockUIState(true);
        RequestCallback callback = new RequestCallback(context) {
            
            @Override
            public void onRequestSucc(Object result) {
                // The reply for a list request is cast to ExchangeListEvent.
                onExchangeListLoaded((ExchangeListEvent)result);
            }
            
            public void onExchangeListLoaded(ExchangeListEvent result){
                applyReward(result);
                setLockUIState(false);
            }
            
            @Override
            public void onRequestFaild(MobileErrorCode errorCode) {
                super.onRequestFaild(errorCode);
                setLockUIState(false);
            }
        };
        
        exchangeManager.requestExchangeList(rewardSourceId, callback);
    }
    
    private void updateStars(long stars){
        // Prefixes the formatted count with the star label, for example "星星 : " followed by
        // whatever formatStars returns for the value.
        starsNumText.setText("星星 : " + NumberFormatUtil.formatStars(stars));
    }
    
    /**
     * currentReward and the star count change at once, but the grid only changes when
     * ExchangeRequestHandler runs the Runnable, which parses the same event into items.
     */
    private void applyReward(ExchangeListEvent event){
        currentReward = event;
        updateStars(event.stars);
        ExchangeRequestHandler exchangeRequest = ServiceLocator.getInstance().getService(ExchangeRequestHandler.class);
        exchangeRequest.submitExchangeList(event, new Runnable() {
            
            @Override
            public void run() {
                ExchangeListResult exchangeList = ImageLoader.parseExchangeList(event);
                // Clearing and refilling the shared list, then notifying, is what makes the
                // adapter show the new items.
                rewardList.clear();
                rewardList.addAll(exchangeList.getItems());
                if(rewardAdapter != null) {
                    rewardAdapter.notifyDataSetChanged();
                }
                
                // An empty result hides the grid and shows the tip instead of showing an empty
                // grid.
                if (rewardList.size() > 0){
                    showListState();
                }
                else{
                    showEmptyState();
                }
            }
        });
    }
    
    private void showEmptyState(){
        noDataTipsView.setVisibility(VISIBLE);
        rewardGrid.setVisibility(GONE);
    }
    
    private void showListState(){
        noDataTipsView.setVisibility(GONE);
        rewardGrid.setVisibility(VISIBLE);
    }
    
    /**
     * Builds a confirm message such as "是否消耗" plus the formatted cost, the reward name and "*"
     * plus the count; if the item has no reward, no dialog opens.
     */
    private void confirmExchange(final View view, final int position, final ExchangeItem item){
        RewardItem reward = item.getReward();
        if (reward == null){
            return;
        }
        
        String cost = NumberFormatUtil.formatCost(item.getCost());
        String title = "提示";
        String msg = "是否消耗" + cost + "星星来兑换" + reward.getName() + "*" + reward.getCount() + "？";
        
        CommonDialog.ConfirmDialogBuilder dialogBuilder = new CommonDialog.ConfirmDialogBuilder(null, msg){

            @Override
            public String getTitle() {
                return title;
            }

            @Override
            public String okName() {
                return "确定";
            }

            @Override
            public String cancelName() {
                return "取消";
            }

            @Override
            public void clickOKButton() {
                // The source id comes from the list shown at the time OK is pressed; with no list
                // applied yet, pressing OK does nothing.
                if (currentReward != null) {
                    doExchange(position, view, item.getId(), currentReward.sourceId);
                }
            }

            @Override
            public void cancelButton() {
            }
        };
        
        AlertDialogUtil.getInstance().showDialog(dialogBuilder, AlertDialogUtil.AlertDialogType.Normal);
    }
    
    /**
     * Sends the exchange tagged with the ordinal of ESE_Voice_Xingxing and branches on the reply's
     * errorCode: success, not enough points, config refreshed, or any other code, which shows a
     * generic retry toast.
     */
    private void doExchange(final int position, final View view, int exchangeId, int sourceId){
        RequestCallback callback = new RequestCallback(context) {
            
            @Override
            public void onRequestSucc(Object result) {
                onExchangeResult((ExchangeErrorEvent)result);
            }
            
            public void onExchangeResult(ExchangeErrorEvent result){
                // Only the success branch updates stars and item counts; the failure toasts leave
                // the view unchanged.
                if (result.errorCode == VoiceRoomExchangeRewardError.VRERE_Succ.swigValue()){
                    onExchangeSuccess(position, view, result);
                }
                else{
                    if (result.errorCode == VoiceRoomExchangeRewardError.VRERE_Point_Not_Enough.swigValue()){
                        SystemNotification.showToastMessage(context.getApplicationContext(), "奖券不足，兑换失败");
                    }
                    else if (result.errorCode == VoiceRoomExchangeRewardError.VRERE_Config_Refresh.swigValue()){
                        // A config refresh shows a dialog that reloads the list instead of only
                        // showing a toast.
                        refreshRewardConfig(result);
                    }
                    else{
                        SystemNotification.showToastMessage(context, "连接失败，请稍后再试");
                    }
                }
            }
        };
        
        exchangeManager.exchangeReward(ExchangeSourceEnum.ESE_Voice_Xingxing.ordinal(), exchangeId, sourceId, callback);
    }
    
    /**
     * Shows a success toast and the new star total, then reduces the item's times limit: a limit
     * of 3 becomes 2, -1 is left as it is, and 0 or any other negative value is only logged.
     */
    public void onExchangeSuccess(final int position, View view, ExchangeErrorEvent result){
        SystemNotification.showToastMessage(context.getApplicationContext(), "兑换成功");
        updateStars(result.stars);
        final ExchangeItem item = rewardList.get(position);
        int m_times_limit = item.getTimesLimit();
        if (m_times_limit > 0) {
            item.setTimesLimit(m_times_limit - 1);
        }
        else if(m_times_limit != -1) {
            LogUtils.error(logTag, "loadExchangeSuccess error m_times_limit" + m_times_limit);
        }
        
        // Passes the tapped cell back to the adapter as the convert view so that the cell is bound
        // again with the new limit, rather than refreshing the whole grid.
        rewardAdapter.getView(position, view, rewardGrid);
    }
    
    /**
     * After the user confirms, copies the source id, star count and both version numbers from the
     * error reply into a new ExchangeListEvent and passes it through applyReward. That updates
     * currentReward and the star text, then rebuilds the grid through ExchangeRequestHandler.
     */
    private void refreshRewardConfig(ExchangeErrorEvent result){
        String title = "提示";
        String msg = "兑换奖励内容已更新";
        final ExchangeErrorEvent errorEvent = result;
        
        CommonDialog.ConfirmDialogBuilder dialogBuilder = new CommonDialog.ConfirmDialogBuilder(null, msg){

            @Override
            public String getTitle() {
                return title;
            }

            @Override
            public String okName() {
                return "确定";
            }

            @Override
            public void clickOKButton() {
                ExchangeListEvent event = new ExchangeListEvent();
                event.sourceId = errorEvent.sourceId;
                event.stars = errorEvent.stars;
                event.configVersion = errorEvent.configVersion;
                event.listVersion = errorEvent.listVersion;
                applyReward(event);
            }
        };
        
        AlertDialogUtil.getInstance().showDialog(dialogBuilder, AlertDialogUtil.AlertDialogType.Normal);
    }
    
    /**
     * Replaces any listener set earlier.
     */
    public void setExchangeRewardCallBack(ExchangeLockListener lockListener){
        this.lockListener = lockListener;
    }
    
    /**
     * Receives true when a list request starts and false when its reply or failure has been
     * handled.
     */
    public interface ExchangeLockListener{
        public void onLockStateChanged(boolean isLock);
    }
}

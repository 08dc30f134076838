/*
 * Shows the dream activity's exchange rewards in a grid and lets the user spend points on them.
 * showEvent sets the piece icon, makes the view visible and requests the list. The reply goes to
 * handleExchangeList, which stores it as lastExchangeResult and updates the points text. Once
 * ExchangeRequestHandler.prepare runs the task it is given, exchangeItems is refilled and the view
 * switches between the grid and the empty tip. Tapping an item opens a confirm dialog, and
 * confirming sends an exchange tagged with lastExchangeResult's configVersion. Results reach the
 * host through ExchangeRewardCallback: a lock flag around the list request, mapped error codes,
 * and a notice after each successful exchange.
 */
package com.h3d.qqx5.ui.view.dreamactivity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.qqx5.bean.video.ExchangeItem;
import com.h3d.qqx5.bean.video.ExchangeListResult;
import com.h3d.qqx5.bean.video.RewardItem;
import com.h3d.qqx5.bean.video.VoiceRoomExchangeRewardError;
import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.qqx5.framework.callcenter.RequestCallback;
import com.h3d.qqx5.model.common.MobileErrorCode;
import com.h3d.qqx5.model.dreamactivity.DreamActivityModel;
import com.h3d.qqx5.model.dreamactivity.event.DreamActivityStateEvent;
import com.h3d.qqx5.model.dreamactivity.swig.NewLotteryErrorCode;
import com.h3d.qqx5.model.video.ExchangeRequestHandler;
import com.h3d.qqx5.model.video.VideoModel;
import com.h3d.qqx5.model.video.event.ExchangeErrorEvent;
import com.h3d.qqx5.model.video.event.ExchangeListEvent;
import com.h3d.qqx5.model.voice.swig.ExchangeSourceEnum;
import com.h3d.qqx5.ui.adapter.exchange.ExchangeRewardAdapter;
import com.h3d.qqx5.ui.view.CommonDialog;
import com.h3d.qqx5.ui.view.room.ExchangeConfirmDialog;
import com.h3d.qqx5.utils.AlertDialogUtil;
import com.h3d.qqx5.utils.ImageLoader;
import com.h3d.qqx5.utils.NumberFormatUtil;
import com.h3d.qqx5.utils.SystemNotification;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;
import java.util.List;

public class DreamActivityExchangeRewardView extends RelativeLayout {

    /**
     * Host hooks. onLockChanged is called with true when a list request starts and with false when
     * it ends. onExchangeError receives a NewLotteryErrorCode ordinal rather than the raw server
     * code. onExchangeFinished fires only after a successful exchange.
     */
    public interface ExchangeRewardCallback {
        void onExchangeError(int result);
        void onLockChanged(boolean isLock);
        void onExchangeFinished();
    }

    private String logTag = DreamActivityExchangeRewardView.class.getSimpleName();
    private Context context = null;

    private View rootView = null;
    private TextView starsText;
    private GridView gridView;
    public TextView emptyTipsView;

    private DreamActivityModel dreamModel;
    /**
     * Serves list and exchange requests, item icons and item configs for this view; looked up once
     * in initViews.
     */
    VideoModel activityRewardModel = null;
    private ImageView pieceIcon;
    /**
     * Shared by reference with the adapter, so it is always cleared and refilled in place rather
     * than replaced.
     */
    private List<ExchangeItem> exchangeItems = new ArrayList<>();
    private ExchangeRewardAdapter exchangeAdapter = null;
    /**
     * Last list reply that reached handleExchangeList; its configVersion goes with every exchange,
     * and while it is null a confirm does nothing.
     */
    private ExchangeListEvent lastExchangeResult = null;
    /**
     * Set by showEvent; supplies pieceItemId, and while null updateStarsText leaves the points
     * text untouched.
     */
    private DreamActivityStateEvent selectedEvent = null;
    private String belongUI = "";
    private ExchangeRewardCallback callback = null;

    public void setBelongUI(String belongUI) {
        this.belongUI = belongUI;
    }

    public DreamActivityExchangeRewardView(Context context) {
        super(context);
        initViews(context);
    }

    public DreamActivityExchangeRewardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public DreamActivityExchangeRewardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * Inflates the layout, binds the child views and wires the adapter to exchangeItems; the view
     * starts GONE until showEvent makes it visible.
     */
    private void initViews(Context cx) {
        activityRewardModel = ServiceLocator.getInstance().getService(VideoModel.class);

        this.context = cx;
        rootView = View.inflate(context, R.layout.voiceroom_exchange_reward_layout, null);

        starsText = (TextView)rootView.findViewById(R.id.txt_stars_num);
        gridView = (GridView)rootView.findViewById(R.id.gv_list);
        emptyTipsView = (TextView)rootView.findViewById(R.id.txt_no_data_tips);
        pieceIcon = (ImageView) rootView.findViewById(R.id.iv_suipian);

        addView(rootView);
        this.setVisibility(View.GONE);

        exchangeAdapter = new ExchangeRewardAdapter(context, exchangeItems);
        exchangeAdapter.setBelongUI(belongUI);
        exchangeAdapter.setStyle(1);
        gridView.setAdapter(exchangeAdapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, final View view, int position, long l) {
                // The adapter was built on this same list, so a grid position indexes it directly.
                final ExchangeItem item = exchangeItems.get(position);
                if (item == null) {
                    return;
                }

                // -1 means the item can be exchanged without limit
                if (item.getRemainCount() <= 0 && item.getRemainCount() != -1) {
                    SystemNotification.show(context.getApplicationContext(), "当前物品已无剩余兑换次数");
                    return;
                }
                // Reached for unlimited items (-1) and for any item with a positive remaining
                // count.
                showExchangeConfirm(view, position, item);
            }
        });

        dreamModel = ServiceLocator.getInstance().getService(DreamActivityModel.class);
    }

    /**
     * A null event is allowed: the icon and piece id are skipped, but the view is still shown and
     * the list is still requested.
     */
    public void showEvent(DreamActivityStateEvent event) {
        this.selectedEvent = event;

        if(event != null){
            //设置碎片icon
            Drawable drawable = activityRewardModel.getItemIcon(belongUI, this.selectedEvent.pieceItemId, R.drawable.icon_morengift);
            pieceIcon.setBackgroundDrawable(drawable);
            exchangeAdapter.setPieceItemId(this.selectedEvent.pieceItemId);
        }
        this.setVisibility(View.VISIBLE);

        requestExchangeList();
    }

    public void hide() {
        this.setVisibility(View.GONE);
    }

    private void setLockUIState(boolean isLock) {
        if(callback != null){
            callback.onLockChanged(isLock);
        }
    }

    private void requestExchangeList() {
        // Lock first; the success handler and onRequestFaild both release it, so the host sees one
        // true and one false per request.
        setLockUIState(true);
        com.h3d.qqx5.framework.callcenter.RequestCallback requestCallback = new com.h3d.qqx5.framework.callcenter.RequestCallback(context){

            @Override
            public void onRequestSucc(Object result1) {
                handleResult((ExchangeListEvent) result1);
            }

            public void handleResult(ExchangeListEvent result) {
                // The showing and activity-end codes are translated to NewLotteryErrorCode
                // ordinals for the host, success builds the list, and any other code shows the
                // default error toast.
                if(result.result == VoiceRoomExchangeRewardError.VRLEC_Shwing.swigValue()){
                    if(callback != null){
                        callback.onExchangeError(NewLotteryErrorCode.ENLEC_Showing.ordinal());
                    }
                }
                else if(result.result == VoiceRoomExchangeRewardError.VRLEC_Activity_End.swigValue()){
                    if(callback != null){
                        callback.onExchangeError(NewLotteryErrorCode.ENLEC_ActivityEnd.ordinal());
                    }
                }
                else if (result.result == VoiceRoomExchangeRewardError.VRERE_Succ.swigValue()) {
                    handleExchangeList(result);
                } else {
                    SystemNotification.showDefaultError(context);
                }
                // Runs after every branch, so error replies unlock the UI as well.
                setLockUIState(false);
            }

            @Override
            public void onRequestFaild(MobileErrorCode errorcode) {
                super.onRequestFaild(errorcode);
                setLockUIState(false);
            }
        };
        // The ESE_New_Lottery source ordinal selects this activity's exchange list.
        activityRewardModel.requestExchangeList(ExchangeSourceEnum.ESE_New_Lottery.ordinal(), requestCallback);
    }

    private void updateStarsText(long leftPoints) {
        // Points are shown only once an event is selected and its piece item has a config;
        // otherwise the text keeps its previous value.
        if(this.selectedEvent == null || activityRewardModel.getItemConfig(this.selectedEvent.pieceItemId) == null){
            return;
        }

        this.starsText.setText(NumberFormatUtil.format(leftPoints));
    }

    /**
     * Also fed by handleConfigRefresh with an event built from an exchange reply, so it must not
     * assume a fresh list request.
     */
    private void handleExchangeList(final ExchangeListEvent event) {
        // Stored before prepare runs, so a confirm made meanwhile already uses the new
        // configVersion.
        this.lastExchangeResult = event;

        updateStarsText(event.leftPoints);
        ExchangeRequestHandler handler = ServiceLocator.getInstance().getService(ExchangeRequestHandler.class);
        // The item rebuild is deferred into this task; when it runs is decided by
        // ExchangeRequestHandler, not by this view.
        handler.prepare(event, new Runnable() {
            @Override
            public void run() {
                final ExchangeListResult result = ImageLoader.toExchangeList(event);
                exchangeItems.clear();
                exchangeItems.addAll(result.getItems());
                if (exchangeAdapter != null) {
                    exchangeAdapter.notifyDataSetChanged();
                }
                // An empty result hides the grid and shows the tip instead.
                if (exchangeItems.size() > 0) {
                    showExchangeList();
                } else {
                    showEmptyTips();
                }
            }
        });
    }

    private void showEmptyTips(){
        this.emptyTipsView.setVisibility(View.VISIBLE);
        this.gridView.setVisibility(View.GONE);
    }

    private void showExchangeList(){
        this.emptyTipsView.setVisibility(View.GONE);
        this.gridView.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a confirm dialog from the item's reward; items without a reward are ignored.
     */
    private void showExchangeConfirm(final View view, final int position, final ExchangeItem item) {
        RewardItem exchangeItem = item.getReward();
        if (exchangeItem == null) {
            return;
        }

        ExchangeConfirmDialog dialog = new ExchangeConfirmDialog(context, exchangeItem.getName(), exchangeItem.getDescription(), formatExchangeCount(item));

        dialog.setOnConfirmListener(new ExchangeConfirmDialog.OnExchangeConfirmListener() {
            @Override
            public void onConfirm() {
                if (lastExchangeResult != null) {
                    // Passes lastExchangeResult.configVersion in the final argument slot of
                    // sendExchange.
                    sendExchange(position, view, item.getItemId(), lastExchangeResult.configVersion);
                }
            }
        });

        // Queued through AlertDialogUtil rather than shown at once.
        AlertDialogUtil.getInstance().enqueue(dialog);
    }

    /**
     * Caps the displayed remaining count: 1000000 gives "999999+", 42 gives "42", and -1 for
     * unlimited passes through as "-1".
     */
    private String formatExchangeCount(final ExchangeItem item) {
        int exchangeCount = item.getRemainCount();
        if (exchangeCount > 999999) {
            return "999999+";
        } else {
            return "" + exchangeCount;
        }
    }

    /**
     * Sends one exchange request and dispatches on the reply code; unlike the list request, it
     * does not change the lock state.
     */
    private void sendExchange(final int position, final View view, int itemID, int exchangeCount) {
        RequestCallback cb = new RequestCallback(context){
            @Override
            public void onRequestSucc(Object result) {
                handleResult((ExchangeErrorEvent) result);
            }

            public void handleResult(ExchangeErrorEvent event) {
                if (event.result == VoiceRoomExchangeRewardError.VRERE_Succ.swigValue()) {
                    onExchangeSucceeded(position, view, event);
                } else if (event.result == VoiceRoomExchangeRewardError.VRERE_Point_Not_Enough.swigValue()) {
                    SystemNotification.show(context.getApplicationContext(), "奖券不足，兑换失败");
                } else if (event.result == VoiceRoomExchangeRewardError.VRERE_Config_Refresh.swigValue()) {
                    // A config refresh reply carries fresh list data, which handleConfigRefresh
                    // offers to reload.
                    handleConfigRefresh(event);
                }
                else if(event.result == VoiceRoomExchangeRewardError.VRLEC_Shwing.swigValue()){
                    if(callback != null){
                        callback.onExchangeError(NewLotteryErrorCode.ENLEC_Showing.ordinal());
                    }
                }
                else if(event.result == VoiceRoomExchangeRewardError.VRLEC_Activity_End.swigValue()){
                    if(callback != null){
                        callback.onExchangeError(NewLotteryErrorCode.ENLEC_ActivityEnd.ordinal());
                    }
                }
                else {
                    // Any code not matched above ends here with a connection-failure toast.
                    SystemNotification.show(context, "连接失败，请稍后再试");
                }
            }
        };
        this.activityRewardModel.requestExchange(ExchangeSourceEnum.ESE_New_Lottery.ordinal(), itemID, exchangeCount, cb);
    }

    /**
     * Updates the tapped item locally instead of reloading the list. For example, a count of 5
     * becomes 4; 1 becomes 0 and the item is marked not exchangeable; 0 stays 0 and is also marked
     * not exchangeable; -1 (unlimited) is left unchanged.
     */
    public void onExchangeSucceeded(final int position, final View view, ExchangeErrorEvent event) {
        SystemNotification.show(context.getApplicationContext(), "兑换成功");
        updateStarsText(event.leftPoints);
        ExchangeItem consumeItem = exchangeItems.get(position);
        int count = consumeItem.getRemainCount();
        consumeItem.setRemainCount(count);
        if (count == 0 || count == 1) {
            consumeItem.setExchangeable(false);
            consumeItem.setRemainCount(0);
        } else if (count == -1) {
            consumeItem.setRemainCount(count);
        } else {
            count--;
            consumeItem.setRemainCount(count);
        }
        // Calls getView with the tapped cell as the convertView, which rebinds only that cell
        // without notifyDataSetChanged.
        exchangeAdapter.getView(position, view, gridView);

        if(callback != null){
            callback.onExchangeFinished();
        }
    }

    /**
     * When OK is pressed, copies version, points, limits and items from the failed exchange reply
     * into an ExchangeListEvent and runs it through handleExchangeList, refreshing the grid
     * without a new request.
     */
    private void handleConfigRefresh(final ExchangeErrorEvent event) {
        CommonDialog.ConfirmDialogBuilder dialog = new CommonDialog.ConfirmDialogBuilder(null, "配置更新，请稍后重试") {
            @Override
            public void clickOKButton() {
                ExchangeListEvent showEvent = new ExchangeListEvent();
                showEvent.configVersion = event.configVersion;
                showEvent.leftPoints = event.leftPoints;
                showEvent.exchangeLimits = event.exchangeLimits;
                showEvent.exchangeItems = event.exchangeItems;
                handleExchangeList(showEvent);
            }

            @Override
            public String getTitle() {
                return "提示";
            }
            @Override
            public String okName() {
                return "确定";
            }
        };

        AlertDialogUtil.getInstance().showDialog(dialog, AlertDialogUtil.AlertDialogType.Normal);
    }

    public void setExchangeRewardCallBack(ExchangeRewardCallback callBack){
        this.callback = callBack;
    }
}

/*
 * Shows a vertical, pull-down-enabled list of consumption records together with a LoadingView that
 * covers the loading, empty and network-error states. Callers call showLoading while a request
 * runs, then refreshData with the result or onRequestError on failure. refreshData copies the
 * records and sorts them newest first before handing them to the adapter. A retry tap on the
 * loading view is passed on to the caller's OnRetryListener.
 */
package com.h3d.qqx5.ui.view.person_center;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h3d.qqx5.model.common.MobileErrorCode;
import com.h3d.qqx5.model.consumption.ConsumptionRecord;
import com.h3d.qqx5.ui.control.LoadingView;
import com.h3d.qqx5.ui.control.PullEnableRecycleView;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.SystemNotification;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ConsumptionRecordView extends RelativeLayout implements LoadingView.RetryListener{
	private static final String TAG = "ConsumptionRecordView";
	
	private Context context;
	private View rootView;
	private LoadingView loadingView;
	private PullEnableRecycleView recordList;
	private ConsumptionRecordAdapter adapter;
	private OnRetryListener retryListener;
	private OnItemLongClickListener itemLongClickListener;
	/**
	 * Handed to the adapter once in initView; setIMGTAG later changes only this field, because the
	 * adapter has already received the earlier value.
	 */
	private String imgTag = "";
	private ArrayList<ConsumptionRecord> records;

	/**
	 * Each constructor calls initView itself, so every child view and the adapter exist before any
	 * public method runs.
	 */
	public ConsumptionRecordView(Context context) {
		super(context,null);
		initView(context);
	}

	public ConsumptionRecordView(Context context, AttributeSet attrs) {
		super(context, attrs,0);
		initView(context);
	}

	public ConsumptionRecordView(Context context, AttributeSet attrs,int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	
	public void setIMGTAG(String tag){
		this.imgTag =tag; 
	}
	
	public void setOnLongClick(OnItemLongClickListener listener){
		this.itemLongClickListener = listener;
	}
	
	public void addRecord(ConsumptionRecord rec){
		if(null != adapter){
			adapter.addItem(rec);
		}
	}
	
	/**
	 * Returns the adapter's own list; a new empty list is returned only when there is no adapter.
	 */
	public List<ConsumptionRecord> getData(){
		if(null != adapter){
			return adapter.getItems();
		}else{
			return new ArrayList<ConsumptionRecord>();
		}
	}
	
	private void initView(Context context){
		this.context = context;
		rootView = View.inflate(getContext(), R.layout.consumption_record_view, this);
		loadingView = (LoadingView) rootView.findViewById(R.id.record_loading);
		recordList = (PullEnableRecycleView) rootView.findViewById(R.id.record_list);
		adapter = new ConsumptionRecordAdapter(this.context,imgTag);
		recordList.setAdapter(adapter);
		RecyclerView.LayoutManager manager = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
		recordList.setLayoutManager(manager);
		recordList.setPullDownEnabled(true);
		// Plain item clicks from the adapter are reported through the long-click listener with the
		// record at that position; when no listener is set, they are ignored.
		adapter.setOnItemClickListener(new ConsumptionRecordAdapter.OnItemClickListener() {

			@Override
			public void onItemClick(int position) {
				if(null != itemLongClickListener){
					itemLongClickListener.onItemLongClick(adapter.getItem(position));
				}
			}
			
		});
		
		// Only pulling down is allowed, and retry is wired to this view, which forwards it to
		// retryListener.
		loadingView.setCanPullDown(true);
		loadingView.setCanPullUp(false);
		loadingView.setRetryButtonListener(this);
		loadingView.setRetryButtonVisible(true);
	}
	
	public void refreshData(ArrayList<ConsumptionRecord> records){
		// Logs the incoming count, using 0 for a null list.
		LogUtils.e(TAG,"刷选返回"+(records == null ? 0 : records.size()) );
		// The stored list is a private copy; it is cleared only when the caller did not pass it back.
		if(null != this.records && this.records != records){
			this.records.clear();
		}
		if(null != records && records.size() > 0){
			// Keeps a copy of the caller's list and sorts it in place, newest time first.
			this.records = new ArrayList<ConsumptionRecord>(records);
			sortRecords();
			adapter.setItems(this.records, false);
			loadingView.setVisibility(View.GONE);
			loadingView.updatePromptView();
		}else{
			// Null or empty input clears the adapter and switches to the empty prompt.
			adapter.setItems(null, false);
			showEmpty();
		}
	}
	
	/**
	 * Orders records by time descending, returning 0 for equal times; Collections.sort is stable,
	 * so ties keep their incoming order. Times 5, 9, 7 become 9, 7, 5.
	 */
	private void sortRecords(){
		Comparator cmp = new Comparator() {
			public int compare(Object person1, Object person2) {  
				return compareRecords((ConsumptionRecord)person1, (ConsumptionRecord)person2);
			}
			
			public int compareRecords(ConsumptionRecord r1, ConsumptionRecord r2) {
				if (r1.time > r2.time) {
					return -1;
				}
				return r1.time < r2.time ? 1 : 0;
			}
		};
		Collections.sort(records, cmp);
	}
	
	/**
	 * All settings are applied first and updatePromptView last, so the prompt redraws with the
	 * empty message, the empty icon and the retry button hidden.
	 */
	public void showEmpty(){
		loadingView.setVisibility(View.VISIBLE);
		loadingView.setPromptMessage("暂无数据");
		loadingView.setRetryButtonVisible(false);
		loadingView.setPromptIconResId(LoadingView.emptyIcon);
		loadingView.setCanPullDown(true);
		loadingView.moveContentTipsUp();
		loadingView.updatePromptView();
	}
	
	/**
	 * Registers this view as the retry listener again and starts the loading animation.
	 */
	public void showLoading(){
		loadingView.setCanPullDown(true);
		loadingView.updatePromptView();
		loadingView.setVisibility(View.VISIBLE);
		loadingView.setRetryButtonListener(this);
		loadingView.moveContentTipsUp();
		loadingView.moveRetryButtonUp();
		loadingView.startLoadingAnimation();
	}
	
	/**
	 * The error view is shown for every code, but a toast follows only for the two network codes
	 * or the timeout code; any other code shows no toast.
	 */
	public void onRequestError(MobileErrorCode error_code){
		Context act= context;
		loadingView.showNetworkError();
		if(error_code == MobileErrorCode.Mobile_Error_NoNetWork || error_code == MobileErrorCode.Mobile_Error_NetWorkErr){
			SystemNotification.showNetworkBusyToast(act);
		}else if(error_code == MobileErrorCode.Mobile_Error_Timeout){
			SystemNotification.showConnectFailedToast(act);
		}
	}

	@Override
	public void onRetry(LoadingView loadingView) {
		if(retryListener != null){
			retryListener.onRetry(loadingView);
		}
	}
	
	public void setRetryButtonListener(OnRetryListener listener){
		this.retryListener = listener;
	}
	
	public interface OnRetryListener {
		void onRetry(LoadingView loadingView);
	}
	
	public interface OnItemLongClickListener {
		void onItemLongClick(ConsumptionRecord rec);
	}

}

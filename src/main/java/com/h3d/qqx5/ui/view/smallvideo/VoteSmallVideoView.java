/*
 * An overlay vote dialog that inflates its own layout into itself and stays hidden until shown.
 * showVoteDialog, or showRepechageVote (which also records owner id, vote type and prompt text),
 * resets the input to 1, sets voting, makes the view visible and shows the ticket count and
 * recharge icon state. While the user types, the input is held between 1 and 9999. OK reads the
 * count, treating empty as 1, and passes it to whichever of the two callbacks are set. The
 * recharge icon passes rechargeTicketId, and cancel calls dismiss. Both callbacks fire when both
 * are set.
 */
package com.h3d.qqx5.ui.view.smallvideo;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.qqx5.model.video.event.enu.ChargeGetTicketStatus;
import com.h3d.qqx5.ui.control.PicTxt;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.qqx5.utils.NumberFormatUtil;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 类名称：VoteSmallVideoView
 * 类描述：投票选择视图
 */
public class VoteSmallVideoView extends LinearLayout implements View.OnClickListener{
	
	private String tag = "VoteSmallVideoView";
	/**
	 * Receives the owner id, vote count, vote type and recharge ticket id recorded by
	 * showRepechageVote and setRechargeTicketId.
	 */
	public interface RepechageCallback {
		void onRechargeClick(int ticketId);
		void onVoteSubmit(long id, int inputVoteCount, int voteType,  int rechatgeId);
	}

	/**
	 * onVoteCountChanged fires on every showVoteCount, so it also fires each time the dialog
	 * opens.
	 */
	public interface VoteViewCallback {
		void onVoteCountChanged(int count);
		void onVoteSubmit(int number);
		void onRechargeClick(int ticketId);
	}
	
	/**
	 * Resource tag used when loading the recharge icon drawables; it stays empty until setIMGTAG
	 * is called.
	 */
	private String imgTag = "";
	
	private TextView contentText, voteCountText;
	private PicTxt inputText;
	private ImageView rechargeIcon;
	private View lockView;
	private View dialogView = null;
	private Button cancelButton = null, okButton = null;
	private Context context = null;
	private int voteCount = 0;
	private boolean voting = false;
	private long targetId = 0;
	private int inputVoteCount = 0;
	/**
	 * ownerId and voteType are set only by showRepechageVote and are read only when OK is passed
	 * to RepechageCallback.
	 */
	private long ownerId =0; // 被投票对象ID
	private int voteType=0; //1:anchor 2:guild
	public static int TYPE_ANCHOR =1;
	public static int TYPE_GUILD =2;
	/**
	 * Picks the ticket label and prompt text (1021 gives the first variant), and is handed to both
	 * recharge and submit callbacks.
	 */
	private int rechargeTicketId = 0;//充值物品ID
	public void setRechargeTicketId(int rechargeTicketId) {
		this.rechargeTicketId = rechargeTicketId;
	}


	public VoteSmallVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public VoteSmallVideoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public VoteSmallVideoView(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		// Inflated without a parent and then attached with addView below.
		this.dialogView = View.inflate(context, R.layout.vote_video_dialog_layout, null);
		RelativeLayout layout = (RelativeLayout) dialogView.findViewById(R.id.rl_dialog_view);
		this.cancelButton = (Button) dialogView.findViewById(R.id.bt_cancel);
		this.okButton = (Button) dialogView.findViewById(R.id.bt_ok);
		this.contentText = (TextView) dialogView.findViewById(R.id.txt_content);
		this.voteCountText = (TextView) dialogView.findViewById(R.id.txt_vote_count);
		this.rechargeIcon = (ImageView) dialogView.findViewById(R.id.iv_recharge);
		this.lockView = dialogView.findViewById(R.id.v_lock);
		this.inputText = (PicTxt) dialogView.findViewById(R.id.pt_input);
		
		addView(dialogView);
		DrawableUtils.setViewBackground(layout, DrawableUtils.loadDrawable("DefaultUIResource", R.drawable.ba_aleardialog));
		DrawableUtils.setViewBackground(cancelButton, DrawableUtils.loadStateDrawable("DefaultUIResource",
				R.drawable.bg_left_btn, R.drawable.bg_left_btn_click));
		DrawableUtils.setViewBackground(okButton, DrawableUtils.loadStateDrawable("DefaultUIResource",
				R.drawable.bg_right_btn, R.drawable.bg_right_btn_click));
		cancelButton.setOnClickListener(this);
		okButton.setOnClickListener(this);
		rechargeIcon.setOnClickListener(this);
		
		initListeners();
		// Hidden until showVoteDialog makes it visible.
		setVisibility(View.GONE);
	}
	
	private void initListeners() {
		
		inputText.setFocusable(true);  
		inputText.setFocusableInTouchMode(true); 
		inputText.setText("1");
		
		// A tap anywhere on the overlay outside the input hides the keyboard.
		this.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				hideKeyboard();
				
			}
		}); 
		inputText.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showKeyboard();
				
			}
		});
		inputText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				String editable = inputText.getText().toString();  
				  
                // An empty box is allowed while editing; OK treats it as 1.
                if (inputText.getText().toString().equals("")) return;
                Pattern p = Pattern.compile("[0-9]*");
                Matcher m = p.matcher(editable);
                
                // Only all-digit text is clamped; any other text is left as typed.
                if(m.matches()){
                	
                	int input = Integer.parseInt(inputText.getText().toString());
	                // "0" becomes "1" and "12345" becomes "9999". The setText re-enters this
	                // watcher, but the new value is in range, so it stops there.
	                if (input < 1) {
	                	inputText.setText("1");
	                	inputText.setSelection(inputText.getText().length()); //Set cursor at the end.
	                }else if(input > 9999){
	                	inputText.setText("9999");
	                	inputText.setSelection(inputText.getText().length()); //Set cursor at the end.
	                }
                }
                
			}
			
		});
	}
	
	public boolean isVoting() {
		return this.voting;
	}

	/** 
	 * 显示投票信息
	 * @param count 投票
	 * @param getTicketStatus 获取投票充值的状态
	 */
	public void showVoteCount(int count, int getTicketStatus) {
		this.voteCount = count;
		// The label text depends only on rechargeTicketId, not on the count.
		if(this.rechargeTicketId ==1021){
			this.voteCountText.setText("复活票 : "+ NumberFormatUtil.formatCount(this.voteCount)+"张");
		}else{
			this.voteCountText.setText("视频票 : "+ NumberFormatUtil.formatCount(this.voteCount)+"张");
		}
		
		if (null!=voteViewCallback) {
			voteViewCallback.onVoteCountChanged(count);
		}
		updateRechargeIcon(rechargeIcon, getTicketStatus);
	}

	
	public void updateRechargeIcon(ImageView iv, int getTicketStatus) {
		// The int status is compared with the enum's ordinal. On success the icon shows the active
		// image and takes taps; otherwise it is greyed and not clickable, so touches never reach
		// onClick.
		if (getTicketStatus == ChargeGetTicketStatus.CGTS_Success.ordinal()) {
			iv.setBackgroundDrawable(DrawableUtils.loadDrawable(imgTag, R.drawable.btn_nianduchongzhi_tankuang));
			iv.setClickable(true);
		} else {
			iv.setBackgroundDrawable(DrawableUtils.loadDrawable(imgTag, R.drawable.btn_nianduchongzhi_tankuang_zhihui));
			iv.setClickable(false);
		}
	}
	
	public void setIMGTAG(String tag)
	{
		this.imgTag = tag;
	}
	public void hideKeyboard() {
		inputText.setCursorVisible(false);  
	    InputMethodManager imm = (InputMethodManager) context
					.getSystemService(Context.INPUT_METHOD_SERVICE);
	    imm.hideSoftInputFromWindow(inputText.getWindowToken(), 0); //強制隐藏键盘  
	}
	
	private void showKeyboard() {
		inputText.setCursorVisible(true); 
		InputMethodManager imm = (InputMethodManager) context
							.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			// Focus is requested first because the soft keyboard attaches to the focused view.
			inputText.requestFocus();
			imm.showSoftInput(inputText, 0);
		}
	}

	/**
	 * 弹出对话框
	 */
	public void showVoteDialog(int count, long id, int getTicketStatus) {
		// Each opening resets the input to "1". voting stays true until dismiss.
		inputText.setText("1");
		this.targetId = id;
		this.voting = true;
		this.setVisibility(View.VISIBLE);
		showVoteCount(count, getTicketStatus);
	}

	public void showRepechageVote(long id, int currentVideoTicketCount,
			int voteType, int getTicketStatus) {
		this.ownerId = id;
		this.voteType = voteType;
		String name = "";
		// Any voteType other than TYPE_ANCHOR gets the guild wording.
		if(voteType==TYPE_ANCHOR)
		{
			name = "主播";
		}else
		{
			name = "公会";
		}
		if(this.rechargeTicketId ==1021){
			contentText.setText("输入投票数量，可为"+name+"进行复活赛投票哦~");
		}else{
			contentText.setText("输入投票数量，可为"+name+"进行当前分赛投票哦~");
		}
		// The target id passed is 0; the real id travels in ownerId.
		showVoteDialog(currentVideoTicketCount,0L , getTicketStatus);
		
	}

	public void dismiss() {
		this.voting = false;
		hideKeyboard();
		this.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		if (ClickUtil.isFastClick())
			return;

		int id = v.getId();
		if (id == R.id.bt_cancel) {
			dismiss();
		} else if (id == R.id.iv_recharge) {// 点击充值
			if(null != voteViewCallback)
			{
				voteViewCallback.onRechargeClick(rechargeTicketId);
			}
			if(null != repechageCallback){
				repechageCallback.onRechargeClick(rechargeTicketId);
			}
		} else if (id == R.id.bt_ok) {// 点击确定
			// The dialog stays open after OK; the caller must call dismiss.
			if(inputText.getText().toString().equals(""))
				inputVoteCount=1;
			else
				inputVoteCount = Integer.parseInt(inputText.getText().toString());
			
			if(null != voteViewCallback)
			{
				voteViewCallback.onVoteSubmit(inputVoteCount);
			}
			
			if(null != repechageCallback){
				repechageCallback.onVoteSubmit(ownerId, inputVoteCount, voteType, rechargeTicketId);
			}
		}
	}
	
	/**
	 * res is a View visibility constant applied directly to the lock view.
	 */
	public void setLockUI(int res) {
		lockView.setVisibility(res);
	}
	
	private RepechageCallback repechageCallback = null;
	
	private VoteViewCallback voteViewCallback = null;
	
	public void setVoteViewCallback(VoteViewCallback voteViewCallback) {
		this.voteViewCallback = voteViewCallback;
	}
	
	public void setVoteViewRepechageCallback(RepechageCallback repechageCallback){
		this.repechageCallback = repechageCallback;
	}

}

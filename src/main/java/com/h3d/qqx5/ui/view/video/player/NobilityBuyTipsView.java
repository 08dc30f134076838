/*
 * Shows a centred tips panel. It inflates a layout holding a WebView and an OK image, loads a
 * bundled HTML page into the WebView, skins the panel and the button, and sizes the panel from the
 * screen width. All of this runs once, from the constructor chain, and no click listener is
 * attached to the button here.
 */
package com.h3d.qqx5.ui.view.video.player;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.tencent.tmgp.MGCForAndroid.R;

public class NobilityBuyTipsView extends LinearLayout{
	
	private Context context;
	
	/**
	 * Gap kept on each side of the panel, converted from dp to pixels once when the view is built.
	 */
	private final int margin = DensityUtil.dpToPx(25.0F);
	
	// height / width of the content panel
	private final double aspectRatio = 1.3689922480620156;
	
	private final String tipsUrl = "file:///android_asset/buy_tips.html";
	
	private ImageView okButton;
	
	private LinearLayout mainContent;
	
	private WebView webContent;
	
	public NobilityBuyTipsView(Context context) {
		this(context, null);
	}

	public NobilityBuyTipsView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Both shorter constructors lead here, so initView runs exactly once per instance, whichever
	 * constructor the inflater or caller uses.
	 */
	public NobilityBuyTipsView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initView();
	}
	
	private void initView() {
		this.setGravity(Gravity.CENTER);
		// With a null root the inflated tree is not attached yet; addView below attaches it as the
		// only child, centred by the gravity set above.
		View mainView = View.inflate(context, R.layout.nobility_buy_tips_layout, null);
		okButton=(ImageView) mainView.findViewById(R.id.btn_ok);
		webContent = (WebView) mainView.findViewById(R.id.wv_content);
		// Remove the bridge that these WebView versions expose to page scripts
		if (Build.VERSION.SDK_INT > 10 && Build.VERSION.SDK_INT < 17)
		{
			webContent.removeJavascriptInterface("searchBoxJavaBridge_");       
		}
		webContent.setHorizontalScrollBarEnabled(false);
		webContent.setVerticalScrollBarEnabled(false);
		mainContent = (LinearLayout) mainView.findViewById(R.id.ll_content_main);
		webContent.loadUrl(tipsUrl);
		// Transparent background lets the panel drawable set below show through the page.
		webContent.setBackgroundColor(Color.TRANSPARENT);
		this.addView(mainView);
		
		DrawableUtils.setViewBackground(mainContent, DrawableUtils.loadDrawable("DefaultUIResource", R.drawable.ba_aleardialog));
		
		DrawableUtils.setViewBackground(okButton, DrawableUtils.loadStateDrawable("DefaultUIResource", R.drawable.bg_center_btn, R.drawable.bg_center_btn_click));
		
		// Width is the screen width minus the margin on both sides, and height follows from the
		// ratio. For example, a 1080 px screen with a 75 px margin gives width 930 and height
		// (int)(930 × 1.36899…) = 1273, the cast dropping the fraction.
		int layoutWidth = DensityUtil.screenWidth - margin * 2;
		// The cast needs the panel's parent in the inflated layout to be a LinearLayout. The
		// existing params object is edited in place, not replaced.
		LayoutParams ll = (LayoutParams) mainContent.getLayoutParams();
		ll.height = (int) (layoutWidth * aspectRatio);
		ll.width = layoutWidth;
	}
	
}

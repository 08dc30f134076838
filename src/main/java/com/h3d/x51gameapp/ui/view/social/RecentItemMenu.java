/*
 * A full-screen overlay holding top, mark and delete buttons, shown at a screen point inside a
 * given parent and removed on any tap. showAt sets which buttons are visible and the top button's
 * label, keeps the position on the display, moves the inflated menu there and adds the overlay to
 * the parent. onClick dismisses first and then reports the tapped button to the listener.
 */
package com.h3d.x51gameapp.ui.view.social;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.qqxwandroid.R;

public class RecentItemMenu extends FrameLayout implements View.OnClickListener {
	/**
	 * Taken from the system resources, so positions are checked against the whole display rather
	 * than the parent's size.
	 */
	public static final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();

	/**
	 * Read only in the constructor, so it has to be set before a menu is created to take effect.
	 */
	public static int backgroundColor;

	public final ViewGroup parentGroup;
	public final RecentItemMenuListener listener;
	public final float[] size = new float[2]; // W, H

	public TextView topView;
	public TextView markView;
	public TextView deleteView;

	public boolean topped = false;

	public RecentItemMenu(ViewGroup parentGroup, RecentItemMenuListener listener) {
		super(parentGroup.getContext());
		this.parentGroup = parentGroup;
		this.listener = listener;
		setBackgroundColor(backgroundColor);

		// create ctrl
		LayoutInflater inflater = LayoutInflater.from(getContext());
		View recentCtrl = inflater.inflate(R.layout.x5_recent_ctrl, this);

		topView = (TextView) recentCtrl.findViewById(R.id.recent_top);
		markView = (TextView) recentCtrl.findViewById(R.id.recent_mark);
		deleteView = (TextView) recentCtrl.findViewById(R.id.recent_del);
		topView.setOnClickListener(this);
		markView.setOnClickListener(this);
		deleteView.setOnClickListener(this);
		this.setOnClickListener(this);

		// get the view size
		recentCtrl.measure(0, 0);
		// measure(0, 0) passes unspecified specs, so size holds the content's natural width and
		// height, which showAt uses to keep the menu on screen.
		size[0] = (float) recentCtrl.getMeasuredWidth();
		size[1] = (float) recentCtrl.getMeasuredHeight();
	}

	public void dismiss() {
		if ((this.getParent() instanceof ViewGroup) == false) {
			return;
		}

		((ViewGroup) this.getParent()).removeView(this);
	}

	public void show(float xy[]) {
		showAt(xy, true, true, true);
	}

	/**
	 * A null Boolean hides a button, while false still shows it. markVisible sets the top button's
	 * visibility and its label, and topVisible sets the mark button's visibility. The overlay must
	 * not already be attached, since addView rejects a view that has a parent.
	 */
	public void showAt(float xy[], Boolean markVisible, Boolean topVisible, Boolean deleteVisible) {
		if (this.parentGroup == null) {
			return;
		}

		// fix the position
		if (xy == null) {
			xy = new float[2];
		}

		topView.setVisibility(markVisible == null ? View.GONE : View.VISIBLE);
		markView.setVisibility(topVisible == null ? View.GONE : View.VISIBLE);
		deleteView.setVisibility(deleteVisible == null ? View.GONE : View.VISIBLE);

		topView.setText(markVisible != null && markVisible ? "取消置顶" : "置顶");
		this.topped = markVisible != null && markVisible;

		// calc the xy position
		if (xy[0] == xy[1] && xy[0] == 0) {
			// A missing point or (0, 0) places the menu at the screen center.
			xy[0] = (float) (displayMetrics.widthPixels / 2);
			xy[1] = (float) (displayMetrics.heightPixels / 2);
		}
		// Flips the menu to the other side when it would overflow: on a display 1080 pixels wide,
		// x 900 with a 300-pixel menu becomes 600.
		if ((xy[0] + size[0]) > (float) displayMetrics.widthPixels) {
			xy[0] = xy[0] - size[0];
		}
		if ((xy[1] + size[1]) > (float) displayMetrics.heightPixels) {
			xy[1] = xy[1] - size[1];
		}

		View menu = getChildAt(0);
		if (menu != null) {
			menu.setTranslationX(xy[0]);
			menu.setTranslationY(xy[1]);
		}
		this.parentGroup.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	@Override
	public void onClick(View view) {
		this.dismiss();
		if (this.listener == null) {
			return;
		}

		int viewId = view.getId();
		if (viewId == R.id.recent_top) {
			// Reports the opposite of the state shown, so a topped item asks to be untopped.
			this.listener.onTopChanged(!this.topped);
		}
		else if (viewId == R.id.recent_mark) {
			this.listener.onMark();
		}
		else if (viewId == R.id.recent_del) {
			this.listener.onDelete();
		}
	}

	public interface RecentItemMenuListener {
		void onTopChanged(boolean topMark);

		void onMark();

		void onDelete();
	}
}

/*
 * Shows an accordion of group rows in which at most one group is open at a time; the adapter holds
 * that single expanded index, and -1 means none is open. Clicking a group row collapses it if it
 * is open and expands it otherwise, and each change rebuilds every child from the adapter through
 * refreshViews. Touch handling hides the soft keyboard when a touch lands outside the focused
 * EditText, and can shift each event's y by an offset. setAdapter must run before the expand,
 * collapse and query methods, since they use the adapter without a null check.
 */
package com.h3d.qqx5.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.h3d.qqx5.ui.adapter.expandable.ExpandableGroupAdapter;
import com.h3d.x51gameapp.utils.LogUtils;

public class ExpandableLinearLayout extends LinearLayout {

	ExpandableGroupAdapter adapter;
	ExpandableListView.OnGroupClickListener groupClickListener;
	ExpandableListView.OnGroupCollapseListener groupCollapseListener;
	ExpandableListView.OnGroupExpandListener groupExpandListener;

	private static final String TAG = "ExpandableLinearLayout";


	/**
	 * True only while the expand listener runs, so a collapseGroup call made from inside it skips
	 * its own rebuild and expandGroup rebuilds once afterwards.
	 */
	boolean expanding = false;

	public ExpandableLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ExpandableLinearLayout(Context context) {
		super(context);
	}

	public ExpandableGroupAdapter getExpandableListAdapter() {
		return adapter;
	}

	public void setAdapter(ExpandableGroupAdapter adapter) {
		this.adapter = adapter;
		adapter.attachLayout(this);
	}

	public void setOnGroupClickListener(ExpandableListView.OnGroupClickListener l) {
		groupClickListener = l;
	}

	public void setOnGroupCollapseListener(ExpandableListView.OnGroupCollapseListener l) {
		groupCollapseListener = l;
	}

	public void setOnGroupExpandListener(ExpandableListView.OnGroupExpandListener l) {
		groupExpandListener = l;
	}

	public int getCount() {
		if (adapter == null)
			return 0;
		return adapter.getGroupCount();
	}

	public boolean isGroupExpanded(int groupPosition) {
		return adapter.getExpandedGroup() == groupPosition;
	}

	/**
	 * Collapses the group if it is the currently expanded one.
	 */
	public void collapseGroup(int groupPos){
		if(adapter.getExpandedGroup()!=groupPos) return;
		if (groupCollapseListener != null)
			groupCollapseListener.onGroupCollapse(groupPos);
		adapter.setExpandedGroup(-1);

		if(!expanding){
			refreshViews();
		}

	}


	public void expandGroup(int groupPos) {
		// A click listener that returns true cancels the expand: no state change and no rebuild.
		// It receives null for parent and view and 0 for id.
		if (groupClickListener != null && groupClickListener.onGroupClick(null, null, groupPos, 0))
			return;

		if (groupExpandListener != null) {
			expanding = true;
			groupExpandListener.onGroupExpand(groupPos);
			expanding = false;
		}

		// Writing the new index replaces the old one, so the previous group closes without
		// expandGroup calling the collapse listener.
		adapter.setExpandedGroup(groupPos);
		//notice : set new group open first, set old to close...
		refreshViews();
	}

	public void refreshViews() {

		removeAllViews();
		int count = adapter == null ? 0 : adapter.getGroupCount();
		for (int i = 0; i < count; i++) {
			// Passes null as the view to reuse, after all old children were removed above.
			View v = adapter.getGroupView(i, (adapter.getExpandedGroup() == i), null, this);
			// The tag carries the group index, which the click handler reads back.
			v.setTag(i);
			v.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int groupPos = (Integer) v.getTag();
					if (groupPos == adapter.getExpandedGroup())
						collapseGroup(groupPos);
					else
						expandGroup(groupPos);
				}
			});
			addView(v);
			if (isGroupExpanded(i)) {
				// Only child 0 is shown under the open group. With three groups and group 1 open,
				// the children are group 0, group 1, its child and group 2.
				v = adapter.getChildView(i, 0, true, null, this);
				addView(v);
				adapter.bindChildView(v);
			}


		}

	}

	private int touchOffset = 0; //hack touch..

	public void setTouchOffset(int y) {
		touchOffset = y;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		LogUtils.debug(TAG,"(onInterceptTouchEvent) : [debugSGM]: parent eat event...");
		this.hideKeyboardIfTouchOutside(event);

		// Each down event clears any earlier offset, so an offset takes effect only when set after
		// the gesture has begun.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			touchOffset = 0;
		if (touchOffset != 0) {
			event.offsetLocation(0, touchOffset);
		}

		return super.onInterceptTouchEvent(event);
	}

	// hides the keyboard when the touch is outside the focused EditText
	public void  hideKeyboardIfTouchOutside(MotionEvent event){

		View v = findFocus();
		LogUtils.debug(TAG,"(hiddenKeyBoardIfTouchOutside) [debugSGM] : v:"+v+" action:"+event.getAction());// 0 down 1 up 2 move..
		if(v == null) return;
		if(v instanceof EditText){
			// get view offset.
			int[] calLoc = new int[2];
			v.getLocationOnScreen(calLoc); // get x , y.
			// Maps the raw screen point into the EditText's parent coordinates. With raw x 300,
			// left 20 and on-screen left 120, x is 200, which is then tested against left and
			// right.
			float x = event.getRawX() + v.getLeft() - calLoc[0];
			float y = event.getRawY() + v.getTop() - calLoc[1];

			if(x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom()){
				//hide key board...
				hideKeyboard();

			}else{
				LogUtils.debug(TAG,"(hiddenKeyBoardIfTouchOutside)[debugSGM]: "+ " in current focus edittext...");
			}
		}
	}


	@Override
	public boolean onTouchEvent(MotionEvent event) {
		LogUtils.debug(TAG,"(onTouchEvent) : [debugSGM] : parent ... on touch..");
		if (touchOffset != 0) {
			event.offsetLocation(0, touchOffset);
		}

		return super.onTouchEvent(event);
	}

	// 隐藏键盘
	private void hideKeyboard() {

		LogUtils.debug(TAG,"(HidenKeyBoard) [debugSGM] : 键盘 ..没了..:");
		View v = findFocus();
		// Focus is cleared first, and then the keyboard is hidden for this layout's window.
		if (v!= null && v instanceof EditText)
			((EditText) v).clearFocus();

		((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(getWindowToken(), 0);

	}


}

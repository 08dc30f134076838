/*
 * Lists the user's albums and opens the grid of a tapped album. init creates the adapter, and the
 * presenter then delivers records through showInvite. A tap reads the RecordData that
 * AlbumListAdapter tagged onto the row, stores it on the switcher and shows a new AlbumFragment.
 * Back and cancel both return to the previous screen.
 */
package com.h3d.x51gameapp.ui.view.social.message;

import app.mvp.FragmentViewHost;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.core.content.ContextCompat;

import com.h3d.x51app.framework.ui.X5BaseFragment2;
import com.h3d.x51app.framework.ui.base_view.X5HLinearLayout;
import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.h3d.x51gameapp.module.social.event.EventItemListMsg;
import com.h3d.x51gameapp.module.social.event.RecordData;
import com.tencent.qqxwandroid.R;

import app.backstack.SingletonUISwitcher;
import app.annotation.view.InjectedField;
import social.ui.AlbumFragment;
import social.ui.InviteContract;

public class AlbumListPage extends X5BaseFragment2 implements InviteContract.InviteView, X5TitleBar.OnBackClickListener, X5TitleBar.onQuitListener
{

	public ViewGroup rootView;

	@InjectedField
	private X5TitleBar x5t_title;

	@InjectedField
	private ListView lv_list;

	public X5HLinearLayout linearLayout;

	public InviteContract.InvitePresenter presenter;
	public AlbumListAdapter adapter = null;

	public AlbumListPage(InviteContract.InvitePresenter p)
	{
		presenter = p;
	}

	@Override
	public ViewGroup onCreateView(LayoutInflater inflater, ViewGroup container)
	{
		super.onCreateView(inflater, container);
		rootView = (ViewGroup) inflater.inflate(R.layout.x5_album_list_view, container, false);
		// Looked up by hand rather than injected; updateTheme checks it for null before use.
		linearLayout = (X5HLinearLayout)rootView.findViewById(R.id.x5_linearLayout_album_parent);
		return rootView;
	}

	@Override
	public void updateTheme()
	{
		// Each view is themed only when it and its context exist, so updateTheme can run before
		// the views are ready.
		if(linearLayout !=null&&linearLayout.getContext()!=null){
			linearLayout.setBackgroundColor(linearLayout.getContext().getColor(R.color.x5_game_photo_bg));
		}
		if(lv_list !=null&&lv_list.getContext()!=null){
			lv_list.setBackgroundColor(lv_list.getContext().getColor(R.color.x5_game_photo_bg));
			lv_list.setDivider(ContextCompat.getDrawable(lv_list.getContext(),R.color.x5_album_list_view_divider));//列表分栏处添加分隔色
		}
		if(adapter!=null){
			// Rebinding makes the adapter reapply its row colours.
			adapter.notifyDataSetChanged();
		}

	}

	@Override
	public void initViewDrawableValues()
	{
	}

	@Override
	public void onBackclick()
	{
		getActivity().onBackPressToLastFlag();
	}

	@Override
	public void init()
	{
		x5t_title.setOnQuitListener(this);
		adapter = new AlbumListAdapter(mContext);
		lv_list.setAdapter(adapter);
		lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// This tag is set per row by AlbumListAdapter.getItemView and is null for null or
				// unbound records, which are ignored.
				Object data = view.getTag(R.id.x5_album_list);
				if (data != null)
				{
					RecordData album = (RecordData) data;
					// prepare data and switch to the grid page.
					SingletonUISwitcher.getInstance().putExtra(AlbumFragment.ALBUM_GRID_VIEW_KEY, album);
					SingletonUISwitcher.getInstance().showFragment(new AlbumFragment());
				}
			}
		});
	}

	@Override
	public void showInvite(EventItemListMsg msg)
	{
		// Albums delivered before init has created the adapter are dropped.
		if (adapter != null)
		{
			adapter.setAlbums(msg.items);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public FragmentViewHost getNullView()
	{
		return NullMessageEventView.EMPTY;
	}

	@Override
	public void onViewWillDestroy()
	{
		presenter = null;
		// Releases the presenter and adapter when the view goes away.
		adapter = null;
	}

	@Override
	public void onQuXiaoClick()
	{
		// Cancel behaves the same as the back button.
		getActivity().onBackPressToLastFlag();
	}
}

/*
 * Shows the photos of one group in a grid, lets the user mark up to MAX_SELECT_COUNT of them, and
 * either opens the picture viewer or sends the marked photos to the current chat. The presenter
 * delivers the group through showQuestionInfo, which fills allPhotos and hands it to the adapter
 * created in init. The adapter reports toggles to itemSelectListener, which keeps selectedPhotos
 * in step with each item's selected flag. When the page is shown again, refreshOnReturn rebuilds
 * selectedPhotos from those flags. onCreateView must run before sending, because it fetches both
 * chat services.
 */
package com.h3d.x51gameapp.ui.view.social.message;

import app.mvp.FragmentViewHost;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.ui.X5BaseFragment2;
import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51gameapp.module.social.event.CozeSelectableItem;
import com.h3d.x51gameapp.module.social.event.EventDetailMsg;
import com.h3d.x51gameapp.module.social.event.GroupData;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;
import com.tencent.qqxwandroid.R;

import app.backstack.SingletonUISwitcher;
import app.chat.mvp.SocialChatFragment;
import app.annotation.view.ClickableField;
import app.annotation.view.InjectedField;
import app.chat2.CozeChatPresenter;
import social.ui.AlbumContract;
import social.ui.ChatPictureFragment;
import app.social.chat.CozeChatManager;

import java.util.ArrayList;

public class AlbumGridPage extends X5BaseFragment2 implements AlbumContract.AlbumView, View.OnClickListener, X5TitleBar.OnBackClickListener, X5TitleBar.onQuitListener
{
	public ViewGroup rootView;
	/**
	 * Cap on selectedPhotos, enforced only in itemSelectListener; it is static and not final, so a
	 * change applies to every instance.
	 */
	public static int MAX_SELECT_COUNT = 1;

	@InjectedField
	private X5TitleBar x5t_title;
	@ClickableField
	private TextView txt_yulan;
	@InjectedField
	private TextView txt_count;
	@ClickableField
	private LinearLayout ln_wancheng;
	@InjectedField
	private GridView gv_xiangce;
	@InjectedField
	private RelativeLayout rl_bootom;
	@InjectedField
	private View x5_grid_line_bottom;
	@InjectedField
	private X5HRelativeLayout rl_album_grid_parent;

	public AlbumContract.AlbumPresenter presenter = null;
	/**
	 * Both lists are reassigned wholesale (showQuestionInfo, selectedExcept, refreshOnReturn), and
	 * selectedPhotos holds the same item objects as allPhotos.
	 */
	public ArrayList<CozeSelectableItem> allPhotos = new ArrayList<CozeSelectableItem>();
	public ArrayList<CozeSelectableItem> selectedPhotos = new ArrayList<CozeSelectableItem>();
	/**
	 * Index handed to the picture viewer: a tapped grid position in allPhotos, or 0 for the first
	 * selected photo.
	 */
	public int previewIndex = 0;

	public AlbumGridAdapter gridAdapter = null;
	public CozeChatManager socialService = null;
	public CozeChatPresenter messageService = null;

	/**
	 * Reads item.selected as the state just requested, then adds, refuses or removes the item and
	 * refreshes the grid, count label and button styling.
	 */
	public AlbumGridAdapter.SelectListener itemSelectListener = new AlbumGridAdapter.SelectListener()
	{
		@Override
		public void onSelectChanged(int position, CozeSelectableItem item)
		{
			// we don't use position. instead we use id to identify the selected photo.
			if (item.selected)
			{
				if (selectedPhotos.size() < MAX_SELECT_COUNT)
				{
					selectedPhotos.add(item);
				}
				else
				{
					X5ToastUtil.showToast(mContext, "您最多只能选择" + MAX_SELECT_COUNT + "张照片");
					// At the cap the flag is flipped back so the grid never shows a checked item
					// that is missing from selectedPhotos; with the cap at 1 and one photo chosen,
					// tapping a second shows the toast and leaves it unchecked.
					item.selected = !item.selected;
				}
			}
			else
			{
				// Removal matches by uin, so every selected entry with that id is dropped, not
				// just one position.
				selectedPhotos = selectedExcept(item.uin);
			}
			if (gridAdapter != null)
			{
				gridAdapter.notifyDataSetChanged();
			}
			// The count follows the label text in parentheses, e.g. one selected photo shows
			// "(1)".
			txt_count.setText("完成" + " (" + selectedPhotos.size() + ")");
			// Both the finish button and the preview text switch between an active and a greyed
			// style depending on whether anything is selected.
			if (selectedPhotos.size() > 0)
			{
				ln_wancheng.setBackgroundResource(R.drawable.x5_btn_up_log);
				txt_yulan.setTextColor(mContext.getColor(R.color.x5_album_grid_preview_select));
			}
			else
			{
				ln_wancheng.setBackgroundResource(R.drawable.x5_btn_up_ash_log);
				txt_yulan.setTextColor(mContext.getColor(R.color.x5_album_grid_preview_un_select));
			}
		}
	};

	// constructor
	public AlbumGridPage(AlbumContract.AlbumPresenter p)
	{
		presenter = p;
	}

	@Override
	public void init()
	{
		x5t_title.setOnQuitListener(this);
		// The adapter exists only after init; showQuestionInfo, applyTheme and refreshOnReturn
		// skip the adapter while it is null.
		gridAdapter = new AlbumGridAdapter(mContext);
		gridAdapter.setSelectListener(itemSelectListener);
		gv_xiangce.setAdapter(gridAdapter);
		gv_xiangce.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// The position is used as an index into allPhotos, the same list given to the
				// adapter, so the viewer opens on the tapped photo within the full list.
				previewIndex = position;
				sendSelection(false);
			}
		});
	}

	@Override
	public ViewGroup onCreateView(LayoutInflater inflater, ViewGroup container)
	{
		super.onCreateView(inflater, container);
		rootView = (ViewGroup) inflater.inflate(R.layout.x5_album_gridview, container, false);

		// Fetched here rather than in the constructor; sendSelectedMessages uses both.
		messageService = ModuleManager.getInstance().getModule(CozeChatPresenter.class);
		socialService = ModuleManager.getInstance().getModule(CozeChatManager.class);

		return rootView;
	}

	@Override
	public void updateTheme()
	{
	}

	@Override
	public void initViewDrawableValues()
	{
	}

	@Override
	public void onViewClick(View v)
	{
		super.onViewClick(v);
		if (v.getId() == R.id.txt_yulan)
		{// 预览
			// Preview does nothing with an empty selection and always starts at the first selected
			// photo.
			if (selectedPhotos.size() > 0)
			{
				previewIndex = 0;
				sendSelection(true);
			}
		}
		else if (v.getId() == R.id.ln_wancheng)
		{// 完成
			sendSelectedMessages();
		}
	}

	/**
	 * @param preview
	 *          true: preview all selected pictures.
	 *          false: preview all pictures.
	 *
	 *          we send data to chat picture fragment in different way.
	 */
	public final void sendSelection(boolean preview)
	{
		// The index is stored first, then the list is chosen by the flag: the selection for
		// preview, otherwise every photo.
		SingletonUISwitcher.getInstance().putExtra(ChatPictureFragment.KEY_PICTURE_INDEX, previewIndex);

		if (preview)
		{
			SingletonUISwitcher.getInstance().switchTo(ChatPictureFragment.class).putExtra(ChatPictureFragment.KEY_PICTURE_LIST, selectedPhotos);
		}
		else
		{
			SingletonUISwitcher.getInstance().switchTo(ChatPictureFragment.class).putExtra(ChatPictureFragment.KEY_PICTURE_LIST, allPhotos);
		}
	}

	/**
	 * send all selected photos as chat messages.
	 */
	public final void sendSelectedMessages()
	{
		// The chat type and session key are read once, and each selected photo is then sent as its
		// own media message, identified by its uin, with a fixed "1" argument.
		X51AppCozeType cozeType = messageService.getCozeType();
		String cozeId = messageService.getSessionKey();

		for (int i = 0; i < selectedPhotos.size(); i++)
		{
			CozeSelectableItem item = selectedPhotos.get(i);
			socialService.sendCozeMedia(cozeType, cozeId,
					"1", item.uin,
					null);
		}

		// The page returns to the chat even when nothing was selected and the loop sent nothing.
		SingletonUISwitcher.getInstance().switchBackToFragment(SocialChatFragment.class);
	}

	@Override
	public void onBackclick()
	{
		getActivity().onBackPressToLastFlag();
	}

	@Override
	public void applyTheme()
	{
		rl_album_grid_parent.setBackgroundColor(mContext.getColor(R.color.x5_game_photo_bg));
		gv_xiangce.setBackgroundColor(mContext.getColor(R.color.x5_setting_album_bg));
		rl_bootom.setBackgroundColor(mContext.getColor(R.color.x5_bg));
		// The preview colour is recomputed from the current selection so that a theme change keeps
		// the active or greyed state.
		ArrayList<CozeSelectableItem> selecteds = selectedPhotos;
		if (selecteds != null && selecteds.size() > 0)
		{
			txt_yulan.setTextColor(mContext.getColor(R.color.x5_album_grid_preview_select));
		}
		else
		{
			txt_yulan.setTextColor(mContext.getColor(R.color.x5_album_grid_preview_un_select));
		}
		x5_grid_line_bottom.setBackgroundColor(mContext.getColor(R.color.x5_line));
		if (gridAdapter != null)
		{
			gridAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void showQuestionInfo(EventDetailMsg msg)
	{
		GroupData data = msg.detail;
		// The group's entry list becomes allPhotos and is passed to the adapter; if init has not
		// run yet, the list is kept but the grid is not filled.
		allPhotos = data.entries;
		x5t_title.setTitle(data.name);
		if (gridAdapter != null)
		{
			gridAdapter.setItems(allPhotos);
			gridAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public FragmentViewHost getNullView()
	{
		return NullReceivedView.EMPTY;
	}

	@Override
	public void onViewWillDestroy()
	{
		presenter = null;
		// clear() empties the list objects themselves, including the entries list taken from the
		// group or from the adapter.
		allPhotos.clear();
		gridAdapter = null;
		selectedPhotos.clear();
	}

	@Override
	public void refreshOnReturn()
	{
		if (gridAdapter != null)
		{
			ArrayList<CozeSelectableItem> items = gridAdapter.getItems();
			if (items != null)
			{
				// Selection is rebuilt in list order from each item's selected flag, without
				// applying MAX_SELECT_COUNT.
				allPhotos = gridAdapter.getItems();//刷新列表是使用的临时集合，需要更新selectedPhotos
				selectedPhotos.clear();
				for (int i = 0; i < allPhotos.size(); i++)
				{
					CozeSelectableItem item = allPhotos.get(i);
					if (item.selected)
					{
						selectedPhotos.add(item);
					}
				}
			}
			gridAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onQuXiaoClick()
	{
		SingletonUISwitcher.getInstance().switchBackToFragment(SocialChatFragment.class);
	}

	// --------------  utility functions  -------------------------- //
	public final ArrayList<CozeSelectableItem> selectedExcept(long id)
	{
		ArrayList<CozeSelectableItem> newSelectedList = new ArrayList<CozeSelectableItem>();
		for (int i = 0; i < selectedPhotos.size(); i++)
		{
			CozeSelectableItem item = selectedPhotos.get(i);
			if (id != item.uin)
			{
				newSelectedList.add(item);
			}
		}
		return newSelectedList;
	}
}

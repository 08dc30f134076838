/*
 * Shows the message list for one official account type and applies per-item actions to it. The
 * presenter calls showOfficialDetail, which titles the bar from that type's profile and asks
 * messageService for pageSize entries; the callback appends them to messages and hands the list to
 * the adapter. showCallInfo edits messages for one item and pushes the list again. init must run
 * first, because both display methods return early while adapter is null, and onViewWillDestroy
 * nulls adapter so late callbacks are dropped.
 */
package com.h3d.x51gameapp.ui.view.social.message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51app.framework.ui.X5BaseFragment2;
import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.h3d.x51gameapp.module.social.bean.SocialCardInfo;
import com.h3d.x51gameapp.module.social.event.PlayerInfoData;
import com.tencent.qqxwandroid.R;
import app.annotation.view.InjectedField;
import app.chat2.CozeChatPresenter;
import app.mvp.FragmentViewHost;
import app.request.RequestCallback;
import app.social.chat.ChatContactsManager;
import app.social.chat.CozeChatManager;
import social.ui.OfficialDetailContract.OfficialDetailPresenter;
import social.ui.OfficialDetailContract.OfficialDetailView;
import social.ui.OfficialDetailFragment;

import java.util.ArrayList;
import java.util.List;

public class OfficialMessageView extends X5BaseFragment2 implements 
        OfficialDetailPresenter, X5TitleBar.OnBackClickListener, X5TitleBar.OnMenuClickListener{
	
    public OfficialDetailView presenter = null;
	public ViewGroup rootView;
   
    public OfficialMessageAdapter adapter = null;
    public CozeChatManager messageService = null;
    
	@InjectedField
	private ListView lv_list;
	
	public ArrayList<SocialCardInfo> messages = new ArrayList<SocialCardInfo>();

	@InjectedField
    private X5TitleBar x5t_title;
	
	/**
	 * Page size passed to every loadFriendList request.
	 */
	public int pageSize = 20;

	/**
	 * Type and session from the last showOfficialDetail call; onMenuClick reads both to open the
	 * detail screen.
	 */
	public int messageType = 0;
	public String sessionId = "";

	public OfficialMessageAdapter.OnMessageClickListener itemClickListener = new OfficalMessageClickListener();
	
	/**
	 * Item taps are received but produce no action.
	 */
	private class OfficalMessageClickListener implements OfficialMessageAdapter.OnMessageClickListener {

		@Override
		public void onMessageSelected(SocialCardInfo mc) {
		}
	}
	
	public OfficialMessageView(OfficialDetailView view){
		this.presenter = view;
	}

	@Override
	public void init() {
		initTitleBar();
		messageService = ModuleManager.getInstance().getModule(ChatContactsManager.class);	
		
		// Created here, so the null checks in the display methods pass only after init.
		adapter = new OfficialMessageAdapter(mContext);
		adapter.setListener(itemClickListener);
		lv_list.setAdapter(adapter);
		
	}

    @Override
    public void initViewDrawableValues() {
        
    }

    @Override
    public void onBackclick() {
        getActivity().onBackPressToLastFlag();
        
    }
    
    @Override
    public ViewGroup onCreateView(LayoutInflater inflater, ViewGroup container) {
        super.onCreateView(inflater, container);
        rootView = (ViewGroup) inflater.inflate(R.layout.x5_chat_officialmsg_layout, container, false);
        
        return rootView;
    }

    @Override
    public FragmentViewHost getNullView() {
        return NullMessageListView.EMPTY;
    }

    @Override
    public void onViewWillDestroy() {
    	// Clearing adapter makes a request callback that arrives after teardown return at its null
    	// check instead of touching the list.
    	presenter = null;
        if(adapter!=null){
        	adapter.setListener(null);
        }
        adapter = null;
        x5t_title.setOnBackClickListenerAndShowBtn(null);
        x5t_title.setOnMenuClickListener(null);

        messages.clear();
    }

    @Override
    public void updateTheme() {
        
    }

	@Override
	public void showOfficialDetail(int officialMessageType, String sessionId) {
		if (adapter == null) {
			return;
		}
		
		this.messageType = officialMessageType;
		this.sessionId = sessionId;

		// The title comes from the profile looked up by the numeric message type.
		PlayerInfoData profile = ModuleManager.getInstance()
				.getModule(CozeChatManager.class).getProfile(messageType);
		
		x5t_title.setTitle(profile.name);
		
		RequestCallback<List<SocialCardInfo> > callback = new RequestCallback<List<SocialCardInfo>>(mContext) {
			
			@Override
			public void onRequestSucc(List<SocialCardInfo> result) {
				if (adapter == null) {
					return;
				}
				// Results are appended, not replaced: two successful calls of 20 entries each
				// leave 40 in messages.
				messages.addAll(result);
				
				adapter.setMessages(messages);
				
				adapter.notifyDataSetChanged();

				// With zero or one message the list fills from the top; with two or more it is
				// anchored to the bottom so the end of the list sits in view.
				if (messages.size() <= 1) {
					lv_list.setStackFromBottom(false);

				} else {
					lv_list.setStackFromBottom(true);
				}
			} };
		
		messageService.loadFriendList(officialMessageType, pageSize, callback);
	}

	@Override
	public void showCallInfo(int idx, SocialCardInfo item) {

        if (item == null || adapter == null) {
            return;
        }

        // First action: report the alias through updateAlias with the item's total as a string,
        // then drop every message with the same user id; Objects.equals makes two null ids match.
        // Example: ids [A, B, A] with item A leave [B].
        if (idx == OfficialDetailFragment.typeCodeFirst) {
                    
                    messageService.updateAlias("" + item.getTotal(), item.getUrl(), false, null);

                    // Survivors are collected in a new list and copied back, so messages is never
                    // modified while it is being scanned.
                    ArrayList<SocialCardInfo>  tmpList = new ArrayList<SocialCardInfo>();
                    for(int i=0; i< messages.size(); i++){
                        SocialCardInfo known = messages.get(i);
                        if(!java.util.Objects.equals(known.getUserId(), item.getUserId())){
                            tmpList.add(known);
                        }
                    }
                    
                    messages.clear();
                    messages.addAll(tmpList);
        } else if (idx == OfficialDetailFragment.typeCodeSecond) {

                    // Second action: accept the request, then copy description, label and title
                    // onto the first entry with a matching user id only.
                    messageService.acceptRequest(item, null);
                    for(int i=0; i< messages.size(); i++){
                        SocialCardInfo known = messages.get(i);
                        if(java.util.Objects.equals(known.getUserId(), item.getUserId())){
                            known.setDescription(item.getDescription());
                            known.setLabel(item.getLabel());
                            known.setTitle(item.getTitle());
                            messages.set(i, known);
                            break;
                        }
                    }
        }

        // Runs even when idx matches neither code, re-sending the unchanged list.
        adapter.setMessages(messages);
        adapter.notifyDataSetChanged();
    
        
    }
	
	public final void initTitleBar() {
		x5t_title.setOnBackClickListenerAndShowBtn(this);
		x5t_title.setOnMenuClickListener(this);
		x5t_title.showMenu(X5TitleBar.TitleMenu.MENU_MORE);
	}

	@Override
	public void onMenuClick(View v, X5TitleBar.TitleMenu id) {
		
		// Only the more-menu entry is handled; the stored sessionId and messageType wrapped as a
		// GlobalPlayerId select the detail to open.
		if(X5TitleBar.TitleMenu.MENU_MORE == id){
			ModuleManager.getInstance().getModule(CozeChatPresenter.class).openOfficialDetail(sessionId, GlobalPlayerId.of(this.messageType));
		}
	}

}

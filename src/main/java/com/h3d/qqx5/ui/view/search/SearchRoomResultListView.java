/*
 * Hosts room search results by inflating search_result_layout into itself and keeping the room,
 * anchor, favorite and follow data that setData hands in. enterRoom decides how a found room is
 * opened. getSwitcher supplies the fragment switcher and rebuilds it from the hosting activity
 * when the shared instance is missing.
 */
package com.h3d.qqx5.ui.view.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.h3d.qqx5.bean.search.SearchResultItem;
import com.h3d.qqx5.bean.video.EnterRoomParam;
import com.h3d.qqx5.framework.ui.FragmentSwitcher;
import com.h3d.qqx5.model.search.result.SearchResultData;
import com.h3d.qqx5.model.video.RoomEnterHelper;
import com.h3d.qqx5.model.video.VideoModel;
import com.h3d.qqx5.model.video.swig.EnterRoomSource;
import com.h3d.qqx5.model.video.swig.VideoRoomType;
import com.h3d.qqx5.presenter.search.result.SearchResultView;
import com.h3d.qqx5.ui.adapter.search.result.FollowListener;
import com.h3d.qqx5.ui.view.MainFragmentActivity;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.SystemNotification;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;
import java.util.HashSet;

public class SearchRoomResultListView extends RelativeLayout implements View.OnClickListener,SearchResultView{
    private String TAG = "SearchRoomResultListView";
    protected VideoModel videoModel;
    private Context context;
    private HashSet<Long> followList;

    public HashSet<Long> getFllow_list() {
        return followList;
    }

    public void setFllow_list(HashSet<Long> follow_list) {
        this.followList = follow_list;
    }

    private ArrayList<SearchResultItem> roomList = new ArrayList<>();
    private ArrayList<SearchResultItem> anchorList = new ArrayList<>();
    private ArrayList<SearchResultItem> favoriteList = new ArrayList<>();

    /**
     * Goes through getSwitcher, so a missing switcher is recreated before its activity is
     * returned.
     */
    public MainFragmentActivity getMyActivity() {
        LogUtils.info(TAG, "getSwitcher:"+getSwitcher().tag);
        return getSwitcher().getActivity();
    }

    /**
     * The creation path casts getContext() to MainFragmentActivity, so this view must be created
     * with that activity as its context or the cast throws.
     */
    public FragmentSwitcher getSwitcher() {
        FragmentSwitcher switcher = FragmentSwitcher.getInstance();
        if (switcher == null){
            MainFragmentActivity activity = (MainFragmentActivity) getContext();
            LogUtils.info(TAG,"the switcher is null, so  reload the switcher:"+activity);
            switcher = FragmentSwitcher.create(activity.getSupportFragmentManager(), MainFragmentActivity.containerId, activity);
        }

        return switcher;
    }

    public SearchRoomResultListView(Context context) {
        this(context,null);
    }

    public SearchRoomResultListView(Context context, AttributeSet attrs) {
        super(context,attrs);

        // Passing this with true attaches the inflated layout as children of this RelativeLayout.
        LayoutInflater.from(context).inflate(R.layout.search_result_layout, this, true);

        initContext();
    }

    //进入搜索到的房间
    public void enterRoom(boolean isForceWeb, int roomid, int socialType) {

        // isForceWeb takes precedence over socialType: the room is entered by id with the
        // searched-room source and two zero arguments. Otherwise a multi-voice room gets a param
        // holding only the room id, and any other type also gets the searched-room source.
        if(isForceWeb){
            RoomEnterHelper.enterRoomById(roomid, EnterRoomSource.ERS_SearchedRoom.swigValue(), 0, 0);
        }else {
            if (socialType == VideoRoomType.VRT_MULTIVOICE.swigValue()){    //多人语音
                EnterRoomParam enterRoomParam = new EnterRoomParam();
                enterRoomParam.setRoomId(roomid);
                RoomEnterHelper.enterMultiVoiceRoom(enterRoomParam);
            }else {
                EnterRoomParam enterRoomParam = new EnterRoomParam();
                enterRoomParam.setRoomId(roomid);
                enterRoomParam.setSource(EnterRoomSource.ERS_SearchedRoom.swigValue());
                RoomEnterHelper.enterRoom(enterRoomParam);
            }
        }

    }

    public void setData(ArrayList<SearchResultItem> roomList, ArrayList<SearchResultItem> anchorList, ArrayList<SearchResultItem> favoriteList, HashSet<Long> fllow_list) {
       // The given lists and set are stored as they are, replacing the current fields, so later
       // changes made by the caller to those objects show up here too.
       this.roomList = roomList;
        this.anchorList = anchorList;
        this.favoriteList = favoriteList;
        this.followList = fllow_list;


    }

    private void initContext() {
        context = getContext();
    }



    @Override
    public void onClick(View v) {

    }

    @Override
    public void refreshResult() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Only shows a toast through the context saved by initContext; roomId is not read.
     */
    public FollowListener followListener = new FollowListener() {
        @Override
        public void onFollow(int roomId) {
            SystemNotification.showToastMessage(context, "关注操作");
        }
    };


    @Override
    public void showLoading() {

    }

    @Override
    public void showResult(SearchResultData data) {

    }

    @Override
    public void showEmptyResult() {

    }
}

/*
 * A do-nothing fragment and person-info presenter with one shared EMPTY instance. Every callback
 * has an empty body and getNullView returns null, so a call on this object changes nothing here
 * beyond handing back null.
 */
package com.h3d.x51gameapp.ui.view.social;

import app.home.bottom.HomeBottomTabFragment;
import app.mvp.FragmentViewHost;
import app.personinfo.msg.PocketReqPersonInfoRes;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51gameapp.module.person_info.event.X5CEventX51AppPocketRequestHeadIconRes;
import profile.PersonInfoContract;

public class ByteUtils extends HomeBottomTabFragment implements PersonInfoContract.PersonInfoPresenter {
    /**
     * A single shared instance, created when the class is loaded.
     */
    public static final ByteUtils EMPTY = new ByteUtils();

    @Override
    public FragmentViewHost getNullView() {
        // Callers get no view host from this object and have to handle null.
        return null;
    }

    @Override
    public void showPersonInfo(PocketReqPersonInfoRes personInfo, boolean isLoadFromCache) {

    }

    @Override
    public void refresh(boolean isChangeLoadState, boolean isLoading) {

    }

    @Override
    public void updateFollowState(boolean editable) {

    }

    @Override
    public void refreshPersonInfo(PocketReqPersonInfoRes personInfo, boolean isSucc) {

    }

    @Override
    public void selectTab(int errorCode) {

    }

    @Override
    public void showUserInfo(GlobalPlayerId globalPlayerId, int axAppCsType) {

    }

    @Override
    public void onViewWillDestroy() {

    }

    @Override
    public void showHeadIcons(X5CEventX51AppPocketRequestHeadIconRes res) {

    }

    @Override
    public void setLogo(String title) {

    }

    @Override
    public void updateTheme() {

    }
}

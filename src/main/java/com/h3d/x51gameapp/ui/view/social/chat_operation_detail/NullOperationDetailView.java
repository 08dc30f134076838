/*
 * A fragment that implements SocialContract.SocialView with empty bodies, so relation counts and
 * profiles passed to it are dropped. INSTANCE is one shared object, and getNullView gives null.
 */
package com.h3d.x51gameapp.ui.view.social.chat_operation_detail;

import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51app.framework.ui.X5BaseFragment2;
import com.h3d.x51gameapp.module.social.bean.CounterBean;

import app.mvp.FragmentViewHost;
import app.personinfo.msg.PocketReqPersonInfoRes;
import social.ui.SocialContract;

import java.util.HashMap;

public class NullOperationDetailView extends X5BaseFragment2 implements SocialContract.SocialView {

    public static final NullOperationDetailView INSTANCE = new NullOperationDetailView();

    @Override
    public void showRelations(HashMap<Integer, CounterBean> relationTagNumMap) {

    }

    @Override
    public void loadTarget(GlobalPlayerId playerId, PocketReqPersonInfoRes profile) {

    }

    @Override
    public FragmentViewHost getNullView() {
        // Callers must handle this null host.
        return null;
    }

    @Override
    public void init() {

    }

    @Override
    public void updateTheme() {

    }

    @Override
    public void onViewWillDestroy() {

    }

    @Override
    public void initViewDrawableValues() {

    }
}

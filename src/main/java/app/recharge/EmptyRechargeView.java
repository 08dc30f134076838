/*
 * CloudView fragment whose callbacks all have empty bodies, so a presenter can call it when no
 * real recharge screen is present. RechargeFragment.getNullView hands out its single shared
 * instance.
 */
package app.recharge;

import app.zennorio.CloudContract;
import app.mvp.FragmentViewHost;
import com.h3d.x51app.framework.ui.X5BaseFragment2;
import com.h3d.x51gameapp.module.could_game.event.X5CEventX51AppPocketCloudLoadInfoRsp;
import app.model.info.ItemInfo;

import java.util.List;

public class EmptyRechargeView extends X5BaseFragment2 implements CloudContract.CloudView {
    /**
     * One shared instance for every caller, so it must hold no per-screen state.
     */
    public static final EmptyRechargeView EMPTY_VIEW = new EmptyRechargeView();

    @Override
    public void updateTheme() {
    }

    @Override
    public void initViewDrawableValues() {
    }

    @Override
    public void onViewWillDestroy() {
    }

    /**
     * Returns null rather than itself, so asking this object for its own null view gives null.
     */
    @Override
    public FragmentViewHost getNullView() {
        return null;
    }

    @Override
    public void init() {

    }

    @Override
    public void showCloudTime(X5CEventX51AppPocketCloudLoadInfoRsp.CCloudLoginTimeType type, int freeTime, int rechargeCloudTime) {

    }

    @Override
    public void showVipLevels(List<? extends ItemInfo> itemInfos) {

    }
}

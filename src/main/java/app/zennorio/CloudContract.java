/*
 * MVP contract for the cloud game screen. The view shows remaining cloud time per login-time type
 * and the VIP recharge levels. The presenter exposes its host activity and starts a recharge for a
 * chosen item.
 */
package app.zennorio;

import app.model.info.ItemInfo;
import app.mvp.BasePresenter;
import app.mvp.FragmentViewHost;
import com.h3d.x51app.framework.ui.X5BaseActivity;
import com.h3d.x51gameapp.module.could_game.event.X5CEventX51AppPocketCloudLoadInfoRsp;

import java.util.List;

public interface CloudContract {

    /**
     * CloudFragment casts its current view to this type, so the view returned from
     * onFragmentCreate must implement it.
     */
    interface CloudView extends FragmentViewHost {
        /**
         * 显示云游戏时长
         *
         * @param cCloudLoginTimeType
         * @param timeMinuteRemain
         * @param timeItemType
         */
        void showCloudTime(X5CEventX51AppPocketCloudLoadInfoRsp.CCloudLoginTimeType cCloudLoginTimeType, int timeMinuteRemain, int timeItemType);

        /**
         * 显示会员充值档位
         * @param vipItems
         */
        void showVipLevels(List<? extends ItemInfo> vipItems);
    }

    /**
     * Implemented by CloudFragment, which delegates the work to a ZennoRioSession module.
     */
    interface CloudPresenter extends BasePresenter {

        /**
         * 获取宿主Activity
         */
        X5BaseActivity getHostActivity();

        /**
         * 充值操作
         */
        void startRecharge(ItemInfo itemInfo);

    }

}

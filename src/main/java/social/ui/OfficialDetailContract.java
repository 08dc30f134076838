/*
 * Official-detail contract: the presenter shows a detail by id and text, or call info by type
 * code, and the view side adds no methods.
 */
package social.ui;

import app.mvp.BasePresenter;
import app.mvp.FragmentViewHost;
import com.h3d.x51gameapp.module.social.bean.SocialCardInfo;

public interface OfficialDetailContract {
    interface OfficialDetailPresenter extends FragmentViewHost {

        void showOfficialDetail(int id, String id_str);
        void showCallInfo(int typeCode,SocialCardInfo info);

    }

    interface OfficialDetailView extends BasePresenter {
    }
}

/*
 * Fragment for an official message detail, whose OfficialMessageView presenter is created in
 * onFragmentCreate and destroyed in onWillDestroy. After the enter animation it reads the official
 * id and detail extras and calls showOfficialDetail. After returning from another screen it reads
 * the type and call-info extras and calls showCallInfo. In both paths nothing happens unless both
 * extras are present.
 */
package social.ui;

import android.os.Bundle;
import android.view.View;

import app.backstack.SingletonUISwitcher;
import app.mvp.FragmentViewHost;
import com.h3d.x51app.framework.ui.X5BaseFragment;
import com.h3d.x51gameapp.module.social.bean.SocialCardInfo;
import com.h3d.x51gameapp.ui.view.social.message.OfficialMessageView;

public class OfficialDetailFragment extends X5BaseFragment implements OfficialDetailContract.OfficialDetailView {



    public OfficialDetailContract.OfficialDetailPresenter presenter = null;

    public OfficialDetailFragment() {
    }

    @Override
    public void init(View view) {

    }

    @Override
    public boolean isRootFragment() {
        return false;
    }

    @Override
    public boolean isXFractionable() {
        return true;
    }
    public static  int typeCodeFirst = 4;
    public static  int typeCodeSecond = 5;
    public static final String BUNDLE_KEY_INFO = "X5HomeDetailFragment_info"; // 信息
    public static final String BUNDLE_KEY_CALL_INFO = "X5HomeDetailFragment_call_info";
    public static final String BUNDLE_KEY_TYPE = "X5HomeDetailFragment_type";
    public static final String BUNDLE_KEY_DOC_ID = "X5HomeDetailFragment_docID";
    public static final String BUNDLE_KEY_RECOMMEND = "X5HomeDetailFragment_recommend"; // 推荐列表
    public static String KEY_OFFICIAL_ID = "key_offiial_id";
    public static String KEY_OFFICIAL_DETAIL = "KEY_OFFICAL_DETAIL";
    @Override
    public void onCurrentFragmentBackFromOtherAnimEnd() {
        super.onCurrentFragmentBackFromOtherAnimEnd();
        Object typeObj = SingletonUISwitcher.getInstance().getExtra(
                BUNDLE_KEY_TYPE);
        Object callObj = SingletonUISwitcher.getInstance().getExtra(
                BUNDLE_KEY_CALL_INFO);
        // The type extra must box an Integer and the call extra must be a SocialCardInfo, or the
        // casts throw ClassCastException.
        if (typeObj != null && callObj != null) {
            int type = (int) typeObj;
            SocialCardInfo cardInfo = (SocialCardInfo) callObj;
            presenter.showCallInfo(type, cardInfo);
        }
    }

    @Override
    public void onCurrentFragmentEnterAnimEnd() {
        super.onCurrentFragmentEnterAnimEnd();
        Object id_str = SingletonUISwitcher.getInstance().getExtra(KEY_OFFICIAL_ID);
        Object official_str = SingletonUISwitcher.getInstance().getExtra(KEY_OFFICIAL_DETAIL);
        if (id_str != null && official_str != null) {
            // The id extra must be a Long. Narrowing keeps only the low 32 bits, so 4294967297
            // becomes 1.
            int id  = (int)(long)(Long)id_str;
            // toString accepts an extra of any object type as the detail text.
            String detail = official_str.toString();
            presenter.showOfficialDetail(id, detail);
        }
    }

    @Override
    public void onFragmentAnimEnd() {
        super.onFragmentAnimEnd();
    }

    @Override
    public FragmentViewHost onFragmentCreate(Bundle savedInstanceState) {
        presenter = new OfficialMessageView(this);
        return presenter;
    }

    @Override
    public void onWillDestroy() {
        super.onWillDestroy();
        presenter.onDestroy();
    }
}

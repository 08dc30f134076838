/*
 * Shows a full-screen mask image on request and removes it shortly after the fragment resumes. It
 * also handles back presses and shuts Flutter down depending on the selected tab. A main-thread
 * EventBus subscription, registered in init and removed in onWillDestroy, receives
 * X5RefreshRootViewEvent and puts the event's bitmap into the mask views found in init. onResume
 * hides the mask after a delay and recycles the bitmap, so maskBitmap is held only between those
 * two points. Each time the fragment becomes current, a new BackPressListener is registered with
 * the current activity.
 */
package app.home.bottom;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.flutter.FlutterBoostUtils;
import app.flutter.FlutterRouteManager;
import app.seldalor.SeldaLorFragment;
import app.home.X5HomeFlutterFragment;
import app.mvp.FragmentViewHost;
import profile.PersonInfoFlutterFragment;

import com.h3d.x51app.framework.ui.IX5BaseActivity;
import com.h3d.x51app.framework.ui.LockUiManager;
import com.h3d.x51app.framework.ui.X5BaseFragment;
import com.h3d.x51app.framework.ui.X5MsgTransmit;
import com.h3d.x51app.framework.utils.MainThreadPoster;
import com.h3d.x51gameapp.module.common.X5RefreshRootViewEvent;
import com.tencent.qqxwandroid.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MaskViewFragment extends X5BaseFragment {

    public FrameLayout maskView;
    public ImageView maskImageView;
    /**
     * The bitmap shown in maskImageView; it is recycled here when replaced or when the mask is
     * removed, so nothing else should keep drawing it.
     */
    public Bitmap maskBitmap;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void X5UpdateView(X5RefreshRootViewEvent event) {
        // A hidden fragment ignores the event and keeps its current mask and bitmap.
        if (isHidden()) {
            return;
        }
        if (event.getNotifyShowMaskView()) {
            // The previous bitmap is recycled before the new one is stored, so the field holds at
            // most one mask bitmap at a time.
            if (maskBitmap != null) {
                //释放
                maskBitmap.recycle();
            }
            maskBitmap = event.getMaskImage();
            maskView.setVisibility(View.VISIBLE);
            maskImageView.setImageBitmap(maskBitmap);
        }
    }
    @Override
    public FragmentViewHost onFragmentCreate(Bundle savedInstanceState) {
        return null;
    }

    @Override
    public IX5BaseActivity getMyActivity() {
        return getSwitcher().getCurrentActivity();
    }

    public boolean isExitOnBackEnabled() {
        return true;
    }

    public boolean isBackPassThrough() {
        return true;
    }

    public class BackPressListener extends X5MsgTransmit.DefaultOptions {
        @Override
        public boolean isEnabled() {
            return false;
        }

        @Override
        public boolean isDismissOnTouch() {
            // The activity exits only when exit-on-back is on and no lock UI is showing, and then
            // this returns true. Otherwise the method returns false, because isBackPassThrough is
            // true.
            if (isExitOnBackEnabled() && !LockUiManager.getInstance().isAnyShowing()) {
                getMyActivity().exit(false);
                return true;
            }
            return !isBackPassThrough();
        }
    }

    @Override
    public void onCurrentFragmentBackFromOther() {
        super.onCurrentFragmentBackFromOther();
        getMyActivity().registBackPressListener(new BackPressListener());
    }

    @Override
    public void onCurrentFragmentEnter() {
        super.onCurrentFragmentEnter();
        // The listener is registered both on entering and on returning from another fragment, so
        // it is in place whenever this fragment becomes current.
        getMyActivity().registBackPressListener(new BackPressListener());
    }

    @Override
    public void init(View view) {
        // This registration is paired with unregister in onWillDestroy; greenrobot EventBus throws
        // if the same subscriber is registered twice.
        EventBus.getDefault().register(this);
        if(view!=null){
            maskView = view.findViewById(R.id.fl_mask_view);
            maskImageView = view.findViewById(R.id.iv_mask_view);
        }
    }

    @Override
    public void onWillDestroy() {
        super.onWillDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onVisibleUI() {
        super.onVisibleUI();
        if (getCurrentView() instanceof HomeBottomTabFragment) {
            ((HomeBottomTabFragment) getCurrentView()).refreshViews();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //onResume 当Fragment或Activity重新获得焦点回到前台时被调用
        //当前页面不是选中的tab时不处理
        if (this instanceof X5HomeFlutterFragment) {
            if (!FlutterRouteManager.homeFragmentTag.equals(FlutterRouteManager.defaultFragmentTag)) {
                return;
            }
        } else if (this instanceof SeldaLorFragment) {
            if (!FlutterRouteManager.homeFragmentTag.equals(FlutterRouteManager.dynamicFragmentTag)) {
                return;
            }
        } else if (this instanceof PersonInfoFlutterFragment
                && !FlutterRouteManager.homeFragmentTag.equals(FlutterRouteManager.personInfoFragmentTag)) {
            return;
        }

        //选中的tab不是flutter页面时，延迟关闭flutter
        if (!FlutterRouteManager.homeFragmentTag.equals(FlutterRouteManager.defaultFragmentTag)
                && !FlutterRouteManager.homeFragmentTag.equals(FlutterRouteManager.dynamicFragmentTag)
                && !FlutterRouteManager.homeFragmentTag.equals(FlutterRouteManager.personInfoFragmentTag)) {
            MainThreadPoster.getInstance().postDelayed(200L, new Runnable() {
                @Override
                public void run() {
                    FlutterBoostUtils.disable();
                }
            });
        }

        //移除蒙层
        if (maskView != null && maskView.getVisibility() == View.VISIBLE) {
            MainThreadPoster.getInstance().postDelayed(450L, new Runnable() {
                @Override
                public void run() {
                    maskView.setVisibility(View.INVISIBLE);
                    maskImageView.setImageBitmap(null);
                    if (maskBitmap != null) {
                        //释放
                        maskBitmap.recycle();
                        maskBitmap = null;
                    }
                }
            });
        }
    }
}

package app.presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.ui.X5BaseFragment2;
import com.h3d.x51gameapp.databinding.X5LoginLayoutBinding;
import com.h3d.x51gameapp.module.login.logic.LoginType;

import app.login.RootContract;
import app.mvp.FragmentViewHost;

/**
 * The login page's view (x5_login_layout): its QQ, WeChat and guest buttons start the sign-in
 * through the login module's presenter.
 */
public class LoginPresenter extends X5BaseFragment2 implements RootContract.LoginPageCallback {
    public final RootContract.LoginPageContract page;
    public X5LoginLayoutBinding binding;

    public LoginPresenter(RootContract.LoginPageContract page) {
        this.page = page;
    }

    @Override
    public ViewGroup onCreateView(LayoutInflater inflater, ViewGroup container) {
        binding = X5LoginLayoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void init() {
        binding.ivBtLoginQq.setOnClickListener(this);
        binding.ivBtLoginWeixin.setOnClickListener(this);
        binding.ivBtLoginGuest.setOnClickListener(this);
    }

    @Override
    public void onViewClick(View v) {
        com.h3d.x51gameapp.module.login.logic.LoginPresenter presenter = ModuleManager.getInstance()
                .getModule(com.h3d.x51gameapp.module.login.logic.LoginPresenter.class);
        if (v == binding.ivBtLoginQq) {
            presenter.manualLogin(LoginType.QQ);
        } else if (v == binding.ivBtLoginWeixin) {
            presenter.manualLogin(LoginType.WEIXIN);
        } else if (v == binding.ivBtLoginGuest) {
            presenter.manualLogin(LoginType.VISITOR);
        }
    }

    @Override
    public void updateTheme() {
    }

    @Override
    public void onViewWillDestroy() {
    }

    /**
     * A page-less copy that does nothing, for the fragment once its view is gone.
     */
    @Override
    public FragmentViewHost getNullView() {
        return new LoginPresenter(null);
    }

    @Override
    public void initViewDrawableValues() {
    }
}

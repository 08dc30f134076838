/*
 * Hosts a SocialMessageSetFragment view without presenter wiring or event handling;
 * onFragmentCreate creates it, keeps it in binder and returns it as the host.
 */
package social.chat;

import android.os.Bundle;
import android.view.View;

import app.mvp.FragmentViewHost;

import com.h3d.x51app.framework.ui.X5BaseFragment;
import com.h3d.x51gameapp.ui.view.social.SocialMessageSetFragment;

public class SimpleSocialFragment extends X5BaseFragment  {

    public FragmentBinders.ViewBinding2 binder;

    @Override
    public void init(View view) {
    }

    @Override
    public FragmentViewHost onFragmentCreate(Bundle savedInstanceState) {
        this.binder = new SocialMessageSetFragment();
        return this.binder;
    }

}

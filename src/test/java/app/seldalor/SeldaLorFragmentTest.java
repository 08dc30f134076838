/*
 * Starts the app with ConsentedStart.main and finishes login so the main page opens. It then
 * clicks tab 1 of the bottom bar and checks that SingletonUISwitcher's current fragment is a
 * SeldaLorFragment holding a child fragment tagged FlutterRouteManager.dynamicFragmentTag. Each
 * one-second idleFor moves the paused main looper's clock forward, so delayed UI work runs before
 * the next step.
 */
package app.seldalor;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51gameapp.ConsentedStart;
import com.h3d.x51gameapp.MainActivity;
import com.h3d.x51gameapp.module.login.X5LoginModule;
import com.h3d.x51gameapp.ui.view.table.X5TableGroupView;
import com.tencent.qqxwandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.backstack.SingletonUISwitcher;
import app.flutter.FlutterRouteManager;

/** The bottom bar's dynamic tab on the main page opens SeldaLorFragment with its Flutter page. */
@RunWith(RobolectricTestRunner.class)
public class SeldaLorFragmentTest {

    @Test
    public void dynamicTabOpensItsFlutterPage() {
        Activity activity = ConsentedStart.main();
        // The login done, the main page opens (MainActivity.openEntranceFragment).
        ModuleManager.getInstance().getModule(X5LoginModule.class).finishLogin();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The bar belongs to the activity that ConsentedStart.main returned.
        X5TableGroupView bar = activity.findViewById(R.id.ll_video_bottom);
        bar.getTabView(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The instanceof check comes before the cast, so a wrong page fails the assertion instead
        // of throwing ClassCastException.
        assertTrue(SingletonUISwitcher.getInstance().getCurrentFragment() instanceof SeldaLorFragment);
        SeldaLorFragment page = (SeldaLorFragment) SingletonUISwitcher.getInstance().getCurrentFragment();
        assertNotNull(page.getChildFragmentManager().findFragmentByTag(FlutterRouteManager.dynamicFragmentTag));
    }
}

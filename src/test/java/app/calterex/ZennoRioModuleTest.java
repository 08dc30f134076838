/*
 * Registers both cloud-game modules in a new ModuleManager and drives them through their
 * interfaces. A theme controller proxy and a Robolectric host attached to the page switcher give
 * the modules a place to launch pages and show toasts. One case checks the launch intent and the
 * connected state; the other checks that an unpaid coin purchase ends in the failure toast.
 */
package app.calterex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;

import app.backstack.SingletonUISwitcher;
import app.contract.AppServices;
import app.contract.ThemeController;
import app.pay.MidasPayManager;
import app.protocol.PayTokenRequest;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.bean.common.X5ThemeType;
import com.h3d.x51app.framework.ui.X5BaseActivity;
import com.h3d.x51app.framework.utils.PermissionManager;
import com.h3d.x51gameapp.module.account.bean.X5GameAccountInfo;
import com.h3d.x51gameapp.module.login.LoginView;
import com.tencent.midas.api.APMidasResponse;
import com.tencent.start.uicomponent.activity.StartZennoRioActivity;

/** The cloud-game modules as X5GameApplication registers them. */
@RunWith(RobolectricTestRunner.class)
public class ZennoRioModuleTest {
    private ModuleManager modules;
    private X5BaseActivity host;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        modules = new ModuleManager();
        modules.addModule(new X5ZennoRioModule(modules, context));
        modules.addModule(new ZennoRioModule(modules, context));
        // Called after both addModule calls so that the registration covers both modules.
        modules.registerAllMessages();
        // Any call returning X5ThemeType answers SYSTEM; all other calls answer null.
        AppServices.getInstance().setThemeController((ThemeController) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ThemeController.class}, (proxy, method, args) ->
                        method.getReturnType() == X5ThemeType.class ? X5ThemeType.SYSTEM : null));
        host = Robolectric.buildActivity(X5BaseActivity.class).setup().get();
        SingletonUISwitcher.getInstance().attach(host);
    }

    @Test
    public void startCallOpensTheGamePage() {
        X5GameAccountInfo account = new X5GameAccountInfo();
        account.setOpen_id("player1");
        account.setAccess_token("token1");
        modules.getModule(IZennoRioModule.class).startZennoRio(account);

        // The game page is launched from the attached host, so the intent is read from that
        // activity's shadow.
        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals(StartZennoRioActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("200001", page.getStringExtra("gameId"));
        assertEquals("player1", page.getStringExtra("openId"));
        // the Flutter hub asks this before it relaunches the game for a new role
        assertTrue(modules.getModule(zennorio.ZennoRioManager.class).isConnected());
    }

    @Test
    public void unpaidCoinPurchaseIsRefused() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(PermissionManager.getRequiredPermissions());
        // a signed-in user, as the login module answers it
        MidasPayManager.getInstance().loginInfo = (LoginView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{LoginView.class}, (proxy, method, args) ->
                        method.getReturnType() == String.class ? "player1"
                                : method.getReturnType() == int.class ? 1 : null);
        // The login proxy answers player1 to String calls and 1 to int calls, so the purchase sees
        // a signed-in user.
        PayTokenRequest request = new PayTokenRequest();
        request.goodsToken = "goods";
        modules.getModule(X5ZennoRioModule.class).handleBuyVideoCoinRequest(request);
        // The toast is shown by work posted to the main looper, so the looper is idled before the
        // toast is read.
        shadowOf(Looper.getMainLooper()).idle();

        // The expected text is the failure prefix followed by Midas's PAYRESULT_ERROR code.
        assertEquals("充值失败" + APMidasResponse.PAYRESULT_ERROR, ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }
}

package app.webview;

import static org.junit.Assert.assertEquals;

import com.h3d.x51gameapp.module.person_info.event.X5WebViewUpdateModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.webview2.WebViewContract;

/** The web view part of a page, refreshed by Flutter with new URL parameters. */
@RunWith(RobolectricTestRunner.class)
public class CommonWebViewFragmentTest {

    @Test
    public void changedRoleReplacesOnlyThatParameter() {
        List<String> loaded = new ArrayList<>();
        // the page: only what it is asked to load is looked at
        WebViewContract.WebViewView page = (WebViewContract.WebViewView) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {WebViewContract.WebViewView.class}, (p, m, args) -> {
                    if (m.getName().equals("setPageTitle")) loaded.add((String) args[0]);
                    return null;
                });
        CommonWebViewFragment fragment = new CommonWebViewFragment(page);
        fragment.currentUrl = "https://127.0.0.1/card.html#/rolecard?cid=1&gameId=21";
        X5WebViewUpdateModel model = new X5WebViewUpdateModel();
        HashMap<String, String> params = new HashMap<>();
        params.put("cid", "5"); // as the role card's role change sends it
        model.setRefreshUrlParamsMap(params);
        fragment.X5UpdateWebView(model);
        assertEquals(List.of("https://127.0.0.1/card.html#/rolecard?cid=5&gameId=21"), loaded);
    }
}

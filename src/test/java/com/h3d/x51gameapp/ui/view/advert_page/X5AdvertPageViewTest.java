/*
 * Exercises X5AdvertPageView's loading flow: how it asks the image manager for an advert's
 * picture, when its loading view stays attached or offers retry, and how it steps through a list
 * of adverts. Picture loading goes through DrawableUtils' static image manager, which the tests
 * replace with java.lang.reflect.Proxy instances. tearDown resets that manager to null so one
 * test's proxy does not carry into the next. Tests that need a picture install the manager before
 * constructing the page.
 */
package com.h3d.x51gameapp.ui.view.advert_page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;

import com.h3d.x51app.framework.image_cache.IX5ImageManager;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.ui.view.X5LoadingView;
import com.h3d.x51gameapp.module.homepage.event.X5AppPocketFacePop;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** An advert page showing an advert's picture. */
@RunWith(RobolectricTestRunner.class)
public class X5AdvertPageViewTest {

    @After
    public void tearDown() {
        DrawableUtils.setImageManager(null);
    }

    /** An image manager whose loadImageFull has the picture at once. */
    private static void pictureAvailable(Context context) {
        // A newly created bitmap is fully transparent; filling it red gives it visible content.
        BitmapDrawable picture = new BitmapDrawable(context.getResources(), Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        picture.getBitmap().eraseColor(Color.RED);
        // The proxy returns the picture for loadImageFull and defaults for every other method:
        // false for boolean, 0 for int and null otherwise, because returning null from a
        // primitive-typed proxy method would throw when unboxed.
        DrawableUtils.setImageManager((IX5ImageManager) Proxy.newProxyInstance(IX5ImageManager.class.getClassLoader(),
                new Class<?>[]{IX5ImageManager.class}, (proxy, method, args) ->
                        method.getName().equals("loadImageFull") ? picture
                                : method.getReturnType() == boolean.class ? (Object) false
                                : method.getReturnType() == int.class ? (Object) 0 : null));
    }

    @Test
    public void aPictureShownInTimeStaysWithoutTheErrorView() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        pictureAvailable(context);
        X5AdvertPageView page = new X5AdvertPageView(context);
        X5AppPocketFacePop advert = new X5AppPocketFacePop();
        advert.m_url = "http://res.example/advert.png";
        page.showAdvert(new X5AdvertPageView.AdvertStruct(advert));
        // the picture is compared with the placeholder off the main thread, then shown
        for (int i = 0; i < 300 && page.loadingView.getParent() != null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)); // past the load's timeout
        // Even after the timeout has passed, the detached loading view keeps STATUS_LOADING, so
        // the late timeout did not turn it into an error view.
        assertEquals(X5LoadingView.STATUS_LOADING, page.loadingView.status);
        // Once the picture is shown, the advert layer's background colour must be transparent.
        assertEquals(Color.TRANSPARENT, ((GradientDrawable) page.advertLayer.getBackground()).getColor().getDefaultColor());
    }

    @Test
    public void theLoaderIsAskedForTheAdvertsPicture() {
        Context context = RuntimeEnvironment.getApplication();
        List<Object> asked = new ArrayList<>();
        DrawableUtils.setImageManager((IX5ImageManager) Proxy.newProxyInstance(IX5ImageManager.class.getClassLoader(),
                new Class<?>[]{IX5ImageManager.class}, (proxy, method, args) -> {
                    if (method.getName().equals("loadImageFull")) {
                        asked.add(args[1]); // the image url; the first argument names the asking ui
                    }
                    // Other methods get the same defaults as in pictureAvailable; loadImageFull
                    // itself returns null here, so no picture ever arrives.
                    return method.getReturnType() == boolean.class ? (Object) false
                            : method.getReturnType() == int.class ? (Object) 0 : null;
                }));
        X5AdvertPageView page = new X5AdvertPageView(context);
        X5AppPocketFacePop advert = new X5AppPocketFacePop();
        advert.m_url = "http://res.example/advert.png";
        page.showAdvert(new X5AdvertPageView.AdvertStruct(advert));

        // Exactly one loadImageFull call, carrying the advert's url.
        assertEquals(List.of(advert.m_url), asked);
    }

    @Test
    public void aLoadThatFailsOffersRetry() {
        X5AdvertPageView page = new X5AdvertPageView(RuntimeEnvironment.getApplication());
        // restartLoading followed by showLoading models a load that started and then failed; after
        // it the retry button must be visible.
        page.restartLoading();
        page.showLoading(); // the load timed out or failed
        assertEquals(View.VISIBLE, page.loadingView.retryButton.getVisibility());
    }

    @Test
    public void theErrorViewShowsAgainAfterAPicture() {
        X5AdvertPageView page = new X5AdvertPageView(RuntimeEnvironment.getApplication());
        page.restartLoading();
        page.hideLoading(); // a picture was shown
        page.showLoading(); // the next advert, without network
        // Both parent and visibility are checked: after a picture the loading view is no longer
        // shown, and showLoading must put it back under advertLayer and make it visible.
        assertSame(page.advertLayer, page.loadingView.getParent());
        assertEquals(View.VISIBLE, page.loadingView.getVisibility());
    }

    @Test
    public void aListOfOnlyEmptyEntriesFinishes() {
        X5AdvertPageView page = new X5AdvertPageView(RuntimeEnvironment.getApplication());
        List<String> finished = new ArrayList<>();
        // The listener records only onFinished; shown and closed events are ignored.
        page.setListener(new X5AdvertPageView.AdvertListener() {
            @Override public void onAdvertShown(X5AdvertPageView.AdvertStruct advert) { }
            @Override public void onAdvertClosed(X5AdvertPageView.AdvertStruct advert) { }
            @Override public void onFinished() { finished.add("finished"); }
        });
        // With two null entries there is no advert to show, so showNextAdvert must skip both and
        // report onFinished exactly once.
        page.setData(Arrays.asList(null, null));
        page.showNextAdvert();
        assertEquals(List.of("finished"), finished);
    }
}

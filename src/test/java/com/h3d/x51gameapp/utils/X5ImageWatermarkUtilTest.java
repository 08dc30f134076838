/*
 * Runs X5ImageWatermarkUtil against a loopback HTTP server that serves generated PNGs: a 64 px
 * photo, or a 16 px logo for paths containing "logo". The combine helper starts a combine and
 * pumps the main looper until a callback arrives or 20 seconds pass. The tests check that the
 * result keeps the photo's size and that combining the same URL a second time still works.
 */
package com.h3d.x51gameapp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class X5ImageWatermarkUtilTest {

    private static byte[] png(int size) throws Exception {
        // A square image of the given side with default black pixels, encoded as PNG in memory.
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** A loopback server answering a 64 px photo, and a 16 px logo for paths naming "logo". */
    private static HttpServer serve() throws Exception {
        byte[] photo = png(64);
        byte[] logo = png(16);
        // Port 0 lets the system pick a free port, which is read back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // "again.png" gets the photo and "again-logo.png" gets the logo, so both URLs combine
            // builds resolve to the right image.
            byte[] body = exchange.getRequestURI().getPath().contains("logo") ? logo : photo;
            exchange.getResponseHeaders().add("Content-Type", "image/png");
            // The exact body length is sent so the client reads a fixed-length response.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        });
        server.start();
        return server;
    }

    /** Combines name.png with name-logo.png from the server and waits for the answer, which must not be a failure. */
    private static Bitmap combine(Activity activity, HttpServer server, String name) throws Exception {
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/" + name;
        // One-element arrays let the anonymous callback store results that this method reads after
        // the loop.
        final Bitmap[] combined = new Bitmap[1];
        final Exception[] failure = new Exception[1];
        X5ImageWatermarkUtil.INSTANCE.combineImageWithWatermark(activity, base + ".png", base + "-logo.png", 16,
                new X5ImageWatermarkUtil.WatermarkCallback() {
                    @Override public void onSuccess(Bitmap resultBitmap) { combined[0] = resultBitmap; }
                    @Override public void onFailure(Exception e) { failure[0] = e; }
                });
        // The deadline is 20 s of wall-clock time, and the main looper is idled every 20 ms so
        // callbacks posted to it can run.
        long end = System.currentTimeMillis() + 20000;
        while (combined[0] == null && failure[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A failure callback fails the test here. A timeout returns null, and the caller's size
        // check then throws.
        assertNull(failure[0]);
        return combined[0];
    }

    @Test
    public void photoFromLoopbackIsCombinedWithItsWatermark() throws Exception {
        HttpServer server = serve();
        try {
            Bitmap combined = combine(Robolectric.buildActivity(Activity.class).setup().get(), server, "photo");
            // The combined image keeps the 64 px photo size, not the 16 px logo size.
            assertEquals(64, combined.getWidth());
            assertEquals(64, combined.getHeight());
        } finally {
            // Stopping the server in finally frees its port and threads even when an assert fails.
            server.stop(0);
        }
    }

    @Test
    public void samePhotoCombinesAgainAfterTheFirstCombine() throws Exception {
        HttpServer server = serve();
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            // Two rounds run on the same URL and activity; the second round shows that a photo
            // already combined once combines again.
            for (int round = 0; round < 2; round++) {
                assertEquals("round " + round, 64, combine(activity, server, "again").getWidth());
            }
        } finally {
            server.stop(0);
        }
    }
}

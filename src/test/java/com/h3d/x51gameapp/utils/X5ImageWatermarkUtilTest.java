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
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    @Test
    public void photoFromLoopbackIsCombinedWithItsWatermark() throws Exception {
        byte[] photo = png(64);
        byte[] logo = png(16);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestURI().getPath().contains("logo") ? logo : photo;
            exchange.getResponseHeaders().add("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        });
        server.start();
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            final Bitmap[] combined = new Bitmap[1];
            final Exception[] failure = new Exception[1];
            X5ImageWatermarkUtil.INSTANCE.combineImageWithWatermark(activity, base + "/photo.png", base + "/logo.png", 16,
                    new X5ImageWatermarkUtil.WatermarkCallback() {
                        @Override public void onSuccess(Bitmap resultBitmap) { combined[0] = resultBitmap; }
                        @Override public void onFailure(Exception e) { failure[0] = e; }
                    });
            long end = System.currentTimeMillis() + 20000;
            while (combined[0] == null && failure[0] == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertNull(failure[0]);
            assertEquals(64, combined[0].getWidth());
            assertEquals(64, combined[0].getHeight());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void samePhotoCombinesAgainAfterTheFirstCombine() throws Exception {
        byte[] photo = png(64);
        byte[] logo = png(16);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestURI().getPath().contains("logo") ? logo : photo;
            exchange.getResponseHeaders().add("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        });
        server.start();
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            for (int round = 0; round < 2; round++) {
                final Bitmap[] combined = new Bitmap[1];
                final Exception[] failure = new Exception[1];
                X5ImageWatermarkUtil.INSTANCE.combineImageWithWatermark(activity, base + "/again.png", base + "/again-logo.png", 16,
                        new X5ImageWatermarkUtil.WatermarkCallback() {
                            @Override public void onSuccess(Bitmap resultBitmap) { combined[0] = resultBitmap; }
                            @Override public void onFailure(Exception e) { failure[0] = e; }
                        });
                long end = System.currentTimeMillis() + 20000;
                while (combined[0] == null && failure[0] == null && System.currentTimeMillis() < end) {
                    shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(20);
                }
                assertNull("round " + round + ": " + failure[0], failure[0]);
                assertEquals(64, combined[0].getWidth());
            }
        } finally {
            server.stop(0);
        }
    }
}

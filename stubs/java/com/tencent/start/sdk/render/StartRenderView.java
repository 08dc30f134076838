// Stand-in for the cloud-game SDK's renderer (com.tencent.start.sdk.render.StartRenderView), which
// decodes the game's video onto a TextureView or SurfaceView. No video here: it follows the view's
// surface (ready, changed, destroyed go to the listener) and paints the surface with a plain
// "connected" card, so the play page shows that the game session is up. Where no surface comes
// (a host without display surfaces), the laid-out view counts as ready after SURFACE_WAIT_MS.
package com.tencent.start.sdk.render;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

public class StartRenderView implements TextureView.SurfaceTextureListener, SurfaceHolder.Callback {
    public static final String CONNECTED_TEXT = "connected";
    static final long SURFACE_WAIT_MS = 300;
    private final IStartRenderViewListener listener;
    private View view;
    private Surface surface;
    private int width;
    private int height;

    public StartRenderView(TextureView textureView, IStartRenderViewListener listener) {
        this.listener = listener;
        updateView(textureView);
    }

    public StartRenderView(SurfaceView surfaceView, IStartRenderViewListener listener) {
        this.listener = listener;
        updateView(surfaceView);
    }

    public void updateView(View newView) {
        detach();
        view = newView;
        if (newView instanceof TextureView) {
            TextureView tv = (TextureView) newView;
            tv.setSurfaceTextureListener(this);
            if (tv.isAvailable() && tv.getSurfaceTexture() != null) {
                surface = new Surface(tv.getSurfaceTexture());
                width = tv.getWidth();
                height = tv.getHeight();
            }
        } else if (newView instanceof SurfaceView) {
            SurfaceHolder holder = ((SurfaceView) newView).getHolder();
            holder.addCallback(this);
            Surface s = holder.getSurface();
            if (s != null && s.isValid()) {
                surface = s;
                width = newView.getWidth();
                height = newView.getHeight();
            }
        }
        newView.setContentDescription(CONNECTED_TEXT);
        // A host without display surfaces (no GPU) never makes the view available: with no video to
        // draw, the session then goes ahead on the bare view once it has been laid out.
        final View target = newView;
        newView.postDelayed(() -> {
            if (view == target && surface == null && target.isAttachedToWindow()) {
                listener.onStartViewReady();
            }
        }, SURFACE_WAIT_MS);
    }

    private void detach() {
        if (view instanceof TextureView) {
            ((TextureView) view).setSurfaceTextureListener(null);
        } else if (view instanceof SurfaceView) {
            ((SurfaceView) view).getHolder().removeCallback(this);
        }
        surface = null;
    }

    public View getView() { return view; }

    public boolean isSurfaceView() { return view instanceof SurfaceView; }

    public boolean isAvailable() { return surface != null; }

    public Surface getSurface() { return surface; }

    public int getWidth() { return view != null ? view.getWidth() : width; }

    public int getHeight() { return view != null ? view.getHeight() : height; }

    public void release() {
        detach();
        view = null;
    }

    /** Paints the card; a surface that can't be locked (no display) is left as it is. */
    private void paintConnected() {
        if (surface == null) return;
        try {
            Canvas canvas = surface.lockCanvas(null);
            canvas.drawColor(Color.rgb(0x10, 0x30, 0x20));
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            paint.setTextSize(48);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(CONNECTED_TEXT, canvas.getWidth() / 2f, canvas.getHeight() / 2f, paint);
            surface.unlockCanvasAndPost(canvas);
        } catch (RuntimeException ignored) {
        }
    }

    private void ready(Surface s, int w, int h) {
        surface = s;
        width = w;
        height = h;
        paintConnected();
        listener.onStartViewReady();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int w, int h) {
        ready(new Surface(texture), w, h);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int w, int h) {
        width = w;
        height = h;
        listener.onStartViewChanged(w, h);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        surface = null;
        listener.onStartViewDestroy();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        ready(holder.getSurface(), view.getWidth(), view.getHeight());
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        width = w;
        height = h;
        listener.onStartViewChanged(w, h);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surface = null;
        listener.onStartViewDestroy();
    }
}

/*
 * Draws a bitmap through a clamped BitmapShader as a rounded rectangle, stretching the bitmap's
 * inset area onto the inset drawable bounds. init sets up the shader and the source rectangle,
 * onBoundsChange fits the shader to the current bounds, and draw paints until releaseResources
 * clears the paint.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * A Drawable that wraps a bitmap and draws it with rounded corners.
 */
public class RoundedBitmapDrawable extends Drawable {
  public final RectF drawRect = new RectF();
  public float cornerRadius;
  public int margin;

  public RectF bitmapRect;
  public Paint paint;
  public Bitmap bitmap;
  public BitmapShader shader;
  public boolean recycleOnRelease;

  /**
   * Creates a new RoundedBitmapDrawable.
   *
   * @param bitmap       Image for the Drawable.
   * @param cornerRadius Corner radius. 0 generates square corners.
   * @param margin       Inset of the drawn area on each side.
   */
  public RoundedBitmapDrawable(Bitmap bitmap, int cornerRadius, int margin) {
    this.init(bitmap, cornerRadius, margin, false);
  }

  public void init(Bitmap bitmap, int cornerRadius, int margin, boolean recycleOnRelease) {
    this.cornerRadius = cornerRadius;
    this.margin = margin;
    this.recycleOnRelease = recycleOnRelease;
    this.bitmap = bitmap;

    shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

    // Source area in bitmap pixels, inset by margin on every side: a 100 by 100 bitmap with margin
    // 5 gives 5,5 to 95,95.
    this.bitmapRect = new RectF(margin, margin, bitmap.getWidth() - margin,
        bitmap.getHeight() - margin);

    paint = new Paint();
    paint.setAntiAlias(true);
    paint.setShader(shader);
  }

  public RoundedBitmapDrawable(Bitmap bitmap, int cornerRadius, int margin,
      boolean recycleOnRelease) {
    this.init(bitmap, cornerRadius, margin, recycleOnRelease);
  }

  public Bitmap getBitmap() {
    return this.bitmap;
  }

  public float getCornerRadius() {
    return cornerRadius;
  }

  public void releaseResources() {
    paint = null;
    shader = null;
    // The bitmap is recycled only when the drawable was built with recycleOnRelease; the
    // three-argument constructor passes false.
    if (this.recycleOnRelease && this.bitmap != null && !this.bitmap.isRecycled()) {
      this.bitmap.recycle();
    }
    this.bitmap = null;
  }

  @Override
  public void draw(Canvas canvas) {
    // After releaseResources the paint is null and nothing is drawn.
    if (paint != null) {
      canvas.drawRoundRect(drawRect, cornerRadius, cornerRadius, paint);
    }
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }

  @Override
  public void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);

    drawRect.set(margin, margin, bounds.width() - margin, bounds.height() -
        margin);
    Matrix shaderMatrix = new Matrix();
    // FILL scales each axis on its own, so aspect ratio is not kept: bounds of 200 by 100 with
    // margin 5 give a drawRect of 5,5 to 195,95, stretching x by 190/90 and y by 1.
    shaderMatrix.setRectToRect(bitmapRect, drawRect, Matrix.ScaleToFit.FILL);
    if (shader != null) {
      shader.setLocalMatrix(shaderMatrix);
    }
  }

  @Override
  public void setAlpha(int alpha) {
    if (paint != null) {
      paint.setAlpha(alpha);
    }
  }

  @Override
  public void setColorFilter(ColorFilter cf) {
    // A null filter leaves the current one in place.
    if (paint != null && cf != null) {
      paint.setColorFilter(cf);
    }
  }

}

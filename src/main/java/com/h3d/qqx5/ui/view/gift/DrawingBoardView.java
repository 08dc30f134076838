/*
 * Lets the user lay out gift icons by touch: a press drops one icon centred on the finger, and a
 * drag drops further icons at even spacing along the traced path until the gift limit is reached.
 * onTouchEvent adds points to the shared giftPoints list, notifyGiftNumChanged redraws and reports
 * the new count, and onDraw paints the bitmap at each point. setMaxGift must be called with a
 * positive value before any touch adds a point, because maxGiftCount starts at zero. getPoints
 * exports the icon centres in scaled dp units.
 */
package com.h3d.qqx5.ui.view.gift;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.h3d.qqx5.model.video.event.GiftPoint;
import com.h3d.x51app.framework.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class DrawingBoardView extends View {
	/**
	 * Top-left corners of the placed icons, in pixels.
	 */
	private List<GiftPoint> giftPoints = new ArrayList<GiftPoint>();
	private int giftWidth = DensityUtil.dpToPx(43.2f);
	private int giftHeight = DensityUtil.dpToPx(43.2f);
	/**
	 * Path length between two consecutive icons; setGiftSpace shortens it.
	 */
	private int stepDistance = DensityUtil.dpToPx(43.2f);
	private int giftSpace = 0;
	private int maxGiftCount;

	private boolean drawing = false;
	private Path path;
	private PathMeasure pathMeasure;
	/**
	 * Path length drawn since the last icon was placed, in whole pixels.
	 */
	private int accumulatedDistance = 0;
	private int lastX, lastY;
	private Paint paint;

	private Rect drawRect = new Rect();

	private OnGiftNumChangeListener giftNumListener;
	private Bitmap giftBitmap;

	public DrawingBoardView(Context context) {
		this(context, null);
	}

	public DrawingBoardView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DrawingBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);

		pathMeasure = new PathMeasure();
		path = new Path();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Nothing is drawn until a non-null bitmap has been set, though points can still be
		// collected.
		if (null != giftBitmap) {
			for (GiftPoint gp : giftPoints) {
				drawRect.left = gp.x;
				drawRect.top = gp.y;
				drawRect.right = gp.x + giftWidth;
				drawRect.bottom = gp.y + giftHeight;

				canvas.drawBitmap(giftBitmap, null, drawRect, paint);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Always returning true keeps this view receiving the MOVE, UP and CANCEL events of the
		// gesture.
		super.onTouchEvent(event);
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if (isInBounds(event.getX(), event.getY())) {
					// A press that starts out of bounds or at the limit leaves drawing false, so
					// the whole drag is ignored.
					if (giftPoints.size() < maxGiftCount) {
						lastX = (int) event.getX();
						lastY = (int) event.getY();
						// The stored point is the top-left corner, so the icon is centred on the
						// finger.
						giftPoints.add(new GiftPoint(lastX - giftWidth / 2, lastY - giftHeight / 2));
						notifyGiftNumChanged();
						
						path.reset();
						path.moveTo(lastX, lastY);
						accumulatedDistance = 0;
						drawing = true;
					}
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if (drawing) {
					int x = (int) event.getX();
					int y = (int) event.getY();
					// Out-of-bounds moves leave lastX and lastY unchanged, so the next in-bounds
					// move measures from the last accepted position.
					if (isInBounds(x, y)) {
						if (giftPoints.size() < maxGiftCount) {
							path.lineTo(x, y);
							accumulatedDistance += distance(lastX, lastY, x, y);
							if (accumulatedDistance >= stepDistance) {
								pathMeasure.setPath(path, false);
								// Example: a step of 100 px and an accumulated 250 px gives count
								// 2, so icons go at 100 and 200 along the path and 50 px carries
								// over.
								int count = accumulatedDistance / stepDistance;

								for (int i = 0; i < count; i++) {
									if (giftPoints.size() < maxGiftCount) {
										float[] pos = new float[2];
										// Distances are measured from the path start, which is the
										// previous icon position (or the press point for the first
										// step).
										pathMeasure.getPosTan(stepDistance * (i + 1), pos, new float[2]);
										giftPoints.add(new GiftPoint((int) (pos[0] - giftWidth / 2), (int) (pos[1] - giftHeight / 2)));
										if (i == (count - 1)) {
											// Restarting the path at the newest icon keeps later
											// measurements relative to it, and the leftover
											// segment up to the finger stays in the path.
											path.reset();
											path.moveTo(pos[0], pos[1]);
											path.lineTo(x, y);
										}
									}
								}
								accumulatedDistance = accumulatedDistance % stepDistance;
								notifyGiftNumChanged();
							}
							lastX = x;
							lastY = y;
						}
					}
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				drawing = false;
				break;
			default:
				break;
		}
		return true;
	}

	private int distance(int x1, int y1, int x2, int y2) {
		// Straight-line length truncated to an int, so sub-pixel movement is dropped on each
		// event.
		return (int) Math.sqrt(Math.pow(Math.abs(x1 - x2), 2) + Math.pow(Math.abs(y1 - y2), 2));
	}

	private boolean isInBounds(float x, float y) {
		// giftSpace relaxes only the horizontal check, letting an icon overhang the left or right
		// edge by that many pixels.
		if (x - giftWidth / 2 + giftSpace >= 0 && x + giftWidth / 2 - giftSpace <= getMeasuredWidth()) {
			if (y - giftHeight / 2 >= 0 && y + giftHeight / 2 <= getMeasuredHeight()) {
				return true;
			}
		}
		return false;
	}

	public void clear() {
		giftPoints.clear();
		notifyGiftNumChanged();
	}

	private void notifyGiftNumChanged() {
		invalidate();
		if (null != giftNumListener) {
			giftNumListener.onGiftNumChanged(giftPoints.size());
		}
	}

	public List<GiftPoint> getPoints() {
		List<GiftPoint> points = new ArrayList<GiftPoint>();
		for (int i = 0; i < giftPoints.size(); i++) {
			GiftPoint point = new GiftPoint();
			// Converts the icon centre back to dp and multiplies it by 100.
			point.x = DensityUtil.pxToDp(giftPoints.get(i).x + giftWidth / 2) * 100;
			point.y = DensityUtil.pxToDp(giftPoints.get(i).y + giftHeight / 2) * 100;
			points.add(point);
		}
		return points;
	}

	public void setOnGiftNumChangeListener(OnGiftNumChangeListener listener) {
		giftNumListener = listener;
	}

	public void setGiftBitmap(Bitmap bitmap) {
		// A null bitmap is ignored and keeps the previous one.
		if (null != bitmap) {
			giftBitmap = bitmap;
		}
	}

	public void setMaxGift(int maxGift) {
		maxGiftCount = maxGift;
	}

	public void setGiftSpace(int space) {
		// Example: space 10 gives 4.8 dp, so the step becomes 43.2 − 2 × 4.8 = 33.6 dp, converted
		// to pixels piece by piece.
		float scale = 0.48f;
		float scaledSpace = space * scale;
		giftSpace = DensityUtil.dpToPx(scaledSpace);
		stepDistance = DensityUtil.dpToPx(43.2f) - DensityUtil.dpToPx(scaledSpace) * 2;
	}

	public interface OnGiftNumChangeListener {
		void onGiftNumChanged(int giftNum);
	}
}

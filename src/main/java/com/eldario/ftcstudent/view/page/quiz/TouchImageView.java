/*
 * An ImageView that fits its drawable inside the view, lets the user pinch-zoom between minScale
 * and maxScale and drag the zoomed image, and reports zoom and edge events to an optional
 * ZoomListener. A touch listener passes every event to a ScaleGestureDetector, whose
 * ZoomGestureListener edits this view's package-private scale, matrix and mode fields. The touch
 * listener then handles dragging and click detection itself. Fitting happens in onMeasure when the
 * size changes at scale 1, or on demand through fitToView. It records origWidth and origHeight,
 * the fitted size that clamping depends on. After each change, fixTrans keeps an image larger than
 * the view covering it and a smaller one inside it.
 */
package com.eldario.ftcstudent.view.page.quiz;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

public class TouchImageView extends ImageView {

	/**
	 * mode becomes DRAG when the first finger goes down and ZOOM once a pinch begins (set by
	 * ZoomGestureListener). It returns to NONE when a finger lifts. Moves pan only in DRAG.
	 */
	static final int MODE_NONE = 0;
	static final int MODE_DRAG = 1;
	static final int MODE_ZOOM = 2;
	/**
	 * A release that lands fewer than 10 pixels from the touch-down point on both axes counts as a
	 * click.
	 */
	static final int CLICK_THRESHOLD = 10;

	Matrix imageMatrix;
	int mode = MODE_NONE;

	PointF lastTouch = new PointF();
	PointF startTouch = new PointF();
	float minScale = 1f;
	float maxScale = 3f;
	float[] matrixValues;
	/**
	 * Current zoom relative to the fitted size, where 1 means fitted. ZoomGestureListener writes
	 * it, and fitToView and resetMatrix reset it.
	 */
	float saveScale = 1f;
	/**
	 * The drawable's size as fitted at scale 1, in view pixels. It stays zero until a fit has run.
	 */
	protected float origWidth, origHeight;
	int viewWidth, viewHeight;
	/**
	 * The last non-zero measured size, so onMeasure refits only when the size changes.
	 */
	int prevWidth, prevHeight;
	ScaleGestureDetector scaleDetector;
	Context context;

	/**
	 * atEdge is set when a drag leaves the zoomed image flush with a horizontal edge.
	 * pendingEdgeRelease is set when the finger lifts while atEdge, and later edge checks clear
	 * it.
	 */
	boolean atEdge = false, pendingEdgeRelease = false;

	ZoomListener zoomListener = null;
	
	/**
	 * When false, the touch listener returns false at once, so no zoom, drag or click handling
	 * runs.
	 */
	public boolean touchEnabled = true;

	public TouchImageView(Context context) {
		super(context);
		init(context);
	}

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(final Context context) {

		super.setClickable(true);
		this.context = context;
		
		scaleDetector = new ScaleGestureDetector(context, new ZoomGestureListener(this));
		imageMatrix = new Matrix();
		matrixValues = new float[9];
		setImageMatrix(imageMatrix);
		setScaleType(ScaleType.MATRIX);

		setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(!touchEnabled){
					return false;
				}
				// The scale detector sees every event first, so a pinch can switch mode to ZOOM
				// before the switch below runs.
				scaleDetector.onTouchEvent(event);

				PointF curr = new PointF(event.getX(), event.getY());
				// Compared below with the image's right-edge position. It is 0 when no listener is
				// set.
				int swipeMargin = zoomListener!=null?zoomListener.getSwipeMargin():0;

				switch (event.getActionMasked()) {
				case MotionEvent.ACTION_DOWN:
					lastTouch.set(curr);
					startTouch.set(lastTouch);
					mode = MODE_DRAG;
					break;

				case MotionEvent.ACTION_MOVE:
					// Pans only along an axis where the scaled image is larger than the view,
					// because getDragDelta zeroes the other axis. fixTrans then pulls the
					// translation back into range.
					if (mode == MODE_DRAG) {
						float deltaX = curr.x - lastTouch.x;
						float deltaY = curr.y - lastTouch.y;
						float fixTransX = getDragDelta(deltaX, viewWidth, origWidth * saveScale);
						float fixTransY = getDragDelta(deltaY, viewHeight, origHeight * saveScale);
						imageMatrix.postTranslate(fixTransX, fixTransY);
						fixTrans();
						lastTouch.set(curr.x, curr.y);

						float[] values = new float[9];
						imageMatrix.getValues(values);

						// right is the scaled width and value is the x translation, both rounded,
						// so right + value is where the image's right edge sits.
						int right = Math.round(origWidth * saveScale);
						int value = Math.round(values[Matrix.MTRANS_X]);

						// Report whether the zoomed image is at its left or right edge
						if(saveScale!=1f){
							// The first move at an edge only sets atEdge. The listener hears
							// onZoomStarted from the next move that is still at an edge. Example:
							// at scale 2 with translation 0, value == 0 takes the second branch.
							if(right + value <= swipeMargin){
								if(atEdge){
									if(zoomListener!=null){
										zoomListener.onZoomStarted();
									}
								}else{
									atEdge = true;
									pendingEdgeRelease = false;
								}
							}else if(value == 0){
								if(atEdge){
									if(zoomListener!=null){
										zoomListener.onZoomStarted();
									}
								}else{
									atEdge = true;
									pendingEdgeRelease = false;
								}
							}else{
								// Away from both edges, onZoomEnded fires on every such move and
								// the edge flags are cleared.
								if(zoomListener!=null){
									zoomListener.onZoomEnded();
								}
								atEdge = false;
								pendingEdgeRelease = false;
							}
						}else{
							// At scale 1, every drag move reports onZoomStarted.
							if(zoomListener!=null){
								zoomListener.onZoomStarted();
							}
						}
					}
					break;

				case MotionEvent.ACTION_UP:
					mode = MODE_NONE;
					// Distances are truncated to ints: a lift 9.7 pixels away on x and 3 on y
					// gives 9 and 3, which counts as a click.
					int xDiff = (int) Math.abs(curr.x - startTouch.x);
					int yDiff = (int) Math.abs(curr.y - startTouch.y);
					if (xDiff < CLICK_THRESHOLD && yDiff < CLICK_THRESHOLD) {
						performClick();
					}
					// atEdge itself stays set into the next gesture.
					if(atEdge){
						pendingEdgeRelease = true;
					}
					break;

				// Lifting one of several fingers stops panning until a new first-finger down.
				case MotionEvent.ACTION_POINTER_UP:
					mode = MODE_NONE;
					break;
				}

				// The matrix is reapplied and the view redrawn after every handled event, even one
				// that changed nothing.
				setImageMatrix(imageMatrix);
				invalidate();
				return true;
			}
		});
	}

	/**
	 * Returns the shift that brings the translation back into its allowed range, or 0 if it is
	 * already inside. Example: with view 400 and content 1000 the range is -600..0, so -650
	 * returns 50 and 20 returns -20.
	 */
	float getFixDragTrans(float delta, float viewSize, float contentSize) {
		float minTrans, maxTrans;

		if (contentSize <= viewSize) {
			minTrans = 0;
			maxTrans = viewSize - contentSize;
		} else {
			minTrans = viewSize - contentSize;
			maxTrans = 0;
		}

		if(delta < minTrans)
			return -delta + minTrans;
		if(delta> maxTrans)
			return -delta + maxTrans;

		return 0;
	}
	
	/**
	 * Reads the current translation and corrects both axes in one postTranslate. Pan, zoom and
	 * refit all run it after changing the matrix.
	 */
	void fixTrans() {
		imageMatrix.getValues(matrixValues);
		float transX = matrixValues[Matrix.MTRANS_X];
		float transY = matrixValues[Matrix.MTRANS_Y];

		float fixTransX = getFixDragTrans(transX, viewWidth, origWidth * saveScale);
		float fixTransY = getFixDragTrans(transY, viewHeight, origHeight * saveScale);

		if (fixTransX != 0 || fixTransY != 0){
			imageMatrix.postTranslate(fixTransX, fixTransY);
		}
	}

	/**
	 * Blocks panning along an axis where the scaled image fits: content 300 in a 400 view returns
	 * 0, while content 800 returns delta unchanged.
	 */
	float getDragDelta(float delta, float viewSize, float contentSize) {
		if (contentSize <= viewSize) {
			return 0;
		}
		return delta;
	}

	/**
	 * Resets the zoom to 1 and refits using the sizes from the last onMeasure. With no drawable,
	 * or one of zero size, it returns before notifying the listener.
	 */
	public void fitToView(){

		saveScale = 1f;
		
		if (saveScale == 1) {
			Drawable mDrawable = getDrawable();
			if (mDrawable == null || mDrawable.getIntrinsicWidth() == 0 || mDrawable.getIntrinsicHeight() == 0){
				return;// nothing to measure yet
			}

			int bmWidth = mDrawable.getIntrinsicWidth();
			int bmHeight = mDrawable.getIntrinsicHeight();

			float scaleX = (float) viewWidth / (float) bmWidth;
			float scaleY = (float) viewHeight / (float) bmHeight;
			// The smaller ratio wins so the whole image fits. A 1000x500 drawable in an 800x800
			// view gets scale 0.8, which gives 800x400 with 200 pixels above and below, so
			// origWidth is 800 and origHeight is 400.
			float scale = Math.min(scaleX, scaleY);
			imageMatrix.setScale(scale, scale);

			// Center the image
			float redundantYSpace = (float) viewHeight - (scale * (float) bmHeight);
			float redundantXSpace = (float) viewWidth - (scale * (float) bmWidth);
			redundantYSpace /= (float) 2;
			redundantXSpace /= (float) 2;

			imageMatrix.postTranslate(redundantXSpace, redundantYSpace);

			origWidth = viewWidth - 2 * redundantXSpace;
			origHeight = viewHeight - 2 * redundantYSpace;
			setImageMatrix(imageMatrix);
		}
		fixTrans();
		
		if(zoomListener!=null){
			zoomListener.onMinZoomReached();
		}
	}
	
	/**
	 * Replaces the fitted matrix with an identity one and resets zoom and touch points. origWidth,
	 * origHeight and the previous size are kept, so fixTrans clamps against the last fit and
	 * onMeasure does not refit until the size changes.
	 */
	public void resetMatrix(){
		imageMatrix = new Matrix();
		saveScale = 1f;
		lastTouch = new PointF();
		startTouch = new PointF();
		matrixValues = new float[9];
		setImageMatrix(imageMatrix);
		fixTrans();
		invalidate();		
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		viewWidth = MeasureSpec.getSize(widthMeasureSpec);
		viewHeight = MeasureSpec.getSize(heightMeasureSpec);

		// Refits only on a non-zero size change. The size is stored before the drawable check, so
		// a fit skipped for lack of a drawable is not retried until the size changes again.
		if (((prevWidth != viewWidth || prevHeight != viewHeight)) && viewWidth != 0 && viewHeight != 0) {

			prevHeight = viewHeight;
			prevWidth = viewWidth;

			// At any zoom other than 1, the matrix is kept and only clamped to the new size.
			if (saveScale == 1) {
				Drawable mDrawable = getDrawable();
				if (mDrawable == null || mDrawable.getIntrinsicWidth() == 0|| mDrawable.getIntrinsicHeight() == 0)
					return;// nothing to measure yet

				int bmWidth = mDrawable.getIntrinsicWidth();
				int bmHeight = mDrawable.getIntrinsicHeight();


				float scaleX = (float) viewWidth / (float) bmWidth;
				float scaleY = (float) viewHeight / (float) bmHeight;
				float scale = Math.min(scaleX, scaleY);
				imageMatrix.setScale(scale, scale);

				// Center the image
				float redundantYSpace = (float) viewHeight - (scale * (float) bmHeight);
				float redundantXSpace = (float) viewWidth - (scale * (float) bmWidth);
				redundantYSpace /= (float) 2;
				redundantXSpace /= (float) 2;

				imageMatrix.postTranslate(redundantXSpace, redundantYSpace);

				origWidth = viewWidth - 2 * redundantXSpace;
				origHeight = viewHeight - 2 * redundantYSpace;
				setImageMatrix(imageMatrix);
			}
			fixTrans();
		}
	}

	/**
	 * Takes effect on the next pinch step. The current scale is not clamped here.
	 */
	public void setMaxZoom(float x) {
		maxScale = x;
	}

	/**
	 * Holds a single listener: a new one replaces the old, and null stops all callbacks.
	 */
	public void setOnScaleListener(ZoomListener listener){
		zoomListener = listener;
	}
}

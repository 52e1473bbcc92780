/*
 * Pinch handler for TouchImageView that edits the view's scale, matrix and mode fields directly.
 * Each scale step multiplies saveScale, clamps it to the view's minimum and maximum, tells the
 * zoom listener which case applied, scales the matrix and then calls fixTrans to keep the
 * translation in range.
 */
package com.eldario.ftcstudent.view.page.quiz;

import android.view.ScaleGestureDetector;

class ZoomGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener{
	
	final TouchImageView imageView;
	
	ZoomGestureListener(TouchImageView t){
		super();
		imageView = t;
	}
	
	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		float mScaleFactor = detector.getScaleFactor();
		float origScale = imageView.saveScale;
		imageView.saveScale *= mScaleFactor;

		// When clamping, the factor is recomputed so the matrix lands exactly on the limit. At
		// scale 2.5 with a maximum of 3, a pinch factor of 1.5 becomes 1.2.
		if (imageView.saveScale > imageView.maxScale) {
			imageView.saveScale = imageView.maxScale;
			mScaleFactor = imageView.maxScale / origScale;
			if(imageView.zoomListener!=null){
				imageView.zoomListener.onMaxZoomReached();
			}
		} else if (imageView.saveScale < imageView.minScale) {
			imageView.saveScale = imageView.minScale;
			mScaleFactor = imageView.minScale / origScale;
			if(imageView.zoomListener!=null){
				imageView.zoomListener.onMinZoomReached();
			}
		}else{
			if(imageView.zoomListener!=null){
				imageView.zoomListener.onZoomChanged(imageView.saveScale);
			}
		}

		// While either scaled dimension fits within the view, the zoom pivots on the view's
		// centre. Otherwise it pivots on the fingers' focus point.
		if (imageView.origWidth * imageView.saveScale <= imageView.viewWidth || imageView.origHeight * imageView.saveScale <= imageView.viewHeight)
			imageView.imageMatrix.postScale(mScaleFactor, mScaleFactor, imageView.viewWidth / 2, imageView.viewHeight / 2);
		else
			imageView.imageMatrix.postScale(mScaleFactor, mScaleFactor, detector.getFocusX(), detector.getFocusY());

		imageView.fixTrans();
		return true;

	}
	
	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		// Switching to ZOOM stops the touch listener from panning on later moves of this gesture.
		imageView.mode = TouchImageView.MODE_ZOOM;
		return true;
	}

}

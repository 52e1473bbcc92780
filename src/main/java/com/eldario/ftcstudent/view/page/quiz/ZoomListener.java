/*
 * Receives zoom and edge events from TouchImageView and supplies its swipe margin.
 */
package com.eldario.ftcstudent.view.page.quiz;

public interface ZoomListener {
	public void onMaxZoomReached();
	public void onMinZoomReached();
	public void onZoomChanged(float currentScale);
	public void onZoomStarted();
	public void onZoomEnded();
	public int getSwipeMargin();
}

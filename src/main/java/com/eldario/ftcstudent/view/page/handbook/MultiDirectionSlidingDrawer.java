/*
 * Lays out a handle child and a content child. The content sits offset pixels away from its open
 * place along the drawer's axis, and the handle rides on the content's inner edge. open and close
 * jump straight to an end state. The animate methods instead step offset over twelve frames of
 * about 16 ms, using message 1000 on the handler, which calls doAnimation back. onMeasure resets
 * offset to the resting value whenever no animation runs, so every change to offset is followed by
 * requestLayout, which is what actually moves the children.
 */
package com.eldario.ftcstudent.view.page.handbook;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.eldario.ftcstudent.R;

/**
 * A drawer made of a handle and a content view that slides in from one of the four edges. The
 * edge is the "direction" attribute; the handle and content are the children named by the
 * "handle" and "content" attributes.
 */
public class MultiDirectionSlidingDrawer extends ViewGroup {

	/**
	 * Values of the direction attribute; any other value is laid out as TOP_TO_BOTTOM through the
	 * default branch.
	 */
	static final int TOP_TO_BOTTOM = 0;
	static final int BOTTOM_TO_TOP = 1;
	static final int LEFT_TO_RIGHT = 2;
	static final int RIGHT_TO_LEFT = 3;

	private static final int ANIMATION_FRAME_MS = 16;
	private static final int ANIMATION_STEPS = 12;

	final int direction;
	final int handleId;
	final int contentId;
	View handle;
	View content;

	boolean isOpened;
	boolean isLocked;
	boolean isAnimating;
	/** How far the content stands from its open place: 0 open, the content's size closed. */
	int offset;
	int animationStep;
	boolean animatingOpen;

	/**
	 * Carries message 1000, the message behind every animation frame.
	 */
	final DrawerHandler handler = new DrawerHandler(this);
	DrawerOpenListener openListener;
	DrawerCloseListener closeListener;

	public MultiDirectionSlidingDrawer(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MultiDirectionSlidingDrawer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiDirectionSlidingDrawer, defStyle, 0);
		// Without a direction attribute, the drawer slides in from the right.
		direction = a.getInt(R.styleable.MultiDirectionSlidingDrawer_direction, RIGHT_TO_LEFT);
		handleId = a.getResourceId(R.styleable.MultiDirectionSlidingDrawer_handle, 0);
		contentId = a.getResourceId(R.styleable.MultiDirectionSlidingDrawer_content, 0);
		a.recycle();
		// Until the first measure, the content counts as fully closed; onLayout clamps this value
		// to the travel.
		offset = Integer.MAX_VALUE;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		handle = findViewById(handleId);
		content = findViewById(contentId);
		handle.setOnClickListener(new DrawerClickListener(this));
	}

	public void setOnDrawerOpenListener(DrawerOpenListener listener) {
		openListener = listener;
	}

	public void setOnDrawerCloseListener(DrawerCloseListener listener) {
		closeListener = listener;
	}

	private boolean isVertical() {
		return direction == TOP_TO_BOTTOM || direction == BOTTOM_TO_TOP;
	}

	private int travel() {
		// The distance between open and closed: the content's measured size along the axis, which
		// is 0 until content has been measured.
		return isVertical() ? content.getMeasuredHeight() : content.getMeasuredWidth();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Both children get the parent's full specs, and the drawer itself always takes the full
		// size it is offered.
		measureChild(handle, widthMeasureSpec, heightMeasureSpec);
		measureChild(content, widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
		// While an animation runs, offset belongs to doAnimation. Otherwise it snaps to 0 or to
		// the full travel, so after a resize a closed drawer stays fully hidden.
		if (!isAnimating) {
			offset = isOpened ? 0 : travel();
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		int height = b - t;
		int hw = handle.getMeasuredWidth(), hh = handle.getMeasuredHeight();
		int cw = content.getMeasuredWidth(), ch = content.getMeasuredHeight();
		// Clamped because offset starts at Integer.MAX_VALUE, which would overflow in the
		// coordinates below.
		int pos = Math.min(offset, travel());
		switch (direction) {
		// Open, the content is flush right; closing moves it pos pixels further right. Example:
		// width 1000, cw 300 and pos 300 put the content at 1000..1300, off screen, and the handle
		// from 1000 minus its width to 1000, just inside the edge.
		case RIGHT_TO_LEFT:
			content.layout(width - cw + pos, 0, width + pos, ch);
			handle.layout(width - cw - hw + pos, (height - hh) / 2, width - cw + pos, (height + hh) / 2);
			break;
		case LEFT_TO_RIGHT:
			// Mirror of the right case: the content moves left by pos and the handle rides on its
			// right edge.
			content.layout(-pos, 0, cw - pos, ch);
			handle.layout(cw - pos, (height - hh) / 2, cw + hw - pos, (height + hh) / 2);
			break;
		case BOTTOM_TO_TOP:
			// The content drops down by pos, and the handle stays centred on its top edge.
			content.layout(0, height - ch + pos, cw, height + pos);
			handle.layout((width - hw) / 2, height - ch - hh + pos, (width + hw) / 2, height - ch + pos);
			break;
		default:
			// Covers TOP_TO_BOTTOM and any unknown direction: the content slides up out of view by
			// pos, with the handle centred just below it.
			content.layout(0, -pos, cw, ch - pos);
			handle.layout((width - hw) / 2, ch - pos, (width + hw) / 2, ch + hh - pos);
			break;
		}
	}

	/** Opens the drawer at once. */
	public void open() {
		// Clearing isAnimating first makes any frame message still queued return at once in
		// doAnimation.
		isAnimating = false;
		isOpened = true;
		offset = 0;
		requestLayout();
		// The listener runs before the requested layout has taken place.
		if (openListener != null) {
			openListener.onDrawerOpened();
		}
	}

	/** Closes the drawer at once. */
	public void close() {
		isAnimating = false;
		isOpened = false;
		// Before the first measure travel() is 0, but onMeasure sets offset again because
		// isAnimating is now false.
		offset = travel();
		requestLayout();
		if (closeListener != null) {
			closeListener.onDrawerClosed();
		}
	}

	public void animateOpen() {
		startAnimation(true);
	}

	public void animateClose() {
		startAnimation(false);
	}

	private void startAnimation(boolean opening) {
		isAnimating = true;
		animatingOpen = opening;
		animationStep = 0;
		// Drops any pending frame so that only one chain of frames runs. The new run starts at
		// step 0, so reversing half way makes the content jump to near the far end of the new
		// direction.
		handler.removeMessages(1000);
		handler.sendMessageDelayed(handler.obtainMessage(1000), ANIMATION_FRAME_MS);
	}

	/** One frame of the running animation; the DrawerHandler calls it. */
	void doAnimation() {
		// A frame left over after open or close stops here.
		if (!isAnimating) {
			return;
		}
		animationStep++;
		// The final step goes through open or close, so the end state and the listener call match
		// the instant methods.
		if (animationStep >= ANIMATION_STEPS) {
			if (animatingOpen) {
				open();
			} else {
				close();
			}
			return;
		}
		int closed = travel();
		// The steps are linear: a travel of 240 gives done values of 20, 40 and so on up to 220 on
		// steps 1 to 11, and step 12 finishes. Integer division rounds toward zero.
		int done = closed * animationStep / ANIMATION_STEPS;
		// When opening, offset counts down from the closed end toward 0.
		offset = animatingOpen ? closed - done : done;
		requestLayout();
		handler.sendMessageDelayed(handler.obtainMessage(1000), ANIMATION_FRAME_MS);
	}
}

/*
 * An ImageView that scales its drawable to the view's width and pins it to the top-left corner, so
 * any extra height is cut off at the bottom. Every constructor switches to matrix scaling, and the
 * scale is reapplied when the frame is set and after each layout pass.
 */
package com.eldario.ftcstudent.view.page.login;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageViewTopCrop extends ImageView {

    public ImageViewTopCrop(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }
    public ImageViewTopCrop(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }
    public ImageViewTopCrop(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.MATRIX);
    }

    /**
     * The uniform scale comes from the width alone and pivots at the origin. For example, a
     * drawable 200 pixels wide in a 600-pixel view gets a factor of 3 on both axes. A drawable
     * must already be set.
     */
    private void applyTopCropScale() {
        Matrix matrix = this.getImageMatrix();
        float scaleFactor = this.getWidth() / (float)this.getDrawable().getIntrinsicWidth();
        matrix.setScale(scaleFactor, scaleFactor, 0, 0);
        this.setImageMatrix(matrix);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top,
                            int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        applyTopCropScale();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        applyTopCropScale();
        return super.setFrame(l, t, r, b);
    }
}

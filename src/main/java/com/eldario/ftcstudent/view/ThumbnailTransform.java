/*
 * A Picasso transformation that cuts a centred window out of the image, never larger than the
 * source on either side. Its key names the requested size, so Picasso caches one result per size.
 */
package com.eldario.ftcstudent.view;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Crops a thumbnail around its centre to the given width and height; 0 keeps the source's size on
 * that side.
 */
public class ThumbnailTransform implements Transformation {

    private final int width;
    private final int height;

    public ThumbnailTransform(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int w = width > 0 ? Math.min(width, source.getWidth()) : source.getWidth();
        int h = height > 0 ? Math.min(height, source.getHeight()) : source.getHeight();
        // Nothing needs cutting, so the source is returned unchanged and is not recycled.
        if (w == source.getWidth() && h == source.getHeight()) {
            return source;
        }
        // Example: a 400x300 source with 200x0 requested gives w 200 and h 300, so the cut starts
        // at x 100, y 0.
        Bitmap result = Bitmap.createBitmap(source, (source.getWidth() - w) / 2, (source.getHeight() - h) / 2, w, h);
        // Picasso expects the source to be recycled once a different bitmap is returned;
        // createBitmap can return the source itself, and that bitmap must stay alive.
        if (result != source) {
            source.recycle();
        }
        return result;
    }

    @Override
    public String key() {
        return "thumbnail(" + width + "x" + height + ")";
    }
}

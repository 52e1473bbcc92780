/*
 * Hands every image load the Picasso instance for a context, through Picasso.with.
 */
package com.eldario.ftcstudent.controller;

import android.content.Context;

import com.squareup.picasso.Picasso;

/**
 * The Picasso instance that loads every image of the app.
 */
public class PicassoProvider {

    public static Picasso getPicasso(Context context) {
        return Picasso.with(context);
    }
}

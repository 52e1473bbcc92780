/*
 * Gives RecyclerView holders reflective view binding: the constructor walks from the runtime
 * subclass up toward BaseViewHolder and sets each @InjectView field to the child view with that
 * id, so subclasses declare fields instead of calling findViewById.
 */
package com.eldario.ftcstudent.controller;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.lang.reflect.Field;

import roboguice.inject.InjectView;

/**
 * A view holder whose @InjectView fields (of its class and superclasses) are filled from its view.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
        // Stops before BaseViewHolder itself; an id absent from the view leaves the field null.
        for (Class<?> c = getClass(); c != BaseViewHolder.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                InjectView inject = field.getAnnotation(InjectView.class);
                if (inject != null) {
                    field.setAccessible(true);
                    try {
                        field.set(this, view.findViewById(inject.value()));
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }
}

// A small replacement of the ActiveAndroid library, written for this project.
package com.activeandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a model field stored in the column of the given name.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {
    enum ConflictAction { FAIL, REPLACE }

    String name();

    boolean unique() default false;

    /**
     * What SQLite does when a unique column meets a row holding the same value.
     */
    ConflictAction onUniqueConflict() default ConflictAction.FAIL;
}

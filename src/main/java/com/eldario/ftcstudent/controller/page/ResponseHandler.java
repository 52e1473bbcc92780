package com.eldario.ftcstudent.controller.page;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the methods that BaseSpiceActivity calls with a request's result (first parameter the
 * result, an optional second the request) or its failure (a SpiceException).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ResponseHandler {
}

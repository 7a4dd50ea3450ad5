/*
 * Annotation holding a single string, retained at run time for reflective lookup.
 */
package com.veldalin.lorvero.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME )
public @interface BodyMapping {
    String  value();
}

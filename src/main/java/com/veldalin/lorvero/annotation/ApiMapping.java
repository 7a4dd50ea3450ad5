/*
 * Annotation holding one string value, kept at run time so reflection can read it.
 */
package com.veldalin.lorvero.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME )
public @interface ApiMapping {
    String  value();
}

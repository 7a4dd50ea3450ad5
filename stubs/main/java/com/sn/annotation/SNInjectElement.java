/* Stand-in for the com.sn UI framework (not served by any registry): only the members the app calls. */
package com.sn.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** A field filled with the SNElement of the view with this id when its owner's content is set. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SNInjectElement {
    int id();
}

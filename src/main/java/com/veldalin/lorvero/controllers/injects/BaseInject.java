/*
 * Common base for list row injectors; it only forwards the row element to SNAdapterViewInject.
 */
package com.veldalin.lorvero.controllers.injects;

import com.sn.main.SNElement;
import com.sn.models.SNAdapterViewInject;

public class BaseInject extends SNAdapterViewInject {

    public BaseInject(SNElement _v) {
        super(_v);

    }

}

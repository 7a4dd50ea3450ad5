/* Stand-in for the com.sn UI framework (not served by any registry): only the members the app calls. */
package com.sn.models;

import com.sn.main.SNElement;
import com.veldalin.lorvero.models.SNInject;

/** Binds one list row: its SNInjectElement fields, its item and its hooks. */
public class SNAdapterViewInject extends SNInject {
    Object data;

    public SNAdapterViewInject(SNElement row) {
        $ = row;
    }

    public <T> T getData(Class<T> type) {
        return type.cast(data);
    }

    public void setData(Object data) {
        this.data = data;
    }
}

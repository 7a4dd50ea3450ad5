/*
 * Creates decoration helpers: instance() lazily builds one shared factory and overwrites its
 * SNManager on every call, so createSelectSource binds its action sheet to the manager from the
 * latest instance() call.
 */
package com.veldalin.lorvero.decorates;

import com.veldalin.lorvero.decorates.impls.NameDetailContent;
import com.veldalin.lorvero.decorates.impls.SelectSourceActionSheet;
import com.veldalin.lorvero.decorates.interfaces.IDetailContent;
import com.veldalin.lorvero.decorates.interfaces.ISelectSource;
import com.veldalin.lorvero.models.NameModel;
import com.sn.main.SNElement;
import com.sn.main.SNManager;

public class DecorateFactory {

    static DecorateFactory factory;
    SNManager $;

    public static DecorateFactory instance(SNManager _$){
        if (factory==null){
            factory = new DecorateFactory();
        }
        factory.$ = _$;
        return  factory;
    }

    public ISelectSource createSelectSource(){
        return new SelectSourceActionSheet($);
    }

    /**
     * Static, so it ignores the shared manager; each call returns a new NameDetailContent with its
     * own empty cache.
     */
    public static IDetailContent createNameDetailContent(SNElement _wvContent , NameModel _name){
        return NameDetailContent.instance(_wvContent,_name);
    }
}

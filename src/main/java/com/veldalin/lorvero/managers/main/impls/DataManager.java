/*
 * Imports region data, guarded by a flag kept by the app property manager. If the flag is unset,
 * importRegion runs the region import on a background thread, sets the flag afterwards and reports
 * success from onFinish. If the flag is already set, the listener gets an error carrying a string
 * resource instead.
 */
package com.veldalin.lorvero.managers.main.impls;

import com.veldalin.lorvero.R;
import com.veldalin.lorvero.managers.BaseManager;
import com.veldalin.lorvero.managers.ManagerFactory;
import com.veldalin.lorvero.managers.app.interfaces.IAppPropManager;
import com.veldalin.lorvero.managers.async.listeners.AsyncManagerListener;
import com.veldalin.lorvero.managers.main.interfaces.IDataManager;
import com.veldalin.lorvero.managers.main.interfaces.IRegionManager;
import com.sn.interfaces.SNThreadListener;
import com.sn.main.SNManager;

public class DataManager extends BaseManager implements IDataManager {

    public DataManager(SNManager _$) {
        super(_$);
    }

    /**
     * Field initializers run after super(_$), so the factory is called with whatever $ the
     * BaseManager constructor stored.
     */
    IRegionManager regionManager=ManagerFactory.instance($).createRegionManager();
    IAppPropManager appPropManager=ManagerFactory.instance($).createAppPropManager();
    @Override
    public void importRegion(final AsyncManagerListener asyncManagerListener) {

        if(!appPropManager.getAlreadyLoadRegionData()) {
            $.util.threadRun(new SNThreadListener() {
                @Override
                public Object run() {
                    regionManager.importData();
                    // The flag is set only after importData returns, so another call made while
                    // the import is still running sees it unset.
                    appPropManager.setAlreadyLoadRegionData(true);
                    return null;
                }

                @Override
                public void onFinish(Object o) {
                    callBackSuccess(asyncManagerListener);
                }
            });
        }else {
            callBackError(asyncManagerListener, $.stringResId(R.string.service_data));
        }
    }

}

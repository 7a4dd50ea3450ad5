/*
 * Creates the app's manager objects, each returned as its interface, and hands every one the
 * SNManager given to instance. Callers get a factory from instance and then call a create method;
 * AppManager, for one, does this inline to reach the intent manager. Nothing is cached: each
 * create call builds a new object and each instance call builds a new factory. Managers therefore
 * share state only through the SNManager they wrap.
 */
package com.veldalin.lorvero.managers;

import com.veldalin.lorvero.managers.app.impls.AppEventListenerManager;
import com.veldalin.lorvero.managers.app.impls.AppManager;
import com.veldalin.lorvero.managers.app.impls.AppPropManager;
import com.veldalin.lorvero.managers.app.impls.HtmlTemplateManager;
import com.veldalin.lorvero.managers.app.impls.IntentManager;
import com.veldalin.lorvero.managers.app.impls.JavaScriptManager;
import com.veldalin.lorvero.managers.app.impls.ShareManager;
import com.veldalin.lorvero.managers.app.interfaces.IAppEventListenerManager;
import com.veldalin.lorvero.managers.app.interfaces.IAppManager;
import com.veldalin.lorvero.managers.app.interfaces.IAppPropManager;
import com.veldalin.lorvero.managers.app.interfaces.IHtmlTemplateManager;
import com.veldalin.lorvero.managers.app.interfaces.IIntentManager;
import com.veldalin.lorvero.managers.app.interfaces.IJavaScriptManager;
import com.veldalin.lorvero.managers.app.interfaces.IShareManager;
import com.veldalin.lorvero.managers.common.impls.SunTimeManager;
import com.veldalin.lorvero.managers.common.interfaces.ISunTimeManager;
import com.veldalin.lorvero.managers.main.impls.ConfigManager;
import com.veldalin.lorvero.managers.main.impls.DataManager;
import com.veldalin.lorvero.managers.main.impls.NameManager;
import com.veldalin.lorvero.managers.main.impls.NameOptionManager;
import com.veldalin.lorvero.managers.main.impls.RegionManager;
import com.veldalin.lorvero.managers.main.impls.SelectSourceManager;
import com.veldalin.lorvero.managers.main.interfaces.IConfigManager;
import com.veldalin.lorvero.managers.main.interfaces.IDataManager;
import com.veldalin.lorvero.managers.main.interfaces.INameManager;
import com.veldalin.lorvero.managers.main.interfaces.INameOptionManager;
import com.veldalin.lorvero.managers.main.interfaces.IRegionManager;
import com.veldalin.lorvero.managers.main.interfaces.ISelectSourceManager;
import com.sn.main.SNManager;

public class ManagerFactory {

    /**
     * Set only by instance. A factory made with new directly keeps this null and passes null to
     * every manager it creates.
     */
    SNManager $;

    /**
     * Returns a new factory on every call, not a shared one, so callers need not keep it.
     */
    public static ManagerFactory instance(SNManager _$) {
        ManagerFactory factory = new ManagerFactory();
        factory.$ = _$;
        return factory;
    }

    /**
     * Each create method follows the same pattern: build the concrete class around $ and return it
     * as its interface, so callers depend only on the interface. Two calls give two separate
     * objects.
     */
    public IConfigManager createConfigManager() {
        return new ConfigManager($);
    }

    public IAppManager createAppManager() {
        return new AppManager($);
    }

    /**
     * Region and sun-time managers come from different packages, main and common, but are built
     * the same way.
     */
    public IRegionManager createRegionManager() {
        return new RegionManager($);
    }

    public ISunTimeManager createSunTimeManager() {
        return new SunTimeManager($);
    }

    public IAppEventListenerManager createAppEventListenerManager() {
        return new AppEventListenerManager($);
    }

    public IJavaScriptManager createJavaScriptManager() {
        return new JavaScriptManager($);
    }

    public IHtmlTemplateManager createHtmlTemplateManager() {
        return new HtmlTemplateManager($);
    }

    public IAppPropManager createAppPropManager() {
        return new AppPropManager($);
    }

    public INameOptionManager createNameOptionManager() {
        return new NameOptionManager($);
    }

    public IIntentManager createIntentManager() {
        return new IntentManager($);
    }

    public ISelectSourceManager createSelectSourceManager() {
        return new SelectSourceManager($);
    }

    public IDataManager createDataManager() {
        return new DataManager($);
    }

    public INameManager createNameManager() {
        return new NameManager($);
    }

    public IShareManager createShareManager() {
        return new ShareManager($);
    }
}

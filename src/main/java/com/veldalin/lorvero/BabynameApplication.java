/*
 * Starts the Titanium runtime for the app. onCreate installs the app metadata and the asset
 * decryption hook, then builds a V8 runtime. It registers eight external native modules by id with
 * their bootstrap classes and hands the runtime to KrollRuntime.init. After the stylesheet is set
 * and postOnCreate runs, each module gets its app-level setup call and its descriptive info is
 * registered. verifyCustomModules is a separate hook that runs TiVerify against the root activity.
 */
package com.veldalin.lorvero;

import dk.napp.drawer.NappdrawerBootstrap;
import dk.napp.drawer.NappdrawerModule;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;
import org.appcelerator.titanium.TiVerify;

import ti.alipay.TmAlipayBootstrap;
import ti.alipay.TmAlipayModule;
import ti.babynamelist.TiBabynamelistAndroidBootstrap;
import ti.babynamelist.TiBabynamelistAndroidModule;
import ti.baidutip.TiBaidutipAndroidBootstrap;
import ti.baidutip.TiBaidutipAndroidModule;
import ti.sinaweibo.TmSinaweiboBootstrap;
import ti.sinaweibo.TmSinaweiboModule;
import ti.styledlabel.StyledlabelBootstrap;
import ti.tagsclound.TmTagscloundBootstrap;
import ti.tagsclound.TmTagscloundModule;
import ti.weixinapi.WeixinApiModuleBootstrap;
import ti.weixinapi.WeixinApiModuleModule;

public final class BabynameApplication extends TiApplication {

    private static final String TAG = "BabynameApplication";

    @Override
    public void onCreate() {
        super.onCreate();

        // appInfo is an inherited field; it is assigned before postAppInfo is called, and that
        // order is kept here.
        appInfo = new BabynameAppInfo(this);
        postAppInfo();
        // The decryption hook is set before the runtime object is even created, so it is in place
        // before KrollRuntime.init.
        KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());
        V8Runtime v8Runtime = new V8Runtime();
        // Each call maps the id that scripts use, such as "ti.sinaweibo", to that module's
        // bootstrap class; the same ids reappear in the info records below.
        v8Runtime.addExternalModule("ti.sinaweibo", TmSinaweiboBootstrap.class);
        v8Runtime.addExternalModule("ti.tagsclound", TmTagscloundBootstrap.class);
        v8Runtime.addExternalModule("ti.styledlabel", StyledlabelBootstrap.class);
        v8Runtime.addExternalModule("ti.alipay", TmAlipayBootstrap.class);
        v8Runtime.addExternalModule("ti.weixinapi", WeixinApiModuleBootstrap.class);
        v8Runtime.addExternalModule("ti.baidutip", TiBaidutipAndroidBootstrap.class);
        v8Runtime.addExternalModule("ti.babynamelist", TiBabynamelistAndroidBootstrap.class);
        v8Runtime.addExternalModule("dk.napp.drawer", NappdrawerBootstrap.class);
        // All eight external modules are added to the runtime before it is passed to init.
        KrollRuntime.init(this, v8Runtime);
        stylesheet = new ApplicationStylesheet();

        // The per-module blocks follow postOnCreate; each one calls the module's onAppCreate with
        // this application and then registers its KrollModuleInfo.
        postOnCreate();


        {
            // ti.sinaweibo
            TmSinaweiboModule.onAppCreate(this);
            org.appcelerator.kroll.KrollModule.addCustomModuleInfo(new org.appcelerator.kroll.KrollModuleInfo("tm_sinaweibo", "ti.sinaweibo", "99ff1002-2142-45e2-b3a7-32c7f81dbf9f", "1.0.0", "tm_sinaweibo", "Your Name", "Specify your license", "Copyright (c) 2015 by Your Company"));
        }

        {
            // ti.tagsclound
            TmTagscloundModule.onAppCreate(this);
            // Same pattern as the block above; only the styledlabel block that follows skips
            // onAppCreate and registers info alone.
            org.appcelerator.kroll.KrollModule.addCustomModuleInfo(new org.appcelerator.kroll.KrollModuleInfo("tm_tagsclound", "ti.tagsclound", "4a225a5d-81f6-47b1-be6c-310a1ddbd348", "1.0.0", "tm_tagsclound", "Your Name", "Specify your license", "Copyright (c) 2015 by Your Company"));
        }

        {
            // ti.styledlabel
            org.appcelerator.kroll.KrollModule.addCustomModuleInfo(new org.appcelerator.kroll.KrollModuleInfo("styledlabel", "ti.styledlabel", "e0405808-ee07-4d00-8207-19b211dadceb", "2.0.1", "Gives you the power of HTML and CSS without the weight of a WebView.", "Jane Doe", "Appcelerator Commercial License", "Copyright (c) 2010-2013 by Appcelerator, Inc."));
        }

        {
            // ti.alipay
            TmAlipayModule.onAppCreate(this);
            org.appcelerator.kroll.KrollModule.addCustomModuleInfo(new org.appcelerator.kroll.KrollModuleInfo("tm_alipay", "ti.alipay", "f42d2b9a-1802-4bab-ad2a-1b1f831a97f0", "1.0.1", "tm_alipay", "Your Name", "Specify your license", "Copyright (c) 2014 by Your Company"));
        }

        {
            // ti.weixinapi
            WeixinApiModuleModule.onAppCreate(this);
            // WeixinApiModuleModule is the module whose static module field WXEntryActivity uses
            // to fire reply events.
            org.appcelerator.kroll.KrollModule.addCustomModuleInfo(new org.appcelerator.kroll.KrollModuleInfo("weixin_api_module", "ti.weixinapi", "5a7cb1f6-9ffc-442d-81f6-2fe39524330c", "1.0.2", "weixin_api_module", "Your Name", "Specify your license", "Copyright (c) 2014 by Your Company"));
        }

        {
            // ti.baidutip
            TiBaidutipAndroidModule.onAppCreate(this);
            org.appcelerator.kroll.KrollModule.addCustomModuleInfo(new org.appcelerator.kroll.KrollModuleInfo("ti_baidutip_android", "ti.baidutip", "1aefd129-21eb-4555-9d55-be29cfd8b11c", "1.0.0", "ti_baidutip_android", "Your Name", "Specify your license", "Copyright (c) 2015 by Your Company"));
        }

        {
            // ti.babynamelist
            TiBabynamelistAndroidModule.onAppCreate(this);
            org.appcelerator.kroll.KrollModule.addCustomModuleInfo(new org.appcelerator.kroll.KrollModuleInfo("ti_babynamelist_android", "ti.babynamelist", "c456dec4-b443-442e-8221-db2ddaa0b262", "1.0.2", "ti_babynamelist_android", "Your Name", "Specify your license", "Copyright (c) 2015 by Your Company"));
        }

        {
            // dk.napp.drawer
            NappdrawerModule.onAppCreate(this);
            org.appcelerator.kroll.KrollModule.addCustomModuleInfo(new org.appcelerator.kroll.KrollModuleInfo("nappslide", "dk.napp.drawer", "0f157d47-db5c-4891-8197-c851e8d329e0", "1.1.3", "Napp Drawer", "John Roe", "MIT", "Napp ApS"));
        }

    }

    /**
     * Builds a TiVerify from the given root activity and this application, then runs its verify
     * step.
     */
    @Override
    public void verifyCustomModules(TiRootActivity rootActivity) {
        TiVerify verify = new TiVerify(rootActivity, this);
        verify.verify();
    }
}

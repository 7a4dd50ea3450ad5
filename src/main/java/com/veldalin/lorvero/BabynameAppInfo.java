/*
 * Supplies fixed application metadata to the Titanium runtime. Every getter returns a hard-coded
 * constant, so nothing changes at run time. BabynameApplication creates this object in onCreate
 * and assigns it before calling postAppInfo.
 */
package com.veldalin.lorvero;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

public final class BabynameAppInfo implements ITiAppInfo
{
	private static final String LCAT = "AppInfo";

	/**
	 * The application argument is ignored and no state is kept, so every instance reports the same
	 * values.
	 */
	public BabynameAppInfo(TiApplication app) {

	}

	@Override
	public String getDeployType() {
		// Reports a development deploy type no matter how the package was built.
		return "development";
	}

	@Override
	public String getId() {
		return "com.veldalin.lorvero";
	}

	@Override
	public String getName() {
		return "BabyName";
	}

	@Override
	public String getVersion() {
		return "2.1";
	}

	@Override
	public String getPublisher() {
		return "Example Studio Ltd.";
	}

	@Override
	public String getUrl() {
		return "http://www.app.example";
	}

	@Override
	public String getCopyright() {
		return "Example Studio Ltd.";
	}

	@Override
	public String getDescription() {
		return "Example Studio Ltd.";
	}

	@Override
	public String getIcon() {
		return "appicon.png";
	}

	@Override
	public boolean isAnalyticsEnabled() {
		// Analytics is always reported as enabled; it is not read from any setting.
		return true;
	}
	
	@Override
	public String getGUID() {
		return "00000000-0000-0000-0000-000000000000";
	}
	
	@Override
	public boolean isFullscreen() {
		return true;
	}

	@Override
	public String getBuildType() {
		return "";
	}
}

/*
 * Exposes a Titanium method that registers an app channel with the Baidu statistics service and
 * then records a startup event; onAppCreate only logs.
 */
package ti.baidutip;

import com.baidu.mobstat.StatService;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.titanium.TiApplication;

@Kroll.module
public class TiBaidutipAndroidModule extends KrollModule{
	private static final String LCAT = "TiBaidutipAndroidModule";
	private static final boolean DBG = TiConfig.LOGD;

	public static void onAppCreate(TiApplication app){
		Log.d(LCAT, "inside onAppCreate");
	}

	@Kroll.method
	public String start(Object channel){
		Log.d(LCAT,"channel called");
		// The channel argument is converted with toString, so a null argument throws before
		// anything reaches StatService.
		String APP_ID = channel.toString();
		StatService.setAppChannel(getActivity(), APP_ID, true);
		StatService.onEvent(getActivity(), "1", "启动APP");
		return "channel called";
	}
}

/*
 * Bridges Titanium calls to Sina Weibo login and sharing through static state. onAppCreate stores
 * the application, load records this instance as mainModule, and ssoAuth and share each launch an
 * activity from the application's current activity. logOut and getToken act on the static sinaApi,
 * doing nothing or returning null when it has not been set.
 */
package ti.sinaweibo;

import android.app.Activity;
import android.content.Intent;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.titanium.TiApplication;

import ti.sinaweibo.util.SinaApi;

@Kroll.module
public class TmSinaweiboModule extends KrollModule
{

    // Standard Debugging variables
    private static final String LCAT = "TmSinaweiboModule";
    private static final boolean DBG = TiConfig.LOGD;

    public static TiApplication App;
    public static SinaApi sinaApi;
    public static TmSinaweiboModule mainModule;

    public TmSinaweiboModule()
    {
        super();
    }

    @Kroll.onAppCreate
    public static void onAppCreate(TiApplication app)
    {
        App = app;
    }

    @Kroll.method
    public void load() {
        mainModule = this;
    }

    @Kroll.method
    public void ssoAuth() {
        Activity a = App.getCurrentActivity();
        Intent i = new Intent(a, SinaAuthActivity.class);
        a.startActivity(i);
    }

    @Kroll.method
    public void share()
    {
        Activity a = App.getCurrentActivity();
        Intent i = new Intent(a, SinaShareActivity.class);
        a.startActivity(i);
    }

    @Kroll.method
    public void logOut(){
        if (sinaApi != null) {
            sinaApi.logout();
        }
    }

    /**
     * Returns null when sinaApi is unset and also when its Token is null, as it is before
     * authorization or after clear.
     */
    @Kroll.method
    public String getToken() {
        return sinaApi != null ? sinaApi.Token : null;
    }
}

/*
 * Exposes a Titanium module with an example method and a property getter and setter that only log.
 * The method and the getter return a fixed string, and the setter discards its value.
 */
package ti.tagsclound;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.titanium.TiApplication;

@Kroll.module
public class TmTagscloundModule extends KrollModule
{
    // Standard Debugging variables
    private static final String LCAT = "TmTagscloundModule";
    private static final boolean DBG = TiConfig.LOGD;

    @Kroll.onAppCreate
    public static void onAppCreate(TiApplication app)
    {
        Log.d(LCAT, "inside onAppCreate");
    }

    @Kroll.method
    public String example()
    {
        Log.d(LCAT, "example called");
        return "hello world";
    }

    @Kroll.getProperty
    public String getExampleProp()
    {
        Log.d(LCAT, "get example property");
        return "hello world";
    }

    @Kroll.setProperty
    public void setExampleProp(String value)
    {
        // The value is only logged, so a later get still returns "hello world".
        Log.d(LCAT, "set example property: " + value);
    }
}

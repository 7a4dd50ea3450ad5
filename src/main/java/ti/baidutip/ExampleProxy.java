/*
 * Provides a Titanium view proxy whose native view is a composite layout arranged by the proxy's
 * "layout" property, plus debug-logging hooks for a "message" value. createView builds the inner
 * view and sets both autoFills flags on its layout params before returning it. The inner view
 * reads "layout" once in its constructor, so a later change does not rearrange it.
 * handleCreationDict, printMessage and setMessage only log, and getMessage returns a fixed string,
 * so no message state is kept.
 */
package ti.baidutip;

import android.app.Activity;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.titanium.proxy.TiViewProxy;
import org.appcelerator.titanium.util.Log;
import org.appcelerator.titanium.util.TiConfig;
import org.appcelerator.titanium.util.TiConvert;
import org.appcelerator.titanium.view.TiCompositeLayout;
import org.appcelerator.titanium.view.TiCompositeLayout.LayoutArrangement;
import org.appcelerator.titanium.view.TiUIView;

public class ExampleProxy extends TiViewProxy {

    private static final String LCAT = "ExampleProxy";
    private static final boolean DBG = TiConfig.LOGD;

    @Override
    public TiUIView createView(Activity activity)
    {
        TiUIView view = new ExampleView(this);
        view.getLayoutParams().autoFillsHeight = true;
        view.getLayoutParams().autoFillsWidth = true;
        return view;
    }

    private class ExampleView extends TiUIView
    {
        public ExampleView(TiViewProxy proxy)
        {
            super(proxy);

            LayoutArrangement arrangement = LayoutArrangement.DEFAULT;
            // Any value other than "horizontal" or "vertical", and an absent property, leaves the
            // arrangement at DEFAULT.
            if (proxy.hasProperty("layout")) {
                String layout = TiConvert.toString(proxy.getProperty("layout"));
                if (layout.equals("horizontal")) {
                    arrangement = LayoutArrangement.HORIZONTAL;
                } else if (layout.equals("vertical")) {
                    arrangement = LayoutArrangement.VERTICAL;
                }
            }

            setNativeView(new TiCompositeLayout(proxy.getActivity(),arrangement));
        }

        @Override
        public void processProperties(KrollDict d)
        {
            super.processProperties(d);

        }

    }

    @Override
    public void handleCreationDict(KrollDict options) {
        super.handleCreationDict(options);
        // Logs only when the creation options include "message"; the value is not stored anywhere.
        if(options.containsKey("message")){
            Log.d(LCAT,
                    "example created with message: " + options.get("message"));    
        }        
    }

    public void printMessage(String message)
    {
        Log.d(LCAT, "printing message: " + message);
    }
    public String getMessage()
    {
        return "Hello World from my module";
    }

    public void setMessage(String value)
    {
        // The value is logged and then discarded, so getMessage keeps returning the same text.
        Log.d(LCAT, "Tried setting module message to: " + value);
    }
}

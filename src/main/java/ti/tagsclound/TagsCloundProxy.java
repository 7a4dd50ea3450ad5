/*
 * Provides a Titanium view that shows a KeywordsFlow tag cloud inside a composite layout and
 * refreshes it from "updateTags" events. handleCreationDict parses "wordcolors" into colorList,
 * which the view constructor passes to the KeywordsFlow. Each "updateTags" event is forwarded as a
 * Message to a Handler, which clears the cloud, feeds up to twenty comma-separated keywords and
 * calls go2Show(2).
 */
package ti.tagsclound;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollEventCallback;
import org.appcelerator.titanium.proxy.TiViewProxy;
import org.appcelerator.titanium.util.TiConfig;
import org.appcelerator.titanium.util.TiConvert;
import org.appcelerator.titanium.view.TiCompositeLayout;
import org.appcelerator.titanium.view.TiCompositeLayout.LayoutArrangement;
import org.appcelerator.titanium.view.TiCompositeLayout.LayoutParams;
import org.appcelerator.titanium.view.TiUIView;

public class TagsCloundProxy extends TiViewProxy
{

    private static final String LCAT = "TagsClound";
    private static final boolean DBG = TiConfig.LOGD;
    /**
     * Set when createView builds the view; KeywordHandler reads it through the proxy, so it is
     * null before then.
     */
    KeywordsFlow keywordsFlow;
    /**
     * Holds parsed color ints in the order "wordcolors" gives them; this same list object is
     * passed to KeywordsFlow.
     */
    public ArrayList<Integer> colorList = new ArrayList<Integer>();

    @Override
    public TiUIView createView(Activity activity)
    {
        TiUIView view = new TagsCloundView(this);
        view.getLayoutParams().autoFillsHeight = true;
        view.getLayoutParams().autoFillsWidth = true;
        return view;
    }

    private class TagsCloundView extends TiUIView
    {
        public TagsCloundView(TiViewProxy proxy)
        {
            super(proxy);

            LayoutArrangement arrangement = LayoutArrangement.DEFAULT;
            if (proxy.hasProperty("layout"))
            {
                String layout = TiConvert.toString(proxy.getProperty("layout"));
                if (layout.equals("horizontal"))
                {
                    arrangement = LayoutArrangement.HORIZONTAL;
                }
                else if (layout.equals("vertical"))
                {
                    arrangement = LayoutArrangement.VERTICAL;
                }
            }
            ViewGroup main = new TiCompositeLayout(proxy.getActivity(), arrangement);

            // Stored on the outer proxy so that the handler below and KeywordHandler share one
            // instance.
            keywordsFlow = new KeywordsFlow(TagsCloundProxy.this.getActivity());

            keywordsFlow.setWorldsColor(colorList);

            LayoutParams layoutParams = new LayoutParams();
            layoutParams.autoFillsHeight = true; // For Height
            layoutParams.autoFillsWidth = true; // For Width

            keywordsFlow.setLayoutParams(layoutParams);
            // A color of 0 is fully transparent, so the composite layout's background shows
            // through.
            keywordsFlow.setBackgroundColor(0);
            main.addView(keywordsFlow);
            setNativeView(main);

            // Replaces the shown keywords with the comma-separated list from an "updateTags" event
            final Handler handle = new Handler() {

                @Override
                public void handleMessage(Message msg)
                {
                    super.handleMessage(msg);
                    // The cast assumes the event payload is a HashMap; any other type throws
                    // ClassCastException.
                    HashMap _args = (msg.obj != null) ? (HashMap) msg.obj : null;
                    if (_args != null && _args.containsKey("keywords"))
                    {
                        keywordsFlow.rubKeywords();
                        // For example, "a,b,c" yields three keywords. split drops trailing empty
                        // strings but keeps empty ones between commas, and anything past the
                        // twentieth keyword is ignored.
                        String[] vals = _args.get("keywords").toString().split(",");
                        if(vals !=null){
                            for (int i = 0; i < 20 && i < vals.length; i++)
                            {
                                String tmp = vals[i];
                                keywordsFlow.feedKeyword(tmp);
                            }
                            keywordsFlow.go2Show(2);
                        }
                    }
                }
            };
            proxy.addEventListener("updateTags", new KrollEventCallback() {

                @Override
                public void call(Object obj)
                {
                    // Posting through the Handler runs the cloud update on the Looper the handler
                    // was created with, which is the thread that built the view.
                    Message message = new Message();
                    message.obj = obj;
                    handle.sendMessage(message);
                }
            });
        }

        @Override
        public void processProperties(KrollDict d)
        {
            super.processProperties(d);

        }

    }

    @Override
    public void handleCreationDict(KrollDict options)
    {
        super.handleCreationDict(options);
        if (options.containsKey("wordcolors"))
        {
            // Each entry must be a format Color.parseColor accepts, such as "#FF0000"; an unknown
            // string throws IllegalArgumentException and stops the loop.
            String[] vals = options.getStringArray("wordcolors");
            for (String val : vals)
            {
                colorList.add(Color.parseColor(val));
            }
        }
    }

    public void show(String message)
    {
    }
}

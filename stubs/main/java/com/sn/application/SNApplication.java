/* Stand-in for the com.sn UI framework (not served by any registry): only the members the app calls. */
package com.sn.application;

import android.app.Application;

import com.sn.main.SNManager;

public class SNApplication extends Application {
    protected final SNManager $ = new SNManager(this);
}

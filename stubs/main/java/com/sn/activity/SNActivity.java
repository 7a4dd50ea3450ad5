/* Stand-in for the com.sn UI framework (not served by any registry): only the members the app calls. */
package com.sn.activity;

import android.app.Activity;

import com.sn.main.SNManager;

public class SNActivity extends Activity {
    protected final SNManager $ = new SNManager(this);
}

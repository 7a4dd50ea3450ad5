/* Stand-in for the com.sn UI framework (not served by any registry): only the members the app calls. */
package com.sn.dialog;

import android.app.Dialog;
import android.content.Context;

import com.sn.main.SNManager;

public class SNDialog extends Dialog {
    protected final SNManager $;

    public SNDialog(Context context, int theme) {
        super(context, theme);
        $ = new SNManager(this);
    }
}

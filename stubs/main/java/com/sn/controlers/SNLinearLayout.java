/* Stand-in for the com.sn UI framework (not served by any registry): only the members the app calls. */
package com.sn.controlers;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.sn.main.SNElement;
import com.sn.main.SNManager;

public class SNLinearLayout extends LinearLayout {
    protected final SNManager $;
    protected final SNElement $this;

    public SNLinearLayout(Context context) {
        this(context, null);
    }

    public SNLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        $ = new SNManager(context);
        $this = new SNElement(this);
    }
}

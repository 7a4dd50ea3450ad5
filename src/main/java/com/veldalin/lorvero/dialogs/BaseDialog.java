package com.veldalin.lorvero.dialogs;

import android.content.Context;
import android.os.Bundle;

import com.sn.dialog.SNDialog;

/**
 * A dialog whose content is the layout from onLayout, with its SNInjectElement fields filled when
 * it is created.
 */
public abstract class BaseDialog extends SNDialog {

    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }

    protected abstract int onLayout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        $.contentView(onLayout());
    }
}

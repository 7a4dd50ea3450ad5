/*
 * Shows SelectItem choices as an action sheet titled from a string resource. It reports the tapped
 * item to the listener set by setOnSelected, together with the caller's action code, so one
 * listener can tell requests apart.
 */
package com.veldalin.lorvero.decorates.impls;

import com.veldalin.lorvero.R;
import com.veldalin.lorvero.decorates.SelectItem;
import com.veldalin.lorvero.decorates.interfaces.ISelectSource;
import com.veldalin.lorvero.decorates.listeners.OnSourceSelectedListener;
import com.sn.dialog.SNActionSheetDialog;
import com.sn.main.SNManager;

import java.util.ArrayList;

public class SelectSourceActionSheet  implements ISelectSource{

    SNManager $;
    OnSourceSelectedListener onSourceSelectedListener;

    public SelectSourceActionSheet(SNManager _$){

        this.$ = _$;
    }

    @Override
    public void setOnSelected(OnSourceSelectedListener _onSelected) {
        this.onSourceSelectedListener =_onSelected;
    }

    @Override
    public void show(final int action,final ArrayList<SelectItem> source) {
        SNActionSheetDialog dialog = new SNActionSheetDialog(this.$.getActivity())
                .builder().setTitle(this.$.stringResId(R.string.please_selected));

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // Items are added in list order, which is what lets the 1-based which map back to
        // source.get(which-1).
        for(SelectItem item:source){
            dialog.addSheetItem(item.getText(), SNActionSheetDialog.SheetItemColor.Blue,
                    new SNActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {

                            //which 从 1 开始
                            if (onSourceSelectedListener!=null){
                                // which starts at 1, so which-1 indexes source, and a pick is no
                                // error (code 0). With no listener set, clicks are ignored.
                                onSourceSelectedListener.onSelected(action,0,source.get(which-1));
                            }
                        }
                    });
        }

        // The click handler reads the listener field at click time, so a listener set after show
        // still receives the pick.
        dialog.show();
    }
}

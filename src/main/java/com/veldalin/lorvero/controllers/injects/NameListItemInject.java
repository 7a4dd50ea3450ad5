/*
 * Fills one list row from a NameModel, writing its name, BenGua value and score into three text
 * views when the row's events are injected.
 */
package com.veldalin.lorvero.controllers.injects;

import com.veldalin.lorvero.R;
import com.veldalin.lorvero.models.NameModel;
import com.sn.annotation.SNInjectElement;
import com.sn.main.SNElement;

public class NameListItemInject extends BaseInject {

    @SNInjectElement(id = R.id.textviewName)
    SNElement textviewName;

    @SNInjectElement(id = R.id.tvgua)
    SNElement tvgua;

    @SNInjectElement(id = R.id.textviewscore)
    SNElement textviewscore;

    public NameListItemInject(SNElement _v) {
        super(_v);
    }

    @Override
    public void onInjectEvent() {
        super.onInjectEvent();

        // The row's bound item is read as a NameModel, so the adapter must supply NameModel data.
        NameModel nameModel = getData(NameModel.class);
        textviewName.text(nameModel.getName());
        tvgua.text(nameModel.getBenGua());
        textviewscore.text(nameModel.getScore());

    }

}

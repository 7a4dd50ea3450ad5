/*
 * Renders one recommended item in a list row and opens its download address when the button is
 * tapped. onInjectUI reads the row's TuiJianModel and fills the title, version, size, description
 * and icon. onInjectEvent creates the app manager and wires the download button.
 */
package com.veldalin.lorvero.controllers.injects;

import com.veldalin.lorvero.R;
import com.veldalin.lorvero.managers.ManagerFactory;
import com.veldalin.lorvero.managers.app.interfaces.IAppManager;
import com.veldalin.lorvero.models.TuiJianModel;
import com.sn.annotation.SNInjectElement;
import com.sn.interfaces.SNOnClickListener;
import com.sn.main.SNElement;

public class TuiJianInject extends BaseInject {

    @SNInjectElement(id = R.id.btdown)
    SNElement btdown;
    @SNInjectElement(id = R.id.icon)
    SNElement icon;
    @SNInjectElement(id = R.id.tvTitle)
    SNElement tvTitle;
    @SNInjectElement(id = R.id.tvDescription)
    SNElement tvDescription;
    @SNInjectElement(id = R.id.tv_version)
    SNElement tv_version;
    @SNInjectElement(id = R.id.tv_size)
    SNElement tv_size;

    IAppManager appManager;

    /**
     * Set by onInjectUI, so the click listener reads whatever item is bound to this row at tap
     * time.
     */
    TuiJianModel model;

    public TuiJianInject(SNElement _v) {
        super(_v);
    }

    @Override
    public void onInjectUI() {
        super.onInjectUI();

        model = getData(TuiJianModel.class);
        tvTitle.text(model.getTitle());
        // The version and size labels are fixed prefixes concatenated with the raw model values.
        tv_version.text( "版本：" +model.getVersion());
        tv_size.text("大小："+model.getSize());
        tvDescription.text(model.getDescription());

        setIcon(model.getIcon());
    }

    @Override
    public void onInjectEvent() {
        super.onInjectEvent();

        // A new app manager is created each time this row's events are injected.
        appManager = ManagerFactory.instance($).createAppManager();
        btdown.click(new SNOnClickListener() {
            @Override
            public void onClick(SNElement vTarget) {
                appManager.openUrl(model.getDownload());
            }
        });
    }

    void setIcon(String url) {
        icon.image(url, R.drawable.img_cancel);
    }

}

/*
 * Declares sharing actions built from a ShareOptionModel, a name with a count, a name alone, or a
 * task; the last two report through an SNShareListener.
 */
package com.veldalin.lorvero.managers.app.interfaces;

import com.veldalin.lorvero.models.ShareOptionModel;
import com.sn.sdk.interfaces.SNShareListener;

public interface IShareManager {
    void share(ShareOptionModel shareOptionModel);

    void shareChongMing(String name, int count);

    void shareName(String name, SNShareListener listener);

    void shareTask(SNShareListener listener);
}

/*
 * Callbacks from NameDetailTabBar: onInitSelected for tabs highlighted while building, onClick for
 * each tab tap.
 */
package com.veldalin.lorvero.widgets;

import com.veldalin.lorvero.models.NameDetailTabModel;
import com.sn.main.SNElement;

public interface NameDetailTabBarListener {

    void onClick(SNElement tab, NameDetailTabModel nameDetailTabModel);

    void onInitSelected(SNElement tab, NameDetailTabModel nameDetailTabModel);
}

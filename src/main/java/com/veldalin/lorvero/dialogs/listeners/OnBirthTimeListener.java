/*
 * Callback that receives a picked time of day as hour and minute strings.
 */
package com.veldalin.lorvero.dialogs.listeners;

public interface OnBirthTimeListener {
    public void onClick(String hour,String minute);
}

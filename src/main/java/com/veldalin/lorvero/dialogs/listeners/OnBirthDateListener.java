/*
 * Callback that receives a picked birth date as year, month and day strings.
 */
package com.veldalin.lorvero.dialogs.listeners;

public interface OnBirthDateListener {
    public void onClick(String year,String month,String date);
}

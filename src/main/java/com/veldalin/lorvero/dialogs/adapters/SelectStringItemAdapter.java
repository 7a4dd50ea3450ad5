/*
 * Feeds a wheel picker with plain strings from the list passed in, padding single-digit numbers
 * and adding the suffix s to every row.
 */
package com.veldalin.lorvero.dialogs.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.veldalin.lorvero.R;
import com.sn.controlers.wheel.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;

public class SelectStringItemAdapter extends AbstractWheelTextAdapter {
    ArrayList<String> list;
    String show;
    public SelectStringItemAdapter(Context context, ArrayList<String> items, int current, int max, int min,String s) {
        super(context, R.layout.view_wheel_item, 0, current, max, min);
        list = items;
        show = s;
        setItemTextResource(R.id.tempValue);
    }

    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        return super.getItem(index, cachedView, parent);
    }

    @Override
    public int getItemsCount() {
        return list.size();
    }

    /**
     * Both branches append show; a parse failure only skips the padding. With show "h": "5" gives
     * "05h", "12" gives "12h", "abc" gives "abch". A null show is appended as the text "null".
     */
    @Override
    public CharSequence getItemText(int index) {
        String s = list.get(index);
        try{
            // numeric values are zero-padded to two digits
            Integer.parseInt(s);
            if(s.length() ==1){
                s = "0" + s;
            }
            s = s+show;
        }catch (Exception e){
            s= s+show;
        }
        return s;
    }
}

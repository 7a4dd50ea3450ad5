/*
 * Feeds a wheel picker with region entries. Each row uses the view_wheel_item layout, with its
 * text in the tempValue view, and the wheel base class asks this adapter for the row count and
 * each row's text, both read from the region list passed in.
 */
package com.veldalin.lorvero.dialogs.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.veldalin.lorvero.R;
import com.veldalin.lorvero.models.RegionModel;
import com.sn.controlers.wheel.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;

public class SelectRegionItemAdapter extends AbstractWheelTextAdapter {
    ArrayList<RegionModel> list;
    String show;
    public SelectRegionItemAdapter(Context context, ArrayList<RegionModel> items, int current, int max, int min,String s) {
        super(context, R.layout.view_wheel_item, 0, current, max, min);
        list = items;
        show = s;
        setItemTextResource(R.id.tempValue);
    }

    @Override
    protected CharSequence getItemText(int index) {
        // The index must lie inside the list; getItemRegion reads it directly, so an out-of-range
        // index throws.
        return getItemRegion(index).getName();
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
     * Gives callers the whole selected model, not just its name, at the same index the wheel
     * shows.
     */
    public RegionModel getItemRegion(int index) {
        return list.get(index);
    }
}

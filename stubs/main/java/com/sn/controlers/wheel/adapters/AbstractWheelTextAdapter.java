/* Stand-in for the com.sn UI framework (not served by any registry): only the members the app calls. */
package com.sn.controlers.wheel.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/** Item views of a wheel: each inflated from itemLayout, its text view showing getItemText. */
public abstract class AbstractWheelTextAdapter {
    final Context context;
    final int itemLayout;
    int itemTextResource;
    final int current;
    final int maxTextSize;
    final int minTextSize;
    final ArrayList<View> textViews = new ArrayList<>();

    protected AbstractWheelTextAdapter(Context context, int itemLayout, int itemTextResource, int current, int maxTextSize, int minTextSize) {
        this.context = context;
        this.itemLayout = itemLayout;
        this.itemTextResource = itemTextResource;
        this.current = current;
        this.maxTextSize = maxTextSize;
        this.minTextSize = minTextSize;
    }

    public void setItemTextResource(int itemTextResource) {
        this.itemTextResource = itemTextResource;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    /** The item's view: cachedView when given, else a new one; its text size marks the current item. */
    public View getItem(int index, View cachedView, ViewGroup parent) {
        View view = cachedView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(itemLayout, parent, false);
            textViews.add(view.findViewById(itemTextResource));
        }
        TextView text = view.findViewById(itemTextResource);
        text.setText(getItemText(index));
        text.setTextSize(index == current ? maxTextSize : minTextSize);
        return view;
    }

    /** The item text views made so far. */
    public ArrayList<View> getTestViews() {
        return textViews;
    }
}

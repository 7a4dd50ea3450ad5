/* Stand-in for the com.sn UI framework (not served by any registry): only the members the app calls. */
package com.sn.controlers.wheel.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.sn.controlers.wheel.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A column of items with the current one in the middle. Dragging it up or down moves the current
 * item by one per item height.
 */
public class WheelView extends LinearLayout {
    static final int ITEM_HEIGHT_DP = 36;

    AbstractWheelTextAdapter adapter;
    int visibleItems = 5;
    int currentItem;
    float lastY;
    final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        showItems();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        showItems();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Moves to the item and tells the changing listeners, when it is another one. */
    public void setCurrentItem(int index) {
        if (adapter == null || index < 0 || index >= adapter.getItemsCount() || index == currentItem) return;
        int old = currentItem;
        currentItem = index;
        showItems();
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, old, currentItem);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    /** The visible items around the current one, reusing the views already shown; none for no items. */
    void showItems() {
        if (adapter == null || adapter.getItemsCount() == 0) return;
        int itemHeight = (int) (ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density);
        int first = currentItem - visibleItems / 2;
        for (int slot = 0; slot < visibleItems; slot++) {
            int index = first + slot;
            View cached = slot < getChildCount() ? getChildAt(slot) : null;
            View item = adapter.getItem(Math.max(0, Math.min(index, adapter.getItemsCount() - 1)), cached, this);
            item.setVisibility(index >= 0 && index < adapter.getItemsCount() ? VISIBLE : INVISIBLE);
            if (cached == null) addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight));
        }
        while (getChildCount() > visibleItems) removeViewAt(getChildCount() - 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float itemHeight = ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                for (OnWheelScrollListener listener : scrollingListeners) listener.onScrollingStarted(this);
                break;
            case MotionEvent.ACTION_MOVE:
                int steps = (int) ((lastY - event.getY()) / itemHeight);
                if (steps != 0 && adapter != null) {
                    lastY -= steps * itemHeight;
                    setCurrentItem(Math.max(0, Math.min(currentItem + steps, adapter.getItemsCount() - 1)));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                for (OnWheelScrollListener listener : scrollingListeners) listener.onScrollingFinished(this);
                break;
        }
        return true;
    }
}

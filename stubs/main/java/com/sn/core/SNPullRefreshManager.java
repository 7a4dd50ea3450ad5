/* Stand-in for the com.sn UI framework (not served by any registry): only the members the app calls. */
package com.sn.core;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.sn.interfaces.SNPullRefreshManagerListener;
import com.sn.main.SNElement;
import com.sn.main.SNManager;
import com.sn.models.SNAdapterViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages a list: pulling it down at its top refreshes from the first page, reaching its end loads
 * the next page, until done() says there is none.
 */
public class SNPullRefreshManager<T> {
    static final int FIRST_PAGE = 1;
    static final float PULL_DISTANCE_DP = 60;

    final SNElement pullView;
    final SNPullRefreshManagerListener listener;
    final List<T> data = new ArrayList<>();
    int page = FIRST_PAGE;
    boolean loading;
    boolean done;
    BaseAdapter adapter;

    SNPullRefreshManager(SNElement pullView, SNPullRefreshManagerListener listener) {
        this.pullView = pullView;
        this.listener = listener;
    }

    public static void create(SNElement pullView, SNPullRefreshManagerListener listener) {
        listener.onCreate(new SNPullRefreshManager<Object>(pullView, listener));
    }

    /** Pages end on an empty page, whatever their size. */
    public static void create(SNElement pullView, int pageSize, SNPullRefreshManagerListener listener) {
        create(pullView, listener);
    }

    public int getPage() {
        return page;
    }

    /** Replaces the rows; null clears them. */
    public void setData(List<T> list) {
        data.clear();
        addData(list);
    }

    public void addData(List<T> list) {
        if (list != null) data.addAll(list);
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /** The page asked for arrived: the next load asks for the page after it. */
    public void success() {
        page++;
        loading = false;
    }

    /** No more pages. */
    public void done() {
        done = true;
        loading = false;
    }

    public void error(String message) {
        loading = false;
        Toast.makeText(pullView.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public void refresh() {
        page = FIRST_PAGE;
        done = false;
        loading = true;
        listener.onRefresh(this);
    }

    void loadMore() {
        if (loading || done || data.isEmpty()) return;
        loading = true;
        listener.onLoadMore(this);
    }

    /** Shows the rows in the list, each inflated from itemLayout and bound by a new inject. */
    public void bind(final ListView list, final int itemLayout, final Class<? extends SNAdapterViewInject> injectClass) {
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public Object getItem(int position) {
                return data.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false);
                try {
                    SNAdapterViewInject inject = injectClass.getConstructor(SNElement.class).newInstance(new SNElement(row));
                    SNManager.inject(inject, row);
                    inject.setData(data.get(position));
                    inject.onInjectUI();
                    inject.onInjectEvent();
                    row.setTag(inject);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                return row;
            }
        };
        list.setAdapter(adapter);
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                if (total > 0 && first + visible >= total) loadMore();
            }
        });
        final float pullDistance = PULL_DISTANCE_DP * list.getResources().getDisplayMetrics().density;
        list.setOnTouchListener(new View.OnTouchListener() {
            float downY = -1;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean atTop = list.getFirstVisiblePosition() == 0
                        && (list.getChildCount() == 0 || list.getChildAt(0).getTop() >= 0);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downY = atTop ? event.getY() : -1;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (downY >= 0 && event.getY() - downY > pullDistance && !loading) refresh();
                    downY = -1;
                }
                return false;
            }
        });
    }
}

/* Stand-in for the com.sn UI framework (not served by any registry): only the members the app calls. */
package com.sn.interfaces;

import com.sn.core.SNPullRefreshManager;

public interface SNPullRefreshManagerListener {
    void onCreate(SNPullRefreshManager manager);

    void onRefresh(SNPullRefreshManager manager);

    void onLoadMore(SNPullRefreshManager manager);
}

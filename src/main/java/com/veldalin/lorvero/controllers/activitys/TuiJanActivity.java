/*
 * Shows a pull-to-refresh list of recommended items taken from the app config. onCreate sets up
 * the navigation bar and creates the config manager. init then builds the pull manager, whose
 * creation callback binds the list adapter and starts a first load through tuijian. Each pull to
 * refresh waits one second and reloads the whole list, while load-more does nothing. tuijian asks
 * the config manager for the config and hands its recommendation list to the pull manager, which
 * feeds the rows rendered by TuiJianInject.
 */
package com.veldalin.lorvero.controllers.activitys;

import android.os.Bundle;

import com.veldalin.lorvero.R;
import com.veldalin.lorvero.controllers.injects.TuiJianInject;
import com.veldalin.lorvero.managers.ManagerFactory;
import com.veldalin.lorvero.managers.async.AsyncManagerResult;
import com.veldalin.lorvero.managers.async.listeners.AsyncManagerListener;
import com.veldalin.lorvero.managers.main.interfaces.IConfigManager;
import com.veldalin.lorvero.models.ConfigModel;
import com.veldalin.lorvero.models.TuiJianModel;
import com.sn.annotation.SNInjectElement;
import com.sn.core.SNPullRefreshManager;
import com.sn.interfaces.SNAdapterOnItemClickListener;
import com.sn.interfaces.SNPullRefreshManagerListener;
import com.sn.interfaces.SNThreadDelayedListener;
import com.sn.main.SNElement;
import com.sn.models.SNAdapterViewInject;

import java.util.ArrayList;
import java.util.List;

public class TuiJanActivity extends BaseActivity {

    @SNInjectElement(id = R.id.pullmanager)
    SNElement pullmanager;

    /**
     * Assigned inside the pull manager's onCreate callback, not here; tuijian and the refresh call
     * in onCreate rely on it being set by then.
     */
    SNPullRefreshManager<TuiJianModel> managers;

    @SNInjectElement(id = R.id.listview)
    SNElement listview;

    IConfigManager configManager;
    List<TuiJianModel> list;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        $.contentView(R.layout.activity_tujian, this);
        showNavBar();
        navTitleBar.showNavTitle("推荐");
        navTitleBar.showNavBack();

        list = new ArrayList<>();
        // Must exist before init runs, because the pull manager's creation callback calls tuijian,
        // which uses this manager.
        configManager = ManagerFactory.instance($).createConfigManager();

        init();
        managers.refresh();
    }

    void init() {

        SNPullRefreshManager.create(pullmanager, new SNPullRefreshManagerListener() {
            @Override
            public void onCreate(SNPullRefreshManager _snPullRefreshManager) {
                managers = _snPullRefreshManager;

                tuijian(true);

                // Each row is inflated from adapter_list_item and filled by a TuiJianInject from
                // one TuiJianModel.
                listview.bindListAdapter(managers, R.layout.adapter_list_item, TuiJianInject.class);
                listview.itemClick(new SNAdapterOnItemClickListener() {
                    @Override
                    public void onItemClick(SNAdapterViewInject vitem) {
                    }
                });

            }

            @Override
            public void onRefresh(SNPullRefreshManager _snPullRefreshManager) {

                $.util.threadDelayed(1000, new SNThreadDelayedListener() {
                    @Override
                    public void onFinish() {
                        tuijian(true);
                        // success() runs as soon as tuijian has started its request, not when the
                        // config result comes back.
                        managers.success();
                    }
                });

            }

            @Override
            public void onLoadMore(SNPullRefreshManager _snPullRefreshManager) {

            }
        });

        loadBaiduAD();

    }

    void tuijian(final boolean isfresh) {
        configManager.getConfig(new AsyncManagerListener() {
            @Override
            public void onResult(AsyncManagerResult result) {

                if (result.isSuccess()) {
                    ConfigModel model = result.getResult(ConfigModel.class);
                    // The field is replaced by the config's recommendation list on every
                    // successful result.
                    list = model.getTuijian();

                    // true replaces the shown rows and false appends to them; every caller in this
                    // class passes true.
                    if (isfresh) {
                        managers.setData(list);
                    } else {
                        managers.addData(list);
                    }

                } else {
                    // A failed request hands the pull manager null data.
                    managers.setData(null);
                }
            }
        });
    }

}

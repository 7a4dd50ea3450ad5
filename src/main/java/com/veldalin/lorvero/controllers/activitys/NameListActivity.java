/*
 * List of generated names, loaded page by page from the name manager through a pull-to-refresh
 * manager. The pull manager's onCreate callback wires everything: it keeps the manager, binds the
 * list adapter, runs the first load with a loading indicator and sets the item click that opens
 * the detail screen with the tapped name. Refresh reloads and replaces the rows, load-more appends
 * the next page, and an ad dialog appears three seconds after creation.
 */
package com.veldalin.lorvero.controllers.activitys;

import android.content.Intent;
import android.os.Bundle;

import com.veldalin.lorvero.R;
import com.veldalin.lorvero.controllers.injects.NameListItemInject;
import com.veldalin.lorvero.dialogs.AdDialog;
import com.veldalin.lorvero.managers.ManagerFactory;
import com.veldalin.lorvero.managers.async.AsyncManagerResult;
import com.veldalin.lorvero.managers.async.listeners.AsyncManagerListener;
import com.veldalin.lorvero.managers.main.interfaces.INameManager;
import com.veldalin.lorvero.managers.main.interfaces.INameOptionManager;
import com.veldalin.lorvero.models.NameModel;
import com.sn.annotation.SNInjectElement;
import com.sn.core.SNPullRefreshManager;
import com.sn.interfaces.SNAdapterOnItemClickListener;
import com.sn.interfaces.SNOnClickListener;
import com.sn.interfaces.SNPullRefreshManagerListener;
import com.sn.interfaces.SNThreadDelayedListener;
import com.sn.main.SNElement;
import com.sn.models.SNAdapterViewInject;

import java.util.ArrayList;
import java.util.List;

public class NameListActivity extends BaseActivity {

    @SNInjectElement(id = R.id.pullmanager)
    SNElement pullmanager;
    @SNInjectElement(id = R.id.lvName)
    SNElement lvName;
    SNPullRefreshManager<NameModel> managers;

    INameManager nameManager;
    INameOptionManager nameOptionManager;
    /**
     * Holds only the most recent page returned by loadName, not the whole list shown.
     */
    List<NameModel> list;

    public static final String INT_EXTRA_MODE="INT_EXTRA_MODE" ;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        $.contentView(R.layout.activity_name_list);
        list=  new ArrayList<>();
        configManager= ManagerFactory.instance($).createConfigManager();
        init();
        $.util.threadDelayed(3000, new SNThreadDelayedListener() {
            @Override
            public void onFinish() {
                // Not on a screen that was left before the delay ran out.
                if (isFinishing() || isDestroyed()) return;
                AdDialog dialog=new AdDialog(NameListActivity.this);
                dialog.show();
            }
        });
    }
    void initManager(){
        nameManager=  ManagerFactory.instance($).createNameManager();
        nameOptionManager= ManagerFactory.instance($).createNameOptionManager();
    }
    void init() {
        initNavBar();
        initManager();
        SNPullRefreshManager.create(pullmanager, 100, new SNPullRefreshManagerListener() {
            @Override
            public void onRefresh(SNPullRefreshManager pullRefreshManager) {
                loadName(true,false);
            }
            @Override
            public void onLoadMore(SNPullRefreshManager pullRefreshManager) {
                loadName(false,false);
            }
            @Override
            public void onCreate(SNPullRefreshManager pullRefreshManager) {
                // loadName reads the page from this field, so it has to be stored before the first
                // load.
                managers=pullRefreshManager;
                lvName.bindListAdapter(managers,R.layout.adapter_namelist_item, NameListItemInject.class);
                loadName(true,true);
                lvName.itemClick(new SNAdapterOnItemClickListener() {
                    @Override
                    public void onItemClick(SNAdapterViewInject viewInject) {
                        NameModel name=viewInject.getData(NameModel.class);
                        Intent intent=new Intent();
                        intent.setClass(getBaseContext(),NameDetailActivity.class);
                        // Only the name extra is set, so the detail screen runs with its default
                        // mode 0.
                        intent.putExtra(NameDetailActivity.OBJECT_EXTRA_NAME,name);
                        startActivityAnimate(intent);
                    }
                });

            }
        });
        loadBaiduAD();
    }
    void initNavBar(){
        showNavBar();
        navTitleBar.showNavBack();
        navTitleBar.showNavTitle("周易八卦起名");
        navTitleBar.showNavRightText("推荐", new SNOnClickListener() {
            @Override
            public void onClick(SNElement element) {
                startActivityAnimate(TuiJanActivity.class);
            }
        });
    }
    /**
     * isRefresh picks replace versus append; isOpenLoadding shows the blocking indicator only for
     * the first load, and the callback closes it under the same flag, so opens and closes stay
     * paired.
     */
    void loadName(final boolean isRefresh, final boolean isOpenLoadding){
       if(isOpenLoadding)
        $.openLoading();
        // The page to request is taken from the pull manager.
        nameManager.baguaNamed(managers.getPage(), new AsyncManagerListener() {
            @Override
            public void onResult(AsyncManagerResult result) {
                if(isOpenLoadding)
                $.closeLoading();
                if(result.isSuccess()){
                    list=result.getResult(List.class);
                    // An empty page calls done and touches no rows, so a refresh that returns
                    // nothing leaves the old rows in place.
                    if(list.size()==0){
                        managers.done();
                    }else {
                        // A non-empty page replaces the rows on refresh and is appended on
                        // load-more, and then success is reported to the pull manager.
                        if(isRefresh)
                        managers.setData(list);
                        else{
                            managers.addData(list);
                        }
                        managers.success();
                    }
                }else{
                    // On failure the result's message goes to the pull manager's error call, and
                    // no rows are changed.
                    managers.error(result.getMessage());
                }
            }
        });
    }
}

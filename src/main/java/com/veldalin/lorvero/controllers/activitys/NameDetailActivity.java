/*
 * Detail screen for one chosen name. It reads the name and a mode from the launching intent, shows
 * the name and its score, and fills a web view through a detail-content object that follows the
 * selected tab. The tab list comes from the option manager for the given mode, and each tab
 * selection asks the content object to load that tab's type. The content object's load callbacks
 * open and close the loading indicator. Three seconds after setup an ad dialog is shown.
 */
package com.veldalin.lorvero.controllers.activitys;

import android.os.Bundle;

import com.veldalin.lorvero.R;
import com.veldalin.lorvero.decorates.DecorateFactory;
import com.veldalin.lorvero.decorates.interfaces.IDetailContent;
import com.veldalin.lorvero.decorates.listeners.DetailConentListener;
import com.veldalin.lorvero.dialogs.AdDialog;
import com.veldalin.lorvero.managers.ManagerFactory;
import com.veldalin.lorvero.managers.app.interfaces.IIntentManager;
import com.veldalin.lorvero.managers.main.interfaces.INameOptionManager;
import com.veldalin.lorvero.models.NameDetailTabModel;
import com.veldalin.lorvero.models.NameModel;
import com.veldalin.lorvero.widgets.NameDetailTabBar;
import com.veldalin.lorvero.widgets.NameDetailTabBarListener;
import com.sn.annotation.SNInjectElement;
import com.sn.interfaces.SNOnClickListener;
import com.sn.interfaces.SNThreadDelayedListener;
import com.sn.main.SNElement;

public class NameDetailActivity extends BaseActivity {
    /**
     * Intent key for the NameModel, which is read with getSerializableExtra; the screen depends on
     * this extra because the model is used right away in onCreate.
     */
    public static final String OBJECT_EXTRA_NAME ="OBJECT_EXTRA_NAME" ;
    /**
     * Intent key for the tab mode, which defaults to 0 when absent, as it is when the list screen
     * opens this one, since that screen only puts the name.
     */
    public static final String INT_EXTRA_MODE="INT_EXTRA_MODE" ;
    @SNInjectElement(id = R.id.tabBarNameDetail)
    SNElement  tabBarNameDetail;
    @SNInjectElement(id = R.id.tvName)
    SNElement tvName;
    @SNInjectElement(id=R.id.tvScore)
    SNElement tvScore;

    @SNInjectElement(id = R.id.wvDetail)
    SNElement  wvDetail;

    INameOptionManager optionManager;
    IIntentManager intentManager;

    IDetailContent nameDetailContent;
    NameModel name;
    int mode=0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        $.contentView(R.layout.activity_name_detail);
        name=(NameModel)$.getActivity().getIntent().getSerializableExtra(OBJECT_EXTRA_NAME);
        // The model taken from the intent is handed this screen's $ before any of its getters are
        // used.
        name.set$($);
        mode=$.getActivity().getIntent().getIntExtra(INT_EXTRA_MODE,0);
        nameDetailContent= DecorateFactory.createNameDetailContent(wvDetail,name);
        init();
    }
    void init(){

        initNavBar();
        // initManager must run before initTabAndContent, which asks optionManager for the tabs.
        initManager();
        init_name_score();
        initTabAndContent();
        loadBaiduAD();
        $.util.threadDelayed(3000, new SNThreadDelayedListener() {
            @Override
            public void onFinish() {
                // Not on a screen that was left before the delay ran out.
                if (isFinishing() || isDestroyed()) return;
                AdDialog dialog=new AdDialog(NameDetailActivity.this);
                dialog.show();
            }
        });
    }
    void initManager(){
        optionManager= ManagerFactory.instance($).createNameOptionManager();
        intentManager=ManagerFactory.instance($).createIntentManager();
    }
    void initNavBar(){
        showNavBar();
        navTitleBar.showNavBack();
        navTitleBar.showNavTitle("姓名详解");
        navTitleBar.showNavRightText("推荐", new SNOnClickListener() {
            @Override
            public void onClick(SNElement element) {
                startActivityAnimate(TuiJanActivity.class);
            }
        });
    }
    void init_name_score(){
        tvName.text(name.getName());
        tvScore.text(name.getScore());

    }
    void initTabAndContent(){
        nameDetailContent.setDetailConentListener(new DetailConentListener() {
            @Override
            public void onLoad() {
               $.openLoading();
            }
            @Override
            public void onLoadFinish() {
                $.closeLoading();
            }
        });
        // Tabs are set before the listener is attached; both the initial selection and later taps
        // load the tab's type into the web view content.
        tabBarNameDetail.toView(NameDetailTabBar.class).setTabs(optionManager.getNameDetailTabs(mode));

        tabBarNameDetail.toView(NameDetailTabBar.class).setNameDetailTabBarListener(new NameDetailTabBarListener() {
            @Override
            public void onClick(SNElement element,NameDetailTabModel tab) {
                nameDetailContent.loadContent(tab.getType());
            }
            @Override
            public void onInitSelected(SNElement element,NameDetailTabModel tab) {
                nameDetailContent.loadContent(tab.getType());
            }
        });
    }

}

package com.veldalin.lorvero.controllers.activitys;

import android.content.Intent;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.baidu.mobads.AdView;
import com.veldalin.lorvero.R;
import com.veldalin.lorvero.managers.ManagerFactory;
import com.veldalin.lorvero.managers.async.AsyncManagerResult;
import com.veldalin.lorvero.managers.async.listeners.AsyncManagerListener;
import com.veldalin.lorvero.managers.main.interfaces.IConfigManager;
import com.veldalin.lorvero.models.ConfigModel;
import com.sn.activity.SNActivity;
import com.sn.annotation.SNInjectElement;
import com.sn.interfaces.SNOnClickListener;
import com.sn.main.SNElement;
import com.sn.main.SNManager;

/**
 * Base of the app's screens: the nav bar that each screen's layout includes (view_nav_bar),
 * animated starts, toasts and the ad banner.
 */
public class BaseActivity extends SNActivity {

    protected NavTitleBar navTitleBar;
    /**
     * Asked for the remote config by loadBaiduAD; created there when the screen has not set it.
     */
    IConfigManager configManager;

    /**
     * Shows the nav bar of the content set last.
     */
    protected void showNavBar() {
        navTitleBar = new NavTitleBar();
        navTitleBar.navBar.visible($.visible);
    }

    protected void startActivityAnimate(Class<?> activity) {
        startActivityAnimate(new Intent(this, activity));
    }

    protected void startActivityAnimate(Intent intent) {
        startActivity(intent);
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    protected void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the ad banner at the bottom of the screen when the remote config's isShowAD is true.
     */
    protected void loadBaiduAD() {
        if (configManager == null) {
            configManager = ManagerFactory.instance($).createConfigManager();
        }
        configManager.getConfig(new AsyncManagerListener() {
            @Override
            public void onResult(AsyncManagerResult result) {
                if (result.isSuccess() && result.getResult(ConfigModel.class).isShowAD()) {
                    addContentView(new AdView(BaseActivity.this), new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
                }
            }
        });
    }

    public class NavTitleBar {
        @SNInjectElement(id = R.id.navBar)
        SNElement navBar;
        @SNInjectElement(id = R.id.btnNavBack)
        SNElement btnNavBack;
        @SNInjectElement(id = R.id.tvNavTitle)
        SNElement tvNavTitle;
        @SNInjectElement(id = R.id.tvNavRight)
        SNElement tvNavRight;

        NavTitleBar() {
            SNManager.inject(this, getWindow().getDecorView());
        }

        /**
         * A back button that closes the screen.
         */
        public void showNavBack() {
            btnNavBack.visible($.visible);
            btnNavBack.click(new SNOnClickListener() {
                @Override
                public void onClick(SNElement element) {
                    finish();
                }
            });
        }

        public void showNavTitle(String text) {
            tvNavTitle.text(text);
        }

        public void showNavRightText(String text, SNOnClickListener click) {
            tvNavRight.text(text);
            tvNavRight.visible($.visible);
            tvNavRight.click(click);
        }
    }
}

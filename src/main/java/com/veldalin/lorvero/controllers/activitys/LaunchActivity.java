/*
 * Splash screen that shows the launch image, imports region data through the data manager, and
 * then moves on to the naming form. It moves on whichever way the import ends: at once on success
 * and one second later on failure, so a failed import never blocks startup.
 */
package com.veldalin.lorvero.controllers.activitys;

import android.os.Bundle;
import android.os.Handler;

import com.veldalin.lorvero.R;
import com.veldalin.lorvero.managers.ManagerFactory;
import com.veldalin.lorvero.managers.async.AsyncManagerResult;
import com.veldalin.lorvero.managers.async.listeners.AsyncManagerListener;
import com.veldalin.lorvero.managers.main.interfaces.IDataManager;
import com.sn.activity.SNActivity;

public class LaunchActivity extends SNActivity {
    IDataManager dataManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable($.drawableResId(R.drawable.launch));
        dataManager= ManagerFactory.instance($).createDataManager();
        dataManager.importRegion(new AsyncManagerListener() {
            @Override
            public void onResult(AsyncManagerResult result) {
                // Both branches open the same screen with the same extra argument, and only the
                // timing differs.
                if(result.isSuccess()){
                    $.startActivity(NameInformationActivity.class,5);
                }else{
                    Handler handler=new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            $.startActivity(NameInformationActivity.class,5);
                        }
                    },1000);
                }
            }
        });
    }
}

/*
 * Drives LaunchActivity on a first start and on a later one. The first start imports the region
 * data and goes straight to NameInformationActivity; once the import has been done, a later start
 * waits one second before going there. It also reads the imported region tree back through the
 * region manager.
 */
package com.veldalin.lorvero;

import android.os.Looper;

import com.veldalin.lorvero.controllers.activitys.LaunchActivity;
import com.veldalin.lorvero.controllers.activitys.NameInformationActivity;
import com.veldalin.lorvero.cores.configs.AppConfig;
import com.veldalin.lorvero.managers.ManagerFactory;
import com.veldalin.lorvero.managers.async.AsyncManagerResult;
import com.veldalin.lorvero.managers.main.interfaces.IRegionManager;
import com.veldalin.lorvero.models.RegionModel;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class LaunchTest extends AppTestBase {

    @Test
    public void firstStartImportsRegionsThenOpensTheFormAtOnce() {
        assertNotNull(AppConfig.WEBAPI_LORVERO_POST_BAGUA);
        LaunchActivity launch = open(LaunchActivity.class);
        assertEquals(NameInformationActivity.class.getName(), nextStarted(launch).getComponent().getClassName());

        IRegionManager regions = ManagerFactory.instance(app()).createRegionManager();
        // Regions form a tree keyed by parent id: 0 gives the countries, and the id of an entry
        // gives its children.
        ArrayList<RegionModel> countries = regions.getChildren(0);
        assertEquals("中國", countries.get(0).getName());
        RegionModel province = regions.getChildren(countries.get(0).getIntId()).get(0);
        RegionModel city = regions.getChildren(province.getIntId()).get(0);
        assertEquals(city.getName(), regions.getById(city.getIntId()).getName());
        // The latitude only has to be within half a degree of 39.9.
        assertEquals(39.9, city.getLatitude(), 0.5);
    }

    @Test
    public void laterStartSkipsTheImportAndOpensTheFormOneSecondLater() {
        // The first launch is run until it starts the form, so the region import has already
        // happened for the rest of this test.
        nextStarted(open(LaunchActivity.class));

        AsyncManagerResult[] refused = new AsyncManagerResult[1];
        // A second import returns a failure result with a message. The result is read right after
        // the call with no wait, so the callback must already have run when importRegion returns.
        ManagerFactory.instance(app()).createDataManager().importRegion(result -> refused[0] = result);
        assertFalse(refused[0].isSuccess());
        assertEquals("地区数据已导入", refused[0].getMessage());

        LaunchActivity launch = open(LaunchActivity.class);
        // The looper is idled 900 ms and then 100 ms more. No start at 900 ms and a start at 1000
        // ms pins the delay to one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(shadowOf(launch).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(NameInformationActivity.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Gives each Robolectric test a fresh start and the helpers the subclasses share. Before every
 * test it calls StandInServer.start and setConfig(null), then uses reflection to null five static
 * fields so no state carries over from a previous test. JUnit runs this @Before before any @Before
 * in a subclass, and NameInformationTest's region import relies on that. The helpers all run the
 * main looper: waitFor polls a condition, open builds and sets up an activity, nextStarted waits
 * for and takes the next started intent, and text and withText read TextViews.
 */
package com.veldalin.lorvero;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldalin.lorvero.managers.main.impls.ConfigManager;
import com.veldalin.lorvero.managers.main.impls.NameOptionManager;
import com.veldalin.lorvero.managers.main.impls.RegionManager;
import com.sn.main.SNManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against the stand-in server, as a fresh process: the app's statics that a process
 * would start without are cleared.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void freshProcess() {
        StandInServer.start();
        StandInServer.setConfig(null);
        // Each statics nulled here is loaded again on first use in a test. A test that wants a
        // restart partway through calls clear itself, as NameInformationTest does for nameOption.
        clear(NameOptionManager.class, "nameOption");
        clear(ConfigManager.class, "configCache");
        clear(RegionManager.class, "greenDaoUtility");
        clear(RegionManager.class, "greenDaoUtilityTw");
        clear(RegionManager.class, "greenDaoUtilityCurrent");
    }

    /**
     * Sets a static field to null, whether or not it is private; passing null as the receiver
     * works only because the field is static. A renamed or missing field becomes an
     * IllegalStateException wrapping the reflective error, so the test fails at setup instead of
     * running with old state.
     */
    static void clear(Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper, while background work and replies come in, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        // Checks every 20 ms with a 15-second deadline. The main looper is idled before each
        // check, so callbacks posted from background threads run before the condition is read. The
        // condition is tested before the deadline, so a pass that meets it in time still returns.
        // A condition that is already true, () -> true, gives exactly one idle.
        for (long end = System.currentTimeMillis() + 15000; ; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    protected static SNManager app() {
        // Each call wraps the Robolectric application in a new SNManager; tests pass this to
        // ManagerFactory.instance and to model constructors.
        return new SNManager(RuntimeEnvironment.getApplication());
    }

    protected static <T extends Activity> T open(Class<T> activity) {
        return open(activity, new Intent(RuntimeEnvironment.getApplication(), activity));
    }

    protected static <T extends Activity> T open(Class<T> activity, Intent intent) {
        // setup() runs create, start, postCreate, resume and visible, so the returned activity has
        // its layout inflated and attached.
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /** The activity that this one starts next, as the user sees it opened. */
    protected static Intent nextStarted(Activity activity) {
        // The wait uses peek so that it does not consume the intent. getNextStartedActivity then
        // removes it, so the next call returns the activity started after it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The shown view whose text is exactly this one, or null. */
    protected static View withText(View root, String text) {
        // Searches depth first in child order, checking the root before its children, and returns
        // the first match. Only a TextView or a subclass of it can match, and only when its whole
        // text is equal.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}

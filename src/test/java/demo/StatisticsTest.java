package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Umeng keeps the first application it meets, so the test that reads its database runs first.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StatisticsTest {
    private static final Set<String> EXPECTED = new HashSet<>(Arrays.asList("revive", "setUserLevel", "setGameLevel"));

    /**
     * The event ids that Umeng stored in its own database.
     */
    private static Set<String> storedEvents() {
        Set<String> events = new HashSet<>();
        String path = RuntimeEnvironment.getApplication().getDatabasePath("ua.db").getPath();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery("SELECT __e FROM __et", null)) {
            while (cursor.moveToNext()) {
                events.add(cursor.getString(0));
            }
        } catch (RuntimeException e) {
            // Not written yet.
        }
        return events;
    }

    @Test
    public void eventsReachUmengAndTheScriptHearsSuccess() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        JSBridge.setTrackEvent("revive", "req");
        JSBridge.setUserLevel("{\"level\":3}");
        JSBridge.setGameLevel("{\"stage\":7}");
        // Umeng stores a session's events on its own thread once the activity pauses.
        controller.pause();
        for (int i = 0; i < 100 && !storedEvents().containsAll(EXPECTED); i++) {
            Thread.sleep(100);
        }
        Host.idle();
        assertTrue(storedEvents().containsAll(EXPECTED));
        assertEquals(Arrays.asList("success"), Host.answers("setUserLevel"));
        assertEquals(Arrays.asList("success"), Host.answers("setGameLevel"));
        assertTrue(Host.answers("setCustomData").contains("success"));
    }

    @Test
    public void malformedJsonAnswersFailOnly() {
        Host.start();
        // Leaves out the start events, which reach the previous test's activity in this JVM.
        ShadowLog.clear();
        JSBridge.setUserLevel("level 3");
        JSBridge.setGameLevel("{");
        JSBridge.setCustomData("[]");
        Host.idle();
        assertEquals(Arrays.asList("fail"), Host.answers("setUserLevel"));
        assertEquals(Arrays.asList("fail"), Host.answers("setGameLevel"));
        assertEquals(Arrays.asList("fail"), Host.answers("setCustomData"));
    }
}

/*
 * Robolectric tests drive AppActivity, SupersonicRewardedVideoListener and MCGC, and check the
 * results through Android's log and the mcgc.db file. Native calls are read from the cocos2dlua
 * tag. Since those calls are expected to run on GameThreadHelper's single thread, nativeCalls
 * first drains that thread. MCGC callbacks arrive on the main looper, so the helpers pump that
 * looper until a result appears.
 */
package com.my.heroesofutopia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import com.my.mcgc.*;
import java.io.FileNotFoundException;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.BooleanSupplier;
import org.cocos2dx.lua.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startRunsTheNativeGameUntilTheLastActivityStops() throws Exception {
        // setup() runs create, start and resume, so one started activity should produce exactly
        // one nativeActivityStart. The listener logs Supersonic's init success under
        // EvoSupersonic.
        var first = Robolectric.buildActivity(AppActivity.class).setup();
        assertEquals(List.of("nativeActivityStart"), nativeCalls());
        assertEquals(List.of("onRewardedVideoInitSuccess"), messages("EvoSupersonic"));
        // Waits for the MCGC load callback so that the background load is finished before the next
        // steps.
        idleMainLooperUntil(() -> !messages("AppActivity").isEmpty());

        var second = Robolectric.buildActivity(AppActivity.class).setup();
        // While the second activity is still started, stopping the first must not stop the native
        // game; stopping the last one adds nativeActivityStop.
        first.pause().stop();
        assertEquals(List.of("nativeActivityStart"), nativeCalls());
        second.pause().stop();
        assertEquals(List.of("nativeActivityStart", "nativeActivityStop"), nativeCalls());
    }

    @Test
    public void closeReportsWhetherTheVideoEarnedAReward() throws Exception {
        // create() runs onCreate only, which loads the cocos2dlua library; the activity is never
        // started.
        Robolectric.buildActivity(AppActivity.class).create();
        SupersonicRewardedVideoListener listener = new SupersonicRewardedVideoListener();
        assertFalse(listener.isVideoAvailable());
        listener.onVideoAvailabilityChanged(true);
        assertTrue(listener.isVideoAvailable());

        // Three cycles: a reward before close gives true, no reward gives false, and a show
        // failure after a reward in the same cycle gives false.
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoAdRewarded(null);
        listener.onRewardedVideoAdClosed();
        assertEquals("onVideoAdEnded(true)", nativeCalls().get(0));
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoAdClosed();
        assertEquals("onVideoAdEnded(false)", nativeCalls().get(1));
        listener.onRewardedVideoAdRewarded(null);
        listener.onRewardedVideoShowFail(null);
        listener.onRewardedVideoAdClosed();
        assertEquals("onVideoAdEnded(false)", nativeCalls().get(2));
    }

    @Test
    public void mcgcKeepsAStoredListAndReportsFailedLoads() throws Exception {
        // Initialising with read permissions stores the bundled list, here one row; a successful
        // server load then replaces it with two.
        MCGC.initWithReadPermissions(1, "game-secret", app);
        assertEquals(1, storedAchievements());
        System.setProperty("mcgc.server", "file:stubs/mcgc-server");
        assertNull(loadResources());
        assertEquals(2, storedAchievements());
        // Re-initialising as game 2 keeps the two rows. That game's server path is missing, so the
        // load fails with FileNotFoundException and the rows stay.
        MCGC.initWithWritePermissions(2, "game-secret", app);
        assertEquals(2, storedAchievements());
        assertTrue(loadResources().getCause() instanceof FileNotFoundException);
        assertEquals(2, storedAchievements());
        // Clears the property so later code sees mcgc.server unset.
        System.clearProperty("mcgc.server");
    }

    /**
     * Queues a latch on the single game thread; once it counts down, every task queued earlier has
     * run. Fails if this takes over 5 seconds.
     */
    private static List<String> nativeCalls() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        GameThreadHelper.getInstance().execute(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        return messages("cocos2dlua");
    }

    private static List<String> messages(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).toList();
    }

    /**
     * Polls up to 500 times, 10 ms apart (about 5 seconds), running pending main-looper tasks
     * after each sleep, then fails if done is still false.
     */
    private static void idleMainLooperUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Starts an MCGC load and pumps the main looper until the callback, which must run on the main
     * looper, delivers null or the exception.
     */
    private static MCGCException loadResources() throws InterruptedException {
        var results = new ArrayList<MCGCException>();
        MCGC.loadResources(ex -> {
            assertSame(Looper.getMainLooper(), Looper.myLooper());
            results.add(ex);
        });
        idleMainLooperUntil(() -> !results.isEmpty());
        return results.get(0);
    }

    /**
     * Opens mcgc.db directly and counts its achievement_info rows. Flags of 0 open it read-write
     * without creating it, so a missing file throws.
     */
    private long storedAchievements() {
        String path = app.getDatabasePath("mcgc.db").getPath();
        try (var db = SQLiteDatabase.openDatabase(path, null, 0)) {
            return DatabaseUtils.queryNumEntries(db, "achievement_info");
        }
    }
}

/*
 * Tells native code when the app as a whole enters and leaves the foreground by counting
 * activities that are started but not yet stopped. The native start and stop hooks run through
 * GameThreadHelper rather than directly in the lifecycle callback. Resume and pause forward every
 * activity to usage tracking and the MCS and MRG services, while creation reaches MCSLifecycle
 * only for AppActivity.
 */
package com.my.heroesofutopia;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.my.mcsocial.MCSLifecycle;

import net.hockeyapp.android.Tracking;

import org.cocos2dx.lua.AppActivity;

import ru.mail.mrgservice.MRGServiceCpp;

public class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

    /**
     * Number of started, not yet stopped activities. Example: A starts (0→1, native start), B
     * starts (1→2), A stops (2→1), B stops (1→0, native stop).
     */
    private int mActivityCount = 0;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity instanceof AppActivity) {
            MCSLifecycle.onCreate(activity);
        }
    }

    @Override
    public void onActivityStarted(final Activity activity) {
        // Checked before the increment, so only the 0→1 transition posts the native start.
        if (mActivityCount == 0) {
            GameThreadHelper.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    nativeActivityStart();
                }
            });
        }
        ++mActivityCount;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Tracking.startUsage(activity);

        MCSLifecycle.onStart(activity);
        MRGServiceCpp.onStart(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Tracking.stopUsage(activity);

        MCSLifecycle.onStop(activity);
        MRGServiceCpp.onStop(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Decremented before the check, so only the 1→0 transition posts the native stop.
        --mActivityCount;
        if (mActivityCount == 0) {
            GameThreadHelper.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    nativeActivityStop();
                }
            });
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    private static native void nativeActivityStart();
    private static native void nativeActivityStop();
}

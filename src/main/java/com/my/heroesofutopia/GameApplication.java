/*
 * Registers an ActivityLifecycleListener as soon as the application is created, before any
 * activity starts.
 */
package com.my.heroesofutopia;

import android.app.Application;

public class GameApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new ActivityLifecycleListener());
    }
}

package com.my.mcsocial;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the MCSocial SDK: logs each call. */
public class MCSLifecycle {
    public static void onCreate(Activity activity) { Log.i("MCSLifecycle", "onCreate"); }
    public static void onStart(Activity activity) { Log.i("MCSLifecycle", "onStart"); }
    public static void onStop(Activity activity) { Log.i("MCSLifecycle", "onStop"); }
}

package ru.mail.mrgservice;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the MRGService SDK: logs each call. */
public class MRGServiceCpp {
    public static void onStart(Activity activity) { Log.i("MRGServiceCpp", "onStart"); }
    public static void onStop(Activity activity) { Log.i("MRGServiceCpp", "onStop"); }
}

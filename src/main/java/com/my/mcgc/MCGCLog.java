/*
 * Writes informational messages to Android's log under the tag MCGC.
 */
package com.my.mcgc;

import android.util.Log;

class MCGCLog {

    static void info(String message) {
        Log.i("MCGC", message);
    }
}

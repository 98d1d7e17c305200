package com.my.mcgc;

class MCGCThreadUtil {

    /** Runs the runnable on a thread of its own, off the main thread. */
    static void invokeInBackground(Runnable runnable) {
        new Thread(runnable, "MCGC").start();
    }
}

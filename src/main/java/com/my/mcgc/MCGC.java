/*
 * Static entry point that stores the game id, secret, application context and a read-only flag.
 * One of the two init methods must run before loadResources, because the callback wrapper builds
 * its Handler from the stored context. Initialization seeds achievement info from bundled
 * resources when the database has none. loadResources then fetches achievement info from the
 * server on a background thread and hands the outcome to the caller's callback on the main thread.
 */
package com.my.mcgc;

import android.content.Context;
import android.os.Handler;

/**
 * This is entry point.
 */
public class MCGC {

    private MCGC() {}

    public static int gameId() {
        return mGameId;
    }

    public static String gameSecret() {
        return mGameSecret;
    }

    static Context appContext() {
        return mAppContext;
    }

    static void setAppContext(Context value) {
        // Keeps the application context rather than the given one, so no activity is held
        // statically.
        mAppContext = value.getApplicationContext();
    }

    static boolean isReadOnly() {
        return mReadOnly;
    }

    public static void initWithReadPermissions(int gameId, String gameSecret, Context applicationContext) {
        // Set before init so the mode is in place once initialization finishes.
        mReadOnly = true;
        init(gameId, gameSecret, applicationContext);
    }

    public static void initWithWritePermissions(int gameId, String gameSecret, Context applicationContext) {
        mReadOnly = false;
        init(gameId, gameSecret, applicationContext);
    }

    private static void init(int gameId, String gameSecret, Context applicationContext) {
        mGameId = gameId;
        mGameSecret = gameSecret;
        mAppContext = applicationContext.getApplicationContext();

        // Resources are loaded only when the database has no list, so repeated init calls do not
        // reload them.
        if (!MCGCDatabaseHelper.hasAchievementInfoList())
            MCGCAchievementInfo.loadFromResources();

        MCGCLog.info(String.format("MCGC initialized successfully. VERSION: %s; BUILD: %s",
                MCGCVersion.LIB_VERSION, MCGCVersion.LIB_BUILD));
    }

    public static void loadResources(ResourcesLoadedCallback _callback) {
        // Built on the calling thread and needs appContext() to be non-null.
        final ResourcesLoadedCallbackUiHelper callback = new ResourcesLoadedCallbackUiHelper(_callback);

        MCGCThreadUtil.invokeInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    MCGCAchievementInfo.loadFromServerSync();

                    // A null exception signals success.
                    callback.onLoaded(null);
                } catch (MCGCException mcgcEx) {
                    callback.onLoaded(mcgcEx);
                }
            }
        });
    }

    private static Context mAppContext;
    private static boolean mReadOnly;
    private static int mGameId;
    private static String mGameSecret;

    public interface ResourcesLoadedCallback {
        void onLoaded(MCGCException ex);
    }

    private static class ResourcesLoadedCallbackUiHelper implements ResourcesLoadedCallback {
        ResourcesLoadedCallbackUiHelper(ResourcesLoadedCallback callback) {
            mCallback = callback;
            // Uses the main looper, so the user callback runs on the UI thread whichever thread
            // calls onLoaded.
            mMainHandler = new Handler(appContext().getMainLooper());
        }

        @Override
        public void onLoaded(final MCGCException ex) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mCallback.onLoaded(ex);
                }
            });
        }

        private final ResourcesLoadedCallback mCallback;
        private final Handler mMainHandler;
    }
}

/*
 * Loads the cocos2dlua native library when the class is first used. On each creation it registers
 * a SupersonicRewardedVideoListener, starts rewarded video with the device's ANDROID_ID as the
 * user id, initialises MCGC and then asks MCGC to load resources.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.os.Bundle;
import android.provider.Settings.Secure;
import android.util.Log;

import com.my.heroesofutopia.SupersonicRewardedVideoListener;
import com.my.mcgc.MCGC;
import com.my.mcgc.MCGCException;
import com.supersonic.mediationsdk.sdk.Supersonic;
import com.supersonic.mediationsdk.sdk.SupersonicFactory;

public class AppActivity extends Activity {

    // Placeholders; the stand-ins check none.
    private static final String SUPERSONIC_APP_KEY = "app-key";
    private static final int MCGC_GAME_ID = 1;
    private static final String MCGC_GAME_SECRET = "game-secret";

    static {
        System.loadLibrary("cocos2dlua");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Supersonic supersonic = SupersonicFactory.getInstance();
        // In the Supersonic class shown, initRewardedVideo calls the listener at once, so the
        // listener has to be set first.
        supersonic.setRewardedVideoListener(new SupersonicRewardedVideoListener());
        supersonic.initRewardedVideo(this, SUPERSONIC_APP_KEY,
                Secure.getString(getContentResolver(), Secure.ANDROID_ID));

        MCGC.initWithReadPermissions(MCGC_GAME_ID, MCGC_GAME_SECRET, this);
        MCGC.loadResources(new MCGC.ResourcesLoadedCallback() {
            @Override
            public void onLoaded(MCGCException ex) {
                // ex is null when loading succeeded; either way the result is only logged.
                Log.i("AppActivity", "MCGC resources loaded: " + (ex == null ? "ok" : ex));
            }
        });
    }
}

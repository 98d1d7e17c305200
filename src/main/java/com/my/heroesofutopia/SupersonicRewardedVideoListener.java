/*
 * Receives rewarded-video callbacks from the Supersonic mediation SDK, logs each one, and keeps
 * two flags. The reward flag is cleared when an ad opens or fails to show and set when the SDK
 * grants a reward. When the ad closes, that flag is sent to native code through onVideoAdEnded on
 * the game thread. The availability flag mirrors the SDK's last report and is read through
 * isVideoAvailable.
 */
package com.my.heroesofutopia;

import android.util.Log;

import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.model.Placement;
import com.supersonic.mediationsdk.sdk.RewardedVideoListener;

public class SupersonicRewardedVideoListener implements RewardedVideoListener {

    private static final String LOG_TAG = "EvoSupersonic";

    // RewardedVideoListener

    @Override
    public void onRewardedVideoInitSuccess() {
        Log.v(LOG_TAG, "onRewardedVideoInitSuccess");
    }

    @Override
    public void onRewardedVideoInitFail(SupersonicError supersonicError) {
        Log.v(LOG_TAG, String.format("onRewardedVideoInitFail(%s)", supersonicError));
    }

    @Override
    public void onRewardedVideoAdOpened() {
        Log.v(LOG_TAG, "onRewardedVideoAdOpened");
        // Reset on every opening so a reward granted for an earlier ad does not carry into this
        // one.
        mNeedReward = false;
    }

    @Override
    public void onRewardedVideoAdClosed() {
        Log.v(LOG_TAG, String.format("onRewardedVideoAdClosed. Need reward = %s", mNeedReward));
        // The runnable reads mNeedReward when it runs on the game thread, not at the moment the ad
        // closed.
        GameThreadHelper.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                SupersonicRewardedVideoListener.onVideoAdEnded(mNeedReward);
            }
        });
    }

    @Override
    public void onVideoAvailabilityChanged(boolean available) {
        mVideoAvailable = available;
        Log.v(LOG_TAG, String.format("onVideoAvailabilityChanged(%s)", available));
    }

    @Override
    public void onVideoStart() {
        Log.v(LOG_TAG, "onVideoStart");
    }

    @Override
    public void onVideoEnd() {
        Log.v(LOG_TAG, "onVideoEnd");
    }

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        Log.v(LOG_TAG, String.format("onRewardedVideoAdRewarded(%s)", placement));
        mNeedReward = true;
    }

    @Override
    public void onRewardedVideoShowFail(SupersonicError supersonicError) {
        Log.v(LOG_TAG, String.format("onRewardedVideoShowFail(%s)", supersonicError));
        mNeedReward = false;
    }

    private static native void onVideoAdEnded(boolean needReward);

    // public

    public boolean isVideoAvailable() {
        return mVideoAvailable;
    }

    // private

    private boolean mVideoAvailable;
    /**
     * Set only by onRewardedVideoAdRewarded.
     */
    private boolean mNeedReward = false;
}

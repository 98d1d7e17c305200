package com.supersonic.mediationsdk.sdk;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the Supersonic SDK: logs each call; rewarded video's init succeeds. */
public class Supersonic {
    private RewardedVideoListener mListener;

    public void setRewardedVideoListener(RewardedVideoListener listener) {
        Log.i("Supersonic", "setRewardedVideoListener");
        mListener = listener;
    }

    public void initRewardedVideo(Activity activity, String appKey, String userId) {
        Log.i("Supersonic", "initRewardedVideo(" + appKey + ", " + userId + ")");
        mListener.onRewardedVideoInitSuccess();
    }
}

// Stand-in for Google Mobile Ads' RewardedAd (not the real SDK): load answers on the main thread with
// a test ad; show runs the full-screen callbacks and grants the reward before the dismissal.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AnuncioDeTeste;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public abstract class RewardedAd extends AnuncioDeTeste {

    private final RewardItem rewardItem = new RecompensaDeTeste();

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback callback) {
        entregar(callback, new RewardedAd() {
        });
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        mostrar(activity, () -> {
            if (listener != null) {
                listener.onUserEarnedReward(rewardItem);
            }
        });
    }
}

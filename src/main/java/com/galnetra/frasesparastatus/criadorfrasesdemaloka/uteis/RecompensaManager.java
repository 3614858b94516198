package com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Preferencias;

import java.lang.ref.WeakReference;

/**
 * Keeps a weak reference so a pending ad does not keep the activity alive. At most one rewarded ad
 * is loaded at a time.
 */
public class RecompensaManager {
    private RewardedAd rewardedAd;
    private boolean isAdLoading = false;
    private boolean rewardEarned = false;

    private final WeakReference<Activity> activityRef;
    private final String adUnitId;
    private Preferencias preferencias;

    public RecompensaManager(Activity activity, String adUnitId) {
        this.activityRef = new WeakReference<>(activity);
        this.adUnitId = adUnitId;
        this.preferencias = new Preferencias(activity);
    }

    public boolean temAnuncioPronto() {
        return rewardedAd != null;
    }

    public void loadAd() {
        // Prevents duplicate loads and prevents replacing a ready ad.
        if (rewardedAd != null || isAdLoading) {
            return;
        }

        if (preferencias.eProE()) {
            return;
        }

        Activity activity = activityRef.get();
        // No load is started for an activity that is gone or closing.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        isAdLoading = true;
        RewardedAd.load(activity, adUnitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedAd ad) {
                rewardedAd = ad;
                isAdLoading = false;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                rewardedAd = null;
                isAdLoading = false;
            }
        });
    }

    public void showAd(OnRewardEarnedListener onRewardEarned, Runnable onNotCompleted) {
        Activity activity = activityRef.get();

        // With no ad ready, a load starts for the next attempt and this attempt is reported as not
        // completed.
        if (rewardedAd == null || activity == null || activity.isFinishing() || activity.isDestroyed()) {
            loadAd();
            onNotCompleted.run();
            return;
        }

        if (preferencias.eProE()) {
            onRewardEarned.onRewardEarned();
            return;
        }

        // Reset on every show so a reward from an earlier ad does not carry over.
        rewardEarned = false;

        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Exactly one of onRewardEarned or onNotCompleted runs, and only after the ad
                // closes.
                rewardedAd.setFullScreenContentCallback(null);
                rewardedAd = null;
                if (rewardEarned) {
                    onRewardEarned.onRewardEarned();
                } else {
                    onNotCompleted.run();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                rewardedAd.setFullScreenContentCallback(null);
                rewardedAd = null;
                onNotCompleted.run();
            }
        });

        // A show that throws is handled like a failed show.
        try {
            rewardedAd.show(activity, rewardItem -> {
                // Only records the reward. The listener waits for dismissal.
                rewardEarned = true;
            });
        } catch (Exception e) {
            rewardedAd = null;
            onNotCompleted.run();
        }
    }

    public interface OnRewardEarnedListener {
        void onRewardEarned();
    }}

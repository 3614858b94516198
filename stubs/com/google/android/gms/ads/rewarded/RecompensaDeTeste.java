// Part of the stand-in for Google Mobile Ads (not the real SDK): the reward of the test rewarded ads.
package com.google.android.gms.ads.rewarded;

class RecompensaDeTeste implements RewardItem {

    @Override
    public int getAmount() {
        return 10;
    }

    @Override
    public String getType() {
        return "Reward";
    }
}

/*
 * Backs a ViewPager2 of font tabs with fragments and titles that are registered ahead of time.
 * addFragment appends to two parallel lists, so one position gives both a page and its title. It
 * calls no notify method, so the pager only sees pages whose count it reads later through
 * getItemCount.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.adaptadores;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

// Adapter da aba de fontes
public class FontPagerAdapter extends FragmentStateAdapter {
    /**
     * Fragments and titles share indexes: entry i of each list belongs to the same page.
     */
    private final List fragmentList = new ArrayList<>();
    private final List fragmentTitles = new ArrayList<>();

    public FontPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public void addFragment(Fragment fragment, String title) {
        fragmentList.add(fragment);
        fragmentTitles.add(title);
    }

    public String getTitleAt(int position) {
        return (String) fragmentTitles.get(position);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The stored instance is returned as it is, not a new fragment built for the position.
        return (Fragment) fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return fragmentList.size();
    }
}

/*
 * Immutable value for one list row: label text, a drawable resource id and a premium flag. All
 * three are fixed in the constructor and exposed only through getters.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.callbacks;

public class RecyclerViewItem {
    private final String text;
    private final int drawableResId;
    private final boolean isPremium;

    public RecyclerViewItem(String text, int drawableResId, boolean isPremium) {
        this.text = text;
        this.drawableResId = drawableResId;
        this.isPremium = isPremium;
    }

    public String getText() {
        return text;
    }

    public int getDrawableResId() {
        return drawableResId;
    }

    public boolean isPremium() {
        return isPremium;
    }

    private static void modded_by_rodrigo_method_223() {
    }
}

/*
 * Crop choices delivered through OnCropSelectedListener.onCropSelected.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.callbacks;

public enum CropType {
    T1TO1,
    T3TO4,
    T4TO5,
    T9TO16,
    T2TO3;

    private static void modded_by_rodrigo_method_219() {
    }
}

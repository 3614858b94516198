/*
 * Single-method callback that hands the chosen CropType to its implementer.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.callbacks;

public interface  OnCropSelectedListener {
    void onCropSelected(CropType cropType);

    private static void modded_by_rodrigo_method_222() {
    }
}

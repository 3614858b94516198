/*
 * Single-method callback that hands a GoogleFont together with a File to whoever implements it.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.listeners;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.GoogleFont;

import java.io.File;

public interface onFontSelected {
    void onFontSelected(GoogleFont googleFont, File mTextTypegraph);

    private static void modded_by_rodrigo_method_343() {
    }
}

/*
 * Callback with no-argument handlers for a text click and long click.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.listeners;

public interface onTextClicked {
    void onTextClicked();

    void onTextLongClicked();

    private static void modded_by_rodrigo_method_344() {
    }
}

/*
 * Declares no fields and no callable members besides the implicit default constructor.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.callbacks;

public class NotificationDiffCallback {
    private static void modded_by_rodrigo_method_221() {
    }
}

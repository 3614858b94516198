/*
 * Wraps List<GoogleFont> in a Gson TypeToken subclass so the element type is kept for
 * deserialization.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores;

import com.google.gson.reflect.TypeToken;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.GoogleFont;

import java.util.List;

class GoogleFontListType extends TypeToken<List<GoogleFont>> {
}

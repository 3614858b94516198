/*
 * Gson target for the font list reply; items matches the JSON key.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.api;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.GoogleFont;

import java.util.List;

public class FontsResponse {

    public List<GoogleFont> items;

}

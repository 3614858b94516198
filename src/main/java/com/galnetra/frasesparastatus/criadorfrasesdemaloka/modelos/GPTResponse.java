/*
 * Gson model for a chat completion response, keeping only its list of choices.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GPTResponse {
    @SerializedName("choices")
    public List<GPTChoice> choices;
}

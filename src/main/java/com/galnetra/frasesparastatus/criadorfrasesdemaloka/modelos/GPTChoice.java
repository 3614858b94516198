/*
 * Gson model for one element of a chat completion's choices list, carrying its message.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos;

import com.google.gson.annotations.SerializedName;

public class GPTChoice {
    @SerializedName("message")
    public GPTMessage message;
}

/*
 * Gson model for a chat message, mapping its role and content JSON keys to public strings.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos;

import com.google.gson.annotations.SerializedName;

public class GPTMessage {
    @SerializedName("role")
    public String role;

    @SerializedName("content")
    public String content;
}

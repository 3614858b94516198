/*
 * Gson model holding two lists read from the JSON keys categories (Tema items) and status (Imagem
 * items); both start null and stay null when their key is missing from the JSON.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataObj {

    @SerializedName("categories")
    @Expose
    private List<Tema> categories = null;

    @SerializedName("status")
    @Expose
    private List<Imagem> status = null;

    public List<Tema> getCategories() {
        return categories;
    }

    public void setCategories (List<Tema> categories) {
        this.categories = categories;
    }

    public List<Imagem> getStatus() {
        return status;
    }

    public void setStatus (List<Imagem> status) {
        this.status = status;
    }

}

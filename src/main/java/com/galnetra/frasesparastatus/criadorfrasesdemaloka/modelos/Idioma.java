/*
 * A read-only record of one language with an id, a name and an image string; nothing in this class
 * assigns the fields.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos;

/**
 * Idioma das publicações da comunidade.
 */
public class Idioma {

    private int id;
    private String language;
    private String image;

    public int getId() {
        return id;
    }

    public String getLanguage() {
        return language;
    }

    public String getImage() {
        return image;
    }
}

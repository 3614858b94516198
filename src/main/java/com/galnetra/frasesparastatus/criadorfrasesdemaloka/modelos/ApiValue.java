package com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos;

/**
 * Um par nome/valor da resposta do backend.
 */
public class ApiValue {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}

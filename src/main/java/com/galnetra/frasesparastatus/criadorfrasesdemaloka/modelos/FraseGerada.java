/*
 * Holds a generated phrase's text together with a long timestamp, both public fields set by the
 * constructor.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos;

public class FraseGerada {

    public String texto;
    public long timestamp;

    public FraseGerada(String texto, long timestamp) {
        this.texto = texto;
        this.timestamp = timestamp;
    }


}

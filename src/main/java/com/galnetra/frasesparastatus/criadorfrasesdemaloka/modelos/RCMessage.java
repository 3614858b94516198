/*
 * Plain holder of nine public string fields describing a message, with no logic.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos;

public class RCMessage {
    public String id;
    public String titulo;
    public String texto;
    public String titulobtn;
    public String url;
    public String tipo;
    public String start;
    public String end;
    public String tela;
}

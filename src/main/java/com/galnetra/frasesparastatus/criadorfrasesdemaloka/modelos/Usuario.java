package com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos;

/**
 * Usuário da comunidade, como o backend o envia nas listas de seguidores.
 */
public class Usuario {

    private Integer id;
    private String name;
    private String image;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}

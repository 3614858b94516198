package com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos;

/**
 * Um estilo de imagem da tela Escolher: título, imagem de exemplo e se ocupa a linha inteira.
 */
public class Estilo {

    private String titulo;
    private int imagem;
    private boolean fullSpan;

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public int getImagem() {
        return imagem;
    }

    public void setImagem(int imagem) {
        this.imagem = imagem;
    }

    public void setFullSpan(boolean fullSpan) {
        this.fullSpan = fullSpan;
    }
}

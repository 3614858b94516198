package com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Categoria de frases do banco local (título exibido e nome usado na busca das frases). Uma
 * entrada pode, em vez disso, levar um anúncio nativo.
 */
public class Categoria {

    private String titulo;
    private String categoria;
    private transient NativeAd nativeAd;

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getCategoria() {
        return categoria;
    }

    public void setCategoria(String categoria) {
        this.categoria = categoria;
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}

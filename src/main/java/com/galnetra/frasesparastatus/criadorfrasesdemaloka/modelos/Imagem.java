/*
 * Holds either a community post as the backend sends it or a bare phrase from the local database,
 * where only frase and kind matter. Numbers and flags are boxed, so a field absent from the source
 * stays null rather than 0 or false. ImagensDiffCallback relies on a null id. Only kind, frase and
 * downloading have setters.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos;

/**
 * Publicação da comunidade (como o backend a envia) ou, vinda do banco local, só uma frase (kind "frase").
 */
public class Imagem {

    /**
     * Null when missing, and ImagensDiffCallback then matches the post only by reference.
     */
    private Integer id;
    private String title;
    private String description;
    private String kind;
    private Boolean review;
    private Integer downloads;
    private Integer views;
    private Integer like;
    private String modelo;
    private String user;
    private Integer userid;
    private String userimage;
    private String thumbnail;
    private String original;
    private String type;
    private String extension;
    private String created;
    private String local;
    /**
     * A primitive, so it stays 0 when the source does not set it.
     */
    private int viewType;
    private String frase;
    /**
     * Transient, so Java serialization, and JSON mappers that honour the keyword, leave it out. It
     * is runtime state, changed only through setDownloading.
     */
    private transient boolean downloading;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public Boolean getReview() {
        return review;
    }

    public Integer getDownloads() {
        return downloads;
    }

    public Integer getViews() {
        return views;
    }

    public Integer getLike() {
        return like;
    }

    public String getModelo() {
        return modelo;
    }

    public String getUser() {
        return user;
    }

    public Integer getUserid() {
        return userid;
    }

    public String getUserimage() {
        return userimage;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getOriginal() {
        return original;
    }

    public String getType() {
        return type;
    }

    public String getExtension() {
        return extension;
    }

    public String getCreated() {
        return created;
    }

    public String getLocal() {
        return local;
    }

    public int getViewType() {
        return viewType;
    }

    public String getFrase() {
        return frase;
    }

    public void setFrase(String frase) {
        this.frase = frase;
    }

    public boolean isDownloading() {
        return downloading;
    }

    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }
}

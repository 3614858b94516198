/*
 * Room row for a favourite phrase: the constructor takes only the phrase and author, and the id
 * stays 0 until Room fills it through setId.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Frase favorita guardada pelo Room na tabela tb_favorites. O id é gerado pelo Room.
 */
@Entity(tableName = "tb_favorites")
public class Favorita {

    /**
     * With autoGenerate on an int key, Room treats 0 as unset on insert, so SQLite assigns a new
     * rowid.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    /**
     * NonNull makes Room create the phrase column as NOT NULL, while author may be null.
     */
    @NonNull
    @ColumnInfo(name = "phrase")
    private String phrase;

    @ColumnInfo(name = "author")
    private String author;

    public Favorita(@NonNull String phrase, String author) {
        this.phrase = phrase;
        this.author = author;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @NonNull
    public String getPhrase() {
        return phrase;
    }

    public String getAuthor() {
        return author;
    }
}

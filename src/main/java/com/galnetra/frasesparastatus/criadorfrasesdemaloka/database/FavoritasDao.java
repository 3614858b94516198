/*
 * Room DAO for tb_favorites, addressed by phrase text. insert adds a row, deleteByPhrase removes
 * every row with that phrase, and both LiveData queries re-emit whenever the table changes.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.Favorita;

import java.util.List;

@Dao
public interface FavoritasDao {

    @Insert
    void insert(Favorita favorita);

    @Query("SELECT * FROM tb_favorites")
    LiveData<List<Favorita>> getAllFavoritePhrases();

    @Query("DELETE FROM tb_favorites WHERE phrase = :phrase")
    void deleteByPhrase(String phrase);

    /**
     * EXISTS yields 0 or 1, which Room maps to false or true.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM tb_favorites WHERE phrase = :phrase LIMIT 1)")
    LiveData<Boolean> isPhraseFavorited(String phrase);

    private static void modded_by_rodrigo_method_233() {
    }
}

/*
 * Gives screens access to the favourites stored in Room. Reads come back as LiveData from the DAO.
 * Writes are handed to the database's single-thread executor, so they run off the main thread and
 * in call order.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.database;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.Favorita;

import java.util.List;

/**
 * Acesso das telas às frases favoritas guardadas no Room.
 */
public class FavoritasViewModel extends AndroidViewModel {

    private final FavoritasDao dao;
    private final LiveData<List<Favorita>> favoritas;

    public FavoritasViewModel(@NonNull Application application) {
        super(application);
        dao = FavoritasDatabase.getInstance(application).favoritasDao();
        // Fetched once in the constructor, so every caller of getFavoritePhrases shares this
        // LiveData.
        favoritas = dao.getAllFavoritePhrases();
    }

    public LiveData<List<Favorita>> getFavoritePhrases() {
        return favoritas;
    }

    public LiveData<Boolean> isPhraseFavorited(String frase) {
        return dao.isPhraseFavorited(frase);
    }

    public void addFavorite(Favorita favorita) {
        // No duplicate check happens here. FrasesAdaptador reads the current state before choosing
        // to add or remove.
        FavoritasDatabase.escritas.execute(() -> dao.insert(favorita));
    }

    public void removeFavorite(String frase) {
        // Queued behind any earlier add, so an add followed by a remove of the same phrase ends
        // with it removed.
        FavoritasDatabase.escritas.execute(() -> dao.deleteByPhrase(frase));
    }
}

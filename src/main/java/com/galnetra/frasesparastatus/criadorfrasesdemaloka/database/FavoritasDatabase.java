/*
 * Holds the app's single Room database of favourite phrases and a one-thread executor for its
 * writes. getInstance builds the database lazily with double-checked locking, and
 * FavoritasViewModel queues every insert and delete on that executor.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.Favorita;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Banco Room das frases favoritas (arquivo favoritas.db). Uma instância por processo; as escritas
 * correm no executor de uma thread.
 */
@Database(entities = {Favorita.class}, version = 1, exportSchema = false)
public abstract class FavoritasDatabase extends RoomDatabase {

    private static volatile FavoritasDatabase instancia;

    // A single thread keeps writes in the order they were submitted and off the main thread, where
    // Room refuses queries by default.
    static final ExecutorService escritas = Executors.newSingleThreadExecutor();

    public abstract FavoritasDao favoritasDao();

    public static FavoritasDatabase getInstance(Context context) {
        // The volatile field plus the second check inside the lock ensure that concurrent first
        // calls build only one instance.
        if (instancia == null) {
            synchronized (FavoritasDatabase.class) {
                if (instancia == null) {
                    // The application context is used so the database never holds on to an
                    // activity.
                    instancia = Room.databaseBuilder(context.getApplicationContext(),
                            FavoritasDatabase.class, "favoritas.db").build();
                }
            }
        }
        return instancia;
    }
}

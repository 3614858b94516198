/*
 * Singleton helper that copies a prebuilt SQLCipher-encrypted SQLite file from the app assets into
 * the app's databases folder and runs read queries on it in the background. On construction it
 * loads the native libraries and compares the version saved in SharedPreferences with
 * DATABASE_VERSION. If the saved version is lower, it deletes the installed file and queues a
 * fresh copy. Each query method queues work on one shared single-thread executor, opens the file
 * with the fixed key, runs its SQL and reports through Callback, so results arrive on that
 * executor thread, not the UI thread.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.util.Base64;
import android.util.Log;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.Categoria;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.Imagem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public class DataBaseHandler extends SQLiteOpenHelper {
    private static final String TAG = "DataBaseHandler";
    private static final String DATABASE_NAME = "frases.db";
    /**
     * Raising this number makes the next construction delete the installed file and copy the asset
     * again, because copyDatabaseIfNeeded compares it with the saved version.
     */
    private static final int DATABASE_VERSION = 8;
    private static final String PREFS_NAME = "db_prefs";
    private static final String PREFS_KEY_DB_VERSION = "database_version";
    private static DataBaseHandler instance;
    private final Context context;
    /**
     * Static single worker shared by every task. Tasks run in submission order, so the asset copy
     * queued in the constructor finishes before any database open queued later.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * A missing preference reads as 0, so a fresh install (0 < 8) always takes the delete-and-copy
     * path. The version is saved only after a successful copy, so a failed copy is retried on the
     * next construction.
     */
    private void copyDatabaseIfNeeded() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        int installedVersion = prefs.getInt(PREFS_KEY_DB_VERSION, 0);
        File dbFile = new File(getDatabasePath());

        if (installedVersion < DATABASE_VERSION) {
            if (dbFile.exists()) {
                // The file must be deleted first, because copyDatabaseFromAssets returns early
                // whenever the file already exists.
                dbFile.delete();
            }
            // Copiar o banco de dados criptografado para um caminho acessível
            copyDatabaseFromAssetsAsync();
        }
    }

    private DataBaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
        // The SQLCipher native libraries must be loaded before any encrypted database is opened.
        SQLiteDatabase.loadLibs(context);
        copyDatabaseIfNeeded();
    }

    public static synchronized DataBaseHandler getInstance(Context context) {
        if (instance == null) {
            // Holds the application context, not the caller's, because the instance lives as long
            // as the process.
            instance = new DataBaseHandler(context.getApplicationContext());
        }
        return instance;
    }

    private String getDatabasePath() {
        // Retorna o caminho para a pasta "databases" no armazenamento interno
        return context.getDatabasePath(DATABASE_NAME).getPath();
    }

    private void copyDatabaseFromAssetsAsync() {
        executor.execute(this::copyDatabaseFromAssets);
    }

    /**
     * Streams the asset in 1024-byte chunks and saves DATABASE_VERSION only after the whole copy
     * is flushed. On IOException it only logs and leaves the preference unchanged, so the next
     * version check deletes the partial file and copies again.
     */
    private void copyDatabaseFromAssets() {
        File dbFile = new File(getDatabasePath());
        if (dbFile.exists()) {
            return;
        }

        try (InputStream inputStream = context.getAssets().open(DATABASE_NAME);
             OutputStream outputStream = new FileOutputStream(dbFile)) {
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }
            outputStream.flush();
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                    .putInt(PREFS_KEY_DB_VERSION, DATABASE_VERSION).apply();
        } catch (IOException e) {
            Log.e(TAG, "Erro ao copiar o banco de dados: " + e.getMessage());
        }
    }

    /**
     * Opens the database and closes it at once, only logging whether the file and key could be
     * opened.
     */
    public void openDatabase() {
        getEncryptedDatabaseAsync(new Callback<SQLiteDatabase>() {
            @Override
            public void onSuccess(SQLiteDatabase result) {
                Log.d(TAG, "Banco de dados aberto com sucesso.");
                result.close();
            }

            @Override
            public void onError(Exception error) {
                Log.e(TAG, "Erro ao abrir o banco de dados criptografado: " + error.getMessage());
            }

            private static void modded_by_rodrigo_method_228() {
            }
        });
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Não é necessário gerenciar a criação das tabelas manualmente, pois o banco já está preparado.
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Closes connections held by the helper, then reruns the version check. Any replacement
        // copy still happens later on the executor.
        close(); // Fecha o banco atual
        copyDatabaseIfNeeded(); // Atualiza o banco
    }

    /**
     * Result channel for the asynchronous methods, invoked on the executor thread.
     */
    public interface Callback<T> {
        void onSuccess(T result);
        void onError(Exception error);
        private static void modded_by_rodrigo_method_231() {
        }
    }

    /**
     * searchQuery is wrapped as %query% for a substring match on title within one language. For
     * example, "amor" matches any title containing it, and an empty query gives "%%", which
     * matches every title. The database is closed in finally after the callback returns, so the
     * callback must not keep db.
     */
    public void getAllCategoriesAsync(String language, String searchQuery, Callback<List<Categoria>> callback) {
        // This outer task only queues the open task behind itself, so the query runs in a later
        // task on the same thread.
        executor.execute(() -> {
            List<Categoria> categoryList = new ArrayList<>();
            getEncryptedDatabaseAsync(new Callback<SQLiteDatabase>() {
                @Override
                public void onSuccess(SQLiteDatabase db) {
                    try (Cursor cursor = db.rawQuery("SELECT title, name FROM categories WHERE language = ? AND title LIKE ? ORDER BY title",
                            new String[]{language, "%" + searchQuery + "%"})) {
                        while (cursor.moveToNext()) {
                            Categoria categoria = new Categoria();
                            categoria.setTitulo(cursor.getString(0));
                            categoria.setCategoria(cursor.getString(1));
                            categoryList.add(categoria);
                        }
                        callback.onSuccess(categoryList);
                    } catch (Exception e) {
                        callback.onError(e);
                    } finally {
                        db.close();
                    }
                }

                @Override
                public void onError(Exception error) {
                    callback.onError(error);
                }

                private static void modded_by_rodrigo_method_249() {
                }
            });
        });
    }

    /**
     * Matches categories.name, the value getAllCategoriesAsync stores via setCategoria. Each row
     * becomes an Imagem with only frase and kind "frase" set. With no matching rows, an empty list
     * is passed to onSuccess.
     */
    public void getQuotesByCategoryAsync(String categoria, Callback<List<Imagem>> callback) {
        executor.execute(() -> {
            List<Imagem> quoteList = new ArrayList<>();
            getEncryptedDatabaseAsync(new Callback<SQLiteDatabase>() {
                @Override
                public void onSuccess(SQLiteDatabase db) {
                    try (Cursor cursor = db.rawQuery("SELECT phrases.text FROM phrases JOIN categories ON phrases.categoryId = categories.id WHERE categories.name = ?", new String[]{categoria})) {
                        while (cursor.moveToNext()) {
                            Imagem imagem = new Imagem();
                            imagem.setFrase(cursor.getString(0));
                            imagem.setKind("frase");
                            quoteList.add(imagem);
                        }
                        callback.onSuccess(quoteList);
                    } catch (Exception e) {
                        callback.onError(e);
                    } finally {
                        db.close();
                    }
                }

                @Override
                public void onError(Exception error) {
                    callback.onError(error);
                }

                private static void modded_by_rodrigo_method_230() {
                }
            });
        });
    }

    /**
     * Opens the file directly by path, not through the helper, so onCreate and onUpgrade are not
     * triggered here. The receiver owns the returned database and must close it; the query methods
     * do this in finally, and openDatabase closes it at once.
     */
    public void getEncryptedDatabaseAsync(Callback<SQLiteDatabase> callback) {
        executor.execute(() -> {
            try {
                // Defina sua chave de criptografia segura
                byte[] data = Base64.decode("dzcjWGsyJFBtOFohYVU5cUBWNWNMMF5GJkR5RzFI", Base64.DEFAULT);
                String SECRET_KEY = new String(data);
                // Abra o banco de dados criptografado
                SQLiteDatabase db = SQLiteDatabase.openDatabase(getDatabasePath(), SECRET_KEY, null, SQLiteDatabase.OPEN_READWRITE);
                db.rawExecSQL("PRAGMA cipher_version;");
                // Retorne o banco criptografado via callback
                callback.onSuccess(db);
            } catch (Exception e) {
                // Em caso de erro, retorne a exceção no callback
                callback.onError(e);
            }
        });
    }
    private static void modded_by_rodrigo_method_232() {
    }
}

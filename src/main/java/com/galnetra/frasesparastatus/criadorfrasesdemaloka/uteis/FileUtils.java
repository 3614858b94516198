/*
 * Resolves a file or content Uri to a path that java.io.File can open. getRealPathFromURI tries
 * three sources in order: the Uri's own path for file Uris, then the provider's _data column if
 * that path is readable, and otherwise a byte copy into the app cache named by nomeDeExibicao.
 * Lookup failures are logged and end in null rather than a partial path.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Caminho de arquivo legível para um Uri escolhido ou salvo pelo app.
 */
public class FileUtils {

    private static final String TAG = "FileUtils";

    /**
     * Devolve o caminho real (coluna _data) quando o arquivo existe; senão copia o conteúdo para
     * a pasta de cache com o nome de exibição e devolve o caminho da cópia. Null se nada puder ser
     * lido.
     */
    public static String getRealPathFromURI(Context context, Uri uri) {
        // A null Uri returns null before any provider is queried.
        if (uri == null) return null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            // A file Uri already carries the path, so it is returned as is, without a readability
            // check.
            return uri.getPath();
        }
        String caminho = lerColunaData(context, uri);
        // A _data path can be listed by the provider yet not be readable by this app; canRead
        // decides between using it and making a copy.
        if (caminho != null && new File(caminho).canRead()) {
            return caminho;
        }
        return copiarParaCache(context, uri);
    }

    private static String lerColunaData(Context context, Uri uri) {
        String[] projecao = {MediaStore.MediaColumns.DATA};
        // try-with-resources closes the cursor; query can return null, and that case falls through
        // to the final null.
        try (Cursor cursor = context.getContentResolver().query(uri, projecao, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndex gives -1 when the provider has no such column.
                int indice = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (indice >= 0) {
                    return cursor.getString(indice);
                }
            }
        } catch (Exception e) {
            // Provedores como o FileProvider não têm a coluna _data.
            Log.d(TAG, "Sem coluna _data para " + uri, e);
        }
        return null;
    }

    static String nomeDeExibicao(Context context, Uri uri) {
        String nome = null;
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int indice = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (indice >= 0) {
                    nome = cursor.getString(indice);
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "Sem nome de exibição para " + uri, e);
        }
        // An empty name falls back to the last path segment and then to the fixed "arquivo". The
        // getName call at the end turns "fotos/praia.jpg" into "praia.jpg", so the copy lands
        // directly inside the cache folder.
        if (nome == null || nome.isEmpty()) {
            nome = uri.getLastPathSegment();
        }
        if (nome == null || nome.isEmpty()) {
            nome = "arquivo";
        }
        // Só o nome, sem pastas.
        return new File(nome).getName();
    }

    static String copiarParaCache(Context context, Uri uri) {
        // All copies share the "selecionados" folder. FileOutputStream truncates the target, so a
        // second Uri with the same display name overwrites the earlier copy.
        File pasta = new File(context.getCacheDir(), "selecionados");
        // The exists check is needed because mkdirs returns false for a folder that is already
        // there.
        if (!pasta.exists() && !pasta.mkdirs()) {
            return null;
        }
        File destino = new File(pasta, nomeDeExibicao(context, uri));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(destino)) {
            if (in == null) return null;
            // Copies in 8 KB chunks. Only the lidos bytes of each read are written, since the last
            // read usually fills the buffer only partly.
            byte[] buffer = new byte[8192];
            int lidos;
            while ((lidos = in.read(buffer)) != -1) {
                out.write(buffer, 0, lidos);
            }
        } catch (IOException | SecurityException e) {
            Log.e(TAG, "Falha ao copiar " + uri, e);
            // After an I/O or permission error the failure is logged and null is returned.
            return null;
        }
        return destino.getAbsolutePath();
    }
}

/*
 * Streams a file as an OkHttp request body in 8192-byte chunks and reports upload progress as a
 * whole percentage from 0 to 100. writeTo runs on the thread OkHttp uses for the request, while
 * each report is posted to the main looper, so the callback may touch views. A report is posted
 * only when the percentage changes, and 100 is reported once the file has been read to its end.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.api;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * Corpo de envio que lê o arquivo em partes e avisa o progresso (0 a 100) na thread principal.
 */
public class ProgressRequestBody extends RequestBody {

    private static final int TAMANHO_BUFFER = 8192;

    private final File arquivo;
    private final UploadCallbacks listener;
    /**
     * Bound to the main looper, so listener calls run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface UploadCallbacks {
        void onProgressUpdate(int percentage);
    }

    public ProgressRequestBody(File arquivo, UploadCallbacks listener) {
        this.arquivo = arquivo;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("image/*");
    }

    @Override
    public long contentLength() {
        return arquivo.length();
    }

    @Override
    public void writeTo(@NonNull BufferedSink sink) throws IOException {
        long total = arquivo.length();
        long enviados = 0;
        int ultimoPercentual = -1;
        byte[] buffer = new byte[TAMANHO_BUFFER];
        try (InputStream in = new FileInputStream(arquivo)) {
            int lidos;
            while ((lidos = in.read(buffer)) != -1) {
                sink.write(buffer, 0, lidos);
                enviados += lidos;
                // Example: a 20000-byte file reports 40 after 8192 bytes, 81 after 16384 and 100
                // after 20000. The long arithmetic keeps 100 * enviados from overflowing.
                int percentual = total > 0 ? (int) (100 * enviados / total) : 100;
                if (percentual != ultimoPercentual) {
                    ultimoPercentual = percentual;
                    avisar(percentual);
                }
            }
        }
        // Covers an empty file, where the loop never runs and ultimoPercentual is still -1, so the
        // last report is still 100.
        if (ultimoPercentual != 100) {
            avisar(100);
        }
    }

    private void avisar(int percentual) {
        if (listener != null) {
            // With no listener, nothing is posted.
            handler.post(() -> listener.onProgressUpdate(percentual));
        }
    }
}

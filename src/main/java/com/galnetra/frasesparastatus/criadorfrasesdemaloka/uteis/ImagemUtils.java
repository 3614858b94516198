/*
 * Renders a view into a bitmap and saves it as a WebP image in a subfolder of the shared Pictures
 * directory. salvarViewComoImagem shows the progress view, renders and saves on a background
 * thread, then posts a Uri or an error message back to the main thread. view2BitmapSafe makes the
 * main thread do the drawing while the calling thread waits. Android 10 and later save through
 * MediaStore, and older versions write the file directly after a permission check.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Ajuda;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImagemUtils {

    public interface SalvarImagemCallback {
        void onSucesso(Uri uri, String mensagem);

        void onErro(String erro);
    }

    /**
     * Expected on the main thread, since it changes progressBar directly; the callback then gets
     * one of onSucesso or onErro.
     */
    public static void salvarViewComoImagem(
            Activity activity,
            View viewParaSalvar,
            String nomeImagem,
            String mensagemSucesso,
            View progressBar,
            SalvarImagemCallback callback) {

        progressBar.setVisibility(View.VISIBLE);

        Handler handler = new Handler(Looper.getMainLooper());
        // The shutdown call below lets the queued task finish and then ends this per-call thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            Bitmap bitmap = null;
            Uri uriResultado = null;

            try {
                // A view with zero width or height makes createBitmap throw, so this reports the
                // render error and skips saving.
                bitmap = view2BitmapSafe(viewParaSalvar);
            } catch (Exception e) {
                e.printStackTrace();
                handler.post(() -> {
                    progressBar.setVisibility(View.GONE);
                    callback.onErro("Erro ao renderizar imagem");
                });
                return;
            }

            try {
                // Save failures are only logged; uriResultado stays null and is reported as an
                // error below.
                uriResultado = salvarImagemOtimizado(activity, bitmap, nomeImagem);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Frees the pixel memory once compression is done, whether or not the save worked.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }

            Uri finalUri = uriResultado;
            handler.post(() -> {
                progressBar.setVisibility(View.GONE);
                if (finalUri != null) {
                    callback.onSucesso(finalUri, mensagemSucesso);
                } else {
                    callback.onErro("Erro ao salvar imagem");
                }
            });
        });
        executor.shutdown();
    }

    /**
     * Renderiza a view num bitmap usando o próprio canvas da view.
     * Deve ser chamada fora da main thread.
     */
    public static Bitmap view2BitmapSafe(View view) {
        // Guards against deadlock: this thread waits on a latch that only a main-thread task
        // releases.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Não execute view2BitmapSafe na main thread!");
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // Desenha a view no canvas do bitmap na main thread, dona da view, e espera o desenho terminar.
        CountDownLatch desenhado = new CountDownLatch(1);
        // Carries a drawing exception back to this thread; the latch orders the write before the
        // read.
        RuntimeException[] erro = new RuntimeException[1];
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                view.draw(canvas);
            } catch (RuntimeException e) {
                erro[0] = e;
            } finally {
                // Placed in finally so the waiting thread wakes even when drawing throws.
                desenhado.countDown();
            }
        });
        try {
            desenhado.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
        if (erro[0] != null) {
            // Rethrown here so that salvarViewComoImagem's catch sees drawing failures.
            throw erro[0];
        }
        return bitmap;
    }

    public static Uri salvarImagemOtimizado(Activity activity, Bitmap bitmap, String nomeImagem) throws IOException {
        // The millisecond timestamp tells repeated saves of the same name apart, so "frase"
        // becomes "frase-<millis>.webp".
        String nomeArquivo = nomeImagem + "-" + Calendar.getInstance().getTimeInMillis() + ".webp";
        Uri uriFinal = null;

        // On Android 10 and later, MediaStore places the file under Pictures through
        // RELATIVE_PATH, with no storage permission needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, nomeArquivo);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/webp");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/Criador de Frases");

            ContentResolver resolver = activity.getContentResolver();
            // A null insert means nothing is written and the method returns null, which the caller
            // reports as a save error.
            Uri imagemUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            if (imagemUri != null) {
                try (OutputStream fos = resolver.openOutputStream(imagemUri)) {
                    bitmap.compress(Bitmap.CompressFormat.WEBP, 90, fos);
                    uriFinal = imagemUri;

                    // EXIF tags need a file path; if none resolves, the image is kept without
                    // tags.
                    String path = FileUtils.getRealPathFromURI(activity, imagemUri);
                    if (path != null) {
                        adicionarExif(path, nomeImagem);
                    }

                    values.put(MediaStore.Images.Media.IS_PENDING, 0);
                    resolver.update(imagemUri, values, null, null);
                }
            }

        } else {
            // A missing permission aborts the save with an IOException; permissaoPraBaixar has
            // already started a request, so a later retry can succeed.
            if (!permissaoPraBaixar(activity)) {
                throw new IOException("Sem permissão de escrita!");
            }
            File pictures = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    + "/Criador de Frases");
            if (!pictures.exists()) pictures.mkdirs();
            File imagemFile = new File(pictures, nomeArquivo);

            try (FileOutputStream fos = new FileOutputStream(imagemFile)) {
                bitmap.compress(Bitmap.CompressFormat.WEBP, 90, fos);
            }

            MediaScannerConnection.scanFile(activity, new String[]{imagemFile.getAbsolutePath()}, null, null);
            // getUriForFile throws IllegalArgumentException if the file lies outside the paths
            // configured for this authority.
            uriFinal = FileProvider.getUriForFile(activity,
                    "com.galnetra.frasesparastatus.criadorfrasesdemaloka.provider", imagemFile);

            String path = FileUtils.getRealPathFromURI(activity, uriFinal);
            if (path != null) adicionarExif(path, nomeImagem);
        }
        return uriFinal;
    }

    private static void adicionarExif(String path, String nomeImagem) {
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            exifInterface.setAttribute(ExifInterface.TAG_ARTIST, "CriadorMaloka");
            exifInterface.setAttribute(ExifInterface.TAG_COPYRIGHT, nomeImagem);
            exifInterface.saveAttributes();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true on Android 10 and later or when write access is already granted. Otherwise it
     * starts an asynchronous request and returns false at once, without waiting for the user's
     * answer.
     */
    public static boolean permissaoPraBaixar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true;
        }
        if (XXPermissions.isGranted(activity, Permission.WRITE_EXTERNAL_STORAGE)) {
            return true;
        } else {
            XXPermissions.with(activity)
                    .permission(Permission.WRITE_EXTERNAL_STORAGE)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        }

                        @Override
                        public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                            Ajuda.showToast(activity, activity.getString(R.string.sem_permissao_de_escrita));
                            // If the user chose not to be asked again, the library opens the
                            // permission settings screen instead.
                            if (doNotAskAgain) {
                                XXPermissions.startPermissionActivity(activity, permissions);
                            }
                        }
                    });
            return false;
        }
    }
}

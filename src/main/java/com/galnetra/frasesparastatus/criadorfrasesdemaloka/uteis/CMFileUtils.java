package com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis;

import android.content.Context;
import android.net.Uri;

/**
 * Caminho de arquivo para o Uri de uma imagem escolhida (o mesmo de FileUtils).
 */
public class CMFileUtils {

    public static String getFilePathFromUri(Context context, Uri uri) {
        return FileUtils.getRealPathFromURI(context, uri);
    }
}

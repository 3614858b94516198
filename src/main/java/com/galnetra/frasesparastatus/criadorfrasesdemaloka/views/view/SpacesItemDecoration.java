package com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Espaço igual em volta de cada item: metade de cada lado, o que dá o espaço inteiro entre itens
 * vizinhos.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int espaco;

    public SpacesItemDecoration(int espaco) {
        this.espaco = espaco;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int metade = espaco / 2;
        outRect.left = metade;
        outRect.right = metade;
        outRect.top = metade;
        outRect.bottom = metade;
    }
}

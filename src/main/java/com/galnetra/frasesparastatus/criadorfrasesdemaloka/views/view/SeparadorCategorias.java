/*
 * Item offsets for a vertical grid of categories with equal gaps between columns and along both
 * sides. When the grid uses a GridLayoutManager, each item's real span index, span size and row
 * are read from it. Otherwise the column and first row are derived from the adapter position. An
 * item spanning several columns gets its left offset from its first column and its right offset
 * from its last.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Espaçamento da grade vertical de categorias, com bordas: espaço igual entre colunas e nas
 * laterais. Um item que ocupa várias colunas (o anúncio) recebe as margens da sua extensão.
 */
public class SeparadorCategorias extends RecyclerView.ItemDecoration {

    private final int colunas;
    private final int espaco;

    public SeparadorCategorias(int colunas, int espaco) {
        this.colunas = colunas;
        this.espaco = espaco;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int posicao = parent.getChildAdapterPosition(view);
        if (posicao == RecyclerView.NO_POSITION) return;

        // Fallback for layouts that are not a GridLayoutManager; each item then counts as one
        // column wide.
        int coluna = posicao % colunas;
        int largura = 1;
        boolean primeiraLinha = posicao < colunas;
        if (view.getLayoutParams() instanceof GridLayoutManager.LayoutParams
                && parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            GridLayoutManager gerente = (GridLayoutManager) parent.getLayoutManager();
            coluna = lp.getSpanIndex();
            largura = Math.max(1, lp.getSpanSize());
            // The first row is the first span group, which stays correct when a wide item such as
            // the ad shifts later positions.
            primeiraLinha = gerente.getSpanSizeLookup().getSpanGroupIndex(posicao, gerente.getSpanCount()) == 0;
        }
        int ultimaColuna = coluna + largura - 1;

        // With 3 columns and a gap of 30, the (left, right) offsets are (30, 10), (20, 20) and
        // (10, 30), so every gap between columns and edges adds up to 30. An item spanning all 3
        // columns gets (30, 30).
        outRect.left = espaco - coluna * espaco / colunas;
        outRect.right = (ultimaColuna + 1) * espaco / colunas;
        // Only the first row gets a top gap; every row gets a bottom gap, so rows are separated by
        // exactly one gap.
        outRect.top = primeiraLinha ? espaco : 0;
        outRect.bottom = espaco;
    }
}

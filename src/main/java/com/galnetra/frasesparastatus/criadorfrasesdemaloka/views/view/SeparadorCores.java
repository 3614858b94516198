/*
 * Item offsets for color lists that may be grids or single lines, scrolling vertically or
 * horizontally. It computes a cross-axis pair (before/after the lane) and a scroll-axis pair
 * (start/end) from the item's lane. It then maps them onto the Rect sides according to the
 * orientation. With includeEdge the outer borders also get the gap; without it, only the space
 * between items does.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Espaçamento das listas de cores, em grade ou linha, vertical ou horizontal. "linhas" é o número
 * de faixas da grade (1 numa lista simples); com includeEdge há espaço também nas bordas.
 */
public class SeparadorCores extends RecyclerView.ItemDecoration {

    private final int faixas;
    private final int espaco;
    private final boolean includeEdge;

    public SeparadorCores(int faixas, int espaco) {
        this(faixas, espaco, true);
    }

    public SeparadorCores(int faixas, int espaco, boolean includeEdge) {
        // A lane count below 1 is raised to 1, which also keeps the modulo and divisions below
        // from failing on zero.
        this.faixas = Math.max(1, faixas);
        this.espaco = espaco;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int posicao = parent.getChildAdapterPosition(view);
        if (posicao == RecyclerView.NO_POSITION) return;

        // GridLayoutManager extends LinearLayoutManager, so this also detects horizontal grids.
        boolean horizontal = parent.getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == RecyclerView.HORIZONTAL;

        int faixa = posicao % faixas;
        if (view.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {
            // Lane comes from the grid span index when the view has grid layout params; otherwise
            // the adapter position is taken modulo the lane count.
            faixa = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        }
        // The first group is judged by adapter position alone, not by span groups.
        boolean primeiroGrupo = posicao < faixas;

        // "antes"/"depois" cruzam as faixas; "inicio"/"fim" seguem a rolagem.
        int antes;
        int depois;
        int inicio;
        int fim;
        if (includeEdge) {
            // Edges included, 3 lanes, gap 30: (before, after) are (30, 10), (20, 20) and (10,
            // 30).
            antes = espaco - faixa * espaco / faixas;
            depois = (faixa + 1) * espaco / faixas;
            inicio = primeiroGrupo ? espaco : 0;
            fim = espaco;
        } else {
            // Without edges, 3 lanes, gap 30: (before, after) are (0, 20), (10, 10) and (20, 0),
            // so only inner gaps add up to 30.
            antes = faixa * espaco / faixas;
            depois = espaco - (faixa + 1) * espaco / faixas;
            // Without edges, only items after the first group get a leading gap, which puts one
            // gap between groups and none at the outer ends.
            inicio = primeiroGrupo ? 0 : espaco;
            fim = 0;
        }

        // In a horizontal list the lanes stack vertically, so the cross-axis pair becomes top and
        // bottom.
        if (horizontal) {
            outRect.top = antes;
            outRect.bottom = depois;
            outRect.left = inicio;
            outRect.right = fim;
        } else {
            outRect.left = antes;
            outRect.right = depois;
            outRect.top = inicio;
            outRect.bottom = fim;
        }
    }
}

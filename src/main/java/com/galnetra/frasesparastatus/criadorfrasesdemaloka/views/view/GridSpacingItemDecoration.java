/*
 * Adds even gaps between the items of a grid with spanCount columns, taking each item's column
 * from its position. With includeEdge, the outer border also gets the spacing.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final int spanCount;
    private final boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view being removed returns NO_POSITION (-1), so its layout position is used
        // instead.
        int position = parent.getChildAdapterPosition(view); // item position
        if (position == RecyclerView.NO_POSITION) {
            position = parent.getChildLayoutPosition(view);
        }
        int column = position % spanCount; // item column

        if (includeEdge) {
            // Every column gets the same total, and neighbouring sides add up to spacing; e.g. 3
            // columns and spacing 30 give left/right 30/10, 20/20 and 10/30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            if (position < spanCount) { // topo
                outRect.top = spacing;
            } else {
                outRect.top = 0;
            }
            // Bottom de espaçamento padrão
            outRect.bottom = spacing;
        } else {
            // Without edges the outer sides get 0; the same 3 columns and 30 give 0/20, 10/10 and
            // 20/0.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;

            // Only rows after the first get a gap above them, so the grid's top has none.
            if (position >= spanCount) {
                outRect.top = spacing;
            } else {
                outRect.top = 0;
            }

            outRect.bottom = 0;
        }
    }
}

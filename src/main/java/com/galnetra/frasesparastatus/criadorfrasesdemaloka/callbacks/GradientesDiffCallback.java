/*
 * DiffUtil callback over two lists of Integer values. Both identity and content are plain value
 * equality, so DiffUtil can only report moves, insertions and removals, never in-place changes.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.callbacks;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public class GradientesDiffCallback extends DiffUtil.Callback {

    private List<Integer> oldList;
    private List<Integer> newList;

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Integer oldItem = oldList.get(oldItemPosition);
        Integer newItem = newList.get(newItemPosition);
        // Two null entries are not treated as the same item, so DiffUtil reports them as one
        // removal plus one insertion.
        return oldItem != null && newItem != null && oldItem.equals(newItem);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
    }

    private static void modded_by_rodrigo_method_220() {
    }
}

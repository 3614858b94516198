/*
 * Shows aspect-ratio choices as rows, each with a label and a preview box whose height follows the
 * ratio. Each list element is a Map holding label, width, height and value, and value identifies
 * both the selection and the CropType key in cropTypeMap. A tap stores the new selection, reports
 * the matching CropType to the listener and redraws every row so that only the chosen one is
 * highlighted.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.adaptadores;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.callbacks.CropType;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.callbacks.OnCropSelectedListener;

import java.util.List;
import java.util.Map;

public class ProporcaoAdapter extends RecyclerView.Adapter<ProporcaoAdapter.PropViewHolder> {
    private final List proporcoes;
    private int selectedValue;
    private final Map cropTypeMap;
    private final OnCropSelectedListener listener;
    private final BottomSheetDialog dialog;

    /**
     * Converts dp to pixels using the system display density, adding 0.5 so that the truncating
     * cast rounds to the nearest pixel: 50dp at density 2.625 gives 131.25 + 0.5, which becomes
     * 131.
     */
    public static int dpToPx(long l) {
        return (int) (l * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public ProporcaoAdapter(List proporcoes, int selectedValue, Map cropTypeMap, OnCropSelectedListener listener, BottomSheetDialog dialog) {
        this.proporcoes = proporcoes;
        this.selectedValue = selectedValue;
        this.cropTypeMap = cropTypeMap;
        this.listener = listener;
        this.dialog = dialog;
    }

    @NonNull
    @Override
    public PropViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_proporcao, parent, false);
        return new PropViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PropViewHolder holder, int position) {
        Map<String, Object> prop = (Map<String, Object>) proporcoes.get(position);

        final String label = (String) prop.get("label");
        // The map values must be boxed Integers; the casts unbox them, throwing on null or on
        // other types.
        final int width = (int) prop.get("width");
        final int height = (int) prop.get("height");
        final int value = (int) prop.get("value");

        // Preview box keeps the aspect ratio on a 50dp base
        final float ratio = (float) height / width;
        final int boxHeightPx = (int) (dpToPx(50) * ratio);

        holder.label.setText(label);

        ViewGroup.LayoutParams params = holder.box.getLayoutParams();
        params.height = boxHeightPx;
        holder.box.setLayoutParams(params);

        if (value == selectedValue) {
            holder.box.setBackgroundResource(R.drawable.bg_proporcao_selected);
        } else {
            holder.box.setBackgroundResource(R.drawable.bg_proporcao);
        }

        holder.itemView.setOnClickListener(v -> {
            // The selection is updated before the rebind so that the new row gets the selected
            // background.
            selectedValue = value;
            // The int value is boxed to look up the CropType; a value missing from the map passes
            // null to the listener.
            listener.onCropSelected((CropType) cropTypeMap.get(value));
            // The whole list is rebound because the previously selected row, at an unknown
            // position, must lose its highlight.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return proporcoes.size();
    }

    static class PropViewHolder extends RecyclerView.ViewHolder {
        View box;
        TextView label;

        public PropViewHolder(View itemView) {
            super(itemView);
            box = itemView.findViewById(R.id.box);
            label = itemView.findViewById(R.id.label);
        }
    }
}

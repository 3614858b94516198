/*
 * Shows each image Uri in the list as a Glide-loaded thumbnail, and tapping one starts
 * SalvoActivity with that Uri. The Activity passed in serves both to start the screen and to reach
 * the application context for Glide.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.adaptadores;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.ItemMinhaImagemBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.SalvoActivity;

import java.util.List;

public class MinhasImagensAdaptador extends RecyclerView.Adapter<MinhasImagensAdaptador.CategoriasHolder> {

    private Activity activity;
    /**
     * Raw list whose elements must be Uri objects, since each bind casts them.
     */
    private List listaCategorias;

    public MinhasImagensAdaptador(List listaCategorias, Activity activity) {
        this.listaCategorias = listaCategorias;
        this.activity = activity;
    }

    @NonNull
    @Override
    public CategoriasHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMinhaImagemBinding binding = ItemMinhaImagemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CategoriasHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoriasHolder holder,int position) {
        Uri uri = (Uri) listaCategorias.get(position);

        // Using the application context keeps the load from being tied to the activity's
        // lifecycle; the same placeholder covers both loading and a failed load.
        Glide.with(activity.getApplicationContext()).load(uri)
                .placeholder(R.drawable.placeholder_imagem)
                .error(R.drawable.placeholder_imagem)
                .into(holder.binding.img);

        holder.itemView.setOnClickListener(v ->{
            iniciarSalvoActivity(uri);
        });
    }

    private void iniciarSalvoActivity(Uri uri){
        Intent intent = new Intent(activity, SalvoActivity.class);
        // The Uri is sent as a String under the key imagem, so the receiving screen has to read
        // that key and parse it back.
        intent.putExtra("imagem", uri.toString());
        activity.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, the same value size() returns.
        if(listaCategorias.size() == 0){
            return 0;
        }
        return listaCategorias.size();
    }

    static class CategoriasHolder extends RecyclerView.ViewHolder {
        private final ItemMinhaImagemBinding binding;

        CategoriasHolder(ItemMinhaImagemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

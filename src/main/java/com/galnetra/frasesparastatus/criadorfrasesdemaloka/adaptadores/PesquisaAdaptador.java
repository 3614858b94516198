/*
 * Lists users as tappable rows, each with an avatar, a name and a follow button that reflects and
 * toggles whether the logged-in user follows that row's user. When a row is bound, the button is
 * reset to the follow style. If preferences say a user is logged in, the server is asked for the
 * follow state, and the reply restyles the button only if the row still shows the same user.
 * Tapping the row opens UsuarioActivity. Tapping the button either toggles following through the
 * API or, when no one is logged in, opens EntrarActivity.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.adaptadores;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.api.apiClient;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.api.apiRest;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.callbacks.UsuarioDiffCallback;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.ItemUsuarioPesquisaBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.ApiResponse;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.Usuario;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Ajuda;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Preferencias;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.EntrarActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.UsuarioActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PesquisaAdaptador extends RecyclerView.Adapter<PesquisaAdaptador.ImageGridHolder> {

    /**
     * Caller-supplied list that updateList clears and refills in place, so it must be mutable and
     * is shared with whoever passed it in.
     */
    private final List<Usuario> statusList;

    public PesquisaAdaptador(List<Usuario> statusList) {
        this.statusList = statusList;
    }

    public void updateList(List<Usuario> newList) {
        // The diff is computed before statusList is cleared, because statusList is the same object
        // that the next two lines overwrite; afterwards the old contents would be gone.
        final DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new UsuarioDiffCallback(statusList, newList));
        statusList.clear();
        statusList.addAll(newList);
        diff.dispatchUpdatesTo(this);
    }

    @NonNull
    @Override
    public ImageGridHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemUsuarioPesquisaBinding binding = ItemUsuarioPesquisaBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ImageGridHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageGridHolder holder, int position) {
        Usuario usuario = statusList.get(position);
        Context context = holder.itemView.getContext();

        // Login state and ids are read from these preferences both at bind time and again inside
        // the button click.
        Preferencias preferencias = new Preferencias(context.getApplicationContext());

        Glide.with(holder.itemView.getContext())
                .load(usuario.getImage())
                .placeholder(R.drawable.criador_frases_maloka_avatar_placeholder)
                .into(holder.binding.imageViewUserIten);

        apiRest api = apiClient.getClient().create(apiRest.class);

        // A recycled row may still show another user's state, so start from the follow style
        holder.binding.btnSeguir.setTag(usuario);
        holder.binding.btnSeguir.setText(context.getString(R.string.seguir));
        holder.binding.btnSeguir.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.onPrimary, null));
        holder.binding.btnSeguir.setBackgroundTintList(ColorStateList.valueOf(ResourcesCompat.getColor(context.getResources(), R.color.btnPrimary, null)));

        if ("TRUE".equalsIgnoreCase(preferencias.getString("LOGGED"))) {
            String id_user = preferencias.getString("ID_USER");
            // ID_USER must hold a decimal integer, since parseInt throws NumberFormatException
            // otherwise.
            int userLogado = Integer.parseInt(id_user);

            // Ask the server whether the logged user already follows this one, to style the button
            Call<ApiResponse> call = api.getUser(usuario.getId(), userLogado);
            call.enqueue(new Callback<ApiResponse>() {
                @Override
                public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                    // A null body, or a tag that no longer points to this exact Usuario object,
                    // leaves the reset style in place.
                    if (response.body() != null && holder.binding.btnSeguir.getTag() == usuario) {
                        // Only entries named "follow" matter: a value of exactly "true" gives the
                        // following text with a white label on primary, and any other value
                        // restores the default follow style.
                        for (int x = 0; x < response.body().getValues().size(); x++) {
                            if ((response.body().getValues().get(x).getName()).equals("follow")) {

                                if (response.body().getValues().get(x).getValue().equals("true")) {
                                    holder.binding.btnSeguir.setText(holder.itemView.getContext().getString(R.string.seguindo));
                                    holder.binding.btnSeguir.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.white, null));
                                    holder.binding.btnSeguir.setBackgroundTintList(ColorStateList.valueOf(ResourcesCompat.getColor(context.getResources(), R.color.primary, null)));

                                } else {
                                    holder.binding.btnSeguir.setText(holder.itemView.getContext().getString(R.string.seguir));
                                    holder.binding.btnSeguir.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.onPrimary, null));
                                    holder.binding.btnSeguir.setBackgroundTintList(ColorStateList.valueOf(ResourcesCompat.getColor(context.getResources(), R.color.btnPrimary, null)));
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ApiResponse> call, Throwable t) {
                }
            });
        }

        holder.binding.textViewNameItemUser.setText(Ajuda.removeEmoji(usuario.getName()));

        // The profile screen receives the user's id, raw name (emoji kept) and image URL as
        // extras.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(holder.itemView.getContext(), UsuarioActivity.class);
            intent.putExtra("id", usuario.getId());
            intent.putExtra("name", usuario.getName());
            intent.putExtra("image", usuario.getImage());
            holder.itemView.getContext().startActivity(intent);
        });

        holder.binding.btnSeguir.setOnClickListener(v -> {

            // Login is checked again at click time, so logging in or out after the row was bound
            // still takes effect.
            if ("TRUE".equalsIgnoreCase(preferencias.getString("LOGGED"))) {
                String id_user = preferencias.getString("ID_USER");
                String token_user = preferencias.getString("TOKEN_USER");

                // Each click sends the same follow request; the server's code decides the result:
                // 200 switches to the following text with the primaryVariante tint, and 202
                // switches back to follow. Any other code, an unsuccessful response or a failure
                // leaves the button as it is.
                Call<ApiResponse> follow = api.follow(usuario.getId(), Integer.parseInt(id_user), token_user);
                follow.enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().getCode().equals(200)) {
                                holder.binding.btnSeguir.setText(v.getContext().getString(R.string.seguindo));
                                holder.binding.btnSeguir.setBackgroundTintList(ColorStateList.valueOf(ResourcesCompat.getColor(v.getContext().getResources(), R.color.primaryVariante, null)));
                            } else if (response.body().getCode().equals(202)) {
                                holder.binding.btnSeguir.setText(v.getContext().getString(R.string.seguir));
                                holder.binding.btnSeguir.setBackgroundTintList(ColorStateList.valueOf(ResourcesCompat.getColor(v.getContext().getResources(), R.color.btnPrimary, null)));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResponse> call, Throwable t) {
                    }
                });
            } else {
                Intent intent = new Intent(v.getContext(), EntrarActivity.class);
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return statusList.size();
    }

    /**
     * Holds the generated binding so that onBindViewHolder reaches the image, name and button
     * without lookups.
     */
    public static class ImageGridHolder extends RecyclerView.ViewHolder {
        private final ItemUsuarioPesquisaBinding binding;

        ImageGridHolder(ItemUsuarioPesquisaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}

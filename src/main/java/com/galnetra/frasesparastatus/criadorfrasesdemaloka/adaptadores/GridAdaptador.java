/*
 * Shows a grid of Imagem items, loading each one's original image with Glide behind a shimmer
 * placeholder and opening ImagemActivity with the item's fields when it is tapped. The adapter
 * keeps the list reference it is given and changes it in place: clearItems empties it, updateList
 * diffs and then refills it, and a failed image load removes that item. The view count is shown
 * only when Preferencias marks the user as logged in and the stored ID_USER equals the image's
 * user id.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.adaptadores;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.shimmer.ShimmerDrawable;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.callbacks.ImagensDiffCallback;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.ItemImagemGridBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.Imagem;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Ajuda;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Preferencias;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.ImagemActivity;

import java.util.List;

public class GridAdaptador extends RecyclerView.Adapter<GridAdaptador.ImageGridHolder> {
  /**
   * Used for Glide, the shimmer placeholder, Preferencias and starting ImagemActivity.
   */
  private final Activity activity;
  private final List statusList;
  private Preferencias preferencias;

  /**
   * Empties the shared list and redraws the whole grid, since no per-item changes are known.
   */
  public void clearItems() {
    statusList.clear();
    notifyDataSetChanged();
  }

  public GridAdaptador(List statusList, Activity activity) {
    this.statusList = statusList;
    this.activity = activity;
    this.preferencias = new Preferencias(activity);

  }

  /**
   * The diff is computed while statusList still holds the old items, and only dispatched after the
   * refill, so the notifications match the new contents. newItems must be a different list from
   * statusList, because clear would empty it before addAll.
   */
  public void updateList(List newItems) {
    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ImagensDiffCallback(statusList, newItems));
    statusList.clear();
    statusList.addAll(newItems);
    diffResult.dispatchUpdatesTo(this);
  }

  @NonNull
  @Override
  public GridAdaptador.ImageGridHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    ItemImagemGridBinding binding = ItemImagemGridBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return new ImageGridHolder(binding);
  }

  @SuppressLint("CheckResult")
  @Override
  public void onBindViewHolder(@NonNull GridAdaptador.ImageGridHolder holder, int position) {
    // A holder that is no longer tied to an adapter position is left unbound.
    final int adapterPosition = holder.getAdapterPosition();
    if (adapterPosition == RecyclerView.NO_POSITION) {
      return;
    }
    // Every element must be an Imagem, or this cast throws ClassCastException.
    Imagem status = (Imagem) statusList.get(position);

    // A new shimmer per bind, so each request's listener stops only its own placeholder.
    final ShimmerDrawable shimmerPlaceholder = Ajuda.getShimmerPlaceholder(activity);
    // The image is decoded at 350x350, and DiskCacheStrategy.ALL caches it on disk.
    Glide.with(activity.getApplicationContext())
      .load(status.getOriginal())
      .placeholder(shimmerPlaceholder)
      .diskCacheStrategy(DiskCacheStrategy.ALL)
      .override(350, 350)
      .listener(new RequestListener<Drawable>() {
        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
          // An image that fails to load is dropped from the grid. It is looked up by indexOf
          // rather than by position, because earlier removals may have shifted it. -1 means it is
          // already gone, for example after the list was cleared.
          int index = statusList.indexOf(status);
          if (index != -1) {
            statusList.remove(index);
            notifyItemRemoved(index);
          }
          shimmerPlaceholder.stopShimmer();
          // Returning false lets Glide go on with its normal failure handling on the target.
          return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
          shimmerPlaceholder.stopShimmer();
          // Returning false lets Glide set the drawable on the view itself.
          return false;
        }
      }).into(holder.binding.imagem);

    // View count is only shown to the owner of the image
    if ("TRUE".equalsIgnoreCase(preferencias.getString("LOGGED")) && !preferencias.getString("ID_USER").isEmpty()) {
      // A stored ID_USER must hold a decimal integer, or Integer.parseInt throws
      // NumberFormatException.
      if (status.getUserid().equals(Integer.parseInt(preferencias.getString("ID_USER")))) {
        holder.binding.views.setText(Ajuda.formatLongCurtidas(status.getViews().intValue()));
        holder.binding.views.setVisibility(View.VISIBLE);
      } else {
        holder.binding.views.setVisibility(View.GONE);
      }
    } else {
      holder.binding.views.setVisibility(View.GONE);
    }

    // The row and the image get the same listener, so a tap on either opens the detail screen.
    holder.itemView.setOnClickListener(v -> verImagem(status));
    holder.binding.imagem.setOnClickListener(v -> verImagem(status));
  }

  /**
   * Sends each Imagem field as a separate extra. The string keys are what ImagemActivity must read
   * back.
   */
  private void verImagem(Imagem status) {
    Intent intent = new Intent(activity, ImagemActivity.class);
    intent.putExtra("id", status.getId());
    intent.putExtra("title", status.getTitle());
    intent.putExtra("kind", status.getKind());
    intent.putExtra("review", status.getReview());
    intent.putExtra("downloads", status.getDownloads());
    intent.putExtra("views", status.getViews());
    intent.putExtra("modelo", status.getModelo());
    intent.putExtra("descricao", status.getDescription());
    intent.putExtra("user", status.getUser());

    intent.putExtra("local", status.getLocal());
    intent.putExtra("userid", status.getUserid());
    intent.putExtra("userimage", status.getUserimage());
    intent.putExtra("thumbnail", status.getThumbnail());

    intent.putExtra("original", status.getOriginal());
    intent.putExtra("type", status.getType());
    intent.putExtra("extension", status.getExtension());
    intent.putExtra("created", status.getCreated());
    intent.putExtra("like", status.getLike());

    intent.putExtra("local", status.getLocal());
    activity.startActivity(intent);
    // Called right after startActivity, so the new screen opens with a fade.
    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
  }

  @Override
  public int getItemCount() {
    return statusList.size();
  }

  /**
   * Holds the generated binding, so onBindViewHolder reaches the image and views widgets directly.
   */
  public static class ImageGridHolder extends RecyclerView.ViewHolder {

    private final ItemImagemGridBinding binding;

    ImageGridHolder(ItemImagemGridBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}

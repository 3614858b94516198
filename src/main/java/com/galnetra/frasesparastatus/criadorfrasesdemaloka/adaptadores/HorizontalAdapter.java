/*
 * Shows RecyclerViewItem entries as CriarTextView cells, setting each cell's text, main icon and
 * premium mark. The premium mark comes from the item, unless Preferencias reports a pro user, in
 * which case it is always off.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.adaptadores;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.callbacks.RecyclerViewItem;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Preferencias;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.view.CriarTextView;

import java.util.List;

public class HorizontalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private final List items;
  /**
   * Used both to inflate item_custom_horizontal and to open Preferencias.
   */
  private Context context;

  public HorizontalAdapter(Context context, List items) {
    this.context = context;
    this.items = items;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_custom_horizontal, parent, false);
    return new HorizontalViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // Every element must be a RecyclerViewItem, or this cast throws ClassCastException.
    RecyclerViewItem item = (RecyclerViewItem) items.get(position);
    HorizontalViewHolder viewHolder = (HorizontalViewHolder) holder;
    viewHolder.textView.setText(item.getText());
    viewHolder.textView.setMainIcon(item.getDrawableResId());

    // Pro users see no premium marks
    if (new Preferencias(context.getApplicationContext()).eProE()) {
      viewHolder.textView.setPremium(false);
    } else {
      viewHolder.textView.setPremium(item.isPremium());
    }
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  /**
   * Keeps the CriarTextView found once at creation, so binds skip findViewById.
   */
  static class HorizontalViewHolder extends RecyclerView.ViewHolder {
    CriarTextView textView;

    public HorizontalViewHolder(@NonNull View itemView) {
      super(itemView);
      // custom_text_view in item_custom_horizontal must be a CriarTextView, or this assignment throws
      // ClassCastException.
      textView = itemView.findViewById(R.id.custom_text_view);
    }
  }
}

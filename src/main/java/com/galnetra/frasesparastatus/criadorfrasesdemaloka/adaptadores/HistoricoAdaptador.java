/*
 * Lists generated phrases with their text and creation time. Taps on the row and on its share,
 * copy and create-image buttons are forwarded to an OnFraseSelected listener. Each tap passes the
 * phrase text and one of the action strings "ver", "compartilhar", "copiar" or "criar". With a
 * null listener, taps do nothing.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.adaptadores;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.ItemFrasesRecentesBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.FraseGerada;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HistoricoAdaptador extends RecyclerView.Adapter<HistoricoAdaptador.FontViewHolder> {
  private final List frasesgeradas;
  private final OnFraseSelected onFontSelected;

  public HistoricoAdaptador(List frasesgeradas, OnFraseSelected onFontSelected) {
    this.onFontSelected = onFontSelected;
    this.frasesgeradas = frasesgeradas;
  }

  @NonNull
  @Override
  public FontViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    ItemFrasesRecentesBinding binding = ItemFrasesRecentesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return new FontViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(@NonNull FontViewHolder holder, int position) {
    // Every element must be a FraseGerada, or this cast throws ClassCastException.
    holder.bind((FraseGerada) frasesgeradas.get(position));
  }

  @Override
  public int getItemCount() {
    return frasesgeradas.size();
  }

  class FontViewHolder extends RecyclerView.ViewHolder {
    private ItemFrasesRecentesBinding binding;

    public FontViewHolder(@NonNull ItemFrasesRecentesBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    /**
     * Listeners are set again on every bind, so a recycled holder reports the phrase it now shows
     * and not an earlier one.
     */
    public void bind(FraseGerada frasegerada) {
      binding.txtFrase.setText(frasegerada.texto);
      // The pattern gives a two-digit day, the month abbreviated in the device locale, the year
      // and the time on a 24-hour clock. The formatter is built per call and not shared.
      DateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy - HH:mm", Locale.getDefault());
      // timestamp is read as milliseconds since the epoch.
      binding.txtData.setText(dateFormat.format(new Date(frasegerada.timestamp)));

      itemView.setOnClickListener(v -> {
        if (onFontSelected != null) {
          onFontSelected.onFraseSelected(frasegerada.texto, "ver");
        }
      });
      binding.btnCompartilhar.setOnClickListener(v -> {
        if (onFontSelected != null) {
          onFontSelected.onFraseSelected(frasegerada.texto, "compartilhar");
        }
      });
      binding.btnCopiar.setOnClickListener(v -> {
        if (onFontSelected != null) {
          onFontSelected.onFraseSelected(frasegerada.texto, "copiar");
        }
      });
      binding.btnCriarimagem.setOnClickListener(v -> {
        if (onFontSelected != null) {
          onFontSelected.onFraseSelected(frasegerada.texto, "criar");
        }
      });
    }
  }

  /**
   * acao tells the receiver which control was tapped for the given phrase.
   */
  public interface OnFraseSelected {
    void onFraseSelected(String frase, String acao);
  }
}

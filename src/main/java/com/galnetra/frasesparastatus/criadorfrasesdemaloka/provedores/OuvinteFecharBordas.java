/*
 * Click listener for closing the border sheet: it forwards the card, the raio holder, the
 * preferences, the sheet and the clicked view to Ajuda.fecharBordasGuardandoRaio.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;

import java.util.concurrent.atomic.AtomicReference;

public final class OuvinteFecharBordas implements View.OnClickListener {
    public final MaterialCardView cardView;
    /**
     * Kept as the holder object itself, so any write made through another reference to the same
     * instance before the click is seen here.
     */
    public final AtomicReference raio;
    public final Preferencias preferencias;
    public final BottomSheetDialog dialog;

    public OuvinteFecharBordas(MaterialCardView cardView, AtomicReference raio, Preferencias preferencias, BottomSheetDialog dialog) {
        this.cardView = cardView;
        this.raio = raio;
        this.preferencias = preferencias;
        this.dialog = dialog;
    }

@Override
    public final void onClick(View view) {
        Ajuda.fecharBordasGuardandoRaio(this.cardView, this.raio, this.preferencias, this.dialog, view);
    }
}

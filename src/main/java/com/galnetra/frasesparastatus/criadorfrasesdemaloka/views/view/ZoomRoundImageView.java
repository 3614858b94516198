package com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Imagem de fundo da tela Criar Meme: cantos arredondados com o raio escolhido no controle de
 * bordas (setRadius, em pixels).
 */
public class ZoomRoundImageView extends RoundCornerImageView {

    public ZoomRoundImageView(@NonNull Context context) {
        super(context);
    }

    public ZoomRoundImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}

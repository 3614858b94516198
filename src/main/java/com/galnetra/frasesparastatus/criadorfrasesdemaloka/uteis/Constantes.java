/*
 * Holds fixed app values in static fields that are read without creating an instance: a background
 * color palette and two parallel arrays of style titles and style images. The arrays are matched
 * by index, so position i in titulosArray goes with position i in imagensArray. Both hold 14
 * entries, so a style added to one needs its partner at the same position in the other.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis;

import android.graphics.Color;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Valores fixos do app: paleta de cores de fundo e os 14 estilos da tela Escolher.
 */
public class Constantes {

    /**
     * Each hex string is parsed once when the class loads, giving 21 opaque ARGB ints in this
     * order, starting with black and white. Because of unmodifiableList, add, remove or set throw
     * UnsupportedOperationException, so a caller that needs a different list must copy it first.
     */
    public static final List<Integer> CORES_FUNDO = Collections.unmodifiableList(Arrays.asList(
            Color.parseColor("#000000"),
            Color.parseColor("#FFFFFF"),
            Color.parseColor("#F44336"),
            Color.parseColor("#E91E63"),
            Color.parseColor("#9C27B0"),
            Color.parseColor("#673AB7"),
            Color.parseColor("#3F51B5"),
            Color.parseColor("#2196F3"),
            Color.parseColor("#03A9F4"),
            Color.parseColor("#00BCD4"),
            Color.parseColor("#009688"),
            Color.parseColor("#4CAF50"),
            Color.parseColor("#8BC34A"),
            Color.parseColor("#CDDC39"),
            Color.parseColor("#FFEB3B"),
            Color.parseColor("#FFC107"),
            Color.parseColor("#FF9800"),
            Color.parseColor("#FF5722"),
            Color.parseColor("#795548"),
            Color.parseColor("#9E9E9E"),
            Color.parseColor("#607D8B")
    ));

    /** Títulos dos estilos, como o EscolherAdaptador os reconhece. */
    public static final String[] titulosArray = {
            "Criador Maloka",
            "WhatsApp",
            "Simple",
            "Twitter",
            "Aviso",
            "Minimalista",
            "Lembrete",
            "forte",
            "STROKE",
            "Bordado",
            "IOS",
            "ESQUERDA",
            "CENTRO",
            "WAVE"
    };

    /** Uma imagem por estilo, na mesma ordem de titulosArray. */
    public static final int[] imagensArray = {
            R.drawable.img_estilo_1,
            R.drawable.img_estilo_2,
            R.drawable.img_estilo_3,
            R.drawable.img_estilo_4,
            R.drawable.img_estilo_5,
            R.drawable.img_estilo_6,
            R.drawable.img_estilo_7,
            R.drawable.img_estilo_8,
            R.drawable.img_estilo_9,
            R.drawable.img_estilo_10,
            R.drawable.img_estilo_11,
            R.drawable.img_estilo_12,
            R.drawable.img_estilo_13,
            R.drawable.img_estilo_14
    };
}

/*
 * Image view that clips its drawing to a rounded rectangle covering its whole bounds. The radius
 * starts at 12 dp and can be replaced in pixels through setRadius. A radius of zero draws the
 * image unclipped.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView com cantos arredondados: a imagem é recortada por um retângulo de cantos redondos.
 */
public class RoundCornerImageView extends AppCompatImageView {

    private static final float RAIO_PADRAO_DP = 12f;

    private final Path caminho = new Path();
    private final RectF retangulo = new RectF();
    private float raio;

    public RoundCornerImageView(@NonNull Context context) {
        this(context, null);
    }

    public RoundCornerImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The dp default is turned into pixels here; for example, a density of 3 gives 12 × 3 = 36
        // px.
        raio = RAIO_PADRAO_DP * context.getResources().getDisplayMetrics().density;
    }

    /** Raio dos cantos, em pixels. */
    public void setRadius(float raio) {
        // Negative values are clamped to 0, which turns clipping off in onDraw.
        this.raio = Math.max(0f, raio);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (raio <= 0f) {
            super.onDraw(canvas);
            return;
        }
        // The path is rebuilt on every draw, so the corners follow any size change without extra
        // bookkeeping.
        retangulo.set(0, 0, getWidth(), getHeight());
        caminho.reset();
        caminho.addRoundRect(retangulo, raio, raio, Path.Direction.CW);
        // Saving and restoring to the saved count keeps the clip from leaking into whatever the
        // canvas draws after this view.
        int salvo = canvas.save();
        canvas.clipPath(caminho);
        super.onDraw(canvas);
        canvas.restoreToCount(salvo);
    }
}

/*
 * Text view that draws outlined text by running the normal text drawing twice: first as a stroke
 * in the outline color, then as a fill in the original text colors. While the outline pass swaps
 * colors, the invalidate override drops the redraw requests this causes. With a stroke width of 0
 * only the normal fill is drawn.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Texto com contorno: desenha primeiro o traço na cor do contorno e depois o preenchimento na cor
 * do texto.
 */
public class StrokeTextView extends AppCompatTextView {

    private int corContorno = Color.BLACK;
    private float larguraContorno = 0f;
    private boolean desenhandoContorno = false;

    public StrokeTextView(@NonNull Context context) {
        super(context);
    }

    public StrokeTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStrokeColor(int cor) {
        corContorno = cor;
        invalidate();
    }

    /** Largura do contorno, em pixels. */
    public void setStrokeWidth(float largura) {
        // Negative widths are clamped to 0, which disables the outline pass.
        larguraContorno = Math.max(0f, largura);
        invalidate();
    }

    @Override
    public void invalidate() {
        // A troca temporária de cor durante o onDraw não deve pedir outro desenho.
        if (desenhandoContorno) return;
        super.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (larguraContorno > 0f) {
            TextPaint paint = getPaint();
            // The full color list is kept, not just the current color, so state-dependent text
            // colors survive the swap.
            ColorStateList coresTexto = getTextColors();
            desenhandoContorno = true;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(larguraContorno);
            // setTextColor would request another draw and redraw in a loop; the flag set just
            // above makes invalidate ignore it.
            setTextColor(corContorno);
            super.onDraw(canvas);
            setTextColor(coresTexto);
            // The paint must go back to fill, with stroke width 0, before the second pass, or the
            // fill pass would draw another outline.
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(0f);
            desenhandoContorno = false;
        }
        super.onDraw(canvas);
    }
}

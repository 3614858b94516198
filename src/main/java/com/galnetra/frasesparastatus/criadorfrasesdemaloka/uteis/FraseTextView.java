/*
 * Draws one rounded box behind each non-blank line of text, as tall as the line and as wide as its
 * text plus a margin on each side. The box color is set by setCorFundo and is white by default.
 * onDraw takes every bound from the current Layout, so the boxes follow line wrapping and
 * alignment. It calls super afterwards, so the text is painted over the boxes.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Texto com uma caixa colorida atrás de cada linha, da largura da própria linha.
 */
public class FraseTextView extends AppCompatTextView {

    /**
     * One Paint and one RectF are reused for every line on every draw, which avoids allocating
     * inside onDraw.
     */
    private final Paint pintura = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF caixa = new RectF();

    public FraseTextView(@NonNull Context context) {
        this(context, null);
    }

    public FraseTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        pintura.setStyle(Paint.Style.FILL);
        pintura.setColor(Color.WHITE);
    }

    public void setCorFundo(int cor) {
        pintura.setColor(cor);
        // invalidate schedules a redraw, so a new color shows at once.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        // Before the first measure there is no layout; in that case only the normal text drawing
        // runs.
        if (layout != null) {
            // The margin and corner radius scale with text size: at 40 px, folga is 10 and raio is
            // 6.
            float folga = getTextSize() * 0.25f;
            float raio = getTextSize() * 0.15f;
            // Layout coordinates start at the text area, so the left compound padding and the
            // extended top padding shift them into view coordinates.
            float x0 = getCompoundPaddingLeft();
            float y0 = getExtendedPaddingTop();
            CharSequence texto = layout.getText();
            for (int i = 0; i < layout.getLineCount(); i++) {
                int inicio = layout.getLineStart(i);
                int fim = layout.getLineEnd(i);
                // Linhas vazias (só quebra de linha) ficam sem caixa.
                if (texto.subSequence(inicio, fim).toString().trim().isEmpty()) continue;
                float esquerda = layout.getLineLeft(i);
                float direita = esquerda + layout.getLineWidth(i);
                caixa.set(x0 + esquerda - folga, y0 + layout.getLineTop(i),
                        x0 + direita + folga, y0 + layout.getLineBottom(i));
                canvas.drawRoundRect(caixa, raio, raio, pintura);
            }
        }
        super.onDraw(canvas);
    }
}

/*
 * Text view that draws each laid-out line along a sine wave instead of a straight baseline. It
 * builds the wave as a polyline sampled every 2 px across the content width and places the line's
 * text on it with drawTextOnPath. The line's left, center or right alignment is kept by splitting
 * the spare path length in the same proportion as the layout's horizontal slack. onMeasure adds
 * room for the wave's amplitude above and below when the height is not fixed.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Texto desenhado sobre uma onda senoidal, linha a linha. A frequência dá o número de ondas na
 * largura do texto: 25 equivale a uma onda inteira (50, o padrão, a duas).
 */
public class WaveTextView extends AppCompatTextView {

    private static final float FREQUENCIA_POR_ONDA = 25f;
    private static final float PASSO_PX = 2f;

    private final Path caminho = new Path();
    private final PathMeasure medidor = new PathMeasure();
    private float frequencia = 50f;

    public WaveTextView(@NonNull Context context) {
        super(context);
    }

    public WaveTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWaveFrequency(float frequencia) {
        // Negative values are clamped to 0; at 0 the wave constant is 0 and the text follows a
        // flat line.
        this.frequencia = Math.max(0f, frequencia);
        invalidate();
    }

    private float amplitude() {
        // A quarter of the text size; for example, 40 px text gives a 10 px amplitude.
        return getTextSize() * 0.25f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Espaço para a onda subir acima da primeira linha e descer abaixo da última.
        if (View.MeasureSpec.getMode(heightMeasureSpec) != View.MeasureSpec.EXACTLY) {
            // Adds one amplitude above and one below; AT_MOST clamps to the parent's limit, and
            // EXACTLY heights are left untouched, so the wave can be cut off there.
            int altura = getMeasuredHeight() + Math.round(2 * amplitude());
            if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.AT_MOST) {
                altura = Math.min(altura, View.MeasureSpec.getSize(heightMeasureSpec));
            }
            setMeasuredDimension(getMeasuredWidth(), altura);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout == null) {
            super.onDraw(canvas);
            return;
        }
        TextPaint paint = getPaint();
        // Color and drawable state are set here because drawing bypasses the normal TextView text
        // pass that would set them.
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();

        float largura = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        // With no content width there is nothing to draw along.
        if (largura <= 0) return;
        float x0 = getCompoundPaddingLeft();
        // Baselines are pushed down by one amplitude so the top of the first wave stays inside the
        // view.
        float y0 = getExtendedPaddingTop() + amplitude();
        float amp = amplitude();
        // With frequency 50 and a width of 500 px, this gives k = 2π·2/500, so the sine completes
        // two full waves across the width.
        double k = 2 * Math.PI * (frequencia / FREQUENCIA_POR_ONDA) / largura;

        CharSequence texto = layout.getText();
        for (int i = 0; i < layout.getLineCount(); i++) {
            String linha = texto.subSequence(layout.getLineStart(i), layout.getLineEnd(i)).toString()
                    .replace("\n", "");
            if (linha.trim().isEmpty()) continue;
            float base = y0 + layout.getLineBaseline(i);

            caminho.reset();
            caminho.moveTo(x0, base);
            // The path starts at x = 0 and steps 2 px up to the width inclusive, so its length is
            // at least the content width.
            for (float x = PASSO_PX; x <= largura; x += PASSO_PX) {
                caminho.lineTo(x0 + x, base + (float) (amp * Math.sin(k * x)));
            }
            medidor.setPath(caminho, false);
            float comprimento = medidor.getLength();

            // Mantém o alinhamento da linha: a folga ao longo da onda é repartida na mesma
            // proporção que a folga horizontal do layout.
            float larguraLinha = paint.measureText(linha);
            float folgaLayout = largura - larguraLinha;
            float proporcao = folgaLayout > 0 ? layout.getLineLeft(i) / folgaLayout : 0f;
            proporcao = Math.max(0f, Math.min(1f, proporcao));
            float deslocamento = Math.max(0f, comprimento - larguraLinha) * proporcao;

            canvas.drawTextOnPath(linha, caminho, deslocamento, 0, paint);
        }
    }
}

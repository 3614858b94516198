/*
 * Draws a rounded chat bubble with a message, a right-aligned date below it and an optional status
 * icon in its lower-right corner. onDraw rebuilds both text layouts from the current fields on
 * every draw. It then sizes the bubble to the content width and the two texts' combined height,
 * and draws the bubble, texts and icon in that order. Each setter only stores its value and calls
 * invalidate, so a change shows on the next draw.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

public class ChatBubbleView extends View {

    private String message = "";
    private String date = "";

    private Paint bubblePaint;
    private TextPaint textPaint;
    private TextPaint datePaint;
    private RectF bubbleRect;
    private StaticLayout messageLayout;
    private StaticLayout dateLayout;

    // Parâmetros configuráveis
    private int bubbleColor = Color.WHITE;
    private int textColor = Color.BLACK;
    private int dateColor = Color.GRAY;
    private float textSizeSp = 16f;
    private float dateSizeSp = 12f;
    private Drawable statusDrawable;
    /**
     * Held in pixels; the constructor replaces this 12 with 12dp converted to pixels.
     */
    private int bubblePadding = 12;

    public ChatBubbleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        datePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        bubbleRect = new RectF();

        // Converter padding padrão de dp para px
        bubblePadding = dpToPx(12);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // Bubble padding is taken from both sides, so a 300px wide view with no padding and a 24px
        // bubble padding wraps text at 252px.
        int textWidth = contentWidth - bubblePadding * 2;

        // Texto da mensagem (esquerda)
        textPaint.setColor(textColor);
        textPaint.setTextSize(spToPx(textSizeSp));
        messageLayout = StaticLayout.Builder.obtain(message, 0, message.length(), textPaint, textWidth)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .build();

        // Texto data (direita)
        datePaint.setColor(dateColor);
        datePaint.setTextSize(spToPx(dateSizeSp));
        // Laid out at the message's width but aligned to the opposite side, so in left-to-right
        // text the date sits at the bubble's right inner edge.
        dateLayout = StaticLayout.Builder.obtain(date, 0, date.length(), datePaint, textWidth)
                .setAlignment(Layout.Alignment.ALIGN_OPPOSITE)
                .build();

        int bubbleWidth = contentWidth;
        // The bubble spans the whole content width; only its height follows the text, plus padding
        // above and below.
        int bubbleHeight = messageLayout.getHeight() + dateLayout.getHeight() + bubblePadding * 2;

        bubbleRect.set(getPaddingLeft(), getPaddingTop(),
                getPaddingLeft() + bubbleWidth, getPaddingTop() + bubbleHeight);

        // Desenhar balão com cantos arredondados
        bubblePaint.setColor(bubbleColor);
        // The radius of 24 is raw pixels, unlike the padding, so the corners look smaller on
        // denser screens.
        canvas.drawRoundRect(bubbleRect, 24, 24, bubblePaint);

        // Desenhar texto da mensagem e data dentro do balão
        canvas.save();
        // Moves the origin to the bubble's inner top-left. The save and restore around these
        // translations put the icon below back in view coordinates.
        canvas.translate(bubbleRect.left + bubblePadding, bubbleRect.top + bubblePadding);
        messageLayout.draw(canvas);

        // Data embaixo da mensagem
        canvas.translate(0, messageLayout.getHeight());
        dateLayout.draw(canvas);

        canvas.restore();

        // Desenhar status (ícone) se definido (por exemplo: relógio ⏲)
        if (statusDrawable != null) {
            int statusSize = dpToPx(16);
            int right = getWidth() - getPaddingRight() - bubblePadding;
            // The icon is a 16dp square whose right and bottom edges sit one bubble padding inside
            // the bubble's lower-right corner.
            int bottom = getPaddingTop() + bubbleHeight - bubblePadding;

            statusDrawable.setBounds(right - statusSize, bottom - statusSize, right, bottom);
            statusDrawable.draw(canvas);
        }
    }

    private float spToPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    private int dpToPx(int dp) {
        // Truncated toward zero; e.g. 12dp at density 2.5 gives 30px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    // Métodos para atualizar atributos

    public void setMessage(String message) {
        this.message = message;
        invalidate();
    }

    public void setDate(String date) {
        this.date = date;
        invalidate();
    }

    public void setBubbleColor(int color) {
        this.bubbleColor = color;
        invalidate();
    }

    public void setTextColor(int color) {
        this.textColor = color;
        invalidate();
    }

    public void setDateColor(int color) {
        this.dateColor = color;
        invalidate();
    }

    public void setTextSizeSp(float sp) {
        this.textSizeSp = sp;
        invalidate();
    }

    public void setDateSizeSp(float sp) {
        this.dateSizeSp = sp;
        invalidate();
    }

    public void setStatusDrawable(Drawable drawable) {
        this.statusDrawable = drawable;
        invalidate();
    }

    /**
     * Takes dp, unlike the field, which stores the pixel value.
     */
    public void setBubblePadding(int paddingDp) {
        this.bubblePadding = dpToPx(paddingDp);
        invalidate();
    }
}

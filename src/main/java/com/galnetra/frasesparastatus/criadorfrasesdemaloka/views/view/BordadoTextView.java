/*
 * Paints a filled box behind each laid-out line of text, as wide as that line's measured text,
 * then lets the text view draw the text over it. The box colour defaults to blue and can come from
 * a styled attribute or setBackgroundColor. setAttributes also applies an optional text shadow.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.view;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;

public class BordadoTextView extends AppCompatTextView {
    private int mBackgroundColor;
    private int mTextColor;
    private Paint backgroundPaint;
    private float mShadowRadius,
            mShadowDx,
            mShadowDy;
    private int mShadowColor;


    protected BordadoTextView() {
        super(null);
        setAttributes(null);


    }

    /**
     * The box paint is built before any attribute is read, so onDraw and setBackgroundColor always
     * have one.
     */
    private void setAttributes(AttributeSet attrs) {
        mBackgroundColor = Color.BLUE;  // default
        mTextColor = getCurrentTextColor(); // default

        backgroundPaint = new Paint();
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setAntiAlias(true);

            if (attrs != null) {
                TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BordadoTextView);

                if (typedArray.hasValue(4)) {

                    mBackgroundColor = typedArray.getColor(4, Color.BLUE);
                }


                // Any one of the four shadow attributes turns the shadow on; the ones left out
                // fall back to 0, and a colour of 0 is fully transparent.
                if (typedArray.hasValue(3) ||
                        typedArray.hasValue(1) ||
                        typedArray.hasValue(2) ||
                        typedArray.hasValue(0)) {
                    mShadowRadius = typedArray.getFloat(3, 0);
                    mShadowDx = typedArray.getFloat(1, 0);
                    mShadowDy = typedArray.getFloat(2, 0);
                    mShadowColor = typedArray.getColor(0, 0x00000000);
                    setShadowLayer(mShadowRadius, mShadowDx, mShadowDy, mShadowColor);
                }
                // recycle hands the TypedArray back to the system, so it must not be read after
                // this.
                typedArray.recycle();
            }
            backgroundPaint.setColor(mBackgroundColor);
        }

@Override
public void setBackgroundColor(int backgroundColor) {
    mBackgroundColor = backgroundColor;
    backgroundPaint.setColor(backgroundColor);
    invalidate();  // Redraw the view with the new background color
}
@Override
protected void onDraw(Canvas canvas) {
    int count = getLineCount();
    Layout layout = getLayout();
    for (int i = 0; i < count; i++) {
        int lineStart = layout.getLineStart(i);
        int lineEnd = layout.getLineEnd(i);
        String line = getText().subSequence(lineStart, lineEnd).toString();

        // Medindo o tamanho do texto
        float lineWidth = getPaint().measureText(line);

        // Calculando o offset X com base na gravidade do TextView
        float xOffset = calculateXOffset(lineWidth);

        // Definindo um retângulo ao redor do texto
        float top = layout.getLineTop(i) + getTotalPaddingTop();
        // The top terms leave only the padding offset, so this equals getLineBottom(i) plus that offset.
        float bottom = layout.getLineBottom(i) + top - layout.getLineTop(i);
        RectF rectF = new RectF(xOffset, top, xOffset + lineWidth, bottom);

        // Desenhando o retângulo
        canvas.drawRect(rectF, backgroundPaint);
    }
    // Runs after the boxes are painted, so the text lands on top of them.
    super.onDraw(canvas);
}

    private float calculateXOffset(float lineWidth) {
        int gravity = getGravity();
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.CENTER_HORIZONTAL:
            case Gravity.CENTER:
                return (getWidth() - lineWidth) / 2;
            case Gravity.RIGHT:
            case Gravity.END:
                return getWidth() - lineWidth - getPaddingRight();
            case Gravity.LEFT:
            case Gravity.START:
            default:
                return getPaddingLeft();
        }
    }



}

/*
 * Shrinks the text size so the whole text fits on one line across the view's width. It searches
 * between the size set at inflation and 12sp whenever the text or the width changes.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

public class AutoResizeTextView extends AppCompatTextView  {
    private float maxTextSize;
    private float minTextSize;

    protected AutoResizeTextView() {
        super(null);
    }

    /**
     * The text never grows past the size the layout gives it, and shrinks down to 12sp, the
     * platform's default smallest auto-size text.
     */
    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Captured once here, so the smaller sizes refitText applies later never lower the upper
        // bound.
        maxTextSize = getTextSize();
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        int viewWidth = getWidth();
        if (viewWidth > 0) {
            refitText(text.toString(), viewWidth);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w != oldw) {
            refitText(getText().toString(), w);
        }
    }

    private void refitText(String text, int textViewWidth) {
        if (text == null || text.isEmpty() || textViewWidth <= 0) {
            return;
        }

        int availableWidth = textViewWidth - getPaddingLeft() - getPaddingRight();
        float trySize = maxTextSize;
        float minSize = minTextSize;
        Paint paint = getPaint();

        // Binary search para encontrar o tamanho ideal
        while ((trySize - minSize) > 0.5f) {
            // The range narrows until it is within 0.5px, and minSize only ever takes a size that
            // fitted, or else keeps the 12sp floor. Example: with bounds 40 and 20 px and every
            // size fitting, minSize becomes 30, 35, 37.5, 38.75, 39.375, then 39.6875 and stops.
            float midSize = (trySize + minSize) / 2;
            paint.setTextSize(midSize);
            float textWidth = paint.measureText(text);
            
            if (textWidth >= availableWidth) {
                trySize = midSize;
            } else {
                minSize = midSize;
            }
        }
        
        setTextSize(TypedValue.COMPLEX_UNIT_PX, minSize);
    }
}

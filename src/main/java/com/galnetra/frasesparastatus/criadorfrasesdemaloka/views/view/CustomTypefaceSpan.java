/*
 * A text span that sets one typeface on the paint, both when text is measured and when it is
 * drawn, so measured widths match the painted glyphs.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.view;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class CustomTypefaceSpan extends MetricAffectingSpan {
    private Typeface typeface;

    public CustomTypefaceSpan(Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public void updateMeasureState(TextPaint p) {

        applyCustomTypeFace(p);
    }


    @Override
    public void updateDrawState(TextPaint ds) {
        applyCustomTypeFace(ds);
    }




    private void applyCustomTypeFace(Paint paint) {
        paint.setTypeface(typeface);
    }
}

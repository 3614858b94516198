package com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.view;

import android.view.View;
import android.widget.FrameLayout;

public class ChatBubbleLayout extends FrameLayout {


    protected ChatBubbleLayout() {
        super(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured at most 75% of the offered width, for example 400 px gives 300 px.
        // AT_MOST lets narrower children keep their own size. The layout itself is measured within
        // the same limit, so its own pass over the children keeps it too.
        int desiredWidth = (int) (MeasureSpec.getSize(widthMeasureSpec) * 0.75f);  // 75% da largura
        int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(desiredWidth, MeasureSpec.AT_MOST);

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childWidthMeasureSpec, heightMeasureSpec);
        }

        super.onMeasure(childWidthMeasureSpec, heightMeasureSpec);
    }
}

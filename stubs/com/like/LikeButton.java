// Stand-in for LikeButton (com.like, not the real library): a toggle view drawn as a round spot, red
// when liked and grey when not. A tap toggles it and calls liked/unLiked; setLiked sets it silently.
package com.like;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Draws only a plain 24dp dot. The library's LikeButton instead shows a liked or unliked icon with
 * a burst animation, and sets its icon and size from XML attributes, which this stub never reads.
 */
public class LikeButton extends FrameLayout implements View.OnClickListener {

    private static final int COR_CURTIDO = Color.rgb(0xE5, 0x39, 0x35);
    private static final int COR_NAO_CURTIDO = Color.rgb(0x9E, 0x9E, 0x9E);

    private final GradientDrawable marca = new GradientDrawable();
    private boolean liked;
    private OnLikeListener onLikeListener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        marca.setShape(GradientDrawable.OVAL);
        View ponto = new View(context);
        ponto.setBackground(marca);
        int lado = (int) (24 * getResources().getDisplayMetrics().density);
        addView(ponto, new LayoutParams(lado, lado, Gravity.CENTER));
        setClickable(true);
        setOnClickListener(this);
        atualizarCor();
    }

    @Override
    public void onClick(View v) {
        if (!isEnabled()) {
            return;
        }
        liked = !liked;
        atualizarCor();
        if (onLikeListener != null) {
            if (liked) {
                onLikeListener.liked(this);
            } else {
                onLikeListener.unLiked(this);
            }
        }
    }

    public void setLiked(Boolean status) {
        liked = status != null && status;
        atualizarCor();
    }

    public boolean isLiked() {
        return liked;
    }

    public void setOnLikeListener(OnLikeListener onLikeListener) {
        this.onLikeListener = onLikeListener;
    }

    private void atualizarCor() {
        marca.setColor(liked ? COR_CURTIDO : COR_NAO_CURTIDO);
    }
}

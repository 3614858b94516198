/*
 * Text view that shows long text cut to a maximum length with a bold "see more" label, and toggles
 * to the full text with a "see less" label on tap. Whenever the content, the limit or the labels
 * change, mostrar rebuilds the displayed text. Text at or under the limit is shown plain and is
 * not clickable.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;

/**
 * Texto que, passando de setTextMaxLength caracteres, aparece encurtado com o rótulo "ver mais";
 * um toque alterna entre o texto inteiro (com "ver menos") e o encurtado.
 */
public class SeeMoreTextView extends AppCompatTextView {

    /**
     * Counted in Java chars; setTextMaxLength keeps it at 1 or more.
     */
    private int tamanhoMaximo = 100;
    private String textoVerMais;
    private String textoVerMenos;
    private String conteudo;
    private boolean expandido = false;

    public SeeMoreTextView(@NonNull Context context) {
        this(context, null);
    }

    public SeeMoreTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        textoVerMais = context.getString(R.string.see_more);
        textoVerMenos = context.getString(R.string.see_less);
    }

    public void setTextMaxLength(int tamanhoMaximo) {
        this.tamanhoMaximo = Math.max(1, tamanhoMaximo);
        // The guard is needed because mostrar reads conteudo, which stays null until setContent is
        // called.
        if (conteudo != null) mostrar();
    }

    public void setSeeMoreText(String verMais, String verMenos) {
        textoVerMais = verMais;
        textoVerMenos = verMenos;
        if (conteudo != null) mostrar();
    }

    public void setContent(String conteudo) {
        // Null content is stored as an empty string, and new content always starts collapsed.
        this.conteudo = conteudo == null ? "" : conteudo;
        expandido = false;
        mostrar();
    }

    private void mostrar() {
        // Short text drops any earlier click listener, so a view reused for shorter content stops
        // toggling.
        if (conteudo.length() <= tamanhoMaximo) {
            setOnClickListener(null);
            setClickable(false);
            setText(conteudo);
            return;
        }
        // Each tap flips the state and re-renders with the other label.
        setOnClickListener(v -> {
            expandido = !expandido;
            mostrar();
        });
        SpannableStringBuilder sb = new SpannableStringBuilder();
        String rotulo;
        if (expandido) {
            sb.append(conteudo).append(' ');
            rotulo = textoVerMenos;
        } else {
            sb.append(conteudo.substring(0, tamanhoMaximo).trim()).append("… ");
            rotulo = textoVerMais;
        }
        int inicio = sb.length();
        sb.append(rotulo);
        // Only the label is bolded; the span starts where the label begins.
        sb.setSpan(new StyleSpan(Typeface.BOLD), inicio, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(sb);
    }
}

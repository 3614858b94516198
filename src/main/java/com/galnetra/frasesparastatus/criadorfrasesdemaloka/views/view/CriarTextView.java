/*
 * A compound button that inflates its own layout, holding a text, a main icon and a premium badge,
 * and fills them from the PremiumButtonView XML attributes. The three setters change the same
 * child views later from code.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;

public class CriarTextView extends ConstraintLayout {
    private TextView textView;
    private ImageView mainIconView;
    private AppCompatTextView premiumIconView;

    public CriarTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Attaching to this view adds the inflated views under it, so the findViewById lookups
        // below must come after this line.
        LayoutInflater.from(context).inflate(R.layout.custom_button_layout, this, true);

        // Inicializando as views
        mainIconView = findViewById(R.id.main_icon);
        premiumIconView = findViewById(R.id.premium_icon);
        textView = findViewById(R.id.text_button);

        // Verificando os atributos XML
        if (attrs != null) {
            // Attributes are read only when the view comes from XML with attributes; otherwise the
            // children keep what the inflated layout gives them.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PremiumButtonView);
            String text = a.getString(R.styleable.PremiumButtonView_pb_text);
            int mainIcon = a.getResourceId(R.styleable.PremiumButtonView_pb_main_icon, 0);
            boolean isPremium = a.getBoolean(R.styleable.PremiumButtonView_pb_is_premium, false);

            // Atualizando textos e ícones
            setText(text);
            setMainIcon(mainIcon);
            setPremium(isPremium);

            a.recycle();
        }
    }

    // Função para definir o texto
    public void setText(String text) {
        textView.setText(text);
    }

    // Função para definir o ícone principal
    public void setMainIcon(int drawableRes) {
        // 0 is what a missing pb_main_icon yields, and it hides the icon with GONE, so the icon
        // takes no space.
        if (drawableRes != 0) {
            mainIconView.setImageResource(drawableRes);
            mainIconView.setVisibility(VISIBLE);
        } else {
            mainIconView.setVisibility(GONE);
        }
    }

    // Função para definir se o botão é premium
    public void setPremium(boolean isPremium) {
        if (isPremium) {

            premiumIconView.setVisibility(VISIBLE);
        } else {
            premiumIconView.setVisibility(GONE);
        }
    }

}

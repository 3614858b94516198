/*
 * Callback that receives the clicked Idioma item.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.Idioma;

public interface OnItemClickListener {
    void onItemClick(Idioma item);
}

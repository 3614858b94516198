/*
 * Delivers only the first value a LiveData emits to the given observer, then detaches.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.database;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * Observa um LiveData só até o primeiro valor.
 */
public class LiveDataUtils {

    public static <T> void observeOnce(LiveData<T> liveData, LifecycleOwner owner, Observer<T> observer) {
        liveData.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(T valor) {
                // The observer is removed before the callback runs, so a value the callback itself
                // causes, such as a changed favourite, is not delivered again.
                liveData.removeObserver(this);
                observer.onChanged(valor);
            }
        });
    }
}

/*
 * Shows two Material dialogs on top of an Activity. The bottom sheet builds one radio button per
 * entry of a string array and maps the first two entries to callbacks passed in by the caller. The
 * exit dialog reads a stored flag, may clear it, and finishes the activity. Neither method keeps
 * state between calls, so each call builds a new dialog.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores;

import android.app.Activity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.BottomsheetTemasBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.ItemCheckboxBinding;

public class DialogUtils {

    public static void mostrarBottomSheetTemas(Activity activity, Runnable onRemoverAnuncios, Runnable onGerenciarTemas) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
        BottomsheetTemasBinding binding = BottomsheetTemasBinding.bind(LayoutInflater.from(activity).inflate(R.layout.bottomsheet_temas, null));
        bottomSheetDialog.setContentView(binding.getRoot());
        String[] opcoes = activity.getResources().getStringArray(R.array.temas_opcoes);
        for (int i = 0; i < opcoes.length; i++) {
            MaterialRadioButton rb = new MaterialRadioButton(activity);
            rb.setText(opcoes[i]);
            // The array index doubles as the view id, and the listener below compares against it.
            // Entry 0 runs onRemoverAnuncios, entry 1 runs onGerenciarTemas, and checking any
            // entry from index 2 on does nothing.
            rb.setId(i);
            rb.setUseMaterialThemeColors(true);
            // These padding values are raw pixels, unlike the margin below, which is converted
            // from dp.
            rb.setPadding(4, 0, 8, 0);
            // The one-argument setTextSize interprets 14 as sp, so the text follows the user's
            // font scale.
            rb.setTextSize(14);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // On a display with density 2.0, 8dp becomes 16 px. The int cast truncates fractional
            // results such as 8 × 1.5 = 12.0 or 8 × 2.625 = 21.
            int margemPx = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 8, activity.getResources().getDisplayMetrics()
            );
            params.setMargins(margemPx, 0, margemPx, 0);
            rb.setLayoutParams(params);
            binding.radioGroupTemas.addView(rb);
        }

        // The listener fires only when the checked id changes, so tapping the button that is
        // already checked does not run its callback again. The sheet stays open after a callback
        // runs and closes only through btnfechar or the usual dismiss gestures.
        binding.radioGroupTemas.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == 0) {
                // Either callback may be null, and choosing that option then has no effect.
                if (onRemoverAnuncios != null) {
                    onRemoverAnuncios.run();
                }
            } else if (checkedId == 1) {
                if (onGerenciarTemas != null) {
                    onGerenciarTemas.run();
                }
            }
        });
        binding.btnfechar.setOnClickListener(v -> bottomSheetDialog.dismiss());
        bottomSheetDialog.show();
    }


    /**
     * When "mostrar_sair" is false, the activity finishes at once with no dialog. In the dialog,
     * the "sim" button finishes the activity, and "nao" only closes the dialog.
     */
    public static void mostrarDialogoSair(Activity activity, Preferencias preferencias) {
        // The exit dialog and the "sim" handler below share the "mostrar_sair" key. Once the key
        // is false, every later call finishes straight away.
        if (!preferencias.getBoolean("mostrar_sair")) {
            activity.finish();
            return;
        }
        ItemCheckboxBinding binding = ItemCheckboxBinding.inflate(activity.getLayoutInflater());

        new MaterialAlertDialogBuilder(activity, R.style.AppAlertDialogSair)
                .setTitle(activity.getString(R.string.sair_title))
                .setMessage(activity.getString(R.string.msg_sair))
                .setView(binding.getRoot())
                .setNegativeButton(R.string.sim, (dialog, which) -> {
                    // The checkbox is only saved when "sim" is pressed. Closing with "nao" leaves
                    // the preference unchanged.
                    if (binding.checkboxNoShowAgain.isChecked()) {
                        preferencias.setBoolean("mostrar_sair", false);
                    }
                    activity.finish();
                })
                .setPositiveButton(activity.getString(R.string.nao), null)
                .create()
                .show();
    }

}

/*
 * Lets the user edit a phrase passed in by the launching intent and returns the edited text to the
 * caller as the activity result. onCreate inflates the view binding and may fill the editor from
 * the "initial_text" extra. It then wires each button to that one editor. A text watcher keeps the
 * clear and apply buttons in step with whether the field is empty. The style menu changes the
 * text's case or restores a snapshot taken at startup, and apply sends the text back under
 * "result_text" with RESULT_OK.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.ActivityEditarFraseBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Ajuda;

import java.util.Objects;

public class EditarFraseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityEditarFraseBinding binding = ActivityEditarFraseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getWindow() != null) {
            // With this mode the window resizes when the soft keyboard opens, so the editor and
            // its buttons are not left under the keyboard.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        // The incoming text is only used when it differs from the default resource text
        String initialText = getIntent().getStringExtra("initial_text");
        // A null or empty extra is skipped, and so is one equal to the default phrase ignoring
        // case: an all-uppercase copy of it also leaves the field at its layout text.
        if (initialText != null && !initialText.isEmpty() && !initialText.equalsIgnoreCase(getString(R.string.frase_padrao))) {
            binding.editFrase.setText(initialText);
        }

        // The watcher is added after the initial setText, so it does not run for that text; until
        // the first edit, the buttons keep the state set by the layout.
        binding.editFrase.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the field is empty, the clear button stays clickable and is only dimmed to
                // half opacity, while the apply button is removed from the layout.
                if (TextUtils.isEmpty(s)) {
                    binding.btnLimpar.setAlpha(0.5f);
                    binding.btnAplicar.setVisibility(View.GONE);
                } else {
                    binding.btnLimpar.setAlpha(1.0f);
                    binding.btnAplicar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // This snapshot holds the field's text once the optional initial fill is done, and the
        // restore option resets to it. It is final so the anonymous listeners below can capture
        // it.
        final String s;
        if (binding.editFrase.getText() != null) {
            s = binding.editFrase.getText().toString();
        } else {
            s = "";
        }

        binding.btnEstilo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                PopupMenu popupMenu = new PopupMenu(EditarFraseActivity.this, v);

                // The item ids 1 to 3 must match the cases of the switch in the click listener.
                popupMenu.getMenu().add(Menu.NONE, 1, 1, getString(R.string.maiusculas));
                popupMenu.getMenu().add(Menu.NONE, 2, 2, getString(R.string.minusculas));
                popupMenu.getMenu().add(Menu.NONE, 3, 3, getString(R.string.restaurar));

                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case 1:
                                // toUpperCase and toLowerCase without a locale use the device's
                                // default locale. Each setText here also fires the watcher.
                                binding.editFrase.setText(binding.editFrase.getText().toString().toUpperCase());
                                return true;
                            case 2:
                                binding.editFrase.setText(binding.editFrase.getText().toString().toLowerCase());
                                return true;
                            case 3:
                                binding.editFrase.setText(s);
                                return true;
                            default:
                                // Returning false for an unknown id reports the click as not
                                // handled.
                                return false;
                        }
                    }
                });
                popupMenu.show();
            }
        });

        binding.btnLimpar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // setText("") would also hide this button through the watcher, so hiding it first
                // only repeats that state.
                binding.btnAplicar.setVisibility(View.GONE);
                binding.editFrase.setText("");
            }
        });

        binding.btnApps.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The positive button opens a store search through Ajuda.abrirSite. The negative
                // button has a null listener, so it only dismisses the dialog.
                new MaterialAlertDialogBuilder(EditarFraseActivity.this, R.style.AlertDialogTheme)
                        .setTitle(getString(R.string.mais_apps))
                        .setMessage(getString(R.string.mais_apps_mensagem))
                        .setPositiveButton(getString(R.string.ver_apps), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                Ajuda.abrirSite(EditarFraseActivity.this, "https://play.google.com/store/search?q=pub%3AExampleDev&c=apps");
                            }
                        })
                        .setNegativeButton(R.string.cancelar, null)
                        .create()
                        .show();
            }
        });

        binding.btnAplicar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String frase = Objects.requireNonNull(binding.editFrase.getText()).toString();
                // An empty phrase shows an error snackbar anchored to binding.view and keeps the
                // activity open instead of returning empty text.
                if (frase.isEmpty()) {
                    Ajuda.showSnackErro(getApplicationContext(), R.string.erro_frase, binding.view);
                } else {
                    Intent resultIntent = new Intent();
                    // The caller must read the edited phrase under this same key.
                    resultIntent.putExtra("result_text", frase);
                    setResult(RESULT_OK, resultIntent);
                    finish();
                }
            }
        });

        binding.btnFechar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // No setResult is called here, so the caller receives RESULT_CANCELED with no
                // data.
                finish();
            }
        });

    }

}

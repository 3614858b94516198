/*
 * Wraps the inflated item_checkbox layout, a ConstraintLayout root holding one MaterialCheckBox,
 * so callers reach the checkbox through a field instead of a lookup. Both inflate overloads build
 * the view tree and pass its root to bind. bind finds the checkbox once and fails straight away if
 * the layout lacks it.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;

public final class ItemCheckboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox checkboxNoShowAgain;

  private ItemCheckboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox checkboxNoShowAgain) {
    this.rootView = rootView;
    this.checkboxNoShowAgain = checkboxNoShowAgain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the item's own root rather than the parent, while
    // the parent still supplies layout params. The add is then done by hand, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckboxBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.checkbox_no_show_again;
      MaterialCheckBox checkboxNoShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (checkboxNoShowAgain == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemCheckboxBinding((ConstraintLayout) rootView, checkboxNoShowAgain);
    }
    // This line is reached only when the lookup found nothing, so id holds
    // R.id.checkbox_no_show_again, which is turned into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private static void modded_by_rodrigo_method_316() {}
}

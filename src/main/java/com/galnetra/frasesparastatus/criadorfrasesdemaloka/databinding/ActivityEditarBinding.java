/*
 * Binds the views of the activity_editar layout to typed fields, so callers reach them without
 * repeated lookups. Both inflate methods inflate the layout and end in bind, and bind can also be
 * given a root that was inflated elsewhere. bind finds nine required descendants by ID and stops
 * at the first one that is absent with a NullPointerException. Otherwise it builds one instance
 * whose final fields hold those views and whose root is the NestedScrollView at the top of the
 * layout.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;

public final class ActivityEditarBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, narrowed to NestedScrollView by the cast at
   * construction; getRoot hands it out.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field holds the descendant that bind found under the matching ID. They are final
   * and set once, so they always point at the views of this one inflated tree.
   */
  @NonNull
  public final TextInputEditText editBio;

  @NonNull
  public final MaterialButton editButton;

  @NonNull
  public final TextInputEditText editInputName;

  @NonNull
  public final ImageView imageViewEditActivityNameEditPhoto;

  @NonNull
  public final ShapeableImageView imageViewEditActivityUserProfile;

  @NonNull
  public final ImageView imgFechar;

  @NonNull
  public final LinearLayout linearLayoutUser;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final AppCompatTextView textViewNameUser;

  /**
   * Private, so instances come only from bind, which has already rejected every null lookup before
   * calling this.
   */
  private ActivityEditarBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputEditText editBio, @NonNull MaterialButton editButton,
      @NonNull TextInputEditText editInputName,
      @NonNull ImageView imageViewEditActivityNameEditPhoto,
      @NonNull ShapeableImageView imageViewEditActivityUserProfile, @NonNull ImageView imgFechar,
      @NonNull LinearLayout linearLayoutUser, @NonNull ContentLoadingProgressBar progressBar,
      @NonNull AppCompatTextView textViewNameUser) {
    this.rootView = rootView;
    this.editBio = editBio;
    this.editButton = editButton;
    this.editInputName = editInputName;
    this.imageViewEditActivityNameEditPhoto = imageViewEditActivityNameEditPhoto;
    this.imageViewEditActivityUserProfile = imageViewEditActivityUserProfile;
    this.imgFechar = imgFechar;
    this.linearLayoutUser = linearLayoutUser;
    this.progressBar = progressBar;
    this.textViewNameUser = textViewNameUser;
  }

  /**
   * The return type is NestedScrollView rather than plain View, so callers get the scrolling
   * container without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a tree with no parent and no attaching; the caller places the returned root
   * itself.
   */
  @NonNull
  public static ActivityEditarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from the parent's
    // type. Attaching is always left false here and done by hand below, so a caller passing
    // attachToParent true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.activity_editar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so with attachToParent true the root is already inside parent
    // if a missing view makes bind throw.
    return bind(root);
  }

  @NonNull
  public static ActivityEditarBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by name.
    int id;
    // The labeled block gives every failed lookup one exit. break leaves id holding the ID just
    // tried, and the code after the block reports it; reaching the return means all nine were
    // found.
    missingId: {
      id = R.id.edit_bio;
      // findChildViewById takes its result type from the variable it is assigned to. A view with
      // this ID but another class therefore fails here with a ClassCastException instead of coming
      // back as null.
      TextInputEditText editBio = ViewBindings.findChildViewById(rootView, id);
      if (editBio == null) {
        break missingId;
      }

      id = R.id.edit_button;
      MaterialButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.edit_input_name;
      TextInputEditText editInputName = ViewBindings.findChildViewById(rootView, id);
      if (editInputName == null) {
        break missingId;
      }

      id = R.id.imageViewEditActivityNameEditPhoto;
      ImageView imageViewEditActivityNameEditPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEditActivityNameEditPhoto == null) {
        break missingId;
      }

      id = R.id.imageViewEditActivityUserProfile;
      ShapeableImageView imageViewEditActivityUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEditActivityUserProfile == null) {
        break missingId;
      }

      id = R.id.imgFechar;
      ImageView imgFechar = ViewBindings.findChildViewById(rootView, id);
      if (imgFechar == null) {
        break missingId;
      }

      id = R.id.linearLayoutUser;
      LinearLayout linearLayoutUser = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutUser == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewNameUser;
      AppCompatTextView textViewNameUser = ViewBindings.findChildViewById(rootView, id);
      if (textViewNameUser == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // NestedScrollView, and that check happens only after every child lookup has succeeded.
      return new ActivityEditarBinding((NestedScrollView) rootView, editBio, editButton,
          editInputName, imageViewEditActivityNameEditPhoto, imageViewEditActivityUserProfile,
          imgFechar, linearLayoutUser, progressBar, textViewNameUser);
    }
    // Turns the numeric ID into its full resource name. For example, if edit_bio and edit_button
    // exist but edit_input_name does not, id still holds R.id.edit_input_name and the message ends
    // with ":id/edit_input_name" after the package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

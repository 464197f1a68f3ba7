/*
 * Binds a form laid out in a LinearLayoutCompat: an inner form container, a TextInputEditText, a
 * footer container and an AppCompatSpinner. The one-argument inflate produces a detached tree,
 * while the three-argument form can also attach it to a parent. Both end in bind, which must find
 * all four children before a binding exists.
 */
package com.tools.frp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.tools.frp.R;

public final class FrpAddConfigDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat formContainer;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final LinearLayoutCompat footer;

  @NonNull
  public final AppCompatSpinner spinner;

  private FrpAddConfigDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat formContainer, @NonNull TextInputEditText nameInput,
      @NonNull LinearLayoutCompat footer, @NonNull AppCompatSpinner spinner) {
    this.rootView = rootView;
    this.formContainer = formContainer;
    this.nameInput = nameInput;
    this.footer = footer;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FrpAddConfigDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no layout params from the root's layout attributes,
    // and the returned view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrpAddConfigDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.k, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrpAddConfigDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.t;
      LinearLayoutCompat formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.y;
      // The generic lookup casts to the local's type, so a view with this id that is not a
      // TextInputEditText fails here with ClassCastException rather than with the missing-id
      // error.
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.C;
      LinearLayoutCompat footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.P;
      AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The root cast runs only after every child is found, and a root of any other type throws
      // ClassCastException.
      return new FrpAddConfigDialogBinding((LinearLayoutCompat) rootView, formContainer, nameInput,
          footer, spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

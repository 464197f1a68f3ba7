/*
 * Binds a row laid out in a LinearLayoutCompat that holds a TextInputEditText, a TextInputLayout
 * and an AppCompatImageView. Both inflate overloads create the row and pass its root to bind. bind
 * finds the three children by id and either builds the binding or throws for the first missing
 * one.
 */
package com.tools.frp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tools.frp.R;

public final class FrpConfigItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final AppCompatImageView icon;

  private FrpConfigItemLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextInputEditText input, @NonNull TextInputLayout inputLayout,
      @NonNull AppCompatImageView icon) {
    this.rootView = rootView;
    this.input = input;
    this.inputLayout = inputLayout;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FrpConfigItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is a shortcut for a row that is not yet placed in any parent; adding it to one
    // later is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrpConfigItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.m, parent, false);
    // parent is dereferenced here, so passing attachToParent as true with a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrpConfigItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for error reporting: input is checked before inputLayout and icon, so a
      // layout missing all three reports only R.id.w.
      id = R.id.w;
      TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.x;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.j0;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // This line is reached only when all three lookups succeeded, and the cast requires the root
      // to be a LinearLayoutCompat.
      return new FrpConfigItemLayoutBinding((LinearLayoutCompat) rootView, input, inputLayout, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

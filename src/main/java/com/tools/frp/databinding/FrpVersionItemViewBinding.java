/*
 * Binds an item row rooted in a LinearLayoutCompat to five children: an AppCompatTextView, an
 * AppCompatButton, a CircularProgressIndicator, an AppCompatImageView and a TextView. inflate
 * creates the row, optionally attaches it to parent, and hands the root to bind. bind checks the
 * children in that order and returns a binding only when all are present, so code holding a
 * binding can use every field without null checks.
 */
package com.tools.frp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.tools.frp.R;

public final class FrpVersionItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TextView statusText;

  /**
   * Only bind calls this, after all lookups succeed; the references are final and stay fixed for
   * the binding's lifetime.
   */
  private FrpVersionItemViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatButton actionButton,
      @NonNull CircularProgressIndicator progressIndicator,
      @NonNull AppCompatImageView iconView, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.progressIndicator = progressIndicator;
    this.iconView = iconView;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FrpVersionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attach to false keeps the return value as the inflated row. When attachToParent is
    // true, the row is added right after, and a null parent would then throw.
    View root = inflater.inflate(R.layout.q, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrpVersionItemViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup leave with one break to the shared error code
    // below, instead of repeating the throw five times.
    missingId: {
      id = R.id.L;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.M;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.N;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.o0;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.p0;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new FrpVersionItemViewBinding((LinearLayoutCompat) rootView, titleText, actionButton,
          progressIndicator, iconView, statusText);
    }
    // This code is reached only by a break, and the message joins a fixed prefix with the resource
    // name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

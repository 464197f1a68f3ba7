/*
 * Gives typed access to a FrameLayout-rooted layout's two TextViews and its LinearLayoutCompat.
 * inflate builds the view tree and hands its root to bind, and bind can also be called on a root
 * that was inflated elsewhere. bind looks up each child by id in a fixed order, then either
 * returns a binding or throws for the first id it could not find. The fields are final, so a
 * binding keeps pointing at the views it was built from.
 */
package com.tools.frp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.frp.R;

public final class ConfigurationItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final LinearLayoutCompat container;

  private ConfigurationItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull LinearLayoutCompat container) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigurationItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout params for the root, and
    // it returns the new root itself rather than parent, which bind needs. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.i, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigurationItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its id into id, so a break leaves id holding the first view that
    // was not found, and the code after the block reports exactly that one.
    missingId: {
      id = R.id.A;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.B;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.V;
      LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new ConfigurationItemLayoutBinding((FrameLayout) rootView, firstText, secondText,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

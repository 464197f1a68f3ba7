/*
 * Binds a layout rooted in a ConstraintLayout: a FloatingActionButton, two TextViews, an
 * AppCompatButton and a LinearLayoutCompat container. inflate creates the tree and forwards the
 * root to bind. bind resolves the five children in order and constructs the binding only if every
 * one exists. Otherwise it throws with the resource name of the first absent id.
 */
package com.tools.frp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tools.frp.R;

public final class FrpContentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final LinearLayoutCompat container;

  private FrpContentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull AppCompatButton actionButton,
      @NonNull LinearLayoutCompat container) {
    this.rootView = rootView;
    this.fab = fab;
    this.firstText = firstText;
    this.secondText = secondText;
    this.actionButton = actionButton;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is always the view that was passed to bind, typed as ConstraintLayout. Through inflate
    // it is the newly inflated root, even when that root was attached to a parent.
    return rootView;
  }

  @NonNull
  public static FrpContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root receives layout params matched to it. Attaching is
    // deferred to the next step so that this call returns the root.
    View root = inflater.inflate(R.layout.n, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrpContentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.J;
      // A view with this id that is not a FloatingActionButton fails with ClassCastException at
      // this assignment, before the null check runs.
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.K;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.Q;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.R;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.S;
      LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The constructor is private, so this is the only place a binding is made.
      return new FrpContentLayoutBinding((ConstraintLayout) rootView, fab, firstText, secondText,
          actionButton, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

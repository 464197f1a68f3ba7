/*
 * Binds a layout rooted in a LinearLayoutCompat that holds four AppCompatButtons, two
 * AppCompatImageButtons and two LinearLayoutCompat containers. inflate creates the tree, either
 * detached or attached to a given parent, and passes its root to bind. bind checks the eight
 * children in a fixed order: buttons first, then image buttons, then containers. Only when all are
 * present does it create the binding, whose final fields keep those references.
 */
package com.tools.frp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.frp.R;

public final class FrpConfigDiffLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final AppCompatButton thirdButton;

  @NonNull
  public final AppCompatButton fourthButton;

  @NonNull
  public final AppCompatImageButton firstImageButton;

  @NonNull
  public final AppCompatImageButton secondImageButton;

  @NonNull
  public final LinearLayoutCompat firstContainer;

  @NonNull
  public final LinearLayoutCompat secondContainer;

  private FrpConfigDiffLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton firstButton, @NonNull AppCompatButton secondButton,
      @NonNull AppCompatButton thirdButton, @NonNull AppCompatButton fourthButton,
      @NonNull AppCompatImageButton firstImageButton,
      @NonNull AppCompatImageButton secondImageButton,
      @NonNull LinearLayoutCompat firstContainer, @NonNull LinearLayoutCompat secondContainer) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.firstImageButton = firstImageButton;
    this.secondImageButton = secondImageButton;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // This narrows ViewBinding's View return type to LinearLayoutCompat, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FrpConfigDiffLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrpConfigDiffLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.l, parent, false);
    // Adding happens only after inflation so that inflate returns the new root. Attaching during
    // inflation would hand back parent instead, and bind would then search the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrpConfigDiffLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves id at the first missing view. For
    // example, if R.id.m and R.id.T are both absent: R.id.l is found, id becomes R.id.m, that
    // lookup returns null, and the block is left. The error then names R.id.m, and R.id.T is never
    // checked.
    missingId: {
      id = R.id.l;
      // findChildViewById searches only the views below rootView, so an id that matches rootView
      // itself counts as missing.
      AppCompatButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.m;
      AppCompatButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.n;
      AppCompatButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.o;
      AppCompatButton fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = R.id.r;
      AppCompatImageButton firstImageButton = ViewBindings.findChildViewById(rootView, id);
      if (firstImageButton == null) {
        break missingId;
      }

      id = R.id.s;
      AppCompatImageButton secondImageButton = ViewBindings.findChildViewById(rootView, id);
      if (secondImageButton == null) {
        break missingId;
      }

      id = R.id.T;
      LinearLayoutCompat firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = R.id.U;
      LinearLayoutCompat secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      return new FrpConfigDiffLayoutBinding((LinearLayoutCompat) rootView, firstButton, secondButton,
          thirdButton, fourthButton, firstImageButton, secondImageButton, firstContainer,
          secondContainer);
    }
    // If the id is not a known resource, getResourceName throws Resources.NotFoundException, and
    // that exception surfaces instead of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

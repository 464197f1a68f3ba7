/*
 * Binds a row rooted in a LinearLayoutCompat that holds two AppCompatImageViews and two TextViews.
 * inflate creates the row and passes the root to bind. bind looks up the four children in order,
 * returning a binding only if all exist and otherwise throwing for the first that does not.
 */
package com.tools.frp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.frp.R;

public final class InsertFileBottomSheetItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  private InsertFileBottomSheetItemViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView firstIcon, @NonNull AppCompatImageView secondIcon,
      @NonNull TextView firstText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // This returns the stored root rather than doing a new lookup, so it is the same view the
    // children were found under.
    return rootView;
  }

  @NonNull
  public static InsertFileBottomSheetItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.r, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsertFileBottomSheetItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The two icons are looked up before the texts, so a row with neither R.id.i nor R.id.d0 is
      // reported as missing R.id.i.
      id = R.id.i;
      AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.j;
      AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.d0;
      // The local is declared as TextView, so any TextView subclass with this id passes, while a
      // view of another class fails at this assignment with ClassCastException.
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.f0;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The root cast waits until every child is found, so a missing child is reported before a
      // wrong root type.
      return new InsertFileBottomSheetItemViewBinding((LinearLayoutCompat) rootView, firstIcon,
          secondIcon, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_dialog_vip_reward layout: a FrameLayout root holding three included
 * sub-layouts and a Lottie animation. bind finds each included layout's root view and wraps it
 * with that sub-layout's own binding. A missing view inside an include therefore fails here too,
 * through the nested bind. Both inflate overloads build the view tree and hand it to bind.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.template.StringCrypto;
import com.quavafen.wallpaper.R;

public final class ActivityDialogVipRewardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutVipRewardDaysBinding layoutDays;

  @NonNull
  public final LayoutVipRewardDoubleBinding layoutDouble;

  @NonNull
  public final LayoutVipRewardGuideBinding layoutGuide;

  @NonNull
  public final LottieAnimationView lottieDouble;

  private ActivityDialogVipRewardBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutVipRewardDaysBinding layoutDays,
      @NonNull LayoutVipRewardDoubleBinding layoutDouble,
      @NonNull LayoutVipRewardGuideBinding layoutGuide, @NonNull LottieAnimationView lottieDouble) {
    this.rootView = rootView;
    this.layoutDays = layoutDays;
    this.layoutDouble = layoutDouble;
    this.layoutGuide = layoutGuide;
    this.lottieDouble = lottieDouble;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogVipRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogVipRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching is done below, so the returned root is
    // always the layout's own FrameLayout.
    View root = inflater.inflate(R.layout.activity_dialog_vip_reward, parent, false);
    // Requires a non-null parent when true; the one-argument inflate never gets here with true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogVipRewardBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in the order days, double, guide, lottie. The first missing one ends the
    // block with id set to it.
    missingId: {
      id = R.id.layout_days;
      View layoutDays = rootView.findViewById(id);
      if (layoutDays == null) {
        break missingId;
      }
      // The nested bind throws its own exception, naming a missing child id, before the next
      // lookup runs.
      LayoutVipRewardDaysBinding binding_layoutDays = LayoutVipRewardDaysBinding.bind(layoutDays);

      id = R.id.layout_double;
      View layoutDouble = rootView.findViewById(id);
      if (layoutDouble == null) {
        break missingId;
      }
      LayoutVipRewardDoubleBinding binding_layoutDouble = LayoutVipRewardDoubleBinding.bind(layoutDouble);

      id = R.id.layout_guide;
      View layoutGuide = rootView.findViewById(id);
      if (layoutGuide == null) {
        break missingId;
      }
      LayoutVipRewardGuideBinding binding_layoutGuide = LayoutVipRewardGuideBinding.bind(layoutGuide);

      id = R.id.lottie_double;
      LottieAnimationView lottieDouble = rootView.findViewById(id);
      if (lottieDouble == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityDialogVipRewardBinding((FrameLayout) rootView, binding_layoutDays,
          binding_layoutDouble, binding_layoutGuide, lottieDouble);
    }
    // The exception message ends with the resource name of the missing id, in package:id/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}

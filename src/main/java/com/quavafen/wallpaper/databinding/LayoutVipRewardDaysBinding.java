/*
 * Binds the layout_vip_reward_days layout under a ConstraintLayout root. It covers cancel and
 * receive buttons, a reward animation, a deadline text and two ScrollNumberView counters.
 * ActivityDialogVipRewardBinding reaches this class through bind on its included layout_days view.
 * Standalone inflate creates the tree, optionally attaches it, and passes it to bind.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.template.StringCrypto;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.view.ScrollNumberView;

public final class LayoutVipRewardDaysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final TextView btnReceive;

  @NonNull
  public final LottieAnimationView lottieReward;

  @NonNull
  public final TextView tvDeadline;

  @NonNull
  public final ScrollNumberView tvNumberEnd;

  @NonNull
  public final ScrollNumberView tvNumberStart;

  private LayoutVipRewardDaysBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCancel, @NonNull TextView btnReceive,
      @NonNull LottieAnimationView lottieReward, @NonNull TextView tvDeadline,
      @NonNull ScrollNumberView tvNumberEnd, @NonNull ScrollNumberView tvNumberStart) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnReceive = btnReceive;
    this.lottieReward = lottieReward;
    this.tvDeadline = tvDeadline;
    this.tvNumberEnd = tvNumberEnd;
    this.tvNumberStart = tvNumberStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipRewardDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipRewardDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is handled below, so the returned view
    // is the ConstraintLayout itself.
    View root = inflater.inflate(R.layout.layout_vip_reward_days, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipRewardDaysBinding bind(@NonNull View rootView) {
    int id;
    // Six ids are checked in field order. The first missing one breaks out with id set to it, and
    // the rest are skipped.
    missingId: {
      id = R.id.btn_cancel;
      ImageView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_receive;
      TextView btnReceive = rootView.findViewById(id);
      if (btnReceive == null) {
        break missingId;
      }

      id = R.id.lottie_reward;
      LottieAnimationView lottieReward = rootView.findViewById(id);
      if (lottieReward == null) {
        break missingId;
      }

      id = R.id.tv_deadline;
      TextView tvDeadline = rootView.findViewById(id);
      if (tvDeadline == null) {
        break missingId;
      }

      id = R.id.tv_number_end;
      // The assignment casts to ScrollNumberView, so a different widget under this id throws
      // ClassCastException rather than reaching the null check.
      ScrollNumberView tvNumberEnd = rootView.findViewById(id);
      if (tvNumberEnd == null) {
        break missingId;
      }

      id = R.id.tv_number_start;
      ScrollNumberView tvNumberStart = rootView.findViewById(id);
      if (tvNumberStart == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new LayoutVipRewardDaysBinding((ConstraintLayout) rootView, btnCancel, btnReceive,
          lottieReward, tvDeadline, tvNumberEnd, tvNumberStart);
    }
    // The exception message ends with the missing view's full resource name, such as one ending in
    // id/tv_number_start.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}

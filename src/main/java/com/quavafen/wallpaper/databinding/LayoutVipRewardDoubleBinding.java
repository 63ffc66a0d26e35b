/*
 * Wraps the VIP double-reward layout and gives typed access to its close button, deadline text and
 * two scrolling-number views. Both inflate overloads inflate the layout and then hand its root to
 * bind. Bind looks up each view by id in a fixed order and builds the binding only when all four
 * are found. Otherwise it throws a NullPointerException whose message ends with the resource name
 * of the first id that was not found.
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

import com.quavafen.template.StringCrypto;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.view.ScrollNumberView;

public final class LayoutVipRewardDoubleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView tvDeadline;

  @NonNull
  public final ScrollNumberView tvNumberEnd;

  @NonNull
  public final ScrollNumberView tvNumberStart;

  private LayoutVipRewardDoubleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull TextView tvDeadline,
      @NonNull ScrollNumberView tvNumberEnd, @NonNull ScrollNumberView tvNumberStart) {
    this.rootView = rootView;
    this.btnClose = btnClose;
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
  public static LayoutVipRewardDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipRewardDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of the parent, so bind
    // receives that root. The parent is still passed so the root's layout params are resolved
    // against it, and attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.layout_vip_reward_double, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipRewardDoubleBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that
    // failed. That lets the code after the block name exactly which view is missing.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tv_deadline;
      TextView tvDeadline = rootView.findViewById(id);
      if (tvDeadline == null) {
        break missingId;
      }

      id = R.id.tv_number_end;
      ScrollNumberView tvNumberEnd = rootView.findViewById(id);
      if (tvNumberEnd == null) {
        break missingId;
      }

      id = R.id.tv_number_start;
      ScrollNumberView tvNumberStart = rootView.findViewById(id);
      if (tvNumberStart == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here even when all four views exist.
      return new LayoutVipRewardDoubleBinding((ConstraintLayout) rootView, btnClose, tvDeadline,
          tvNumberEnd, tvNumberStart);
    }
    // The id is turned into its full resource name so the exception points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}

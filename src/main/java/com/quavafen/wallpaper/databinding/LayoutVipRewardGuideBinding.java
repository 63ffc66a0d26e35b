/*
 * Wraps the VIP reward guide layout and exposes its close button, watch-ad text view and two
 * TextSwitchers. The two inflate overloads and bind follow one path: inflate the layout, then
 * resolve each child by id. Lookups run in a fixed order and stop at the first missing view. A
 * missing view raises a NullPointerException naming that view's resource.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringCrypto;
import com.quavafen.wallpaper.R;

public final class LayoutVipRewardGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnWatchAd;

  @NonNull
  public final TextSwitcher switcherFirst;

  @NonNull
  public final TextSwitcher switcherSecond;

  private LayoutVipRewardGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull TextView btnWatchAd,
      @NonNull TextSwitcher switcherFirst, @NonNull TextSwitcher switcherSecond) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnWatchAd = btnWatchAd;
    this.switcherFirst = switcherFirst;
    this.switcherSecond = switcherSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipRewardGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipRewardGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself, which bind needs. The
    // parent still supplies layout params, and adding the view to it happens separately.
    View root = inflater.inflate(R.layout.layout_vip_reward_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipRewardGuideBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labelled block skips the constructor and leaves id set to the view that
    // was not found. The error message is then built from that id.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_watch_ad;
      TextView btnWatchAd = rootView.findViewById(id);
      if (btnWatchAd == null) {
        break missingId;
      }

      id = R.id.switcher_first;
      TextSwitcher switcherFirst = rootView.findViewById(id);
      if (switcherFirst == null) {
        break missingId;
      }

      id = R.id.switcher_second;
      TextSwitcher switcherSecond = rootView.findViewById(id);
      if (switcherSecond == null) {
        break missingId;
      }

      // This cast only succeeds when the layout root is a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new LayoutVipRewardGuideBinding((ConstraintLayout) rootView, btnClose, btnWatchAd,
          switcherFirst, switcherSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}

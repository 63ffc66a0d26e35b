/*
 * Binds the activity_setting_real layout: a back icon, a title text and a channel view under a
 * LinearLayout root. inflate creates the tree without attaching it, adds it to the parent only on
 * request, and passes it to bind. bind resolves all three ids before building the object.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringCrypto;
import com.quavafen.wallpaper.R;

public final class ActivitySettingRealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View channelView;

  private ActivitySettingRealBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvTitle, @NonNull View channelView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.channelView = channelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingRealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingRealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only, so the returned view is the layout root, never the
    // parent.
    View root = inflater.inflate(R.layout.activity_setting_real, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingRealBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked as back, title, channel. The first missing one leaves the block with id set
    // to it.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // channel_view is held as a plain View, so any widget type under that id is accepted.
      id = R.id.channel_view;
      View channelView = rootView.findViewById(id);
      if (channelView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException.
      return new ActivitySettingRealBinding((LinearLayout) rootView, ivBack, tvTitle, channelView);
    }
    // The exception message ends with the missing id's resource name, for example ending in
    // id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}

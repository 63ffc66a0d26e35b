package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringCrypto;
import com.quavafen.wallpaper.R;
import com.xm.ark.adcore.ad.view.RoundImageView;

public final class ActivityAboutusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deviceId;

  @NonNull
  public final RoundImageView logo;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView version;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final Button xmossButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout logoLayout;

  @NonNull
  public final RelativeLayout agreementLayout;

  @NonNull
  public final RelativeLayout privacyLayout;

  @NonNull
  public final RelativeLayout statementLayout;

  @NonNull
  public final TextView titleView;

  private ActivityAboutusBinding(@NonNull ConstraintLayout rootView, @NonNull TextView deviceId,
      @NonNull RoundImageView logo, @NonNull TextView title, @NonNull TextView version,
      @NonNull TextView infoTitle, @NonNull Button xmossButton, @NonNull ImageView backButton,
      @NonNull LinearLayout logoLayout, @NonNull RelativeLayout agreementLayout,
      @NonNull RelativeLayout privacyLayout, @NonNull RelativeLayout statementLayout,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.deviceId = deviceId;
    this.logo = logo;
    this.title = title;
    this.version = version;
    this.infoTitle = infoTitle;
    this.xmossButton = xmossButton;
    this.backButton = backButton;
    this.logoLayout = logoLayout;
    this.agreementLayout = agreementLayout;
    this.privacyLayout = privacyLayout;
    this.statementLayout = statementLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_aboutus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activity_aboutus_device_id;
      TextView deviceId = rootView.findViewById(id);
      if (deviceId == null) {
        break missingId;
      }

      id = R.id.activity_aboutus_logo;
      RoundImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.activity_aboutus_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.activity_aboutus_version;
      TextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      id = R.id.activity_info_title;
      TextView infoTitle = rootView.findViewById(id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.btn_xmoss;
      Button xmossButton = rootView.findViewById(id);
      if (xmossButton == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ll_logo;
      LinearLayout logoLayout = rootView.findViewById(id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.rl_greement;
      RelativeLayout agreementLayout = rootView.findViewById(id);
      if (agreementLayout == null) {
        break missingId;
      }

      id = R.id.rl_privacy;
      RelativeLayout privacyLayout = rootView.findViewById(id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.rl_statement;
      RelativeLayout statementLayout = rootView.findViewById(id);
      if (statementLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new ActivityAboutusBinding((ConstraintLayout) rootView, deviceId, logo, title,
          version, infoTitle, xmossButton, backButton, logoLayout, agreementLayout, privacyLayout,
          statementLayout, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}

/*
 * Binds the activity_function_switch_setting_real layout to typed fields: two option containers, a
 * back icon and a clear-wallpaper text button under a LinearLayout root. Both inflate overloads
 * inflate without attaching, optionally add the root to the parent, then call bind. bind returns a
 * binding only when all four ids resolve.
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

public final class ActivityFunctionSwitchSettingRealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutLimitedOption;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView btnClearWallpaper;

  @NonNull
  public final LinearLayout layoutBrandOption;

  private ActivityFunctionSwitchSettingRealBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutLimitedOption, @NonNull ImageView ivBack,
      @NonNull TextView btnClearWallpaper, @NonNull LinearLayout layoutBrandOption) {
    this.rootView = rootView;
    this.layoutLimitedOption = layoutLimitedOption;
    this.ivBack = ivBack;
    this.btnClearWallpaper = btnClearWallpaper;
    this.layoutBrandOption = layoutBrandOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFunctionSwitchSettingRealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFunctionSwitchSettingRealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching happens in the next step, so the
    // returned view is this layout's root.
    View root = inflater.inflate(R.layout.activity_function_switch_setting_real, parent, false);
    // A true flag with a null parent fails at addView, so callers passing true must also pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFunctionSwitchSettingRealBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null breaks out with id naming that view, and later
    // ids are not checked.
    missingId: {
      id = R.id.layout_limited_option;
      LinearLayout layoutLimitedOption = rootView.findViewById(id);
      if (layoutLimitedOption == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.btn_clear_wallpaper;
      TextView btnClearWallpaper = rootView.findViewById(id);
      if (btnClearWallpaper == null) {
        break missingId;
      }

      id = R.id.layout_brand_option;
      LinearLayout layoutBrandOption = rootView.findViewById(id);
      if (layoutBrandOption == null) {
        break missingId;
      }

      // The root is assumed to be a LinearLayout; any other root type throws ClassCastException.
      return new ActivityFunctionSwitchSettingRealBinding((LinearLayout) rootView,
          layoutLimitedOption, ivBack, btnClearWallpaper, layoutBrandOption);
    }
    // The exception message ends with the missing view's full resource name, in package:id/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}

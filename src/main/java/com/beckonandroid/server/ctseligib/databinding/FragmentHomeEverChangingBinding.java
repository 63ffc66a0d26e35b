/*
 * Binds the views of the fragment_home_ever_changing layout to typed fields: a ViewPager2, a
 * TabLayout, and a search bar made of a LinearLayout, a TextView and an ImageView. Both inflate
 * overloads end in bind. bind looks up each id under the root and builds the object through the
 * private constructor, so a binding exists only when every view was found. getRoot returns the
 * root LinearLayout, which serves as the fragment's content view.
 */
package com.beckonandroid.server.ctseligib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.beckonandroid.server.ctseligib.R;
import com.google.android.material.tabs.TabLayout;
import com.quavafen.template.StringCrypto;

public final class FragmentHomeEverChangingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ImageView searchIcon;

  private FragmentHomeEverChangingBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 viewPager, @NonNull TabLayout tabLayout,
      @NonNull LinearLayout searchLayout, @NonNull TextView tvSearch,
      @NonNull ImageView searchIcon) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.searchLayout = searchLayout;
    this.tvSearch = tvSearch;
    this.searchIcon = searchIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeEverChangingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeEverChangingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // parameters. Attaching happens in the next step, and the returned view is the layout's own
    // root, not the parent.
    View root = inflater.inflate(R.layout.fragment_home_ever_changing, parent, false);
    // Passing true needs a non-null parent. The one-argument inflate passes null with false, so it
    // never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeEverChangingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing id.
    // Ids are checked in field order, so only the first missing one is reported.
    missingId: {
      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView searchIcon = rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentHomeEverChangingBinding((LinearLayout) rootView, viewPager, tabLayout,
          searchLayout, tvSearch, searchIcon);
    }
    // The exception message ends with the full resource name of the missing id, in package:id/name
    // form, for example ending in id/tv_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}

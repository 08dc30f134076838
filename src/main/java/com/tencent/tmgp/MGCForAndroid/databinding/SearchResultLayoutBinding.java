/*
 * Binds a search_result_layout tree to two typed views, a LinearLayout and a ListView, plus its
 * LinearLayout root. Both inflate overloads end in bind, which looks each view up by id and
 * returns a binding only if both are found, otherwise throwing with the missing id's name.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class SearchResultLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnResult;

  @NonNull
  public final ListView lvSearchList;

  private SearchResultLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lnResult, @NonNull ListView lvSearchList) {
    this.rootView = rootView;
    this.lnResult = lnResult;
    this.lvSearchList = lvSearchList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_result_layout, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ln_result;
      LinearLayout lnResult = rootView.findViewById(id);
      if (lnResult == null) {
        break missingId;
      }

      // If ln_result is found but lv_search_List is not, id now holds lv_search_List's id. The
      // break then makes the exception name that id, not the first one.
      id = R.id.lv_search_List;
      ListView lvSearchList = rootView.findViewById(id);
      if (lvSearchList == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails here with ClassCastException.
      return new SearchResultLayoutBinding((LinearLayout) rootView, lnResult, lvSearchList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

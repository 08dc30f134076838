/*
 * Holds typed references to the search screen's views, found once from the x5_fragment_search
 * layout so callers need no repeated lookups. Both inflate methods build the layout and hand its
 * root to bind. bind looks up seven child views by id. It either returns a filled binding or
 * throws, naming the first id it could not find. The binding only keeps these references and holds
 * no other state.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.x51app.framework.ui.base_view.X5HLinearLayout;
import com.h3d.x51app.framework.ui.view.pulltorefresh.X5PullToRefreshLayout;
import com.h3d.x51gameapp.ui.view.home.search.X5SearchEmptyView;
import com.h3d.x51gameapp.ui.view.home.search.X5SearchRecordView;
import com.h3d.x51gameapp.ui.view.home.search.X5SearchResultView;
import com.tencent.qqxwandroid.R;

public final class X5FragmentSearchBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the root it is given to X5HLinearLayout
   * before storing it here.
   */
  @NonNull
  private final X5HLinearLayout rootView;

  @NonNull
  public final TextView searchCtrl;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final X5SearchEmptyView searchEmpty;

  @NonNull
  public final FrameLayout searchFrame;

  @NonNull
  public final X5SearchResultView searchList;

  @NonNull
  public final X5SearchRecordView searchRecord;

  @NonNull
  public final X5PullToRefreshLayout searchRefresh;

  private X5FragmentSearchBinding(@NonNull X5HLinearLayout rootView, @NonNull TextView searchCtrl,
      @NonNull EditText searchEdit, @NonNull X5SearchEmptyView searchEmpty,
      @NonNull FrameLayout searchFrame, @NonNull X5SearchResultView searchList,
      @NonNull X5SearchRecordView searchRecord, @NonNull X5PullToRefreshLayout searchRefresh) {
    this.rootView = rootView;
    this.searchCtrl = searchCtrl;
    this.searchEdit = searchEdit;
    this.searchEmpty = searchEmpty;
    this.searchFrame = searchFrame;
    this.searchList = searchList;
    this.searchRecord = searchRecord;
    this.searchRefresh = searchRefresh;
  }

  @Override
  @NonNull
  public X5HLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not matched to any
   * container and nothing is attached.
   */
  @NonNull
  public static X5FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters that suit parent without
    // adding the view. The return value therefore stays the layout's own root, which bind needs,
    // and the add happens just below only on request.
    View root = inflater.inflate(R.layout.x5_fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5FragmentSearchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup sets id first. The first null breaks out of this block with id still naming that
    // view, so later lookups are skipped and only the first missing view is reported.
    missingId: {
      id = R.id.search_ctrl;
      TextView searchCtrl = rootView.findViewById(id);
      if (searchCtrl == null) {
        break missingId;
      }

      id = R.id.search_edit;
      EditText searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.search_empty;
      X5SearchEmptyView searchEmpty = rootView.findViewById(id);
      if (searchEmpty == null) {
        break missingId;
      }

      id = R.id.search_frame;
      FrameLayout searchFrame = rootView.findViewById(id);
      if (searchFrame == null) {
        break missingId;
      }

      id = R.id.search_list;
      X5SearchResultView searchList = rootView.findViewById(id);
      if (searchList == null) {
        break missingId;
      }

      id = R.id.search_record;
      X5SearchRecordView searchRecord = rootView.findViewById(id);
      if (searchRecord == null) {
        break missingId;
      }

      id = R.id.search_refresh;
      X5PullToRefreshLayout searchRefresh = rootView.findViewById(id);
      if (searchRefresh == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the cast requires the root itself to be
      // an X5HLinearLayout, or it throws ClassCastException.
      return new X5FragmentSearchBinding((X5HLinearLayout) rootView, searchCtrl, searchEdit,
          searchEmpty, searchFrame, searchList, searchRecord, searchRefresh);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so an absent
    // search_edit, for example, is reported by that name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partly filled binding, since every field is declared non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

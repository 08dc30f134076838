/*
 * Binds question_number_getter_view_layout to typed fields: inflate builds the tree from the
 * layout, bind finds seven children by id under the RelativeLayout root, and the constructor
 * stores them in final fields. A missing id makes bind throw instead of returning a partly filled
 * binding, so every public field is non-null once an instance exists.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.control.ChatItemTextView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class QuestionNumberGetterViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llNumberGetterCancel;

  @NonNull
  public final LinearLayout llNumberGetterContainer;

  @NonNull
  public final LinearLayout llNumberGetterMain;

  @NonNull
  public final LinearLayout llNumberGetterPrivateContainer;

  @NonNull
  public final LinearLayout llNumberGetterPubContainer;

  /**
   * The view under this id must be a ChatItemTextView (the same holds for tvNumberGetterPub), or
   * the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ChatItemTextView tvNumberGetterPrivate;

  @NonNull
  public final ChatItemTextView tvNumberGetterPub;

  private QuestionNumberGetterViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llNumberGetterCancel, @NonNull LinearLayout llNumberGetterContainer,
      @NonNull LinearLayout llNumberGetterMain,
      @NonNull LinearLayout llNumberGetterPrivateContainer,
      @NonNull LinearLayout llNumberGetterPubContainer,
      @NonNull ChatItemTextView tvNumberGetterPrivate, @NonNull ChatItemTextView tvNumberGetterPub) {
    this.rootView = rootView;
    this.llNumberGetterCancel = llNumberGetterCancel;
    this.llNumberGetterContainer = llNumberGetterContainer;
    this.llNumberGetterMain = llNumberGetterMain;
    this.llNumberGetterPrivateContainer = llNumberGetterPrivateContainer;
    this.llNumberGetterPubContainer = llNumberGetterPubContainer;
    this.tvNumberGetterPrivate = tvNumberGetterPrivate;
    this.tvNumberGetterPub = tvNumberGetterPub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object bind received, not a copy.
    return rootView;
  }

  /**
   * Builds a detached tree: parent is null, so the root's layout_ attributes are not turned into
   * LayoutParams.
   */
  @NonNull
  public static QuestionNumberGetterViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionNumberGetterViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed while attach is false so the inflater can build the root's
    // LayoutParams from it; the returned view is then the layout root, not parent.
    View root = inflater.inflate(R.layout.question_number_getter_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionNumberGetterViewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed check breaks out of this labelled block, past the return, to the shared throw,
    // with id naming the missing view.
    missingId: {
      id = R.id.ll_number_getter_cancel;
      LinearLayout llNumberGetterCancel = rootView.findViewById(id);
      if (llNumberGetterCancel == null) {
        break missingId;
      }

      id = R.id.ll_number_getter_container;
      LinearLayout llNumberGetterContainer = rootView.findViewById(id);
      if (llNumberGetterContainer == null) {
        break missingId;
      }

      id = R.id.ll_number_getter_main;
      LinearLayout llNumberGetterMain = rootView.findViewById(id);
      if (llNumberGetterMain == null) {
        break missingId;
      }

      id = R.id.ll_number_getter_private_container;
      LinearLayout llNumberGetterPrivateContainer = rootView.findViewById(id);
      if (llNumberGetterPrivateContainer == null) {
        break missingId;
      }

      id = R.id.ll_number_getter_pub_container;
      LinearLayout llNumberGetterPubContainer = rootView.findViewById(id);
      if (llNumberGetterPubContainer == null) {
        break missingId;
      }

      id = R.id.tv_number_getter_private;
      ChatItemTextView tvNumberGetterPrivate = rootView.findViewById(id);
      if (tvNumberGetterPrivate == null) {
        break missingId;
      }

      id = R.id.tv_number_getter_pub;
      ChatItemTextView tvNumberGetterPub = rootView.findViewById(id);
      if (tvNumberGetterPub == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type shows up as ClassCastException only after
      // all seven ids are found.
      return new QuestionNumberGetterViewLayoutBinding((RelativeLayout) rootView, llNumberGetterCancel,
          llNumberGetterContainer, llNumberGetterMain, llNumberGetterPrivateContainer,
          llNumberGetterPubContainer, tvNumberGetterPrivate, tvNumberGetterPub);
    }
    // Example: if ll_number_getter_main is absent, the two earlier lookups pass, id is left as
    // R.id.ll_number_getter_main, and the message ends in id/ll_number_getter_main.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the voicegiftpanel_head layout, a LinearLayout root containing a CommonAnchorPortraitView,
 * two arrow images, an inner LinearLayout and two text views. inflate builds the tree from that
 * layout and passes it to bind. bind looks up the six child ids in order, uses the root itself for
 * llRoot and hands everything to the private constructor. Any absent id stops bind with a
 * NullPointerException that names it, so a returned binding never holds a null field.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.view.CommonAnchorPortraitView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class VoicegiftpanelHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind casts the view found under cpv_headicon to this class, so a view of any other class there
   * throws ClassCastException.
   */
  @NonNull
  public final CommonAnchorPortraitView cpvHeadicon;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final ImageView ivArrowUp;

  /**
   * Found by the id R.id.ll and distinct from llRoot, which is the root itself.
   */
  @NonNull
  public final LinearLayout ll;

  /**
   * Same object as rootView and as the value getRoot() returns.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvGivenPerson;

  private VoicegiftpanelHeadBinding(@NonNull LinearLayout rootView,
      @NonNull CommonAnchorPortraitView cpvHeadicon, @NonNull ImageView ivArrowDown,
      @NonNull ImageView ivArrowUp, @NonNull LinearLayout ll, @NonNull LinearLayout llRoot,
      @NonNull TextView tvCard, @NonNull TextView tvGivenPerson) {
    this.rootView = rootView;
    this.cpvHeadicon = cpvHeadicon;
    this.ivArrowDown = ivArrowDown;
    this.ivArrowUp = ivArrowUp;
    this.ll = ll;
    this.llRoot = llRoot;
    this.tvCard = tvCard;
    this.tvGivenPerson = tvGivenPerson;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoicegiftpanelHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoicegiftpanelHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters; addView attaches the root when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.voicegiftpanel_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoicegiftpanelHeadBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below, naming its id.
    int id;
    missingId: {
      id = R.id.cpv_headicon;
      CommonAnchorPortraitView cpvHeadicon = (CommonAnchorPortraitView) rootView.findViewById(id);
      if (cpvHeadicon == null) {
        break missingId;
      }

      id = R.id.iv_arrow_down;
      ImageView ivArrowDown = (ImageView) rootView.findViewById(id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.iv_arrow_up;
      ImageView ivArrowUp = (ImageView) rootView.findViewById(id);
      if (ivArrowUp == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = (LinearLayout) rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      // The root cast cannot be missing, so it sits between lookups with no null check and leaves
      // id unchanged.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_card;
      TextView tvCard = (TextView) rootView.findViewById(id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_given_person;
      TextView tvGivenPerson = (TextView) rootView.findViewById(id);
      if (tvGivenPerson == null) {
        break missingId;
      }

      return new VoicegiftpanelHeadBinding((LinearLayout) rootView, cpvHeadicon, ivArrowDown,
          ivArrowUp, ll, llRoot, tvCard, tvGivenPerson);
    }
    // For example, if tv_card is absent, id holds R.id.tv_card here and tv_given_person was never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

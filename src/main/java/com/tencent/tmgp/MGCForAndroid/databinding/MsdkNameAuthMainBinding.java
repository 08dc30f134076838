/*
 * Wraps an inflated name-authentication form layout (R.layout.msdk_name_auth_main) and exposes its
 * fourteen child views as typed final fields. Control flows from either inflate overload into
 * bind, which looks up every required view by id in a fixed order. bind then either builds the
 * holder through the private constructor or throws, naming the first id it could not find. The
 * holder keeps no state beyond the references it was built with, so bind can be called again on
 * the same view tree.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

/**
 * Instances exist only through bind, so every public field is non-null once a caller holds one.
 */
public final class MsdkNameAuthMainBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts the passed root to LinearLayout, so a root of any
   * other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView msdkNameAuthIdAgreement;

  @NonNull
  public final Button msdkNameAuthIdBack;

  @NonNull
  public final CheckBox msdkNameAuthIdCheckBox;

  @NonNull
  public final EditText msdkNameAuthIdCity;

  @NonNull
  public final Button msdkNameAuthIdCommit;

  @NonNull
  public final TextView msdkNameAuthIdDes1;

  @NonNull
  public final EditText msdkNameAuthIdIdentityNum;

  @NonNull
  public final ImageView msdkNameAuthIdIdentityNumMust;

  @NonNull
  public final TextView msdkNameAuthIdIdentityType;

  @NonNull
  public final ImageView msdkNameAuthIdIdentityTypeMust;

  @NonNull
  public final EditText msdkNameAuthIdName;

  @NonNull
  public final ImageView msdkNameAuthIdNameMust;

  @NonNull
  public final TextView msdkNameAuthIdProvince;

  @NonNull
  public final ImageView msdkNameAuthIdProvinceMust;

  /**
   * Stores the views exactly as bind found them, with no checks of its own; bind has already
   * rejected nulls.
   */
  private MsdkNameAuthMainBinding(@NonNull LinearLayout rootView,
      @NonNull TextView msdkNameAuthIdAgreement, @NonNull Button msdkNameAuthIdBack,
      @NonNull CheckBox msdkNameAuthIdCheckBox, @NonNull EditText msdkNameAuthIdCity,
      @NonNull Button msdkNameAuthIdCommit, @NonNull TextView msdkNameAuthIdDes1,
      @NonNull EditText msdkNameAuthIdIdentityNum, @NonNull ImageView msdkNameAuthIdIdentityNumMust,
      @NonNull TextView msdkNameAuthIdIdentityType,
      @NonNull ImageView msdkNameAuthIdIdentityTypeMust, @NonNull EditText msdkNameAuthIdName,
      @NonNull ImageView msdkNameAuthIdNameMust, @NonNull TextView msdkNameAuthIdProvince,
      @NonNull ImageView msdkNameAuthIdProvinceMust) {
    this.rootView = rootView;
    this.msdkNameAuthIdAgreement = msdkNameAuthIdAgreement;
    this.msdkNameAuthIdBack = msdkNameAuthIdBack;
    this.msdkNameAuthIdCheckBox = msdkNameAuthIdCheckBox;
    this.msdkNameAuthIdCity = msdkNameAuthIdCity;
    this.msdkNameAuthIdCommit = msdkNameAuthIdCommit;
    this.msdkNameAuthIdDes1 = msdkNameAuthIdDes1;
    this.msdkNameAuthIdIdentityNum = msdkNameAuthIdIdentityNum;
    this.msdkNameAuthIdIdentityNumMust = msdkNameAuthIdIdentityNumMust;
    this.msdkNameAuthIdIdentityType = msdkNameAuthIdIdentityType;
    this.msdkNameAuthIdIdentityTypeMust = msdkNameAuthIdIdentityTypeMust;
    this.msdkNameAuthIdName = msdkNameAuthIdName;
    this.msdkNameAuthIdNameMust = msdkNameAuthIdNameMust;
    this.msdkNameAuthIdProvince = msdkNameAuthIdProvince;
    this.msdkNameAuthIdProvinceMust = msdkNameAuthIdProvinceMust;
  }

  /**
   * Returns the LinearLayout passed to bind, the top of the tree that all the public fields live
   * in.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a parent
   * until the caller adds it somewhere.
   */
  @NonNull
  public static MsdkNameAuthMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; for
   * example, inflate(inflater, null, true) throws NullPointerException at that call.
   */
  @NonNull
  public static MsdkNameAuthMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches afterwards, so the layout's own root, not
    // the parent, is what reaches bind; parent here only supplies layout params.
    View root = inflater.inflate(R.layout.msdk_name_auth_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind any view tree built from this layout, including one inflated elsewhere; findViewById
   * searches rootView and its descendants.
   */
  @NonNull
  public static MsdkNameAuthMainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    // id always holds the id just tried, so after a break it names the view that was missing.
    missingId: {
      // Lookups run in this order, so if several views are missing, only the first one in this
      // sequence is reported.
      id = R.id.msdk_name_auth_id_agreement;
      // The generic findViewById result is cast on assignment, so a view of another class at this
      // id fails with ClassCastException here rather than with the NullPointerException below.
      TextView msdkNameAuthIdAgreement = rootView.findViewById(id);
      if (msdkNameAuthIdAgreement == null) {
        break missingId;
      }

      id = R.id.msdk_name_auth_id_back;
      Button msdkNameAuthIdBack = rootView.findViewById(id);
      if (msdkNameAuthIdBack == null) {
        break missingId;
      }

      id = R.id.msdk_name_auth_id_check_box;
      CheckBox msdkNameAuthIdCheckBox = rootView.findViewById(id);
      if (msdkNameAuthIdCheckBox == null) {
        break missingId;
      }

      id = R.id.msdk_name_auth_id_city;
      EditText msdkNameAuthIdCity = rootView.findViewById(id);
      if (msdkNameAuthIdCity == null) {
        break missingId;
      }

      id = R.id.msdk_name_auth_id_commit;
      Button msdkNameAuthIdCommit = rootView.findViewById(id);
      if (msdkNameAuthIdCommit == null) {
        break missingId;
      }

      id = R.id.msdk_name_auth_id_des1;
      TextView msdkNameAuthIdDes1 = rootView.findViewById(id);
      if (msdkNameAuthIdDes1 == null) {
        break missingId;
      }

      id = R.id.msdk_name_auth_id_identity_num;
      EditText msdkNameAuthIdIdentityNum = rootView.findViewById(id);
      if (msdkNameAuthIdIdentityNum == null) {
        break missingId;
      }

      id = R.id.msdk_name_auth_id_identity_num_must;
      ImageView msdkNameAuthIdIdentityNumMust = rootView.findViewById(id);
      if (msdkNameAuthIdIdentityNumMust == null) {
        break missingId;
      }

      id = R.id.msdk_name_auth_id_identity_type;
      TextView msdkNameAuthIdIdentityType = rootView.findViewById(id);
      if (msdkNameAuthIdIdentityType == null) {
        break missingId;
      }

      id = R.id.msdk_name_auth_id_identity_type_must;
      ImageView msdkNameAuthIdIdentityTypeMust = rootView.findViewById(id);
      if (msdkNameAuthIdIdentityTypeMust == null) {
        break missingId;
      }

      id = R.id.msdk_name_auth_id_name;
      EditText msdkNameAuthIdName = rootView.findViewById(id);
      if (msdkNameAuthIdName == null) {
        break missingId;
      }

      id = R.id.msdk_name_auth_id_name_must;
      ImageView msdkNameAuthIdNameMust = rootView.findViewById(id);
      if (msdkNameAuthIdNameMust == null) {
        break missingId;
      }

      id = R.id.msdk_name_auth_id_province;
      TextView msdkNameAuthIdProvince = rootView.findViewById(id);
      if (msdkNameAuthIdProvince == null) {
        break missingId;
      }

      id = R.id.msdk_name_auth_id_province_must;
      ImageView msdkNameAuthIdProvinceMust = rootView.findViewById(id);
      if (msdkNameAuthIdProvinceMust == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all fourteen lookups succeed, so a missing view
      // is reported before a wrong root type.
      return new MsdkNameAuthMainBinding((LinearLayout) rootView, msdkNameAuthIdAgreement,
          msdkNameAuthIdBack, msdkNameAuthIdCheckBox, msdkNameAuthIdCity, msdkNameAuthIdCommit,
          msdkNameAuthIdDes1, msdkNameAuthIdIdentityNum, msdkNameAuthIdIdentityNumMust,
          msdkNameAuthIdIdentityType, msdkNameAuthIdIdentityTypeMust, msdkNameAuthIdName,
          msdkNameAuthIdNameMust, msdkNameAuthIdProvince, msdkNameAuthIdProvinceMust);
    }
    // getResourceName returns the full "package:type/entry" form, e.g. something ending in
    // ":id/msdk_name_auth_id_back" when the back button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a layout edit that drops or renames one of these ids
    // fails at bind time rather than later at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

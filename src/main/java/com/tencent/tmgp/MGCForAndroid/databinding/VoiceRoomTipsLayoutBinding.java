/*
 * Binds the voice room tips layout, a LinearLayout root holding two text views, to typed fields.
 * Both inflate overloads build the view tree from the layout resource and pass it to bind. bind
 * looks up each child by id and returns the binding, or throws naming the first id not found.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class VoiceRoomTipsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtBottomContent;

  @NonNull
  public final TextView txtTopContent;

  private VoiceRoomTipsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtBottomContent, @NonNull TextView txtTopContent) {
    this.rootView = rootView;
    this.txtBottomContent = txtBottomContent;
    this.txtTopContent = txtTopContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceRoomTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceRoomTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so it can be added explicitly below; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.voice_room_tips_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceRoomTipsLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.txt_bottom_content;
      TextView txtBottomContent = rootView.findViewById(id);
      if (txtBottomContent == null) {
        break missingId;
      }

      id = R.id.txt_top_content;
      TextView txtTopContent = rootView.findViewById(id);
      if (txtTopContent == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout; any other view type fails here with
      // ClassCastException.
      return new VoiceRoomTipsLayoutBinding((LinearLayout) rootView, txtBottomContent,
          txtTopContent);
    }
    // Reached only by a break, so id still holds the id that was not found; for example,
    // txt_top_content when only the bottom text view exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

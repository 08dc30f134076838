/*
 * Gives typed access to an emoji panel layout: a GridView and four TextView tabs under a
 * LinearLayout root. inflate builds the layout and passes its root to bind. bind finds the five
 * children by id in a fixed order and constructs the binding only after all are found; otherwise
 * it throws, naming the first missing id.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qqxwandroid.R;

public final class X5DebugFragmentEmojiPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView emojiGridView;

  @NonNull
  public final TextView tabNature;

  @NonNull
  public final TextView tabPeople;

  @NonNull
  public final TextView tabRecent;

  @NonNull
  public final TextView tabSmile;

  /**
   * Private, so instances come only from bind with every view already found.
   */
  private X5DebugFragmentEmojiPanelBinding(@NonNull LinearLayout rootView,
      @NonNull GridView emojiGridView, @NonNull TextView tabNature, @NonNull TextView tabPeople,
      @NonNull TextView tabRecent, @NonNull TextView tabSmile) {
    this.rootView = rootView;
    this.emojiGridView = emojiGridView;
    this.tabNature = tabNature;
    this.tabPeople = tabPeople;
    this.tabRecent = tabRecent;
    this.tabSmile = tabSmile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root receives no container layout params.
   */
  @NonNull
  public static X5DebugFragmentEmojiPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5DebugFragmentEmojiPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind receives the layout root rather than parent;
    // attaching, when requested, is done by hand below. A null parent with attachToParent set to
    // true throws NullPointerException.
    View root = inflater.inflate(R.layout.x5_debug_fragment_emoji_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout. It is cast only in the final return, so a missing child is
   * reported before a wrong root type.
   */
  @NonNull
  public static X5DebugFragmentEmojiPanelBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw with id left at that lookup's resource id. For example, if
    // tab_recent is absent, the grid and the first two tabs are found, the message names
    // tab_recent, and tab_smile is never checked.
    missingId: {
      id = R.id.emoji_grid_view;
      GridView emojiGridView = ViewBindings.findChildViewById(rootView, id);
      if (emojiGridView == null) {
        break missingId;
      }

      id = R.id.tab_nature;
      TextView tabNature = ViewBindings.findChildViewById(rootView, id);
      if (tabNature == null) {
        break missingId;
      }

      id = R.id.tab_people;
      TextView tabPeople = ViewBindings.findChildViewById(rootView, id);
      if (tabPeople == null) {
        break missingId;
      }

      id = R.id.tab_recent;
      TextView tabRecent = ViewBindings.findChildViewById(rootView, id);
      if (tabRecent == null) {
        break missingId;
      }

      id = R.id.tab_smile;
      TextView tabSmile = ViewBindings.findChildViewById(rootView, id);
      if (tabSmile == null) {
        break missingId;
      }

      return new X5DebugFragmentEmojiPanelBinding((LinearLayout) rootView, emojiGridView, tabNature,
          tabPeople, tabRecent, tabSmile);
    }
    // Turns the id into its package:type/entry name for the message. It throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

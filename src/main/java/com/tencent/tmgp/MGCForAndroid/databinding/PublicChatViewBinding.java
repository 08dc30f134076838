/*
 * Binds the public_chat_view layout, whose root is a WindowListenDispatchKeyEventFrameLayout, to
 * sixteen typed child references, including a PicTxt, a ChatFacePager, a PointLinearLayout and a
 * SpeakQuiklyView. The inflate overloads inflate the layout and hand the root to bind. bind
 * resolves every child by id in a fixed order. It either returns a fully populated binding or
 * throws a NullPointerException naming the first missing id. Once construction succeeds, the
 * fields are final and never null.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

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
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.control.ChatFacePager;
import com.h3d.qqx5.ui.control.PicTxt;
import com.h3d.qqx5.ui.control.PointLinearLayout;
import com.h3d.qqx5.ui.control.WindowListenDispatchKeyEventFrameLayout;
import com.h3d.qqx5.ui.view.chat.SpeakQuiklyView;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * Holds no state beyond these references; it neither listens to nor changes any of the views it
 * binds.
 */
public final class PublicChatViewBinding implements ViewBinding {
  @NonNull
  private final WindowListenDispatchKeyEventFrameLayout rootView;

  @NonNull
  public final Button btnExpressSpeech;

  @NonNull
  public final TextView btnSend;

  /**
   * Typed as a plain View, so any widget with the divier id binds without a class check.
   */
  @NonNull
  public final View divier;

  @NonNull
  public final PicTxt edChatEdit;

  @NonNull
  public final ImageView ivShowChatFace;

  @NonNull
  public final ImageView ivShowKeyboard;

  @NonNull
  public final LinearLayout llExpressSpeech;

  @NonNull
  public final LinearLayout llInputBar;

  @NonNull
  public final LinearLayout lyChatContainer;

  /**
   * Also a plain View, so the layout may declare any view type under placeholder_area.
   */
  @NonNull
  public final View placeholderArea;

  @NonNull
  public final PointLinearLayout pllVideoChatFacePoint;

  @NonNull
  public final RelativeLayout rlBarrageBtnContainer;

  @NonNull
  public final RelativeLayout rlVideoChatFace;

  @NonNull
  public final SpeakQuiklyView sqvSpeakQuckly;

  @NonNull
  public final TextView tvBarrageBtn;

  @NonNull
  public final ChatFacePager vpChatFace;

  private PublicChatViewBinding(
      @NonNull WindowListenDispatchKeyEventFrameLayout rootView,
      @NonNull Button btnExpressSpeech, @NonNull TextView btnSend, @NonNull View divier,
      @NonNull PicTxt edChatEdit, @NonNull ImageView ivShowChatFace,
      @NonNull ImageView ivShowKeyboard, @NonNull LinearLayout llExpressSpeech,
      @NonNull LinearLayout llInputBar, @NonNull LinearLayout lyChatContainer,
      @NonNull View placeholderArea, @NonNull PointLinearLayout pllVideoChatFacePoint,
      @NonNull RelativeLayout rlBarrageBtnContainer, @NonNull RelativeLayout rlVideoChatFace,
      @NonNull SpeakQuiklyView sqvSpeakQuckly, @NonNull TextView tvBarrageBtn,
      @NonNull ChatFacePager vpChatFace) {
    this.rootView = rootView;
    this.btnExpressSpeech = btnExpressSpeech;
    this.btnSend = btnSend;
    this.divier = divier;
    this.edChatEdit = edChatEdit;
    this.ivShowChatFace = ivShowChatFace;
    this.ivShowKeyboard = ivShowKeyboard;
    this.llExpressSpeech = llExpressSpeech;
    this.llInputBar = llInputBar;
    this.lyChatContainer = lyChatContainer;
    this.placeholderArea = placeholderArea;
    this.pllVideoChatFacePoint = pllVideoChatFacePoint;
    this.rlBarrageBtnContainer = rlBarrageBtnContainer;
    this.rlVideoChatFace = rlVideoChatFace;
    this.sqvSpeakQuckly = sqvSpeakQuckly;
    this.tvBarrageBtn = tvBarrageBtn;
    this.vpChatFace = vpChatFace;
  }

  /**
   * Returns the root typed as WindowListenDispatchKeyEventFrameLayout instead of View, so its own
   * methods are reachable without a cast.
   */
  @Override
  @NonNull
  public WindowListenDispatchKeyEventFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is returned unattached and without layout
   * params from a parent.
   */
  @NonNull
  public static PublicChatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only for layout params. Attaching happens
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.public_chat_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicChatViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The sixteen lookups run in order. id is set before each one, so a break leaves the id of the
    // first missing child for the message below.
    missingId: {
      id = R.id.btn_express_speech;
      // Assigning the generic findViewById result to a Button adds a cast, so a view with this id
      // but of another class throws ClassCastException instead of breaking out.
      Button btnExpressSpeech = rootView.findViewById(id);
      if (btnExpressSpeech == null) {
        break missingId;
      }

      id = R.id.btn_send;
      TextView btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.divier;
      // The result is kept as a View, so this step can fail only by returning null.
      View divier = rootView.findViewById(id);
      if (divier == null) {
        break missingId;
      }

      id = R.id.ed_chat_edit;
      PicTxt edChatEdit = rootView.findViewById(id);
      if (edChatEdit == null) {
        break missingId;
      }

      id = R.id.iv_show_chatFace;
      ImageView ivShowChatFace = rootView.findViewById(id);
      if (ivShowChatFace == null) {
        break missingId;
      }

      id = R.id.iv_show_keyboard;
      ImageView ivShowKeyboard = rootView.findViewById(id);
      if (ivShowKeyboard == null) {
        break missingId;
      }

      id = R.id.ll_express_speech;
      LinearLayout llExpressSpeech = rootView.findViewById(id);
      if (llExpressSpeech == null) {
        break missingId;
      }

      id = R.id.ll_input_bar;
      LinearLayout llInputBar = rootView.findViewById(id);
      if (llInputBar == null) {
        break missingId;
      }

      id = R.id.ly_chat_container;
      LinearLayout lyChatContainer = rootView.findViewById(id);
      if (lyChatContainer == null) {
        break missingId;
      }

      id = R.id.placeholder_area;
      View placeholderArea = rootView.findViewById(id);
      if (placeholderArea == null) {
        break missingId;
      }

      id = R.id.pll_video_chat_facePoint;
      PointLinearLayout pllVideoChatFacePoint = rootView.findViewById(id);
      if (pllVideoChatFacePoint == null) {
        break missingId;
      }

      id = R.id.rl_barrage_btn_container;
      RelativeLayout rlBarrageBtnContainer = rootView.findViewById(id);
      if (rlBarrageBtnContainer == null) {
        break missingId;
      }

      id = R.id.rl_video_chatFace;
      RelativeLayout rlVideoChatFace = rootView.findViewById(id);
      if (rlVideoChatFace == null) {
        break missingId;
      }

      id = R.id.sqv_speak_quckly;
      SpeakQuiklyView sqvSpeakQuckly = rootView.findViewById(id);
      if (sqvSpeakQuckly == null) {
        break missingId;
      }

      id = R.id.tv_barrage_btn;
      TextView tvBarrageBtn = rootView.findViewById(id);
      if (tvBarrageBtn == null) {
        break missingId;
      }

      id = R.id.vp_chatFace;
      ChatFacePager vpChatFace = rootView.findViewById(id);
      if (vpChatFace == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The root cast throws
      // ClassCastException if the layout root is of any other class.
      return new PublicChatViewBinding((WindowListenDispatchKeyEventFrameLayout) rootView,
          btnExpressSpeech, btnSend, divier, edChatEdit, ivShowChatFace, ivShowKeyboard,
          llExpressSpeech, llInputBar, lyChatContainer, placeholderArea, pllVideoChatFacePoint,
          rlBarrageBtnContainer, rlVideoChatFace, sqvSpeakQuckly, tvBarrageBtn, vpChatFace);
    }
    // Example: if every view up to rl_video_chatFace is found but sqv_speak_quckly is absent, id
    // is R.id.sqv_speak_quckly and the message ends in id/sqv_speak_quckly. tv_barrage_btn and
    // vp_chatFace are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

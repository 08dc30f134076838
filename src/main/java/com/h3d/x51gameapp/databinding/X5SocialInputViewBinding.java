/*
 * Holds typed references to the views of the x5_social_input_view layout, whose root is a
 * X5WindowListenDispatchKeyEventFrameLayout. The inflate overloads create the view tree and hand
 * it to bind. bind looks up twenty-nine descendant views by ID in a fixed order and stops at the
 * first one that is absent. Only bind calls the private constructor, so every public field of a
 * returned binding refers to a view in that one tree. layoutInpuView is the root itself rather
 * than a looked-up child.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.base_view.X5HLinearLayout;
import com.h3d.x51app.framework.ui.view.X5TextView;
import com.h3d.x51gameapp.ui.view.chat.X5WindowListenDispatchKeyEventFrameLayout;
import com.h3d.x51gameapp.ui.view.social.chat_detail.expression.X5SocialMsgFaceView;
import com.h3d.x51gameapp.ui.view.social.chat_detail.msg_list.X5SocialPicTxt;
import com.tencent.qqxwandroid.R;

/**
 * Instances are immutable once built; all thirty-one constructor arguments are stored unchanged
 * and never reassigned.
 */
public final class X5SocialInputViewBinding implements ViewBinding {
  /**
   * Same object as layoutInpuView, so either reference can be used for the root.
   */
  @NonNull
  private final X5WindowListenDispatchKeyEventFrameLayout rootView;

  @NonNull
  public final X5SocialMsgFaceView evExpressionView;

  @NonNull
  public final RelativeLayout flInputLayout;

  @NonNull
  public final ImageView ivAddFunction;

  @NonNull
  public final ImageView ivAiCheck;

  @NonNull
  public final ImageView ivEmojiInput;

  @NonNull
  public final ImageView ivFlameFaceView;

  @NonNull
  public final ImageView ivFunction;

  /**
   * Typed as plain View, unlike the other iv fields, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View ivInputViewGrayBg;

  @NonNull
  public final ImageView ivKeybordInput;

  @NonNull
  public final ImageView ivKeybordInputEmoji;

  @NonNull
  public final ImageView ivPicDada;

  @NonNull
  public final ImageView ivPicSelect;

  @NonNull
  public final ImageView ivRedPacket;

  @NonNull
  public final ImageView ivVoiceInput;

  /**
   * Not found by ID: bind fills it with the cast root, so it is identical to getRoot().
   */
  @NonNull
  public final X5WindowListenDispatchKeyEventFrameLayout layoutInpuView;

  @NonNull
  public final LinearLayout llAiRuleParent;

  @NonNull
  public final LinearLayout llDada;

  @NonNull
  public final LinearLayout llFunction;

  @NonNull
  public final LinearLayout llInputViewGrayBgParent;

  @NonNull
  public final LinearLayout llLeftKeyBoardParent;

  @NonNull
  public final LinearLayout llRightKeyBoardParent;

  @NonNull
  public final LinearLayout llSocialParentTwoParent;

  @NonNull
  public final X5HLinearLayout lyChatContainer;

  @NonNull
  public final X5SocialPicTxt ptChatEdit;

  @NonNull
  public final X5TextView tvAiBottomDes;

  @NonNull
  public final X5TextView tvBtnSend;

  @NonNull
  public final X5TextView tvDadaDes;

  @NonNull
  public final X5TextView tvFindDetailRule;

  @NonNull
  public final X5TextView tvPhotoDes;

  @NonNull
  public final X5TextView tvPressVoice;

  /**
   * Private so that a binding can only come from bind, after every lookup has succeeded.
   */
  private X5SocialInputViewBinding(@NonNull X5WindowListenDispatchKeyEventFrameLayout rootView,
      @NonNull X5SocialMsgFaceView evExpressionView, @NonNull RelativeLayout flInputLayout,
      @NonNull ImageView ivAddFunction, @NonNull ImageView ivAiCheck, @NonNull ImageView ivEmojiInput,
      @NonNull ImageView ivFlameFaceView, @NonNull ImageView ivFunction,
      @NonNull View ivInputViewGrayBg, @NonNull ImageView ivKeybordInput,
      @NonNull ImageView ivKeybordInputEmoji, @NonNull ImageView ivPicDada,
      @NonNull ImageView ivPicSelect, @NonNull ImageView ivRedPacket, @NonNull ImageView ivVoiceInput,
      @NonNull X5WindowListenDispatchKeyEventFrameLayout layoutInpuView,
      @NonNull LinearLayout llAiRuleParent, @NonNull LinearLayout llDada,
      @NonNull LinearLayout llFunction, @NonNull LinearLayout llInputViewGrayBgParent,
      @NonNull LinearLayout llLeftKeyBoardParent, @NonNull LinearLayout llRightKeyBoardParent,
      @NonNull LinearLayout llSocialParentTwoParent, @NonNull X5HLinearLayout lyChatContainer,
      @NonNull X5SocialPicTxt ptChatEdit, @NonNull X5TextView tvAiBottomDes,
      @NonNull X5TextView tvBtnSend, @NonNull X5TextView tvDadaDes,
      @NonNull X5TextView tvFindDetailRule, @NonNull X5TextView tvPhotoDes,
      @NonNull X5TextView tvPressVoice) {
    this.rootView = rootView;
    this.evExpressionView = evExpressionView;
    this.flInputLayout = flInputLayout;
    this.ivAddFunction = ivAddFunction;
    this.ivAiCheck = ivAiCheck;
    this.ivEmojiInput = ivEmojiInput;
    this.ivFlameFaceView = ivFlameFaceView;
    this.ivFunction = ivFunction;
    this.ivInputViewGrayBg = ivInputViewGrayBg;
    this.ivKeybordInput = ivKeybordInput;
    this.ivKeybordInputEmoji = ivKeybordInputEmoji;
    this.ivPicDada = ivPicDada;
    this.ivPicSelect = ivPicSelect;
    this.ivRedPacket = ivRedPacket;
    this.ivVoiceInput = ivVoiceInput;
    this.layoutInpuView = layoutInpuView;
    this.llAiRuleParent = llAiRuleParent;
    this.llDada = llDada;
    this.llFunction = llFunction;
    this.llInputViewGrayBgParent = llInputViewGrayBgParent;
    this.llLeftKeyBoardParent = llLeftKeyBoardParent;
    this.llRightKeyBoardParent = llRightKeyBoardParent;
    this.llSocialParentTwoParent = llSocialParentTwoParent;
    this.lyChatContainer = lyChatContainer;
    this.ptChatEdit = ptChatEdit;
    this.tvAiBottomDes = tvAiBottomDes;
    this.tvBtnSend = tvBtnSend;
    this.tvDadaDes = tvDadaDes;
    this.tvFindDetailRule = tvFindDetailRule;
    this.tvPhotoDes = tvPhotoDes;
    this.tvPressVoice = tvPressVoice;
  }

  @Override
  @NonNull
  public X5WindowListenDispatchKeyEventFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5SocialInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's own
    // layout attributes are not turned into params until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5SocialInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that its layout params apply to the root. false keeps the
    // inflater from attaching, so it returns the layout root instead of the parent.
    View root = inflater.inflate(R.layout.x5_social_input_view, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException. Adding here happens before bind, so a missing child view still throws
    // with the root already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5SocialInputViewBinding bind(@NonNull View rootView) {
    // The first child that cannot be found leaves the block with its ID for the error message.
    int id;
    missingId: {
      // The order of these lookups decides which ID is reported. For example, if both
      // ev_expression_view and tv_press_voice are absent, the message names ev_expression_view,
      // because the block is left at the first failure.
      id = R.id.ev_expression_view;
      // findChildViewById is generic, so the assigned type is inferred from this variable. A view
      // found under this ID but of another class throws ClassCastException here rather than the
      // missing-view error.
      X5SocialMsgFaceView evExpressionView = ViewBindings.findChildViewById(rootView, id);
      if (evExpressionView == null) {
        break missingId;
      }

      id = R.id.fl_input_layout;
      RelativeLayout flInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (flInputLayout == null) {
        break missingId;
      }

      id = R.id.iv_add_function;
      ImageView ivAddFunction = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFunction == null) {
        break missingId;
      }

      id = R.id.iv_ai_check;
      ImageView ivAiCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivAiCheck == null) {
        break missingId;
      }

      id = R.id.iv_emoji_input;
      ImageView ivEmojiInput = ViewBindings.findChildViewById(rootView, id);
      if (ivEmojiInput == null) {
        break missingId;
      }

      id = R.id.iv_flame_face_view;
      ImageView ivFlameFaceView = ViewBindings.findChildViewById(rootView, id);
      if (ivFlameFaceView == null) {
        break missingId;
      }

      id = R.id.iv_function;
      ImageView ivFunction = ViewBindings.findChildViewById(rootView, id);
      if (ivFunction == null) {
        break missingId;
      }

      id = R.id.iv_input_view_gray_bg;
      // The lookup type is View, so any view class under this ID is accepted.
      View ivInputViewGrayBg = ViewBindings.findChildViewById(rootView, id);
      if (ivInputViewGrayBg == null) {
        break missingId;
      }

      id = R.id.iv_keybord_input;
      ImageView ivKeybordInput = ViewBindings.findChildViewById(rootView, id);
      if (ivKeybordInput == null) {
        break missingId;
      }

      id = R.id.iv_keybord_input_emoji;
      ImageView ivKeybordInputEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivKeybordInputEmoji == null) {
        break missingId;
      }

      id = R.id.iv_pic_dada;
      ImageView ivPicDada = ViewBindings.findChildViewById(rootView, id);
      if (ivPicDada == null) {
        break missingId;
      }

      id = R.id.iv_pic_select;
      ImageView ivPicSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivPicSelect == null) {
        break missingId;
      }

      id = R.id.iv_red_packet;
      ImageView ivRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPacket == null) {
        break missingId;
      }

      id = R.id.iv_voice_input;
      ImageView ivVoiceInput = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceInput == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only among the
      // descendants of rootView, not at rootView itself. id is left unchanged, so a root of the
      // wrong class fails here with ClassCastException and never reaches the missing-view message.
      X5WindowListenDispatchKeyEventFrameLayout layoutInpuView = (X5WindowListenDispatchKeyEventFrameLayout) rootView;

      id = R.id.ll_ai_rule_parent;
      LinearLayout llAiRuleParent = ViewBindings.findChildViewById(rootView, id);
      if (llAiRuleParent == null) {
        break missingId;
      }

      id = R.id.ll_dada;
      LinearLayout llDada = ViewBindings.findChildViewById(rootView, id);
      if (llDada == null) {
        break missingId;
      }

      id = R.id.ll_function;
      LinearLayout llFunction = ViewBindings.findChildViewById(rootView, id);
      if (llFunction == null) {
        break missingId;
      }

      id = R.id.ll_input_view_gray_bg_parent;
      LinearLayout llInputViewGrayBgParent = ViewBindings.findChildViewById(rootView, id);
      if (llInputViewGrayBgParent == null) {
        break missingId;
      }

      id = R.id.ll_left_key_board_parent;
      LinearLayout llLeftKeyBoardParent = ViewBindings.findChildViewById(rootView, id);
      if (llLeftKeyBoardParent == null) {
        break missingId;
      }

      id = R.id.ll_right_key_board_parent;
      LinearLayout llRightKeyBoardParent = ViewBindings.findChildViewById(rootView, id);
      if (llRightKeyBoardParent == null) {
        break missingId;
      }

      id = R.id.ll_social_parent_two_parent;
      LinearLayout llSocialParentTwoParent = ViewBindings.findChildViewById(rootView, id);
      if (llSocialParentTwoParent == null) {
        break missingId;
      }

      id = R.id.ly_chat_container;
      X5HLinearLayout lyChatContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyChatContainer == null) {
        break missingId;
      }

      id = R.id.pt_chat_edit;
      X5SocialPicTxt ptChatEdit = ViewBindings.findChildViewById(rootView, id);
      if (ptChatEdit == null) {
        break missingId;
      }

      id = R.id.tv_ai_bottom_des;
      X5TextView tvAiBottomDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAiBottomDes == null) {
        break missingId;
      }

      id = R.id.tv_btn_send;
      X5TextView tvBtnSend = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSend == null) {
        break missingId;
      }

      id = R.id.tv_dada_des;
      X5TextView tvDadaDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDadaDes == null) {
        break missingId;
      }

      id = R.id.tv_find_detail_rule;
      X5TextView tvFindDetailRule = ViewBindings.findChildViewById(rootView, id);
      if (tvFindDetailRule == null) {
        break missingId;
      }

      id = R.id.tv_photo_des;
      X5TextView tvPhotoDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoDes == null) {
        break missingId;
      }

      id = R.id.tv_press_voice;
      X5TextView tvPressVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvPressVoice == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups returned views. The root is cast a second time
      // for the rootView field, so rootView and layoutInpuView are the same instance.
      return new X5SocialInputViewBinding((X5WindowListenDispatchKeyEventFrameLayout) rootView,
          evExpressionView, flInputLayout, ivAddFunction, ivAiCheck, ivEmojiInput, ivFlameFaceView,
          ivFunction, ivInputViewGrayBg, ivKeybordInput, ivKeybordInputEmoji, ivPicDada,
          ivPicSelect, ivRedPacket, ivVoiceInput, layoutInpuView, llAiRuleParent, llDada,
          llFunction, llInputViewGrayBgParent, llLeftKeyBoardParent, llRightKeyBoardParent,
          llSocialParentTwoParent, lyChatContainer, ptChatEdit, tvAiBottomDes, tvBtnSend, tvDadaDes,
          tvFindDetailRule, tvPhotoDes, tvPressVoice);
    }
    // Control gets here only through a break, so id holds the ID of the lookup that returned null.
    // getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so callers never see a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

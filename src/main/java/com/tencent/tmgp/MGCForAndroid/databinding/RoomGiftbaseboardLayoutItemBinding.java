/*
 * Holds typed references to the views of the room_giftbaseboard_layout_item layout so callers can
 * reach them without repeated lookups. Control enters through either inflate overload, which
 * inflates the layout and hands the root to bind. bind resolves each child id under that root in a
 * fixed order and passes the views to the private constructor only when all of them are found. All
 * view references are final and fixed at construction, and the root is exposed through getRoot. A
 * missing view stops binding with a NullPointerException naming the first id that could not be
 * found.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.control.ChatItemTextView;
import com.h3d.qqx5.ui.control.StrokeTextView;
import com.h3d.qqx5.ui.view.AnimImageView;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * Instances exist only through bind, because the constructor is private, and each one wraps
 * exactly one inflated root.
 */
public final class RoomGiftbaseboardLayoutItemBinding implements ViewBinding {
    /**
     * Root of the bound hierarchy, returned by getRoot; bind obtains it by casting the view it is
     * given, so that view must be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flCommonTail;

    @NonNull
    public final ImageView imgBlast;

    @NonNull
    public final ImageView imgBlastSingle;

    @NonNull
    public final ImageView imgEffectIcon;

    @NonNull
    public final ImageView imgHeadView;

    @NonNull
    public final ImageView ivChristmasTailLight;

    /**
     * Declared with the AnimImageView type, so the view under iv_common_tail_light must be an
     * AnimImageView or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final AnimImageView ivCommonTailLight;

    @NonNull
    public final ImageView ivConfessionTailLight;

    @NonNull
    public final ImageView ivLiuguangGif;

    @NonNull
    public final ImageView ivNewConfessionTailLight;

    @NonNull
    public final ImageView ivPkTailLight;

    @NonNull
    public final ImageView ivSendgiftContinuationMul;

    @NonNull
    public final ImageView ivSendgiftGiftIcon;

    @NonNull
    public final ImageView ivSendgiftMulSingle;

    @NonNull
    public final ImageView ivSendgiftStarGif;

    @NonNull
    public final ImageView ivSendgiftTexiaodiban;

    @NonNull
    public final ImageView ivSubmarineTailLight;

    @NonNull
    public final LinearLayout lnTailLight;

    /**
     * Typed as plain View, so callers get only the base View API for this element, such as
     * visibility, and no subclass methods.
     */
    @NonNull
    public final View rlGiftbaseItemIsContinuation;

    @NonNull
    public final View rlGiftbaseItemLeftmain;

    /**
     * Not a child lookup: bind assigns the root itself here, so this field and getRoot return the
     * same object.
     */
    @NonNull
    public final RelativeLayout rlGiftbaseItemMain;

    @NonNull
    public final RelativeLayout rlPlayerHeaderContainer;

    @NonNull
    public final LinearLayout rlSendgiftNumberContinuation;

    @NonNull
    public final LinearLayout rlSendgiftNumberSingle;

    @NonNull
    public final TextView tvSendgiftContinuationCount;

    @NonNull
    public final ChatItemTextView tvSendgiftGiftdescribe;

    @NonNull
    public final StrokeTextView tvSendgiftNumberContinuation;

    @NonNull
    public final StrokeTextView tvSendgiftNumberSingle;

    @NonNull
    public final TextView tvSendgiftPlayerNick;

    @NonNull
    public final TextView txtCommonTailLight;

    /**
     * Only stores the views bind has already found; it performs no lookup or null check itself, so
     * the non-null guarantee rests on bind.
     */
    private RoomGiftbaseboardLayoutItemBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout flCommonTail, @NonNull ImageView imgBlast,
            @NonNull ImageView imgBlastSingle, @NonNull ImageView imgEffectIcon,
            @NonNull ImageView imgHeadView, @NonNull ImageView ivChristmasTailLight,
            @NonNull AnimImageView ivCommonTailLight, @NonNull ImageView ivConfessionTailLight,
            @NonNull ImageView ivLiuguangGif, @NonNull ImageView ivNewConfessionTailLight,
            @NonNull ImageView ivPkTailLight, @NonNull ImageView ivSendgiftContinuationMul,
            @NonNull ImageView ivSendgiftGiftIcon, @NonNull ImageView ivSendgiftMulSingle,
            @NonNull ImageView ivSendgiftStarGif, @NonNull ImageView ivSendgiftTexiaodiban,
            @NonNull ImageView ivSubmarineTailLight, @NonNull LinearLayout lnTailLight,
            @NonNull View rlGiftbaseItemIsContinuation, @NonNull View rlGiftbaseItemLeftmain,
            @NonNull RelativeLayout rlGiftbaseItemMain,
            @NonNull RelativeLayout rlPlayerHeaderContainer,
            @NonNull LinearLayout rlSendgiftNumberContinuation,
            @NonNull LinearLayout rlSendgiftNumberSingle,
            @NonNull TextView tvSendgiftContinuationCount,
            @NonNull ChatItemTextView tvSendgiftGiftdescribe,
            @NonNull StrokeTextView tvSendgiftNumberContinuation,
            @NonNull StrokeTextView tvSendgiftNumberSingle,
            @NonNull TextView tvSendgiftPlayerNick,
            @NonNull TextView txtCommonTailLight) {
        this.rootView = rootView;
        this.flCommonTail = flCommonTail;
        this.imgBlast = imgBlast;
        this.imgBlastSingle = imgBlastSingle;
        this.imgEffectIcon = imgEffectIcon;
        this.imgHeadView = imgHeadView;
        this.ivChristmasTailLight = ivChristmasTailLight;
        this.ivCommonTailLight = ivCommonTailLight;
        this.ivConfessionTailLight = ivConfessionTailLight;
        this.ivLiuguangGif = ivLiuguangGif;
        this.ivNewConfessionTailLight = ivNewConfessionTailLight;
        this.ivPkTailLight = ivPkTailLight;
        this.ivSendgiftContinuationMul = ivSendgiftContinuationMul;
        this.ivSendgiftGiftIcon = ivSendgiftGiftIcon;
        this.ivSendgiftMulSingle = ivSendgiftMulSingle;
        this.ivSendgiftStarGif = ivSendgiftStarGif;
        this.ivSendgiftTexiaodiban = ivSendgiftTexiaodiban;
        this.ivSubmarineTailLight = ivSubmarineTailLight;
        this.lnTailLight = lnTailLight;
        this.rlGiftbaseItemIsContinuation = rlGiftbaseItemIsContinuation;
        this.rlGiftbaseItemLeftmain = rlGiftbaseItemLeftmain;
        this.rlGiftbaseItemMain = rlGiftbaseItemMain;
        this.rlPlayerHeaderContainer = rlPlayerHeaderContainer;
        this.rlSendgiftNumberContinuation = rlSendgiftNumberContinuation;
        this.rlSendgiftNumberSingle = rlSendgiftNumberSingle;
        this.tvSendgiftContinuationCount = tvSendgiftContinuationCount;
        this.tvSendgiftGiftdescribe = tvSendgiftGiftdescribe;
        this.tvSendgiftNumberContinuation = tvSendgiftNumberContinuation;
        this.tvSendgiftNumberSingle = tvSendgiftNumberSingle;
        this.tvSendgiftPlayerNick = tvSendgiftPlayerNick;
        this.txtCommonTailLight = txtCommonTailLight;
    }

    /**
     * Returns the same RelativeLayout that was passed to bind; callers add this to a container
     * when inflate was called without attaching.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root's layout attributes are not resolved
     * against a parent and the caller must add getRoot to a container itself.
     */
    @NonNull
    public static RoomGiftbaseboardLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and adds the root afterwards, so the result wraps
     * the layout's own root rather than the parent. Passing parent still lets the inflater build
     * layout parameters for that root.
     */
    @NonNull
    public static RoomGiftbaseboardLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.room_giftbaseboard_layout_item, parent, false);
        // When attachToParent is true, parent is dereferenced here, so it must be non-null in that
        // case.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any addView, so the views are resolved from the freshly inflated root
        // either way.
        return bind(root);
    }

    /**
     * Resolves each required view beneath rootView in field order and returns only when every
     * lookup succeeded; otherwise it leaves the labeled block and reports the id that failed. For
     * example, if img_blast is absent, id still holds R.id.img_blast at the break, so the message
     * names img_blast even though fl_common_tail was found.
     */
    @NonNull
    public static RoomGiftbaseboardLayoutItemBinding bind(@NonNull View rootView) {
        // Declared outside the block so it keeps the id of the most recent lookup after a break;
        // the error message depends on this.
        int id;
        // Labeled block: each break jumps to the error path after it, while the success path
        // returns from inside, so the code after the block runs only on failure.
        missingId: {
            id = R.id.fl_common_tail;
            // findViewById searches rootView and its descendants; null means no view with this id
            // exists in that subtree.
            FrameLayout flCommonTail = rootView.findViewById(id);
            if (flCommonTail == null) {
                break missingId;
            }

            id = R.id.img_blast;
            ImageView imgBlast = rootView.findViewById(id);
            if (imgBlast == null) {
                break missingId;
            }

            id = R.id.img_blast_single;
            ImageView imgBlastSingle = rootView.findViewById(id);
            if (imgBlastSingle == null) {
                break missingId;
            }

            id = R.id.img_effect_icon;
            ImageView imgEffectIcon = rootView.findViewById(id);
            if (imgEffectIcon == null) {
                break missingId;
            }

            id = R.id.img_head_view;
            ImageView imgHeadView = rootView.findViewById(id);
            if (imgHeadView == null) {
                break missingId;
            }

            id = R.id.iv_christmas_tail_light;
            ImageView ivChristmasTailLight = rootView.findViewById(id);
            if (ivChristmasTailLight == null) {
                break missingId;
            }

            id = R.id.iv_common_tail_light;
            AnimImageView ivCommonTailLight = rootView.findViewById(id);
            if (ivCommonTailLight == null) {
                break missingId;
            }

            id = R.id.iv_confession_tail_light;
            ImageView ivConfessionTailLight = rootView.findViewById(id);
            if (ivConfessionTailLight == null) {
                break missingId;
            }

            id = R.id.iv_liuguang_gif;
            ImageView ivLiuguangGif = rootView.findViewById(id);
            if (ivLiuguangGif == null) {
                break missingId;
            }

            id = R.id.iv_new_confession_tail_light;
            ImageView ivNewConfessionTailLight = rootView.findViewById(id);
            if (ivNewConfessionTailLight == null) {
                break missingId;
            }

            id = R.id.iv_pk_tail_light;
            ImageView ivPkTailLight = rootView.findViewById(id);
            if (ivPkTailLight == null) {
                break missingId;
            }

            id = R.id.iv_sendgift_continuation_mul;
            ImageView ivSendgiftContinuationMul = rootView.findViewById(id);
            if (ivSendgiftContinuationMul == null) {
                break missingId;
            }

            id = R.id.iv_sendgift_gift_icon;
            ImageView ivSendgiftGiftIcon = rootView.findViewById(id);
            if (ivSendgiftGiftIcon == null) {
                break missingId;
            }

            id = R.id.iv_sendgift_mul_single;
            ImageView ivSendgiftMulSingle = rootView.findViewById(id);
            if (ivSendgiftMulSingle == null) {
                break missingId;
            }

            id = R.id.iv_sendgift_star_gif;
            ImageView ivSendgiftStarGif = rootView.findViewById(id);
            if (ivSendgiftStarGif == null) {
                break missingId;
            }

            id = R.id.iv_sendgift_texiaodiban;
            ImageView ivSendgiftTexiaodiban = rootView.findViewById(id);
            if (ivSendgiftTexiaodiban == null) {
                break missingId;
            }

            id = R.id.iv_submarine_tail_light;
            ImageView ivSubmarineTailLight = rootView.findViewById(id);
            if (ivSubmarineTailLight == null) {
                break missingId;
            }

            id = R.id.ln_tail_light;
            LinearLayout lnTailLight = rootView.findViewById(id);
            if (lnTailLight == null) {
                break missingId;
            }

            id = R.id.rl_giftbase_item_isContinuation;
            View rlGiftbaseItemIsContinuation = rootView.findViewById(id);
            if (rlGiftbaseItemIsContinuation == null) {
                break missingId;
            }

            id = R.id.rl_giftbase_item_leftmain;
            View rlGiftbaseItemLeftmain = rootView.findViewById(id);
            if (rlGiftbaseItemLeftmain == null) {
                break missingId;
            }

            // No id is set and no null check is made here, because the root itself fills this
            // role. If rootView is not a RelativeLayout, the cast throws ClassCastException
            // instead of the missing-view exception.
            RelativeLayout rlGiftbaseItemMain = (RelativeLayout) rootView;

            id = R.id.rl_player_header_container;
            RelativeLayout rlPlayerHeaderContainer = rootView.findViewById(id);
            if (rlPlayerHeaderContainer == null) {
                break missingId;
            }

            id = R.id.rl_sendgift_number_continuation;
            LinearLayout rlSendgiftNumberContinuation = rootView.findViewById(id);
            if (rlSendgiftNumberContinuation == null) {
                break missingId;
            }

            id = R.id.rl_sendgift_number_single;
            LinearLayout rlSendgiftNumberSingle = rootView.findViewById(id);
            if (rlSendgiftNumberSingle == null) {
                break missingId;
            }

            id = R.id.tv_sendgift_continuation_count;
            TextView tvSendgiftContinuationCount = rootView.findViewById(id);
            if (tvSendgiftContinuationCount == null) {
                break missingId;
            }

            id = R.id.tv_sendgift_giftdescribe;
            ChatItemTextView tvSendgiftGiftdescribe = rootView.findViewById(id);
            if (tvSendgiftGiftdescribe == null) {
                break missingId;
            }

            id = R.id.tv_sendgift_number_continuation;
            StrokeTextView tvSendgiftNumberContinuation = rootView.findViewById(id);
            if (tvSendgiftNumberContinuation == null) {
                break missingId;
            }

            id = R.id.tv_sendgift_number_single;
            StrokeTextView tvSendgiftNumberSingle = rootView.findViewById(id);
            if (tvSendgiftNumberSingle == null) {
                break missingId;
            }

            id = R.id.tv_sendgift_player_nick;
            TextView tvSendgiftPlayerNick = rootView.findViewById(id);
            if (tvSendgiftPlayerNick == null) {
                break missingId;
            }

            id = R.id.txt_common_tail_light;
            TextView txtCommonTailLight = rootView.findViewById(id);
            if (txtCommonTailLight == null) {
                break missingId;
            }

            // Reached only after every lookup returned non-null. The argument order must match the
            // constructor's parameter order, since many adjacent parameters share the ImageView
            // type and a swap would still compile.
            return new RoomGiftbaseboardLayoutItemBinding((RelativeLayout) rootView, flCommonTail,
                    imgBlast, imgBlastSingle, imgEffectIcon, imgHeadView, ivChristmasTailLight,
                    ivCommonTailLight, ivConfessionTailLight, ivLiuguangGif,
                    ivNewConfessionTailLight, ivPkTailLight, ivSendgiftContinuationMul,
                    ivSendgiftGiftIcon, ivSendgiftMulSingle, ivSendgiftStarGif, ivSendgiftTexiaodiban,
                    ivSubmarineTailLight, lnTailLight, rlGiftbaseItemIsContinuation,
                    rlGiftbaseItemLeftmain, rlGiftbaseItemMain, rlPlayerHeaderContainer,
                    rlSendgiftNumberContinuation, rlSendgiftNumberSingle,
                    tvSendgiftContinuationCount, tvSendgiftGiftdescribe, tvSendgiftNumberContinuation,
                    tvSendgiftNumberSingle, tvSendgiftPlayerNick, txtCommonTailLight);
        }
        // getResourceName turns the numeric id into its full resource name for the message; it
        // throws Resources.NotFoundException if rootView's resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals that the inflated layout lacks a view this binding requires; no partially bound
        // object is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

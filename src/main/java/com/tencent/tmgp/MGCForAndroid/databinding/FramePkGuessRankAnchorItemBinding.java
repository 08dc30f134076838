/*
 * Wraps one row of the frame_pk_guess_rank_anchor_item layout, a RelativeLayout holding an icon
 * and three text views. The inflate overloads create the row and pass it to bind, which looks up
 * the four children in order and returns a holder whose fields are all non-null. bind also accepts
 * a row view created elsewhere, as long as it contains those IDs.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class FramePkGuessRankAnchorItemBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final TextView itemPkGuessRankAnchorAlias;
    public final ImageView itemPkGuessRankAnchorIcon;
    public final TextView itemPkGuessRankAnchorIndex;
    public final TextView itemPkGuessRankAnchorValue;

    private FramePkGuessRankAnchorItemBinding(RelativeLayout relativeLayout, TextView textView, ImageView imageView, TextView textView2, TextView textView3) {
        this.rootView = relativeLayout;
        this.itemPkGuessRankAnchorAlias = textView;
        this.itemPkGuessRankAnchorIcon = imageView;
        this.itemPkGuessRankAnchorIndex = textView2;
        this.itemPkGuessRankAnchorValue = textView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Creates a detached row with no parent layout parameters, so whoever adds it to a container
     * supplies them.
     */
    public static FramePkGuessRankAnchorItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FramePkGuessRankAnchorItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating against the parent but not attaching lets the row take the parent's layout
        // parameters. The row is added only when z is true, and in that case the parent must not
        // be null.
        View inflate = layoutInflater.inflate(R.layout.frame_pk_guess_rank_anchor_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FramePkGuessRankAnchorItemBinding bind(View view) {
        // i follows the lookup in progress, so a missing icon leaves i at
        // item_pk_guess_rank_anchor_icon for the message.
        int i = R.id.item_pk_guess_rank_anchor_alias;
        TextView textView = (TextView) view.findViewById(R.id.item_pk_guess_rank_anchor_alias);
        if (textView != null) {
            i = R.id.item_pk_guess_rank_anchor_icon;
            ImageView imageView = (ImageView) view.findViewById(R.id.item_pk_guess_rank_anchor_icon);
            if (imageView != null) {
                i = R.id.item_pk_guess_rank_anchor_index;
                TextView textView2 = (TextView) view.findViewById(R.id.item_pk_guess_rank_anchor_index);
                if (textView2 != null) {
                    i = R.id.item_pk_guess_rank_anchor_value;
                    TextView textView3 = (TextView) view.findViewById(R.id.item_pk_guess_rank_anchor_value);
                    if (textView3 != null) {
                        // The root is cast to RelativeLayout only after all four lookups succeed.
                        // A root of another type therefore fails with a ClassCastException at this
                        // point, not earlier.
                        return new FramePkGuessRankAnchorItemBinding((RelativeLayout) view, textView, imageView, textView2, textView3);
                    }
                }
            }
        }
        // Thrown when any lookup returns null, naming the failing ID in package:id/name form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

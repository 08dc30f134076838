/*
 * Holds the views of one frame_pk_guess_rank_item row: an icon and text views for alias, index and
 * value. The inflate overloads create the row and pass it to bind. bind finds the four children in
 * a fixed order and returns a holder only when all are present, otherwise it throws with the
 * missing ID's name.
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

public final class FramePkGuessRankItemBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final TextView itemPkGuessRankAlias;
    public final ImageView itemPkGuessRankIcon;
    public final TextView itemPkGuessRankIndex;
    public final TextView itemPkGuessRankValue;

    private FramePkGuessRankItemBinding(RelativeLayout relativeLayout, TextView textView, ImageView imageView, TextView textView2, TextView textView3) {
        this.rootView = relativeLayout;
        this.itemPkGuessRankAlias = textView;
        this.itemPkGuessRankIcon = imageView;
        this.itemPkGuessRankIndex = textView2;
        this.itemPkGuessRankValue = textView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Produces an unattached row without parent layout parameters, so the caller must add it to a
     * container.
     */
    public static FramePkGuessRankItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FramePkGuessRankItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent supplies layout parameters but the row is not attached at this step. With z
        // true the row is added explicitly, which requires a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.frame_pk_guess_rank_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FramePkGuessRankItemBinding bind(View view) {
        // i tracks the ID being searched, so the thrown message names exactly the child that was
        // absent, such as item_pk_guess_rank_value when only the last lookup fails.
        int i = R.id.item_pk_guess_rank_alias;
        TextView textView = (TextView) view.findViewById(R.id.item_pk_guess_rank_alias);
        if (textView != null) {
            i = R.id.item_pk_guess_rank_icon;
            ImageView imageView = (ImageView) view.findViewById(R.id.item_pk_guess_rank_icon);
            if (imageView != null) {
                i = R.id.item_pk_guess_rank_index;
                TextView textView2 = (TextView) view.findViewById(R.id.item_pk_guess_rank_index);
                if (textView2 != null) {
                    i = R.id.item_pk_guess_rank_value;
                    TextView textView3 = (TextView) view.findViewById(R.id.item_pk_guess_rank_value);
                    if (textView3 != null) {
                        // The RelativeLayout cast of the root happens only after every child is
                        // found. A root of another type then raises ClassCastException here.
                        return new FramePkGuessRankItemBinding((RelativeLayout) view, textView, imageView, textView2, textView3);
                    }
                }
            }
        }
        // getResourceName converts the failing ID into its package:id/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

/*
 * Holds the views of one frame_pk_guess_rank_lose_item row, a RelativeLayout with an icon and
 * alias, index and value texts. inflate creates the row, optionally adds it to a parent, and calls
 * bind. bind resolves the four child IDs in order and either returns a complete holder or throws a
 * NullPointerException naming the first missing ID.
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

public final class FramePkGuessRankLoseItemBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final TextView itemPkGuessRankLoseAlias;
    public final ImageView itemPkGuessRankLoseIcon;
    public final TextView itemPkGuessRankLoseIndex;
    public final TextView itemPkGuessRankLoseValue;

    private FramePkGuessRankLoseItemBinding(RelativeLayout relativeLayout, TextView textView, ImageView imageView, TextView textView2, TextView textView3) {
        this.rootView = relativeLayout;
        this.itemPkGuessRankLoseAlias = textView;
        this.itemPkGuessRankLoseIcon = imageView;
        this.itemPkGuessRankLoseIndex = textView2;
        this.itemPkGuessRankLoseValue = textView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the row lacks container layout parameters until the caller adds
     * it somewhere.
     */
    public static FramePkGuessRankLoseItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FramePkGuessRankLoseItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Passing the parent with attachToRoot false lets the row take the parent's layout
        // parameters while attaching stays under the control of z. A true z needs a non-null
        // parent for addView.
        View inflate = layoutInflater.inflate(R.layout.frame_pk_guess_rank_lose_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FramePkGuessRankLoseItemBinding bind(View view) {
        // Each lookup first stores its ID in i, so if the icon is found but
        // item_pk_guess_rank_lose_index is not, the message names the index view.
        int i = R.id.item_pk_guess_rank_lose_alias;
        TextView textView = (TextView) view.findViewById(R.id.item_pk_guess_rank_lose_alias);
        if (textView != null) {
            i = R.id.item_pk_guess_rank_lose_icon;
            ImageView imageView = (ImageView) view.findViewById(R.id.item_pk_guess_rank_lose_icon);
            if (imageView != null) {
                i = R.id.item_pk_guess_rank_lose_index;
                TextView textView2 = (TextView) view.findViewById(R.id.item_pk_guess_rank_lose_index);
                if (textView2 != null) {
                    i = R.id.item_pk_guess_rank_lose_value;
                    TextView textView3 = (TextView) view.findViewById(R.id.item_pk_guess_rank_lose_value);
                    if (textView3 != null) {
                        // The root is cast to RelativeLayout only once all children are found. A
                        // differently typed root fails here with ClassCastException.
                        return new FramePkGuessRankLoseItemBinding((RelativeLayout) view, textView, imageView, textView2, textView3);
                    }
                }
            }
        }
        // Names the missing child in package:id/name form, using the ID left in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

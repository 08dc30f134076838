/*
 * Holds the views of one frame_pk_guess_rank_win_item row, with an icon and three text views for
 * alias, index and value. inflate builds the row, adds it to the parent only on request, and
 * delegates to bind. bind finds the four children in a fixed order and returns a holder with every
 * field set, or throws naming the first child it could not find.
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

public final class FramePkGuessRankWinItemBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final TextView itemPkGuessRankWinAlias;
    public final ImageView itemPkGuessRankWinIcon;
    public final TextView itemPkGuessRankWinIndex;
    public final TextView itemPkGuessRankWinValue;

    private FramePkGuessRankWinItemBinding(RelativeLayout relativeLayout, TextView textView, ImageView imageView, TextView textView2, TextView textView3) {
        this.rootView = relativeLayout;
        this.itemPkGuessRankWinAlias = textView;
        this.itemPkGuessRankWinIcon = imageView;
        this.itemPkGuessRankWinIndex = textView2;
        this.itemPkGuessRankWinValue = textView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * The row is created detached and without parent layout parameters, so the caller is
     * responsible for placing it.
     */
    public static FramePkGuessRankWinItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FramePkGuessRankWinItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent is used only for layout parameters here. The row is attached by addView when
        // z is true, and that path needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.frame_pk_guess_rank_win_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FramePkGuessRankWinItemBinding bind(View view) {
        // i is updated before each lookup, so a failed lookup of item_pk_guess_rank_win_alias, the
        // first child, leaves i at that ID for the message.
        int i = R.id.item_pk_guess_rank_win_alias;
        TextView textView = (TextView) view.findViewById(R.id.item_pk_guess_rank_win_alias);
        if (textView != null) {
            i = R.id.item_pk_guess_rank_win_icon;
            ImageView imageView = (ImageView) view.findViewById(R.id.item_pk_guess_rank_win_icon);
            if (imageView != null) {
                i = R.id.item_pk_guess_rank_win_index;
                TextView textView2 = (TextView) view.findViewById(R.id.item_pk_guess_rank_win_index);
                if (textView2 != null) {
                    i = R.id.item_pk_guess_rank_win_value;
                    TextView textView3 = (TextView) view.findViewById(R.id.item_pk_guess_rank_win_value);
                    if (textView3 != null) {
                        // The RelativeLayout cast of the root comes after all four lookups. A root
                        // of any other type fails here with ClassCastException.
                        return new FramePkGuessRankWinItemBinding((RelativeLayout) view, textView, imageView, textView2, textView3);
                    }
                }
            }
        }
        // Built from the ID in i, so the message identifies the missing child by its resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

/*
 * Wraps the views of the frame_pk_guess_main layout so callers reach them through final fields
 * instead of repeated lookups. Either inflate overload creates the layout and hands its root to
 * bind. bind then resolves six child IDs in a fixed order and builds the holder through the
 * private constructor. bind can also be called directly on a root view that already exists. The
 * lookups stop at the first missing ID and throw, so a returned instance has every field non-null.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class FramePkGuessMainBinding implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * Holds the same object as rootView, because bind passes the cast root for both constructor
     * parameters.
     */
    public final FrameLayout pkGuessMain;
    public final FrameLayout pkGuessMainFloat;
    public final FrameLayout pkGuessMainFrame;
    public final ImageView pkGuessMainRank;
    public final ImageView pkGuessMainRule;
    public final TextView pkGuessMainTitle;
    public final FrameLayout pkGuessMainTop;

    private FramePkGuessMainBinding(FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, FrameLayout frameLayout4, ImageView imageView, ImageView imageView2, TextView textView, FrameLayout frameLayout5) {
        this.rootView = frameLayout;
        this.pkGuessMain = frameLayout2;
        this.pkGuessMainFloat = frameLayout3;
        this.pkGuessMainFrame = frameLayout4;
        this.pkGuessMainRank = imageView;
        this.pkGuessMainRule = imageView2;
        this.pkGuessMainTitle = textView;
        this.pkGuessMainTop = frameLayout5;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout parameters from a
     * container, and the caller must add getRoot() to a parent itself.
     */
    public static FramePkGuessMainBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FramePkGuessMainBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent is passed with attachToRoot false so the root takes its layout parameters
        // from it, while attaching is left to the explicit addView below. When z is true the
        // parent must be non-null.
        View inflate = layoutInflater.inflate(R.layout.frame_pk_guess_main, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FramePkGuessMainBinding bind(View view) {
        // The root must be a FrameLayout; any other type fails here with a ClassCastException
        // before any child is looked up.
        FrameLayout frameLayout = (FrameLayout) view;
        // i is set to each ID just before its lookup, so the exception names the first one
        // missing. For example, if pk_guess_main_float is found but pk_guess_main_frame is not, i
        // is pk_guess_main_frame when the exception is thrown.
        int i = R.id.pk_guess_main_float;
        FrameLayout frameLayout2 = (FrameLayout) view.findViewById(R.id.pk_guess_main_float);
        if (frameLayout2 != null) {
            i = R.id.pk_guess_main_frame;
            FrameLayout frameLayout3 = (FrameLayout) view.findViewById(R.id.pk_guess_main_frame);
            if (frameLayout3 != null) {
                i = R.id.pk_guess_main_rank;
                ImageView imageView = (ImageView) view.findViewById(R.id.pk_guess_main_rank);
                if (imageView != null) {
                    i = R.id.pk_guess_main_rule;
                    ImageView imageView2 = (ImageView) view.findViewById(R.id.pk_guess_main_rule);
                    if (imageView2 != null) {
                        i = R.id.pk_guess_main_title;
                        TextView textView = (TextView) view.findViewById(R.id.pk_guess_main_title);
                        if (textView != null) {
                            i = R.id.pk_guess_main_top;
                            FrameLayout frameLayout4 = (FrameLayout) view.findViewById(R.id.pk_guess_main_top);
                            if (frameLayout4 != null) {
                                return new FramePkGuessMainBinding(frameLayout, frameLayout, frameLayout2, frameLayout3, imageView, imageView2, textView, frameLayout4);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package:id/name form, so the message is
        // readable.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

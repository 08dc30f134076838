/*
 * Applies typefaces to text views and, by recursion, to the children of view groups. One shared
 * typeface, set through setTypeface on the static instance, drives applyBoldToView and
 * applyBoldToChildren, and both do nothing while it is still null. applyBoldFont and
 * applyMediumFont ignore that typeface and load a font resource from the given Context on each
 * call. checkCast is a separate reflection helper that shares no state with the rest.
 */
package com.h3d.x51app.framework.application;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.h3d.x51app.framework.R;

public class FontManager {
	/**
	 * Created eagerly when the class loads; the constructor is public, so other instances can
	 * exist, each with its own typeface.
	 */
	public static FontManager instance = new FontManager();

	public Typeface typeface = null;

	/**
	 * Fixed at 0, 1 and 2, the same values as Typeface.NORMAL, BOLD and ITALIC; the methods here
	 * use the Typeface constants rather than these fields.
	 */
	public final int styleNormal;
	public final int styleBold;
	public final int styleItalic;

	public FontManager() {
		styleNormal = 0;
		styleBold = 1;
		styleItalic = 2;
	}

	public static FontManager getInstance() {
		return instance;
	}

	public void setTypeface(Typeface t) {
		typeface = t;
	}


	/**
	 * Re-applies the shared typeface and keeps bold only where the view is already bold. This does
	 * nothing until setTypeface has set a typeface.
	 */
	public void applyBoldToView(View view) {
		if (typeface == null) {
			return;
		}

		if (view instanceof TextView) {
			TextView textView = (TextView) view;
			// The style comes from the view's current typeface: a bold view stays bold, and every
			// other view, an italic one included, becomes NORMAL, as does a view with no typeface
			// yet.
			textView.setTypeface(typeface, ((textView.getTypeface() != null && textView.getTypeface().isBold()) ? Typeface.BOLD : Typeface.NORMAL));
		} else if (view instanceof Button) {
			Button button = (Button) view;
			button.setTypeface(typeface, ((button.getTypeface() != null && button.getTypeface().isBold()) ? Typeface.BOLD : Typeface.NORMAL));
		} else if (view instanceof EditText) {
			EditText editText = (EditText) view;
			editText.setTypeface(typeface, ((editText.getTypeface() != null && editText.getTypeface().isBold()) ? Typeface.BOLD : Typeface.NORMAL));
		} else if (view instanceof ViewGroup) {
			ViewGroup viewGroup = (ViewGroup) view;
			applyBoldToChildren(viewGroup);
		}
	}

	public void applyBoldFont(View view, Context context) {
		if (context == null) {
			return;
		}
		// getFont looks the resource up again on every call; if it yields null the view is left
		// unchanged.
		Typeface boldTypeface = ResourcesCompat.getFont(context, R.font.x5_roboto_bold);
		if (boldTypeface == null) {
			return;
		}

		if (view instanceof TextView) {
			TextView textView = (TextView) view;
			textView.setTypeface(boldTypeface, Typeface.BOLD);
		} else if (view instanceof Button) {
			Button button = (Button) view;
			button.setTypeface(boldTypeface, Typeface.BOLD);
		} else if (view instanceof EditText) {
			EditText editText = (EditText) view;
			editText.setTypeface(boldTypeface, Typeface.BOLD);
		} else if (view instanceof ViewGroup) {
			ViewGroup viewGroup = (ViewGroup) view;
			applyBoldToChildren(viewGroup);
		}
	}

	public void applyMediumFont(View view, Context context) {
		if (context == null) {
			return;
		}

		Typeface mediumTypeface = ResourcesCompat.getFont(context, R.font.x5_roboto_medium);
		if (mediumTypeface == null) {
			return;
		}

		if (view instanceof TextView) {
			TextView textView = (TextView) view;
			// The one-argument setTypeface is used here, so no BOLD style is forced as it is in
			// applyBoldFont.
			textView.setTypeface(mediumTypeface);
		} else if (view instanceof Button) {
			Button button = (Button) view;
			button.setTypeface(mediumTypeface);
		} else if (view instanceof EditText) {
			EditText editText = (EditText) view;
			editText.setTypeface(mediumTypeface);
		} else if (view instanceof ViewGroup) {
			ViewGroup viewGroup = (ViewGroup) view;
			applyBoldToChildren(viewGroup);
		}
	}


	public void applyBoldToChildren(ViewGroup viewGroup) {
		if (typeface == null) {
			return;
		}

		// Walks the tree depth first in child order; nested groups recurse, and views that are
		// neither text views nor groups, such as an ImageView, are skipped.
		for (int i = 0; i < viewGroup.getChildCount(); i++) {
			View childView = viewGroup.getChildAt(i);

			if (childView instanceof TextView) {
				TextView textView = (TextView) childView;
				textView.setTypeface(typeface, ((textView.getTypeface() != null && textView.getTypeface().isBold()) ? Typeface.BOLD : Typeface.NORMAL));
			} else if (childView instanceof Button) {
				Button button = (Button) childView;
				button.setTypeface(typeface, ((button.getTypeface() != null && button.getTypeface().isBold()) ? Typeface.BOLD : Typeface.NORMAL));
			} else if (childView instanceof EditText) {
				EditText editText = (EditText) childView;
				editText.setTypeface(typeface, ((editText.getTypeface() != null && editText.getTypeface().isBold()) ? Typeface.BOLD : Typeface.NORMAL));
			} else if (childView instanceof ViewGroup) {
				applyBoldToChildren((ViewGroup) childView);
			}
		}
	}

	// Throws if the class cannot be found or the object is not an instance of it.
	public void checkCast(Object arg, String classPath) {
		Class<?> explodeClass = null;
		try {
			// A missing class surfaces as IllegalArgumentException whose message is classPath,
			// with the ClassNotFoundException as cause.
			explodeClass = Class.forName(classPath);
		} catch (ClassNotFoundException e1) {
			throw new IllegalArgumentException(classPath, e1);
		}

		// The result is discarded, so only the ClassCastException matters; a null arg passes,
		// since Class.cast accepts null.
		explodeClass.cast(arg);
	}

}

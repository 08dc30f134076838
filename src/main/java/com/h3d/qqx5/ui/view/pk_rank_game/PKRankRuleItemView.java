/*
 * Builds a vertical, centered rule item from an inflated layout: an optional top label, a frame
 * that can hold an icon and a text over a background, a bottom label and an attached label. The
 * constructor reads each styled attribute and applies it only when it is present, and hides any
 * label whose text attribute is absent. At runtime the setters replace a text or the icon and
 * toggle visibility the same way, with null or empty text hiding its view. The frame's own
 * visibility is derived from its icon, its text and its background by updateFrameVisibility, which
 * each frame-changing setter calls after updating its child.
 */
package com.h3d.qqx5.ui.view.pk_rank_game;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.h3d.x51app.framework.ui.DrawableUtils;
import com.tencent.tmgp.MGCForAndroid.R;

public class PKRankRuleItemView extends LinearLayout {
    private TextView topView;
    private TextView bottomView;
    private TextView attachView;
    /**
     * Shown or hidden as a whole, depending on iconView, frameTextView and its own background.
     */
    private FrameLayout frameView;
    private TextView frameTextView;
    private ImageView iconView;

    public PKRankRuleItemView(Context context) {
        this(context, null);
    }

    public PKRankRuleItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PKRankRuleItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Inflating item_pk_rank_rule with attachToRoot true adds its views directly to this layout,
     * which is why the findViewById lookups below find the child views.
     */
    private void initView(Context context, AttributeSet attrs) {
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.VERTICAL);

        LayoutInflater.from(context).inflate(R.layout.item_pk_rank_rule, this, true);
        topView = (TextView) findViewById(R.id.tv_rule_top);
        iconView = (ImageView) findViewById(R.id.iv_rule_icon);
        bottomView = (TextView) findViewById(R.id.tv_rule_bottom);
        attachView = (TextView) findViewById(R.id.tv_rule_attach);
        frameView = (FrameLayout) findViewById(R.id.fl_rule_frame);
        frameTextView = (TextView) findViewById(R.id.tv_rule_txt);

        // Each block below checks hasValue first, so an attribute not given in XML leaves the
        // inflated layout's own value for that property in place.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PKRankRuleItemView);

        float topTextSize;
        if (typedArray.hasValue(R.styleable.PKRankRuleItemView_topTextSize)) {
            // getDimension already converts sp or dp to pixels, so the size is applied in
            // COMPLEX_UNIT_PX to avoid scaling it twice; for example, 14sp at a scaled density of
            // 3 arrives as 42 px.
            topTextSize = typedArray.getDimension(R.styleable.PKRankRuleItemView_topTextSize, 0);
            topView.setTextSize(TypedValue.COMPLEX_UNIT_PX, topTextSize);
        }

        int topTextColor;
        if (typedArray.hasValue(R.styleable.PKRankRuleItemView_topTextColor)) {
            topTextColor = typedArray.getColor(R.styleable.PKRankRuleItemView_topTextColor, Color.parseColor("#6b6b6b"));
            topView.setTextColor(topTextColor);
        }

        CharSequence topText;
        // The top label exists only when topText is given; without it the view is GONE and takes
        // no space in the vertical stack.
        if (typedArray.hasValue(R.styleable.PKRankRuleItemView_topText)) {
            topText = typedArray.getText(R.styleable.PKRankRuleItemView_topText);
            topView.setText(topText);
            topView.setVisibility(VISIBLE);
        } else {
            topView.setVisibility(GONE);
        }

        float translationTopY;
        // A translation moves where the label is drawn without changing its measured slot, so the
        // neighbouring views don't shift.
        if (typedArray.hasValue(R.styleable.PKRankRuleItemView_topTranslateY)) {
            translationTopY = typedArray.getDimension(R.styleable.PKRankRuleItemView_topTranslateY, 0);
            topView.setTranslationY(translationTopY);
        }

        // WRAP_CONTENT is -2, so an absent size stays -2.0 here and becomes -2 again after the int
        // cast below, keeping wrap_content; a given 60dp at density 2 becomes 120.0 and then a
        // width of 120 px.
        float frameWidth;
        if (typedArray.hasValue(R.styleable.PKRankRuleItemView_frameWidth)) {
            frameWidth = typedArray.getDimension(R.styleable.PKRankRuleItemView_frameWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            frameWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        float frameHeight;
        if (typedArray.hasValue(R.styleable.PKRankRuleItemView_frameHeight)) {
            frameHeight = typedArray.getDimension(R.styleable.PKRankRuleItemView_frameHeight, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            frameHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        ViewGroup.LayoutParams frameLayoutParams = frameView.getLayoutParams();
        // Fallback params, so that the size assignment below has an object to write to.
        if (frameLayoutParams == null) {
            frameLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Both sizes are always written, so an absent attribute forces WRAP_CONTENT even if the
        // layout XML set a fixed size.
        frameLayoutParams.width = (int) frameWidth;
        frameLayoutParams.height = (int) frameHeight;
        frameView.setLayoutParams(frameLayoutParams);


        Drawable frameBackground;
        if (typedArray.hasValue(R.styleable.PKRankRuleItemView_frameSrc)) {
            frameBackground = typedArray.getDrawable(R.styleable.PKRankRuleItemView_frameSrc);
            // A background makes getBackground non-null, which keeps the frame visible in
            // updateFrameVisibility even when it has no icon and no text.
            frameView.setBackgroundDrawable(frameBackground);
        }

        float iconWidth;
        if (typedArray.hasValue(R.styleable.PKRankRuleItemView_iconWidth)) {
            iconWidth = typedArray.getDimension(R.styleable.PKRankRuleItemView_iconWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            iconWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        float iconHeight;
        if (typedArray.hasValue(R.styleable.PKRankRuleItemView_iconHeight)) {
            iconHeight = typedArray.getDimension(R.styleable.PKRankRuleItemView_iconHeight, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            iconHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        ViewGroup.LayoutParams iconLayoutParams = iconView.getLayoutParams();
        if (iconLayoutParams == null) {
            // Same fallback as for the frame; both icon sizes are then overwritten
            // unconditionally, following the same WRAP_CONTENT rule.
            iconLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        iconLayoutParams.width = (int) iconWidth;
        iconLayoutParams.height = (int) iconHeight;
        iconView.setLayoutParams(iconLayoutParams);

        Drawable iconSrc;
        if (typedArray.hasValue(R.styleable.PKRankRuleItemView_iconSrc)) {
            iconSrc = typedArray.getDrawable(R.styleable.PKRankRuleItemView_iconSrc);
            // The icon is visible only when iconSrc is given; setIcon can change this later.
            iconView.setImageDrawable(iconSrc);
            iconView.setVisibility(View.VISIBLE);
        } else {
            iconView.setVisibility(View.GONE);
        }

        float iconTranslationY;
        if (typedArray.hasValue(R.styleable.PKRankRuleItemView_iconTranslateY)) {
            iconTranslationY = typedArray.getDimension(R.styleable.PKRankRuleItemView_iconTranslateY, 0);
            iconView.setTranslationY(iconTranslationY);
        }


        float frameTextSize;
        if (typedArray.hasValue(R.styleable.PKRankRuleItemView_frameTextSize)) {
            frameTextSize = typedArray.getDimension(R.styleable.PKRankRuleItemView_frameTextSize, 0);
            frameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, frameTextSize);
        }

        int frameTextColor;
        if (typedArray.hasValue(R.styleable.PKRankRuleItemView_frameTextColor)) {
            frameTextColor = typedArray.getColor(R.styleable.PKRankRuleItemView_frameTextColor, Color.parseColor("#ffffff"));
            frameTextView.setTextColor(frameTextColor);
        }

        CharSequence frameText;
        if (typedArray.hasValue(R.styleable.PKRankRuleItemView_frameText)) {
            frameText = typedArray.getText(R.styleable.PKRankRuleItemView_frameText);
            frameTextView.setText(frameText);
            frameTextView.setVisibility(VISIBLE);
        } else {
            frameTextView.setVisibility(GONE);
        }

        float translationFrameTextY;
        if (typedArray.hasValue(R.styleable.PKRankRuleItemView_frameTextTranslateY)) {
            translationFrameTextY = typedArray.getDimension(R.styleable.PKRankRuleItemView_frameTextTranslateY, 0);
            frameTextView.setTranslationY(translationFrameTextY);
        }
        // This runs only after the icon, the frame text and the frame background have all been
        // applied, because it reads all three; calling it earlier could hide a frame that gets
        // content afterwards.
        updateFrameVisibility();

        float bottomTextSize;
        if (typedArray.hasValue(R.styleable.PKRankRuleItemView_bottomTextSize)) {
            bottomTextSize = typedArray.getDimension(R.styleable.PKRankRuleItemView_bottomTextSize, 0);
            bottomView.setTextSize(TypedValue.COMPLEX_UNIT_PX, bottomTextSize);
        }

        int bottomTextColor;
        if (typedArray.hasValue(R.styleable.PKRankRuleItemView_bottomTextColor)) {
            bottomTextColor = typedArray.getColor(R.styleable.PKRankRuleItemView_bottomTextColor, Color.parseColor("#6b6b6b"));
            bottomView.setTextColor(bottomTextColor);
        }

        CharSequence bottomText;
        if (typedArray.hasValue(R.styleable.PKRankRuleItemView_bottomText)) {
            bottomText = typedArray.getText(R.styleable.PKRankRuleItemView_bottomText);
            bottomView.setText(bottomText);
            bottomView.setVisibility(VISIBLE);
        } else {
            bottomView.setVisibility(GONE);
        }

        float translationBottomY;
        if (typedArray.hasValue(R.styleable.PKRankRuleItemView_bottomTranslateY)) {
            translationBottomY = typedArray.getDimension(R.styleable.PKRankRuleItemView_bottomTranslateY, 0);
            bottomView.setTranslationY(translationBottomY);
        }


        float attachTextSize;
        if (typedArray.hasValue(R.styleable.PKRankRuleItemView_attachTextSize)) {
            attachTextSize = typedArray.getDimension(R.styleable.PKRankRuleItemView_attachTextSize, 0);
            attachView.setTextSize(TypedValue.COMPLEX_UNIT_PX, attachTextSize);
        }

        int attachTextColor;
        if (typedArray.hasValue(R.styleable.PKRankRuleItemView_attachTextColor)) {
            attachTextColor = typedArray.getColor(R.styleable.PKRankRuleItemView_attachTextColor, Color.parseColor("#6b6b6b"));
            attachView.setTextColor(attachTextColor);
        }

        CharSequence attachText;
        if (typedArray.hasValue(R.styleable.PKRankRuleItemView_attachText)) {
            attachText = typedArray.getText(R.styleable.PKRankRuleItemView_attachText);
            attachView.setText(attachText);
            attachView.setVisibility(VISIBLE);
        } else {
            attachView.setVisibility(GONE);
        }

        float translationAttachY;
        if (typedArray.hasValue(R.styleable.PKRankRuleItemView_attachTranslateY)) {
            translationAttachY = typedArray.getDimension(R.styleable.PKRankRuleItemView_attachTranslateY, 0);
            attachView.setTranslationY(translationAttachY);
        }

        // Releases the styled attribute array, so no attribute can be read after this point.
        typedArray.recycle();
    }

    /**
     * Loads the drawable through DrawableUtils from the name and the id, hides the icon when
     * iconId is 0 whatever loadDrawable returned, and then recomputes the frame; for example,
     * setIcon with id 0 on a frame that has no text and no background hides the whole frame.
     */
    public void setIcon(String iconName, int iconId) {
        iconView.setImageDrawable(DrawableUtils.loadDrawable(iconName, iconId));
        iconView.setVisibility(iconId == 0 ? GONE : VISIBLE);
        updateFrameVisibility();
    }

    /**
     * Null or empty text hides frameTextView, and the frame is then re-evaluated as in setIcon.
     */
    public void setFrameText(CharSequence s) {
        frameTextView.setText(s);
        frameTextView.setVisibility(TextUtils.isEmpty(s) ? GONE : VISIBLE);
        updateFrameVisibility();
    }

    // The frame is hidden when it has no icon, no text and no background.
    private void updateFrameVisibility() {
        // Visibility is read back from the children, so this must follow any change to them; a
        // child set INVISIBLE rather than GONE still counts as content and keeps the frame shown.
        boolean shouldHide = iconView.getVisibility() == GONE
                && frameTextView.getVisibility() == GONE
                && frameView.getBackground() == null;
        frameView.setVisibility(shouldHide ? GONE : VISIBLE);
    }

    /**
     * Unlike the frame setters, the three label setters leave the frame alone; each one only hides
     * its own view on null or empty text.
     */
    public void setTopText(CharSequence s) {
        topView.setText(s);
        topView.setVisibility(TextUtils.isEmpty(s) ? GONE : VISIBLE);
    }

    /**
     * Writes the bottom label, not the top one.
     */
    public void setText(CharSequence s) {
        bottomView.setText(s);
        bottomView.setVisibility(TextUtils.isEmpty(s) ? GONE : VISIBLE);
    }

    public void setAttachText(CharSequence s) {
        attachView.setText(s);
        attachView.setVisibility(TextUtils.isEmpty(s) ? GONE : VISIBLE);
    }
}

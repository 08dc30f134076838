/*
 * Renders chat message text as styled, clickable spans with inline icons. setText turns
 * placeholder tokens into HTML entities and rewrites 16-character '#' tags as emoji text or <img>
 * tags. It then parses the result with HtmlCompat, whose image getter loads a drawable for each
 * source (by resource id, by name, as animated frames, or as a tail-light icon with text drawn on
 * it) and records details per source in imageInfoMap. When vipEnterImgBound is set,
 * applyImageSpans swaps each ImageSpan for a ChatImageSpan using that map and getIconOffset. URL
 * or activity-link spans may be added before the text reaches the base TextView. Other members
 * manage the chat-card background and convert angle brackets to and from placeholders.
 */
package com.h3d.qqx5.ui.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;

import com.h3d.qqx5.bean.video.ChatMessage;
import com.h3d.qqx5.bean.video.ImageResolver;
import com.h3d.qqx5.bean.UrlRangeInfo;
import com.h3d.qqx5.framework.application.Global_const;
import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.qqx5.framework.ui.FragmentSwitcher;
import com.h3d.qqx5.model.video.VideoRoomModel;
import com.h3d.qqx5.ui.view.system_setting.InAppWebViewFragment;
import com.h3d.qqx5.utils.AppContextHolder;
import com.h3d.qqx5.utils.BrowserLauncher;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.qqx5.utils.IdArrayUtils;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.MediaPathResolver;
import com.h3d.qqx5.utils.UrlParser;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * The setNeedSpecail... flags are read while spans are built, so they must be set before setText
 * to affect icon bounds and offsets.
 */
public class ChatItemTextView extends AppCompatTextView {
    private VideoRoomModel videoModel;
    protected static final String TAG = "ChatItemTextView";
    /**
     * Besides choosing the bounds rule in the image getter, this flag decides whether
     * applyImageSpans runs at all.
     */
    private boolean vipEnterImgBound = false;
    private boolean publicNotice;
    private boolean rollText;
    private boolean privateChat;
    private boolean submarineTailLight;
    /**
     * 是否识别html
     */
    private boolean recognizeHtml = false;
    private UrlParser urlParser = null;
    private String belongUIName;
    /**
     * Maps an image source string to its details under the keys "isTaillight", "id" and
     * "drawables". The image getter fills it and applyImageSpans reads it. Entries are not cleared
     * between setText calls; a later call with the same source overwrites the entry.
     */
    private HashMap<String, HashMap<String, Object>> imageInfoMap = new HashMap<>();
    /**
     * Side length in pixels used for square icon bounds and passed to ChatImageSpan.
     */
    private int imageSize;
    public int maxImageCount;
    private Context context;
    private CharSequence text;
    private boolean contentCenterVertical = false;
    private BufferType bufferType;
    /**
     * Set as a side effect of resolveImagePath, so it describes the most recently resolved source.
     * The image getter, applyImageSpans and getIconOffset all read it.
     */
    private boolean hasSuffixMarker = false;
    /**
     * Recomputed on each non-Editable setText and cleared again just before the activity link is
     * applied.
     */
    private boolean hasActivityLink = false;
    private int colonIndex = 0;
    private int lastIndex = 0;

    /**
     * Each constructor sets imageSize from chat_image_width before init. Text set through XML
     * attributes is already handled by super, before this runs.
     */
    public ChatItemTextView(Context context) {
        super(context);
        setImageSize(getResources().getDimensionPixelSize(R.dimen.chat_image_width));
        init(context);
    }


    public ChatItemTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageSize(getResources().getDimensionPixelSize(R.dimen.chat_image_width));
        init(context);
    }

    public ChatItemTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setImageSize(getResources().getDimensionPixelSize(R.dimen.chat_image_width));
        init(context);
    }

    public void setNeedSpecailSetVipEnterImgBound(boolean need) {
        vipEnterImgBound = need;
    }

    public void setNeedSpecailPublicNotice(boolean need) {
        publicNotice = need;
    }

    public void setNeedSpecailSetRollText(boolean need) {
        rollText = need;
    }

    public void setNeedSpecailSetPrivateChat(boolean need) {
        privateChat = need;
    }

    public void setNeedSpecailSetSubmarineTailLight(boolean need) {
        submarineTailLight = need;
    }


    /**
     * 是否需要识别超链接
     *
     * @param needRecognition
     */
    public void setNeedRecognitionHtml(boolean needRecognition) {
        this.recognizeHtml = needRecognition;
    }

    /**
     * 图标是否要垂直居中显示
     *
     * @param value
     */
    public void setContentNeedCenterVertical(boolean value) {
        this.contentCenterVertical = value;
    }


    /**
     * Loads the emoji map on first use because setText reads AppContextHolder.emojiTextMap without
     * a null check. Also caches the VideoRoomModel used for animated icons, image resolving and
     * chat cards.
     */
    private void init(Context context) {
        this.context = context;
        if (AppContextHolder.emojiTextMap == null) {
            AppContextHolder.init(context);
        }
        videoModel = ServiceLocator.getInstance().getModel(VideoRoomModel.class);
    }


    /**
     * Tail-light bitmaps with text drawn on them, reused by drawTextOnDrawable instead of copying
     * and drawing again.
     */
    private HashMap<String, Drawable> drawableCache = new HashMap<>();


    @Override
    public void setText(CharSequence text, BufferType type) {
        // Every call, including the one made by the TextView constructor, passes through here.
        // text and bufferType keep the last raw input.
        this.text = text;
        bufferType = type;
        // Empty or null text skips all parsing and clears cached drawing and composing state, so
        // no old spans stay visible.
        if (TextUtils.isEmpty(text)) {
            destroyDrawingCache();
            clearComposingText();
            super.setText(text, type);
            return;
        }

        // Editable text is shown as given, with no token replacement or HTML parsing.
        if (text instanceof Editable) {
            super.setText(text, type);
        } else {
            StringBuilder labelsBuilder = new StringBuilder();
            labelsBuilder.append(text);
            // 判断是否包含活动链接标记(SDFESD*)
            if (text.toString().indexOf("(SDFESD*)") != -1) {
                hasActivityLink = true;
                replaceAllInBuilder(labelsBuilder, "(SDFESD*)", "活动链接");
            } else {
                hasActivityLink = false;
            }
            // Runs before the '#' scan so that the '#'-wrapped image spacing marker has already
            // become a space and is not read as an image tag.
            replaceSpecialTokens(labelsBuilder);
            int flagIndex = 0;
            // Each pass finds the next '#', takes the 16 characters starting there and replaces
            // every copy of that tag in the builder. flagIndex then moves one past the '#' so the
            // scan always advances, even when nothing was replaced.
            while (true) {
                // 找#所在的位置
                flagIndex = labelsBuilder.indexOf("#", flagIndex);
                // #没有找到就跳出
                if (flagIndex == -1){
                    break;
                }
                // 取16位长度的图片标签，长度不足就跳出
                if (flagIndex + 16 > labelsBuilder.length()) {
                    break;
                }
                // For example, in a 20-character string with '#' at index 2, the check 2+16=18 ≤
                // 20 passes and characters 2 through 17 form the tag. A '#' at index 5 would give
                // 21 > 20 and end the scan.
                String fixedSpan = labelsBuilder.substring(flagIndex, flagIndex + 16);
                // 将图片标签转换为img标签
                String imgSpan = "<img src=\"" + fixedSpan.replace("#", "") + "\"/>";
                // The tag becomes emoji text only when its name without '#' is not a drawable
                // resource and the emoji map has an entry for the full tag. A drawable name wins
                // over the emoji map.
                if (getResources().getIdentifier(fixedSpan.replace("#", ""), "drawable", getContext().getPackageName()) == 0
                        && AppContextHolder.emojiTextMap.get(fixedSpan) != null) {
                    flagIndex++;
                    replaceAllInBuilder(labelsBuilder, fixedSpan, AppContextHolder.emojiTextMap.get(fixedSpan));
                } else {
                    // If neither a drawable nor an emoji entry exists, the tag is left as literal
                    // text.
                    if (getResources().getIdentifier(fixedSpan.replace("#", ""), "drawable", getContext().getPackageName()) != 0) {
                        replaceAllInBuilder(labelsBuilder, fixedSpan, imgSpan);
                    }
                    flagIndex++;
                }
            }

            // The image getter runs once for each <img> tag while parsing. The flags null and 0
            // mean no tag handler and default HTML mode.
            Spanned mSpanner = HtmlCompat.fromHtml(labelsBuilder.toString(), 0, new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    if (TextUtils.isEmpty(source)) {
                        return null;
                    }
                    // The entry is created before loading, so applyImageSpans finds "id" and
                    // "isTaillight" for the source even when the drawable turns out null.
                    imageInfoMap.put(source, new HashMap<>());
                    LogUtils.debug(TAG, "文本内容--找到图片-" + source);
                    Drawable drawable = null;
                    boolean isTaillightIcon = false;
                    String key = "";
                    String suffixMarker = "";
                    String iconPath = source;
                    String imageId;
                    int resId;
                    // A tail-light source must contain "taillighticon" at least twice. Example:
                    // "Xtaillighticon5taillighticon12" gives path "X", suffixMarker "12" and cache
                    // key "5_12".
                    if (iconPath.indexOf("taillighticon") != -1) {
                        // 尾灯
                        isTaillightIcon = true;
                        suffixMarker = iconPath.split("taillighticon")[2];
                        key = iconPath.split("taillighticon")[1] + "_" + suffixMarker;
                        iconPath = iconPath.split("taillighticon")[0];
                    }
                    // Strips the 909999999 marker (and may swap in a resolved file path) before
                    // the id lookup. It also updates hasSuffixMarker, which the bounds call below
                    // uses.
                    iconPath = resolveImagePath(iconPath);
                    resId = getImageResId(iconPath);
                    imageInfoMap.get(source).put("isTaillight", isTaillightIcon);
                    imageInfoMap.get(source).put("id", resId);
                    // 没有资源id时按名称加载
                    if (resId == 0) {
                        // resId is 0 when the path is neither all digits nor a drawable name, so
                        // the image is loaded by name for belongUIName.
                        imageId = iconPath;
                        drawable = DrawableLoader.loadByName(belongUIName, imageId);
                    } else if(videoModel.animatedIconMap.containsKey(resId)) {
                        List<Drawable> drawableList = videoModel.getAnimatedIconFrames(resId);
                        // 动图取第一帧
                        if (drawableList !=null && drawableList.size() > 0) {
                            drawable = drawableList.get(0);
                            if (isTaillightIcon) {
                                List<Drawable> newList = new ArrayList<>();
                                for (Drawable drawable1 : drawableList) {
                                    newList.add(drawTextOnDrawable(suffixMarker, key, drawable1));
                                }
                                imageInfoMap.get(source).put("drawables", newList);
                            } else {
                                imageInfoMap.get(source).put("drawables", drawableList);
                            }
                        }
                    } else {
                        // A load failure leaves drawable null, and the getter then returns null so
                        // the image is dropped.
                        try {
                            drawable = DrawableUtils.loadDrawable(belongUIName, resId);
                        } catch (Exception e) {
                            drawable = null;
                        }
                    }

                    // Draws the suffix text on the chosen drawable. Animated icons get this too,
                    // on top of the per-frame lists built above.
                    if (isTaillightIcon) {
                        drawable = drawTextOnDrawable(suffixMarker, key, drawable);
                    }
                    if (drawable == null) {
                        return null;
                    }
                    // Without vipEnterImgBound every icon is a square of imageSize. publicNotice
                    // then overrides the size with 16dp in both directions.
                    if (vipEnterImgBound) {
                        ChatMessage.setIconBounds(drawable, resId, imageSize, hasSuffixMarker, isTaillightIcon);
                    } else {
                        drawable.setBounds(0, 0, imageSize, imageSize);
                    }
                    if (publicNotice) {
                        ChatMessage.setIconSize(drawable, resId, DensityUtil.dpToPx(16), DensityUtil.dpToPx(16));
                    }
                    return drawable;
                }
            }, null);
            // Runs after parsing so that imageInfoMap holds an entry for every source the getter
            // saw.
            if (vipEnterImgBound) {
                applyImageSpans(mSpanner, imageSize, hasSuffixMarker, publicNotice);
            }
            // URL recognition takes precedence, so an activity link is not applied when
            // recognizeHtml is on.
            if (recognizeHtml) {
                setTextWithUrls(mSpanner, type);
            } else {
                if (hasActivityLink) {
                    hasActivityLink = false;
                    setTextWithActivityLink(mSpanner, type);
                } else {
                    super.setText(mSpanner, type);
                }
            }
        }
    }

    /**
     * Puts the active chat card back as the background; otherwise just redraws.
     * setBackgroundResource clears the active flag, so a card is not restored over a newer
     * background.
     */
    public void refreshCard() {
        if (advancePlayCardActive) {
            setAdvancePlayCardIcon(advancePlayCardId, advancePlayCardName);
        } else {
            invalidate();
        }
    }

    /**
     * Requires a BitmapDrawable, since its bitmap is copied as mutable ARGB_8888 before drawing.
     * The source bitmap is left untouched. Returns null for a null drawable unless the key is
     * already cached.
     */
    private Drawable drawTextOnDrawable(String suffixMarker, String key, Drawable drawable) {
        if (drawableCache.containsKey(key)) {
            return drawableCache.get(key);
        }
        if (drawable == null) {
            return null;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable)
                .getBitmap()
                .copy(Bitmap.Config.ARGB_8888,
                        true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setTextSize(DensityUtil.dpToPx(12));
        paint.setColor(Color.parseColor("#FFFFFF"));
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics baseline = paint.getFontMetrics();
        // Centers the text box vertically: y = h/2 − (top+bottom)/2. For h=40 with top=−20 and
        // bottom=5, this gives 20 + 10 − 2.5 = 27.5. The integer halving of an odd height drops
        // 0.5.
        float bg = bitmap.getHeight() / 2 - baseline.top / 2 - baseline.bottom / 2;
        canvas.drawText(suffixMarker,bitmap.getWidth() / 2.0F, bg,paint);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
        drawableCache.put(suffixMarker, bitmapDrawable);
        return bitmapDrawable;
    }

    /**
     * 活动链接
     * <p/>
     * (SDFESD*)
     *
     * @param spanned
     * @param type
     */
    private void setTextWithActivityLink(Spanned spanned, BufferType type) {
        // The link span covers from three characters after the first ':' to the end. If there is
        // no colon, indexOf returns −1 and the span starts at 2. The start must not exceed the
        // length, or setSpan throws.
        colonIndex = spanned.toString().indexOf(":");
        int length = spanned.toString().length();
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(spanned);
        AnchorClickableSpan StgTwo = new AnchorClickableSpan(new View.OnClickListener() {
            @Override
            public void onClick(View widget) {
                BrowserLauncher.openUrl("http://www.baidu.com", 1, 0);
            }
        });
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does not
        // join the link.
        spanBuilder.setSpan(StgTwo, colonIndex + 3, length, 33);
        super.setText(spanBuilder, type);
    }

    /**
     * 对文本中的url加入处理 超链接
     *
     * @param spanned
     * @param type
     */
    private void setTextWithUrls(Spanned spanned, BufferType type) {
        // The URL ranges are found in the plain-text form of the spanned text. toString keeps
        // character positions, so the same offsets apply to the span builder.
        final String originText = spanned.toString();
        if (urlParser == null) {
            urlParser = UrlParser.getInstance();
        }
        // The parser is fetched lazily once per view. A null or empty result shows the spanned
        // text unchanged.
        LinkedList<UrlRangeInfo> urlStartEndList = urlParser.parseUrls(originText);
        if (urlStartEndList != null && urlStartEndList.size() > 0) {
            SpannableStringBuilder spanBuilder = new SpannableStringBuilder(spanned);
            for (UrlRangeInfo urlInfo : urlStartEndList) {
                addUrlSpan(spanBuilder, urlInfo);
            }
            super.setText(spanBuilder, type);
        } else {
            super.setText(spanned, type);
        }
    }


    /**
     * 超链接支持
     *
     * @param spanBuilder
     * @param urlInfo
     */
    private void addUrlSpan(SpannableStringBuilder spanBuilder, final UrlRangeInfo urlInfo) {
        LogUtils.debug(TAG, "(setLinkClickable) ");
        UrlClickableSpan urlSpan = new UrlClickableSpan(new View.OnClickListener() {
            @Override
            public void onClick(View widget) {
                LogUtils.debug(TAG, "(onClick) setLinkClickable url_start:" + urlInfo.start + "_end:" + urlInfo.end + "_url:" + urlInfo.url);

                // Clicking stores the URL, title and two flags as FragmentSwitcher arguments
                // before switching, so the web view fragment can read them. The span uses flag 33,
                // exclusive at both ends.
                FragmentSwitcher.getInstance().putArgument("LoadInAppWebViewFragment_URL", urlInfo.url);
                FragmentSwitcher.getInstance().putArgument("LoadInAppWebViewFragment_TITLE", "网页浏览");
                FragmentSwitcher.getInstance().putArgument("isXFractionable", true);
                FragmentSwitcher.getInstance().putArgument("URL_NEED_START_WITH_HTTP", true);
                FragmentSwitcher.getInstance().switchToFragment(InAppWebViewFragment.class);

            }
        });
        //使用ClickableSpan对文字进行处理
        spanBuilder.setSpan(urlSpan, urlInfo.start, urlInfo.end, 33);
    }


    /**
     * 返回该图标的偏移
     *
     * @param id
     * @return
     */
    private int getIconOffset(int id) {
        // The chain stops at the first matching group. Only the last else combines flags, where
        // later checks override earlier ones. The positive offset is negated on return.
        int offset = 0;
        // Wealth icons are looked up in the large or small set, depending on whether the model
        // reports VIP.
        if (isGuardIcon(id)) {
            offset = DensityUtil.dpToPx(3);
        } else if (IdArrayUtils.contains(ServiceLocator.getInstance().
                getModel(VideoRoomModel.class).isVip() ? Global_const.WEALTH_ICONS : Global_const.WEALTH_SMALL_ICONS, id)) {
            // 判断是否是财富图标
            offset = DensityUtil.dpToPx(3);
        } else if (id == R.drawable.guanliyuantubiao || id == R.drawable.zhubotubiao) {
            offset = DensityUtil.dpToPx(2);
        } else if (id == R.drawable.icon_yyfjgongg) {
            offset = DensityUtil.dpToPx(1);
        } else if (id == R.drawable.icon_weideng1 || id == R.drawable.icon_weideng2 || id == R.drawable.icon_weideng3
                || id == R.drawable.icon_weideng4 || id == R.drawable.icon_weideng5

                || id == R.drawable.icon_qrjbb_weideng1 || id == R.drawable.icon_qrjbb_weideng2 || id == R.drawable.icon_qrjbb_weideng3
                || id == R.drawable.icon_qrjbb_weideng4 || id == R.drawable.icon_qrjbb_weideng5

                || id == R.drawable.icon_nvsjxyweideng01 || id == R.drawable.icon_nvsjxyweideng02 || id == R.drawable.icon_nvsjxyweideng03
                || id == R.drawable.icon_nvsjxyweideng04 || id == R.drawable.icon_nvsjxyweideng05) {

            // The same tail-light ids sit higher when submarineTailLight is set: 3.8dp instead of
            // 1dp.
            if (submarineTailLight) {
                offset = DensityUtil.dpToPx(3.8F);
            } else {
                offset = DensityUtil.dpToPx(1);
            }
        } else if (id == R.drawable.icon_weidengjiangbei1 || id == R.drawable.icon_weidengjiangbei2 || id == R.drawable.icon_weidengjiangbei3
                || id == R.drawable.icon_weidengjiangbei4 || id == R.drawable.icon_weidengjiangbei5 || id == R.drawable.icon_weidengjiangbei6) {
            offset = DensityUtil.dpToPx(3.8f);
        } else if (id == R.drawable.liaotian_guizuhuangdiltq || id == R.drawable.liaotian_guizujiangjunltq || id == R.drawable.liaotian_guizujinweiltq
                || id == R.drawable.liaotian_guizuqinwangltq || id == R.drawable.liaotian_guizuqishiltq) {
            offset = DensityUtil.dpToPx(4.8f);
        } else if (id == R.drawable.icon_jinbi) {
            offset = DensityUtil.dpToPx(4.0F);
        } else {


            // Priority, lowest to highest: vipEnterImgBound 1dp, rollText −1dp, privateChat 2dp,
            // hasSuffixMarker 2.8dp. Example: rollText with privateChat gives 2dp, returned as
            // −2dp in pixels. rollText alone returns +1dp.
            if (vipEnterImgBound) {
                offset = DensityUtil.dpToPx(1);
            }
            if (rollText) {
                offset = -DensityUtil.dpToPx(1);
            }

            if (privateChat) {
                offset = DensityUtil.dpToPx(2);
            }
            if (hasSuffixMarker) {
                offset = DensityUtil.dpToPx(2.8f);
            }
        }
        return -offset;
    }

    /**
     * 判断是否是守护图标
     *
     * @param id
     * @return
     */
    private boolean isGuardIcon(int id) {
        // Linear scan over the guard badge id array. Returns false when the array is empty.
        for (int i = 0; i < Global_const.GUARD_BADGE_ICONS.length; i++) {
            if (id == Global_const.GUARD_BADGE_ICONS[i]) {
                LogUtils.debug(TAG, "(isGuardIcon) isGuardIcon");
                return true;
            }
        }
        return false;
    }

    /**
     * 处理带 909999999 标记的图片路径
     *
     * @param iconPath
     * @return
     */
    private String resolveImagePath(String iconPath) {
        // Clears hasSuffixMarker first, so a source without the marker resets it. Text from the
        // marker onward is discarded.
        hasSuffixMarker = false;
        if (iconPath.indexOf("909999999") != -1) {
            hasSuffixMarker = true;
            iconPath = iconPath.substring(0, iconPath.indexOf("909999999"));
            // Only for png paths, and only when an image resolver exists: slashes and ".png" are
            // removed and the name is resolved. The resolved path replaces the original only if
            // the file exists.
            if (iconPath.contains("png")) {
                ImageResolver s = videoModel.getImageResolver();
                if (s != null) {
                    String resolved = iconPath.replace("/", "").replace(".png", "");
                    resolved = s.resolve(resolved);
                    if (MediaPathResolver.fileExists(resolved, false)) {
                        iconPath = resolved;
                    }
                }
            }
        }
        return iconPath;
    }

    /**
     * 去掉图片路径中的 909999999 标记
     *
     * @param input
     * @return
     */
    private String stripSuffixMarker(String input) {
        // Example: "abc909999999xyz" becomes "abc". Input without the marker is returned as is.
        if (input.indexOf("909999999") != -1) {
            input = input.substring(0, input.indexOf("909999999"));
        }
        return input;
    }

    /**
     * 获取图片资源id
     *
     * @param image
     * @return
     */
    public int getImageResId(String image) {
        // An all-digit string is used directly as a resource id; any other string is looked up as
        // a drawable name, and 0 means no match.
        if (TextUtils.isDigitsOnly(image)) {
            return Integer.valueOf(image);
        }
        return getResources().getIdentifier(image, "drawable", getContext().getPackageName());
    }

    /**
     * 将图片替换为自定义的图片span
     *
     * @param spanner
     * @param fixedSpanSize
     */
    public void applyImageSpans(final Spanned spanner, final int fixedSpanSize, boolean hasSuffixMarker, boolean publicNotice) {
        // Only a SpannableStringBuilder can be changed in place, so any other Spanned result keeps
        // its ordinary ImageSpans. Every span source must already have an imageInfoMap entry from
        // the image getter.
        if (spanner instanceof SpannableStringBuilder) {
            LogUtils.debug(TAG, "文本内容--找到图片-fixedSpan=");
            List<Drawable> drawables;
            int length = spanner.length();
            ImageSpan[] spans = spanner.getSpans(0, length, ImageSpan.class);
            for (final ImageSpan span : spans) {
                int start = spanner.getSpanStart(span);
                int end = spanner.getSpanEnd(span);
                String spanSource = span.getSource();
                String displayName = stripSuffixMarker(spanSource);
                // Frames under "drawables" are passed only for animated icons; static icons get
                // null.
                Drawable drawable = span.getDrawable();
                // 是动图的情况下
                if (imageInfoMap.get(spanSource).containsKey("drawables") && imageInfoMap.get(spanSource).get("drawables") != null) {
                    drawables = (List<Drawable>) imageInfoMap.get(spanSource).get("drawables");
                } else {
                    drawables = null;
                }
                // Uses the "id" and "isTaillight" values recorded by the getter.
                final view.ChatImageSpan fixedSpan = new view.ChatImageSpan(drawable, drawables, displayName, ImageSpan.ALIGN_BASELINE, Integer.parseInt(imageInfoMap.get(spanSource).get("id").toString()), fixedSpanSize, hasSuffixMarker, (boolean) imageInfoMap.get(spanSource).get("isTaillight"), publicNotice);
                fixedSpan.setCenterVertical(this.contentCenterVertical);
                // Resolving the path again resets hasSuffixMarker for this span's source just
                // before getIconOffset reads it, so each span's offset follows its own marker.
                fixedSpan.setOffset(getIconOffset(getImageResId(resolveImagePath(span.getSource().split("taillighticon")[0]))));
                ((SpannableStringBuilder) spanner).setSpan(fixedSpan, start, end, 34);
                ((SpannableStringBuilder) spanner).removeSpan(span);
            }
        }
    }

    /**
     * 转换特殊字符
     *
     * @param inputString 待转换字符串
     * @return 最终转换后的字符串
     */
    private String escapeHtmlText(String inputString) {
        return inputString.replaceAll("&", "&amp;")//必须把＆符号放到第一个来处理
                .replaceAll("((?!" + "<(img|ctfahgoantt|/ctfahgoantt)" + ")<)", "&lt;")//一般的小于号＜分成两种情况来处理
                .replaceAll("ctfahgoantt", "font")//处理font标签
                .replaceAll("QQX5_ENTER_@@@@@@_FOR_NEXT_LINE_27149_", "<br/>")//处理换行
                .replaceAll("QQX5_ENTER_@@@@@@_FOR_BLANK_27149_", "&nbsp;&nbsp;");//处理空格
    }

    /**
     * Order matters. '&' is escaped first so the entities added afterward are not escaped again.
     * The less-than and greater-than placeholders become entities before the lookahead regex,
     * which then escapes every remaining '<' except those opening img, ctfahgoantt or
     * /ctfahgoantt. Only after that is ctfahgoantt renamed to font, so user text cannot form other
     * tags.
     */
    private void replaceSpecialTokens(StringBuilder inputString) {
        // ＆符号放到第一个来处理
        replaceAllInBuilder(inputString, "&", "&amp;");
        // 处理空格
        replaceAllInBuilder(inputString, "r1e2n3b4p5l6a7s8p9c0e", "&nbsp;");
        // 小于号占位符
        replaceAllInBuilder(inputString, "319ae5724a2b46f5-b52c1ab78eb9e352", "&lt;");
        // 大于号占位符
        replaceAllInBuilder(inputString, "da2894ecbef34bf8ae3b4edde24e7c79", "&gt;");
        // 处理图片标签前的空格标记
        replaceAllInBuilder(inputString, "#imgagenbsplabel#", " ");
        // 一般的小于号＜分成两种情况来处理
        String escaped = inputString.toString().replaceAll("((?!" + "<(img|ctfahgoantt|/ctfahgoantt)" + ")<)", "&lt;");
        // StringBuilder has no regex replace, so the builder's contents are swapped for the regex
        // result.
        inputString.setLength(0);
        inputString.append(escaped);
        // 处理font标签
        replaceAllInBuilder(inputString, "ctfahgoantt", "font");
        // 处理换行
        replaceAllInBuilder(inputString, "QQX5_ENTER_@@@@@@_FOR_NEXT_LINE_27149_", "<br/>");
        // 处理空格
        replaceAllInBuilder(inputString, "QQX5_ENTER_@@@@@@_FOR_BLANK_27149_", "&nbsp;&nbsp;");
    }

    /**
     * regex is matched literally. The search resumes after the inserted text, so a replacement
     * that contains the target, like "&" to "&amp;", is not rewritten again.
     */
    private static void replaceAllInBuilder(StringBuilder text, String regex, String replacement) {

        // Example: replacing "&" with "&amp;" in "a&b&". The first match at 1 gives "a&amp;b&",
        // and the next search starts at 1+5=6, finding the '&' at 7.
        int start = text.indexOf(regex);
        int offset = regex.length(), replacementSize = replacement.length();
        while (start > -1) {
            text.delete(start, start + offset);
            text.insert(start, replacement);
            start = text.indexOf(regex, start + replacementSize);
        }
    }

    /**
     * 替换回来特殊字符
     *
     * @param inputString 待逆转换字符串
     * @return 最终逆转换后的字符串
     */
    public static String restoreAngleBrackets(String inputString) {
        // Reverses encodeAngleBrackets, turning placeholders back into literal '<' and '>'.
        StringBuilder stringBuilder = new StringBuilder(inputString);
        // 小于号占位符
        replaceAllInBuilder(stringBuilder, "319ae5724a2b46f5-b52c1ab78eb9e352", "<");
        // 大于号占位符
        replaceAllInBuilder(stringBuilder, "da2894ecbef34bf8ae3b4edde24e7c79", ">");
        return stringBuilder.toString();
    }

    /**
     * Calls the base setText directly with an EDITABLE buffer, so none of the token or HTML
     * processing runs.
     */
    public void setNoHTMLText(String text) {
        super.setText(text, BufferType.EDITABLE);
    }

    /**
     * 将尖括号转义为html实体
     *
     * @param text
     * @return
     */
    public static String escapeAngleBrackets(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        // Returns "" for null or empty input.
        return text.replaceAll("<", "&lt;").replaceAll(">", "&gt;");
    }


    /**
     * 将尖括号替换为占位符，
     * e.g) 【 “<” 替换为 ”319ae5724a2b46f5-b52c1ab78eb9e352”】【”>“ 替换为 “da2894ecbef34bf8ae3b4edde24e7c79”】
     *
     * @param inputString 原文本字符串
     * @return 最终转换后的字符串
     */
    public static String encodeAngleBrackets(String inputString) {
        if (TextUtils.isEmpty(inputString)) return "";
        // Its placeholders are later turned into &lt; and &gt; by replaceSpecialTokens, so
        // user-typed brackets are displayed, not parsed. Null or empty input returns "".
        return inputString.replaceAll("<", "319ae5724a2b46f5-b52c1ab78eb9e352").replaceAll(">", "da2894ecbef34bf8ae3b4edde24e7c79");
    }

    /**
     * Passed to DrawableLoader and DrawableUtils when icons are loaded during setText.
     */
    public void setBelongUIName(String belongUIName) {
        this.belongUIName = belongUIName;
    }

    public void setImageSize(int imageSize) {
        this.imageSize = imageSize;
    }

    /**
     * Restores the default size after a custom setImageSize; text that is already set keeps its
     * current bounds.
     */
    public void resetImageSize() {
        setImageSize(getResources().getDimensionPixelSize(R.dimen.chat_image_width));
    }
    /**
     * The last requested card, kept so refreshCard can apply it again.
     */
    private String advancePlayCardName;
    private boolean advancePlayCardActive;

    private int advancePlayCardId;

    /**
     * Records id and name even on failure. Returns true only when the model knows the id and
     * yields a drawable; only then does the card become active.
     */
    public boolean setAdvancePlayCardIcon(int id, String name) {
        advancePlayCardActive = false;
        advancePlayCardId = id;
        advancePlayCardName = name;
        if (!videoModel.chatCardMap.containsKey(id)) {
            return false;
        }
        LogUtils.debug(TAG, "setAdvancePlayCardIcon 聊天底板 id=" + id);
        Drawable bg = videoModel.getChatCardDrawable(id, true);
        if (bg != null) {
            setBackground(bg);
            advancePlayCardActive = true;
            return true;
        }
        return false;
    }
    @Override
    public void setBackgroundResource(int resid) {
        // Any explicit background resource replaces the card, so refreshCard no longer restores
        // it.
        advancePlayCardActive = false;
        super.setBackgroundResource(resid);
    }

    /**
     * The click goes to the given listener. Drawing uses url_color, an underline and a transparent
     * background.
     */
    class UrlClickableSpan extends ClickableSpan {
        private final View.OnClickListener mListener;

        public UrlClickableSpan(View.OnClickListener listener) {
            mListener = listener;
        }

        @Override
        public void onClick(View widget) {
            Log.d(TAG, "onClick: Clickable");
            mListener.onClick(widget);

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.url_color));
            ds.setUnderlineText(true);
            ds.bgColor = getResources().getColor(R.color.transparent);
        }

    }
    /**
     * Like UrlClickableSpan, but colored with anchor_linkurl_color.
     */
    class AnchorClickableSpan extends ClickableSpan {
        private final View.OnClickListener mListener;

        public AnchorClickableSpan(View.OnClickListener listener) {
            mListener = listener;
        }

        @Override
        public void onClick(View widget) {
            Log.d(TAG, "onClick: Clickable");
            mListener.onClick(widget);

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            //超链接字体颜色
            ds.setColor(getResources().getColor(R.color.anchor_linkurl_color));
            ds.setUnderlineText(true);

            ds.bgColor=getResources().getColor(R.color.transparent);
        }

    }


}

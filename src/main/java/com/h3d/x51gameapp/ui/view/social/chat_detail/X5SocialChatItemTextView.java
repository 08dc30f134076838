/*
 * Renders chat message strings as styled text. setText turns a raw message into HTML, changes
 * emoji and bracket codes into img tags, parses the result with Html.fromHtml and may add
 * clickable link spans. Data flows from setText to replaceHtmlEntities, then to replaceFaceTags
 * and replaceEmojiPlaceholders. It then reaches the ImageGetter, which resolves each img source to
 * a local drawable, a tail-light icon with drawn text, or a remote image whose URL comes from
 * FaceConfigManager, and finally any span swaps and link spans are applied. Community private chat
 * messages mostly end early with a fixed label or a formatted name. Escaping must run before the
 * face steps, and fields such as hasSuffixFlag, lastIndex and isActivityLink hold side results of
 * the latest call.
 */
package com.h3d.x51gameapp.ui.view.social.chat_detail;

import android.annotation.SuppressLint;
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
import android.widget.TextView;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.utils.ChatSpanParser;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.module.social.X52AndMobileTransformationUtils;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;
import com.h3d.x51gameapp.ui.view.social.ImUtils;
import com.h3d.x51gameapp.ui.view.social.MarginableImageSpan;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.x51gameapp.utils.chat.ChatFaceTranslatorV2;
import com.tencent.qqxwandroid.R;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import chat.EmojiImageReplacer;
import text.info.UrlInfo;
import app.backstack.SingletonUISwitcher;
import app.social.chat.CozeChatManager;
import app.social.chat.FaceConfigManager;
import x6.CommonWebViewFragment;

@SuppressLint("AppCompatCustomView")
public class X5SocialChatItemTextView extends TextView {
    public static final String TAG = "ChatItemTextView";
    /**
     * Picks the FaceConfigManager resource set used for bracket codes and gates the private-chat
     * branches in setText; when null, replaceBracketCodes tries three sets in turn.
     */
    public X51AppCozeType cozeType;
    /**
     * Passed as the first argument to DrawableUtils whenever the ImageGetter loads a drawable by
     * name or by id.
     */
    public String belongUIName;
    /**
     * The ImageGetter uses this instead of imageSize for sources that
     * FaceConfigManager.hasFacePrefix accepts.
     */
    public int defaultImageSize = DensityUtil.dpToPx(72.0F);//获取默认表情尺寸，即72dp
    /**
     * Edge length in pixels for every other img source; it starts at the x5_chat_image_width
     * dimension.
     */
    public int imageSize;
    public boolean needSpecailSetPrivateChat;  // 判断是否为 私聊
    public boolean needSpecailSetRollText;  // 是否需要滚动文本处理
    /**
     * Read only by setText, where true swaps every ImageSpan for a MarginableImageSpan.
     */
    public boolean needSpecailSetVipEnterImgBound = false; // 是否需要处理VIP进场图片
    public boolean needSpecailSetSubmarineTailLight; // 判断是否需要设置潜水艇尾灯
    public boolean needRecognitionHtml = false; // 是否需要识别链接
    public boolean needShowEmojiPic = true;  // 是否需要显示表情
    /**
     * Created lazily from ChatSpanParser.getInstance() on the first setTextWithLinks call.
     */
    public ChatSpanParser linkParser = null; // 链接解析器
    /**
     * Copied into each MarginableImageSpan by replaceImageSpans.
     */
    public boolean contentNeedCenterVertical = false;
    /**
     * Written by replaceFaceCodes as the position of the latest face-code match, and -1 once that
     * search runs out.
     */
    public int lastIndex;
    /**
     * trimTailSuffix and stripTailSuffix cut an img source at the first occurrence of this marker.
     */
    private static final String mainSuffix = "909999999";//字符串截取尾标
    /**
     * Set on each trimTailSuffix call to whether that call found mainSuffix, so it reflects only
     * the latest source.
     */
    public boolean hasSuffixFlag = false; //是否有后缀

    public void setImageSize(int imageSize) {
        this.imageSize = imageSize;
    }

    public void setBelongUIName(String sourceClzName) {
        belongUIName = sourceClzName;
    }

    /**
     * Separate from getContext(). FaceConfigManager lookups use it, and setText ignores non-empty
     * text while it is null, which holds until a constructor has run past super().
     */
    public Context context;

    public final void setViewContext(Context context) {
        this.context = context;
    }

    /**
     * Restores the dimension default after a caller has changed imageSize.
     */
    public void resetImageSize() {
        setImageSize(getResources().getDimensionPixelSize(R.dimen.x5_chat_image_width));
    }

    public void setNeedShowEmojiPic(boolean needShowEmojiPic) {
        this.needShowEmojiPic = needShowEmojiPic;
    }

    public X5SocialChatItemTextView(Context context) {
        super(context);
        setImageSize(getResources().getDimensionPixelSize(R.dimen.x5_chat_image_width));
        setViewContext(context);
    }

    public X5SocialChatItemTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageSize(getResources().getDimensionPixelSize(R.dimen.x5_chat_image_width));
        setViewContext(context);
    }

    public X5SocialChatItemTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setImageSize(getResources().getDimensionPixelSize(R.dimen.x5_chat_image_width));
        setViewContext(context);
    }


    /**
     * 设置内容元素需要居中
     *
     * @param contentNeedCenterVertical
     */
    public void setContentNeedCenterVertical(boolean contentNeedCenterVertical) {
        this.contentNeedCenterVertical = contentNeedCenterVertical;
    }

    public void setNeedSpecailSetRollText(boolean needSpecailSetRollText) {
        this.needSpecailSetRollText = needSpecailSetRollText;
    }

    public void setNeedRecognitionHtml(boolean needRecognitionHtml) {
        this.needRecognitionHtml = needRecognitionHtml;
    }

    public void setNeedSpecailSetVipEnterImgBound(boolean needSpecailSetVipEnterImgBound) {
        this.needSpecailSetVipEnterImgBound = needSpecailSetVipEnterImgBound;
    }

    public void setNeedSpecailSetPrivateChat(boolean needSpecailSetPrivateChat) {
        this.needSpecailSetPrivateChat = needSpecailSetPrivateChat;
    }

    public void setNeedSpecailSetSubmarineTailLight(boolean needSpecailSetSubmarineTailLight) {
        this.needSpecailSetSubmarineTailLight = needSpecailSetSubmarineTailLight;
    }

    /**
     * Maps a face name through FaceConfigManager's reverse alias table; replaceFaceCodes uses the
     * result as both the img src and the drawable name to look up.
     */
    public final String resolveEmojiName(String emojiName, Context context) {
        return FaceConfigManager.getInstance(context).resolveReverseAlias(emojiName);
    }

    public void setType(X51AppCozeType type) {
        this.cozeType = type;
    }

    /**
     * Empty text clears the drawing cache and composing text and is set directly; other text goes
     * through the rewrite and HTML path below.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        if (TextUtils.isEmpty(text)) {
            destroyDrawingCache();
            clearComposingText();
            super.setText(text, type);
            return;
        }
        // Editable text, such as the buffer set by setNoHTMLText, is set as is without parsing.
        if (text instanceof Editable) {
            super.setText(text, type);
            return;
        }
        // Returns without changing the text already shown.
        if (context == null) {
            return;
        }

        X52AndMobileTransformationUtils x52AndMobileTransformationUtils = X52AndMobileTransformationUtils.INSTANCE;

        // For the two private types listed, this exact placeholder string is shown as a generic
        // picture label instead of being parsed.
        if ("[ik不支持的游戏图片kibgt]".equals(text)
                && (this.cozeType == X51AppCozeType.X52ACT_Private || this.cozeType == X51AppCozeType.X5MOBILE_Private)) {
            super.setText("[图片]", type);
            return;
        }
        // In community private chat the message prefix decides what is shown. Only text after a
        // '000' or '00l' prefix goes on to HTML parsing, so '000hi' becomes 'hi'. The branch is
        // skipped when type is null.
        if (type != null && cozeType == X51AppCozeType.X51COMMUNITY_PrivateChat) {
            String textStr = text.toString();
            // The equality checks send a bare 'img', '000' or '00l' to the final else, where it is
            // formatted as a name.
            if (!textStr.equals("img") && textStr.startsWith("img")) {
                super.setText("[图片]", type);
                return;
            } else if (textStr.startsWith("000") && !textStr.equals("000")) {
                text = text.subSequence(3, text.length());
            } else if (textStr.startsWith("00l") && !textStr.equals("00l")) {
                text = text.subSequence(3, text.length());
            } else if (textStr.startsWith("jk0")) {
                super.setText("[炫集卡]" + ImUtils.INSTANCE.parseCardData(textStr), type);
                return;
            } else if (textStr.startsWith("jk1")) {
                super.setText("[炫集卡]" + ImUtils.INSTANCE.parseCardData(textStr) + " 已领取", type);
                return;
            } else if (textStr.startsWith("jk2")) {
                super.setText("[炫集卡]" + ImUtils.INSTANCE.parseCardData(textStr) + " 已退还", type);
                return;
            } else {
                // Any other text shows the manager's formatted name, or an empty string when the
                // module is not registered.
                CozeChatManager chatManager = ModuleManager.getInstance().getModule(CozeChatManager.class);

                String name = chatManager != null ? chatManager.formatName(textStr) : "";
                super.setText(name, type);
                return;
            }
        }

        StringBuilder builder = new StringBuilder();
        builder.append(text);

        // The marker is swapped for a fixed label, and the flag records whether this message
        // contained it.
        if (text.toString().indexOf("(SDFESD*)") != -1) {
            isActivityLink = true;
            replaceAllInBuilder(builder, "(SDFESD*)", "活动链接");
        } else {
            isActivityLink = false;
        }

        // Order matters here. Escaping runs first so the img tags that the two face steps insert
        // are not turned into '&lt;img'.
        replaceHtmlEntities(builder);
        replaceFaceTags(builder, 0, needShowEmojiPic);
        replaceEmojiPlaceholders(builder, 0, needShowEmojiPic);
        LogUtils.debug(TAG, "文本内容---" + builder.toString());
        // Html.fromHtml calls this getter once per img tag. The src is the face name or resource
        // id written by the face steps, and it may carry a tail-light marker followed by text.
        Spanned spannedText = Html.fromHtml(builder.toString(), new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                if (TextUtils.isEmpty(source)) {
                    return null;
                }
                // Checked on the raw source, before the tail-light split and the suffix cut.
                boolean isCustomSize = isEmojiAvailable(source);
                boolean isTailLightIcon = false;
                String tailLightText = "";
                // A source such as 'nametaillighticonABC' splits into the drawable name 'name' and
                // the overlay text 'ABC'. The -1 limit keeps an empty trailing part, so tails[1]
                // always exists.
                if (source.indexOf("taillighticon") != -1) {
                    String[] tails = source.split("taillighticon", -1);
                    source = tails[0];
                    tailLightText = tails[1];
                    isTailLightIcon = true;
                }
                int size = isCustomSize ? defaultImageSize : imageSize;
                source = trimTailSuffix(source);
                // Zero means no numeric id and no drawable with that name in the app package, so
                // the by-name loader is tried instead.
                int drawableId = getDrawableResId(source);
                Drawable drawable;
                if (drawableId == 0) { //通过资源名字加载drawable
                    drawable = DrawableUtils.loadDrawableByName(belongUIName, source);
                } else { //通过资源id加载drawable
                    drawable = DrawableUtils.loadDrawable(belongUIName, drawableId);
                }

                // The overlay is drawn onto a bitmap, so other kinds of drawable get no text.
                if (isTailLightIcon && drawable instanceof BitmapDrawable) {
                    drawable = drawTailLightText(tailLightText, drawable);
                }

                // With no local drawable, a remote URL is built. Community private chat images sit
                // under the base URL, then the resource name, then '/static/'; for other types
                // FaceConfigManager builds the URL.
                if (drawable == null) {
                    X51AppCozeType cozeMessage = FaceConfigManager.getInstance(context).resolveType(source + ".png");
                    String imageLogUrl;
                    if (cozeMessage == X51AppCozeType.X51COMMUNITY_PrivateChat) {
                        String cozeName = FaceConfigManager.getInstance(context).getResourceName(cozeMessage);
                        imageLogUrl = FaceConfigManager.getInstance(context).getResourceBaseUrl() + cozeName + "/static/" + source + ".png";
                    } else {
                        imageLogUrl = FaceConfigManager.getInstance(context).buildResourceUrlFor(source + ".png");
                    }
                    // The loader is asked for a square image of the chosen size, and both
                    // callbacks do nothing here.
                    EmojiImageReplacer.DrawableLoader drawableLoader = new EmojiImageReplacer.DrawableLoader(context, X5SocialChatItemTextView.this);
                    drawable = drawableLoader.loadDrawable(imageLogUrl, size, size, new EmojiImageReplacer.DrawableLoader.LoadCallback() {
                        @Override
                        public void onLoadStart() {

                        }

                        @Override
                        public void onLoadComplete(Drawable loadedDrawable) {

                        }
                    });
                }
                // Every returned drawable is made a square of the chosen size, for example 72dp in
                // pixels for a prefixed face.
                if (drawable != null) {
                    drawable.setBounds(0, 0, size, size);
                }
                return drawable;
            }
        }, null);

        //会员
        if (needSpecailSetVipEnterImgBound) {
            replaceImageSpans(spannedText);
        }
        if (needRecognitionHtml) {
            setTextWithLinks(spannedText, type);
        } else {
            super.setText(spannedText, type);
        }
    }

    /**
     * True when the latest text that reached the parsing path contained the activity-link marker;
     * the early-return branches leave it unchanged.
     */
    public boolean isActivityLink = false;

    /**
     * Static entry point that the failure callback uses to retry on the same view with the next
     * type.
     */
    public static String resolveCozeText(X5SocialChatItemTextView textView, String text, String id, X51AppCozeType type) {
        return textView.resolveCozeTextAsync(text, id, type);
    }


    /**
     * Returns FaceConfigManager's local path for the image id under the given type, adding '.png'
     * when absent, so 'abc' becomes 'abc.png'. A null type, or an exception during the call such
     * as one from a null id, gives an empty string.
     */
    public final String resolveCozeTextAsync(String text, String id, X51AppCozeType type) {
        if (type == null) return "";
        String result;
        try {
            String imgObject = id;
            if (imgObject.lastIndexOf(".png") == -1) {//不包含后缀
                imgObject += ".png";
            }

            result = FaceConfigManager.getInstance(context).getLocalPath(imgObject, type, new FaceConfigManager.DownloadCallback() {
                @Override
                public void onLoaded(String target) {
                    postInvalidate();
                    // This goes through the overridden setText, so the whole parsing path runs
                    // again once the download has finished.
                    setText(text);
                }

                @Override
                public void onFailed() {
                    //按顺序尝试下一个类型
                    X51AppCozeType cozeMessage = type;
                    // Retry order is X51ACT_Private, then X52ACT_Private, X5MOBILE_Private and
                    // X51COMMUNITY_PrivateChat, then null, and null ends the chain with an empty
                    // result.
                    X51AppCozeType newType = cozeMessage;
                    {
                        if (cozeMessage == X51AppCozeType.X51ACT_Private) {
                            newType = X51AppCozeType.X52ACT_Private;
                        } else if (cozeMessage == X51AppCozeType.X52ACT_Private) {
                            newType = X51AppCozeType.X5MOBILE_Private;
                        } else if (cozeMessage == X51AppCozeType.X5MOBILE_Private) {
                            newType = X51AppCozeType.X51COMMUNITY_PrivateChat;
                        } else if (cozeMessage == X51AppCozeType.X51COMMUNITY_PrivateChat) {
                            newType = null;
                        }
                    }

                    // The retry's return value is dropped, so only its callbacks can update the
                    // view.
                    resolveCozeText(X5SocialChatItemTextView.this, text, id, newType);
                }
            });
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 设置表情文本并加入链接
     *
     * @param content 文本
     * @param type    BufferType
     */
    public final void setTextWithLinks(Spanned content, BufferType type) {
        // Positions from parseLinks index the plain string, which has the same characters as
        // content, so they apply directly to the span builder.
        if (linkParser == null) {
            linkParser = ChatSpanParser.getInstance();
        }
        LinkedList<UrlInfo> urlList = linkParser.parseLinks(content.toString());
        // 1.解析链接
        if (urlList != null && urlList.size() > 0) {
            // 2.设置超链接
            SpannableStringBuilder builder = new SpannableStringBuilder(content);
            for (UrlInfo urlInfo : urlList) {
                addLinkSpan(builder, urlInfo);
            }
            // Built from content, so the image spans made by Html.fromHtml are kept alongside the
            // links.
            super.setText(builder, type);
        } else {
            super.setText(content, type);
        }
    }

    /**
     * 为URL添加超链接
     *
     * @param builder SpannableStringBuilder
     * @param urlInfo URL信息类
     */
    public final void addLinkSpan(SpannableStringBuilder builder, UrlInfo urlInfo) {
        // Makes characters start to end open CommonWebViewFragment. SPAN_EXCLUSIVE_EXCLUSIVE keeps
        // text inserted at either edge out of the link.
        LogUtils.debug(TAG, "(setLinkClickable) ");
        final int start = urlInfo.start;
        final int end = urlInfo.end;
        builder.setSpan(new LinkClickableSpan(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.debug(TAG, "(onClick) setLinkClickable url_start:" + start + "_end:" + end + "_url:" + urlInfo.url);
                // All three extras are put in place before switchTo opens the web view page with a
                // fixed title.
                SingletonUISwitcher.getInstance().putExtra("COMMON_WEBVIEW_URL_KEY", urlInfo.url);
                SingletonUISwitcher.getInstance().putExtra("COMMON_WEBVIEW_TITLE", "网页浏览");
                SingletonUISwitcher.getInstance().putExtra("NEED_UPDATE_TITLE", Boolean.FALSE);
                SingletonUISwitcher.getInstance().switchTo(
                        CommonWebViewFragment.class);
            }
        }), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * URL超链接点击事件
     */
    public class LinkClickableSpan extends ClickableSpan {

        /**
         * Inner class so that updateDrawState can reach the view's resources; onClick calls the
         * listener with no null check, so one must be given.
         */
        public final OnClickListener listener;

        public LinkClickableSpan(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            Log.d(TAG, "onClick: Clickable");
            listener.onClick(widget);
        }

        /**
         * Replaces ClickableSpan's default link look with the app's URL colour, an underline and a
         * transparent background.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.x5_url_color));// 设置超链接颜色
            ds.setUnderlineText(true); // 设置下划线
            ds.bgColor = getResources().getColor(R.color.x5_transparent); // 背景设为透明
        }
    }

    /**
     * 锚点超链接点击事件
     */
    public class AnchorClickableSpan extends ClickableSpan {

        /**
         * The listener must be non-null, since onClick calls it directly.
         */
        public final OnClickListener listener;

        public AnchorClickableSpan(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            Log.d(TAG, "onClick: Clickable");
            listener.onClick(widget);
        }

        /**
         * Same styling as LinkClickableSpan except for the anchor colour.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.x5_anchor_linkurl_color));// 设置超链接颜色
            ds.setUnderlineText(true); // 设置下划线
            ds.bgColor = getResources().getColor(R.color.x5_transparent); // 背景设为透明
        }
    }


    /**
     * 识别替换HTML标签
     *
     * @param builder
     */
    public final void replaceHtmlEntities(StringBuilder builder) {
        // "&" must be escaped first; otherwise the "&" in entities such as "&nbsp;" and "&lt;"
        // inserted by the later steps would be escaped again and show up as text.
        replaceAllInBuilder(builder, "&", "&amp;");
        // The space token and the encoded-bracket tokens from encodeAngleBrackets become entities
        // only now, after the '&' pass, and the image-space token becomes a plain space.
        replaceAllInBuilder(builder, "r1e2n3b4p5l6a7s8p9c0e", "&nbsp;");
        replaceAllInBuilder(builder, "319ae5724a2b46f5-b52c1ab78eb9e352", "&lt;");
        replaceAllInBuilder(builder, "da2894ecbef34bf8ae3b4edde24e7c79", "&gt;");
        replaceAllInBuilder(builder, "#imgagenbsplabel#", " ");
        // Every '<' that does not start '<img', '<ctfahgoantt' or '</ctfahgoantt' is escaped, so
        // 'a<b<img src=x/>' becomes 'a&lt;b<img src=x/>'. Font tags arrive under that alias, so a
        // literal '<font' typed in a message is escaped before the alias turns into 'font'.
        String escaped = builder.toString().replaceAll("((?!" + "<(img|ctfahgoantt|/ctfahgoantt)" + ")<)", "&lt;");
        builder.setLength(0);
        builder.append(escaped);
        replaceAllInBuilder(builder, "ctfahgoantt", "font");
        // The line-break and double-space tokens are expanded after the escape, so the '<br/>'
        // they insert stays a tag.
        replaceAllInBuilder(builder, "QQX5_ENTER_@@@@@@_FOR_NEXT_LINE_27149_", "<br/>");
        replaceAllInBuilder(builder, "QQX5_ENTER_@@@@@@_FOR_BLANK_27149_", "&nbsp;&nbsp;");
    }

    /**
     * 替换表情标签
     *
     * @param builder
     * @param fromIndex
     * @param showEmojiPic
     */
    public final void replaceFaceTags(StringBuilder builder, int fromIndex, boolean showEmojiPic) {
        // With pictures on, face codes and bracket codes become img tags; with pictures off, face
        // codes become words.
        if (showEmojiPic) {
            replaceFaceCodes(builder, fromIndex, "#x5_newqqface", "#x5_newqqfaceXXXX");
            replaceBracketCodes(builder, fromIndex);
        } else {
            replaceFaceImages(getContext(), builder, "#x5_newqqface", "#x5_newqqfaceXXXX");
            getAvailableEmoji(getContext(), builder);
        }
    }

    public final void getAvailableEmoji(Context context, StringBuilder builder) {
    }

    /**
     * The two lists are read in parallel, prefix i with pattern i, and the pattern's length fixes
     * the code length, so patterns must be at least as long as codes.
     */
    public final void replaceEmojiPlaceholders(StringBuilder builder, int fromIndex, boolean showEmojiPic) {
        List<String> codes = FaceConfigManager.getInstance(context).getHashPrefixes();
        List<String> patterns = FaceConfigManager.getInstance(context).getHashPrefixPatterns();
        for (int i = 0; i < codes.size(); i++) {
            String keyStr = codes.get(i);
            String patternStr = patterns.get(i);
            if (showEmojiPic) {
                replaceFaceCodes(builder, fromIndex, keyStr, patternStr);
            } else {
                replaceFaceImages(getContext(), builder, keyStr, patternStr);
            }
        }
    }

    /**
     * Matches each shortest '[...]' in a snapshot string and replaces every occurrence of it in
     * builder. Because each replacement is global, a repeated code is already gone when its later
     * matches come up, and the matcher is unaffected by edits to builder.
     */
    public final void replaceBracketCodes(StringBuilder builder, int fromIndex) {
        String content = builder.toString();
        Matcher matcher = Pattern.compile("\\[(.*?)\\]").matcher(content);
        while (matcher.find()) {
            String src = matcher.group();
            int start = matcher.start();
            int end = matcher.end();
            String imagePath;
            // With no type set, the sets are tried in the order community, X52ACT, X5MOBILE,
            // stopping at the first non-empty path.
            if (cozeType == null) {
                imagePath = FaceConfigManager.getInstance(context).getImgPathByKey(src, X51AppCozeType.X51COMMUNITY_PrivateChat);
                if (imagePath == null || imagePath.isEmpty()) {
                    imagePath = FaceConfigManager.getInstance(context).getImgPathByKey(src, X51AppCozeType.X52ACT_Private);
                }
                if (imagePath == null || imagePath.isEmpty()) {
                    imagePath = FaceConfigManager.getInstance(context).getImgPathByKey(src, X51AppCozeType.X5MOBILE_Private);
                }
            } else {
                imagePath = FaceConfigManager.getInstance(context).getImgPathByKey(src, cozeType);
            }
            // Codes with no path stay as typed.
            if (imagePath == null) continue;

            String finalReplace = "";
            // In X5MOBILE private chat, '[pic:...]' codes show as a picture label.
            if (cozeType == X51AppCozeType.X5MOBILE_Private && src.startsWith("[pic:")) {
                finalReplace = "[图片]";
            }
            if (finalReplace.isEmpty()) {
                // An empty path keeps the bracket text itself, because every regex match starts
                // with '[' and ends with ']'.
                String softFaceName = imagePath.replace(".png", "");
                if (softFaceName.isEmpty()) {
                    if (src.startsWith("[") && src.endsWith("]")) {
                        finalReplace = src;
                    } else {
                        finalReplace = "[表情]";
                    }
                } else {
                    // For example, the path 'smile_01.png' gives <img src="smile_01"/>, which the
                    // ImageGetter resolves by drawable name.
                    finalReplace = String.format("<img src=\"%s\"/>", softFaceName);
                }
            }

            // This single code is always left as text.
            if (!src.equals("[骰子]")) {
                replaceAllInBuilder(builder, src, finalReplace);
            }
            LogUtils.debug(TAG, builder.toString());
        }
    }

    /**
     * 将表情代码替换为对应的文字
     */
    public final void replaceFaceImages(Context context, StringBuilder builder, String startCode, String endCode) {
        // Used when pictures are off. Each code is endCode.length() characters from startCode. Its
        // text comes from ChatFaceTranslatorV2.wordTranslations, otherwise from the X51ACT_Private
        // key for the code without '#' plus '.png', otherwise '[表情]'.
        int searchFrom = 0;
        while (true) {
            int index = builder.indexOf(startCode, searchFrom);
            // Stops when there is no match or when a code is cut off by the end of the text.
            if (index == -1 || index + endCode.length() > builder.length()) {
                return;
            }
            String emojiCode = builder.substring(index, index + endCode.length());

            HashMap<String, String> translations = ChatFaceTranslatorV2.wordTranslations;
            String imagePath = translations != null ? translations.get(emojiCode) : "";
            if (imagePath == null || imagePath.isEmpty()) {
                String imgPathV1 = emojiCode.replace("#", "");
                if (imgPathV1.lastIndexOf(".png") == -1) {//不包含后缀
                    imgPathV1 += ".png";
                }
                imagePath = FaceConfigManager.getInstance(this.context).getKeyByValue(imgPathV1, X51AppCozeType.X51ACT_Private);
            }
            if (imagePath == null || imagePath.isEmpty()) {
                imagePath = "[表情]";
            }
            if (TextUtils.isEmpty(imagePath)) {
                imagePath = "[表情]";
            }
            replaceAllInBuilder(builder, emojiCode, imagePath);
            // Every occurrence of this code has been replaced, so the next search finds a
            // different code.
            searchFrom++;
        }
    }


    /**
     * 匹配表情代码然后替换为<code><img src="key"/></code>标签进行HTML加载
     *
     * @param builder
     * @param fromIndex
     * @param startCode
     * @param endCode
     */
    public final int replaceFaceCodes(StringBuilder builder, int fromIndex, String startCode, String endCode) {
        // Returns the position where the search stopped. With '#x5_newqqface' and the 17-character
        // pattern, a code is the 13-character prefix plus 4 more characters. The '#' is then
        // removed and the alias resolved to give the drawable name.
        int index = fromIndex;
        while ((lastIndex = builder.indexOf(startCode, index)) != -1) {
            int count = lastIndex + endCode.length();
            // A code cut off by the end of the text ends the search.
            if (count > builder.length()) {
                return index;
            }
            index = lastIndex;
            String emojiCode = builder.substring(index, count);
            String emojiName = emojiCode.replace("#", "");

            emojiName = resolveEmojiName(emojiName, context);

            String imagePath = String.format("<img src=\"%s\"/>", emojiName);
            // getIdentifier returns 0 when no drawable has that name, and such codes are left as
            // text.
            int resId = getResources().getIdentifier(emojiName, "drawable", getContext().getPackageName());
            if (resId == -1) {
                replaceAllInBuilder(builder, emojiCode, ChatFaceTranslatorV2.wordTranslations.get(emojiCode));
            } else if (resId != 0) {
                // Replaces all occurrences at once; index++ then resumes one character past the
                // '<' of the tag just inserted.
                replaceAllInBuilder(builder, emojiCode, imagePath);
            }
            index++;
        }
        return index;
    }

    /**
     * 批量将ImageSpan替换为MarginableImageSpan
     *
     * @param spannedText
     */
    public void replaceImageSpans(Spanned spannedText) {
        // The swap needs a mutable SpannableStringBuilder, and any other Spanned is left as it is.
        if (spannedText instanceof SpannableStringBuilder) {
            int length = spannedText.length();
            // getSpans returns an array, so adding and removing spans inside the loop does not
            // disturb the iteration.
            ImageSpan[] spans = spannedText.getSpans(0, length, ImageSpan.class);
            for (ImageSpan span : spans) {
                // 获取原始 span 的位置、样式等信息
                int spanStart = spannedText.getSpanStart(span);
                int spanEnd = spannedText.getSpanEnd(span);
                String src = stripTailSuffix(span.getSource());

                // The new span keeps the old drawable and range, with the source cut at
                // mainSuffix.
                Drawable drawable = span.getDrawable();
                // 创建新的 MarginableImageSpan
                MarginableImageSpan newCustomImageSpan = new MarginableImageSpan(drawable, src, 1);
                newCustomImageSpan.setCenterVertically(contentNeedCenterVertical);
                getDrawableResId(trimTailSuffix(span.getSource()));

                ((SpannableStringBuilder) spannedText).setSpan(newCustomImageSpan, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                // 移除原始 span
                ((SpannableStringBuilder) spannedText).removeSpan(span);
            }
        }
    }

    /**
     * Callers pass non-empty names. An all-digit source is read directly as a resource id, so
     * '123' gives 123; anything else is looked up as a drawable name in the app package, giving 0
     * if absent.
     */
    public int getDrawableResId(String drawableSource) {

        if (TextUtils.isDigitsOnly(drawableSource)) {
            return Integer.valueOf(drawableSource);
        }
        return getResources().getIdentifier(drawableSource, "drawable", getContext().getPackageName());
    }

    /**
     * Chooses between defaultImageSize and imageSize in the ImageGetter.
     */
    public final boolean isEmojiAvailable(String source) {
        return FaceConfigManager.getInstance(context).hasFacePrefix(source);
    }

    /**
     * For example, 'star' + mainSuffix + '2' gives 'star' and sets hasSuffixFlag to true; text
     * without the marker comes back unchanged with the flag false.
     */
    public final String trimTailSuffix(String text) {
        hasSuffixFlag = false;
        String result = text;
        if (text.indexOf(mainSuffix) != -1) { //有后缀截取
            result = text.substring(0, text.indexOf(mainSuffix));
            hasSuffixFlag = true;
        }
        return result;
    }

    /**
     * Makes the same cut as trimTailSuffix but leaves hasSuffixFlag as it is.
     */
    public final String stripTailSuffix(String text) {
        String result = text;
        if (text.indexOf(mainSuffix) != -1) { //有后缀截取
            result = text.substring(0, text.indexOf(mainSuffix));
        }
        return result;
    }

    /**
     * The drawable must be a BitmapDrawable. The text is drawn white at 12dp, centred across the
     * width with its baseline 20dp from the top, on a mutable ARGB_8888 copy, so the source bitmap
     * is not changed. Results are cached by text alone, so a later call with the same text returns
     * the cached drawable whatever drawable is passed.
     */
    public final Drawable drawTailLightText(String text, Drawable drawable) {
        if (drawableCache.containsKey(text)) {
            return drawableCache.get(text);
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        Bitmap mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(mutableBitmap);
        // 绘制文本
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setTextSize(DensityUtil.dpToPx(12.0F));
        paint.setColor(Color.parseColor("#FFFFFF"));
        paint.setTextAlign(Paint.Align.CENTER);
        float x = mutableBitmap.getWidth() / 2.0F;
        float y = DensityUtil.dpToPx(20.0F);
        canvas.drawText(text, x, y, paint);

        BitmapDrawable result = new BitmapDrawable(mutableBitmap);
        drawableCache.put(text, result);
        return result;
    }

    /**
     * Per-view cache filled by drawTailLightText; nothing shown here removes entries.
     */
    public HashMap<String, Drawable> drawableCache = new HashMap<>();

    public int unusedFlag = 0;
    public int unusedCounter = 0;

    /**
     * Bypasses all parsing. The EDITABLE buffer makes getText() return an Editable, which the
     * override passes through unchanged if it is set again.
     */
    public void setNoHTMLText(String text) {
        super.setText(text, BufferType.EDITABLE);
    }

    /**
     * The tokens produced here are turned into "&lt;" and "&gt;" by replaceHtmlEntities, so user
     * brackets show as text instead of being read as tags. Empty or null input gives "".
     */
    public static String encodeAngleBrackets(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return text.replaceAll("<", "319ae5724a2b46f5-b52c1ab78eb9e352").replaceAll(">", "da2894ecbef34bf8ae3b4edde24e7c79");
    }

    /**
     * The search resumes after the inserted text, so a replacement that contains the searched text
     * is not matched again: "a&b&" with "&" → "&amp;" gives "a&amp;b&amp;". The match is literal,
     * not a regex.
     */
    public static void replaceAllInBuilder(StringBuilder sb, String from, String to) {
        int index = sb.indexOf(from);
        int fromLenght = from.length();
        int toLength = to.length();
        while (index > -1) {
            sb.delete(index, index + fromLenght);
            sb.insert(index, to);
            index = sb.indexOf(from, index + toLength);
        }
    }

    /**
     * Reverses encodeAngleBrackets but has no empty check, so text must not be null.
     */
    public static String decodeAngleBrackets(String text) {
        StringBuilder encoded = new StringBuilder(text);
        replaceAllInBuilder(encoded, "319ae5724a2b46f5-b52c1ab78eb9e352", "<");
        replaceAllInBuilder(encoded, "da2894ecbef34bf8ae3b4edde24e7c79", ">");
        return encoded.toString();
    }

    /**
     * Escapes only angle brackets and leaves '&' as it is; empty or null input gives "".
     */
    public static String escapeHtml(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return text.replaceAll("<", "&lt;").replaceAll(">", "&gt;");
    }
}

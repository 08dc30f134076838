/*
 * Renders chat messages by turning marked-up chat text into HTML and then into spans. setText
 * replaces a fixed marker with the activity-link label. escapeBuilder then escapes the text,
 * keeping only the allowed tags and turning the line-break and blank markers into HTML. Each
 * 16-character #-token becomes an <img> tag or its word translation. Html.fromHtml builds spans,
 * loading each image through an ImageGetter that resolves a drawable id or name and may draw a
 * taillight label on it. Depending on flags set beforehand, image spans become
 * MarginableImageSpans and parsed URLs get clickable spans that open a web view.
 */
package com.h3d.x51gameapp.ui.view.chat;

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

import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.utils.ChatSpanParser;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.ui.view.social.MarginableImageSpan;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.x51gameapp.utils.chat.ChatFaceTranslator;
import com.tencent.qqxwandroid.R;
import app.backstack.SingletonUISwitcher;
import x6.CommonWebViewFragment;
import text.info.UrlInfo;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * The flags, belongUIName and imageSize are read only while setText runs, so set them before
 * assigning text; changing them later does not re-render the text already shown.
 */
@SuppressLint("AppCompatCustomView")
public class X5ChatItemTextView extends TextView {
    /**
     * Width and height in pixels given to every image the ImageGetter returns; it starts as the
     * x5_chat_image_width dimension, and resetImageSize restores that value.
     */
    public int imageSize;
    public Context context;
    public boolean needSpecialVipEnterImgBound =false;//需要特殊设置VIP入场图片bound
    public boolean needRecognitionHtml =false;//需要特殊设置需要识别超链接点击
    public static final String TAG ="ChatItemTextView";
    public boolean needSpecialRollText;
    public boolean needSpecialSubmarineTailLight;
    public boolean needSpecialPrivateChat;
    /**
     * Created lazily from ChatSpanParser.getInstance on the first setLinkedText call.
     */
    public ChatSpanParser linkParser =null;
    /**
     * Passed as the first argument to each DrawableUtils load call in the ImageGetter.
     */
    public String belongUIName;


    /**
     * Each constructor sets the default image size and makes sure the face translation table is
     * loaded.
     */
    public X5ChatItemTextView(Context context) {
        super(context);
        setImageSize(getResources().getDimensionPixelSize(R.dimen.x5_chat_image_width));
        initIcons(context);
    }

    public X5ChatItemTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageSize(getResources().getDimensionPixelSize(R.dimen.x5_chat_image_width));
        initIcons(context);
    }

    public X5ChatItemTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setImageSize(getResources().getDimensionPixelSize(R.dimen.x5_chat_image_width));
        initIcons(context);
    }

    public void setNeedSpecailSetVipEnterImgBound(boolean need){
        needSpecialVipEnterImgBound =need;
    }
    public void setNeedRecognitionHtml(boolean need){
        needRecognitionHtml =need;
    }

    //针对包含图片的sourceSpannable，需要特别处理
    public boolean contentNeedCenterVertical =false;
    /**
     * Read only by replaceImageSpans, so it has an effect only when needSpecialVipEnterImgBound is
     * also set.
     */
    public void setContentNeedCenterVertical(boolean need){
        contentNeedCenterVertical =need;
    }

    //replace ImageSpan (<img/>) with MarginableImageSpan
    public void replaceImageSpans(Spanned text) {
        // Spans can be swapped only on a mutable builder; any other Spanned is left as it is.
        if (text instanceof SpannableStringBuilder) {
            SpannableStringBuilder ssb = (SpannableStringBuilder) text;
            int len = text.length();
            // getSpans returns an array taken up front, so spans added inside the loop are not
            // visited again.
            ImageSpan[] spans = text.getSpans(0, len, ImageSpan.class);
            for (ImageSpan span : spans) {
                int start = text.getSpanStart(span);
                int end = text.getSpanEnd(span);
                String str=span.getSource();
                str=cutAtMarker(str);
                Drawable d = span.getDrawable();
                // The new span keeps the old drawable and range, and its source is cut at the
                // 909999999 marker.
                MarginableImageSpan gis = new MarginableImageSpan(d, str, 1);
                gis.setCenterVertically(contentNeedCenterVertical);
                resolveDrawableId(stripTrailingCode(span.getSource()));
                // SPAN_EXCLUSIVE_INCLUSIVE lets text inserted right after the image join the span;
                // the ImageSpan is removed so the image is drawn only once.
                ssb.setSpan(gis, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                ssb.removeSpan(span);
            }
        }
    }


    /**
     * Rewritten by every stripTrailingCode call, so it only tells whether the most recently
     * stripped source held the marker.
     */
    public boolean hasTrailingCode =false;

    /**
     * A digits-only source is taken as the resource id itself, e.g. "123" returns 123; any other
     * source is looked up as a drawable name in this package, giving 0 when no drawable has that
     * name.
     */
    public int resolveDrawableId(String source){
        if (TextUtils.isDigitsOnly(source)) {
            return Integer.valueOf(source);
        }
        int imageId = getResources().getIdentifier(source,
                "drawable", getContext().getPackageName());
        return imageId;
    }
    /**
     * Returns the text before the first 909999999, or the whole string when the marker is absent;
     * e.g. "face909999999x" gives "face". Unlike stripTrailingCode, it leaves hasTrailingCode
     * alone.
     */
    public final String cutAtMarker(String str) {
        if (str.indexOf("909999999")!= -1){
            return str.substring(0,str.indexOf("909999999"));
        }
        return str;
    }

    /**
     * Loads ChatFaceTranslator's table only while it is still null; setText reads that table for
     * tokens that have no drawable.
     */
    public final void initIcons(Context context) {
        this.context = context;
        if (ChatFaceTranslator.wordTranslations == null) {
            ChatFaceTranslator.init(context);
        }
    }
    
    /**
     * Link offsets come from the plain text of the already rendered Spanned, so they index the
     * visible characters rather than the HTML. Spans are added to a copy, and the original is
     * shown unchanged when no link is found.
     */
    public final void setLinkedText(Spanned b, BufferType type)
    {

        if (null == linkParser) {
            linkParser = ChatSpanParser.getInstance();
        }
        LinkedList<UrlInfo> linkList = linkParser.parseLinks(b.toString());
        if(null!=linkList && linkList.size()>0)
        {
            SpannableStringBuilder spannable = new SpannableStringBuilder(b);
            for (UrlInfo urlInfo : linkList)
            {
                applyLinkSpan(spannable, urlInfo);
            }
            super.setText(spannable, type);
        }
        else
        {
            super.setText(b,type);
        }
        
    }

    /**
     * Hides literal < and > behind placeholders, so escapeBuilder later turns them into &lt; and
     * &gt; instead of treating them as tags; null or empty input gives an empty string.
     */
    public static String encodeAngleBrackets(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return text.replaceAll("<", LT_PLACEHOLDER).replaceAll(">", GT_PLACEHOLDER);
    }

    /**
     * Reverses encodeAngleBrackets on plain text, turning each placeholder back into its bracket.
     */
    public static String decodeAngleBrackets(String text) {
        StringBuilder builder = new StringBuilder(text);
        replaceInBuilder(builder, LT_PLACEHOLDER, "<");
        replaceInBuilder(builder, GT_PLACEHOLDER, ">");
        return builder.toString();
    }

    public static String escapeAngleBrackets(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return text.replaceAll("<", "&lt;").replaceAll(">", "&gt;");
    }

    /**
     * & is escaped first so the entities added by later steps are not escaped again. Any < that
     * does not open <img, an IMG_HTMLNAME tag or its closing tag becomes &lt;, so "a<b" turns into
     * "a&lt;b", while an IMG_HTMLNAME tag survives and is then renamed to font.
     */
    public final String escapeHtmlText(String html)
    {
        html = html.replaceAll("&", "&amp;");
        // "name" 如果紧跟着"<" 不做转化。
        // "name" 如果自己就是 <img src="xxxxxxxx" /> ，不做转化。
        String regexHtml = "((?!" + EXCEPT_HTML + ")<)";
        html = html.replaceAll(regexHtml, "&lt;");

        html = html.replaceAll(IMG_HTMLNAME, "font");
        html = html.replaceAll(ENTER_TAG, "<br/>");
        html = html.replaceAll(BLANK_TAG, "&nbsp;&nbsp;");
        return html;
    }
    /**
     * Same order rule as escapeHtmlText. Every step except the "<" escape is a literal replacement
     * through replaceInBuilder. The placeholder steps run after "&" is escaped, so they yield &lt; and
     * &gt; rather than &amp;lt;.
     */
    public final void escapeBuilder(StringBuilder builder){

        replaceInBuilder(builder ,"&", "&amp;");

        replaceInBuilder(builder ,BLANK_STRING, "&nbsp;");//顺序不能错,！！！"&nbsp;' != 空格
        replaceInBuilder(builder ,LT_PLACEHOLDER, "&lt;");
        replaceInBuilder(builder ,GT_PLACEHOLDER, "&gt;");
        replaceInBuilder(builder ,IMG_LABEL, " ");
        String regexHtml = "((?!" + EXCEPT_HTML + ")<)";
        String escaped = builder.toString().replaceAll(regexHtml, "&lt;");
        // The builder is cleared and refilled, so the caller's builder holds the escaped text.
        builder.setLength(0);
        builder.append(escaped);
        replaceInBuilder(builder ,IMG_HTMLNAME, "font");
        replaceInBuilder(builder ,ENTER_TAG, "<br/>");
        replaceInBuilder(builder ,BLANK_TAG, "&nbsp;&nbsp;");

    }

    /**
     * start and end are captured so the click log shows the range the span was made for. A click
     * puts the URL, a fixed page title and a no-update flag into SingletonUISwitcher's extras,
     * then switches to CommonWebViewFragment.
     */
    public final void applyLinkSpan(SpannableStringBuilder spannable, final UrlInfo urlInfo) {
        LogUtils.log(TAG, "(setLinkClickable) ");
        final int start = urlInfo.start;
        final int end = urlInfo.end;
        //需要设置点击事件
        ListenerClickSpan s = new ListenerClickSpan(new OnClickListener() {
            @Override
            public void onClick(View view)
            {
                LogUtils.log(TAG, "(onClick) setLinkClickable url_start:"+start +"_end:"+end+"_url:"+urlInfo.url);
                SingletonUISwitcher.getInstance().putExtra("COMMON_WEBVIEW_URL_KEY",urlInfo.url);
                SingletonUISwitcher.getInstance().putExtra("COMMON_WEBVIEW_TITLE","网页浏览");
                SingletonUISwitcher.getInstance().putExtra("NEED_UPDATE_TITLE",false);//不需要更新
                SingletonUISwitcher.getInstance().switchTo(CommonWebViewFragment.class);
            }
        });
        spannable.setSpan(s, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Marker strings that the escape steps replace literally; the same sequence in ordinary chat
     * text would be rewritten as well.
     */
    static final String BLANK_STRING = "r1e2n3b4p5l6a7s8p9c0e";
    static final String IMG_HTMLNAME = "ctfahgoantt";
    static final String IMG_LABEL = "#imgagenbsplabel#";
    /**
     * Lookahead alternatives: a < is kept only when it is followed by img, IMG_HTMLNAME or
     * /IMG_HTMLNAME.
     */
    static final String EXCEPT_HTML = "<(img|"+IMG_HTMLNAME+"|/"+IMG_HTMLNAME+")";
    // placeholders that stand for "<" and ">" in plain text
    static final String LT_PLACEHOLDER = "319ae5724a2b46f5-b52c1ab78eb9e352";
    static final String GT_PLACEHOLDER = "da2894ecbef34bf8ae3b4edde24e7c79";

    /**
     * These markers become <br/> and two &nbsp; only after the < escape, so the inserted line
     * break is not escaped.
     */
    static final String ENTER_TAG = "QQX5_ENTER_@@@@@@_FOR_NEXT_LINE_27149_";
    static final String BLANK_TAG = "QQX5_ENTER_@@@@@@_FOR_BLANK_27149_";

    /**
     * Empty text clears the drawing cache and composing text before it is set. An Editable passes
     * through untouched, so it is never escaped or parsed. Any other text goes through the full
     * markup pass.
     */
    @Override
    public void setText( CharSequence sequence, BufferType type) {

        if (TextUtils.isEmpty(sequence)) {
            destroyDrawingCache();
            clearComposingText();
            super.setText(sequence, type);
        } else if (sequence instanceof Editable) {
            super.setText(sequence, type);
        } else {
            StringBuilder text = new StringBuilder();
            text.append(sequence);
            String strReceived = sequence.toString();

            // The marker is replaced in the builder while strReceived keeps the original;
            // hasActivityLink records whether this text contained it.
            if(strReceived.indexOf("(SDFESD*)")!=-1){
                hasActivityLink = true;
                replaceInBuilder(text,"(SDFESD*)","活动链接");
            }else{
                hasActivityLink =false;
            }

            // Escaping runs before the token scan so that the <img> tags inserted below keep their
            // <.
            escapeBuilder(text);

            int j = 0;
            String str_simple=null;
            String strFindPic ="#";
            while (-1 != (j = text.indexOf(strFindPic, j)))
            {
                // A token is exactly 16 characters starting at the #; once fewer remain, the scan
                // stops and any later # stays as text.
                if (j + 16 > text.length())
                    break;
                
                str_simple=text.substring(j, j + 16);

                // E.g. #newqqface0001_1 gives <img src="newqqface0001_1"/>; replaceInBuilder swaps
                // every occurrence of the token at once.
                String replaceStr = "<img src=\"" + str_simple.replace("#", "") + "\"/>";

                // The drawable name is the token without "#". A token with no drawable (id 0) is
                // replaced by its word translation, or stays as plain text when it has none. The
                // table is read as ChatFaceTranslator.replaceFaceCodes reads it: under its lock, and
                // loaded here if the init thread has not loaded it yet.
                if(0==getResources().getIdentifier(str_simple.replace("#", ""),"drawable", getContext().getPackageName())){
                    synchronized (ChatFaceTranslator.class) {
                        if (ChatFaceTranslator.wordTranslations == null) ChatFaceTranslator.loadWordTranslations();
                        replaceStr =ChatFaceTranslator.wordTranslations.get(str_simple);
                    }
                    if(replaceStr != null)
                        replaceInBuilder(text ,str_simple,replaceStr);
                    // Moving one past the # is enough: after a swap, position j holds the
                    // replacement, and an untranslated token is skipped by its #.
                    j++;
                }else{
                    replaceInBuilder(text,str_simple,replaceStr);
                    j++;
                }
            }
            LogUtils.log(TAG, "文本内容---"+text.toString());
            // For each <img> source, text after taillighticon is split off as a label, and the
            // rest is cut at the marker and resolved as an id or a name. A loaded image is sized
            // to imageSize square, and null is returned when nothing loads.
            Html.ImageGetter imgGetter = new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    Drawable drawable = null;
                    if(TextUtils.isEmpty(source))
                        return null;
                    String sub_taillight ="";
                    boolean hasSubLableFlag =false;
                    if(source.indexOf("taillighticon")!= -1){
                        // Limit -1 keeps an empty trailing part, so a source ending in
                        // taillighticon still has index 1, as an empty label.
                        String[] split_taillight = source.split("taillighticon", -1);
                        source =split_taillight[0];
                        sub_taillight = split_taillight[1];
                        hasSubLableFlag =true;
                    }
                    String sourceStr = stripTrailingCode(source);
                    int sourceTag = resolveDrawableId(sourceStr);
                    // Id 0 means neither a numeric id nor a drawable of that name in this package,
                    // so DrawableUtils is asked to load by name instead.
                    if(0 == sourceTag){
                        //获取drawable失败
                        drawable =DrawableUtils.loadDrawableByName(belongUIName,sourceStr);
                    }else{
                        drawable =DrawableUtils.loadDrawable(belongUIName,sourceTag);
                    }

                    if (hasSubLableFlag && null != drawable) {
                        drawable =drawLabel(sub_taillight,drawable);
                    }

                    if(null==drawable){
                        return null;
                    }else{
                        drawable.setBounds(0, 0, imageSize, imageSize);
                        return drawable;
                    }
                }
            };

            // fromHtml turns the font tags, <br/> and entities into spans and characters, and
            // calls imgGetter once for each <img> while parsing.
            Spanned b = Html.fromHtml(text.toString(), imgGetter, null);

            if (needSpecialVipEnterImgBound)
                replaceImageSpans(b);

            if(needRecognitionHtml)
                setLinkedText(b,type);
            else
                super.setText(b, type);
        }
    }

    /**
     * Recomputed by each setText call that takes the markup path.
     */
    public boolean hasActivityLink =false;

    /**
     * Replaces every literal occurrence in place, e.g. "a&b&" with "&" to "&amp;" gives
     * "a&amp;b&amp;". The search resumes after the inserted text, so a replacement that contains
     * the pattern is not matched again.
     */
    public static void replaceInBuilder(StringBuilder string,String pointInStr,String replaceStr){
        int start_pos = string.indexOf(pointInStr);//先寻找首次出现的位置，初步判断需不需要持续查找
        int pointLen =pointInStr.length();
        int replaceLen =replaceStr.length();
        while (start_pos > -1) {
            string.delete(start_pos,start_pos+pointLen);
            string.insert(start_pos,replaceStr);
            start_pos = string.indexOf(pointInStr,start_pos+replaceLen);//重置位置
        }
    }

    /**
     * Clickable span that forwards clicks to its listener and draws underlined in
     * x5_anchor_linkurl_color over a transparent background.
     */
    public class LinkColorSpan extends ClickableSpan
    {
        public final View.OnClickListener listener;

        public LinkColorSpan(View.OnClickListener l)
        {
            listener = l;
        }

        @Override
        public void onClick(View view)
        {
            Log.d(TAG, "onClick: Clickable");
            this.listener.onClick(view);
        }

        @Override
        public void updateDrawState(TextPaint ds)
        {
            ds.setColor(X5ChatItemTextView.this.getResources().getColor(R.color.x5_anchor_linkurl_color));
            ds.setUnderlineText(true);
            ds.bgColor = X5ChatItemTextView.this.getResources().getColor(R.color.x5_transparent);//点击状态下背景色
        }
    }

    /**
     * Same as LinkColorSpan but drawn in x5_url_color; applyLinkSpan uses this one for parsed
     * URLs.
     */
    public class ListenerClickSpan extends ClickableSpan
    {
        public final View.OnClickListener listener;

        public ListenerClickSpan(View.OnClickListener l)
        {
            listener = l;
        }

        @Override
        public void onClick(View view)
        {
            Log.d(TAG, "onClick: Clickable");
            this.listener.onClick(view);
        }

        @Override
        public void updateDrawState(TextPaint ds)
        {
            ds.setColor(X5ChatItemTextView.this.getResources().getColor(R.color.x5_url_color));//普通文本颜色
            ds.setUnderlineText(true);
            ds.bgColor = X5ChatItemTextView.this.getResources().getColor(R.color.x5_transparent);//点击状态下背景色
        }
    }

    /**
     * Labelled images keyed by label text, kept for the life of this view.
     */
    public HashMap<String ,Drawable> drawableCache =new HashMap<>();
    /**
     * The cache key is the label alone, so a later call with the same label returns the stored
     * drawable without looking at the drawable argument.
     */
    public final Drawable drawLabel(String sub, Drawable drawable) {
        if(drawableCache.containsKey(sub)){
            return drawableCache.get(sub);
        }

        // The cast needs a BitmapDrawable. The bitmap is copied as a mutable ARGB_8888 bitmap, so
        // the label is drawn on the copy and the loaded image stays unchanged.
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap().copy(Bitmap.Config.ARGB_8888,
                true);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint();
        //防止出现锯齿
        paint.setAntiAlias(true);
        //防止抖动
        paint.setDither(true);
        paint.setTextSize(DensityUtil.dpToPx(12));
        paint.setColor(Color.parseColor("#FFFFFF"));
        paint.setTextAlign(Paint.Align.CENTER);
        // With CENTER alignment, x at half the width centres the label; the y passed below is the
        // text baseline, 20 dp from the top.
        float w =bitmap.getWidth() /2.0F;
        canvas.drawText(sub, w, DensityUtil.dpToPx(20), paint);

        BitmapDrawable d = new BitmapDrawable(bitmap);
        drawableCache.put(sub,d);
        return d;
    }

    /**
     * Same cut as cutAtMarker, but it also sets hasTrailingCode to whether the marker was found.
     */
    public final String stripTrailingCode(String source) {
        hasTrailingCode =false;
        if (source.indexOf("909999999")!= -1){
            hasTrailingCode =true;
            return source.substring(0,source.indexOf("909999999"));
        }
        return source;
    }




    public void setBelongUIName(String belongUIName){
        this.belongUIName =belongUIName;
    }

    public void setImageSize(int size){
        imageSize =size;
    }

    public void resetImageSize(){
        setImageSize(getResources().getDimensionPixelSize(R.dimen.x5_chat_image_width));
    }

    //仅仅setText而不进行地址识别等处理
    public void setNoHTMLText(String text) {
        // Calls TextView's own setText, so escaping, face tokens and link parsing are all skipped
        // and the text is shown literally in an editable buffer.
        super.setText(text,BufferType.EDITABLE);
    }

    public void setNeedSpecailSetRollText(boolean needSpecailSetRollText) {
        needSpecialRollText = needSpecailSetRollText;
    }

    public void setNeedSpecailSetSubmarineTailLight(boolean needSpecailSetSubmarineTailLight){
        needSpecialSubmarineTailLight = needSpecailSetSubmarineTailLight;
    }

    public void setNeedSpecailSetPrivateChat(boolean needSpecailSetPrivateChat) {
        needSpecialPrivateChat = needSpecailSetPrivateChat;
    }

}

/*
 * Replaces 16-character tokens beginning with '#' in editable chat text with inline images.
 * replaceImageTokens scans the text between ImageSpan boundaries, cuts a token at the first '#' of
 * each stretch and calls replaceWithImage. replaceWithImage finds a drawable named after the token
 * without its '#' and sets a ChatImageSpan over it. ChatImageSpan loads its picture through
 * DrawableUtils using this object's sourceId.
 */
package app.chat;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.qqxwandroid.R;

/**
 * 房间输入框操作类
 */

public class ImageSpanReplacer {
    public static final String TAG = "EditTextImageChangeListener";

    /**
     * 当前正在处理的标签
     **/
    public String emojiCode = "";

    public CharSequence currentText = "";

    public String sourceId;

    public void setSourceId(String id) {
        sourceId = id;
    }

    public boolean canReplace() {
        return false;
    }

    /**
     * 进行替换逻辑
     */
    public final void replaceWithImage(Resources resources, CharSequence text, String token, int indexOfToekn, Context fragmentCtx) {
        // Expects text to be Editable and token to be the current emojiCode, since the replaced
        // range ends at indexOfToekn plus emojiCode's length.
        ChatImageSpan imageSpan;

        String replaceToken = token.replace("#", "");
        // getIdentifier gives 0 when no drawable of that name exists, and then the text is left
        // unchanged.
        int resId = resources.getIdentifier(replaceToken, "drawable", fragmentCtx.getPackageName());


        imageSpan = new ChatImageSpan(fragmentCtx, resId);

        //找不到对应图片资源时不替换
        if(resId == 0 || resId == -1) {
            return;
        }

        SpannableString spanParse = new SpannableString(token);
        spanParse.setSpan(imageSpan, 0, spanParse.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        Editable ssb = (Editable)text;

        // The span covers the whole token and replaces a range of the same length, so offsets
        // beyond it stay valid for the ongoing scan.
        ssb.replace(indexOfToekn, indexOfToekn + emojiCode.length(), spanParse);
    }

    /**
     * 判断将文字中的特定字符串替换成Image
     *
     */
    public Editable replaceImageTokens(Resources resources, CharSequence text, Context fragmentCtx) {
        if (text != null) {
            LogUtils.b(TAG, TAG + ":" + text);
            int index = 0;
            //循环字过滤  过滤spanable之后的字KEY
            while (index < text.length()) {
                Editable ssb = (Editable) text;
                //找到下一个ImageSpan的边界
                int iNextSpanIndex = ssb.nextSpanTransition(index, text.length(), ImageSpan.class);
                Object[] objects = ssb.getSpans(index, iNextSpanIndex, ImageSpan.class);
                if (objects.length == 0) {
                    currentText = ssb.subSequence(index, iNextSpanIndex);
                    LogUtils.b(TAG, currentText.toString());
                    int indexOfToekn = currentText.toString().indexOf("#");
                    //indexOf返回的都是相对于index=0的位置，而String的subSequence也是如此，所以要把index加上
                    if (indexOfToekn != -1 && currentText != "") {
                        int modifyIndex = index + indexOfToekn;
                        // With text length 30 and a stretch starting at 10, a '#' at offset 5
                        // gives 15 + 16 = 31 > 30, so nothing is replaced.
                        if (modifyIndex + 16 <= text.length() && indexOfToekn + 16 <= currentText.length()) {
                            emojiCode = currentText.toString().substring(indexOfToekn, indexOfToekn + 16);
                            replaceWithImage(resources, text, emojiCode, modifyIndex, fragmentCtx);
                        }
                    }
                }

                // Only the first '#' per stretch is tried in one call.
                index = iNextSpanIndex;
            }
        }

        return (Editable) text;
    }

    public static String sourceIdOf(ImageSpanReplacer imageSpanReplacer) {
        return imageSpanReplacer.sourceId;
    }

    public class ChatImageSpan extends ImageSpan {
        public Context appContext;
        public int imageResId;

        public ChatImageSpan(Context ctx, int resId) {
            super(ctx, resId);
            appContext = ctx;
            imageResId = resId;
        }

        @Override
        public Drawable getDrawable() {
            // Sizes the drawable into a square whose side is the x5_chat_image_width dimension; a
            // null drawable is returned unsized.
            Drawable drawable = DrawableUtils.loadDrawable(sourceIdOf(ImageSpanReplacer.this), imageResId);
            int childSize = appContext.getResources().getDimensionPixelSize(R.dimen.x5_chat_image_width);
            if (drawable != null) {
                drawable.setBounds(0, 0, childSize, childSize);//设置图片的大小
            }
            return drawable;
        }
    }
}

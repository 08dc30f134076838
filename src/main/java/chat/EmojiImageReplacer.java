/*
 * Scans editable text for emoji codes that start with '#' and swaps each one for an image span.
 * processText walks the runs of text that have no ImageSpan yet, takes a fixed-length code from
 * the first '#' in each run, and hands it to replaceEmoji. replaceEmoji builds the image URL from
 * the chat type and gets a drawable from DrawableLoader, which returns a ProxyDrawable placeholder
 * at once. It fills that placeholder when Glide delivers the bitmap, then replaces the range a
 * second time through its callback. The emojiCode and cozeType fields are shared between the two
 * methods, so setCozeType must be called before processText to choose private-chat handling.
 */
package chat;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.qqxwandroid.R;

import java.util.HashMap;

import com.bumptech.glide.request.target.Target;

import app.social.chat.FaceConfigManager;

public class EmojiImageReplacer {
    public static final String TAG = "EditTextImageChangeListener";
    public EditText editText;
    public String emojiCode = "";
    /**
     * A private-chat value selects the 12-character code path in processText. Null or any other
     * value uses the 17-character path.
     */
    public X51AppCozeType cozeType;
    public String pendingCode;


    public EmojiImageReplacer(EditText editText) {
        this.editText = editText;
    }

    public final synchronized void replaceEmoji(Resources res, final CharSequence s, final String str, final int start, Context context, X51AppCozeType cozeType) {
        // Every '#' is removed, so a code "#abc" becomes the file name "abc".
        String newStr = str.replace("#", "");

        String emojiUrl;
        // Private chat builds the URL from the base URL, the resource name for the chat type,
        // "/static/", the code and ".png". Other types pass "code.png" to buildResourceUrlFor.
        if (cozeType == X51AppCozeType.X51COMMUNITY_PrivateChat) {
            String cozeImageName = FaceConfigManager.getInstance(context).getResourceName(cozeType);
            emojiUrl = FaceConfigManager.getInstance(context).getResourceBaseUrl() + cozeImageName + "/static/" + newStr + ".png";
        } else {
            emojiUrl = FaceConfigManager.getInstance(context).buildResourceUrlFor(newStr + ".png");
        }
        // The spannable's text is the code itself, so the replaced range keeps the same characters
        // and only gains an ImageSpan over all of them.
        final SpannableString spannable = new SpannableString(str);
        // The loader is created on each call, so its cache starts empty here and loadDrawable goes
        // on to the asynchronous load.
        DrawableLoader loader = new DrawableLoader(context, editText);
        Drawable drawable = loader.loadDrawable(emojiUrl, DensityUtil.dpToPx(23.0F), DensityUtil.dpToPx(23.0F), new DrawableLoader.LoadCallback() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadComplete(Drawable drawable) {
                ImageSpan span = new ImageSpan(drawable);
                spannable.setSpan(span, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Runs later, when the load succeeds. The length check guards against the text
                // having shrunk since then, before the same range is replaced with the loaded
                // image.
                if (s.length() >= start + str.length()) {
                    ((Editable) s).replace(start, start + str.length(), spannable);
                }
            }
        });


        // This first replacement uses whatever loadDrawable returned right away, usually the empty
        // ProxyDrawable.
        ImageSpan span = new ImageSpan(drawable);
        spannable.setSpan(span, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The length comes from the emojiCode field, which processText sets to the same string it
        // passes as str. Four more characters are covered when the whole text contains ".png": a
        // 17-character code at start 3 replaces 3..20, or 3..24 with the extension.
        if (s.toString().contains(".png")) {
            if (s.length() >= start + emojiCode.length() + 4) {
                ((Editable) s).replace(start, start + emojiCode.length() + 4, spannable);
            }
        } else {
            if (s.length() >= start + emojiCode.length()) {
                ((Editable) s).replace(start, start + emojiCode.length(), spannable);
            }
        }
    }

    /** 是否忽略当前处理*/
    public boolean shouldIgnore() {
        return false;
    }

    public CharSequence currentText = "";

    public Editable processText(final Resources res, CharSequence s, final Context context) {
        // Null is returned as it is. Any other input must be an Editable, because it is cast
        // without a check.
        if (s == null) {
            return (Editable) s;
        }
        LogUtils.verbose(TAG, "EditTextImageChangeListener:" + s);
        // nextSpanTransition ends each step where ImageSpan coverage changes, so runs that already
        // carry an emoji image are skipped and only plain runs are searched.
        for (int i = 0; i < s.length(); ) {
            int nextSpanBoundary = ((Editable) s).nextSpanTransition(i, s.length(), ImageSpan.class);
            ImageSpan[] imageSpans = ((Editable) s).getSpans(i, nextSpanBoundary, ImageSpan.class);
            if (imageSpans.length == 0) {
                currentText = ((Editable) s).subSequence(i, nextSpanBoundary);
                LogUtils.verbose(TAG, currentText.toString());
                // Only the first '#' in each run is looked at.
                int emojiStart = currentText.toString().indexOf("#");
                if (emojiStart != -1 && currentText != "") {
                    if (cozeType == X51AppCozeType.X51COMMUNITY_PrivateChat) {
                        // This turns the run offset into an absolute one. With a run starting at
                        // i=5 and '#' at run offset 2, emojiStart is 7 and the code is run
                        // characters 2..14. It must fit inside both the run and the whole text.
                        emojiStart = i + emojiStart;
                        if (emojiStart + 12 <= s.length() && emojiStart - i + 12 <= currentText.length()) {
                            emojiCode = currentText.toString().substring(emojiStart - i, emojiStart - i + 12);
                            replaceEmoji(res, s, emojiCode, emojiStart, context, cozeType);
                        }
                    } else {
                        emojiStart = i + emojiStart;
                        // Non-private types take 17 characters and always pass X51ACT_Private,
                        // whatever cozeType holds.
                        if (emojiStart + 17 <= s.length() && emojiStart - i + 17 <= currentText.length()) {
                            emojiCode = currentText.toString().substring(emojiStart - i, emojiStart - i + 17);
                            replaceEmoji(res, s, emojiCode, emojiStart, context, X51AppCozeType.X51ACT_Private);
                        }
                    }
                }
            }
            i = nextSpanBoundary;
        }
        return (Editable) s;
    }

    /**
     * 异步下载表情
     */
    public static class DrawableLoader {
        public HashMap<String, Drawable> cache = new HashMap<>();
        public Context context;
        public TextView textView;

        public DrawableLoader(Context context, TextView tv) {
            this.context = context;
            textView = tv;
        }

        public Drawable loadDrawable(final String url, final int width, final int height, final LoadCallback callback) {
            // On a cache hit the callback runs synchronously, before the cached drawable is
            // returned.
            if (cache.get(url) != null) {
                if (callback != null) {
                    callback.onLoadComplete(cache.get(url));
                }
                return cache.get(url);
            }
            // On a miss the caller gets an empty proxy sized width by height at once, and it is
            // filled once Glide finishes.
            ProxyDrawable drawable = new ProxyDrawable();
            drawable.setBounds(0, 0, width, height);
            loadDrawableAsync(drawable, url, width, height, callback);
            return drawable;
        }

        public final synchronized void loadDrawableAsync(final ProxyDrawable drawable, final String url, final int width, final int height, final LoadCallback callback) {
            ((RequestBuilder) ((RequestBuilder) Glide.with(context).asBitmap().placeholder(R.drawable.tiezi_img_biaoqingjiazai_big))
                    .error(R.drawable.tiezi_img_biaoqingjiazai_big))
                    .load(url)
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource DataSource, boolean isFirstResource) {
                            LogUtils.debug(TAG, "loadDrawableAsync is success");
                            // The bitmap is wrapped, sized and cached by URL, then set as the
                            // proxy's delegate. Both views are invalidated so the text redraws
                            // with the image, and only then is the callback run.
                            final Drawable temp = new BitmapDrawable(context.getResources(), bitmap);
                            temp.setBounds(0, 0, width, height);
                            cache.put(url, temp);
                            drawable.setDelegate(temp);
                            drawable.invalidateSelf();
                            textView.postInvalidate();
                            if (callback != null) {
                                callback.onLoadComplete(temp);
                            }
                            // Returning false leaves Glide to finish its own handling of the
                            // result.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            // On failure nothing is filled in and the callback is not called, so
                            // the proxy keeps drawing nothing.
                            LogUtils.debug(TAG, "loadDrawableAsync is failed");
                            return false;
                        }
                    }).submit();
        }

        public interface LoadCallback {
            void onLoadStart();

            void onLoadComplete(Drawable drawable);
        }
    }

    /**
     * Draws nothing until setDelegate is given a drawable, and after that it forwards draw calls
     * to it.
     */
    public static class ProxyDrawable extends BitmapDrawable {
        public Drawable drawable;

        public ProxyDrawable() {

        }

        public void setDelegate(Drawable drawable) {
            this.drawable = drawable;
        }

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null && canvas != null) {
                try {
                    if (drawable instanceof BitmapDrawable) {
                        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                        // Skips a recycled bitmap, because drawing one throws.
                        if (bitmap != null && !bitmap.isRecycled()) {
                            drawable.draw(canvas);
                        }
                    } else {
                        drawable.draw(canvas);
                    }
                } catch (Exception e) {
                    // Exceptions from the delegate's draw are printed rather than passed on, so
                    // one bad image does not stop the text from drawing.
                    e.printStackTrace();
                }
            }
        }
    }

    public void setCozeType(X51AppCozeType cozeType) {
        this.cozeType = cozeType;
    }

    public void setPendingCode(String pendingCode) {
        this.pendingCode = pendingCode;
    }

}

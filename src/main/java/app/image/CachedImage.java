/*
 * Keeps one bitmap with the set of uris that refer to it and its creation and access times, and
 * turns that bitmap into a drawable. A bitmap is released only while the referer set is empty, so
 * callers add a referer before use and remove it afterwards. Releasing just drops the reference
 * and never calls Bitmap.recycle. Drawable creation reads the bitmap's nine-patch chunk through
 * NinePatchChunk, which parses the serialized chunk bytes into padding, divs and colors.
 */
package app.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashSet;
import java.util.Objects;

import app.log.Logger2;

/**
 * CachedImage to store the Bitmap and the referers to it.
 */
public class CachedImage {

    /** the uri to ref to this Bitmap. */
    public String uri;

    /** the hash set to store the referers to this Bitmap by URI. */
    public HashSet<String> referers;

    /** the bitmap data of the image. */
    public Bitmap bitmap;

    /** the creation time. */
    public long createTime = 0;

    /** the last accessed time. */
    public long lastAccessTime = 0;

    public CachedImage prev;

    public CachedImage next;

    public static class NinePatchChunk{
        public final Rect padding = new Rect();
        public int[] xDivs;
        public int[] yDivs;
        public int[] colors;
        /**
         * Div arrays must have a nonzero, even length: a count of 0 or 3 throws, while 2 or 4
         * passes.
         */
        public static void checkDivCount(int length){
            if((length == 0) || ((length & 1) != 0)){
                throw new RuntimeException("invalid nine-patch: "+length);
            }
        }

        public  static void readInts(int[] data, ByteBuffer bytebuffer){
            for(int i=0,l=data.length;i<l;i++){
                data[i] = bytebuffer.getInt();
            }
        }

        public static NinePatchChunk parse(byte abyte0[]){
            // Chunk bytes are read in the device's native byte order; the first byte is a flag,
            // and a zero flag yields null.
            ByteBuffer bytebuffer = ByteBuffer.wrap(abyte0).order(ByteOrder.nativeOrder());
            boolean flag = bytebuffer.get() != 0;
            if(!flag)
                return  null;

            NinePatchChunk ninepatchchunk = new NinePatchChunk();
            // Three single-byte counts size the x-div, y-div and color arrays before any of their
            // values are read.
            ninepatchchunk.xDivs = new int[bytebuffer.get()];
            ninepatchchunk.yDivs = new int[bytebuffer.get()];
            ninepatchchunk.colors = new int[bytebuffer.get()];
            checkDivCount(ninepatchchunk.xDivs.length);
            checkDivCount(ninepatchchunk.yDivs.length);

            // Two ints after the counts are skipped, then four padding ints are read in left,
            // right, top, bottom order, then one more int is skipped before the arrays.
            bytebuffer.getInt();
            bytebuffer.getInt();

            ninepatchchunk.padding.left = bytebuffer.getInt();
            ninepatchchunk.padding.right = bytebuffer.getInt();
            ninepatchchunk.padding.top = bytebuffer.getInt();
            ninepatchchunk.padding.bottom = bytebuffer.getInt();

            bytebuffer.getInt();

            readInts(ninepatchchunk.xDivs, bytebuffer);
            readInts(ninepatchchunk.yDivs, bytebuffer);
            readInts(ninepatchchunk.colors, bytebuffer);

            return  ninepatchchunk;
        }
    }

    public CachedImage() {
    }

    public void addReferer(String uri) {
        if (referers == null)
            referers = new HashSet<String>();
        referers.add(uri);
    }

    public void addReferers(HashSet<String> ref) {
        if (referers == null)
            referers = new HashSet<String>();
        referers.addAll(ref);
    }

    /**
     * Size is the row count times the row stride, so a bitmap of 100 rows with 400 row bytes
     * reports 40000.
     */
    public long getByteSize() {
        if (bitmap == null)
            return 0;
        else
            return bitmap.getHeight() * bitmap.getRowBytes();
    }

    public long getLastAccessTime() {
        return lastAccessTime;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Drawable createDrawable(Context context, int cornerRadius, int margin) {
        // A missing or recycled bitmap yields null instead of a drawable.
        if ((null != bitmap) && (!bitmap.isRecycled())) {
            // A zero radius chooses a nine-patch drawable when the bitmap carries a valid chunk
            // and a plain BitmapDrawable otherwise; any other radius gives a RoundedBitmapDrawable
            // with the given margin.
            if (cornerRadius == 0)
            {
                byte[] chunk = bitmap.getNinePatchChunk();
                if ((null != chunk) && NinePatch.isNinePatchChunk(chunk))
                {
                    //the bitmap is a 9-patch image
                    Resources resources = context.getResources();
                    NinePatchChunk parsed = NinePatchChunk.parse(chunk);
                    // parse returns null when the chunk's first byte is zero, and requireNonNull
                    // turns that case into an exception.
                    Objects.requireNonNull(parsed);
                    return new NinePatchDrawable(resources, bitmap, chunk,
                            parsed.padding, null);
                }
                else {
                    //the bitmap is a normal image
                    return new BitmapDrawable(bitmap);
                }
            }
            else
            {
                Logger2.logDebug("", "create X5RoundedDrawable");
                return new RoundedBitmapDrawable(bitmap, cornerRadius, margin);
            }
        } else {
            return null;
        }
    }

    public String getUri() {
        return uri;
    }

    public HashSet<String> getReferers() {
        return referers;
    }

    public long getCreateTime() {
        return createTime;
    }

    public boolean hasReferers() {
        return (referers != null) && (referers.size() > 0);
    }

    /**
     * Drops the bitmap reference only when no uri still refers to it; recycleImage does the same
     * and also logs the uri.
     */
    public void recycleIfUnused() {
        if (bitmap == null) {
            return;
        }
        if (hasReferers()) {
            return;
        }
        bitmap = null;
    }

    public void recycleImage() {
        if (bitmap == null) {
            return;
        }
        if (hasReferers())
            return;

        Logger2.logDebug("X5ImageManager", "recycleImage imageUri:" + uri);
        bitmap = null;
    }

    public void removeReferer(String uri) {
        if (referers == null) {
            return;
        }
        referers.remove(uri);
    }

    public void setLastAccessTime(long lastAccessTime) {
        this.lastAccessTime = lastAccessTime;
    }

    public void setBitmap(Bitmap bmp) {
        this.bitmap = bmp;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setReferers(HashSet<String> referers) {
        this.referers = referers;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}

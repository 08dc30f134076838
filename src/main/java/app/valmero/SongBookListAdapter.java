/*
 * Binds a list of SongCategoryConfigInfo entries to song-library rows. Each row shows a background
 * image picked from the book's icon name and a badge picked from its description, both through the
 * same name table and a runtime drawable lookup. Rows are sized from the screen width and laid out
 * once when inflated, then rebound on every getItemView. Row taps mark the book selected, call
 * Listener.onItemClick and redraw; taps on the tips view call onInfoClick. A fast-click check from
 * ClickUtil drops rapid repeats on both.
 */
package app.valmero;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.qqxwandroid.R;

import java.util.ArrayList;

import app.adapter.BaseListAdapter;
import app.karaoke.message.SongCategoryConfigInfo;

/**
 * "曲库选择页面" "曲库列表" 适配器
 */

public class SongBookListAdapter extends BaseListAdapter {

    public final String logTag = "X5SongBookListViewAdapter";
    /**
     * Selected entry, compared by id in isSelected; null means nothing is selected.
     */
    public SongCategoryConfigInfo selectedBook = null;

    public Context context;
    public float scale;
    /**
     * Passes 0 to the base adapter and stores the caller's tag in the inherited inputView field.
     * That field is then the first argument of every DrawableUtils.loadDrawable call here.
     */
    public SongBookListAdapter(Context context, AbsListView absListView, String tag,float scale) {
        super(context, absListView, 0);
        this.context = context;
        inputView = tag;
        this.scale = scale;
    }

    public interface Listener {
        void onItemClick(SongCategoryConfigInfo bookInfo);
        void onInfoClick(SongCategoryConfigInfo bookInfo);
    }
    /**
     * May be null. Every callback site checks it before calling, and the fragment clears it on
     * view teardown.
     */
    public Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    // ========================= 对外数据 =============================

    // 曲库列表
    public ArrayList<SongCategoryConfigInfo> books;
    /**
     * Keeps the caller's list reference. Callers must follow with notifyDataSetChanged for the
     * rows to change.
     */
    public void setBooks(ArrayList<SongCategoryConfigInfo> books0) {
        books = books0;
    }

    public void setSelectedBook(SongCategoryConfigInfo book) {
        selectedBook = book;
    }
    /**
     * Matches on the id field with ==, not on the object. It is false when nothing is selected,
     * and a null book throws.
     */
    public final boolean isSelected(SongCategoryConfigInfo book) {
        return (selectedBook != null && selectedBook.id == book.id);
    }
    // ========================= Overrides =============================

    // 返回列表大小
    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows nothing until setBooks runs.
        return books == null ? 0 : books.size();
    }
    // 条目样式初始化
    @Override
    public View getItemView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Only new rows are sized and laid out. A recycled row keeps its layout params, takes its
        // holder from the tag, and is just rebound in fillItemContext.
        if(convertView == null) {
            // The row spans the full screen width. Its height is the screen width minus 38 dp,
            // times a fixed ratio: with 1000 px left over, the row is 267 px tall.
            int newHeight = (int) ((DensityUtil.screenWidth - DensityUtil.dpToPx(38f)) * 0.2670807453416149);
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(DensityUtil.screenWidth, newHeight);
            convertView = View.inflate(windowManager, com.tencent.qqxwandroid.R.layout.x5_match_song_book_list_item, null);
            convertView.setLayoutParams(layoutParams);

            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

            adjustItemLayout(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        fillItemContext(position, holder);
        return convertView;
    }

    public final void adjustItemLayout(ViewHolder holder) {
        // This scale is local and shadows the field: available width over the pixel size of 322
        // dp. If that width is 1000 px and dpToPx(322f) is also 1000, scale is 1, and the badge
        // sits 24 dp right and 9.5 dp down.
        int screenWidth = DensityUtil.screenWidth - DensityUtil.dpToPx(38f);
        float oldWidth = 322f;
        float scale = ((float) screenWidth) / DensityUtil.dpToPx(oldWidth);
        RelativeLayout fl_songbook_main = ViewHolder.getRootLayout(holder);
        ImageView bgImageView = ViewHolder.getBgImage(holder);
        ImageView hotImageView = ViewHolder.getHotImage(holder);
        TextView nameText = ViewHolder.getNameText(holder);
        // Changes the background image's params in place: width becomes the available width and
        // height uses the same ratio as the row, so image and row stay in step.
        ViewGroup.LayoutParams layoutParams = bgImageView.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = (int) (screenWidth * 0.2670807453416149);

        int hotLeftMargin = (int) (scale * DensityUtil.dpToPx(24f));
        int hotTopMargin = (int) (scale * DensityUtil.dpToPx(9.5f));
        // Assumes the badge's parent is a RelativeLayout; the cast throws otherwise.
        RelativeLayout.LayoutParams hotViewLayoutParam = (RelativeLayout.LayoutParams) hotImageView.getLayoutParams();
        hotViewLayoutParam.leftMargin = hotLeftMargin;
        hotViewLayoutParam.topMargin = hotTopMargin;
    }

    // 填充曲库条目内容
    public final void fillItemContext(final int position, ViewHolder holder) {
        LogUtils.d(logTag , "(fillItemContext) position:" + position);

        final SongCategoryConfigInfo book =  books.get(position);

        RelativeLayout fl_songbook_main = ViewHolder.getRootLayout(holder);
        ImageView iv_bg = ViewHolder.getBgImage(holder);
        ImageView iv_hot = ViewHolder.getHotImage(holder);
        TextView tv_songbook_name = ViewHolder.getNameText(holder);

        // 设置背景图
        setItemBackgroundImage(iv_bg, book.icon);

        // 设置热门标记
        setHotIcon(iv_hot, book.description);

        // Listeners are set on every bind, so a recycled row always reports its current book
        // rather than one it showed before. The click stores the selection before calling the
        // listener, then redraws all rows.
        fl_songbook_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) {
                    return;
                }

                setSelectedBook(book);
                if(null != listener) listener.onItemClick(book);
                notifyDataSetChanged();
            }
        });
        View tips = ViewHolder.getTipsView(holder);
        // Info taps leave the selection untouched and only forward the book.
        tips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) {
                    return;
                }
                if (null != listener) {
                    listener.onInfoClick(book);
                }
            }
        });
    }

    /**
     * Opaque red for the selected book, opaque yellow otherwise.
     */
    public final void setItemBackground(RelativeLayout linearLayout, SongCategoryConfigInfo book) {
        if (isSelected(book)) {
            linearLayout.setBackgroundColor(0xffff0000);
        } else {
            linearLayout.setBackgroundColor(0xffffff00);
        }
    }

    public final void setItemBackgroundImage(ImageView bgImageView, String iconName) {
        int drawableId = getDrawableId(mapResourceName(iconName));
        Drawable drawable = DrawableUtils.loadDrawable(inputView, drawableId);
        bgImageView.setImageDrawable(drawable);
    }

    /**
     * Maps a known icon name to a local drawable name by exact match. Null or unmatched names fall
     * through to the empty string.
     */
    public final String mapResourceName(String iconName) {
        String resourceName = "";
        if (null != iconName && "uir_jiege4_hot".equals(iconName)) {
            resourceName = "x5_qkxz_rm_img";
        } else if (null != iconName && "uir_jiege4_new".equals(iconName)) {
            resourceName = "x5_qkxz_zx_img";
        } else if (null != iconName && "uir_jiege5_gqfm_xgsd".equals(iconName)) {
            resourceName = "x5_qkxz_xgsd_btn";
        } else if (null != iconName && "uir_jiege4_gqfm_sjqk".equals(iconName)) {
            resourceName = "x5_qkxz_sjqk_btn";
        } else if (null != iconName && "uir_jiege4_gqfm_hyjs".equals(iconName)) {
            resourceName = "x5_qkxz_hyjx_btn";
        } else if (null != iconName && "uir_jiege4_gqfm_hyzs".equals(iconName)) {
            resourceName = "x5_qkxz_hyzs_btn";
        } else if (null != iconName && "uir_jiege4_gqfm_clqx".equals(iconName)) {
            resourceName = "x5_qkxz_clqx_btn";
        } else if (null != iconName && "uir_jiege5_gqfm_nsqc".equals(iconName)) {
            resourceName = "x5_qkxz_nsqc_btn";
        } else if (null != iconName && "uir_jiege4_gqfm_krns".equals(iconName)) {
            resourceName = "x5_qkxz_krns_btn";
        } else if (null != iconName && "uir_jiege6_gqfm_kgzw".equals(iconName)) {
            resourceName = "x5_qkxz_kgzw_btn";
        }
        return resourceName;
    }

    /**
     * Looks up the id by name at runtime in this app's drawable resources. Resources.getIdentifier
     * returns 0 when no such drawable exists.
     */
    public final int getDrawableId(String resourceName){
        int resID = context.getResources().getIdentifier(resourceName, "drawable", context.getPackageName());
        return resID;
    }

    /**
     * Same lookup as the background image, but the caller passes book.description, so the badge
     * uses the same name table.
     */
    public final void setHotIcon(ImageView hotImageView, String iconName) {
        int drawableId = getDrawableId(mapResourceName(iconName));
        Drawable drawable = DrawableUtils.loadDrawable(inputView, drawableId);
        hotImageView.setImageDrawable(drawable);
    }

    public final void setNameText(TextView nameTextView, String bookName){
        nameTextView.setText(bookName);
    }

    /**
     * 声明一个类用来复用布局(提升ListView的性能)=>将findViewByid放入此类中初始化.
     */
    public static class ViewHolder {

        /**
         * Views are found once per inflated row and reused on rebind. tipsView is a plain View
         * because only its click is used.
         */
        public RelativeLayout rootLayout;
        public ImageView bgImage;
        public ImageView hotImage;
        public TextView nameText;
        public View tipsView;

        public ViewHolder(View view) {
            rootLayout = (RelativeLayout) view.findViewById(R.id.fl_songbook_main);
            bgImage = (ImageView) view.findViewById(R.id.iv_bg);
            hotImage = (ImageView) view.findViewById(R.id.iv_is_hot);
            nameText = (TextView) view.findViewById(R.id.tv_songbook_name);
            tipsView = view.findViewById(R.id.tv_tips);

        }

        /**
         * These static accessors read the fields directly, so the holder must be non-null.
         */
        public static RelativeLayout getRootLayout(ViewHolder holder) {
            return holder.rootLayout;
        }

        public static ImageView getBgImage(ViewHolder holder) {
            return holder.bgImage;
        }

        public static ImageView getHotImage(ViewHolder holder) {
            return holder.hotImage;
        }

        public static TextView getNameText(ViewHolder holder) {
            return holder.nameText;
        }

        public static View getTipsView(ViewHolder holder) {
            return holder.tipsView;
        }
    }

}

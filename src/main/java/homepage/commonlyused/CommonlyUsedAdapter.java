/*
 * Binds grid and list cells for a set of home-page entries, each named by an integer id that two
 * static lookup chains turn into an icon drawable and a label. Each adapter runs in one of four
 * modes, fixed in the constructor: two modes read the acquiescence item list and two read a
 * filtered module item list. getItemView inflates or recycles a cell, stores its ViewHolder in the
 * shared holder field, then dispatches on viewMode to a bind method that reads that field, so the
 * bind methods work only when reached through getItemView. Each bind method resets badges, grid
 * lines and the corner button before setting them from the item, because a recycled cell keeps
 * whatever it last showed. A per-holder alpha animator makes the effect image blink while an item
 * asks for it.
 */
package homepage.commonlyused;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.BaseListAdapter;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.module.homepage.X5RootItemEnum;
import com.h3d.x51gameapp.module.homepage.event.X5AppPocketAcquiesce;
import com.h3d.x51gameapp.module.homepage.event.X5AppPocketGameModuleTime;
import com.h3d.x51gameapp.module.homepage.event.X5AppPocketModuleItem;
import com.tencent.qqxwandroid.R;

import java.util.ArrayList;
import java.util.HashMap;

public class CommonlyUsedAdapter extends BaseListAdapter {

    public void setOnItemClickListener(final OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show up on the
     * next getCount and bind.
     */
    public void setAcquiescenceItems(ArrayList<X5AppPocketAcquiesce> mAcquiescenceItems) {
        this.acquiescenceItems = mAcquiescenceItems;
    }

    /**
     * Pseudo id that both lookup chains check after every enum ordinal; in acquiescence mode a
     * cell with this id never shows the not-open overlay.
     */
    public static int ADD_BUTTON_ID = 99999;  //添加按钮的id
    /**
     * The four modes pick both the data list and the bind method. Acquiescence and pager modes
     * read acquiescenceItems; module and add modes read moduleItems.
     */
    public static final int MODE_ACQUIESCE = 0;
    public static final int MODE_MODULE = 1;
    public static final int MODE_PAGER = 2;
    public static final int MODE_ADD = 3;
    /**
     * Sizes are converted from dp to pixels once, when the class is loaded, so a density change
     * after that is not picked up.
     */
    public static final int ITEM_ICON_WIDTH = DensityUtil.dpToPx(80);

    public static final int ITEM_HEIGHT_SMALL = DensityUtil.dpToPx(49);
    public static final int LINE_WIDTH = DensityUtil.dpToPx(8.16f);
    public static final int ITEM_CELL_HEIGHT = DensityUtil.dpToPx(85);
    public static final int BADGE_HEIGHT = DensityUtil.dpToPx(53.1f);

    /**
     * Row height that getItemView gives newly inflated cells in acquiescence mode, at full parent
     * width.
     */
    public static final int ITEM_HEIGHT = DensityUtil.dpToPx(70);
    public static final int ITEM_WIDTH_LARGE = DensityUtil.dpToPx(108.57f);
    public static final int ITEM_HEIGHT_LARGE = DensityUtil.dpToPx(187.4f);

    public final int itemLimit = 4 * 2;
    /**
     * Replaced as a whole by setModuleItems, which filters it, so callers should go through that
     * setter rather than assign this field.
     */
    public ArrayList<X5AppPocketModuleItem> moduleItems = new ArrayList<X5AppPocketModuleItem>();
    public ArrayList<X5AppPocketAcquiesce> acquiescenceItems = new ArrayList<X5AppPocketAcquiesce>();

    /**
     * Keyed by module id (the m_id of a module item); setModuleItems reads it to decide whether
     * the mystical loft entry is dropped.
     */
    public HashMap<Integer, X5AppPocketGameModuleTime> gameModuleTimes = new HashMap<Integer, X5AppPocketGameModuleTime>();
    /**
     * Holder of the cell being bound right now. getItemView sets it before calling bindItem, and
     * every bind helper reads it instead of taking it as a parameter, so it is valid only during
     * one getItemView call.
     */
    public ViewHolder holder = null;
    public OnItemClickListener itemClickListener = null;

    public Context context;

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    /**
     * viewMode should be one of the MODE_ constants; any other value gives a count of zero and
     * makes bindItem bind nothing. drawableDir is passed to DrawableUtils.loadDrawable for every
     * icon.
     */
    public CommonlyUsedAdapter(Context context, int viewMode, String drawableDir) {
        super(context, null, 0);
        this.context = context;
        this.viewMode = viewMode;
        this.drawableDir = drawableDir;
    }

    public ArrayList<X5AppPocketAcquiesce> getAcquiescenceItems() {
        return acquiescenceItems;
    }

    public ArrayList<X5AppPocketModuleItem> getModuleItems() {
        return moduleItems;
    }

    public void setDrawableDir(String drawableDir) {
        this.drawableDir = drawableDir;
    }

    public void setGameModuleTimes(HashMap<Integer, X5AppPocketGameModuleTime> gameModuleTimes) {
        this.gameModuleTimes = gameModuleTimes;
    }

    /**
     * Caches the child views of one inflated cell so a recycled cell skips findViewById.
     * blinkAnimator starts null and is created lazily by showBlink, then stays with this holder
     * for the cell's lifetime.
     */
    public static class ViewHolder {
        public ImageView iconImage;
        public ImageView noOpenImage;
        public TextView nameText;
        public ImageView cornerImage;
        public ImageView newImage;
        public ImageView deleteImage;
        public ImageView redPointImage;
        public ImageView multiImage;
        public ImageView effectImage;
        public View topLine;
        public View rightLine;
        public View bottomLine;
        public FrameLayout imageContainer;
        public LinearLayout cornerContainer;
        public LinearLayout effectContainer;
        public ImageView heartImage;
        public Animator blinkAnimator;


        public ViewHolder(View convertView) {
            iconImage = (ImageView) convertView.findViewById(R.id.img_icon);
            noOpenImage = (ImageView) convertView.findViewById(R.id.img_no_open);
            nameText = (TextView) convertView.findViewById(R.id.txt_name);
            cornerImage = (ImageView) convertView.findViewById(R.id.img_jiaobiao);
            newImage = (ImageView) convertView.findViewById(R.id.img_new);
            deleteImage = (ImageView) convertView.findViewById(R.id.img_del);
            redPointImage = (ImageView) convertView.findViewById(R.id.img_redpoint);
            multiImage = (ImageView) convertView.findViewById(R.id.img_duobei);
            effectImage = (ImageView) convertView.findViewById(R.id.img_texiao);
            topLine = convertView.findViewById(R.id.v_top_line);
            rightLine = convertView.findViewById(R.id.v_right_line);
            bottomLine = convertView.findViewById(R.id.v_bottom_line);
            imageContainer = (FrameLayout) convertView.findViewById(R.id.ln_img);
            cornerContainer = (LinearLayout) convertView.findViewById(R.id.ln_jiaobiao);
            effectContainer = (LinearLayout) convertView.findViewById(R.id.ln_texiao);
            heartImage = (ImageView) convertView.findViewById(R.id.ivShangXin);
        }
    }

    /**
     * Used by every bind mode. The label and icon come from the same id, so getItemName and
     * getIconResId must both know an id for its cell to show both parts.
     */
    public void bindIconAndName(ImageView itemIcon, int id, TextView itemName) {

        itemName.setText(getItemName(id));

        itemIcon.setImageDrawable(DrawableUtils.loadDrawable(drawableDir, getIconResId(id)));

    }

    public String drawableDir = "X5CommonlyUsedAdapter";

    /**
     * Read by getCount, getItemView and bindItem on every call, so changing it after items are
     * shown switches both the data list and the cell layout on the next refresh.
     */
    public int viewMode = MODE_ACQUIESCE;

    /**
     * Static, so the value is shared by all adapter instances. While it is false, module mode
     * shows the red point on the mystical loft cell even when the item's own m_red_point is false.
     */
    public static boolean mysticalLoftRedPointRead = false;  //神秘阁红点是否已经点击过

    /**
     * Copies the entries into a new list, dropping only the mystical loft entry and only when
     * gameModuleTimes has a time for it whose m_open_flag is 0. The map is read at call time, so
     * setGameModuleTimes must be called first for the filter to apply. Null entries are kept and
     * bound as blank cells. For example, if the map holds the loft id with m_open_flag 0, then an
     * input of [loft, X, null] becomes [X, null]; with an empty map, the loft is kept.
     */
    public void setModuleItems(ArrayList<X5AppPocketModuleItem> mModuleItems) {
        ArrayList<X5AppPocketModuleItem> tempModuleItems = new ArrayList<X5AppPocketModuleItem>();
        for (X5AppPocketModuleItem item : mModuleItems) {
            //神秘阁未开放时不显示
            if (item != null
                    && item.m_id == X5RootItemEnum.mMysticalLoft.ordinal()
                    && gameModuleTimes != null
                    && gameModuleTimes.size() > 0) {
                X5AppPocketGameModuleTime time = gameModuleTimes.get(item.m_id);
                if (time != null && time.m_open_flag == 0) {
                    continue;
                }
            }
            tempModuleItems.add(item);

        }
        // The new list means later edits to the caller's list do not reach the adapter.
        this.moduleItems = tempModuleItems;
    }

    /**
     * Pager mode shows fixed slots rather than one slot per item: 3 items give 4 cells (position 3
     * is an empty slot), 5 items give 8 cells (positions 5 to 7 are empty), and 10 items also give
     * 8, so items 8 and 9 are not shown.
     */
    @Override
    public int getCount() {
        int count = 0;
        switch (viewMode) {
            case MODE_PAGER:
                if (acquiescenceItems == null) {
                    count = 0;
                } else if (acquiescenceItems.size() > 4) {
                    count = 8;
                } else {
                    count = 4;
                }
                break;
            // Add and module modes count the same list, nulls included; only the bind step
            // differs.
            case MODE_ADD:
            case MODE_MODULE:
                if (moduleItems == null) {
                    count = 0;
                } else {
                    count = moduleItems.size();
                }
                break;
            case MODE_ACQUIESCE:
                if (acquiescenceItems == null) {
                    count = 0;
                } else {
                    count = acquiescenceItems.size();
                }
                break;
        }
        return count;
    }

    /**
     * The holder is taken from the view's default tag, so a convertView passed in must come from
     * this adapter's own inflation. The cell is also tagged with the current mode under its own
     * key, so code holding only the view can tell which mode drew it.
     */
    @Override
    public View getItemView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // Inflated without a parent, so the root keeps no layout params from the list. That is
            // why acquiescence mode sets them here, and why pager and add modes set them on every
            // bind in adjustItemLayout.
            convertView = View.inflate(mContext, R.layout.x5_commonly_used_item_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            if (viewMode == MODE_ACQUIESCE) {
                convertView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ITEM_HEIGHT));
            }
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        convertView.setTag(R.id.x5_commonly_user_item_tag, viewMode);
        bindItem(position, convertView);

        return convertView;
    }

    /**
     * Unknown modes fall through with no binding, so the cell shows whatever it last held.
     */
    private void bindItem(int postition, View convertView) {

        switch (viewMode) {
            case MODE_ACQUIESCE:
                bindAcquiescenceItem(postition, convertView);
                break;

            case MODE_PAGER:
                bindPagerItem(postition, convertView);
                break;

            case MODE_MODULE:
                bindModuleItem(postition, convertView);
                break;

            case MODE_ADD:
                bindAddItem(postition, convertView);
                break;
        }
    }


    /**
     * Used by pager and add modes. It sizes the cell to a quarter of DensityUtil.screenWidth,
     * which gives four cells per row; for a 1080-pixel width each cell is 270 px wide and
     * ITEM_CELL_HEIGHT tall. It also shifts the icon down and the label up. The margins change the
     * existing LayoutParams objects, and setLayoutParams is called again so the change is laid
     * out.
     */
    private void adjustItemLayout(View convertView) {
        RelativeLayout.LayoutParams imagelp = (RelativeLayout.LayoutParams) holder.imageContainer.getLayoutParams();
        imagelp.topMargin = DensityUtil.dpToPx(13f);
        holder.imageContainer.setLayoutParams(imagelp);

        RelativeLayout.LayoutParams nameLp = (RelativeLayout.LayoutParams) holder.nameText.getLayoutParams();
        nameLp.bottomMargin = DensityUtil.dpToPx(12f);
        holder.nameText.setLayoutParams(nameLp);

        convertView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.screenWidth / 4, ITEM_CELL_HEIGHT));
    }

    /**
     * Hides the grid lines, corner button and multiplier badge first, then sets the badge margins
     * again on every bind, because a recycled cell may carry other values. The item is then
     * fetched by position and tagged on the cell under the item key.
     */
    private void bindAcquiescenceItem(int postition, View convertView) {
        holder.cornerImage.setVisibility(View.GONE);
        holder.topLine.setVisibility(View.GONE);
        holder.rightLine.setVisibility(View.GONE);
        holder.bottomLine.setVisibility(View.GONE);
        holder.cornerContainer.setVisibility(View.GONE);
        holder.multiImage.setVisibility(View.GONE);

        RelativeLayout.LayoutParams Lp = (RelativeLayout.LayoutParams) holder.newImage.getLayoutParams();
        Lp.topMargin = DensityUtil.dpToPx(40);
        holder.newImage.setLayoutParams(Lp);

        Lp = (RelativeLayout.LayoutParams) holder.multiImage.getLayoutParams();
        Lp.topMargin = DensityUtil.dpToPx(35);
        holder.multiImage.setLayoutParams(Lp);

        Lp = (RelativeLayout.LayoutParams) holder.effectContainer.getLayoutParams();
        Lp.topMargin = DensityUtil.dpToPx(0);
        holder.effectContainer.setLayoutParams(Lp);


        Lp = (RelativeLayout.LayoutParams) holder.imageContainer.getLayoutParams();
        Lp.topMargin = DensityUtil.dpToPx(5f);
        holder.imageContainer.setLayoutParams(Lp);

        Lp = (RelativeLayout.LayoutParams) holder.nameText.getLayoutParams();
        Lp.bottomMargin = DensityUtil.dpToPx(2f);
        holder.nameText.setLayoutParams(Lp);

        // Assumes the position is inside acquiescenceItems, which holds as long as getCount
        // returns that list's size.
        X5AppPocketAcquiesce item = acquiescenceItems.get(postition);

        showBlink(holder, item.m_show_spe);

        // The new badge and the heart are never both shown for an item that is open. Traced:
        // m_show_new true and m_opening false shows new with no heart; m_show_new true, m_opening
        // true and m_show_new_city true hides new and shows the heart; m_show_new false hides new,
        // and the heart then depends only on m_opening and m_show_new_city.
        if (item.m_show_new) {
            if (!item.m_opening) {
                holder.newImage.setVisibility(View.VISIBLE);
            } else if (item.m_show_new_city) {
                holder.newImage.setVisibility(View.GONE);
            } else {
                holder.newImage.setVisibility(View.VISIBLE);
            }

        } else {
            holder.newImage.setVisibility(View.GONE);
        }
        // The badge was hidden at the top of this method, so only the visible case needs setting
        // here.
        if (item.m_multy > 1) {
            holder.multiImage.setVisibility(View.VISIBLE);
        }

        bindIconAndName(holder.iconImage, item.m_show, holder.nameText);

        convertView.setTag(R.id.x5_commonly_user_tag, item);
        // The add button and the official web entry never show the not-open overlay, whatever
        // their m_opening flag says. Every other entry shows it while m_opening is false.
        if (ADD_BUTTON_ID == item.m_show || X5RootItemEnum.mX5OfficialWeb.ordinal() == item.m_show) {
            holder.noOpenImage.setVisibility(View.GONE);
        } else {
            holder.noOpenImage.setVisibility(item.m_opening ? View.GONE : View.VISIBLE);
        }
        holder.heartImage.setVisibility(item.m_opening && item.m_show_new_city ? View.VISIBLE : View.GONE);

    }

    /**
     * Positions past the end of acquiescenceItems are the padding slots that getCount adds to
     * reach 4 or 8. They hide every part of the cell and get a new placeholder item with
     * isKongGeZi true. Real slots show the grid lines and a corner button with the delete
     * drawable.
     */
    private void bindPagerItem(final int postition, View convertView) {
        X5AppPocketAcquiesce item;
        if (postition < acquiescenceItems.size()) {
            holder.cornerImage.setVisibility(View.VISIBLE);
            holder.topLine.setVisibility(View.VISIBLE);
            holder.rightLine.setVisibility(View.VISIBLE);
            holder.bottomLine.setVisibility(View.VISIBLE);
            holder.cornerContainer.setVisibility(View.VISIBLE);
            holder.cornerImage.setBackgroundResource(R.drawable.x5_btn_shanchu);
            holder.iconImage.setVisibility(View.VISIBLE);
            holder.nameText.setVisibility(View.VISIBLE);
            item = acquiescenceItems.get(postition);
            // Written on the shared item each bind, so an item moved from a padding slot back into
            // a real slot loses its old flag.
            item.isKongGeZi = false;
            bindIconAndName(holder.iconImage, item.m_show, holder.nameText);

        } else { //空格子
            holder.cornerImage.setVisibility(View.GONE);
            holder.topLine.setVisibility(View.GONE);
            holder.rightLine.setVisibility(View.GONE);
            holder.bottomLine.setVisibility(View.GONE);
            holder.cornerContainer.setVisibility(View.GONE);
            holder.iconImage.setVisibility(View.GONE);
            holder.nameText.setVisibility(View.GONE);
            item = new X5AppPocketAcquiesce();
            item.isKongGeZi = true;
        }
        // Both real and placeholder items carry their slot position and are tagged on the corner
        // container, not on the cell. Code reading that tag gets the slot index and whether the
        // slot is empty.
        item.position = postition;
        holder.cornerContainer.setTag(R.id.x5_commonly_user_tag, item);
        adjustItemLayout(convertView);
    }

    /**
     * Hides every optional part first, so the code below only needs to turn parts on. As a result,
     * the red point for the mystical loft is only ever set visible, and the heart is only set when
     * the item is open.
     */
    private void bindModuleItem(final int postition, View convertView) {
        holder.cornerImage.setVisibility(View.GONE);
        holder.topLine.setVisibility(View.GONE);
        holder.rightLine.setVisibility(View.GONE);
        holder.bottomLine.setVisibility(View.GONE);
        holder.cornerContainer.setVisibility(View.GONE);
        holder.redPointImage.setVisibility(View.GONE);
        holder.multiImage.setVisibility(View.GONE);
        holder.heartImage.setVisibility(View.GONE);

        // Null entries are allowed in module mode. The null item is still tagged, and the cell
        // is cleared.
        X5AppPocketModuleItem item = this.moduleItems.get(postition);
        convertView.setTag(R.id.x5_commonly_user_tag, item);
        if (item == null) {
            holder.iconImage.setImageDrawable(null);
            holder.nameText.setText("");
            holder.newImage.setVisibility(View.GONE);
            holder.noOpenImage.setVisibility(View.GONE);
            showBlink(holder, false);
            return;
        }

        // Handles the new badge the same way as acquiescence mode, so the badge and the heart are
        // again exclusive for open items.
        showBlink(holder, item.m_show_spe);

        if (item.m_show_new) {
            if (!item.m_opening) {
                holder.newImage.setVisibility(View.VISIBLE);
            } else if (item.m_show_new_city) {
                holder.newImage.setVisibility(View.GONE);
            } else {
                holder.newImage.setVisibility(View.VISIBLE);
            }

        } else {
            holder.newImage.setVisibility(View.GONE);
        }

        // The delete image is hidden in every module cell; no mode in this adapter sets it
        // visible.
        holder.deleteImage.setVisibility(View.GONE);
        // Order matters here. The item's own m_red_point wins, and the mystical loft falls back to
        // the shared static flag. If that flag is true, the red point stays hidden because it was
        // hidden at the top of this method.
        if (item.m_red_point) {
            holder.redPointImage.setVisibility(View.VISIBLE);

        } else if (item.m_id == X5RootItemEnum.mMysticalLoft.ordinal()) {

            if (!mysticalLoftRedPointRead) {
                holder.redPointImage.setVisibility(View.VISIBLE);
            }

        } else {
            holder.redPointImage.setVisibility(View.GONE);
        }
        if (item.m_multy > 1) {
            holder.multiImage.setVisibility(View.VISIBLE);
        } else {
            holder.multiImage.setVisibility(View.GONE);
        }

        bindIconAndName(holder.iconImage, item.m_id, holder.nameText);

        // Unlike acquiescence mode, no id is exempt here, so the add button id would also show the
        // overlay when m_opening is false.
        holder.noOpenImage.setVisibility(item.m_opening ? View.GONE : View.VISIBLE);

        if (item.m_opening) {
            holder.heartImage.setVisibility(item.m_show_new_city ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Shows the grid lines and a corner button with the add drawable. The position is written into
     * the module item itself, which moduleItems also holds, and the item is tagged on the corner
     * container so code reading that tag knows which slot was tapped. Unlike module mode, a null
     * entry is not handled here.
     */
    private void bindAddItem(final int postition, View convertView) {
        holder.cornerImage.setVisibility(View.VISIBLE);
        holder.topLine.setVisibility(View.VISIBLE);
        holder.rightLine.setVisibility(View.VISIBLE);
        holder.bottomLine.setVisibility(View.VISIBLE);
        holder.cornerContainer.setVisibility(View.VISIBLE);
        holder.cornerImage.setBackgroundResource(R.drawable.x5_btn_zengjia);

        X5AppPocketModuleItem item = this.moduleItems.get(postition);
        item.position = postition; //把位置传过去
        bindIconAndName(holder.iconImage, item.m_id, holder.nameText);
        holder.cornerContainer.setTag(R.id.x5_commonly_user_tag, item);

        adjustItemLayout(convertView);
    }

    /**
     * Compares the id with each known ordinal in turn, and the first match wins. An id that
     * matches nothing gives 0, which bindIconAndName passes to DrawableUtils.loadDrawable. Adding
     * an entry means adding a branch here and in getItemName.
     */
    public static int getIconResId(int mId) {
        int resId = 0;
        if (X5RootItemEnum.mIndexBeiBao.ordinal() == mId) {
            resId = R.drawable.x5_btn_beibao;
        } else if (X5RootItemEnum.mIndexHangDance.ordinal() == mId) {
            resId = R.drawable.x5_btn_tiaowuxunyan;
        } else if (X5RootItemEnum.mIndexDouDiZhu.ordinal() == mId) {
            resId = R.drawable.x5_btn_doudizhu;
        } else if (X5RootItemEnum.mIndexExchangeMall.ordinal() == mId) {
            resId = R.drawable.x5_btn_huoyueshangdian;
        } else if (X5RootItemEnum.mIndexScatchCard.ordinal() == mId) {
            resId = R.drawable.x5_btn_guaguale;
        } else if (X5RootItemEnum.mIndexCrossServer.ordinal() == mId) {
            resId = R.drawable.x5_btn_kafucj;
        } else if (X5RootItemEnum.mIndexCounpns.ordinal() == mId) {
            resId = R.drawable.x5_btn_dianjuandzp;
        } else if (X5RootItemEnum.mIndexAwesomeCoin.ordinal() == mId) {
            resId = R.drawable.x5_btn_geilibicj;
        } else if (X5RootItemEnum.mIndexDaySingn.ordinal() == mId) {
            resId = R.drawable.x5_btn_meiriqiandao;
        } else if (X5RootItemEnum.mIndexRewardCenter.ordinal() == mId) {
            resId = R.drawable.x5_btn_lingjiangzhongxin;
        } else if (X5RootItemEnum.mIndexPetTraining.ordinal() == mId) {
            resId = R.drawable.x5_btn_chongwubixlc;
        } else if (X5RootItemEnum.mIndexChongLou.ordinal() == mId) {
            resId = R.drawable.x5_btn_yongchuangchonglou;
        } else if (X5RootItemEnum.mIndexDanceStar.ordinal() == mId) {
            resId = R.drawable.x5_btn_qiwuxingtan;
        } else if (X5RootItemEnum.mIndexDeepWater.ordinal() == mId) {
            resId = R.drawable.x5_btn_shdiaoyu;
        } else if (X5RootItemEnum.mIndexenYiMen.ordinal() == mId) {
            resId = R.drawable.x5_btn_shiguangrym;
        } else if (X5RootItemEnum.mIndexZhiFeiJi.ordinal() == mId) {
            resId = R.drawable.x5_btn_zhifeiji;
        } else if (X5RootItemEnum.mIndexStarsPavilion.ordinal() == mId) {
            resId = R.drawable.x5_btn_xingguangcbg;
        } else if (X5RootItemEnum.mIndexFantasyTreasure.ordinal() == mId) {
            resId = R.drawable.x5_btn_huanguangbz;
        } else if (X5RootItemEnum.mIndexNeiGua.ordinal() == mId) {
            resId = R.drawable.x5_btn_guanjianxiaoyao;
        } else if (X5RootItemEnum.mPocketTheme.ordinal() == mId) {
            resId = R.drawable.x5_btn_koudaiztw;
        } else if (X5RootItemEnum.mSpringFestivalGift.ordinal() == mId) {
            resId = R.drawable.x5_btn_xingguangcbg;
        } else if (X5RootItemEnum.mCrystalStone.ordinal() == mId) {
            resId = R.drawable.x5_btn_xingyunsjs;
        } else if (X5RootItemEnum.mStarSeaDream.ordinal() == mId) {
            resId = R.drawable.x5_btn_xinghaixunmeng;
        } else if (X5RootItemEnum.mNewGarden.ordinal() == mId) {
            resId = R.drawable.x5_btn_huayuan;
        } else if (X5RootItemEnum.mIndexMoonPavilion.ordinal() == mId) {
            resId = R.drawable.x5_btn_yueguangcbg;
        } else if (X5RootItemEnum.mActivitySelection.ordinal() == mId) {
            resId = R.drawable.x5_btn_tehuihuodong;
        } else if (X5RootItemEnum.mGroupPlantTree.ordinal() == mId) {
            resId = R.drawable.x5_btn_mingyunzhishu;
        } else if (X5RootItemEnum.mWelfareInnerActivity.ordinal() == mId) {
            resId = R.drawable.x5_btn_fulilibao;
        } else if (X5RootItemEnum.mAuroraTreasure.ordinal() == mId) {
            resId = R.drawable.x5_btn_jiguangbaozang;
        } else if (X5RootItemEnum.mOneCoinPkg.ordinal() == mId) {
            resId = R.drawable.x5_btn_yiyuanlibao;
        } else if (ADD_BUTTON_ID == mId) {
            resId = R.drawable.x5_btn_tianjia;
        } else if (X5RootItemEnum.mX5OfficialWeb.ordinal() == mId) {
            resId = R.drawable.x5_btn_xuanwugw;
        } else if (X5RootItemEnum.mMGC.ordinal() == mId) {
            resId = R.drawable.x5_btn_menggongchang1;
        } else if (X5RootItemEnum.mSpaRoom.ordinal() == mId) {
            resId = R.drawable.x5_btn_wenquanminsu;
        } else if (X5RootItemEnum.mJieChange.ordinal() == mId) {
            resId = R.drawable.x5_btn_qiangchangrukoutubiao;
        } else if (X5RootItemEnum.mSpringActivity.ordinal() == mId) {
            resId = R.drawable.btn_chunjiexishi;
        } else if (X5RootItemEnum.mLimitedTimeActivity.ordinal() == mId) {
            resId = R.drawable.btn_xianshihuodong;
        } else if (X5RootItemEnum.mStarLottery.ordinal() == mId) {
            resId = R.drawable.x5_xingkongqiyuan;
        } else if (X5RootItemEnum.mLaoZhangMall.ordinal() == mId) {
            resId = R.drawable.x5_tehuishangdian;
        } else if (X5RootItemEnum.ZennoRio.ordinal() == mId) {
            resId = R.drawable.x5_btn_yunyouxipressdown;
        } else if (X5RootItemEnum.mMysticalLoft.ordinal() == mId) {
            resId = R.drawable.x5_mystical_loft;
        } else if (X5RootItemEnum.mDiscount.ordinal() == mId) {
            resId = R.drawable.x5_discount;
        } else if (X5RootItemEnum.mWelfare.ordinal() == mId) {
            resId = R.drawable.x5_welfare;
        } else if (X5RootItemEnum.RedPacket.ordinal() == mId) {
            resId = R.drawable.x5_rukou_hongbao;
        } else if (X5RootItemEnum.RedBook.ordinal() == mId) {
            resId = R.drawable.x5_gnrukou_dada;
        }

        return resId;
    }

    /**
     * Uses the same id checks as getIconResId but in its own order. An id that matches nothing
     * keeps the initial empty name, so the cell shows no label.
     */
    public static String getItemName(int id) {
        String name = "";
        if (X5RootItemEnum.mIndexBeiBao.ordinal() == id) {
            name = "背包";
        } else if (X5RootItemEnum.mIndexHangDance.ordinal() == id) {
            name = "跳舞巡演";
        } else if (X5RootItemEnum.mIndexDouDiZhu.ordinal() == id) {
            name = "斗地主";
        } else if (X5RootItemEnum.mIndexExchangeMall.ordinal() == id) {
            name = "活跃商店";
        } else if (X5RootItemEnum.mIndexScatchCard.ordinal() == id) {
            name = "刮刮乐";
        } else if (X5RootItemEnum.mIndexCrossServer.ordinal() == id) {
            name = "跨服抽奖";
        } else if (X5RootItemEnum.mIndexCounpns.ordinal() == id) {
            name = "点券大转盘";
        } else if (X5RootItemEnum.mIndexAwesomeCoin.ordinal() == id) {
            name = "给力币抽奖";
        } else if (X5RootItemEnum.mIndexDaySingn.ordinal() == id) {
            name = "每日签到";
        } else if (X5RootItemEnum.mIndexRewardCenter.ordinal() == id) {
            name = "领奖中心";
        } else if (X5RootItemEnum.mIndexPetTraining.ordinal() == id) {
            name = "宠物币训练场";
        } else if (X5RootItemEnum.mIndexChongLou.ordinal() == id) {
            name = "勇闯重楼";
        } else if (X5RootItemEnum.mIndexDanceStar.ordinal() == id) {
            name = "祈舞星坛";
        } else if (X5RootItemEnum.mIndexDeepWater.ordinal() == id) {
            name = "深海捕鱼";
        } else if (X5RootItemEnum.mIndexenYiMen.ordinal() == id) {
            name = "时光任意门";
        } else if (X5RootItemEnum.mIndexZhiFeiJi.ordinal() == id) {
            name = "心愿纸飞机";
        } else if (X5RootItemEnum.mIndexStarsPavilion.ordinal() == id) {
            name = "星光藏宝阁";
        } else if (X5RootItemEnum.mIndexFantasyTreasure.ordinal() == id) {
            name = "幻光宝藏";
        } else if (X5RootItemEnum.mIndexNeiGua.ordinal() == id) {
            name = "管家小妖";
        } else if (X5RootItemEnum.mPocketTheme.ordinal() == id) {
            name = "口袋主题屋";
        } else if (X5RootItemEnum.mSpringFestivalGift.ordinal() == id) {
            name = "新春赠礼";
        } else if (X5RootItemEnum.mCrystalStone.ordinal() == id) {
            name = "幸运水晶石";
        } else if (X5RootItemEnum.mStarSeaDream.ordinal() == id) {
            name = "星海寻梦";
        } else if (X5RootItemEnum.mNewGarden.ordinal() == id) {
            name = "花园";
        } else if (X5RootItemEnum.mIndexMoonPavilion.ordinal() == id) {
            name = "月光藏宝阁";
        } else if (X5RootItemEnum.mActivitySelection.ordinal() == id) {
            name = "特惠活动";
        } else if (X5RootItemEnum.mGroupPlantTree.ordinal() == id) {
            name = "命运之树";
        } else if (X5RootItemEnum.mWelfareInnerActivity.ordinal() == id) {
            name = "福利活动";
        } else if (X5RootItemEnum.mAuroraTreasure.ordinal() == id) {
            name = "极光宝藏";
        } else if (X5RootItemEnum.mOneCoinPkg.ordinal() == id) {
            name = "一元礼包";
        } else if (ADD_BUTTON_ID == id) {
            name = "添加";
        } else if (X5RootItemEnum.mX5OfficialWeb.ordinal() == id) {
            name = "炫舞官网";
        } else if (X5RootItemEnum.mJieChange.ordinal() == id) {
            name = "抢唱模式";
        } else if (X5RootItemEnum.mMGC.ordinal() == id) {
            name = "梦工厂";
        } else if (X5RootItemEnum.mSpaRoom.ordinal() == id) {
            name = "温泉民宿";
        } else if (X5RootItemEnum.mSpringActivity.ordinal() == id) {
            name = "春节喜事";
        } else if (X5RootItemEnum.mLimitedTimeActivity.ordinal() == id) {
            name = "限时活动";
        } else if (X5RootItemEnum.mStarLottery.ordinal() == id) {
            name = "星空祈愿";
        } else if (X5RootItemEnum.mLaoZhangMall.ordinal() == id) {
            name = "特惠商店";
        } else if (X5RootItemEnum.mMysticalLoft.ordinal() == id) {
            name = "神秘阁";
        } else if (X5RootItemEnum.mDiscount.ordinal() == id) {
            name = "特惠";
        } else if (X5RootItemEnum.mWelfare.ordinal() == id) {
            name = "福利";
        } else if (X5RootItemEnum.ZennoRio.ordinal() == id) {
            name = "云游戏";
        } else if (X5RootItemEnum.RedPacket.ordinal() == id) {
            name = "红包";
        } else if (X5RootItemEnum.RedBook.ordinal() == id) {
            name = "搭搭";
        }

        return name;
    }

    /**
     * Shows the effect image blinking, with the holder's one animator, or stops it and hides the
     * image.
     */
    private void showBlink(ViewHolder holder, boolean show) {
        // Reuses the holder's animator and starts it only if it is not already running, so binding
        // the same cell again does not restart the blink.
        if (show) {
            if (holder.blinkAnimator == null) {
                holder.blinkAnimator = createBlinkAnimator(holder.effectImage, true);
            }
            if (!holder.blinkAnimator.isRunning()) {
                holder.blinkAnimator.start();
            }
            holder.effectImage.setVisibility(View.VISIBLE);
        } else {
            // Cancelling matters because holders are recycled: without it, a cell reused for an
            // item without the effect would keep animating a hidden view.
            if (holder.blinkAnimator != null) {
                holder.blinkAnimator.cancel();
            }
            holder.effectImage.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a set that plays one alpha animation from 0 to 1 (or 1 to 0 when up is false). The
     * animation repeats forever and reverses each pass, so with a 1000 ms duration the view fades
     * in over one second and out over the next. The set duration also applies to the child
     * animation. It runs until cancelled, which showBlink does when the item no longer asks for
     * the effect.
     */
    public Animator createBlinkAnimator(final View view, boolean up) {
        float start = 0.0f;
        float end = 1.0f;
        if (!up) {
            start = 1.0f;
            end = 0.0f;
        }
        // A new animator is built on every call, so the view holder keeps the one it started.
        final AnimatorSet animSet = new AnimatorSet();
        final ValueAnimator animatorY = ObjectAnimator.ofFloat(view, "alpha", start, end);
        animatorY.setRepeatCount(ValueAnimator.INFINITE);
        animSet.playTogether(animatorY);
        animSet.setDuration(1000);
        animatorY.setRepeatMode(ValueAnimator.REVERSE);
        animSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        return animSet;
    }
}

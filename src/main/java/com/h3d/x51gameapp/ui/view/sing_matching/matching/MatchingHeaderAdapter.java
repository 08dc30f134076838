/*
 * Shows a list of MatchPlayerRank entries as a row of avatar tiles, one tile per player, inside a
 * horizontal RecyclerView. Each bind first resizes the tile and its child views from fixed dp
 * sizes multiplied by the shared scale. It then sets the frame images, a rank badge for the first
 * three positions, the avatar, the mic or offline image, an optional frame animation and a click
 * handler. New data arrives through setDataList and needs a separate notifyDataSetChanged, while
 * updateScale triggers the rebind itself. Every drawable and avatar load receives belongUIName.
 */
package com.h3d.x51gameapp.ui.view.sing_matching.matching;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.module.sing_matching.FenreLixInterface;
import com.h3d.x51gameapp.utils.AvatarLoader;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.qqxwandroid.R;

import java.util.ArrayList;
import java.util.List;

import anim.FrameAnimLoader;
import app.karaoke.message.MatchPlayerRank;

public class MatchingHeaderAdapter extends RecyclerView.Adapter<MatchingHeaderAdapter.HeaderItemViewHolder> {

    /**
     * Used as the log tag and also as the owner name when loading rank badges and starting the
     * frame animation. The other image loads use belongUIName instead.
     */
    public String TAG = "X5MatchingHeaderRecycleViewAdapter";

    public Context context;

    public RecyclerView recyclerView;

    /**
     * Static, so every adapter instance shares one list. Each constructor replaces it with a fresh
     * 70-entry list of frame resources.
     */
    public static List<Integer> frameResIds = new ArrayList<>();

    /**
     * Left margin in dp, given only to the item at position 0 and scaled with the others. For
     * example, scale 1.5 gives 6 * 1.5 = 9 dp before conversion to pixels.
     */
    public float itemSpacing = 6;

    public String belongUIName = "";

    public float itemWidthDp = 58f;

    /**
     * The same 68 dp appears in X5MatchingHeaderRecycleView.setHeight, so the row height and the
     * tile height grow together for a given scale.
     */
    public final static float ITEM_HEIGHT_DP = 68f;

    public final float firstItemMarginDp = 0f;

    /**
     * The dp sizes below are each multiplied by scale and converted to pixels by the layout
     * methods. rootWidthDp/rootHeightDp size bgImage, avatarFrame* sizes playerIcon, bgFrame*
     * sizes frameImage, singing* sizes singingIcon, rank* sizes rankIcon, and playerIcon* sizes
     * both tagImage and offlineImage.
     */
    public final float rootWidthDp = 55f;

    public final float rootHeightDp = 55f;

    public final float rankWidthDp = 45f;

    public final float rankHeightDp = 31f;

    public final float avatarFrameWidthDp = 43f;

    public final float avatarFrameHeightDp = 43f;

    public final float avatarFrameBottomDp = 6f;

    public final float bgFrameWidthDp = 52f;

    public final float bgFrameHeightDp = 47f;

    public final float bgFrameLeftMarginDp = 2.3f;

    public final float bgFrameBottomDp = 4f;

    public final float singingWidthDp = 43f;

    public final float singingHeightDp = 50f;

    public final float playerIconWidthDp = 55f;

    public final float playerIconHeightDp = 55f;

    /**
     * Multiplier for every dp size in this adapter; 1.0 keeps the sizes as declared. It only takes
     * effect on views when they are next bound.
     */
    public double scale = 1.0;

    public ItemClickListener itemClickListener;

    /**
     * Can be replaced with null through setDataList; getItemCount then reports zero.
     */
    public List<MatchPlayerRank> dataList = new ArrayList<>();

    /**
     * Fills the shared frame list right away, so bindSingingIcon has frames before the first bind
     * happens.
     */
    public MatchingHeaderAdapter(Context context, String uiName, X5MatchingHeaderRecycleView recycleView) {
        this.context = context;
        this.recyclerView = recycleView;
        this.belongUIName = uiName;
        init();
    }

    public final void init() {
        fillFrameResIds();
    }

    /**
     * Assigns a new list rather than adding to the old one, so repeated calls never grow it past
     * 70 entries. The order of the adds is the frame order handed to the animation.
     */
    public final void fillFrameResIds() {
        frameResIds = new ArrayList<>();
        frameResIds.add(R.drawable.x5_gif_maikefengx0001);
        frameResIds.add(R.drawable.x5_gif_maikefengx0002);
        frameResIds.add(R.drawable.x5_gif_maikefengx0003);
        frameResIds.add(R.drawable.x5_gif_maikefengx0004);
        frameResIds.add(R.drawable.x5_gif_maikefengx0005);
        frameResIds.add(R.drawable.x5_gif_maikefengx0006);
        frameResIds.add(R.drawable.x5_gif_maikefengx0007);
        frameResIds.add(R.drawable.x5_gif_maikefengx0008);
        frameResIds.add(R.drawable.x5_gif_maikefengx0009);
        frameResIds.add(R.drawable.x5_gif_maikefengx0010);
        frameResIds.add(R.drawable.x5_gif_maikefengx0011);
        frameResIds.add(R.drawable.x5_gif_maikefengx0012);
        frameResIds.add(R.drawable.x5_gif_maikefengx0013);
        frameResIds.add(R.drawable.x5_gif_maikefengx0014);
        frameResIds.add(R.drawable.x5_gif_maikefengx0015);
        frameResIds.add(R.drawable.x5_gif_maikefengx0016);
        frameResIds.add(R.drawable.x5_gif_maikefengx0017);
        frameResIds.add(R.drawable.x5_gif_maikefengx0018);
        frameResIds.add(R.drawable.x5_gif_maikefengx0019);
        frameResIds.add(R.drawable.x5_gif_maikefengx0020);
        frameResIds.add(R.drawable.x5_gif_maikefengx0021);
        frameResIds.add(R.drawable.x5_gif_maikefengx0022);
        frameResIds.add(R.drawable.x5_gif_maikefengx0023);
        frameResIds.add(R.drawable.x5_gif_maikefengx0024);
        frameResIds.add(R.drawable.x5_gif_maikefengx0025);
        frameResIds.add(R.drawable.x5_gif_maikefengx0026);
        frameResIds.add(R.drawable.x5_gif_maikefengx0027);
        frameResIds.add(R.drawable.x5_gif_maikefengx0028);
        frameResIds.add(R.drawable.x5_gif_maikefengx0029);
        frameResIds.add(R.drawable.x5_gif_maikefengx0030);
        frameResIds.add(R.drawable.x5_gif_maikefengx0031);
        frameResIds.add(R.drawable.x5_gif_maikefengx0032);
        frameResIds.add(R.drawable.x5_gif_maikefengx0033);
        frameResIds.add(R.drawable.x5_gif_maikefengx0034);
        frameResIds.add(R.drawable.x5_gif_maikefengx0035);
        frameResIds.add(R.drawable.x5_gif_maikefengx0036);
        frameResIds.add(R.drawable.x5_gif_maikefengx0037);
        frameResIds.add(R.drawable.x5_gif_maikefengx0038);
        frameResIds.add(R.drawable.x5_gif_maikefengx0039);
        frameResIds.add(R.drawable.x5_gif_maikefengx0040);
        frameResIds.add(R.drawable.x5_gif_maikefengx0041);
        frameResIds.add(R.drawable.x5_gif_maikefengx0042);
        frameResIds.add(R.drawable.x5_gif_maikefengx0043);
        frameResIds.add(R.drawable.x5_gif_maikefengx0044);
        frameResIds.add(R.drawable.x5_gif_maikefengx0045);
        frameResIds.add(R.drawable.x5_gif_maikefengx0046);
        frameResIds.add(R.drawable.x5_gif_maikefengx0047);
        frameResIds.add(R.drawable.x5_gif_maikefengx0048);
        frameResIds.add(R.drawable.x5_gif_maikefengx0049);
        frameResIds.add(R.drawable.x5_gif_maikefengx0050);
        frameResIds.add(R.drawable.x5_gif_maikefengx0051);
        frameResIds.add(R.drawable.x5_gif_maikefengx0052);
        frameResIds.add(R.drawable.x5_gif_maikefengx0053);
        frameResIds.add(R.drawable.x5_gif_maikefengx0054);
        frameResIds.add(R.drawable.x5_gif_maikefengx0055);
        frameResIds.add(R.drawable.x5_gif_maikefengx0056);
        frameResIds.add(R.drawable.x5_gif_maikefengx0057);
        frameResIds.add(R.drawable.x5_gif_maikefengx0058);
        frameResIds.add(R.drawable.x5_gif_maikefengx0059);
        frameResIds.add(R.drawable.x5_gif_maikefengx0060);
        frameResIds.add(R.drawable.x5_gif_maikefengx0061);
        frameResIds.add(R.drawable.x5_gif_maikefengx0062);
        frameResIds.add(R.drawable.x5_gif_maikefengx0063);
        frameResIds.add(R.drawable.x5_gif_maikefengx0064);
        frameResIds.add(R.drawable.x5_gif_maikefengx0065);
        frameResIds.add(R.drawable.x5_gif_maikefengx0066);
        frameResIds.add(R.drawable.x5_gif_maikefengx0067);
        frameResIds.add(R.drawable.x5_gif_maikefengx0068);
        frameResIds.add(R.drawable.x5_gif_maikefengx0069);
        frameResIds.add(R.drawable.x5_gif_maikefengx0070);
    }

    /**
     * Only stores the value. Views keep their old sizes until they are bound again.
     */
    public void setScale(double scale) {
        this.scale = scale;
    }

    /**
     * Rebinding all items reruns every layout method with the new scale.
     */
    public void updateScale(double scale) {
        setScale(scale);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HeaderItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so the root gets RecyclerView.LayoutParams when the
        // RecyclerView attaches it; layoutItemContainer relies on that cast.
        return new HeaderItemViewHolder(LayoutInflater.from(context).inflate(R.layout.x5_match_header_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HeaderItemViewHolder holder, int position) {
        LogUtils.log(TAG, "(onBindViewHolder) position:" + position);
        // Sizes are applied before content is set, so a recycled tile is resized to the current
        // scale on every bind.
        bindItemLayouts(position, holder);

        MatchPlayerRank player = dataList.get(position);
        // The self check passes player.joinTime to isSelf, which compares it with the self player
        // id from the FenreLixInterface module.
        setFrameImages(holder.bgImage, holder.frameImage, isSelf(player.joinTime));
        // Positions are 0-based and ranks are 1-based: position 0 becomes rank 1, and position 3
        // becomes rank 4, which gets no badge.
        bindRankIcon(holder.rankIcon, position + 1);
        bindAvatar(holder.playerIcon, player);
        // player.ready fills the isOffline parameter. When it is true, the offline image shows and
        // the mic image is hidden whatever selected holds.
        bindMicState(holder.tagImage, player.selected, holder.offlineImage, player.ready);
        bindSingingIcon(holder.singingIcon, player.selected);
        bindClick(holder.rootView, player);
    }

    /**
     * Installs a new listener on each bind, replacing the previous one, so a recycled view reports
     * the player it currently shows. itemClickListener is read at click time, so a listener set
     * after binding still receives clicks; while it is null, clicks do nothing.
     */
    public final void bindClick(View view, MatchPlayerRank player) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(player);
                }
            }
        });
    }

    /**
     * Looks up the module through ModuleManager on every call instead of caching the id.
     */
    public final boolean isSelf(long userId) {
        return userId == ModuleManager.getInstance().getModule(FenreLixInterface.class).getSelfPlayerId();
    }

    public final void bindAvatar(ImageView view, MatchPlayerRank player) {
        AvatarLoader.loadAvatar(belongUIName, view, player.level, player.avatar, R.drawable.x5_icon_morentouxiang);
    }

    public final void setText(TextView view, String text) {
        view.setText(text);
    }

    /**
     * Ranks 1, 2 and 3 each get their own badge drawable. Every other rank hides the view, so a
     * recycled tile does not keep a badge from an earlier position.
     */
    public final void bindRankIcon(ImageView view, int rank) {
        if (rank == 1 || rank == 2 || rank == 3) {
            int resId;
            if (rank == 1) {
                resId = R.drawable.x5_kuang_touxiangkuang_huangguan;
            } else if (rank == 2) {
                resId = R.drawable.x5_kuang_touxiangkuang_ziguan;
            } else {
                resId = R.drawable.x5_kuang_touxiangkuang_languan;
            }
            view.setImageDrawable(DrawableUtils.loadDrawable(TAG, resId));
            view.setVisibility(View.VISIBLE);
        }else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Both views are set in each branch, so a recycled tile never shows both images, or stale
     * ones. Offline takes priority: the mic image can only show when isOffline is false and
     * selected is true.
     */
    public final void bindMicState(ImageView micView, boolean selected, ImageView offlineView, boolean isOffline) {
        if (isOffline) {
            offlineView.setVisibility(View.VISIBLE);
            micView.setVisibility(View.GONE);
        }else {
            offlineView.setVisibility(View.GONE);
            micView.setVisibility(selected ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * When animating, passes the shared 70-frame list together with 33 and false to
     * FrameAnimLoader. Otherwise it clears the drawable, including the one preloaded by the
     * holder, and hides the view so no leftover frame stays visible.
     */
    public final void bindSingingIcon(ImageView view, boolean needFrameAnim) {
        if (needFrameAnim) {
            FrameAnimLoader.getInstance().playFrameAnim(view, frameResIds, 33, false, TAG);
            view.setVisibility(View.VISIBLE);
        }else {
            view.setImageDrawable(null);
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no tiles.
        return dataList == null ? 0 : dataList.size();
    }

    public final void setViewVisible(ImageView view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void setIconVisible(ImageView view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Each layout method edits the view's existing LayoutParams object in place, and the layout
     * pass that follows binding picks up the new sizes. tagImage and offlineImage share one size,
     * taken from the playerIcon constants.
     */
    public final void bindItemLayouts(int position, HeaderItemViewHolder holder) {
        layoutItemContainer(position, holder.rootView);
        layoutRoot(position, holder.bgImage);
        layoutAvatarFrame(position, holder.playerIcon);
        layoutBgFrame(position, holder.frameImage);
        layoutSingingIcon(position, holder.singingIcon);
        layoutRankIcon(position, holder.rankIcon);
        layoutPlayerIcon(position, holder.tagImage);
        layoutPlayerIcon(position, holder.offlineImage);
    }

    /**
     * Casts to FrameLayout.LayoutParams, so the rank icon must be a direct child of a FrameLayout
     * in the item layout. At scale 1.0 it is 45 x 31 dp. The inequality checks only skip writes
     * that would change nothing.
     */
    public final void layoutRankIcon(int position, View view) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        int newWidth = DensityUtil.dpToPx((float) (rankWidthDp * scale));
        int newHeight = DensityUtil.dpToPx((float) (rankHeightDp * scale));
        if (params.width != newWidth) {
            params.width = newWidth;
        }
        if (params.height != newHeight) {
            params.height = newHeight;
        }
    }

    /**
     * At scale 1.0 the singing icon is 43 x 50 dp; at scale 2.0 it is 86 x 100 dp before pixel
     * conversion.
     */
    public final void layoutSingingIcon(int position, View view) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        int newWidth = DensityUtil.dpToPx((float) (singingWidthDp * scale));
        int newHeight = DensityUtil.dpToPx((float) (singingHeightDp * scale));
        if (params.width != newWidth) {
            params.width = newWidth;
        }
        if (params.height != newHeight) {
            params.height = newHeight;
        }
    }

    public final void layoutPlayerIcon(int position, View view) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        int newWidth = DensityUtil.dpToPx((float) (playerIconWidthDp * scale));
        int newHeight = DensityUtil.dpToPx((float) (playerIconHeightDp * scale));
        if (params.width != newWidth) {
            params.width = newWidth;
        }
        if (params.height != newHeight) {
            params.height = newHeight;
        }
    }

    /**
     * Applied to playerIcon: 43 x 43 dp lifted by a 6 dp bottom margin. At scale 2.0 this becomes
     * 86 x 86 dp with a 12 dp margin, so the gap grows with the avatar.
     */
    public final void layoutAvatarFrame(int position, View view) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        int newWidth = DensityUtil.dpToPx((float) (avatarFrameWidthDp * scale));
        int newHeight = DensityUtil.dpToPx((float) (avatarFrameHeightDp * scale));
        int newBottomMargin = DensityUtil.dpToPx((float) (avatarFrameBottomDp * scale));
        if (params.width != newWidth) {
            params.width = newWidth;
        }
        if (params.height != newHeight) {
            params.height = newHeight;
        }
        if (params.bottomMargin != newBottomMargin) {
            params.bottomMargin = newBottomMargin;
        }
    }

    /**
     * Applied to frameImage: 52 x 47 dp with a 2.3 dp left margin and a 4 dp bottom margin. At
     * scale 1.5 these become 78 x 70.5, 3.45 and 6 dp before dpToPx converts them to whole pixels.
     */
    public final void layoutBgFrame(int position, View view) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        int newWidth = DensityUtil.dpToPx((float) (bgFrameWidthDp * scale));
        int newHeight = DensityUtil.dpToPx((float) (bgFrameHeightDp * scale));
        int newLeftMargin = DensityUtil.dpToPx((float) (bgFrameLeftMarginDp * scale));
        int newBottomMargin = DensityUtil.dpToPx((float) (bgFrameBottomDp * scale));
        if (params.width != newWidth) {
            params.width = newWidth;
        }
        if (params.height != newHeight) {
            params.height = newHeight;
        }
        if (params.leftMargin != newLeftMargin) {
            params.leftMargin = newLeftMargin;
        }
        if (params.bottomMargin != newBottomMargin) {
            params.bottomMargin = newBottomMargin;
        }
    }

    /**
     * Despite the name, this sizes bgImage, not the tile root, to 55 x 55 dp times scale.
     */
    public final void layoutRoot(int position, View view) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        int newWidth = DensityUtil.dpToPx((float) (rootWidthDp * scale));
        int newHeight = DensityUtil.dpToPx((float) (rootHeightDp * scale));
        if (params.width != newWidth) {
            params.width = newWidth;
        }
        if (params.height != newHeight) {
            params.height = newHeight;
        }
    }

    /**
     * At the call site, frame is bgImage and wordIcon is frameImage. Both branches set both
     * images, so a recycled tile switches back correctly between the self and normal variants.
     */
    public final void setFrameImages(ImageView frame, ImageView wordIcon, boolean isSelf) {
        if (isSelf) {
            frame.setImageDrawable(DrawableUtils.loadDrawable(belongUIName, R.drawable.x5_kuang_touxiangkuang_wjbrxiao));
            wordIcon.setImageDrawable(DrawableUtils.loadDrawable(belongUIName, R.drawable.x5_kuang_touxiangkuang_wjbr_huawen));
        }else {
            frame.setImageDrawable(DrawableUtils.loadDrawable(belongUIName, R.drawable.x5_kuang_touxiangkuang));
            wordIcon.setImageDrawable(DrawableUtils.loadDrawable(belongUIName, R.drawable.x5_kuang_touxiangkuang_huawen));
        }
    }

    /**
     * Only position 0 receives the spacing as a left margin. Every other position is set back to
     * 0, so a recycled first tile does not carry its margin to a later position. The right margin
     * comes from getItemMargin, which always yields 0 for a finite scale.
     */
    public final void layoutItemContainer(int position, View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        int newLeftMargin = 0;
        int newRightMargin = getItemMargin();
        if (dataList != null && position == 0) {
            newLeftMargin = getFirstItemMargin();
        }
        int newItemWidth = getItemWidth();
        int newItemHeight = getItemHeight();
        if (params.leftMargin != newLeftMargin) {
            params.leftMargin = newLeftMargin;
        }
        if (params.rightMargin != newRightMargin) {
            params.rightMargin = newRightMargin;
        }
        if (params.width != newItemWidth) {
            params.width = newItemWidth;
        }
        if (params.height != newItemHeight) {
            params.height = newItemHeight;
        }
    }

    public final int getFirstItemMargin() {
        return DensityUtil.dpToPx((float) (itemSpacing * scale));
    }

    public final int getItemMargin() {
        // 0f times any finite scale is 0, so dpToPx receives 0 here.
        return DensityUtil.dpToPx((float) (0f * scale));
    }

    public final int getItemWidth() {
        return DensityUtil.dpToPx((float) (itemWidthDp * scale));
    }

    public final int getItemHeight() {
        return DensityUtil.dpToPx((float) (ITEM_HEIGHT_DP * scale));
    }

    /**
     * Stores the reference without notifying the RecyclerView. The caller must call
     * notifyDataSetChanged afterwards, as X5MatchingHeaderRecycleView.refreshData does.
     */
    public void setDataList(List<MatchPlayerRank> dataList) {
        LogUtils.d(TAG, "(setDataList) dataList:" + dataList);
        this.dataList = dataList;
    }

    /**
     * Affects only loads made after the call: setFrameImages and bindAvatar on the next bind, and
     * holders created later. Images a holder preloaded under the earlier name stay until something
     * replaces them.
     */
    public void setBelongUIName(String name) {
        belongUIName = name;
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Non-static inner class so its constructor can read belongUIName from the adapter. It
     * preloads default drawables into five of the image views; binding later replaces some of
     * them.
     */
    public class HeaderItemViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public ImageView bgImage;
        public ImageView rankIcon;
        public ImageView playerIcon;
        public ImageView frameImage;
        public ImageView tagImage;
        public ImageView offlineImage;
        public ImageView singingIcon;

        public HeaderItemViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.fl_root_view);
            bgImage = itemView.findViewById(R.id.iv_bg);
            rankIcon = itemView.findViewById(R.id.iv_rank_icon);
            playerIcon = itemView.findViewById(R.id.iv_player_icon);
            frameImage = itemView.findViewById(R.id.iv_huawen);
            tagImage = itemView.findViewById(R.id.iv_taotai);
            offlineImage = itemView.findViewById(R.id.iv_lixian);
            singingIcon = itemView.findViewById(R.id.iv_singing_icon);
            bgImage.setImageDrawable(DrawableUtils.loadDrawable(belongUIName, R.drawable.x5_kuang_touxiangkuang));
            frameImage.setImageDrawable(DrawableUtils.loadDrawable(belongUIName, R.drawable.x5_kuang_touxiangkuang_huawen));
            tagImage.setImageDrawable(DrawableUtils.loadDrawable(belongUIName, R.drawable.x5_kuang_touxiangkuang_taotai));
            offlineImage.setImageDrawable(DrawableUtils.loadDrawable(belongUIName, R.drawable.x5_kuang_touxiangkuang_taotai_35));
            singingIcon.setImageDrawable(DrawableUtils.loadDrawable(belongUIName, R.drawable.x5_kuang_touxiangkuang_maikefeng));
        }
    }

    /**
     * Receives the MatchPlayerRank bound to the tapped tile; bindClick wires it up.
     */
    public interface ItemClickListener {
        void onItemClick(MatchPlayerRank player);
    }
}

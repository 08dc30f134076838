/*
 * Binds a list of expression-type entries to icon tiles in a RecyclerView. Each tile shows either
 * a packaged drawable loaded from resourceDir or an image fetched by URL with Glide, plus a
 * background that marks the selected entry. Callers supply entries with setDataList and must
 * trigger the refresh themselves. onBindViewHolder sizes the icon, picks the URL or resource path
 * from isCDN, and wires a click handler that passes the entry and its position to the registered
 * TypeClickListener.
 */
package com.h3d.x51gameapp.ui.view.social.chat_detail.expression;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5SocialMsgExpressionTypeInfo;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.qqxwandroid.R;

import java.util.ArrayList;
import java.util.List;

public class ExpressionTypeAdapter extends RecyclerView.Adapter<ExpressionTypeAdapter.TypeViewHolder> {
    public static List<Integer> typeIds = new ArrayList<>();
    public Context context;
    public String tag = "X5SocialMsgFaceTypeRecycleViewAdapter";
    public RecyclerView recyclerView;
    public String resourceDir = "";
    public List<X5SocialMsgExpressionTypeInfo> dataList = new ArrayList<>();
    public TypeClickListener clickListener;

    public ExpressionTypeAdapter(Context context, String resourceDir, RecyclerView recyclerView) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.resourceDir = resourceDir;
        setup();
    }

    public final void setup(){

    }

    /**
     * Returns the live list the adapter holds, so changes made through it show up only after the
     * caller notifies the adapter.
     */
    public List<X5SocialMsgExpressionTypeInfo> getDataList(){
        return dataList;
    }

    @NonNull
    @Override
    public TypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.x5_social_msg_epr_type_item, parent, false);
        return new TypeViewHolder(convertView);
    }


    @Override
    public void onBindViewHolder(@NonNull TypeViewHolder holder, int position) {
        LogUtils.trace(tag, "(onBindViewHolder) position:" + position);
        X5SocialMsgExpressionTypeInfo typeInfo = dataList.get(position);

        // Position 0 gets a fixed 20dp square icon, and every other position restores the size
        // captured from the layout when the holder was created. The restore is needed because
        // holders are recycled: a holder that last showed position 0 would otherwise keep the 20dp
        // size. The cast requires the icon's layout params to be margin params.
        if (position == 0) {
            ViewGroup.MarginLayoutParams params
                    = (ViewGroup.MarginLayoutParams) holder.iconView.getLayoutParams();
            params.width = DensityUtil.dp2px(20.0F);
            params.height = DensityUtil.dp2px(20.0F);
            holder.iconView.setLayoutParams(params);
        } else {
            ViewGroup.LayoutParams params = holder.iconView.getLayoutParams();
            params.width = holder.defaultIconWidth;
            params.height = holder.defaultIconHeight;
            holder.iconView.setLayoutParams(params);
        }

        if (typeInfo.isCDN) {
            applyCdnIcon(typeInfo.selected, holder.iconView, holder.rootView, typeInfo.typeUrl, typeInfo.selectUrl);
        } else {
            applyResIcon(typeInfo.selected, holder.iconView, holder.rootView, typeInfo.typeResId, typeInfo.selectResId);
        }

        bindClickListener(holder.rootView, typeInfo, position);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items instead of throwing.
        return dataList == null ? 0 : dataList.size();
    }


    public void setResourceDir(String dir) {
        this.resourceDir = dir;
    }

    public void setClickListener(TypeClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Sets a new listener on each bind, replacing the one from the holder's previous binding, and
     * captures the position at bind time. The clickListener field is read at click time, so a
     * listener registered after binding still receives clicks.
     */
    public final void bindClickListener(View root, X5SocialMsgExpressionTypeInfo info, int position) {
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onTypeClick(info, position);
                }
            }
        });
    }

    /**
     * Only swaps the reference and does not notify, so the caller must call a notify method for
     * the RecyclerView to redraw.
     */
    public void setDataList(List<X5SocialMsgExpressionTypeInfo> list) {
        LogUtils.d(tag,"(setDataList) dataList:"+list);
        this.dataList = list;
    }

    public class TypeViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView iconView;
        private final int defaultIconWidth;
        private final int defaultIconHeight;

        /**
         * The default size is read from the inflated layout before any bind changes it, which is
         * what lets positions other than 0 return to it.
         */
        public TypeViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = (FrameLayout) itemView.findViewById(R.id.fl_root_view);
            iconView = (ImageView) itemView.findViewById(R.id.iv_icon);
            defaultIconWidth = iconView.getLayoutParams().width;
            defaultIconHeight = iconView.getLayoutParams().height;
        }
    }

    /**
     * Both icon paths set the tile background the same way: the rounded-corner drawable when
     * selected, and the plain background color otherwise.
     */
    public final void applyResIcon(boolean selected, ImageView v, View root, int iconResId, int selectResId) {
        if (selected) {
            root.setBackground(ContextCompat.getDrawable(context, R.drawable.x5_rounded_corners_background));
        } else {
            root.setBackgroundColor(context.getColor(R.color.x5_bg));
        }
        v.setImageDrawable(DrawableUtils.loadDrawable(resourceDir, iconResId));
    }

    /**
     * Only url is loaded into the icon, through Glide, which fetches the image and sets it on the
     * view.
     */
    public final void applyCdnIcon(boolean selected, ImageView v, View root, String url, String selectUrl) {
        if (selected) {
            root.setBackground(ContextCompat.getDrawable(context, R.drawable.x5_rounded_corners_background));
        } else {
            root.setBackgroundColor(context.getColor(R.color.x5_bg));
        }
        Glide.with(context).load(url).into(v);
    }

    public static interface TypeClickListener {
        void onTypeClick(X5SocialMsgExpressionTypeInfo info, int position);
    }
}

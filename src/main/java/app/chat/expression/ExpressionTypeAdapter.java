/*
 * Lists expression entries for the chat expression panel in a RecyclerView. Each entry's image is
 * loaded through Glide from the face resource server, and taps are forwarded to an
 * ExpressionSelectListener. setItems supplies the list. Each bind loads the image, calls the
 * holder's bindItem hook and installs a click handler that passes the entry and its bound
 * position. No entry is treated as locked here, so every tap reaches the listener when one is set.
 */
package app.chat.expression;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5SocialMsgExpressionChildInfo;
import app.log.Logger2;
import com.tencent.qqxwandroid.R;

import app.chat.mvp.ExpressionSelectListener;
import app.social.chat.FaceConfigManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天表情面板表情种类父VIEW的适配器
 */
public class ExpressionTypeAdapter extends RecyclerView.Adapter<ExpressionTypeAdapter.TypeViewHolder> {
    public String tag = "X5SocialMsgFaceTypeRecycleViewAdapter";
    public List<X5SocialMsgExpressionChildInfo> items = new ArrayList<>();
    public Context context;



    //会话id
    public String sessionId = "";

    //tab栏宽度
    public final int tabWidth = DensityUtil.dpToPx(55.0F);

    //iconWidth
    public final int iconWidth = DensityUtil.dpToPx(34.0F);
    //iconHeight
    public final int iconHeight = DensityUtil.dpToPx(34.0F);
    //iconPadding
    public final int iconPadding = DensityUtil.dpToPx(34.0F);
    /**
     * computeItemWidth divides by this column count. Both spacing fields below are 0 dp, so only
     * the screen width and this count shape itemWidth.
     */
    public final int columns = 7;
    public final int horizontalSpacing = DensityUtil.dpToPx(0.0F);
    public final int verticalSpacing = DensityUtil.dpToPx(0.0F);
    public int itemWidth = 0;
    public int selectedIndex = 0;
    public RecyclerView recyclerView;

    public ExpressionTypeAdapter(Context context, String sessionId, RecyclerView recyclerView) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.sessionId = sessionId;
        initState();
    }

    public List<X5SocialMsgExpressionChildInfo> getItems() {
        return items;
    }

    public final void initState() {
        computeItemWidth();
    }

    public final void computeItemWidth() {
        // Subtracts twice verticalSpacing and the gaps between columns from the screen width, then
        // divides by columns. On a 1080 px screen with zero spacing, 1080 / 7 = 154 after integer
        // truncation. The constructor runs this through initState, so the result reflects the
        // screen width at that moment unless it is called again.
        itemWidth = (DensityUtil.screenWidth - verticalSpacing * 2 - horizontalSpacing * (columns - 1)) / columns;
    }

    @Override
    public TypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.x5_social_expre_default_view_item, parent, false);
        return new TypeViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(TypeViewHolder holder, final int position) {
        Logger2.debug(tag, "(onBindViewHolder) position:" + position);
        X5SocialMsgExpressionChildInfo info = items.get(position);
        loadImage(holder.iconView, info.resId, info.resourceName, info.animation);
        // The hook receives the adapter position here. The holder's constructor passes viewType in
        // the same argument slot.
        holder.bindItem(holder.itemView, holder.iconView, position);
        bindClick(holder.rootView, info, position);
    }

    @Override
    public int getItemCount() {
        // A null list from setItems gives zero rows, and onBindViewHolder is then never reached.
        return items == null ? 0 : items.size();
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;

    }

    public final void setBackgroundState(ImageView headView, final boolean isSelected) {
        headView.setBackgroundColor(isSelected ? Color.WHITE : Color.RED);
    }

    public ExpressionSelectListener clickListener;

    public void setClickListener(ExpressionSelectListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 绑定点击事件
     */
    public final void bindClick(View rootView, final X5SocialMsgExpressionChildInfo info, final int index) {
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored. index is the position captured at bind
                // time.
                if (clickListener != null) {
                    clickListener.onExpressionSelected(info, index);
                }
            }

        });
    }

    public void setItems(List<X5SocialMsgExpressionChildInfo> dataList) {
        // The list reference is swapped without notifying the RecyclerView, so the caller must
        // trigger the refresh.
        Logger2.info(tag, "(setDataList) dataList:" + dataList);
        items = dataList;
    }

    public final void loadImage(ImageView bigPicExpressionIV, String resId, String resourceName, boolean isAnimation) {
        String path;
        if (isAnimation) {
            // resId is checked for empty or null before contains is called. An animated "wave.gif"
            // in pack "p2" loads base + "p2/static/wave.png". Any other resId is used unchanged.
            String imgUrl = (!TextUtils.isEmpty(resId) && (resId.contains(".gif"))) ? resId.replace(".gif", ".png") : resId;
            path = FaceConfigManager.getInstance(context).getResourceBaseUrl() + resourceName + "/static/" + imgUrl;
        } else {
            path = FaceConfigManager.getInstance(context).getResourceBaseUrl() + resourceName + "/" + resId;
        }

        // The loading spinner stays in the ImageView until Glide delivers the image. It also
        // covers a recycled row's older picture.
        int resøurceId = R.drawable.x5_loading_spinner;
        Glide.with(context).load(path).placeholder(resøurceId).into(bigPicExpressionIV);
    }


    public class TypeViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView iconView;
        public ImageView badgeView;
        public View itemRoot;

        public TypeViewHolder(View itemView, int viewType) {
            super(itemView);
            // The cast requires fl_root_view to be a FrameLayout in
            // x5_social_expre_default_view_item, or the constructor throws ClassCastException.
            rootView = (FrameLayout) itemView.findViewById(R.id.fl_root_view);
            iconView = itemView.findViewById(R.id.iv_icon);
            bindItem(itemView, iconView, viewType);

        }

        public final void bindItem(View itemView, ImageView headView, int position) {
        }
    }
}

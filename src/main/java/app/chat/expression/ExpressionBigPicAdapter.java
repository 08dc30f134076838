/*
 * Shows the large-image expressions of one category in a RecyclerView. setItems supplies the list.
 * Each bind builds the image URL from FaceConfigManager's base URL and loads it with Glide, shows
 * the shade view only for locked entries, and installs a click handler. A tap on a locked entry
 * shows its lockTips as a toast, but only when the tip is non-empty and
 * ClickUtil.isIntervalElapsed(3000) returns true. A tap on an unlocked entry goes to the
 * ExpressionSelectListener, if one is set.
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
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5SocialMsgExpressionChildInfo;
import app.log.Logger2;
import com.tencent.qqxwandroid.R;

import app.chat.mvp.ExpressionSelectListener;
import app.social.chat.FaceConfigManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天表情面板每个表情栏父VIEW的item
 */
public class ExpressionBigPicAdapter extends RecyclerView.Adapter<ExpressionBigPicAdapter.BigPicViewHolder> {
    public String tag = "X5SocialMsgFaceBigPicTypeChildViewAdapter";
    public final int spanCount = 5;
    public List<X5SocialMsgExpressionChildInfo> items = new ArrayList<>();
    public Context context;
    //会话id
    public String sessionId = "";
    public int selectedIndex = 0;
    public int offset = 0;
    public final int verticalPadding = DensityUtil.dpToPx(16.0F);
    public final int horizontalPadding = DensityUtil.dpToPx(11.0F);
    public RecyclerView recyclerView;

    public ExpressionBigPicAdapter(Context context, String sessionId, RecyclerView recyclerView) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.sessionId = sessionId;
        initState();
    }

    public List<X5SocialMsgExpressionChildInfo> getItems() {
        return items;
    }

    public final void initState() {
        initViews();
    }

    public final void initViews() {
    }

    @Override
    public void onBindViewHolder(BigPicViewHolder holder, final int position) {
        Logger2.debug(tag, "(onBindViewHolder) position:" + position);
        X5SocialMsgExpressionChildInfo info = items.get(position);
        loadImage(holder.iconView, info.resId, info.resourceName, info.animation);
        bindClick(holder.rootView, info, position);
        // Both branches set visibility, so a recycled holder that showed the shade for a locked
        // entry is cleared when it is rebound to an unlocked one.
        holder.shadeView.setVisibility(info.isLock?View.VISIBLE:View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list passed to setItems yields zero rows here instead of a NullPointerException,
        // so onBindViewHolder is never asked for a position.
        return items == null ? 0 : items.size();
    }

    @Override
    public ExpressionBigPicAdapter.BigPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(getItemLayoutRes(), parent, false);
        return new ExpressionBigPicAdapter.BigPicViewHolder(view, viewType);
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;

    }

    /**
     * This method is public and not final, so a subclass can inflate another row layout, provided
     * that layout still holds fl_root_view, iv_icon and shadeView for BigPicViewHolder.
     */
    public int getItemLayoutRes() {
        return R.layout.x5_social_expre_big_pic_view_item;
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
    public final void bindClick(View rootView, final X5SocialMsgExpressionChildInfo childInfo, final int index) {
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (childInfo.isLock) {
                    String lockTips = childInfo.lockTips;
                    if (!TextUtils.isEmpty(lockTips)) {
                        // Locked entries never reach clickListener, and an empty or null tip shows
                        // nothing at all.
                        if (ClickUtil.isIntervalElapsed(3000)) {
                            X5ToastUtil.showToast(context, childInfo.lockTips);
                        }
                    }
                } else {
                    if (clickListener != null) {
                        // index is the adapter position captured when the row was bound, not one
                        // read at click time.
                        clickListener.onExpressionSelected(childInfo,index);
                    }
                }

            }

        });
    }


    /**
     * Only the list reference is replaced and no notify call follows, so rows on screen change
     * only after the caller notifies the adapter.
     */
    public void setItems(List<X5SocialMsgExpressionChildInfo> dataList) {
        Logger2.info(tag, "(setDataList) dataList:" + dataList);
        items = dataList;
    }

    public final void loadImage(ImageView bigPicExpressionIV, String resId, String resourceName, boolean isAnimation) {
        String path;
        if (isAnimation) {
            // Animated entries load a still image. A resId of "smile.gif" in pack "p1" becomes
            // base + "p1/static/smile.png". A non-animated "smile.png" loads base +
            // "p1/smile.png".
            String imgUrl = (resId.contains(".gif")) ? resId.replace(".gif", ".png") : resId;
            path = FaceConfigManager.getInstance(context).getResourceBaseUrl() + resourceName + "/static/" + imgUrl;
        } else {
            path = FaceConfigManager.getInstance(context).getResourceBaseUrl() + resourceName + "/" + resId;
        }

        int resøurceId = R.drawable.tiezi_img_biaoqingjiazai_big;
        // Glide shows the placeholder until the image arrives, which also replaces any older
        // picture left in a recycled row.
        Glide.with(context).load(path).placeholder(resøurceId).into(bigPicExpressionIV);
    }


    public class BigPicViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView iconView;
        public View shadeView;
        public BigPicViewHolder(View itemView, int viewType) {
            super(itemView);
            // The cast requires fl_root_view to be a FrameLayout in the inflated layout; otherwise
            // construction throws ClassCastException.
            rootView = (FrameLayout) itemView.findViewById(R.id.fl_root_view);
            iconView = itemView.findViewById(R.id.iv_icon);
            shadeView = itemView.findViewById(R.id.shadeView);
        }



    }




}

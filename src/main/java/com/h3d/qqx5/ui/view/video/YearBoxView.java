/*
 * Shows a box entry with three styles: not yet claimable, claimable with a looping glow, and
 * claimed. Callers create a box with a count and an id, then feed it countdown text through
 * changeLeftTime. When the countdown reaches zero, the view turns itself claimable a second later,
 * but only if it still holds a box id. A tap on the container while it is clickable and not yet
 * claimed clears the clickable flag and passes the id to the listener. The caller then re-enables
 * clicks with setYearBoxCanClick or marks the box claimed by id, and each style change also
 * records a numeric state in the video module.
 */
package com.h3d.qqx5.ui.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import anim.FrameAnimLoader;
import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.qqx5.model.video.VideoModel;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;
import java.util.List;

public class YearBoxView extends RelativeLayout implements View.OnClickListener
{

    private static String TAG = "YearBoxView";

    // 点击区域
    private RelativeLayout rl_year_box_container;
    // 箱子数量
    private TextView tv_year_box_count;
    // 箱子图标
    private ImageView iv_year_box_icon;
    // 箱子GIF光效
    private ImageView iv_year_box_gif;
    // 箱子状态文字
    private TextView tv_year_box_state;

    // 宝箱操作接口
    private YearBoxOperateListener mListener;

    // 光效帧图片
    public List<Integer> frameResIds = null;

    // 上下文
    private Context mContext;

    private LayoutInflater mInflater;
    /**
     * Passed to DrawableUtils and FrameAnimLoader on every image load, so a later setUIName only
     * affects images loaded after it.
     */
    private String mUIName = "";
    /**
     * inflate with attachToRoot true returns the root it attached to, which is this view itself,
     * so hit tests on it cover the whole box.
     */
    private RelativeLayout rl_root;

    // 宝箱类型：0不可领取，1可领取，2已经领取
    public static final int STYLE_NORMAL = 0;
    public static final int STYLE_CAN_GRAB = 1;
    public static final int STYLE_GRABBED = 2;

    // 宝箱剩余数量
    private int mCurrentBoxCount;
    // 宝箱状态
    private int mCurrentBoxStyle;
    // 可点击
    private boolean mIsClickAble;
    // 宝箱ID
    private long mCurrentBoxId;

    // 是否全屏
    private boolean mIsFullScreen;

    public YearBoxView(Context context)
    {
        this(context, null);
    }

    public YearBoxView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public YearBoxView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // -1 marks that no box is held, and the zero-countdown callback checks for it before
        // switching style.
        mCurrentBoxId = -1;
        mIsClickAble = false;
        mCurrentBoxCount = 0;
        mCurrentBoxStyle = STYLE_NORMAL;
        mIsFullScreen = false;
        // Inflation runs after the defaults above, so a new view is unclickable and in the normal
        // style until a style is applied.
        initView();
    }

    public void setYearBoxOprateListner(YearBoxOperateListener l)
    {
        this.mListener = l;
    }

    public void setIsFullScreen(boolean isFull)
    {
        mIsFullScreen = isFull;
    }

    // 加载界面
    private void initView()
    {
        LogUtils.debug(TAG, "init");
        mInflater = LayoutInflater.from(mContext);
        rl_root = (RelativeLayout) mInflater.inflate(R.layout.year_box_layout, this, true);
        rl_year_box_container = (RelativeLayout) rl_root.findViewById(R.id.rl_year_box_container);
        tv_year_box_count = (TextView) rl_root.findViewById(R.id.tv_year_box_count);
        iv_year_box_icon = (ImageView) rl_root.findViewById(R.id.iv_year_box_icon);
        iv_year_box_gif = (ImageView) rl_root.findViewById(R.id.iv_year_box_gif);
        tv_year_box_state = (TextView) rl_root.findViewById(R.id.tv_year_box_state);

        // Only the container gets this listener, and onClick checks the id as well, so other views
        // passed to onClick are ignored.
        rl_year_box_container.setOnClickListener(this);
    }

    /**
     * 可领取时，按下期间状态文字半透明显示
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        LogUtils.debug(TAG, "rl_year_box_container dispatchTouchEvent event:" + ev.getAction());
        // Press feedback applies only while the box is claimable and clickable; in the other
        // styles events pass through without touching alpha.
        if (mIsClickAble && mCurrentBoxStyle == STYLE_CAN_GRAB)
        {
            int event = ev.getAction();
            switch (event)
            {
                case MotionEvent.ACTION_MOVE:
                    // Raw coordinates are screen-based, matching getLocationOnScreen in
                    // isPointInView, so dragging off the box restores full opacity and dragging
                    // back onto it dims it again.
                    int x = (int) ev.getRawX();
                    int y = (int) ev.getRawY();
                    boolean isPointInView = isPointInView(rl_root, x, y);
                    if (isPointInView)
                    {
                        tv_year_box_state.setAlpha(0.5f);
                    }
                    else
                    {
                        tv_year_box_state.setAlpha(1.0f);
                    }
                    break;
                case MotionEvent.ACTION_DOWN:
                    tv_year_box_state.setAlpha(0.5f);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    tv_year_box_state.setAlpha(1.0f);
                    break;
                case MotionEvent.ACTION_UP:
                    tv_year_box_state.setAlpha(1.0f);
                    break;
                default:
                    tv_year_box_state.setAlpha(1.0f);
                    break;
            }
        }
        // The event is passed on in every case, so the container still receives the touch and its
        // click fires after the alpha change.
        return super.dispatchTouchEvent(ev);
    }

    private boolean isPointInView(View v, int x, int y)
    {
        // A null view counts as not containing the point.
        if (v == null)
        {
            return false;
        }
        // Bounds are inclusive on all four edges; for example, a view at screen (100, 200)
        // measuring 80x60 accepts x from 100 to 180 and y from 200 to 260.
        int[] l = new int[2];
        v.getLocationOnScreen(l);
        int left = l[0];
        int top = l[1];
        int right = v.getMeasuredWidth() + left;
        int bottom = v.getMeasuredHeight() + top;
        return (y >= top && y <= bottom) && (x >= left && x <= right);
    }

    public void setUIName(String uiName)
    {
        this.mUIName = uiName;
    }

    @Override
    public void onClick(View v)
    {
        LogUtils.debug(TAG, "rl_year_box_container onClick mIsClickAble:" + mIsClickAble + "---mCurrentBoxStyle:" + mCurrentBoxStyle + "---mCurrentBoxCount:" + mCurrentBoxCount);

        // Alpha is restored first, so the press dimming ends even when the click is then dropped.
        tv_year_box_state.setAlpha(1.0f);
        if (!mIsClickAble)
        {
            // 不可点击
            return;
        }
        // Rapid repeat taps are dropped, as judged by ClickUtil.
        if (ClickUtil.isFastClick())
        {
            return;
        }

        // 可以点击状态
        int id = v.getId();
        if (id == R.id.rl_year_box_container)
        {
            // A claimed box stays clickable, but a tap on it does nothing here.
            if (mCurrentBoxStyle != STYLE_GRABBED)
            {
                grabYearBox();
            }
        }
    }

    /**
     * 显示宝箱入口
     */
    public void show()
    {
        LogUtils.debug(TAG, "show");
        setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏宝箱入口
     */
    public void hide()
    {
        LogUtils.debug(TAG, "hide");
        setVisibility(View.GONE);
    }

    /**
     * 重置页面默认值
     */
    public void resetDefaultValue()
    {
        // Only the fields are reset; the shown text, icon, glow and visibility stay until
        // changeViewType or hide runs.
        LogUtils.debug(TAG, "resetDefaultValue");
        mCurrentBoxId = -1;
        mIsClickAble = false;
        mCurrentBoxCount = 0;
        mCurrentBoxStyle = STYLE_NORMAL;
    }

    /**
     * 改变剩余时间
     * 
     * @param restTime
     * @param strTime
     */

    public void changeLeftTime(final long restTime, final String strTime)
    {
        LogUtils.debug(TAG, "changeLeftTime restTime:" + restTime + "---strTime:" + strTime);
        // Any non-negative time shows the given text, and a negative time leaves the label
        // unchanged.
        if (restTime >= 0)
        {
            tv_year_box_state.setText(String.valueOf(strTime));
        }
        if (restTime == 0)
        {
            tv_year_box_state.setText(String.valueOf(strTime));
            // One second after the countdown reaches zero, the box switches to claimable if an id
            // is still held; after resetDefaultValue the id is -1, so the switch is skipped.
            HandlerUtil.getInstance().postDelayed(1000L, new Runnable()
            {
                @Override
                public void run()
                {
                    LogUtils.debug(TAG, "YearBoxTimeCountDown onTick stop_mCurrentBoxId:" + mCurrentBoxId + "---mCurrentBoxStyle:" + mCurrentBoxStyle);
                    if (mCurrentBoxId != -1)
                    {
                        setVideoModuleYearBoxState(2);
                        changeViewType(STYLE_CAN_GRAB, -1);
                    }
                }
            });
        }

    }

    /**
     * 创建不可领取的宝箱
     * 
     * @param count
     * @param id
     */
    public void createYearBox(int count, long id)
    {
        LogUtils.debug(TAG, "createYearBox boxCount:" + count + "---boxId:" + id);
        // The id is stored before the style change, so the id-matched methods and the
        // zero-countdown callback refer to this box.
        mCurrentBoxId = id;
        setVideoModuleYearBoxState(1);
        changeViewType(STYLE_NORMAL, count);
    }

    /**
     * 创建可领取的宝箱
     * 
     * @param count
     * @param id
     */
    public void createYearBoxCanGrab(int count, long id)
    {
        LogUtils.debug(TAG, "createYearBoxCanGrab boxCount:" + count + "---boxId:" + id);
        mCurrentBoxId = id;
        setVideoModuleYearBoxState(2);
        changeViewType(STYLE_CAN_GRAB, count);
    }

    /**
     * 切换Box样式
     * 
     * @param boxType
     * @param count
     */
    public void changeViewType(int boxType, int count)
    {
        // The style is stored before the switch, so dispatchTouchEvent and onClick see the new
        // style at once; any value other than 0 or 1 falls into the claimed branch.
        mCurrentBoxStyle = boxType;
        if (tv_year_box_state != null)
        {
            tv_year_box_state.setAlpha(1.0f);
        }
        LogUtils.debug(TAG, "changViewType boxStyle:" + boxType + "---boxCount:" + count);
        switch (boxType)
        {
            case STYLE_NORMAL:
                mIsClickAble = false;
                if (tv_year_box_state != null)
                {
                    tv_year_box_state.setTextColor(getResources().getColor(R.color.rocket_box_down_timer_yellow));
                }
                if (iv_year_box_icon != null)
                {
                    iv_year_box_icon.setImageDrawable(DrawableUtils.loadDrawable(mUIName, R.drawable.icon_ndbaoxiang));
                }
                if (iv_year_box_gif != null)
                {
                    iv_year_box_gif.setVisibility(View.GONE);
                }
                break;
            case STYLE_CAN_GRAB:
                if (tv_year_box_state != null)
                {
                    tv_year_box_state.setTextColor(getResources().getColor(R.color.rocket_box_down_timer_yellow));
                }
                // The claimable branch enables clicks, and its icon is set by startGlowAnimation
                // instead of in this branch.
                mIsClickAble = true;
                if (tv_year_box_state != null)
                {
                    tv_year_box_state.setText("可领取");
                }
                startGlowAnimation();
                break;
            case STYLE_GRABBED:
            default:
                if (tv_year_box_state != null)
                {
                    tv_year_box_state.setTextColor(getResources().getColor(R.color.rocket_box_down_timer_already_grab));
                }
                // The claimed branch keeps clicks enabled, so taps still reach onClick, but
                // onClick skips grabbing for this style.
                mIsClickAble = true;
                if (iv_year_box_icon != null)
                {
                    iv_year_box_icon.setImageDrawable(DrawableUtils.loadDrawable(mUIName, R.drawable.icon_ndbaoxiangdisable));
                }
                if (tv_year_box_state != null)
                {
                    tv_year_box_state.setText("已领取");
                }
                if (iv_year_box_gif != null)
                {
                    iv_year_box_gif.setVisibility(View.GONE);
                }
                break;
        }
        // Every style change makes the view visible, even after hide.
        show();

    }

    private void startGlowAnimation()
    {
        // 光效动画
        if (frameResIds == null)
        {
            // The frame list is built once and reused on later calls.
            frameResIds = new ArrayList<Integer>();
            frameResIds.add(R.drawable.guangxiao1);
            frameResIds.add(R.drawable.guangxiao2);
            frameResIds.add(R.drawable.guangxiao3);
        }
        if (iv_year_box_gif != null)
        {
            // 用动画播放
            FrameAnimLoader.getInstance().startFrameAnimation(iv_year_box_gif, frameResIds, 380, false, mUIName);
            iv_year_box_gif.setVisibility(View.VISIBLE);
        }
        if (iv_year_box_icon != null)
        {
            // In the claimable style, the pressed-down icon sits under the glow.
            iv_year_box_icon.setImageDrawable(DrawableUtils.loadDrawable(mUIName, R.drawable.icon_ndbaoxiangpressdown));
        }
    }

    /**
     * 更改剩余数量
     * 
     * @param count
     */
    public void changeBoxCount(int count)
    {
        if (tv_year_box_count == null)
        {
            LogUtils.error(TAG, "changeBoxCount tv_year_box_count为空");
            return;
        }
        // Counts above 1 show as X plus the number, capped at X99+ from 100 up; for example, 5
        // shows X5 and 150 shows X99+. A count of -1 leaves the label and the stored count
        // untouched, while 0, 1 or any other value hides the label and stores the count.
        if (count == -1 || count > 1)
        {
            if (count > 1)
            {
                if (tv_year_box_count.getVisibility() != View.VISIBLE)
                {
                    tv_year_box_count.setVisibility(View.VISIBLE);
                }
                if (count >= 100)
                {
                    tv_year_box_count.setText("X99+");
                }
                else
                {
                    tv_year_box_count.setText("X" + count);
                }

                mCurrentBoxCount = count;
            }
        }
        else
        {
            // 数量不大于1时隐藏
            if (tv_year_box_count.getVisibility() != View.GONE)
            {
                tv_year_box_count.setVisibility(View.GONE);
            }
            mCurrentBoxCount = count;
        }
    }

    /**
     * 领取宝箱
     */
    private void grabYearBox()
    {
        LogUtils.debug(TAG, "grabYearBox mCurrentBoxId:" + mCurrentBoxId);
        // 设置不可点击
        mIsClickAble = false;
        // setYearBoxOprateListner must have been called before the first claim tap, because the
        // listener is used here without a null check.
        mListener.onYearBoxGrab(mCurrentBoxId);
    }

    /**
     * 宝箱ID一致时设为可点击
     */
    public void setYearBoxCanClick(long id)
    {
        LogUtils.debug(TAG, "setYearBoxCanClick boxId:" + id + "---mCurrentBoxId:" + mCurrentBoxId);
        if (id == mCurrentBoxId)
        {
            mIsClickAble = true;
        }
    }

    private void setVideoModuleYearBoxState(int state)
    {
        // Looks up the video module through ServiceLocator on every call. The values passed are 1
        // alongside the normal style, 2 alongside the claimable style and 3 alongside the claimed
        // style.
        ServiceLocator.getInstance().getModule(VideoModel.class).setYearBoxState(state);
    }

    /**
     * 宝箱ID一致时切换为已领取样式
     */
    public void hideYearBoxByBoxId(long id)
    {
        LogUtils.debug(TAG, "hideYearBoxByBoxId boxId:" + id + "---mCurrentBoxId:" + mCurrentBoxId);
        // An id other than the current box is ignored, so a notice for an earlier box does not
        // change this one.
        if (id == mCurrentBoxId)
        {
            setVideoModuleYearBoxState(3);
            changeViewType(STYLE_GRABBED, -1);
        }
    }

    /**
     * 切换为已领取样式
     */
    public void hideYearBox(int count)
    {
        setVideoModuleYearBoxState(3);
        changeViewType(STYLE_GRABBED, count);
    }

    /**
     * 记录全屏状态并设置边距
     * 
     * @param isFull
     * 
     */
    public void changePositionByFullscreenStatus(boolean isFull)
    {
        LogUtils.debug(TAG, "changePositionByFullscreenStatus fullScreenStatus:" + isFull);
        this.setIsFullScreen(isFull);
        // Needs existing RelativeLayout.LayoutParams, so call this only after the view has been
        // added to a RelativeLayout parent, or the cast fails.
        RelativeLayout.LayoutParams params = (LayoutParams) this.getLayoutParams();
        final int endY = DensityUtil.dpToPx(8);
        final int startY = DensityUtil.dpToPx(51);
        // Applies a 51dp top margin and an 8dp bottom margin, converted to pixels by DensityUtil.
        params.setMargins(0, startY, 0, endY);
        this.setLayoutParams(params);
    }

    /**
     * 根据状态调整数量的位置
     */
    private void changeYearBoxCountPosition(int state)
    {
        if (tv_year_box_count == null)
        {
            LogUtils.error(TAG, "changeYearBoxCountPositionByStatus tv_Year_box_count为空");
            return;
        }
        LogUtils.debug(TAG, "changeYearBoxCountPositionByStatus boxStyle:" + state);
        RelativeLayout.LayoutParams countparams = (RelativeLayout.LayoutParams) tv_year_box_count.getLayoutParams();
        // The top margin is 6dp for the normal style and 0 otherwise, and it is written into the
        // existing params object.
        countparams.topMargin = state == STYLE_NORMAL ? DensityUtil.dpToPx(6) : DensityUtil.dpToPx(0);
    }

    /**
     * Implemented by the owner to send a claim for the given box id; it is called once per
     * accepted tap.
     */
    public interface YearBoxOperateListener
    {
        public void onYearBoxGrab(long id);
    }

}

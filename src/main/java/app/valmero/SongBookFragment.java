/*
 * Shows the song-library picker: a title bar, a scaled header icon and a list of categories backed
 * by SongBookListAdapter. init runs computeScale, then setupViews (title bar and adapter), then
 * setupLayout, so the scale is ready before the adapter and the icon use it. Lists arrive through
 * onSongBooksReceived and are pushed into the adapter. A row tap posts the chosen
 * SongCategoryConfigInfo on the default EventBus and goes back. The fragment registers with
 * EventBus in onCreateView and unregisters in onViewWillDestroy, where it also detaches the
 * adapter listener.
 */
package app.valmero;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.h3d.x51app.framework.ui.ViewPlacement;
import com.h3d.x51app.framework.ui.X5BaseFragment2;
import com.h3d.x51app.framework.ui.X5MsgTransmit;
import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.h3d.x51app.framework.ui.dialog.X5AlertDialogManager;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.qqxwandroid.R;

import java.util.ArrayList;

import app.annotation.view.InjectedField;
import app.event.MessageEvent;
import app.karaoke.match.SongBookContract;
import app.karaoke.message.SongCategoryConfigInfo;
import app.mvp.FragmentViewHost;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * "曲库选择页面" 的Fragment
 */

public class SongBookFragment extends X5BaseFragment2 implements SongBookContract.SongBookView, X5TitleBar.OnBackClickListener
        {
    // 填充视图
    public ViewGroup contentView;

    /**
     * Registers this fragment as the title bar's back listener, so the back button ends up in
     * onBackclick.
     */
    public final void initTitleBar() {
        x5_song_book_titlebar.setOnBackClickListenerAndShowBtn(this);
    }

    /**
     * Runs from init after computeScale, because setupAdapter hands the current scale to the new
     * adapter.
     */
    public final void setupViews() {
        initTitleBar();
        setupAdapter();
    }

    /**
     * Receives the current selection and the full list. Before setupAdapter has run the adapter is
     * null, and updateAdapter drops the data.
     */
    @Override
    public void onSongBooksReceived(SongCategoryConfigInfo currentBook, ArrayList<SongCategoryConfigInfo> books) {
        updateAdapter(currentBook, books);
    }

    /**
     * Posts the chosen book to every EventBus subscriber of SongCategoryConfigInfo, then returns
     * to the previous screen. The log line calls toString, so bookInfo must not be null.
     */
    public final void returnSelectedBook(SongCategoryConfigInfo bookInfo) {
        LogUtils.d(TAG, "(onListItemClicked) bookInfo:" + bookInfo.toString());
        EventBus.getDefault().post(bookInfo);
        getActivity().onBackPressToLastFlag();
    }

    /**
     * Sets the selection before the list, then redraws. Does nothing while adapter is still null.
     */
    public final void updateAdapter(SongCategoryConfigInfo currentBook, ArrayList<SongCategoryConfigInfo> books) {
        if (adapter != null) {
            adapter.setSelectedBook(currentBook);
            adapter.setBooks(books);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public FragmentViewHost getNullView() {
        return NullMatchFragment.NULL_FRAGMENT;
    }

    @InjectedField
    private X5TitleBar x5_song_book_titlebar;
    @InjectedField
    private ImageView iv_icon;

    @Override
    public void init() {
        computeScale();
        setupViews();
        setupLayout();
    }

    /**
     * Builds the view-to-drawable list only once; later calls see a non-null list and return at
     * once.
     */
    @Override
    public void initViewDrawableValues() {
        if(m_viewDrawableValues != null){
            return;
        }

        m_viewDrawableValues = new ArrayList<ViewPlacement>();

        m_viewDrawableValues.add(new ViewPlacement(R.id.iv_bg, R.drawable.qcmo_bj_bg, true));

        m_viewDrawableValues.add(new ViewPlacement(R.id.iv_icon, R.drawable.x5_qkxz_bt_img, true));
    }

    /**
     * Pixel size of 360 dp, filled in by computeScale. scale stays 1 until computeScale runs.
     */
    public double screenDpWidth = 0;
    public float scale = 1;
    /**
     * Screens at least 750 px wide keep scale 1. Narrower ones scale by screen width over the
     * pixel size of 360 dp: if dpToPx(360f) gives 720 and the screen is 540 px, scale is 540 / 720
     * = 0.75.
     */
    public final void computeScale() {
        screenDpWidth = DensityUtil.dpToPx(360f);
        int screenWidth = DensityUtil.screenWidth;
        scale = screenWidth >= 750 ? 1f : (float) (screenWidth/screenDpWidth);
    }

    public final void setupLayout() {
        applyIconScale();
    }

    /**
     * Scales the icon and multiplies its existing top margin in place. It assumes a RelativeLayout
     * parent, and each extra call would shrink the margin again, so it runs once, from init.
     */
    public final void applyIconScale() {
        iv_icon.setScaleX(scale);
        iv_icon.setScaleY(scale);
        ViewGroup.LayoutParams lp = iv_icon.getLayoutParams();
        ((RelativeLayout.LayoutParams)lp).topMargin = (int) (((RelativeLayout.LayoutParams) lp).topMargin * scale);
    }

    @Override
    public void updateTheme() {

    }

            /**
             * Same exit path as a row selection, but nothing is posted.
             */
            @Override
            public void onBackclick() {
        LogUtils.info(TAG , "(onBackclick) ");
        getActivity().onBackPressToLastFlag();
    }

    @InjectedField
    private ListView lv_song_book_list;
    public SongBookListAdapter adapter = null;

    /**
     * Registers here so the subscription lasts as long as the view; onViewWillDestroy undoes it.
     */
    @Override
    public ViewGroup onCreateView(LayoutInflater inflater, ViewGroup container) {
        super.onCreateView(inflater, container);
        // 订阅
        EventBus.getDefault().register(this);
        contentView = (ViewGroup) inflater.inflate(R.layout.x5_match_song_book_layout, container, false);
        return contentView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        LogUtils.d(TAG," onMessageEvent:");
    }
    /**
     * Unregisters to pair with onCreateView. Clears the adapter listener so row clicks no longer
     * reach this fragment.
     */
    @Override
    public void onViewWillDestroy() {
        // 取消订阅
        EventBus.getDefault().unregister(this);
        clearAdapterListener();
    }

    public final void clearAdapterListener() {
        if (null != adapter) {
            adapter.setListener(null);
        }
    }


    /**
     * Wires row taps to returnSelectedBook and info taps to a one-button dialog, then attaches the
     * adapter to the list.
     */
    public final void setupAdapter() {
        adapter = new SongBookListAdapter(mContext, lv_song_book_list, TAG,scale);
        adapter.setListener(new SongBookListAdapter.Listener() {
            @Override
            public void onItemClick(SongCategoryConfigInfo bookInfo) {
                returnSelectedBook(bookInfo);
            }

            @Override
            public void onInfoClick(SongCategoryConfigInfo bookInfo) {
                // The dialog appears only when the book has non-empty extra text, which becomes
                // the message. Its button only closes it, and the title is null.
                if (null != bookInfo && null != bookInfo.extra && !TextUtils.isEmpty(bookInfo.extra)) {
                    X5AlertDialogManager.getInstance().createDialogView(new X5MsgTransmit.AlertMessage(bookInfo.extra) {
                        @Override
                        public String okName() {
                            return "关闭";
                        }

                        @Override
                        public void clickOKButton() {
                        }

                        @Override
                        public String getTitle() {
                            return null;
                        }
                    });
                }
            }
        });
        lv_song_book_list.setAdapter(adapter);
    }



}

/*
 * Recharge screen that lists paid time packages in a two-column grid and starts a purchase for the
 * chosen one. The presenter supplies the host activity and pushes data in: showVipLevels feeds the
 * adapter, and showCloudTime fills the free and paid time labels. Binding the selected row calls
 * onPayItemSelected, which rewrites the price on the pay button. A click on the pay button passes
 * the adapter's selected item to presenter.startRecharge. init dereferences the annotated view
 * fields, so they must be populated before it runs.
 */
package app.recharge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zennorio.CloudContract;
import app.mvp.FragmentViewHost;
import app.annotation.view.InjectedField;
import app.annotation.view.OptionalField;
import app.model.info.ItemInfo;
import com.h3d.x51app.framework.ui.X5BaseActivity;
import com.h3d.x51app.framework.ui.X5BaseFragment2;
import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.h3d.x51app.framework.utils.DateTimeUtil;
import com.h3d.x51gameapp.MainActivity;
import com.h3d.x51gameapp.module.could_game.event.X5CEventX51AppPocketCloudLoadInfoRsp;
import com.tencent.qqxwandroid.R;

import java.util.List;

/**
 * 充值页
 */
public class RechargeFragment extends X5BaseFragment2 implements CloudContract.CloudView, X5TitleBar.OnBackClickListener, PayTimeListener {
    public static final int SPAN_COUNT = 2;
    public final PayTimeAdapter payTimeAdapter;

    @InjectedField
    private TextView recharge_time_free;
    @InjectedField
    private TextView recharge_time_pay;
    @InjectedField
    private X5TitleBar recharge_title;
    @InjectedField
    private RecyclerView recharge_list;
    @OptionalField
    private TextView recharge_pay;
    public final CloudContract.CloudPresenter presenter;

    public RechargeFragment(CloudContract.CloudPresenter presenter) {
        this.payTimeAdapter = new PayTimeAdapter(this);
        this.presenter = presenter;
    }

    public ViewGroup onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return (ViewGroup) layoutInflater.inflate(R.layout.x5_recharge, viewGroup, false);
    }

    public void init() {
        this.recharge_title.setOnBackClickListenerAndShowBtn(this);
        this.recharge_list.setAdapter(this.payTimeAdapter);
        // The grid and the decoration are both given 2 columns. The decoration finds the first
        // column by position % spanCount, so the two values must change together.
        this.recharge_list.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        this.recharge_list.addItemDecoration(new GridSpacingDecoration(2));
        // Shows a price of "0" until the first bind of the selected row calls onPayItemSelected.
        this.recharge_pay.setText(getActivity().getString(R.string.x5_recharge_pay_text, "0"));
    }

    public void initViewDrawableValues() {
    }

    public void onViewWillDestroy() {
    }

    /**
     * Inside MainActivity, back goes through onBackPressToLastFlag; any other host activity is
     * finished.
     */
    public void onBackclick() {
        if (getActivity() instanceof MainActivity) {
            getActivity().onBackPressToLastFlag();
        } else {
            getActivity().finish();
        }
    }

    public void updateTheme() {
    }

    /**
     * Returns the shared view whose callbacks do nothing, giving the presenter a target with no
     * real screen behind it.
     */
    public FragmentViewHost getNullView() {
        return EmptyRechargeView.EMPTY_VIEW;
    }

    @Override
    public void showVipLevels(List<? extends ItemInfo> itemInfos) {
        this.payTimeAdapter.setItems(itemInfos);
    }

    /**
     * The activity comes from the presenter, not from the fragment's own attachment, so every
     * string lookup and back action here uses the presenter's host activity.
     */
    public X5BaseActivity getActivity() {
        return presenter.getHostActivity();
    }

    @Override
    public void showCloudTime(X5CEventX51AppPocketCloudLoadInfoRsp.CCloudLoginTimeType type, int earlierEndTime, int endTime) {
        // Seconds are widened to long before multiplying by 1000, so e.g. 3,000,000 s becomes
        // 3,000,000,000 ms without int overflow. The daily case passes earlierEndTime for both
        // format arguments. Types other than CLTD_Daily and CLTD_VALID change nothing.
        if (X5CEventX51AppPocketCloudLoadInfoRsp.CCloudLoginTimeType.CLTD_Daily == type) {
            recharge_time_free.setText(getActivity().getString(R.string.x5_game_free,
                    DateTimeUtil.formatDurationCn(((long) earlierEndTime) * 1000),
                    DateTimeUtil.formatDurationCn(((long) earlierEndTime) * 1000)));
        } else if (X5CEventX51AppPocketCloudLoadInfoRsp.CCloudLoginTimeType.CLTD_VALID == type) {
            recharge_time_pay.setText(getActivity().getString(R.string.x5_game_pay, DateTimeUtil.formatDurationCn(((long) earlierEndTime) * 1000)));
        }
    }

    @Override
    public void onClick(View v) {
        // getSelectedItem indexes the adapter list directly, so this path expects showVipLevels to
        // have supplied at least one item.
        if (R.id.recharge_pay == v.getId()) {
            presenter.startRecharge(payTimeAdapter.getSelectedItem());
        }
    }

    @Override
    public void onPayItemSelected(ItemInfo itemInfo) {
        // A null item shows the price as "0".
        String money = itemInfo != null ? PayFormatter.formatMoney(itemInfo.getIndex()) : "0";
        recharge_pay.setText(getActivity().getString(R.string.x5_recharge_pay_text, money));
    }
}

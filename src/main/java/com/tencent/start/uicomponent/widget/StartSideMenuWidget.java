/*
 * Builds a slide-in side menu for a cloud game session from an inflated layout. It wires the
 * menu's rows, checkboxes, buttons and option lists so each user action is forwarded to one
 * StartSideMenuListener. It also offers setters the host uses to fill in resolution and FPS
 * choices, switch states, and pay, VIP and trial information. The menu has two levels, a main menu
 * and a sub menu, and show and doBack move between them and the hidden state. While the menu is
 * shown with an updater set, a Timer posts onUpdateMenu to the UI thread at once and then every 30
 * seconds; hiding the menu or detaching it cancels that timer.
 */
package com.tencent.start.uicomponent.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.tencent.start.baselayout.common.NotchAware;
import com.tencent.start.uicomponent.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements NotchAware so a notch notification resizes the notchContainer spacer through
 * onNotchChange.
 */
public class StartSideMenuWidget extends FrameLayout implements NotchAware {

    /**
     * Period of the updater timer: 30 * 1000 = 30000 ms between onUpdateMenu calls after the
     * first, which fires with no delay.
     */
    public static final int UPDATE_INTERVAL_MS = 30 * 1000;

    public static final int SCALE_ORIGIN = 0;
    public static final int SCALE_CENTER_SAFE = 1;
    public static final int SCALE_SINGLE_SAFE = 2;
    public static final int SCALE_FULL = 3;

    /**
     * Item indices sent as the first argument of StartSideMenuListener.onMenuItem so one callback
     * can tell the menu rows apart; checkbox rows pass their new state, and plain rows pass false.
     */
    public static final int INDEX_VIRTUAL_LAYOUT = 0;
    public static final int INDEX_NETWORK_OPT = 1;
    public static final int INDEX_VIRTUAL_KEYBOARD = 2;
    public static final int INDEX_HELP = 3;
    public static final int INDEX_MODE = 4;
    public static final int INDEX_FEEDBACK = 5;
    public static final int INDEX_QUIT_GAME = 6;
    public static final int INDEX_PAY = 7;
    public static final int INDEX_SHARE = 8;
    public static final int INDEX_FULL_SCALE = 9;

    /**
     * Type strings sent to onClickButton; the three buttons wired in init pass their key with null
     * data.
     */
    public static final String KEY_BUY_BUTTON = "buy";
    public static final String KEY_VIP_BUTTON = "vip";
    public static final String KEY_NEW_USER_BUTTON = "new_user";
    public static final String KEY_WELFARE_BUTTON = "welfare";

    /**
     * Same object as this widget after init, so setMenuBackgroundResource and
     * setMenuBackgroundColor style the whole menu.
     */
    public View rootView;
    public View notchContainer;
    public View mainMenu;
    public View subMenu;
    public StartCheckGroupWidget resolutionList;
    public View fpsListHeader;
    public View fpsListDivider;
    public StartCheckGroupWidget fpsList;
    public View helpDivider;
    public View helpLayout;
    public View modeDivider;
    public View modeLayout;
    public View buyoutLayout;
    public View newUserLayout;
    public View freeLayout;
    public View payLayout;
    public ImageView payTimeIcon;
    public TextView tryTimeText;
    public TextView payTimeText;
    public ImageView vipIcon;
    public TextView vipEndTimeText;
    public TextView interestsEndTimeText;
    public TextView newUserTimeText;
    public Button payVipButton;
    public View ownedText;
    public View tryTimeLayout;
    public Button buyButton;
    public Button newUserCenterButton;
    public TextView verText;

    /**
     * Receives the user actions; each handler checks it for null, so actions taken before
     * setListener are dropped.
     */
    public StartSideMenuListener listener;
    /**
     * Non-null only while the periodic update is running; startUpdater replaces it, and
     * stopUpdater cancels and clears it.
     */
    public Timer timer;
    /**
     * show(true) starts the timer only if this is already set, so setUpdater must come before show
     * for updates to begin.
     */
    public StartSideMenuUpdater updater;
    public View sideMenuDivider;
    public View vipStatusLayout;

    /**
     * These static accessors return the widget's current field values as they are, including null
     * for listener or updater when none was set.
     */
    public static StartSideMenuListener getListener(StartSideMenuWidget widget) {
        return widget.listener;
    }

    public static View getMainMenu(StartSideMenuWidget widget) {
        return widget.mainMenu;
    }

    public static View getSubMenu(StartSideMenuWidget widget) {
        return widget.subMenu;
    }

    public static TextView getVerText(StartSideMenuWidget widget) {
        return widget.verText;
    }

    public static StartSideMenuUpdater getUpdater(StartSideMenuWidget widget) {
        return widget.updater;
    }

    /**
     * The checked flag of onMenuItem is the new checkbox state for the virtual layout, network and
     * full scale rows, and false for rows that are only clicked.
     */
    public interface StartSideMenuListener {
        /**
         * 点击单条设置
         *
         * @param index
         * @param checked
         */
        void onMenuItem(int index, boolean checked);

        /**
         * 点击按钮
         *
         * @param type
         * @param data
         */
        void onClickButton(@NonNull String type, String data);

        /**
         * 修改分辨率
         *
         * @param width
         * @param height
         */
        void onChangeResolution(int width, int height);

        /**
         * 修改FPS
         *
         * @param fps
         */
        void onChangeFps(int fps);

        /**
         * Called after a long press on the graphics row has made the version text visible.
         */
        void onLongPressSettings();
    }

    /**
     * Callbacks arrive on the UI thread because the timer task posts them through View.post.
     */
    public interface StartSideMenuUpdater {
        /**
         * 定时通知更新，间隔30秒，show时开始计时
         *
         * @param widget
         */
        void onUpdateMenu(StartSideMenuWidget widget);
    }

    /**
     * Each constructor runs init after the superclass constructor, so the view fields are resolved
     * once construction returns.
     */
    public StartSideMenuWidget(@NonNull Context context) {
        super(context);
        init(context, null, 0);
    }

    public StartSideMenuWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public StartSideMenuWidget(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflating with this as parent attaches the layout's children to the widget and returns
        // the parent; every findViewById below searches those children, and the views wired here
        // must exist in the layout.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_start_side_menu_widget, this);
        notchContainer = rootView.findViewById(R.id.notch_container);
        mainMenu = rootView.findViewById(R.id.main_menu);
        subMenu = rootView.findViewById(R.id.sub_menu);
        resolutionList = rootView.findViewById(R.id.resolution_list);
        fpsListHeader = rootView.findViewById(R.id.fps_list_header);
        fpsListDivider = rootView.findViewById(R.id.fps_list_divider);
        fpsList = rootView.findViewById(R.id.fps_list);
        helpDivider = rootView.findViewById(R.id.layout_help_divider);
        helpLayout = rootView.findViewById(R.id.layout_help);
        modeDivider = rootView.findViewById(R.id.layout_mode_divider);
        modeLayout = rootView.findViewById(R.id.layout_mode);
        buyoutLayout = rootView.findViewById(R.id.layout_buyout);
        newUserLayout = rootView.findViewById(R.id.layout_new_user);
        freeLayout = rootView.findViewById(R.id.layout_free);
        payLayout = rootView.findViewById(R.id.layout_pay);
        payTimeIcon = rootView.findViewById(R.id.img_pay_time_icon);
        tryTimeText = rootView.findViewById(R.id.text_try_time);
        payTimeText = rootView.findViewById(R.id.text_pay_time);
        vipIcon = rootView.findViewById(R.id.img_pay_vip_icon);
        vipEndTimeText = rootView.findViewById(R.id.text_vip1_end_time);
        interestsEndTimeText = rootView.findViewById(R.id.text_interests_end_time);
        newUserTimeText = rootView.findViewById(R.id.text_new_user_time);
        payVipButton = rootView.findViewById(R.id.btn_pay_vip);
        ownedText = rootView.findViewById(R.id.text_owned);
        tryTimeLayout = rootView.findViewById(R.id.layout_try_time);
        buyButton = rootView.findViewById(R.id.btn_buy);
        newUserCenterButton = rootView.findViewById(R.id.btn_new_user_center);
        // These three buttons forward only their key, with null as data.
        payVipButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickButton(KEY_VIP_BUTTON, null);
                }
            }
        });
        buyButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickButton(KEY_BUY_BUTTON, null);
                }
            }
        });
        newUserCenterButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickButton(KEY_NEW_USER_BUTTON, null);
                }
            }
        });
        verText = rootView.findViewById(R.id.text_ver);

        // Views needed only for wiring are kept in locals; the full scale checkbox is captured by
        // the click handler below and looked up again by id in the setters.
        View graphicLayout = rootView.findViewById(R.id.layout_graphic);
        View backLayout = rootView.findViewById(R.id.layout_back);
        CheckBox virtualLayoutCheck = rootView.findViewById(R.id.check_virtual_layout);
        CheckBox networkOptCheck = rootView.findViewById(R.id.check_network_opt);
        View virtualKeyboardLayout = rootView.findViewById(R.id.layout_virtual_keyboard);
        View helpLayout = rootView.findViewById(R.id.layout_help);
        View feedbackLayout = rootView.findViewById(R.id.layout_feedback);
        View quitGameLayout = rootView.findViewById(R.id.layout_quit_game);
        View fullScaleLayout = rootView.findViewById(R.id.layout_full_scale);
        CheckBox fullScaleCheck = rootView.findViewById(R.id.check_full_scale);
        vipStatusLayout = rootView.findViewById(R.id.layout_side_menu_vip_status);
        sideMenuDivider = rootView.findViewById(R.id.view_side_menu_divider);

        // Tapping the graphics row swaps the main menu for the sub menu; backLayout and doBack
        // reverse this.
        graphicLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mainMenu.setVisibility(View.GONE);
                subMenu.setVisibility(View.VISIBLE);
            }
        });

        // Returning true consumes the long press so no click follows; the version text stays
        // visible until the next show(true) hides it.
        graphicLayout.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                verText.setVisibility(View.VISIBLE);
                if (listener != null) {
                    listener.onLongPressSettings();
                }
                return true;
            }
        });

        backLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mainMenu.setVisibility(View.VISIBLE);
                subMenu.setVisibility(View.GONE);
            }
        });

        // These handlers also run when setCheckedVirtualLayout or setCheckedNetworkOpt change the
        // state in code, so the listener is told about programmatic changes too.
        virtualLayoutCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (listener != null) {
                    listener.onMenuItem(INDEX_VIRTUAL_LAYOUT, isChecked);
                }
            }
        });

        networkOptCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (listener != null) {
                    listener.onMenuItem(INDEX_NETWORK_OPT, isChecked);
                }
            }
        });

        // Plain rows have no state, so they report checked as false.
        virtualKeyboardLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMenuItem(INDEX_VIRTUAL_KEYBOARD, false);
                }
            }
        });

        helpLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMenuItem(INDEX_HELP, false);
                }
            }
        });

        modeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMenuItem(INDEX_MODE, false);
                }
            }
        });

        feedbackLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMenuItem(INDEX_FEEDBACK, false);
                }
            }
        });

        quitGameLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMenuItem(INDEX_QUIT_GAME, false);
                }
            }
        });

        // The full scale row toggles its checkbox by hand rather than through a checked-change
        // listener. A disabled checkbox, set through setCheckedFullScaleEnable(false), only shows
        // a toast. Otherwise the new state is the inverse of the current one, so an unchecked box
        // yields true. Both the checkbox update and the onMenuItem call happen only when a
        // listener is set, so with no listener the box does not change.
        fullScaleLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!fullScaleCheck.isEnabled()) {
                    Toast.makeText(context, R.string.start_cloud_game_side_menu_full_scale_unsupported, Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                boolean checked = !fullScaleCheck.isChecked();
                if (listener != null) {
                    fullScaleCheck.setChecked(checked);
                    listener.onMenuItem(INDEX_FULL_SCALE, checked);
                }
            }
        });

        // Each resolution option carries an int array of width then height stored by
        // addResolution; this cast and these indices rely on options being added through that
        // method.
        resolutionList.setListener(new StartCheckGroupWidget.StartCheckGroupListener() {
            @Override
            public void onOption(StartCheckGroupWidget.Option option) {
                if (listener != null) {
                    int[] resolution = (int[]) option.getUserData();
                    listener.onChangeResolution(resolution[0], resolution[1]);
                }
            }
        });

        // The FPS user data is the boxed int stored by addFps; it is cast back to Integer and
        // unboxed.
        fpsList.setListener(new StartCheckGroupWidget.StartCheckGroupListener() {
            @Override
            public void onOption(StartCheckGroupWidget.Option option) {
                if (listener != null) {
                    int fps = (Integer) option.getUserData();
                    listener.onChangeFps(fps);
                }
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        // Stopping the timer before super means no further updates are posted for a widget that
        // has left the window.
        stopUpdater();
        super.onDetachedFromWindow();
    }

    @Override
    public void onNotchChange(int notchOrientation, int notchSize) {
        // Notch orientation 1 gives the spacer a width equal to the notch size; any other
        // orientation collapses it to zero width. Setting the params back makes the layout request
        // a new pass.
        ViewGroup.LayoutParams params = notchContainer.getLayoutParams();
        if (notchOrientation == 1) {
            params.width = notchSize;
        } else {
            params.width = 0;
        }
        notchContainer.setLayoutParams(params);
    }

    /**
     * 设置监听
     *
     * @param listener
     */
    public void setListener(StartSideMenuListener listener) {
        // Replaces any previous listener; passing null silences the callbacks.
        this.listener = listener;
    }

    /**
     * 设置定时自动更新的callback
     *
     * @param updater
     */
    public void setUpdater(StartSideMenuUpdater updater) {
        // A running timer reads this field on each tick, so setting null stops the callbacks but
        // not the timer; a new updater only starts a timer on the next show(true).
        this.updater = updater;
    }

    /**
     * 设置左侧栏背景
     *
     * @param resId R.drawable
     */
    public void setMenuBackgroundResource(int resId) {
        if (rootView != null) {
            rootView.setBackgroundResource(resId);
        }
    }

    /**
     * 设置左侧栏背景
     *
     * @param color
     */
    public void setMenuBackgroundColor(int color) {
        if (rootView != null) {
            rootView.setBackgroundColor(color);
        }
    }

    /**
     * 设置是否显示（包括动画）
     *
     * @param show
     */
    public void show(boolean show) {
        // Showing always resets to the main menu with the version text hidden, then plays the
        // slide-in animation. startUpdater cancels any earlier timer first, so repeated show(true)
        // calls do not stack timers.
        if (show) {
            verText.setVisibility(View.GONE);
            mainMenu.setVisibility(View.VISIBLE);
            subMenu.setVisibility(View.GONE);
            this.setVisibility(View.VISIBLE);
            this.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_start_slide_left_in));
            if (updater != null) {
                startUpdater();
            }
        } else {
            // Hiding collapses both menu levels as well, so doBack sees neither level as visible
            // until the next show(true).
            this.setVisibility(View.GONE);
            mainMenu.setVisibility(View.GONE);
            subMenu.setVisibility(View.GONE);
            this.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_start_slide_left_out));
            if (timer != null) {
                stopUpdater();
            }
        }
    }

    /**
     * 处理OnBack事件
     *
     * @return true：已经消耗事件（自行消失或者回到上一级）；false：未消耗事件（应该由上一级界面消耗）
     */
    public boolean doBack() {
        // The checks run in order: a hidden widget leaves the event to the caller, an open sub
        // menu goes back to the main menu, and an open main menu hides the whole widget. A visible
        // widget with neither level visible returns false.
        if (getVisibility() == View.GONE) {
            return false;
        }

        if (subMenu.getVisibility() == View.VISIBLE) {
            mainMenu.setVisibility(View.VISIBLE);
            subMenu.setVisibility(View.GONE);
            return true;

        } else if (mainMenu.getVisibility() == View.VISIBLE) {
            show(false);
            return true;
        }
        return false;
    }

    /**
     * 设置版本号文本
     */
    public void setVerText(String text) {
        verText.setText(text);
    }

    /**
     * The label comes from a recommended or a normal string resource with width and height as
     * format arguments, and only the highlighted form passes true as the option's second argument.
     * For addResolution(1920, 1080, true), selecting the option calls onChangeResolution(1920,
     * 1080).
     */
    public void addResolution(int width, int height, boolean highlight) {
        StartCheckGroupWidget.Option option;
        if (highlight) {
            option = new StartCheckGroupWidget.Option(
                    getContext().getString(R.string.start_cloud_game_side_menu_recommend_resolution_option, width, height),
                    true);
        } else {
            option = new StartCheckGroupWidget.Option(
                    getContext().getString(R.string.start_cloud_game_side_menu_normal_resolution_option, width, height));
        }
        option.setUserData(new int[]{width, height});
        resolutionList.addOptions(option);
    }

    public void addResolution(int width, int height) {
        addResolution(width, height, false);
    }

    /**
     * Removes the resolution options so a new list can be built with addResolution.
     */
    public void clearResolution() {
        resolutionList.clearOptions();
    }

    /**
     * Follows the same pattern as addResolution, with the frame rate as the only format argument
     * and as the user data; after addFps(60), selecting that option calls onChangeFps(60).
     */
    public void addFps(int fps, boolean highlight) {
        StartCheckGroupWidget.Option option;
        if (highlight) {
            option = new StartCheckGroupWidget.Option(
                    getContext().getString(R.string.start_cloud_game_side_menu_recommend_fps_option, fps), true);
        } else {
            option = new StartCheckGroupWidget.Option(
                    getContext().getString(R.string.start_cloud_game_side_menu_normal_fps_option, fps));
        }
        option.setUserData(fps);
        fpsList.addOptions(option);
    }

    public void addFps(int fps) {
        addFps(fps, false);
    }

    public void clearFps() {
        fpsList.clearOptions();
    }

    /**
     * 设置是否全屏
     *
     * @param isChecked
     */
    public void setCheckedFullScale(boolean isChecked) {
        // Looks the checkbox up by id on each call. No checked-change listener is registered on
        // this box, so this changes only the display and does not call onMenuItem.
        if (rootView != null) {
            CheckBox checkBox = rootView.findViewById(R.id.check_full_scale);
            checkBox.setChecked(isChecked);
        }
    }

    /**
     * A disabled box makes taps on the full scale row show the unsupported toast instead of
     * toggling.
     */
    public void setCheckedFullScaleEnable(boolean enable) {
        if (rootView != null) {
            CheckBox checkBox = rootView.findViewById(R.id.check_full_scale);
            checkBox.setEnabled(enable);
        }
    }

    /**
     * 设置是否按键布局的开关
     *
     * @param isChecked
     */
    public void setCheckedVirtualLayout(boolean isChecked) {
        // Because of the checked-change listener set in init, a change here also calls onMenuItem
        // with INDEX_VIRTUAL_LAYOUT; setting the state the box already has fires nothing.
        if (rootView != null) {
            CheckBox checkBox = rootView.findViewById(R.id.check_virtual_layout);
            checkBox.setChecked(isChecked);
        }
    }

    /**
     * 设置是否网络优化的开关
     *
     * @param isChecked
     */
    public void setCheckedNetworkOpt(boolean isChecked) {
        // A change here also reaches the listener as onMenuItem with INDEX_NETWORK_OPT through the
        // checked-change listener set in init.
        if (rootView != null) {
            CheckBox checkBox = rootView.findViewById(R.id.check_network_opt);
            checkBox.setChecked(isChecked);
        }
    }

    /**
     * 强制更新定时器
     */
    private void startUpdater() {
        // A zero delay makes the first update run right away, and later runs follow every
        // UPDATE_INTERVAL_MS. The TimerTask runs on the Timer's own thread, so it posts to the
        // view's thread before calling the updater.
        stopUpdater();
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (updater != null) {
                            updater.onUpdateMenu(StartSideMenuWidget.this);
                        }
                    }
                });
            }
        }, 0, UPDATE_INTERVAL_MS);
    }

    /**
     * Timer.cancel stops future runs; clearing the field lets show(false) and the next
     * startUpdater see that no timer is active.
     */
    private void stopUpdater() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 显示体验区
     *
     * @param showFree
     */
    public void showFreeLayout(boolean showFree) {
        freeLayout.setVisibility(showFree ? View.VISIBLE : View.GONE);
    }

    /**
     * 显示新人礼包
     */
    public void showNewUserLayout(boolean showNewUserIcon) {
        newUserLayout.setVisibility(showNewUserIcon ? View.VISIBLE : View.GONE);
    }

    /**
     * 显示vip
     */
    public void showPayLayout(boolean showVip) {
        payLayout.setVisibility(showVip ? View.VISIBLE : View.GONE);
    }

    /**
     * 显示买断信息区
     *
     * @param configBuyout
     * @param hasBuyout
     */
    public void showBuyoutLayout(boolean configBuyout, boolean hasBuyout) {
        // configBuyout decides whether the area shows at all. Inside it, hasBuyout true shows only
        // the owned text, and false shows the trial time and the buy button. With configBuyout
        // false, all four views are hidden.
        buyoutLayout.setVisibility(configBuyout ? View.VISIBLE : View.GONE);
        ownedText.setVisibility(configBuyout && hasBuyout ? View.VISIBLE : View.GONE);
        tryTimeLayout.setVisibility(configBuyout && !hasBuyout ? View.VISIBLE : View.GONE);
        buyButton.setVisibility(configBuyout && !hasBuyout ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置体验时间剩余
     *
     * @param time 剩余时间（秒）
     */
    public void setTryTimeRemain(int time) {
        // formatRemainTime turns the seconds into text.
        tryTimeText.setText(formatRemainTime(time));
    }

    /**
     * 设置时间包剩余
     *
     * @param time 剩余时间（秒）
     */
    public void setTimeRemain(int time) {
        // Switches the pay area to time-package mode, hiding the VIP end time and showing the time
        // icon and remaining time. setVipEndTime does the opposite switch, so whichever of the two
        // is called last decides what is visible.
        vipEndTimeText.setVisibility(View.GONE);

        payTimeIcon.setVisibility(View.VISIBLE);
        payTimeIcon.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ic_icon_pay_time_remain));

        payTimeText.setVisibility(View.VISIBLE);
        payTimeText.setText(formatRemainTime(time));;
    }

    private String formatRemainTime(int time) {
        // Splits the seconds into whole minutes and leftover seconds. For example, 125 gives 2 and
        // 5 and uses format1, 45 uses format2 with 45, and 120 uses format3 with 2. Zero, or any
        // value where neither part is positive, takes the last branch, which uses format2 with the
        // seconds part.
        int min = time / 60;
        int sec = time % 60;
        if (min > 0 && sec > 0) {
            return getContext().getString(R.string.start_cloud_game_side_menu_time_format1, min, sec);
        } else if (sec > 0) {
            return getContext().getString(R.string.start_cloud_game_side_menu_time_format2, sec);
        } else if (min > 0) {
            return getContext().getString(R.string.start_cloud_game_side_menu_time_format3, min);
        } else {
            return getContext().getString(R.string.start_cloud_game_side_menu_time_format2, sec);
        }
    }

    /**
     * 设置vip结束时间
     *
     * @param vipEndTime 结束时间 ms
     */
    public void setVipEndTime(long vipEndTime) {
        // Hides the time-package views and shows the end date, formatted with a pattern from a
        // string resource in the default locale. It also sets the VIP icon to the level one
        // drawable, replacing whatever setVipType chose earlier.
        payTimeIcon.setVisibility(View.GONE);
        payTimeText.setVisibility(View.GONE);
        vipEndTimeText.setVisibility(View.VISIBLE);
        String dateFormat = getContext().getString(R.string.start_cloud_game_side_menu_vip_end_time_format);
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.getDefault());
        vipEndTimeText.setText(sdf.format(new Date(vipEndTime)));
        vipIcon.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.img_side_menu_vip1_icon));
    }

    /**
     * 设置权益结束时间
     *
     * @param interestsEndTime
     */
    public void setInterestsEndTime(long interestsEndTime) {
        // A value of zero or less hides the text instead of formatting it.
        if (interestsEndTime > 0) {
            String dateFormat = getContext().getString(R.string.start_cloud_game_side_menu_interests_end_time_format);
            SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.getDefault());
            interestsEndTimeText.setText(sdf.format(new Date(interestsEndTime)));
            interestsEndTimeText.setVisibility(View.VISIBLE);
        } else {
            interestsEndTimeText.setVisibility(View.GONE);
        }
    }

    /**
     * 设置新人礼包结束时间
     *
     * @param newUserEndTime
     */
    public void setNewUserInfo(long newUserEndTime) {
        // Unlike setInterestsEndTime, there is no range check here; any value given is formatted
        // as a date in milliseconds.
        String dateFormat = getContext().getString(R.string.start_cloud_game_side_menu_new_user_end_time_format);
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.getDefault());
        newUserTimeText.setText(sdf.format(new Date(newUserEndTime)));
    }

    /**
     * 体验区的帮助
     *
     * @param showHelp
     */
    public void showHelpLayout(boolean showHelp) {
        // The divider and the row are toggled together, so no divider is left showing when the row
        // is hidden.
        helpDivider.setVisibility(showHelp ? View.VISIBLE : View.GONE);
        helpLayout.setVisibility(showHelp ? View.VISIBLE : View.GONE);
    }

    /**
     * 体验区的模式选择
     *
     * @param showMode
     */
    public void showModeLayout(boolean showMode) {
        modeDivider.setVisibility(showMode ? View.VISIBLE : View.GONE);
        modeLayout.setVisibility(showMode ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置VIP类型，为0时隐藏VIP状态区
     */
    public void setVipType(int openType) {
        // Zero hides the VIP status area and its divider. Other values show them and take the icon
        // from bg by index, so 1, 2 and 3 select the level one, two and three drawables; slot 0 is
        // not read because zero takes the first branch.
        if (openType == 0) {
            sideMenuDivider.setVisibility(View.GONE);
            vipStatusLayout.setVisibility(View.GONE);
        } else {
            sideMenuDivider.setVisibility(View.VISIBLE);
            vipStatusLayout.setVisibility(View.VISIBLE);
            int[] bg = new int[] {
                    -1, // 无VIP
                    R.drawable.img_side_menu_vip1_icon, R.drawable.img_side_menu_vip2_icon, R.drawable.img_side_menu_vip3_icon};
            vipIcon.setBackground(ContextCompat.getDrawable(getContext(), bg[openType]));
        }
    }

    /**
     * 显示FPS选择
     *
     * @param showFps
     */
    public void showFpsLayout(boolean showFps) {
        // Header, divider and list share one flag, so the FPS section shows or hides as a unit.
        fpsListHeader.setVisibility(showFps ? View.VISIBLE : View.GONE);
        fpsListDivider.setVisibility(showFps ? View.VISIBLE : View.GONE);
        fpsList.setVisibility(showFps ? View.VISIBLE : View.GONE);
    }
}

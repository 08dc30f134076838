/*
 * Shows the network delay as text, with an icon and text color that reflect link quality and
 * separate icon sets for Wi-Fi and cellular. The icons and the two delay thresholds are read from
 * XML attributes in init and can be changed later through the setters. setNetDelay and setNetMode
 * store their value and call updateStatus. updateStatus rewrites the text, picks GOOD, MID or BAD
 * from the delay and thresholds, and applies the matching icon and color. The image and threshold
 * setters only store their value, so the view reflects them at the next setNetDelay or setNetMode
 * call.
 */
package com.tencent.start.uicomponent.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tencent.start.uicomponent.R;

public class StartNetStatusWidget extends RelativeLayout {

    public static final int NET_MODE_WIFI = 0; // wifi模式
    public static final int NET_MODE_CELLULAR = 1; // 流量模式
    public static final int GOOD = 0; // 网络质量优
    public static final int MID = 1; // 网络质量中
    public static final int BAD = 2; // 网络质量差

    /**
     * Delays above this value are BAD, and a delay equal to it is still MID.
     */
    public int delayBadThreshold = 300; // 延迟差的阈值
    /**
     * Delays below this value are GOOD, and a delay equal to it is already MID.
     */
    public int delayGoodThreshold = 100; // 延迟好的阈值
    /**
     * The icons stay null unless set by attribute or setter. A null icon clears the image when its
     * level is chosen.
     */
    public Drawable wifiBadImage = null; // wifi网络差的图标
    public Drawable wifiMidImage = null; // wifi网络中的图标
    public Drawable wifiGoodImage = null; // wifi网络好的图标
    public Drawable cellularBadImage = null; // 蜂窝网络差的图标
    public Drawable cellularMidImage = null; // 蜂窝网络中的图标
    public Drawable cellularGoodImage = null; // 蜂窝网络好的图标
    public ImageView statusImage = null; // 状态图标控件
    public TextView statusText = null; // 状态文字控件
    /**
     * updateStatus compares it with the literals 0 and 1, which match NET_MODE_WIFI and
     * NET_MODE_CELLULAR.
     */
    public int netMode = 0; // 网络模式
    public int netDelay = 0; // 网络延迟
    /**
     * Starts at 0, which is GOOD, until updateStatus has run once.
     */
    public int netLevel = 0; // 网络质量

    public StartNetStatusWidget(Context context) {
        super(context);
        init(context, null, 0);
    }

    public StartNetStatusWidget(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet, 0);
    }

    public StartNetStatusWidget(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        init(context, attributeSet, defStyle);
    }

    /**
     * 获取蜂窝网络状态差时的图标.
     */
    public Drawable getCellularBadImage() {
        return cellularBadImage;
    }

    /**
     * 获取蜂窝网络状态好时的图标.
     */
    public Drawable getCellularGoodImage() {
        return cellularGoodImage;
    }

    /**
     * 获取蜂窝网络状态中时的图标.
     */
    public Drawable getCellularMidImage() {
        return cellularMidImage;
    }

    /**
     * 获取网络延迟差时的阈值.
     */
    public int getDelayBadThreshold() {
        return delayBadThreshold;
    }

    /**
     * 获取网络延迟好时的阈值.
     */
    public int getDelayGoodThreshold() {
        return delayGoodThreshold;
    }

    /**
     * 获取网络质量（值）.
     *
     * @return GOOD或MID或BAD
     */
    public int getNetLevel() {
        return netLevel;
    }

    /**
     * 获取wifi网络状态差时的图标.
     */
    public Drawable getWifiBadImage() {
        return wifiBadImage;
    }

    /**
     * 获取wifi网络状态好时的图标.
     */
    public Drawable getWifiGoodImage() {
        return wifiGoodImage;
    }

    /**
     * 获取wifi网络状态中时的图标.
     */
    public Drawable getWifiMidImage() {
        return wifiMidImage;
    }

    /**
     * 设置蜂窝网络状态差时的图标.
     */
    public void setCellularBadImage(Drawable cellularBadImage) {
        this.cellularBadImage = cellularBadImage;
    }

    /**
     * 设置蜂窝网络状态好时的图标.
     */
    public void setCellularGoodImage(Drawable cellularGoodImage) {
        this.cellularGoodImage = cellularGoodImage;
    }

    /**
     * 设置蜂窝网络状态中时的图标.
     */
    public void setCellularMidImage(Drawable cellularMidImage) {
        this.cellularMidImage = cellularMidImage;
    }

    /**
     * 设置网络延迟差时的阈值.
     */
    public void setDelayBadThreshold(int delayBadThreshold) {
        // The two thresholds are not checked against each other. For example, with good 100 and
        // bad 50, every delay below 100 is GOOD and every delay from 100 up is BAD, so MID never
        // appears.
        this.delayBadThreshold = delayBadThreshold;
    }

    /**
     * 设置网络延迟好时的阈值.
     */
    public void setDelayGoodThreshold(int delayGoodThreshold) {
        this.delayGoodThreshold = delayGoodThreshold;
    }

    /**
     * 设置网络延迟.
     */
    public void setNetDelay(int delay) {
        // The stored delay never exceeds 999. For example, 1500 is stored as 999, which is BAD
        // under the default threshold of 300. Negative values are kept as given and fall in GOOD.
        netDelay = delay > 999 ? 999 : delay; // 最大显示999
        updateStatus();
    }

    /**
     * 设置网络模式.
     *
     * @param mode NET_MODE_WIFI表示wifi模式; NET_MODE_CELLULAR表示流量模式
     */
    public void setNetMode(int mode) {
        netMode = mode;
        updateStatus();
    }

    /**
     * 设置wifi网络状态差时的图标.
     */
    public void setWifiBadImage(Drawable wifiBadImage) {
        this.wifiBadImage = wifiBadImage;
    }

    /**
     * 设置wifi网络状态好时的图标.
     */
    public void setWifiGoodImage(Drawable wifiGoodImage) {
        this.wifiGoodImage = wifiGoodImage;
    }

    /**
     * 设置wifi网络状态中时的图标.
     */
    public void setWifiMidImage(Drawable wifiMidImage) {
        this.wifiMidImage = wifiMidImage;
    }

    private void init(Context context, AttributeSet attributeSet, int defStyle) {
        View root = LayoutInflater.from(context).inflate(R.layout.layout_start_net_status_widget, this);
        statusImage = root.findViewById(R.id.img_status);
        statusText = root.findViewById(R.id.text_status);

        // defStyle serves as the default style attribute and no default style resource is given.
        // attributeSet is null when the one-argument constructor is used.
        TypedArray array = getContext().obtainStyledAttributes(attributeSet, R.styleable.StartNetStatusWidget,
                defStyle, 0);
        // Each value is read only if its attribute is present, so absent attributes keep the field
        // defaults, such as 300 and 100 for the thresholds.
        if (array.hasValue(R.styleable.StartNetStatusWidget_wifiBadImage)) {
            wifiBadImage = array.getDrawable(R.styleable.StartNetStatusWidget_wifiBadImage);
            // Registering this view as the callback lets the drawable ask it to redraw, for
            // example when it animates.
            wifiBadImage.setCallback(this);
        }

        if (array.hasValue(R.styleable.StartNetStatusWidget_wifiMidImage)) {
            wifiMidImage = array.getDrawable(R.styleable.StartNetStatusWidget_wifiMidImage);
            wifiMidImage.setCallback(this);
        }

        if (array.hasValue(R.styleable.StartNetStatusWidget_wifiGoodImage)) {
            wifiGoodImage = array.getDrawable(R.styleable.StartNetStatusWidget_wifiGoodImage);
            wifiGoodImage.setCallback(this);
        }

        if (array.hasValue(R.styleable.StartNetStatusWidget_cellularBadImage)) {
            cellularBadImage = array.getDrawable(R.styleable.StartNetStatusWidget_cellularBadImage);
            cellularBadImage.setCallback(this);
        }

        if (array.hasValue(R.styleable.StartNetStatusWidget_cellularMidImage)) {
            cellularMidImage = array.getDrawable(R.styleable.StartNetStatusWidget_cellularMidImage);
            cellularMidImage.setCallback(this);
        }

        if (array.hasValue(R.styleable.StartNetStatusWidget_cellularGoodImage)) {
            cellularGoodImage = array.getDrawable(R.styleable.StartNetStatusWidget_cellularGoodImage);
            cellularGoodImage.setCallback(this);
        }

        if (array.hasValue(R.styleable.StartNetStatusWidget_delayBadThreshold)) {
            delayBadThreshold = array.getInt(R.styleable.StartNetStatusWidget_delayBadThreshold, delayBadThreshold);
        }

        if (array.hasValue(R.styleable.StartNetStatusWidget_delayGoodThreshold)) {
            delayGoodThreshold = array.getInt(R.styleable.StartNetStatusWidget_delayGoodThreshold, delayGoodThreshold);
        }

        // The TypedArray is recycled only after every value has been read, since it must not be
        // used after recycle.
        array.recycle();
    }

    private void updateStatus() {
        // The delay is formatted into a string resource with one argument, so the text updates
        // even when netMode matches neither branch below.
        statusText.setText(getContext().getString(R.string.start_cloud_game_delay, netDelay));

        // Only netMode 0 (Wi-Fi) and 1 (cellular) are handled, and any other value leaves
        // netLevel, the icon and the color unchanged. With the default thresholds 100 and 300, a
        // delay of 99 is GOOD, 100 and 300 are MID, and 301 is BAD.
        if (netMode == 0) { // wifi网络
            if (netDelay < delayGoodThreshold) { // 网络质量（好）
                netLevel = GOOD;
                statusImage.setImageDrawable(wifiGoodImage);
                int color = ContextCompat.getColor(getContext(), R.color.start_cloud_game_green);
                statusText.setTextColor(color);
            } else if (netDelay <= delayBadThreshold) { // 网络质量（中）
                netLevel = MID;
                statusImage.setImageDrawable(wifiMidImage);
                int color = ContextCompat.getColor(getContext(), R.color.start_cloud_game_yellow);
                statusText.setTextColor(color);
            } else { // 网络质量（差）
                netLevel = BAD;
                statusImage.setImageDrawable(wifiBadImage);
                int color = ContextCompat.getColor(getContext(), R.color.start_cloud_game_red);
                statusText.setTextColor(color);
            }
        } else if (netMode == 1) { // 流量模式
            // Uses the same thresholds and colors as the Wi-Fi branch; only the icons differ.
            if (netDelay < delayGoodThreshold) { // 网络质量（好）
                netLevel = GOOD;
                statusImage.setImageDrawable(cellularGoodImage);
                int color = ContextCompat.getColor(getContext(), R.color.start_cloud_game_green);
                statusText.setTextColor(color);
            } else if (netDelay <= delayBadThreshold) { // 网络质量（中）
                netLevel = MID;
                statusImage.setImageDrawable(cellularMidImage);
                int color = ContextCompat.getColor(getContext(), R.color.start_cloud_game_yellow);
                statusText.setTextColor(color);
            } else { // 网络质量（差）
                netLevel = BAD;
                statusImage.setImageDrawable(cellularBadImage);
                int color = ContextCompat.getColor(getContext(), R.color.start_cloud_game_red);
                statusText.setTextColor(color);
            }
        }
    }
}

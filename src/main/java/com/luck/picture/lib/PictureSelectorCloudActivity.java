/*
 * Adds a switch bar to the WeChat-style picker that flips between the local album grid and a cloud
 * pane hosted in the flutter_parent container. The switch bar's tag ("Album" or "Cloud") records
 * which pane is showing, and both click handlers check it before changing any visibility. The
 * cloud side reports back through config.onProjectCallbackListener, which is assigned here. Its
 * picks arrive as maps and are turned into LocalMedia. They are checked against the minimum
 * selection count and then handed to the inherited result path. initWidgets must find the views
 * before the tags and listeners are set.
 */
package com.luck.picture.lib;

import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnProjectCallbackListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PictureSelectorCloudActivity extends PictureSelectorWeChatStyleActivity {
    private static final String TAG = "SelectorCloud";
    /**
     * Tag values stored on switchBar; the click handlers compare them with equals, so the exact
     * strings matter.
     */
    private final String TAG_ALBUM = "Album";
    private final String TAG_CLOUD = "Cloud";

    private LinearLayout albumBtn;
    private LinearLayout cloudBtn;
    private TextView albumTv;
    private TextView cloudTv;
    private FrameLayout flutterParent;
    private RelativeLayout switchBar;
    private View line;

    @Override
    public int getResourceId() {
        return R.layout.picture_cloud_selector;
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        // Views are looked up first, because everything after this line dereferences those fields.
        initView();
        // Starting on Album means the first cloud tap matches the TAG_ALBUM check and switches
        // panes.
        switchBar.setTag(TAG_ALBUM);
        switchBar.setVisibility(View.VISIBLE);
        initListener();
        // Runs after initListener, so config.onProjectCallbackListener is already assigned when
        // the host container id is passed on.
        this.config.onInvokeProjectMethodListener.initSeldaLor(this, R.id.flutter_parent);
    }

    private void initListener() {
        albumBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when the cloud pane is showing, so repeated album taps do nothing.
                if (switchBar.getTag() != null &&
                        switchBar.getTag().toString().equals(TAG_CLOUD)) {
                    switchBar.setTag(TAG_ALBUM);
                    albumTv.setTypeface(null, Typeface.BOLD);
                    cloudTv.setTypeface(null, Typeface.NORMAL);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mTitleBar.setVisibility(View.VISIBLE);
                    mBottomLayout.setVisibility(View.VISIBLE);
                    switchBar.setVisibility(View.VISIBLE);
                    // INVISIBLE keeps the cloud container laid out while hidden, unlike the GONE
                    // used for the album widgets.
                    flutterParent.setVisibility(View.INVISIBLE);
                }
            }
        });
        cloudBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (switchBar.getTag() != null &&
                        switchBar.getTag().toString().equals(TAG_ALBUM)) {
                    switchBar.setTag(TAG_CLOUD);
                    albumTv.setTypeface(null, Typeface.NORMAL);
                    cloudTv.setTypeface(null, Typeface.BOLD);
                    // The title bar, bottom bar and switch bar itself all go GONE, so leaving the
                    // cloud pane relies on onHideFlutterListener.
                    mRecyclerView.setVisibility(View.GONE);
                    mTitleBar.setVisibility(View.GONE);
                    mBottomLayout.setVisibility(View.GONE);
                    switchBar.setVisibility(View.GONE);
                    flutterParent.setVisibility(View.VISIBLE);
                }
            }
        });

        // Callbacks the cloud pane uses to close the screen, hide itself, or deliver its
        // selection.
        config.onProjectCallbackListener = new OnProjectCallbackListener() {
            public void onCloseListener(){
                finish();
            }
            public void onHideFlutterListener(){
                // Reuses the album click handler, so the same tag check and visibility restore
                // apply.
                albumBtn.callOnClick();
            }
            public void onSelectedListener(List<Map<String, Object>> media){
                // A null or empty list returns here with no dialog and no result.
                if (media == null || media.isEmpty()){
                    return;
                }
                List<LocalMedia> selectedData = new ArrayList<LocalMedia>();
                for(Map<String, Object> obj : media){
                    LocalMedia localMedia = new LocalMedia();
                    // Every entry needs a "path" key, and that one value fills the path, real path
                    // and Android Q path. Every cloud item is marked as image/jpeg and flagged as
                    // coming from the cloud.
                    String objPath = obj.get("path").toString();
                    localMedia.setPath(objPath);
                    localMedia.setRealPath(objPath);
                    localMedia.setAndroidQToPath(objPath);
                    localMedia.setMimeType("image/jpeg");
                    localMedia.setIsFromCloud(true);

                    // The optional keys below are copied only when present and non-null; otherwise
                    // the LocalMedia defaults remain.
                    if(obj.get("type") != null)
                        localMedia.setType((Integer) obj.get("type"));

                    if(obj.get("size") != null)
                        localMedia.setSize((int)obj.get("size"));

                    if(obj.get("thumbPath") != null)
                        localMedia.setThumbPath(obj.get("thumbPath").toString());

                    if(obj.get("video_cover") != null)
                        localMedia.setVideo_cover(obj.get("video_cover").toString());

                    if(obj.get("video_duration") != null)
                        localMedia.setVideo_duration(obj.get("video_duration").toString());

                    if(obj.get("width") != null)
                        localMedia.setWidth((Integer) obj.get("width"));

                    if(obj.get("height") != null)
                        localMedia.setHeight((Integer) obj.get("height"));

                    // One LocalMedia is added per map, so selectedData has the same size as media.
                    selectedData.add(localMedia);
                }

                // 判断是否满足最小选择数量
                int size = selectedData.size();
                // The mime type of the first item decides whether the image minimum applies to the
                // whole list.
                LocalMedia image = selectedData.size() > 0 ? selectedData.get(0) : null;
                String mimeType = image != null ? image.getMimeType() : "";
                boolean eqImg = config.selectionMode == 2 &&
                        PictureMimeType.isHasImage(mimeType);
                // Example: with selectionMode 2 and minSelectNum 3, two cloud items give size 2 <
                // 3, so a prompt with the minimum is shown and nothing is returned.
                if (eqImg && config.minSelectNum > 0) {
                    // 多选模式下，当选中图片数量小于最小图片数量时，提示
                    if (size < config.minSelectNum) {
                        String str = getString(R.string.picture_min_img_num, config.minSelectNum);
                        showPromptDialog(str);
                        return;
                    }
                }

                // 允许返回空结果且未选中任何数据
                if (config.returnEmpty && size == 0) {
                    // 如果设置了图片最小选择数量，则判断是否满足条件
                    if (config.selectionMode == 2) {
                        if (config.minSelectNum > 0) {
                            if (size < config.minSelectNum) {
                                String str = getString(R.string.picture_min_img_num, config.minSelectNum);
                                showPromptDialog(str);
                                return;
                            }
                        }
                    }

                    // A static result listener, when set, receives the data in place of an
                    // activity result intent.
                    if (PictureSelectionConfig.listener != null) {
                        PictureSelectionConfig.listener.onResult(selectedData);
                    } else {
                        Intent intent = PictureSelector.putIntentResult(selectedData);
                        setResult(RESULT_OK, intent);
                    }
                    exit();
                    return;
                }
                // Otherwise the list goes through the inherited onResult handling.
                onResult(selectedData);

            }
        };

    }

    private void initView(){
        switchBar = findViewById(R.id.picture_cloud_bottom_btn_bar);
        line = findViewById(R.id.ptb_cloud_rectangle);
        albumBtn = findViewById(R.id.picture_cloud_btn_album);
        cloudBtn = findViewById(R.id.picture_cloud_btn_cloud);
        albumTv = findViewById(R.id.picture_cloud_btn_album_tv);
        cloudTv = findViewById(R.id.picture_cloud_btn_cloud_tv);
        flutterParent = findViewById(R.id.flutter_parent);
    }

    /**
     * Type 1 gets the white bar with black and grey text. Any other value gets the dark bar with
     * white text. Nothing is recolored while the inherited container is null.
     */
    private void setColor(int type){
        if(container != null) {
            if (type == 1){
                switchBar.setBackground(getContext().getResources().getDrawable(R.color.picture_color_white));
                albumTv.setTextColor(ContextCompat.getColor(this, R.color.picture_color_black));
                cloudTv.setTextColor(ContextCompat.getColor(this, R.color.ucrop_color_empty_tv));
                line.setBackgroundColor(viewRectangleTitle.getContext().getResources().getColor(R.color.ps_color_f4f4f4));
            }else {
                switchBar.setBackground(getContext().getResources().getDrawable(R.color.picture_color_dark));
                albumTv.setTextColor(ContextCompat.getColor(this, R.color.picture_color_white));
                cloudTv.setTextColor(ContextCompat.getColor(this, R.color.picture_color_white));
                line.setBackgroundColor(viewRectangleTitle.getContext().getResources().getColor(R.color.ps_color_2B2B36));
            }
        }
    }

    /*
     * 选中数据变化时，有选中项则隐藏底部切换栏
     *
     * @param selectData    当前选中的数据
     */
    @Override
    public void changeImageNumber(List<LocalMedia> selectData) {
        super.changeImageNumber(selectData);
        // The switch bar is hidden while at least one item is selected and shown again once the
        // selection is empty; selecting one item hides it.
        boolean enable = selectData.size() != 0;
        if(enable){
            switchBar.setVisibility(View.GONE);
        }else {
            switchBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onThemeChanged(int currentTheme) {
        super.onThemeChanged(currentTheme);
        Log.d(TAG, "系统深色模式 更新主题isNight=" + currentTheme);
        // Runs after the superclass handles the theme so the switch bar colors follow the new
        // value.
        setColor(currentTheme);
    }

    @Override
    public void onDestroy() {
        // The project-side listener is told first, and only when config and the listener exist;
        // after that the superclass teardown runs.
        if(config != null && config.onInvokeProjectMethodListener != null){
            config.onInvokeProjectMethodListener.onDestroy();
        }

        super.onDestroy();
    }
}

// Stand-in for the picture-selector library (absent): the base selection screen. The library's
// album grid is not rebuilt; the screen shows the subclass's layout, in which the album list, title
// bar and bottom bar are the views with ids picture_recycler, titleBar and select_bar_layout, and
// hands picked media back as the library does.
package com.luck.picture.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PictureSelectorWeChatStyleActivity extends Activity implements ThemeChangeCallback {
    protected PictureSelectionConfig config;
    protected View container;
    protected View mRecyclerView;
    protected View mTitleBar;
    protected View mBottomLayout;
    protected View viewRectangleTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = PictureSelectionConfig.getInstance();
        setContentView(getResourceId());
        initWidgets();
    }

    public int getResourceId() {
        return 0;
    }

    public void initWidgets() {
        container = findViewById(R.id.container);
        mRecyclerView = findViewById(R.id.picture_recycler);
        mTitleBar = findViewById(R.id.titleBar);
        mBottomLayout = findViewById(R.id.select_bar_layout);
        viewRectangleTitle = mTitleBar;
    }

    public Context getContext() {
        return this;
    }

    protected void showPromptDialog(String message) {
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    protected void onResult(List<LocalMedia> images) {
        if (PictureSelectionConfig.listener != null) {
            PictureSelectionConfig.listener.onResult(images);
        } else {
            setResult(RESULT_OK, PictureSelector.putIntentResult(images));
        }
        exit();
    }

    /** Called when the picked media change; the library updates its counters here. */
    public void changeImageNumber(List<LocalMedia> selectData) {
    }

    @Override
    public void onThemeChanged(int currentTheme) {
    }

    protected void exit() {
        finish();
    }
}

/*
 * Pages a face picker. Each tab is a list of GridViews that createPages builds over a numbered
 * range of faces. The show methods put a FacePagerAdapter on the pager and reset the dot indicator
 * to that tab's page count. Tapping a cell inserts "#" plus the face's drawable entry name into
 * the EditText stored as this pager's tag, or deletes backwards when the tapped cell is the last
 * one on the page. The vertical flag picks the grid shape when pages are built and the delete cell
 * when a cell is tapped.
 */
package com.h3d.qqx5.ui.control;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import com.h3d.qqx5.ui.adapter.FaceGridAdapter;
import com.h3d.qqx5.ui.adapter.FacePagerAdapter;
import com.h3d.x51app.framework.ui.view.X5HViewPager;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;

public class ChatFacePager extends X5HViewPager {
    public final static int PAGE_0 = 0;
    public final static int PAGE_1 = 1;
    public final static int PAGE_2 = 2;
    public final static int PAGE_3 = 3;

    private PointLinearLayout pointLayout;

    private static final String TAG = "ChatFacePager";

    private ArrayList<View> pageViewsFirst;
    private ArrayList<View> pageViewsSecond;
    private ArrayList<View> pageViewsThird;
    private ArrayList<View> pageViewsFourth;// 第四个标签的表情页

    private FacePagerAdapter firstAdapter;
    private FacePagerAdapter secondAdapter;
    private FacePagerAdapter thirdAdapter;
    private FacePagerAdapter defaultAdapter;

    /**
     * createPages fills this per tab index; applyPage and setFacePoionLinearLayout read it to size
     * the dot indicator.
     */
    private int pageCounts[];// 每个标签的表情页数

    public ChatFacePager(Context context) {
        super(context);
        initPages(context);
    }

    public ChatFacePager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPages(context);
    }

    /**
     * Sizes the dots from tab 0's page count, which the constructor has already computed, and
     * selects the first dot.
     */
    public void setFacePoionLinearLayout(PointLinearLayout pointLinearLayout) {
        this.pointLayout = pointLinearLayout;
        this.pointLayout.setCicelCount(pageCounts[0]);
        this.pointLayout.selectPoint(0);
    }

    public boolean isVertical() {
        return vertical;
    }

    public void setVertical(boolean vertical) {
        this.vertical = vertical;
    }

    private void initPages(Context context) {
        // Set before any pages are built, so construction always uses the 7-column, 28-cell
        // layout.
        setVertical(true);
        pageCounts = new int[4];
        setOnPageChangeListener(new FacePageChangeListener());

        pageViewsFirst = createPages(context, "0000", "0101", PAGE_0);
        LogUtils.debug(TAG, "chat face list :" + pageViewsFirst.size() + "... list:" + pageViewsFirst);
        pageViewsSecond = createPages(context, "0176", "0186", PAGE_1);
        // Builds tab 0 again and installs it as the starting adapter.
        showEmojiPage(context);
    }

    public void showStickerPage(Context context) {
        // The adapter for tab 1 is created on first use and reused afterwards.
        if (firstAdapter == null) {
            firstAdapter = new FacePagerAdapter(context, this, pageViewsSecond);
        }

        applyPage(context, 1, firstAdapter);
    }

    private void applyPage(Context context, int pageIndex, FacePagerAdapter adapter) {

        // Only a null context in createPages leaves the tab 0 list null; in that case no adapter
        // is installed.
        if (pageViewsFirst == null) {
            return;
        }
        this.setAdapter(adapter);
        if (this.pointLayout != null) {
            this.pointLayout.setCicelCount(pageCounts[pageIndex]);
            this.pointLayout.selectPoint(0);
        }
    }

    public void showSecondPage(Context context) {

        if (this.secondAdapter == null) {

            this.secondAdapter = new FacePagerAdapter(context, this, pageViewsThird);
        }
        applyPage(context, 2, this.secondAdapter);
    }

    public void showThirdPage(Context context) {
        if (this.thirdAdapter == null) {
            this.thirdAdapter = new FacePagerAdapter(context, this, pageViewsFourth);
        }
        applyPage(context, 3, this.thirdAdapter);
    }

    public void showEmojiPage(Context context) {
        // Unlike the other tabs, tab 0's pages and adapter are rebuilt on every call, which also
        // rewrites pageCounts[0].
        pageViewsFirst = createPages(context, "0000", "0101", PAGE_0);
        defaultAdapter = new FacePagerAdapter(context, this, pageViewsFirst);
        applyPage(context, 0, defaultAdapter);
    }

    /**
     * A delete removes the whole tag only when the '#' sits exactly this many characters before
     * the cursor.
     */
    private int maxTagLength = 16;

    /**
     * 创建所有页
     *
     * @param: start 从那个表情开始（包含）
     * @param: end 表情结束编号
     * @param: pageIndex 标签序号
     * @return 所有页的视图列表
     */
    @SuppressWarnings("unused")
    private ArrayList<View> createPages(Context context, String start, String end, int pageIndex) {
        // Leading zeros are parsed as decimal, so "0176" gives 176. The end string itself is
        // passed unchanged to each FaceGridAdapter.
        int startInt = Integer.valueOf(start);
        int endInt = Integer.valueOf(end);
        int range = endInt - startInt;

        ArrayList<View> superList = new ArrayList<View>();
        final int SPACING = DensityUtil.dpToPx(5);
        int numColumns = 0;
        int widthCount = 0;

        if (isVertical()) {
            numColumns = 7;
            widthCount = 28;
            // Ceiling division of the range by the cells per page. Example: tab 0 has a range of
            // 101, so (101 + 27) / 28 = 4 pages.
            pageCounts[pageIndex] = (range + widthCount - 1) / widthCount;
        } else {
            numColumns = 12;
            widthCount = 36;
            pageCounts[pageIndex] = (range + widthCount - 1) / widthCount;
        }

        // The page count is recorded before this check, so a null context still updates pageCounts
        // but yields no list.
        if (context == null) {
            return null;
        }

        for (int i = 0; i < pageCounts[pageIndex]; i++) {
            GridView gridView = new GridView(context);
            gridView.setNumColumns(numColumns);
            gridView.setSelector(android.R.color.transparent);
            // Each page advances one cell fewer than it holds because its last cell is the delete
            // key. Vertically, page i starts at i * 27, so tab 0's pages start at 0, 27, 54 and
            // 81.
            final int startPos = startInt + i * widthCount - i;
            if (this.vertical) {
                gridView.setPadding(SPACING, SPACING, SPACING + DensityUtil.dpToPx(3), SPACING);
            } else {
                gridView.setPadding(SPACING + DensityUtil.dpToPx(3), -DensityUtil.dpToPx(5), SPACING + DensityUtil.dpToPx(3), SPACING);
            }

            // The final argument marks the last page of the tab.
            gridView.setAdapter(new FaceGridAdapter(getContext().getApplicationContext(), gridView, startPos, end, isVertical(), i == pageCounts[pageIndex] - 1));

            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Reads the vertical field when the cell is tapped, not the value used when
                    // the grid was built.
                    if (vertical == true) {
                        if (position == verticalDeleteIndex) {// 删除键的位置
                            deleteTag(view);
                        } else {
                            insertFace(view);
                        }
                    } else {

                        if (position == horizontalDeleteIndex) {// 删除键的位置
                            deleteTag(view);
                        } else {
                            insertFace(view);
                        }
                    }
                }
            });
            superList.add(gridView);
        }
        return superList;
    }

    /**
     * These are the last cell of a 28-cell vertical page and of a 36-cell horizontal page.
     */
    private int verticalDeleteIndex = 27;
    private int horizontalDeleteIndex = 35;

    private void deleteTag(View view) {
        // The pager's tag must hold the target EditText. Nothing happens when the cursor is at
        // position 0.
        EditText to = (EditText) getTag();
        int selectionPos = to.getSelectionStart();
        if (selectionPos > 0) {
            String body = to.getText().toString();
            if (!TextUtils.isEmpty(body)) {
                String tmp = body.substring(0, selectionPos);
                int i = tmp.lastIndexOf("#");
                if (i != -1) {
                    // Example: with '#' at 4 and the cursor at 20, the 16 characters from 4 to 20
                    // are removed. Otherwise only the character just before the cursor is removed,
                    // since tmp's length equals the cursor position.
                    if (selectionPos - i == maxTagLength) {
                        to.getEditableText().delete(i, selectionPos);
                    } else {
                        to.getEditableText().delete(tmp.length() - 1, selectionPos);
                    }
                } else {
                    to.getEditableText().delete(tmp.length() - 1, selectionPos);
                }
            }
        }
    }

    private void insertFace(View view) {
        // Each cell view carries its drawable id as an Integer tag; the empty placeholder cell
        // inserts nothing.
        int res = (Integer) view.getTag();
        if (res == R.drawable.chat_face_empty) {
            return;
        }
        EditText to = (EditText) getTag();
        int index = to.getSelectionStart();
        Editable edit = to.getText();
        String name = getResources().getResourceEntryName(res);
        // Inserted at the selection start, so any text after the cursor is kept.
        edit.insert(index, "#" + name);
    }

    private boolean vertical;// 横竖版适配，竖版为true

    private class FacePageChangeListener implements X5HViewPager.PageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Keeps the selected dot in step with the visible page.
            if (pointLayout != null) {
                pointLayout.selectPoint(position);
            }
        }
    }

    public int faceStart;
    public int faceEnd;

    /**
     * Only tabs 0 and 1 receive the name, and grids that showEmojiPage rebuilds later do not get
     * it.
     */
    public void setBelongUIName(String belongUIName) {

        if (pageViewsFirst != null) {
            for (View rootView : pageViewsFirst) {
                GridView gv = (GridView) rootView;
                FaceGridAdapter adapter = (FaceGridAdapter) gv.getAdapter();
                adapter.setBelongUIName(belongUIName);
            }
        }
        if (pageViewsSecond != null) {
            for (View rootView : pageViewsSecond) {
                GridView gv = (GridView) rootView;
                FaceGridAdapter adapter = (FaceGridAdapter) gv.getAdapter();
                adapter.setBelongUIName(belongUIName);
            }
        }
    }
}

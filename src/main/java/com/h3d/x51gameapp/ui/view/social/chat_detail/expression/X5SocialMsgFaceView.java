/*
 * Builds and drives a chat emoji panel: a strip of type icons above an X5HViewPager whose pages
 * are X5SocialMsgFaceInnerView grids, plus a delete button. The constructor inflates the layout
 * and builds both the type strip and the pages once, using the default chat type and non-family
 * mode; the setters only store state, so callers set the chat type, family mode and callback and
 * then call refreshFaces to rebuild. Tapping a type icon moves the pager to the same index, and a
 * page change moves the selection back, so the icon list and innerViews must stay in the same
 * order. Face picks reach the caller through FaceCallback, which each page receives when it is
 * created; the delete button calls onDeleteClick directly.
 */
package com.h3d.x51gameapp.ui.view.social.chat_detail.expression;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.social.chat.CozeChatManager;
import app.social.chat.FaceConfigManager;
import app.social.chat.FamilyFaceConfigLoader;
import app.chat2.CozeChatPresenter;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.ui.view.CustomPagerAdapter;
import com.h3d.x51app.framework.ui.view.X5HViewPager;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51gameapp.module.social.bean.FaceItem;
import com.h3d.x51gameapp.module.social.chat_detail.bean.ExpressionTab;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5SocialMsgExpressionChildInfo;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5SocialMsgExpressionType;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5SocialMsgExpressionTypeInfo;
import com.h3d.x51gameapp.module.social.event.ContactSingle;
import com.h3d.x51gameapp.module.social.event.CozeChatUiInfoRes;
import com.h3d.x51gameapp.module.social.event.CozeContactsUiRes;
import com.h3d.x51gameapp.module.social.event.EventNoteBean;
import com.h3d.x51gameapp.module.social.event.CozePlayerBrief;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;
import com.h3d.x51gameapp.module.social.event.X5AppPocketCozeChatUIInfo;
import com.h3d.x51app.framework.utils.BitmapUtil;
import app.log.Logger2;
import com.tencent.qqxwandroid.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 聊天详情 - 表情面板
 */
public class X5SocialMsgFaceView extends FrameLayout implements View.OnClickListener {

    /**
     * Contract for the panel's owner. In this class only onDeleteClick is called directly, from
     * the delete button; the same instance is passed to every page when the page is built.
     */
    public interface FaceCallback {
        void onFaceSelected(String faceName);
        void onDeleteClick();
        void onTabSelected(String typeName);
    }

    public final String logTag = "X5SocialMsgExpressionView";
    public Context context;
    public View expressionBgView;
    public X5SocialMsgFaceTypeRecycleView typeRecyclerView;
    public X5HViewPager facePager;
    public ImageView deleteIcon;
    public LinearLayout bottomParent;
    public LinearLayout deleteContainer;

    public ViewGroup contentView;
    public String belongUIName = "";
    /**
     * Pages keep the callback they were given at build time, so a new value reaches them only
     * after the pages are rebuilt.
     */
    public FaceCallback callback;
    /**
     * Switches both the type strip and the pages to the family face set, which has no recent or
     * base page and whose faces can be level-locked.
     */
    public boolean familyFace;
    
    /**
     * Pager pages in display order; the adapter reads this list directly, and the list is replaced
     * with a new one on every rebuild.
     */
    public List<View> innerViews;
    
    public HashMap<String, EventNoteBean> faceInfoMap; // key: "i" + 文件名 + 序号  value: 解锁等级
    public HashMap<Integer, CozePlayerBrief> levelInfoMap; // key：等级  value：等级信息

    /**
     * Compared with each face's unlock level; a face whose level is higher than this value is
     * shown locked. Only setIsFamilyFace(true) fills it in.
     */
    public int userLevel;
    public FrameLayout deleteParent;
    /**
     * The default is not one of the three private-chat types, so the build run from the
     * constructor always takes the populateFaces/buildTypeList path.
     */
    public X51AppCozeType chatType = X51AppCozeType.X51ACT_Private;
    public FrameLayout rootView;

    public X5SocialMsgFaceView(@NonNull Context context) { this(context, null); }
    public X5SocialMsgFaceView(@NonNull Context context, @Nullable AttributeSet attrs) { this(context, attrs, 0); }
    /**
     * Field initializers run before this body, so pagerAdapter, pageChangeListener and the default
     * chatType already exist when initView builds and attaches the pages.
     */
    public X5SocialMsgFaceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        
        initView();
    }

    /**
     * Only clears the stored field; pages built earlier still hold the callback they were given.
     */
    public void clearCallback() {
        setCallback(null);
    }

    /**
     * Passing true also changes the background, hides delete, and copies the target contact's
     * level into userLevel when both the presenter and the contact are available. Passing false
     * only clears the flag. Neither case rebuilds anything; refreshFaces must follow.
     */
    public void setIsFamilyFace(boolean isFamilyFace) {
        familyFace = isFamilyFace;
        if (familyFace) {
            rootView.setBackgroundResource(R.drawable.x5_hycw_jzlt_bj);
            hideDeleteButton();
            CozeChatPresenter presenter = ModuleManager.getInstance()
                    .getModule(CozeChatPresenter.class);
            if (presenter != null) {
                ContactSingle item = presenter.getTargetContact();
                if (item != null) {
                    userLevel = item.level;
                }
            }
        }
    }

    /**
     * Rebuilds the type strip and every page for the current chatType and familyFace. The
     * private-chat types use initTypeList/loadPrivateChatFaces and all other types use
     * buildTypeList/populateFaces, the same split that initTypes and setupPager use.
     */
    public void refreshFaces() {
        if (chatType == X51AppCozeType.X51COMMUNITY_PrivateChat ||
                chatType == X51AppCozeType.X5MOBILE_Private ||
                chatType == X51AppCozeType.X52ACT_Private) {
            initTypeList();
            loadPrivateChatFaces(chatType);
        } else {
            buildTypeList();
            populateFaces(chatType);
        }
        // Because innerViews now holds new page instances, this relies on getItemPosition
        // returning POSITION_NONE so the pager drops the old pages.
        pagerAdapter.notifyDataSetChanged();
        facePager.setCurrentItem(0);
    }

    @Override
    public void onClick(View v) {
        // Returns early when ClickUtil.isFastClick() is true, so a burst of taps triggers at most
        // one delete.
        if(ClickUtil.isFastClick()){
            return;
        }
        if(R.id.fl_del_parent==v.getId()){
            onDeleteFace();
        }
    }


    private List<FaceItem> getFamilyFaceDatas() {
        return FamilyFaceConfigLoader.getInstance(context).getFaces();
    }

    public List<FaceItem> playerBigFaceCache = null;

    /**
     * Returns playerBigFaceCache when it is non-null. Otherwise builds a new list: for each member
     * id in the chat UI info, the first configured FaceItem whose numeric itemId matches, followed
     * by every item whose itemId is "0". For example, member ids [12, 7] with items "7", "12" and
     * "0" give [item 12, item 7, item 0]. A repeated member id adds its item twice.
     */
    private List<FaceItem> getPlayerHasBigFaceList() {
        if(playerBigFaceCache != null)
            return playerBigFaceCache;

        CozeChatManager chatManager = ModuleManager.getInstance().getModule(CozeChatManager.class);
        CozeChatUiInfoRes uiRes = chatManager.getCozeUiInfo();

        List<FaceItem> targetList = new ArrayList<>();
        List<FaceItem> filterList = FaceConfigManager.getInstance(context).getFaces();

        // 成员拥有的大表情
        if (uiRes != null && uiRes.chatUiInfo != null) {
            X5AppPocketCozeChatUIInfo chatUiInfo = uiRes.chatUiInfo;
            if (chatUiInfo.memberIds != null && chatUiInfo.memberIds.size() > 0)
                for (Integer memberId : uiRes.chatUiInfo.memberIds) {
                    int palyerId = memberId;
                    for (FaceItem faceItem : filterList) {
                        // itemId is parsed for each comparison, so a non-numeric itemId throws
                        // NumberFormatException here, though only when at least one member id is
                        // present.
                        if (palyerId == Integer.parseInt(faceItem.itemId)) {
                            targetList.add(faceItem);
                            break;
                        }
                    }
                }
        }
        // 公共大表情
        for (FaceItem faceItem : filterList) {
            if (faceItem.itemId.equals("0")) {
                targetList.add(faceItem);
            }
        }

        return targetList;
    }

    /**
     * Reapplies theme colors to each container, then notifies both adapters and every page so that
     * views already built also redraw with the new colors.
     */
    public void updateColors() {
        if (rootView != null && rootView.getContext() != null) {
            rootView.setBackgroundColor(rootView.getContext().getColor(R.color.x5_bg));
        }

        if (facePager != null && facePager.getContext() != null) {
            facePager.setBackgroundColor(facePager.getContext().getColor(R.color.x5_card_bg));
        }

        if (deleteContainer != null && deleteContainer.getContext() != null) {
            deleteContainer.setBackgroundColor(deleteContainer.getContext().getColor(R.color.x5_card_bg));
        }

        if (bottomParent != null && bottomParent.getContext() != null) {
            bottomParent.setBackgroundColor(bottomParent.getContext().getColor(R.color.x5_bg));
        }

        if (expressionBgView != null && expressionBgView.getContext() != null) {
            expressionBgView.setBackgroundColor(expressionBgView.getContext().getColor(R.color.x5_bg));
        }

        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }

        if (typeRecyclerView.getAdapter() != null) {
            typeRecyclerView.getAdapter().notifyDataSetChanged();
        }

        // Only X5SocialMsgFaceInnerView pages get the card background; other page types are
        // skipped.
        if (innerViews != null && !innerViews.isEmpty()) {
            for (int i = 0; i < innerViews.size(); i++) {
                View innerView = innerViews.get(i);
                if (innerView instanceof X5SocialMsgFaceInnerView) {
                    ((X5SocialMsgFaceInnerView) innerView).applyCardBackground();
                }
            }
        }
    }

    /**
     * Only stores the type; the panel keeps the old layout until refreshFaces rebuilds it.
     */
    public void setChatTypeType(X51AppCozeType chatType) {
        this.chatType = chatType;
    }

    // ====================== UI绑定 ======================
    public final void initView() {
        // Inflated with attachToRoot false and then added by hand, so the layout root becomes this
        // frame's single child.
        contentView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.x5_social_msg_expre_view,this,false);
        addView(contentView);

        rootView = contentView.findViewById(R.id.fl_root_view);
        typeRecyclerView = contentView.findViewById(R.id.smetrv_expre_type_view);
        facePager = contentView.findViewById(R.id.hp_expre_panel);
        deleteContainer = (LinearLayout) contentView.findViewById(R.id.ll_msg_expire_view_delete_parent);
        bottomParent = contentView.findViewById(R.id.ll_bottom_parent);
        expressionBgView = contentView.findViewById(R.id.view_expre_view_bg);
        deleteIcon = contentView.findViewById(R.id.iv_delete);
        deleteParent = contentView.findViewById(R.id.fl_del_parent);
        // The pages and type strip are built before the delete listener is bound; deleteParent has
        // to be found first in either case.
        initViews();
        bindDeleteClick();
    }

    public void setBelongUIName(String belongUIName) {
        Logger2.d(logTag,"(setBelongUIName) ");
        this.belongUIName = belongUIName;
        typeRecyclerView.setBelongUIName(belongUIName);
    }

    /**
     * Keeps the type strip selection and the delete button in step with the visible page.
     */
    public X5HViewPager.OnPageChangeListener pageChangeListener = new X5HViewPager.OnPageChangeListener() {
        @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
        @Override
        public void onPageSelected(int position) {
            if (position == 0) {
                // 刷新最近使用的表情
                if(innerViews!=null&&innerViews.size()>0) {
                    // Page 0 is the recent page only outside family mode, so it is refilled with
                    // current recent expressions on every visit, which picks up faces sent since
                    // the panel was built. In family mode page 0 is the first family set and is
                    // left unchanged.
                    if(!familyFace) {
                        X5SocialMsgFaceInnerView innerView = (X5SocialMsgFaceInnerView) innerViews.get(0);
                        innerView.setData(false, FaceConfigManager.getInstance(context).getRecentExpressions(chatType), chatType, true);
                    }
                }
            }
            // Pager index and type index are the same number, which holds only while the type list
            // and innerViews are built in matching order.
            selectTypeItem(position);
            updateDeleteVisibility(position);
        }
        @Override public void onPageScrollStateChanged(int state) {}
    };

    /**
     * Pages are ready-made views kept in innerViews; each view is also its own key, which is why
     * isViewFromObject compares by identity.
     */
    public CustomPagerAdapter pagerAdapter = new CustomPagerAdapter() {
        @Override public int getCount() { return innerViews.size(); }
        @Override public boolean isViewFromObject(View view, Object object) { return view == object; }

        @Override public Object instantiateItem(ViewGroup container, int position) {
            // 添加对应页面
            container.addView(innerViews.get(position));
            return innerViews.get(position);
        }

        @Override public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
        // Forces the pager to discard and re-instantiate every page on notifyDataSetChanged;
        // without this, pages from the replaced innerViews list would stay on screen.
        @Override public int getItemPosition(Object object) {
            // 始终重建页面
            return POSITION_NONE;
        }
    };

    // ====================== 公共回调 ======================
    public void setCallback(FaceCallback callback) {
        // Pages that already exist keep their old callback until refreshFaces or setupPager builds
        // new ones.
        this.callback = callback;
    }

    /**
     * Pages 0 and 1 are the recent and base pages outside family mode, so delete shows only there;
     * for example, position 1 shows it and position 2 hides it. In family mode the early return
     * keeps it hidden on the first two pages as well.
     */
    public final void updateDeleteVisibility(int position) {
        if (position < 2) {
            if(familyFace)
                return;
            showDeleteButton();
        } else {
            hideDeleteButton();
        }
    }

    public final void showDeleteButton() {
        deleteParent.setVisibility(VISIBLE);
        deleteIcon.setVisibility(VISIBLE);
    }

    public final void hideDeleteButton() {
        deleteParent.setVisibility(GONE);
        deleteIcon.setVisibility(GONE);
    }

    /**
     * Type strip first, then pages; both use the same chatType branch so their indexes line up.
     */
    public final void initViews() {
        initTypes();
        setupPager();
    }

    /**
     * The pages are built before setAdapter so the adapter's first getCount already sees the full
     * innerViews list.
     */
    public final void setupPager() {
        if (chatType == X51AppCozeType.X51COMMUNITY_PrivateChat ||
                chatType == X51AppCozeType.X5MOBILE_Private ||
                chatType == X51AppCozeType.X52ACT_Private) {
            loadPrivateChatFaces(chatType);
        } else {
            populateFaces(chatType);
        }

        facePager.setHorizontalPriority(false);
        facePager.setTurnPagePercent(0.5f);
        facePager.setAdapter(pagerAdapter);
        facePager.setOnPageChangeListener(pageChangeListener);
    }

    /**
     * Type strip for the private-chat types: the history icon, then one remote cover per tab for
     * this chat type, plus extra tabs only for community private chat. This follows the page order
     * from loadPrivateChatFaces.
     */
    public final void initTypeList() {
        List<X5SocialMsgExpressionTypeInfo> typeInfos = new ArrayList<>();

        // 历史表情
        typeInfos.add(new X5SocialMsgExpressionTypeInfo(
                R.drawable.x5_history_expression,
                R.drawable.x5_history_expressionx,
                true,
                "",
                "",
                false
        ));

        // 其他表情包
        for (ExpressionTab tab : FaceConfigManager.getInstance(this.getContext()).getTabsByType(chatType)) {
            // Animated tabs take their cover from a static subfolder. For example, resource name
            // "pack" and cover "c1" give base + "pack/static/c1.png" when animated and base +
            // "pack/c1.png" otherwise.
            String url = tab.getAnimation() ?
                    FaceConfigManager.getInstance(this.getContext()).getResourceBaseUrl() + tab.getResourceName() + "/static/" + tab.getCover() + ".png" :
                    FaceConfigManager.getInstance(this.getContext()).getResourceBaseUrl() + tab.getResourceName() + "/" + tab.getCover() + ".png";
            typeInfos.add(new X5SocialMsgExpressionTypeInfo(
                    -1,
                    -1,
                    false,
                    url,
                    "",
                    true
            ));
        }

        // Matches loadPrivateChatFaces, which adds pages from buildTabFaces only for this same
        // chat type, so the icon count and page count stay equal.
        if (chatType == X51AppCozeType.X51COMMUNITY_PrivateChat) {
            for (ExpressionTab tab : FaceConfigManager.getInstance(this.getContext()).getExtraTabs()) {
                String url = tab.getAnimation() ?
                        FaceConfigManager.getInstance(this.getContext()).getResourceBaseUrl() + tab.getResourceName() + "/static/" + tab.getCover() + ".png" :
                        FaceConfigManager.getInstance(this.getContext()).getResourceBaseUrl() + tab.getResourceName() + "/" + tab.getCover() + ".png";
                typeInfos.add(new X5SocialMsgExpressionTypeInfo(
                        -1,
                        -1,
                        false,
                        url,
                        "",
                        true
                ));
            }
        }

        typeRecyclerView.refreshData(typeInfos);
    }

    /**
     * Binds the type click first so the strip is live as soon as it gets data.
     */
    public final void initTypes() {
        bindTypeClick();
        if (chatType == X51AppCozeType.X51COMMUNITY_PrivateChat ||
                chatType == X51AppCozeType.X5MOBILE_Private ||
                chatType == X51AppCozeType.X52ACT_Private) {
            initTypeList();
        } else {
            buildTypeList();
        }
    }

    /**
     * Type strip for non-private chat types. Outside family mode it is history, then the chat
     * type's tabs, then one icon per big face set from getPlayerHasBigFaceList; in family mode it
     * is one icon per family face set. The third constructor argument is true only for the first
     * entry, in both branches.
     */
    public final void buildTypeList() {
        List<X5SocialMsgExpressionTypeInfo> typeInfos = new ArrayList<>();

        if(!familyFace) {
            // 历史表情
            typeInfos.add(new X5SocialMsgExpressionTypeInfo(
                    R.drawable.x5_history_expression,
                    R.drawable.x5_history_expressionx,
                    true,
                    "",
                    "",
                    false
            ));

            // 其他表情包
            for (ExpressionTab tab : FaceConfigManager.getInstance(this.getContext()).getTabsByType(chatType)) {
                String url = tab.getAnimation() ?
                        FaceConfigManager.getInstance(this.getContext()).getResourceBaseUrl() + tab.getResourceName() + "/static/" + tab.getCover() + ".png" :
                        FaceConfigManager.getInstance(this.getContext()).getResourceBaseUrl() + tab.getResourceName() + "/" + tab.getCover() + ".png";
                typeInfos.add(new X5SocialMsgExpressionTypeInfo(
                        -1,
                        -1,
                        false,
                        url,
                        "",
                        true
                ));
            }
            // Uses the same list, in the same order, that populateFaces turns into big face pages,
            // so each icon index points at its own page.
            List<FaceItem> items = getPlayerHasBigFaceList();
            for(FaceItem item : items) {
                String url = item.animation ?
                        FaceConfigManager.getInstance(this.getContext()).getResourceBaseUrl() + item.resourceName + "/static/" + item.cover + ".png" :
                        FaceConfigManager.getInstance(this.getContext()).getResourceBaseUrl() + item.resourceName + "/" + item.cover + ".png";
                typeInfos.add(new X5SocialMsgExpressionTypeInfo(
                        -1,
                        -1,
                        false,
                        url,
                        "",
                        true
                ));
            }
        } else {
            // The family strip has no history entry because populateFaces builds no recent or base
            // page in family mode; icon i therefore matches page i.
            List<FaceItem> datas = getFamilyFaceDatas();
            for(int i=0;i<datas.size();i++){
                FaceItem item = datas.get(i);
                // Both icons are looked up as drawable names built from the itemId; for example,
                // itemId "3" gives "x5_newbface3" and "x5_newbface3x".
                int iconFocusId = BitmapUtil.getDrawableResId(getContext(), "x5_newbface" + item.itemId);
                int iconIdxId = BitmapUtil.getDrawableResId(getContext(), "x5_newbface" + item.itemId + "x");
                typeInfos.add(new X5SocialMsgExpressionTypeInfo(
                        iconFocusId,
                        iconIdxId,
                        (i == 0),
                        "",
                        "",
                        false
                ));

            }
        }

        typeRecyclerView.refreshData(typeInfos);
    }

    /**
     * The clicked position is used as the pager index unchanged, with no mapping between the two.
     */
    public final void bindTypeClick() {
        typeRecyclerView.setItemClickListener(new ExpressionTypeAdapter.TypeClickListener() {
            @Override
            public void onTypeClick(X5SocialMsgExpressionTypeInfo typeInfo, int position) {
                setPagerItem(position);
            }
        });
    }

    public final void bindDeleteClick() {
        deleteParent.setOnClickListener(this);
    }

    // ====================== 视图构建 ======================
    public final void populateFaces(X51AppCozeType pocketCozeType) {
        // Starts a new page list; any pages built earlier are dropped along with the old list.
        innerViews = new ArrayList<>();
        List<X5SocialMsgExpressionChildInfo> historyAdapterFaces = new ArrayList<>();
        // 基础表情页
        if (!familyFace){
            // The base page is created with no face data. It sits at index 0 until the recent page
            // is inserted in front of it and moves it to index 1.
            addBaseFaceView(pocketCozeType);
            List<String> names = FaceConfigManager.getInstance(this.getContext()).getNamesByType(pocketCozeType);
            String resName = FaceConfigManager.getInstance(this.getContext()).getResourceName(pocketCozeType);
            boolean isAnimated = FaceConfigManager.getInstance(this.getContext()).isAnimated(pocketCozeType);
            for (String n : names) {
                // Base faces use "#" plus the configured name as the text code and the plain name
                // as the file name. They only feed the recent-expression filter; they get no page
                // here.
                historyAdapterFaces.add(new X5SocialMsgExpressionChildInfo(
                        X5SocialMsgExpressionType.XSMET_DEFAULT,
                        "#" + n,
                        n,
                        resName,
                        false,
                        false,
                        "",
                        isAnimated,
                        "",
                        false)
                );
            }
            // Each big face set becomes one page, appended after the base page.
            List<FaceItem> playerFaces = getPlayerHasBigFaceList();
            // 大表情页
            for (int i = 0; i < playerFaces.size(); i++) {
                FaceItem bigaFaceInfo = playerFaces.get(i);// 大表情组
                int bigFaceCount = bigaFaceInfo.faceNum; // 表情总数
                String bigFaceFileName = bigaFaceInfo.facePrefix; // 表情文件名前缀
                String bigFaceResName = bigaFaceInfo.resourceName; // 表情资源名称

                List<X5SocialMsgExpressionChildInfo> unlockaFaces = new ArrayList<>();// 已解锁的表情
                List<X5SocialMsgExpressionChildInfo> locakaFaces = new ArrayList<>();// 未解锁的表情

                // Faces are numbered from 1 to faceNum. For example, prefix "bf" and j = 3 give
                // text code "#bf3", image "bf3.png" and lock key "ibf3". A faceNum of 0 or less
                // yields an empty page.
                for (int j = 1; j <= bigFaceCount; j++) {
                    String iconName = "#" + bigFaceFileName + j;// 表情文本代码
                    String adapterFileName = bigFaceFileName + j+ ".png";// 表情图片文件名

                    // 是否加锁
                    boolean showLock = false;
                    String unLockTxt = "";// 解锁提示

                    // Locks apply only when faceInfoMap is already set; in this branch it is read
                    // from the field as it stands and is not reloaded.
                    if(faceInfoMap != null) {
                        String faceIdKey = "i" + bigFaceFileName + j;

                        if (faceInfoMap.containsKey(faceIdKey)) {
                            EventNoteBean bigFaceModel = faceInfoMap.get(faceIdKey);// 表情信息
                            if(bigFaceModel != null) {
                                int unlockLevel = bigFaceModel.number;// 表情解锁等级
                                String unlockName = "";

                                // Strictly lower locks the face: with an unlock level of 5,
                                // userLevel 4 is locked and userLevel 5 is not.
                                if (userLevel < unlockLevel) {
                                    showLock = true;
                                }

                                // 等级描述信息
                                if (levelInfoMap != null && levelInfoMap.containsKey(unlockLevel)) { // 是否包含等级
                                    // The unlock hint is the level's sign text, left empty when
                                    // the level is missing or its sign is empty.
                                    CozePlayerBrief flevelModel = levelInfoMap.get(bigFaceModel.number);// 等级信息

                                    if (flevelModel != null && !TextUtils.isEmpty(flevelModel.sign)) {
                                        unlockName = flevelModel.sign;// 解锁提示信息
                                    }
                                }
                                unLockTxt = unlockName;
                            }

                        }
                    }
                    // 表情信息
                    X5SocialMsgExpressionChildInfo skillInfo = new X5SocialMsgExpressionChildInfo(
                            X5SocialMsgExpressionType.XSMET_DEFAULT,
                            iconName,
                            adapterFileName,
                            bigFaceResName,
                            false,
                            showLock,
                            unLockTxt,
                            bigaFaceInfo.animation,
                            bigaFaceInfo.cover,
                            true
                    );

                    // 未解锁的排在后面
                    if (showLock) { // 未解锁
                        locakaFaces.add(skillInfo);
                    } else {
                        unlockaFaces.add(skillInfo);
                    }
                }
                // 合并数据
                unlockaFaces.addAll(locakaFaces);
                // Unlocked faces come first, then locked ones, and each group keeps its numbering
                // order; for example, faces 1 to 4 with 2 and 3 locked appear as 1, 4, 2, 3.
                addInnerView(unlockaFaces, pocketCozeType);
                historyAdapterFaces.addAll(unlockaFaces);

            }
            // The full set of faces this chat offers is passed in before addDefaultFaceView reads
            // the recent expressions, so the recent page is built after this filter call.
            FaceConfigManager.getInstance(this.getContext()).filterRecentExpressions(historyAdapterFaces,pocketCozeType);
            // The recent page goes to index 0, giving the final order: recent, base, then the big
            // face pages.
            addDefaultFaceView(pocketCozeType);
        }else{
            // Family mode reloads the lock and level maps from the chat manager's UI state, when
            // they are available, before building pages. Pages are one per family face set, with
            // no recent or base page, and use the same lock logic and ordering as above.
            List<FaceItem> targetList = getFamilyFaceDatas();
            CozeChatManager chatManager = ModuleManager.getInstance().getModule(CozeChatManager.class);
            if(chatManager != null) {
                CozeContactsUiRes res = chatManager.getUiState();
                if (res != null) {
                    // These maps replace the fields, so a later non-family build also sees them.
                    this.faceInfoMap = res.faceUnlockCfg;
                    this.levelInfoMap = res.hotLevelCfg;
                }
            }
            for(int i=0;i<targetList.size();i++) {
                FaceItem bigaFaceInfo = targetList.get(i);// 大表情组
                int bigFaceCount = bigaFaceInfo.faceNum; // 表情总数
                String bigFaceFileName = bigaFaceInfo.facePrefix; // 表情文件名前缀
                String bigFaceResName = bigaFaceInfo.resourceName; // 表情资源名称
                List<X5SocialMsgExpressionChildInfo> unlockaFaces = new ArrayList<>();// 已解锁的表情
                List<X5SocialMsgExpressionChildInfo> locakaFaces = new ArrayList<>();// 未解锁的表情

                for (int j = 1; j <= bigFaceCount; j++) {
                    String iconName = "#" + bigFaceFileName + j;// 表情文本代码
                    String adapterFileName = bigFaceFileName + j+ ".png";// 表情图片文件名
                    // 是否加锁
                    boolean showLock = false;
                    String unLockTxt = "";// 解锁提示

                    if(faceInfoMap != null) {
                        String faceIdKey = "i" + bigFaceFileName + j;

                        if (faceInfoMap.containsKey(faceIdKey)) {
                            EventNoteBean bigFaceModel = faceInfoMap.get(faceIdKey);// 表情信息
                            if(bigFaceModel != null) {
                                int unlockLevel = bigFaceModel.number;// 表情解锁等级
                                String unlockName = "";

                                if (userLevel < unlockLevel) {
                                    showLock = true;
                                }

                                // 等级描述信息
                                if (levelInfoMap != null && levelInfoMap.containsKey(unlockLevel)) { // 是否包含等级
                                    CozePlayerBrief flevelModel = levelInfoMap.get(bigFaceModel.number);// 等级信息

                                    if (flevelModel != null && !TextUtils.isEmpty(flevelModel.sign)) {
                                        unlockName = flevelModel.sign;// 解锁提示信息
                                    }
                                }
                                unLockTxt = unlockName;
                            }

                        }
                    }
                    // 表情信息
                    X5SocialMsgExpressionChildInfo skillInfo = new X5SocialMsgExpressionChildInfo(
                            X5SocialMsgExpressionType.XSMET_DEFAULT,
                            iconName,
                            adapterFileName,
                            bigFaceResName,
                            false,
                            showLock,
                            unLockTxt,
                            bigaFaceInfo.animation,
                            bigaFaceInfo.cover,
                            true
                    );

                    // 未解锁的排在后面
                    if (showLock) { // 未解锁
                        locakaFaces.add(skillInfo);
                    } else {
                        unlockaFaces.add(skillInfo);
                    }
                }
                // 合并数据
                unlockaFaces.addAll(locakaFaces);
                addInnerView(unlockaFaces, pocketCozeType);
                historyAdapterFaces.addAll(unlockaFaces);

            }
        }
    }


    /**
     * The page takes the current callback and is appended, so call order decides page order.
     */
    public final void addInnerView(List<X5SocialMsgExpressionChildInfo> icons,X51AppCozeType pocketCozeType) {
        X5SocialMsgFaceInnerView innerView = new X5SocialMsgFaceInnerView(context);
        innerView.setData(true,icons, pocketCozeType ,false);
        innerView.setCallback(callback);
        innerViews.add(innerView);
    }

    /**
     * Builds one page per extra tab, appended to innerViews, so innerViews must already be
     * initialized. Returns every face from every tab as one flat list.
     */
    public final List<X5SocialMsgExpressionChildInfo> buildTabFaces(X51AppCozeType pocketCozeType) {
        List<ExpressionTab> tabs = FaceConfigManager.getInstance(this.getContext()).getExtraTabs();
        List<X5SocialMsgExpressionChildInfo> retTotl = new ArrayList<>();
        //从exTabs中获取数据
        for(int i  = 0; i<tabs.size();i++)
        {
            List<X5SocialMsgExpressionChildInfo> tmpList = new ArrayList<>();
            ExpressionTab tab = tabs.get(i);
            String resName = tab.getResourceName();
            List<String> itemsKey = tab.getOrder();
            Map<String,String> itemsMap = tab.getImgNameMap();
            List<String> realKey = new ArrayList<>();
            // Walks the tab's order list and maps each key to its image name. Keys missing from
            // the map are skipped, and a key repeated in the order list appears twice.
            for(String key:itemsKey) {
                Set<String> entrySet = itemsMap.keySet();
                for(String key2:entrySet)
                {
                    if(key.equals(key2))
                    {
                        realKey.add(itemsMap.get(key2));
                    }
                }
            }
            for (String realName : realKey) {
                // The text code is "#" plus the part before the first dot; for example,
                // "smile.png" gives "#smile", and a name without a dot is used whole.
                String[] names = realName.split("\\.");
                String textCode = "#" + names[0];
                tmpList.add(new X5SocialMsgExpressionChildInfo(
                        X5SocialMsgExpressionType.XSMET_DEFAULT,
                        textCode,
                        realName,
                        resName,
                        false,
                        false,
                        "",
                        tab.getAnimation(),
                        tab.getCover(),
                        true)
                );
            }
            retTotl.addAll(tmpList);
            // A tab with no resolved images still gets an empty page, which keeps the page count
            // equal to the extra-tab icon count in initTypeList.
            X5SocialMsgFaceInnerView innerView = new X5SocialMsgFaceInnerView(context);
            innerView.setData(true, tmpList, pocketCozeType, false);
            innerView.setCallback(callback);
            innerViews.add(innerView);
        }
        return retTotl;
    }

    /**
     * Pages for the private-chat types: the base page, then extra tab pages for community private
     * chat only, and finally the recent page inserted at index 0. No big face pages are built.
     */
    public final void loadPrivateChatFaces(X51AppCozeType pocketCozeType) {
        innerViews = new ArrayList<>();
        addBaseFaceView(pocketCozeType);
        List<String> names = FaceConfigManager.getInstance(context).getNamesByType(pocketCozeType);
        List<X5SocialMsgExpressionChildInfo> infos = new ArrayList<>();
        String resName = FaceConfigManager.getInstance(context).getResourceName(pocketCozeType);
        boolean isAnimated = FaceConfigManager.getInstance(this.getContext()).isAnimated(pocketCozeType);
        for (String n : names) {
            infos.add(new X5SocialMsgExpressionChildInfo(X5SocialMsgExpressionType.XSMET_DEFAULT, "#" + n, n, resName, false, false, "",isAnimated,"",false));
        }
        List<X5SocialMsgExpressionChildInfo> tabs = new ArrayList<>();
        // Only community private chat has tab pages; the other two private types end with just the
        // recent and base pages.
        if (pocketCozeType == X51AppCozeType.X51COMMUNITY_PrivateChat) {
            tabs.addAll(buildTabFaces(pocketCozeType));
        }
        infos.addAll(tabs);
        // As in populateFaces, the recent page is built only after the available faces are passed
        // to the filter.
        FaceConfigManager.getInstance(context).filterRecentExpressions(infos,pocketCozeType);
        addDefaultFaceView(pocketCozeType);
    }

    /**
     * Creates the base page with null data and appends it; callers rely on the recent page later
     * being inserted in front of it.
     */
    public final void addBaseFaceView(X51AppCozeType pocketCozeType) {
        // 基础表情页
        X5SocialMsgFaceInnerView innerView = new X5SocialMsgFaceInnerView(context);
        innerView.setCallback(callback);
        innerView.setData(false, null, pocketCozeType ,false);
        innerViews.add(innerView);
    }

    /**
     * Inserted at index 0, so it must be added after all other pages, or later appends would
     * follow it in the wrong order.
     */
    public final void addDefaultFaceView(X51AppCozeType pocketCozeType) {
        // 最近使用表情页，放在第一页
        X5SocialMsgFaceInnerView innerView = new X5SocialMsgFaceInnerView(context);
        innerView.setCallback(callback);
        innerView.setData(false, FaceConfigManager.getInstance(context).getRecentExpressions(pocketCozeType),pocketCozeType,true);
        innerViews.add(0,innerView);
    }
    /**
     * A digits-only name is taken as a resource id itself; any other name is looked up as a
     * drawable in this app's package, and getIdentifier returns 0 when no match exists. A digit
     * string beyond int range makes Integer.valueOf throw NumberFormatException.
     */
    public final int getDrawableId(String resName) {
        if (TextUtils.isDigitsOnly(resName)) {
            return Integer.valueOf(resName);
        }

        return getResources().getIdentifier(
                resName,
                "drawable",
                getContext().getPackageName()
        );
    }


    // ====================== 点击响应 ======================
    public final void onDeleteFace() {
        // Does nothing when no callback is set.
        Logger2.d(logTag,"(onClickDeleteFace) ");
        if (callback != null) {
            callback.onDeleteClick();
        }
    }

    // ====================== UI操作 ======================
    public final void selectTypeItem(int position) {
        // Forwards the pager position to the type strip as its selected index.
        if(typeRecyclerView != null) {
            typeRecyclerView.updateSelection(position);
        }
    }

    /**
     * The type strip's click handler calls this, and the pager's selection listener then syncs the
     * strip and the delete button.
     */
    public final void setPagerItem(int pos) {
        facePager.setCurrentItem(pos);
    }
}

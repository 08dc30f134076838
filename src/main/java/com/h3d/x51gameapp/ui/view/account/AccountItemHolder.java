/*
 * Defines the RecyclerView view holders for the account-switch list. The abstract base keeps the
 * bound item, the manage-mode flag and the selected state, and registers itself as the row's click
 * listener. Four nested holders draw a role row, an account row with an avatar, a plain account
 * row and an authorization row. In normal mode, a tap on a role or account row is passed to the
 * RoleSelectCallback as a role selection, unless a lock UI is showing. In manage mode, a tap flips
 * the row's selected state and reports it through onSelectionChanged. The callback's
 * isRoleAvailable and isNameUsed decide which rows show the current marker and which selector
 * drawable each row uses.
 */
package com.h3d.x51gameapp.ui.view.account;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.h3d.x51app.framework.image_cache.IX5ImageManager;
import com.h3d.x51app.framework.ui.LockUiManager;
import com.h3d.x51app.framework.ui.X5MsgTransmit;
import com.h3d.x51app.framework.ui.dialog.X5AlertDialogManager;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51gameapp.utils.widget.x5EmpowerView;
import com.tencent.qqxwandroid.R;

import app.flutter.FlutterChannelHandler;
import com.h3d.x51app.framework.image_cache.ImageLoadCallback;
import app.login.ui.RoleSelectCallback;

import java.util.HashMap;

/**
 * The constructor makes the holder the item view's click listener, so every subclass has to
 * implement onClick. bind must run before any click, because onClick reads item and manageMode.
 */
public abstract class AccountItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Callback shared with the hosting screen. It may be null, and every holder that calls it
     * checks for null first.
     */
    public final RoleSelectCallback listener;
    /**
     * Set by bind, so it is null until the first bind. The role and account rows also accept a
     * null item and draw blank text for it.
     */
    public X5SwitchAccountItem item;
    public boolean manageMode;

    public AccountItemHolder(@NonNull View itemView, RoleSelectCallback listener) {
        super(itemView);
        this.listener = listener;
        itemView.setOnClickListener(this);
    }

    /**
     * Looks up a view inside itemView so subclass constructors can assign typed fields without
     * casts. It returns null when the inflated layout has no view with that id.
     */
    public final <T extends View> T findViewById(@IdRes int id) {
        return itemView.findViewById(id);
    }

    /**
     * Subclasses call super.bind first, so item, manageMode and the selected state are in place
     * before they read them. The item view's selected state is the flag that manage-mode clicks
     * toggle.
     */
    public void bind(X5SwitchAccountItem item, boolean manageMode, boolean isChecked) {
        this.item = item;
        this.manageMode = manageMode;
        itemView.setSelected(isChecked);
    }

    /**
     * Hook that runs after a manage-mode click flips the selection. The body is empty here, so a
     * selection change goes no further unless an overriding class supplies one.
     */
    public void onSelectionChanged(X5SwitchAccountItem item, boolean isChecked) {
    }

    /**
     * Row for one game role, showing its alias, zone and level, plus a selector icon and a
     * current-role marker.
     */
    public static class RoleItemHolder extends AccountItemHolder {
        public TextView aliasView;
        public TextView zoneView;
        public TextView levelView;
        public ImageView selectorView;
        public ImageView currentView;

        public RoleItemHolder(@NonNull View itemView, RoleSelectCallback listener) {
            super(itemView, listener);
            aliasView = findViewById(R.id.item_role_alias);
            zoneView = findViewById(R.id.item_role_zone);
            levelView = findViewById(R.id.item_role_level);
            selectorView = findViewById(R.id.iv_item_role_selector);
            currentView = findViewById(R.id.iv_current_role);
        }

        @Override
        public final void onClick(View v) {
            // In manage mode the tap only toggles the row's selection; in normal mode it opens the
            // role through the callback.
            if (manageMode) {
                boolean checked = itemView.isSelected();
                itemView.setSelected(!checked);
                onSelectionChanged(this.item, !checked);
            } else {
                if (listener != null && item != null) {
                    LockUiManager lockUiManager = LockUiManager.getInstance();
                    // While a lock UI is showing, the tap is dropped, so no role is opened
                    // underneath it.
                    if (lockUiManager.isAnyShowing()) return;
                    listener.onRoleSelected(item.info, item.role);
                }
            }
        }

        @Override
        public void bind(X5SwitchAccountItem item, boolean manageMode, boolean isChecked) {
            super.bind(item, manageMode, isChecked);
            // A missing item or role produces blank texts and the label "Lv.0", and availability
            // is then queried with an empty open id and zone 0.
            boolean isValueEmpty = item == null || item.role == null;
            aliasView.setText(isValueEmpty ? "" : item.role.getRoleName());
            zoneView.setText(isValueEmpty ? "" : item.role.getName());
            levelView.setText("Lv." + (isValueEmpty ? "0" : item.role.getLevel()));


            String roleUin = isValueEmpty ? "" : item.role.getOpenId();
            int zoneId = isValueEmpty ? 0 : item.role.getZoneId();

            // available means the presenter reports this open id and zone as the bound role. In
            // that case the row stops being clickable and the current-role marker is shown.
            boolean available = listener != null && listener.isRoleAvailable(roleUin, zoneId);
            boolean isNameUsed = listener != null && listener.isNameUsed(roleUin);
            itemView.setClickable(!available);
            currentView.setVisibility(available ? View.VISIBLE : View.GONE);

            // In manage mode the checkable selector appears only on roles of a bound account, and
            // it is hidden on the available role itself. In normal mode the selector is always
            // shown, and its drawable tells the available role apart from the others.
            if (manageMode) {
                if (isNameUsed) {
                    selectorView.setVisibility(available ? View.GONE : View.VISIBLE);
                    selectorView.setBackgroundResource(R.drawable.x5_account_selector);
                } else {
                    selectorView.setVisibility(View.GONE);
                }
            } else {
                selectorView.setBackgroundResource(available ? R.drawable.x5_zhanghao_gxzt : R.drawable.x5_btn_xuanzenormal);
                selectorView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Row for one saved account, showing its avatar, alias, a numeric forum id, a selector, an
     * authorization link and a current-account marker.
     */
    public static class AccountViewHolder extends AccountItemHolder {
        public final ImageView avatarView;
        public final TextView aliasView;
        public final TextView forumNameView;
        public final ImageView selectorView;
        public final TextView authView;
        public final ImageView currentView;

        public AccountViewHolder(@NonNull View itemView, RoleSelectCallback listener) {
            super(itemView, listener);
            avatarView = findViewById(R.id.item_account_avatar);
            aliasView = findViewById(R.id.item_account_alias);
            forumNameView = findViewById(R.id.item_forum_name);
            selectorView = findViewById(R.id.iv_item_account_selector);
            authView = findViewById(R.id.tvAuth);
            currentView = findViewById(R.id.iv_current_account);
        }

        @Override
        public final void onClick(View v) {
            if (manageMode) {
                boolean checked = itemView.isSelected();
                itemView.setSelected(!checked);
                onSelectionChanged(this.item, !checked);
            } else {
                if (listener != null && item != null) {
                    LockUiManager lockUiManager = LockUiManager.getInstance();
                    if (lockUiManager.isAnyShowing()) return;
                    listener.onRoleSelected(item.info, item.role);
                }
            }
        }

        @Override
        public void bind(X5SwitchAccountItem item, boolean manageMode, boolean isChecked) {
            super.bind(item, manageMode, isChecked);
            // A missing item or account info gives an empty avatar URL, alias and open id.
            boolean isValueEmpty = item == null || item.info == null;

            String avatar = isValueEmpty ? "" : item.info.getAvatar();
            String accountAlias = isValueEmpty ? "" : item.info.getAlias();
            if (!isValueEmpty) {
                item.info.getForumRoleName();
            }
            // A getQq() value of 0 is shown as empty text; any other value is shown as its decimal
            // string, for example 12345 becomes "12345".
            String forumUin = (isValueEmpty || item.info.getQq() == 0L) ? "" : String.valueOf(item.info.getQq());
            loadAvatar(avatarView, avatar);
            aliasView.setText(accountAlias);

            String uin = isValueEmpty ? "" : item.info.getOpenId();
            // A bound account shows the current marker and its row is made non-clickable, the same
            // rule the role row applies to its available role.
            boolean isBound = listener != null && listener.isNameUsed(uin);
            currentView.setVisibility(isBound ? View.VISIBLE : View.GONE);
            itemView.setClickable(!isBound);

            authView.setOnClickListener(this::onAuthClick);
            // Bound rows hide the selector in manage mode and show the bound drawable in normal
            // mode. Unbound rows always show the selector: the checkable drawable in manage mode
            // and the normal drawable otherwise. Both branches set the forum text and hide the
            // authorization link.
            if (isBound) {
                if (manageMode) {
                    selectorView.setVisibility(View.GONE);
                } else {
                    selectorView.setVisibility(View.VISIBLE);
                    selectorView.setBackgroundResource(R.drawable.x5_zhanghao_gxzt);
                }
                forumNameView.setText(forumUin);
                authView.setVisibility(View.GONE);
            } else {
                selectorView.setVisibility(View.VISIBLE);
                if (manageMode) {
                    selectorView.setBackgroundResource(R.drawable.x5_account_selector);
                } else {
                    selectorView.setBackgroundResource(R.drawable.x5_btn_xuanzenormal);
                }
                forumNameView.setText(forumUin);
                authView.setVisibility(View.GONE);
            }
        }

        /**
         * Shows an alert whose text asks the user to authorize access to their forum account and
         * role information.
         */
        private void onAuthClick(View view) {
            X5MsgTransmit.AlertMessage alert = new X5MsgTransmit.AlertMessage("为了保证掌上炫舞服务的正常使用，掌上炫舞申请获取你在QQ炫舞论坛的以下信息：\n" +
                    "1.论坛账号信息：登录信息、角色信息\n" +
                    "游戏账号信息将用于掌上炫舞提供的社区等功能场景。拒绝授权可能导致掌炫无法获取你的上述信息，而使部分功能无法使用，但不会影响你使用掌炫的其他功能。更详细的处理细节可见《隐私政策》。你可以前往“我-设置-《QQ炫舞论坛》信息授权”撤回授权。") {

                @Override
                public void dealHtmlView(TextView htmlTextView) {
                    // The text view and the scroll view both get a minimum height of 800 pixels so
                    // the dialog keeps a fixed body size.
                    htmlTextView.setMinimumHeight(800);
                    htmlTextView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                }

                @Override
                public void dealScrollView(ScrollView scrollView) {
                    scrollView.setVerticalScrollBarEnabled(false);
                    scrollView.setScrollBarSize(0);
                    scrollView.setMinimumHeight(800);
                }

                @Override
                public void clickOKButton() {
                    // Confirming sends a request through the Flutter channel with isShowOrHide set
                    // to true and auth_type set to 2.
                    HashMap<String, Object> result = new HashMap<>();
                    result.put("isShowOrHide", true);
                    result.put("auth_type", 2);
                    FlutterChannelHandler.getInstance().requestFlutterAuthorization(result);
                }

                @Override
                public String getTitle() {
                    return "《QQ炫舞论坛》信息授权";
                }

                @Override
                public String okName() {
                    return "确定";
                }

                @Override
                public String cancelName() {
                    return "取消";
                }

                @Override
                public String setTitleColor() {
                    return "#000000";
                }

                @Override
                public boolean showTitle() {
                    return true;
                }
            };

            X5AlertDialogManager.getInstance().createDialogViewWithFlags(alert, X5AlertDialogManager.AlertDialogType.Normal, true, false);
        }

        /**
         * Without an image manager (the listener is null or returns none), the default avatar
         * resource is used. Otherwise the drawable returned by loadImageFull is shown at once, and
         * the callback replaces it when a non-null drawable arrives for the view.
         */
        public final void loadAvatar(ImageView imageView, String cover) {
            if (imageView == null) return;
            IX5ImageManager imageManager = listener != null ? listener.getImageManager2() : null;
            String tag = listener != null ? listener.getTag() : "";
            if (imageManager == null) {
                imageView.setImageResource(R.drawable.x5_icon_morentouxiang);
                return;
            }

            Drawable drawable = imageManager.loadImageFull(tag, cover, imageView,
                    R.drawable.x5_icon_0, new ImageLoadCallback() {
                        @Override
                        public void OnImageLoaded(String cover, View view, Drawable bitmap) {
                            if (bitmap != null) {
                                ImageView imageView = (ImageView) view;
                                imageView.setImageDrawable(bitmap);
                            }
                        }
                    }, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24 * 0.8F, Resources.getSystem().getDisplayMetrics()), 0);
            imageView.setImageDrawable(drawable);
        }
    }

    /**
     * Plain account row with no views of its own. A tap hands the bound account to
     * onAccountSelected, and manage mode collapses the row.
     */
    public static class SimpleAccountHolder extends AccountItemHolder {

        public SimpleAccountHolder(@NonNull View itemView, RoleSelectCallback listener) {
            super(itemView, listener);
        }

        @Override
        public void onClick(View v) {
            // Taps that come too soon after the previous one are ignored, so repeated taps produce
            // one call.
            if (ClickUtil.isFastClick()) {
                return;
            }
            if (listener != null) {
                listener.onAccountSelected(this.item.info);
            }
        }

        @Override
        public void bind(X5SwitchAccountItem item, boolean manageMode, boolean isChecked) {
            super.bind(item, manageMode, isChecked);
            // Manage mode sets the row height to 0 so the row takes no space; otherwise the height
            // goes back to wrap-content.
            itemView.getLayoutParams().height = manageMode ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    /**
     * Authorization row. The constructor sets the role-authorization hint on the embedded
     * x5EmpowerView and binds its own click handling, so taps on the row itself do nothing.
     */
    public static class EmpowerItemHolder extends AccountItemHolder {
        public x5EmpowerView authView;

        public EmpowerItemHolder(@NonNull View itemView, RoleSelectCallback listener) {
            super(itemView, listener);
            authView = findViewById(R.id.x5AuthView);
            authView.setInfoText(x5EmpowerView.ROLE_AUTH_HINT).bindAuthClick();
        }

        @Override
        public void onClick(View v) {
        }

        @Override
        public void bind(X5SwitchAccountItem item, boolean manageMode, boolean isChecked) {
            super.bind(item, manageMode, isChecked);
        }
    }
}

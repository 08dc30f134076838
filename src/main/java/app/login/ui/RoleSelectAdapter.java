/*
 * Lists roles in the selection grid and tracks which zones are chosen. setRoles filters the
 * incoming list, pre-marks zones that the listener reports as disabled or selected, and rebinds
 * everything. Each holder then toggles on click: it writes the change into selectedZones through
 * the onItemSelectionChanged override created in onCreateViewHolder and reports it to the
 * listener. getSelectedRoles reads the map back in list order.
 */
package app.login.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51gameapp.module.select_server.X5ServerInfo;
import com.tencent.qqxwandroid.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 角色选择列表 适配器
 *
 */

public class RoleSelectAdapter extends RecyclerView.Adapter<RoleSelectAdapter.RoleViewHolder> {

    public final Context context;
    public final LayoutInflater inflater;
    public final List<X5ServerInfo> roles;
    /**
     * Maps a zone id to true for each chosen zone; deselecting removes the key rather than storing
     * false. setRoles adds to it without clearing it, so entries from an earlier list stay.
     */
    public final Map<Integer, Boolean> selectedZones;
    public final RoleSelectListener listener;
    /**
     * Set only by setRoles, and true when at least one listed zone is disabled; such zones are
     * also marked selected.
     */
    public boolean hasSelection;

    public interface RoleSelectListener {
        boolean isZoneDisabled(int zoneid);

        boolean isZoneSelected(int zoneid);

        String getThemeName();

        void onRoleToggled(X5ServerInfo roleInfo, boolean selected);
    }

    public RoleSelectAdapter(Context context, RoleSelectListener listener) {
        this.context = context;
        this.roles = new ArrayList<>();
        this.selectedZones = new HashMap<>();
        this.inflater = LayoutInflater.from(context);
        this.hasSelection = false;
        this.listener = listener;
    }

    /**
     * Walks roles in list order and keeps those whose zone has a true entry, including disabled
     * zones pre-marked by setRoles. A zone id of 0 is never returned.
     */
    public final List<X5ServerInfo> getSelectedRoles() {
        List<X5ServerInfo> selectedRoles = new ArrayList<>();
        for (int i = 0; i < roles.size(); i++) {
            X5ServerInfo role = roles.get(i);
            if (role == null || role.getZoneId() == 0) {
                continue;
            }
            Boolean selected = selectedZones.get(role.getZoneId());
            if (selected == null || !selected) {
                continue;
            }
            selectedRoles.add(role);
        }
        return selectedRoles;
    }

    public boolean isSelectionActive() {
        return hasSelection;
    }

    @NonNull
    @Override
    public RoleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each holder is an anonymous subclass whose selection hook writes into this adapter's
        // map, so clicks change what getSelectedRoles returns.
        return new RoleViewHolder(inflater.inflate(R.layout.x5_role_select_item, parent, false), listener) {
            @Override
            public void onItemSelectionChanged(X5ServerInfo role, boolean selected) {
                // Zone 0 is never stored, matching the filter in setRoles.
                if (role == null || role.getZoneId() == 0) {
                    return;
                }
                if (selected) {
                    selectedZones.put(role.getZoneId(), true);
                } else {
                    selectedZones.remove(role.getZoneId());
                }
            }
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RoleViewHolder holder, int position) {
        X5ServerInfo role = roles.get(position);
        // A null role falls back to key 0, which is never stored, so it binds as unselected.
        Boolean selected = selectedZones.get(role != null ? role.getZoneId() : 0);
        holder.bindRole(role, selected != null && selected);
    }

    @Override
    public int getItemCount() {
        return roles.size();
    }

    /**
     * A null list is ignored and the current roles stay. Otherwise only non-null roles with a
     * non-zero zone and an existing role are kept. For input [zone 3 with a role, zone 0, zone 5
     * without a role, null], the list becomes just the zone 3 role.
     */
    public final void setRoles(List<X5ServerInfo> roles) {
        if (roles == null) {
            return;
        }
        this.roles.clear();
        for (X5ServerInfo role : roles) {
            if (role != null && role.getZoneId() != 0 && role.isHasRole()) {
                this.roles.add(role);
            }
        }
        this.roles.removeAll(Collections.singleton(null)); // 去掉roles中可能为null的内容
        this.hasSelection = false;
        // hasSelection is recomputed for the new list; a zone reported both disabled and selected
        // is simply marked true twice.
        for (X5ServerInfo role : this.roles) {
            boolean isDisabled = listener != null && role != null && listener.isZoneDisabled(role.getZoneId());
            if (isDisabled) {
                selectedZones.put(role.getZoneId(), true);
                hasSelection = true;
            }
            boolean isSelected = listener != null && role != null && listener.isZoneSelected(role.getZoneId());
            if (isSelected) {
                selectedZones.put(role.getZoneId(), true);
            }
        }
        // Full refresh, since both the list and the selection map may have changed.
        notifyDataSetChanged();
    }

    /**
     * Keeps the role it last bound so that onClick can toggle it; the view's selected flag carries
     * the toggle state between bind and click.
     */
    public static class RoleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView zoneText;
        public ImageView sexIcon;
        public ImageView selectorIcon;
        public final RoleSelectListener listener;
        public View contentView;
        public X5ServerInfo role;

        public RoleViewHolder(@NonNull View itemView, RoleSelectListener listener) {
            super(itemView);
            this.listener = listener;
            contentView = itemView.findViewById(R.id.item_role_content);
            zoneText = itemView.findViewById(R.id.item_role_zone);
            sexIcon = itemView.findViewById(R.id.item_role_sex);
            selectorIcon = itemView.findViewById(R.id.item_role_selector);
            itemView.setOnClickListener(this);
        }

        public void onItemSelectionChanged(X5ServerInfo role, boolean selected) {
        }

        /**
         * Redraws the item for role and isSelected. The selector icon has three cases. A disabled
         * zone gets the disable drawable and a non-clickable item. A zone without a role gets the
         * other disable drawable and is unselected. Otherwise the pressed or normal drawable
         * follows isSelected. Background and text colour follow isSelected in every case.
         */
        public void bindRole(X5ServerInfo role, boolean isSelected) {
            this.role = role;
            String theme = listener != null ? listener.getThemeName() : "";
            String zoneTxt = role != null ? role.getName() : "";
            zoneText.setText(zoneTxt);
            boolean hasRole = role != null && role.isHasRole();
            sexIcon.setVisibility(hasRole ? View.VISIBLE : View.GONE);
            if (hasRole) {
                int sexResId = role.isMale() ? R.drawable.x5_icon_nan : R.drawable.x5_icon_nv;
                sexIcon.setImageDrawable(DrawableUtils.loadDrawable(theme, sexResId));
            } else {
                sexIcon.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            boolean isDisabled = listener != null && role != null && listener.isZoneDisabled(role.getZoneId());
            int selectDrawableResId;
            // Re-enabled first because a recycled holder may have been disabled by an earlier
            // bind.
            itemView.setEnabled(true);
            if (isDisabled) {
                selectDrawableResId = R.drawable.x5_btn_xuanzedisable;
                selectorIcon.setImageDrawable(DrawableUtils.loadDrawable(theme, selectDrawableResId));
                // A disabled view does not deliver clicks, so a disabled zone cannot be toggled
                // off.
                itemView.setEnabled(false);
            } else if(!hasRole){
                selectDrawableResId = R.drawable.x5_btn_xuanzedisable01;
                selectorIcon.setImageDrawable(DrawableUtils.loadDrawable(theme, selectDrawableResId));
                itemView.setSelected(false);
            }else {
                selectDrawableResId = isSelected ? R.drawable.x5_btn_xuanzepressdown : R.drawable.x5_btn_xuanzenormal;
                selectorIcon.setImageDrawable(DrawableUtils.loadDrawable(theme, selectDrawableResId));
                itemView.setSelected(isSelected);
            }
            if(isSelected){
                contentView.setBackgroundResource(R.drawable.x5_btn_up_tab_ebe);
                zoneText.setTextColor(Color.parseColor("#6e82de"));
            }else {
                contentView.setBackgroundResource(R.drawable.x5_btn_up_selet_f3);
                zoneText.setTextColor(Color.parseColor("#3d3d3f"));
            }
        }

        /**
         * Does nothing for an empty or role-less item. Otherwise it flips the view's selected
         * flag, updates the adapter map through onItemSelectionChanged and notifies the listener.
         * It then rebinds so that the icon, background and colour match the new state.
         */
        @Override
        public void onClick(View v) {
            if (role == null || !role.isHasRole()) {
                return;
            }
            boolean selected = !itemView.isSelected();
            itemView.setSelected(selected);
            onItemSelectionChanged(role,selected);
            if (listener != null) {
                listener.onRoleToggled(role, selected);
            }
            bindRole(role, selected);
        }
    }
}

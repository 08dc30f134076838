/*
 * Hosts the role grid. It inflates its layout, sets up a vertical two-column grid with
 * RoleGridSpacingDecoration and a RoleSelectAdapter, and forwards data and selection queries to
 * that adapter. The empty-state text is switched only by setEmptyRole; setData does not switch it.
 */
package app.login.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h3d.x51gameapp.module.select_server.X5ServerInfo;
import com.tencent.qqxwandroid.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 角色选择区域
 *
 */

public class RoleSelectFrame extends FrameLayout {

    public final RoleSelectAdapter adapter;
    public RecyclerView roleList;
    public TextView emptyText;

    public RoleSelectFrame(@NonNull Context context, RoleSelectAdapter.RoleSelectListener listener) {
        super(context);
        View.inflate(context,R.layout.x5_role_select_frame,this);
        roleList = findViewById(R.id.role_select_list);
        emptyText = findViewById(R.id.role_select_empty);
        adapter = new RoleSelectAdapter(context, listener);
        GridLayoutManager linearLayoutManager = new GridLayoutManager(context,2,LinearLayoutManager.VERTICAL,false);
        roleList.setLayoutManager(linearLayoutManager);
        roleList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        roleList.addItemDecoration(new RoleGridSpacingDecoration());
        roleList.setAdapter(adapter);
    }

    /**
     * True when setRoles found a disabled zone in the current list, not when the user has tapped a
     * role.
     */
    public boolean hasSelection() {
        return adapter.isSelectionActive();
    }

    /**
     * Counts the roles left after the adapter's filter, so roles with zone 0 or no role are not
     * included.
     */
    public int getRoleLiveCound(){
        return adapter.getItemCount();
    }

    public List<X5ServerInfo> getSelect() {
        return adapter.getSelectedRoles();
    }

    /**
     * A null list leaves the current roles shown.
     */
    public void setData(ArrayList<X5ServerInfo> data) {
        adapter.setRoles(data);
    }

    public void setEmptyRole(boolean isEmpty) {
        roleList.setVisibility(isEmpty ?View.GONE:View.VISIBLE);
        emptyText.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }
}

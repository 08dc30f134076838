/*
 * Declares callbacks for a role-picking flow: image manager access, account and role selection,
 * checks on nickname use and partition availability, dismissal, and a tag.
 */
package app.login.ui;

import com.h3d.x51app.framework.image_cache.IX5ImageManager;
import com.h3d.x51gameapp.module.account.bean.X5AccountInfo;
import com.h3d.x51gameapp.module.account.bean.X5RoleInfo;

public interface RoleSelectCallback {

	IX5ImageManager getImageManager2();

	void onAccountSelected(X5AccountInfo accountData);

	boolean isNameUsed(String roleNickName);

	void onRoleSelected(X5AccountInfo accountData, X5RoleInfo role);

	boolean isRoleAvailable(String partitionId, int partitionName);

	void dismiss();

	String getTag();

}

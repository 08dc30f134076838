/*
 * Contract for editing a nick name. NicknameEditListener is the view side, which shows the name,
 * the save result and theme changes, and NicknameSubmitCallback sends the new name.
 */
package app.social.flame;

import app.mvp.BasePresenter;
import app.mvp.FragmentViewHost;

public interface NickNameContract {

    public interface NicknameEditListener extends FragmentViewHost {

        void showNickName(String nickName);

        void setNickSaved(boolean saved);

        void refreshTheme();
    }

    public interface NicknameSubmitCallback extends BasePresenter {

        void requestModifyNick(String newNickName);
    }

}

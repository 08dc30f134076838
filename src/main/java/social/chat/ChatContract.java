/*
 * Defines the view and presenter pair for a chat notice list in a model-view-presenter split. The
 * presenter takes list actions such as refresh, paging, removal and item state changes, and the
 * view renders lists, notices, red-point data and friends. It matches ChatThemeContract except
 * that this view adds showToast and this presenter has no updateTheme.
 */
package social.chat;

import app.mvp.BasePresenter;
import app.mvp.FragmentViewHost;
import com.h3d.x51gameapp.module.social.bean.GameNoticeBean;
import com.h3d.x51gameapp.module.social.bean.X5SoicalChatRedPointBean;
import com.h3d.x51gameapp.module.social.event.ContactSingle;
import com.h3d.x51gameapp.module.social.event.CozeChatUiInfoRes;

import java.util.List;

public interface ChatContract {
    public interface ChatView extends FragmentViewHost {
        void showToast(String copy_text);

        void hideLoading();

        void setRefreshing(boolean flag);

        void setEmptyVisible(boolean flag);

        void onRefreshComplete();

        void clear();

        void showChatList(List<GameNoticeBean> noticeList, boolean cleanCache, boolean hasRead);

        void showNotice(CozeChatUiInfoRes response);

        void showRedPointInfo(X5SoicalChatRedPointBean response);

        /**
         * Takes a single nested list entry of the red-point bean, while showRedPointInfo takes the
         * whole response.
         */
        void showRedPointItem(X5SoicalChatRedPointBean.DataBean.ListBean item);

        void showFriendList(List<ContactSingle> list);

        void appendChatList(List<GameNoticeBean> noticeList, boolean cleanCache, boolean hasRead);
    }

    public interface ChatPresenter extends BasePresenter {
        void updateItem(GameNoticeBean bean, boolean isType);

        void refresh();

        void loadMore();

        void scrollToTop();

        void removeItem(GameNoticeBean bean);

        void setItemState(GameNoticeBean bean, boolean stateon);
    }
}

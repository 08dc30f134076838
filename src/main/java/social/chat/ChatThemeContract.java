/*
 * Declares the presenter and view pair for a themed variant of the chat notice list. The presenter
 * offers the same list actions as ChatContract plus updateTheme. The view mirrors ChatContract's
 * view without showToast, covering loading, refresh and empty states, list display and appending,
 * and notice, red-point and friend data.
 */
package social.chat;

import app.mvp.BasePresenter;
import app.mvp.FragmentViewHost;
import com.h3d.x51gameapp.module.social.bean.GameNoticeBean;
import com.h3d.x51gameapp.module.social.bean.X5SoicalChatRedPointBean;
import com.h3d.x51gameapp.module.social.event.ContactSingle;
import com.h3d.x51gameapp.module.social.event.CozeChatUiInfoRes;

import java.util.List;

public interface ChatThemeContract {
    public interface ChatThemePresenter extends BasePresenter {
        void updateItem(GameNoticeBean bean, boolean isType);

        void refresh();

        void loadMore();

        void scrollToTop();

        /**
         * The only presenter action not shared with ChatContract's presenter.
         */
        void updateTheme();

        void removeItem(GameNoticeBean bean);

        void setItemState(GameNoticeBean bean, boolean stateon);
    }

    public interface ChatThemeView extends FragmentViewHost {
        void hideLoading();

        void setRefreshing(boolean flag);

        void setEmptyVisible(boolean flag);

        void onRefreshComplete();

        void clear();

        void showChatList(List<GameNoticeBean> noticeList, boolean cleanCache, boolean hasRead);
        
        void showNotice(CozeChatUiInfoRes response);

        void showRedPointInfo(X5SoicalChatRedPointBean response);

        void showRedPointItem(X5SoicalChatRedPointBean.DataBean.ListBean item);

        void showFriendList(List<ContactSingle> list);

        void appendChatList(List<GameNoticeBean> noticeList, boolean cleanCache, boolean hasRead);
    }
}

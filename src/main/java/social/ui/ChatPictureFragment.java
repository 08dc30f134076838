/*
 * Hosts the picture preview. When the enter animation ends, it reads a picture list and a start
 * index from SingletonUISwitcher extras and asks the PhotoPreviewView presenter to show them. The
 * presenter answers through showPictures, which sends each item as media to the current chat
 * session and returns to SocialChatFragment. onFragmentCreate resolves the chat modules, builds
 * the presenter and registers on EventBus; onWillDestroy unregisters and destroys the presenter,
 * so theme-change events reach the presenter only between those two calls.
 */
package social.ui;

import android.os.Bundle;
import android.view.View;

import app.backstack.SingletonUISwitcher;
import app.chat.mvp.SocialChatFragment;
import app.chat2.CozeChatPresenter;
import app.log.Logger2;
import app.mvp.FragmentViewHost;
import app.social.chat.CozeChatManager;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.bean.common.X5CommonEvent;
import com.h3d.x51app.framework.ui.X5BaseFragment;
import com.h3d.x51gameapp.module.social.event.CozeSelectableItem;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;
import com.h3d.x51gameapp.ui.view.social.message.PhotoPreviewView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatPictureFragment extends X5BaseFragment implements ChatPictureContract.ChatPictureView {

    public String TAG = "X5ChatPictureViewFragment";
    public ChatPictureContract.ChatPicturePresenter presenter = null;
    public static String KEY_PICTURE_LIST = "ALBUM_PIC_PERVIEW";
    public static String KEY_PICTURE_INDEX = "ALBUM_PIC_INDEX";
    public ArrayList<CozeSelectableItem> pictures = null;

    public int pictureIndex = 0;

    public CozeChatManager messageService = null;

    public CozeChatPresenter userInfoProvider = null;

    public ChatPictureFragment() {

    }

    @Override
    public void init(View view) {
    }

    @Override
    public boolean isRootFragment() {
        return false;
    }

    @Override
    public boolean isXFractionable() {
        return true;
    }


    @Override
    public void onCurrentFragmentEnterAnimEnd() {
        super.onCurrentFragmentEnterAnimEnd();
        Object object = SingletonUISwitcher.getInstance().getExtra(
                KEY_PICTURE_LIST);
        Object indexObj = SingletonUISwitcher.getInstance().getExtra(
                KEY_PICTURE_INDEX);
        // Both extras must be present, and the index must box an Integer, otherwise the cast
        // throws ClassCastException.
        if (object != null && indexObj != null) {
            pictures = castToArrayList(object, CozeSelectableItem.class);
            pictureIndex = (int) indexObj;
            presenter.showPictureAt(pictures, pictureIndex);
        }
    }

    /**
     * Copies a List into a typed ArrayList. A non-List gives null, null elements pass through, and
     * an element of another type makes type.cast throw ClassCastException.
     */
    public static <T> ArrayList<T> castToArrayList(Object obj, Class<T> type) {
        ArrayList<T> resultList = new ArrayList<T>();
        if(obj instanceof List<?>){
            for (Object o : (List<?>) obj) {
                T item = type.cast(o);
                resultList.add(item);
            }
        }else {
            return null;
        }

        return resultList;
    }

    @Override
    public void onFragmentAnimEnd() {
        super.onFragmentAnimEnd();
    }

    @Override
    public FragmentViewHost onFragmentCreate(Bundle savedInstanceState) {
        messageService = ModuleManager.getInstance().getModule(CozeChatManager.class);
        userInfoProvider = ModuleManager.getInstance().getModule(CozeChatPresenter.class);
        presenter = new PhotoPreviewView(this);
        // This registration pairs with the unregister in onWillDestroy; registering the same
        // subscriber twice makes EventBus throw.
        EventBus.getDefault().register(this);
        return presenter;
    }

    @Override
    public void onWillDestroy() {
        super.onWillDestroy();
        EventBus.getDefault().unregister(this);
        presenter.onDestroy();
    }

    @Override
    public void showPictures(ArrayList<CozeSelectableItem> items) {
        // A null or empty selection sends nothing and stays on this screen.
        if(items != null && items.size() > 0){
            X51AppCozeType type = userInfoProvider.getCozeType();
            String id = userInfoProvider.getSessionKey();

            // One sendCozeMedia call goes out per item, in list order, all to the session type and
            // key read above.
            for(int i=0;i<items.size();i++){
                CozeSelectableItem item = items.get(i);
                messageService.sendCozeMedia(type,id,"1",item.uin,null);
            }
            SingletonUISwitcher.getInstance().switchBackToFragment(SocialChatFragment.class);
        }
    }

    /**
     * Delivered on the main thread; only THEME_CHANGED is acted on, and other actions are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleX5CommonEvent(X5CommonEvent x5CommonEvent) {
        switch (x5CommonEvent.getAction()) {
            case THEME_CHANGED:
                Logger2.logDebug(TAG, "THEME_CHANGED");
                updateTheme();
                break;
            default:
                break;
        }
    }

    public void updateTheme(){
        presenter.refreshTheme();
    }
}

/*
 * Shows room chat lines in a RecyclerView and tracks whether the user is reading older lines. Any
 * touch on the list sets userTouching. After each scroll, the listener compares the first visible
 * position plus the visible child count with the item count to set onBottom. addMessage appends a
 * line, drops one once the list is full, notifies the adapter, and then either scrolls to the last
 * line or asks the ChatVisibilityListener to show its view. resetToBottom clears the touch flag
 * and scrolls down.
 */
package app.chat;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h3d.x51app.framework.application.FontManager;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.ui.view.chat.X5ChatItemTextView;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.qqxwandroid.R;

import java.util.ArrayList;

/**
 * 聊天适配器
 */

public class RoomChatAdapter extends RecyclerView.Adapter<RoomChatAdapter.ChatViewHolder> {
    public static final String TAG = "RoomChatRecycleAdapter";

    /**
     * Once it holds 100 or more lines, addMessage drops one before appending, so its size stops
     * growing.
     */
    public ArrayList<String> messages = new ArrayList<String>();
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager = null;

    public String roomId = "";

    public ChatVisibilityListener visibilityListener;

    /**
     * Set by any touch on the list and cleared only by resetToBottom or setUserTouching(false);
     * while false, onScrolled always treats the list as at the bottom.
     */
    public boolean userTouching = false;

    private boolean isFromTouch()
    {
        return userTouching;
    }

    public boolean onBottom = false;

    public RoomChatAdapter(RecyclerView rv, LinearLayoutManager lm, String roomId) {
        recyclerView = rv;
        this.layoutManager = lm;
        this.roomId = roomId;
        // Returns false so the RecyclerView still receives and handles the touch.
        recyclerView.setOnTouchListener(new View.OnTouchListener(){

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LogUtils.b(TAG, "RoomChatListAdapter_isFromTouch:" + isFromTouch());
                userTouching = true;
                return false;
            }
        });

        recyclerView.setOnScrollListener(scrollListener);
    }

    /**
     * At the bottom, follows new lines by scrolling; otherwise shows the listener's view, or hides
     * it with GONE when there are no lines. The non-bottom path expects visibilityListener to be
     * set.
     */
    public void updateScrollState() {
        if (isOnBottom()) {
            scrollToBottom();
        } else {
            if (messages == null || messages.size() == 0) {
                visibilityListener.setVisibility(View.GONE);
            } else {
                visibilityListener.setVisibility(View.VISIBLE);
                LogUtils.b(TAG, "(onScroll) : isOnBottom:" + isOnBottom() + "---" + "getItemCount():" + getItemCount());
            }
        }
    }

    public final boolean isOnBottom() {
        return onBottom;
    }

    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            LogUtils.b(TAG, "(onScrollStateChanged) : newState:" + newState);
            // Only logs; scroll state changes alter nothing here.
            if (isFromTouch() && newState == RecyclerView.SCROLL_STATE_IDLE) {
                LogUtils.b(TAG, "(onScrollStateChanged)!");
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            int childCount = layoutManager.getChildCount();
            int itemCount = layoutManager.getItemCount();
            // Example: first visible 40 with 10 children and 50 items gives 50, so onBottom is
            // true and the indicator is hidden; first visible 30 gives 40, and after a touch
            // onBottom turns false.
            int adjItemCount = layoutManager.findFirstVisibleItemPosition() + childCount;
            if (isFromTouch() && adjItemCount != itemCount) {
                onBottom = false;
            } else {
                onBottom = true;
                if (null != visibilityListener) {
                    // INVISIBLE hides the view but keeps its space, unlike the GONE used in
                    // updateScrollState.
                    visibilityListener.setVisibility(View.INVISIBLE);
                }
            }
        }

    };

    @Override
    public void onBindViewHolder(ChatViewHolder holder, int position) {
        String text;
        text = messages.get(position);
        holder.messageView.setTag(position);
        holder.messageView.setBackgroundResource(R.drawable.x5_chat_view);
        holder.messageView.setText(text);
    }

    @Override
    public ChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = View.inflate(parent.getContext(), R.layout.x5_item_videoroom_chatting, null);
        ChatViewHolder chatViewHolder = new ChatViewHolder(itemView);
        return chatViewHolder;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public void addMessage(String message) {
        if (null == messages) return;

        int currentIndex = 0;
        // Normally drops index 0; when the first line is on screen, drops the line just after the
        // last visible one, so the shown lines keep their positions.
        int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastItemPosition = layoutManager.findLastVisibleItemPosition();
        if (firstItemPosition == 0) {
            currentIndex = lastItemPosition + 1;
        }

        boolean needReplace = false;
        if (messages.size() > 99) {
            messages.remove(currentIndex);
            needReplace = true;
        }
        messages.add(message);

        if (messages.size() > 0) {
            int pos = messages.size() - 1;
            if (needReplace) {
                notifyItemMoved(currentIndex, pos);
                notifyItemChanged(pos);
            } else {
                notifyItemInserted(pos);
            }
            updateScrollState();
        } else if (messages.size() == 0) {
            notifyDataSetChanged();
        }
    }

    public void resetToBottom() {
        userTouching = false;
        scrollToBottom();
        visibilityListener.setVisibility(View.INVISIBLE);
    }

    /**
     * Replaces the contents without notifying the adapter.
     */
    public void setMessages(ArrayList<String> msgs) {
        if (messages != null) {
            messages.clear();
            messages.addAll(msgs);
        }
    }

    public void setUserTouching(boolean value) {
        userTouching = value;
    }

    public void setVisibilityListener(ChatVisibilityListener listener) {
        visibilityListener = listener;
    }

    /**
     * Does nothing when there are no lines.
     */
    public void scrollToBottom() {
        if (null != messages && messages.size() > 0) {
            layoutManager.scrollToPosition(messages.size() - 1);
        }
    }

    public class ChatViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout mainLayout;
        public X5ChatItemTextView messageView;
        public RelativeLayout messageBackground;

        public ChatViewHolder(View itemView) {
            super(itemView);
            mainLayout = (RelativeLayout) itemView.findViewById(R.id.rl_chat_main);
            messageView = (X5ChatItemTextView) itemView.findViewById(R.id.tv_video_chatMsg);
            messageBackground = (RelativeLayout) itemView.findViewById(R.id.rl_msgbackground);
            FontManager.getInstance().applyBoldToChildren(mainLayout);

            messageView.setNeedSpecailSetVipEnterImgBound( true );
            // The image size is 12 dp converted to pixels; the background and an 8 dp left margin
            // are also set here.
            messageView.setImageSize(DensityUtil.dpToPx(12.0F));
            messageView.setContentNeedCenterVertical( true );
            RelativeLayout.LayoutParams lp;
            lp = (RelativeLayout.LayoutParams) messageView.getLayoutParams();

            messageView.setBackgroundResource(R.drawable.x5_chat_view);
            lp.leftMargin = DensityUtil.dpToPx(8.0F);
            messageView.setLayoutParams(lp);
        }
    }

    /**
     * Receives View.GONE, VISIBLE or INVISIBLE from the adapter as the bottom state changes.
     */
    public interface ChatVisibilityListener {
        void setVisibility(final int visiblity);
    }
}

/*
 * Renders a system row that reports a change in the "hot level" between the user and a player. The
 * hint text depends on whether the level rose and on its number, and the level name is looked up
 * in CozeChatManager's UI state. The icon is picked from AppConstants.hmDrawableIds. The last row
 * of the list, or any position past it, is left blank.
 */
package app.chat.strangerhint;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51gameapp.application.AppConstants;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5SocialMsgInfo;
import com.h3d.x51gameapp.module.social.chat_detail.enu.X5SocialMsgType;
import com.h3d.x51gameapp.module.social.event.CozeContactsUiRes;
import com.h3d.x51gameapp.module.social.event.CozePlayerBrief;
import com.h3d.x51gameapp.ui.view.social.chat_detail.msg_list.view_holder.X5SocialMsgListItemType;
import com.tencent.qqxwandroid.R;

import java.util.List;

import app.social.chat.CozeChatManager;

public class SystemViewHolder extends SocialMsgViewHolder {

    public TextView systemText, dismissText;
    public ImageView hotIcon;
    /**
     * May be null; the text colours are only applied when it is set.
     */
    public Context context;

    /**
     * Records the system item type's ordinal as the list position.
     */
    public SystemViewHolder(View itemView, Context context, MsgItemListener listener) {
        super(itemView,context);
        this.context=context;
        this.setListPosition(X5SocialMsgListItemType.XSMLIT_SYSTEM.ordinal());
    }

    @Override
    public void onInitViews(View view) {
        systemText= (TextView) view.findViewById(R.id.tvSystem);
        hotIcon= (ImageView) view.findViewById(R.id.ivSystem);
        dismissText= (TextView) view.findViewById(R.id.tvDismiss);
    }


    @Override
    public void bindMessage(List<X5SocialMsgInfo> msgList, int position) {
        super.bindMessage(msgList, position);
        //最后一个不显示
        if(context!=null){
            // The colours are set before the early returns, so even blank rows get them.
            systemText.setTextColor(ContextCompat.getColor(context,R.color.x5_send_message_system_middle_hint));
            dismissText.setTextColor(ContextCompat.getColor(context,R.color.x5_send_message_system_middle_hint));
        }
        if (msgList==null || msgList.size()<=0){
            return;
        }
        // A position at or past the last index returns here, with the text, icon and dismiss
        // text cleared.
        if (position>=msgList.size()-1){
            systemText.setText("");
            hotIcon.setImageDrawable(null);
            dismissText.setVisibility(View.GONE);
            return;
        }
        X5SocialMsgInfo msg = msgList.get(position);
        // Only system-type messages fill the views; other types leave the text, icon and dismiss
        // text as they were.
        if (msg.msgType == X5SocialMsgType.XSMT_SYSTEM.ordinal()){
            CozeChatManager chatManager=ModuleManager.getInstance().getModule(CozeChatManager.class);
            CozeContactsUiRes uiRes=chatManager.getUiState();
            //设置火候等级名称
            String level_name="";
            // The level name stays empty when the UI state, its level config, the key or the entry
            // is missing.
            if (uiRes!=null && uiRes.hotLevelCfg!=null && uiRes.hotLevelCfg.containsKey(msg.hot_level)) {
                CozePlayerBrief item = uiRes.hotLevelCfg.get(msg.hot_level);
                if (item != null) {
                    level_name = item.nick;
                }
            }

            //获取显示名称
            String playerName=msg.playerName;

            //设置提示语
            String hint="";
            // A rise to level 1 and a rise to a higher level get different wording. A drop to
            // level 0 is the only case that shows the dismiss text.
            if (msg.isHotLevelUp){
                if (msg.hot_level==1){
                    hint="您和"+playerName+"聊的很火热呢，恭喜激活"+level_name;
                    dismissText.setVisibility(View.GONE);
                }else {
                    hint="火炎焱燚！恭喜您和"+playerName+"升为"+level_name;
                    dismissText.setVisibility(View.GONE);
                }
            }else {
                if (msg.hot_level==0){
                    hint="您和"+playerName+"许久未联系啦！"+level_name;
                    dismissText.setVisibility(View.VISIBLE);
                }else {
                    hint="热度降低，您和"+playerName+"的火苗已变为"+level_name;
                    dismissText.setVisibility(View.GONE);
                }
            }
            systemText.setText(hint);

            //设置火候icon
            if (msg.hot_level>0 && msg.hot_level<=AppConstants.hmDrawableIds.length){
                hotIcon.setImageDrawable(DrawableUtils.loadDrawable(hotIcon.toString(),AppConstants.hmDrawableIds[msg.hot_level-1]));
            }else if (msg.hot_level==0){
                hotIcon.setImageDrawable(DrawableUtils.loadDrawable(hotIcon.toString(),AppConstants.hmDrawableIds[0]));
            }
        }
    }
}

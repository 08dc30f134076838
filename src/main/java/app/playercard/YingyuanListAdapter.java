/*
 * Fills a list with one row per ScoreEntry, each showing a one-based rank, the player's title and
 * nickname, and the score capped for display. getItemView inflates or reuses a row, then bindView
 * passes it to renderItemText, which looks the player up through the matching module fetched in
 * the constructor. setItems must supply the list before rows are bound; until then getCount
 * reports zero, so no row is requested.
 */
package app.playercard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import app.adapter.BaseListAdapter;
import com.h3d.x51app.framework.ui.view.X5HtmlTextView;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51app.framework.utils.TextFormatUtil;
import com.h3d.x51gameapp.module.sing_matching.FenreLixInterface;
import com.tencent.qqxwandroid.R;

import java.util.ArrayList;

import app.karaoke.message.MatchPlayerRank;
import app.karaoke.message.ScoreEntry;

public class YingyuanListAdapter extends BaseListAdapter
{

    public final String   TAG = "X5MatchingYingyuanListViewAdapter";

    public final String   ZONE_INFO_TOKEN = "#ZONE_INFO#";
    public final String   PLAYER_NICK_TOKEN = "#PLAYER_NICK#";
    public final String   YINGYUAN_VALUE_TOKEN = "#YINGYUAN_VALUE#";
    public final String   ITEM_TEMPLATE = "["+ZONE_INFO_TOKEN+"]"+PLAYER_NICK_TOKEN+"："+
            "+"+YINGYUAN_VALUE_TOKEN;

    public Context context;
    public ArrayList<ScoreEntry> items;

    public FenreLixInterface matchingModule = null;

    public YingyuanListAdapter(Context context, AbsListView mListView) {
        super(context, mListView, 0);

        // Fetched once here; every later row lookup through findPlayer uses this module.
        matchingModule = getModule(FenreLixInterface.class);

    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;
        if (view == null){
            // Inflating with a null parent drops the layout's own root parameters, so the fixed
            // 25.5dp row height is set explicitly.
            AbsListView.LayoutParams param = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(25.5f));
            view = View.inflate(this.mContext, R.layout.x5_match_result_effect_yingyuan_item,null);
            view.setLayoutParams(param);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        else{
            // A recycled row already carries the holder stored in its tag when it was first
            // inflated.
            holder = (ViewHolder)view.getTag();
        }

        bindView(position,holder);

        return  view;
    }

    public final void bindView(int position,ViewHolder holder){
        // Position indexes the list directly; getCount keeps it below the list size.
        ScoreEntry mScoreEntry = this.items.get(position);
        holder.getFrameLayout();
        renderItemText(position,holder.getTextView(),mScoreEntry);
    }

    public final void renderItemText(int position,X5HtmlTextView itemText,ScoreEntry entry){

        // Rows are numbered from one: position 0 shows as "1.".
        int nSequ = position+1;
        // A player no longer known to the matching module leaves the row blank.
        MatchPlayerRank player = findPlayer(entry.uid);
        if(player == null){
            itemText.setText("");
            return;
        }
        // For position 2, title "A", nickname "Bob" and score 120, the text is "3.[A]" followed by
        // "Bob：+120" wrapped in color #ffce87.
        String itemContent = nSequ+".["+player.title+"]"+ TextFormatUtil.wrapColorHtml(
                "#ffce87",player.nickname +"："+
                        "+"+formatCount(entry));

        itemText.setText(itemContent);
    }

    @Override
    public int getCount() {
        if(this.items == null){
            return 0;
        }
        return this.items.size();
    }

    public void setItems(ArrayList<ScoreEntry> items)
    {
        // Keeps the caller's list itself, so later changes to that list appear when rows are next
        // bound.
        this.items = items;
    }


    public final String formatCount(ScoreEntry scoreEntry){
       // Caps the display: 1000000 shows "999999+", while 999999 prints as is.
       if(scoreEntry.score > 999999){
           return "999999+";
       }else{
           return ""+scoreEntry.score;
       }
    }

    /**
     * 查找玩家
     */
    public final MatchPlayerRank findPlayer(long uid){
        // A null result is handled by renderItemText, which blanks the row.
        MatchPlayerRank player = matchingModule.getPlayerOrNull(uid);

        return player;
    }

    public class ViewHolder{

        public FrameLayout frameLayout;
        public X5HtmlTextView textView;

        public ViewHolder(View view){

            frameLayout = (FrameLayout) view.findViewById(R.id.fl_match_result_effect_main);;
            textView = (X5HtmlTextView) view.findViewById(R.id.tv_match_result_effect);
        }

        public FrameLayout getFrameLayout()
        {
            return this.frameLayout;
        }

        public X5HtmlTextView getTextView()
        {
            return this.textView;
        }

    }

}

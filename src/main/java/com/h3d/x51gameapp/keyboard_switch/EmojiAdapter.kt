/*
 * Feeds a list of emoji strings to an AdapterView, giving one text view per position.
 */
package com.h3d.x51gameapp.keyboard_switch

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.h3d.x51gameapp.databinding.X5DebugEmojiItemBinding

class EmojiAdapter(private val context: Context, private val emojiList: List<String>) :
    BaseAdapter() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)


    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {


        // A fresh item binding is inflated with no parent on each call, and its text view is
        // returned as the row.
        val viewBind = X5DebugEmojiItemBinding.inflate(inflater)
        viewBind.text.text = emojiList[position]

        return viewBind.text
    }

    override fun getCount(): Int = emojiList.size
    override fun getItem(position: Int): String = emojiList[position]
    /**
     * The position also serves as the item id.
     */
    override fun getItemId(position: Int): Long = position.toLong()
}

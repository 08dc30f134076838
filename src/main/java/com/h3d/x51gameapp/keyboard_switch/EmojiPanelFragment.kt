/*
 * A grid emoji picker whose four tabs each swap in a new adapter, over a fixed list or over a
 * snapshot of the recent list. A tap appends the emoji to the host activity's focused view when
 * that view is an EditText. The tapped emoji then moves to the front of recent, which is held only
 * in this fragment instance and is not saved.
 */
package com.h3d.x51gameapp.keyboard_switch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.h3d.x51gameapp.databinding.X5DebugFragmentEmojiPanelBinding

/**
 * The debug chat screen's emoji panel: a grid of emoji for the chosen tab (recent, smileys,
 * people, nature). A picked emoji goes into the focused text field and to the front of recent.
 */
class EmojiPanelFragment : Fragment() {
    /**
     * Most recent first, each emoji at most once, with no size limit.
     */
    private val recent = mutableListOf<String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = X5DebugFragmentEmojiPanelBinding.inflate(inflater, container, false)
        // toList() passes a copy, so later taps do not change the list the shown adapter was built
        // with.
        binding.tabRecent.setOnClickListener { show(binding, recent.toList()) }
        binding.tabSmile.setOnClickListener { show(binding, SMILEYS) }
        binding.tabPeople.setOnClickListener { show(binding, PEOPLE) }
        binding.tabNature.setOnClickListener { show(binding, NATURE) }
        binding.emojiGridView.setOnItemClickListener { parent, _, position, _ ->
            val emoji = parent.getItemAtPosition(position) as String
            (activity?.currentFocus as? EditText)?.text?.append(emoji)
            // Removing before adding keeps each emoji once; e.g. recent [😀, 😂] and a tap on 😂
            // gives [😂, 😀].
            recent.remove(emoji)
            recent.add(0, emoji)
        }
        // The panel opens on the smileys tab, not on recent.
        show(binding, SMILEYS)
        return binding.root
    }

    private fun show(binding: X5DebugFragmentEmojiPanelBinding, emojis: List<String>) {
        binding.emojiGridView.adapter = EmojiAdapter(requireContext(), emojis)
    }

    companion object {
        private val SMILEYS = listOf("😀", "😁", "😂", "😊", "😍", "😎", "😢", "😡")
        private val PEOPLE = listOf("👶", "👦", "👧", "👨", "👩", "👴", "👵", "👋")
        private val NATURE = listOf("🐶", "🐱", "🐼", "🌸", "🌲", "🌞", "🌙", "⭐")

        fun newInstance() = EmojiPanelFragment()
    }
}

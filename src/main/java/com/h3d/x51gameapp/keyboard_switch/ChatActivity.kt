/*
 * Switches a chat input between the system keyboard and an emoji panel that takes the keyboard's
 * place. KeyboardHeightProvider reports changes to onKeyboardHeightChanged, which caches the
 * height and sets the two toggle buttons. showEmojiPanel sizes the panel to that cached height.
 * isEmojiShowing is shared by the click, focus and posted callbacks, and it decides which way a
 * tap switches. onCreate must bind the views before it sets up the detector and listeners, and
 * onDestroy closes the provider.
 */
package com.h3d.x51gameapp.keyboard_switch

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import com.h3d.x51gameapp.databinding.X5DebugActivityChatBinding

class ChatActivity : AppCompatActivity(), KeyboardHeightProvider.KeyboardHeightObserver {
    private lateinit var binding: X5DebugActivityChatBinding
    private lateinit var editText: EditText
    private lateinit var emojiFragment: EmojiPanelFragment
    private lateinit var emojiEmptyFragment: EmojiPanelFragment
    private lateinit var emojiButton: ImageButton
    private lateinit var keyboardButton: ImageButton

    private lateinit var emojiPanel: ViewGroup
    private lateinit var keyboardHeightProvider: KeyboardHeightProvider

    // 缓存的键盘高度
    private var keyboardHeight = 0

    // 状态标识
    private var isEmojiShowing = false
    private var isKeyboardVisible = false
    /**
     * Main-thread handler that orders the keyboard hide, the panel show and the delayed panel
     * hide.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = X5DebugActivityChatBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 初始化视图
        initViews()

        // 设置键盘高度检测
        setupKeyboardDetector()

        // 设置点击监听
        setupClickListeners()

        // 设置Fragment
        setupEmojiFragment()
    }

    private fun initViews() {
        editText = binding.editText
        emojiPanel = binding.emojiPanel
        emojiButton = binding.emojiButton
        keyboardButton = binding.keyboardButton

        // 初始状态设置
        emojiPanel.visibility = View.GONE
        keyboardButton.visibility = View.GONE
    }

    private fun setupKeyboardDetector() {
        keyboardHeightProvider = KeyboardHeightProvider(this)
        keyboardHeightProvider.setKeyboardHeightObserver(this)
    }

    private fun setupClickListeners() {
        // 表情按钮点击
        emojiButton.setOnClickListener {
            // 先隐藏系统键盘，再显示表情面板
            handler.post {
                hideSystemKeyboard()
                // The panel appears 50 ms after the hide request, so the keyboard is already
                // closing when the panel is laid out.
                handler.postDelayed({
                    showEmojiPanel()
                }, 50)
            }
        }

        // 键盘按钮点击
        keyboardButton.setOnClickListener {
            showSystemKeyboard()
        }

        // EditText点击时检查是否需要切换
        editText.setOnClickListener {
            // A tap switches back only while the panel is up; with the keyboard in use it changes
            // nothing.
            if (isEmojiShowing) {
                showSystemKeyboard()
            }
        }

        // EditText焦点变化监听
        editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && isEmojiShowing) {
                // Drops the panel at once without touching the buttons; showSystemKeyboard or the
                // height callback sets them.
                hideEmojiPanelImmediately()
            }
        }
    }

    private fun setupEmojiFragment() {
        emojiFragment = EmojiPanelFragment.newInstance()
        emojiEmptyFragment = EmojiPanelFragment.newInstance()
        // Only emojiFragment is placed in the emojiPanel container, replacing whatever it held.
        supportFragmentManager.beginTransaction()
            .replace(binding.emojiPanel.id, emojiFragment)
            .commit()
    }

    private fun showEmojiPanel() {
        // 如果键盘高度未缓存，使用默认高度
        if (keyboardHeight == 0) {
            // For example, at density 2.75 this gives 709 px. The value stays cached until the
            // keyboard reports a real height.
            keyboardHeight = getDefaultKeyboardHeight()
        }

        // 设置表情面板高度
        val layoutParams = emojiPanel.layoutParams
        layoutParams.height = keyboardHeight
        // Assigning the params back makes the panel lay out again at the new height.
        emojiPanel.layoutParams = layoutParams

        // 显示表情面板（直接显示，无动画）
        emojiPanel.visibility = View.VISIBLE

        // 隐藏系统键盘（如果显示）
        hideSystemKeyboard()

        isEmojiShowing = true
        updateButtonState(false, true)
    }

    private fun hideEmojiPanel() {
        // The flag stays true and the buttons unchanged until the 200 ms slide ends.
        emojiPanel.animate()
            .translationY(keyboardHeight.toFloat())
            .setDuration(200)
            .withEndAction {
                emojiPanel.visibility = View.GONE
                isEmojiShowing = false
                updateButtonState(false, false)
            }
            .start()
    }

    private fun hideEmojiPanelImmediately() {
        emojiPanel.visibility = View.GONE
        isEmojiShowing = false
    }

    private fun showSystemKeyboard() {
        // 先让EditText获取焦点
        editText.requestFocus()

        // 显示系统键盘
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)

        // 延迟隐藏表情面板
        handler.postDelayed({
            // The 30 ms delay keeps the panel in place while the keyboard rises. The check skips
            // the work if the focus listener already hid the panel.
            if (isEmojiShowing) {
                emojiPanel.visibility = View.GONE
                isEmojiShowing = false
            }
        }, 30)

        updateButtonState(true, false)
    }

    private fun hideSystemKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    private fun updateButtonState(keyboardVisible: Boolean, emojiVisible: Boolean) {
        // keyboardVisible takes priority over emojiVisible. After every call exactly one of the
        // two buttons is visible.
        if (keyboardVisible) {
            // 表情→键盘模式
            emojiButton.visibility = View.VISIBLE
            keyboardButton.visibility = View.GONE
        } else if (emojiVisible) {
            // 键盘→表情模式
            emojiButton.visibility = View.GONE
            keyboardButton.visibility = View.VISIBLE
        } else {
            // 默认状态
            emojiButton.visibility = View.VISIBLE
            keyboardButton.visibility = View.GONE
        }
    }

    override fun onKeyboardHeightChanged(height: Int, isShowing: Boolean) {
        isKeyboardVisible = isShowing

        if (isShowing) {
            // Only gaps above the provider's 100 px threshold arrive as showing, so the cached
            // height is a real keyboard height.
            keyboardHeight = height
            // 如果键盘弹出，切换到键盘模式
            updateButtonState(true, false)
        } else {
            // 如果键盘收起且没有显示表情面板，恢复默认状态
            if (!isEmojiShowing) {
                updateButtonState(false, false)
            }
        }
    }

    private fun isSystemKeyboardShowing(): Boolean {
        return isKeyboardVisible
    }

    private fun getDefaultKeyboardHeight(): Int {
        return (resources.displayMetrics.density * 258).toInt()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closing clears the observer and the layout listener, so no callbacks reach this
        // destroyed activity.
        keyboardHeightProvider.close()
    }
}

/*
 * This activity answers a web page's file-input requests by opening the system media picker and
 * passing the picked content URI back to the page. If the picker returns no intent, it passes back
 * a URI built from the prepared compress path instead. showFileChooser stores the page's callback
 * and starts the picker, and onActivityResult answers that callback and clears it. Any result,
 * even for another request code, answers a pending callback with null. The launcher extension
 * starts the activity for a result with "url", "cookie" and "uiFlag" extras, and setTitle blanks
 * titles that look like links.
 */
package com.tencent.start.uicomponent.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.tencent.start.common.utils.StartLog
import com.tencent.start.uicomponent.connectivity.FeedbackHelper
import org.jetbrains.anko.startActivityForResult
import com.tencent.start.uicomponent.di.StartUIKoinComponent

class StartZennoRioAiSeeFeedbackActivity : StartZennoRioWebActivity(), StartUIKoinComponent {

    private var singleUriCallback: ValueCallback<Uri>? = null
    private var fileChooserCallback: ValueCallback<Array<Uri>>? = null
    private var url2: String = ""
    private var cookie: String = ""
    private var compressPath: String = ""

    companion object LAUNCHER {
        const val TAG3 = "AiSeeFeedbackActivity"
        const val REQUEST_FILE_CHOOSER = 0x01
        const val DEFAULT_UI_FLAG = 1

        /**
         * requestCode defaults to 10001 and uiFlag to DEFAULT_UI_FLAG; the cookie map is passed as
         * an extra unchanged.
         */
        fun Activity.openAiSeeFeedbackActivity(
            requestCode: Int = 10001,
            url: String,
            cookie: Map<String, String>,
            uiFlag: Int? = DEFAULT_UI_FLAG
        ) {
            startActivityForResult<StartZennoRioAiSeeFeedbackActivity>(
                requestCode, "url" to url, "cookie" to cookie, "uiFlag" to uiFlag
            )
        }
    }

    override fun showFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean {
        // 这里实现选择文件功能
        compressPath = FeedbackHelper.prepareCompressPath(this)
        StartLog.i(TAG3, "onChildShowFileChooser compressPath is $compressPath")
        fileChooserCallback?.onReceiveValue(null) // release current request
        fileChooserCallback = filePathCallback // update to latest request
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "*/*")
        // The pick comes back to onActivityResult under REQUEST_FILE_CHOOSER.
        startActivityForResult(intent, REQUEST_FILE_CHOOSER)
        // 这里的true负责拦截原生H5的点击事件
        return true
    }

    override fun setTitle(title: String) {
        // 以 http 开头的标题是链接，显示为空字符串
        if (title.startsWith("http", true)) {
            super.setTitle("")
        } else {
            super.setTitle(title)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, result: Intent?) {
        super.onActivityResult(requestCode, resultCode, result)
        StartLog.i(TAG3, "onActivityResult requestCode is $requestCode, resultCode is $resultCode, result is $result")
        // results is non-null only for RESULT_OK on REQUEST_FILE_CHOOSER. A cancel or another
        // request code still answers the pending callback with null.
        val results: Array<Uri>? = if (resultCode == RESULT_OK && requestCode == REQUEST_FILE_CHOOSER) {
            if (null == fileChooserCallback) return
            // compressPath here is the value prepared by the most recent showFileChooser call.
            if (result == null) {
                // 没有返回数据时，使用 compressPath 生成结果
                if (url2 != null) arrayOf(FeedbackHelper.moveImageToUri(cookie, compressPath))
                else null
            } else {
                // If the intent has no dataString, the let yields null and the page receives null.
                result.dataString?.let { dataString ->
                    val imageUri = Uri.parse(dataString)
                    StartLog.i(TAG3, "onActivityResult $result")
                    arrayOf(imageUri)
                }
            }
        } else {
            null
        }
        fileChooserCallback?.onReceiveValue(results)
        // Clearing the field keeps the next showFileChooser from answering this already-answered
        // callback a second time.
        fileChooserCallback = null
    }

}

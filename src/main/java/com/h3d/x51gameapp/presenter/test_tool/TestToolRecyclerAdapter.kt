/*
 * Builds the rows of a developer test screen from a list of TestToolItem, picking a row layout by
 * each item's type code and wiring each row's controls. The rows copy device fields to the
 * clipboard, open a typed URL in the common web view fragment, toggle WebView debugging, open
 * ChatActivity, swap the launcher entry component, and start or stop the device occupancy floating
 * window service. Switch states live in companion fields, so they survive holder recycling and are
 * read back on every bind. Enabling the occupancy switch runs checkAllPermissions, which either
 * asks the weakly held callback for a permission and turns the switch off again through the saved
 * holder, or asks the callback to start the service.
 */
package com.h3d.x51gameapp.presenter.test_tool

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.Switch
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.h3d.x51app.framework.application.X5ActivityManager
import com.h3d.x51app.framework.ui.view.X5EditText
import com.h3d.x51app.framework.ui.view.X5TextView
import com.h3d.x51gameapp.databinding.X5TestToolItemChangeIconBinding
import com.h3d.x51gameapp.databinding.X5TestToolItemDeviceInfoBinding
import com.h3d.x51gameapp.databinding.X5TestToolItemDeviceOccupancyBinding
import com.h3d.x51gameapp.databinding.X5TestToolItemKeyboardSwitchBinding
import com.h3d.x51gameapp.databinding.X5TestToolItemWebDebugBinding
import com.h3d.x51gameapp.databinding.X5TestToolItemWebViewBinding
import com.h3d.x51gameapp.keyboard_switch.ChatActivity
import com.h3d.x51gameapp.ui.view.device_occupancy.X5DeviceOccupancyFloatingWindow
import com.h3d.x51gameapp.utils.LogUtils
import com.tencent.smtt.sdk.WebView

import app.backstack.SingletonUISwitcher
import x6.CommonWebViewFragment

import java.lang.ref.WeakReference

/**
 * The permission callback is held weakly, so if get() returns null, every permission request and
 * the service start are silently skipped.
 */
class TestToolRecyclerAdapter(private val context: Context, private val listData: List<TestToolItem>, private val permissionCallback: WeakReference<X5TestToolDeviceOccPerCallback>) :
    RecyclerView.Adapter<ViewHolder>() {
    companion object {
        /**
         * Each code must match a TestToolItem.type value; onCreateViewHolder maps 1, 2, 4, 5 and 6
         * explicitly and sends every other code, including 3, to the web debug layout.
         */
        const val TYPE_DEVICE_INFO = 1
        const val TYPE_WEB_VIEW = 2
        const val TYPE_WEB_DEBUG = 3
        const val TYPE_KEYBOARD_SWITCH = 4
        const val TYPE_CHANGE_ICON = 5
        const val TYPE_DEVICE_OCCUPANCY = 6
        /**
         * These flags are shared by all adapter instances for the life of the process, and bind
         * code copies them back into the switches.
         */
        var isWebViewDebugEnable :Boolean = false
        var isChangedIcon :Boolean = false
        var isShowDeviceOccEnable:Boolean = false
    }
    // 为了后面更新 UI 方便,提前声明出来
    private lateinit var deviceOccupancyHolder:DeviceOccupancySwitchViewHolder

    /**
     * Caches the five value views from the binding so onBindViewHolder can set text and click
     * listeners without looking them up again.
     */
    class DeviceInfoViewHolder(itemView: X5TestToolItemDeviceInfoBinding)
        : ViewHolder(itemView.root) {
        val tvNickname : X5TextView = itemView.tvNicknameValue
        val tvUid : X5TextView = itemView.tvUidValue
        val tvDeviceModel : X5TextView = itemView.tvDeviceModelValue
        val tvAndroidVersion : X5TextView = itemView.tvAndroidVersionValue
        val tvOaid : X5TextView = itemView.tvOaidValue
    }

    class WebViewViewHolder(itemView: X5TestToolItemWebViewBinding)
        : ViewHolder(itemView.root) {
        val btnGo: Button = itemView.btnGo
        val etUrl: X5EditText = itemView.etUrl
    }
    class WebDebugViewHolder(itemView: X5TestToolItemWebDebugBinding)
        : ViewHolder(itemView.root) {
        val debugSwitch: Switch = itemView.debugSwitch
    }
    class ChangeIconViewHolder(itemView: X5TestToolItemChangeIconBinding)
        : ViewHolder(itemView.root) {
        val changeIconSwitch :Switch = itemView.changeIconSwitch
    }
    class KeyboardSwitchViewHolder(itemView: X5TestToolItemKeyboardSwitchBinding)
        : ViewHolder(itemView.root) {
        val cardView : CardView = itemView.CVGoComposeCard
    }
    class DeviceOccupancySwitchViewHolder(itemView: X5TestToolItemDeviceOccupancyBinding)
        : ViewHolder(itemView.root) {
        val deviceOccSwitch :Switch = itemView.deviceOccSwitch
    }
    /**
     * Uses the context passed in, which callers take from the tapped view, rather than the
     * adapter's own context; the clip label is "text".
     */
    private fun copyTextToClipboard(text: String, context:Context) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("text", text)
        clipboard.setPrimaryClip(clip)
        // 显示 Toast 提示
        Toast.makeText(context, "文本已复制到剪贴板", Toast.LENGTH_SHORT).show()
    }

    /**
     * Matches the fully qualified class name against each entry; passing Int.MAX_VALUE leaves the
     * list uncapped, and an empty list gives false. On recent Android versions getRunningServices
     * reports only the caller's own services.
     */
    private fun isServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in activityManager.getRunningServices(Int.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }
    /**
     * The URL and title must be put on the shared switcher before switchTo, so the new
     * CommonWebViewFragment can find them under these keys.
     */
    private fun openWebViewByUrl(url: String){
        val switcher = SingletonUISwitcher.getInstance()
        LogUtils.log("[TestToolRecyclerAdapter]", "openWebViewByUrl(url:$url)")
        switcher.putExtra("COMMON_WEBVIEW_URL_KEY",url)
        switcher.putExtra("COMMON_WEBVIEW_TITLE","WebView调试")
        switcher.switchTo(CommonWebViewFragment::class.java)
    }
    /**
     * Builds an explicit intent for the floating window service; onBindViewHolder only calls this
     * after isServiceRunning reports it running.
     */
    private fun stopFloatingService() {
        val serviceIntent = Intent(context, X5DeviceOccupancyFloatingWindow::class.java)
        context.stopService(serviceIntent)
    }
    /**
     * Checks run in order and stop at the first failure, which requests that one permission and
     * resets the occupancy switch to off. Example: on API 28 with overlay granted but storage
     * denied, it calls requestStoragePermission and unchecks the switch. On API 29 and above the
     * storage check is skipped. Needs deviceOccupancyHolder to be set already.
     */
    fun checkAllPermissions() {
        if (!Settings.canDrawOverlays(context)) {
            permissionCallback.get()?.requestOverlayPermission()
            updateDeviceOccHolderUi(false)
            return
        }

        // 检查存储权限（Android 9 及以下）
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            if ((context).checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || (context).checkSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) {
                permissionCallback.get()?.requestStoragePermission()
                updateDeviceOccHolderUi(false)
                return
            }
        }
        // 所有检查通过，启动服务
        permissionCallback.get()?.startFloatingWindowService()
    }
    override fun getItemCount(): Int {
        return listData.size
    }

    /**
     * The item's own type code is the view type, and it is fed straight into onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return listData[position].type
    }
    /**
     * Dispatches on the holder class. Each bind sets fresh listeners, which replace the ones left
     * by an earlier bind of a recycled holder.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        LogUtils.log("[TestToolRecyclerAdapter]", "onBindViewHolder")
        when (holder) {
            is DeviceInfoViewHolder -> {
                holder.tvNickname.text = listData[position].tvNickname
                holder.tvNickname.setOnClickListener {
                    copyTextToClipboard(holder.tvNickname.text.toString(),holder.tvNickname.context)
                }
                holder.tvUid.text = listData[position].tvUid.toString()
                holder.tvUid.setOnClickListener {
                    copyTextToClipboard(holder.tvUid.text.toString(),holder.tvUid.context)
                }
                holder.tvDeviceModel.text = listData[position].tvDeviceModel
                holder.tvDeviceModel.setOnClickListener {
                    copyTextToClipboard(holder.tvDeviceModel.text.toString(),holder.tvDeviceModel.context)
                }
                holder.tvAndroidVersion.text = listData[position].tvAndroidVersion.toString()
                holder.tvAndroidVersion.setOnClickListener {
                    copyTextToClipboard(holder.tvAndroidVersion.text.toString(),holder.tvAndroidVersion.context)
                }
                holder.tvOaid.text = listData[position].tvOaid.toString()
                holder.tvOaid.setOnClickListener {
                    copyTextToClipboard(holder.tvOaid.text.toString(),holder.tvOaid.context)
                }
            }
            is WebViewViewHolder -> {
                holder.btnGo.setOnClickListener {
                    val url = holder.etUrl.text.toString()
                    // Only an exactly empty field is ignored; whitespace-only text is still passed
                    // on as a URL.
                    if (url != "") {
                        openWebViewByUrl(url)
                    }
                }
            }
            is WebDebugViewHolder -> {
                // The process-wide WebView debugging setting is reapplied on every bind, so it
                // matches the restored switch state even before the user touches it.
                holder.debugSwitch.isChecked = isWebViewDebugEnable
                WebView.setWebContentsDebuggingEnabled(isWebViewDebugEnable) // 设置调试状态
                holder.debugSwitch.setOnCheckedChangeListener { _, isChecked ->
                    isWebViewDebugEnable = isChecked
                    WebView.setWebContentsDebuggingEnabled(isChecked) // 设置调试状态
                }
            }
            is KeyboardSwitchViewHolder ->{
                // FLAG_ACTIVITY_NEW_TASK lets the start succeed when the view's context is not an
                // Activity.
                holder. cardView.setOnClickListener { v ->
                    val intent = Intent(v.context, ChatActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    v.context.startActivity(intent)
                }
            }
            is ChangeIconViewHolder ->{
                // isChangedIcon lives only in memory and starts false in a new process, while the
                // component state set through PackageManager persists.
                holder.changeIconSwitch.isChecked = isChangedIcon
                holder.changeIconSwitch.setOnCheckedChangeListener{ _, isChecked ->
                    isChangedIcon = isChecked
                    // With no global activity, the flag still changes but no component is
                    // switched.
                    X5ActivityManager.getGlobalActivity()?.let {
                        if (isChecked){
                            // Checked enables the alias named NewIconAlias; unchecked re-enables
                            // X5SplashActivity, both resolved under the com.h3d.x51gameapp prefix
                            // in switchToIcon.
                            switchToIcon(it,"NewIconAlias")
                        } else {
                            switchToIcon(it,"X5SplashActivity")
                        }
                    }
                }
            }
            is DeviceOccupancySwitchViewHolder ->{
                // The switch state comes from whether the service is actually running, not from
                // the stored flag, so a service stopped elsewhere shows as off.
                isShowDeviceOccEnable =
                    isServiceRunning(holder.deviceOccSwitch.context,X5DeviceOccupancyFloatingWindow::class.java)
                holder.deviceOccSwitch.isChecked = isShowDeviceOccEnable
                holder.deviceOccSwitch.setOnCheckedChangeListener{ _, isChecked ->
                    isShowDeviceOccEnable = isChecked
                    // Turning on starts the permission flow. If that flow unchecks the switch
                    // through updateDeviceOccHolderUi, this listener fires again with false and
                    // stops the service only if it is running.
                    if (isChecked){
                        checkAllPermissions()
                    } else{
                        if (isServiceRunning(holder.deviceOccSwitch.context,X5DeviceOccupancyFloatingWindow::class.java)){
                            stopFloatingService()
                        }
                    }
                }
            }
        }
    }

    /**
     * Each binding is inflated with no parent, so layout_* attributes on the item's root view are
     * not applied.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        when (viewType) {
            TYPE_DEVICE_INFO -> {
                val binding =
                    X5TestToolItemDeviceInfoBinding.inflate(LayoutInflater.from(parent.context))
                return DeviceInfoViewHolder(binding)
            }
            TYPE_WEB_VIEW -> {
                val binding =
                    X5TestToolItemWebViewBinding.inflate(LayoutInflater.from(parent.context))
                return WebViewViewHolder(binding)
            }
            TYPE_KEYBOARD_SWITCH ->{
                val binding =
                    X5TestToolItemKeyboardSwitchBinding.inflate(LayoutInflater.from(parent.context))
                return KeyboardSwitchViewHolder(binding)
            }
            TYPE_CHANGE_ICON->{
                val binding =
                    X5TestToolItemChangeIconBinding.inflate(LayoutInflater.from(parent.context))
                return ChangeIconViewHolder(binding)
            }
            // The holder is saved before it is returned, so checkAllPermissions can later reset
            // this row's switch.
            TYPE_DEVICE_OCCUPANCY->{
                val binding =
                    X5TestToolItemDeviceOccupancyBinding.inflate(LayoutInflater.from(parent.context))
                deviceOccupancyHolder = DeviceOccupancySwitchViewHolder(binding)
                return deviceOccupancyHolder
            }
            else -> {
                val binding =
                    X5TestToolItemWebDebugBinding.inflate(LayoutInflater.from(parent.context))
                return WebDebugViewHolder(binding)
            }
        }
    }
    /**
     * Disables each listed component, then enables the target, all with DONT_KILL_APP so the
     * running process is not killed. The components are named by class under the activity's
     * package name.
     */
    fun switchIcon(activity: Activity, aliasToEnable: Class<*>, vararg aliasesToDisable: Class<*>) {
        val pm = activity.packageManager
        //禁止原本的Activity
        for (clzz in aliasesToDisable) {
            pm.setComponentEnabledSetting(ComponentName(activity.packageName, clzz.name), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
        }
        //开启要开启的Activity
        pm.setComponentEnabledSetting(
            ComponentName(activity.packageName, aliasToEnable.name),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
    }
    /**
     * Disables the main activity and both icon aliases, then enables
     * com.h3d.x51gameapp.<aliasName>. Example: "NewIconAlias" leaves only the NewIconAlias
     * component enabled among the ones handled here. The package comes from the activity, but the
     * class names are fixed to the com.h3d.x51gameapp prefix.
     */
    fun switchToIcon(activity: Activity, aliasName: String) {
        val pm: PackageManager = activity.packageManager
        val packageName: String = activity.packageName
        // Define the component names for all activity aliases and the main activity
        val mainActivity = ComponentName(packageName, "com.h3d.x51gameapp" + ".X5SplashActivity")
        val defaultIconAlias = ComponentName(packageName, "com.h3d.x51gameapp" + ".DefaultIconAlias")
        val newIconAlias = ComponentName(packageName, "com.h3d.x51gameapp" + ".NewIconAlias")
        // Disable the main activity
        pm.setComponentEnabledSetting(
            mainActivity,
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        // Disable all icon aliases
        pm.setComponentEnabledSetting(
            defaultIconAlias,
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        pm.setComponentEnabledSetting(
            newIconAlias,
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        pm.setComponentEnabledSetting(
            newIconAlias,
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        // Enable the selected activity alias
        pm.setComponentEnabledSetting(
            ComponentName(packageName, "com.h3d.x51gameapp.$aliasName"),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
    }
    /**
     * Setting isChecked here runs the occupancy switch's listener, so passing false also stops a
     * running service; the saved holder must exist first.
     */
    fun updateDeviceOccHolderUi(flag: Boolean){
        deviceOccupancyHolder.deviceOccSwitch.isChecked = flag
    }
}

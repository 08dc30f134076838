/*
 * Shows a draggable overlay window with storage, memory and this app's network traffic, refreshed
 * every 3 seconds on the main thread while the service runs in the foreground. onCreate reads the
 * app's UID, adds the overlay, creates the notification channel, enters the foreground and posts
 * the first refresh. The refresh runnable then reposts itself until onDestroy removes it. The
 * close button and a swipe on the notification both end in stopSelf. onDestroy then removes the
 * overlay, clears the handler, posts X5DeviceOccupancyCloseEvent and removes the notification.
 */
package com.h3d.x51gameapp.ui.view.device_occupancy

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationCompat

import com.h3d.x51gameapp.module.social.event.X5DeviceOccupancyCloseEvent
import com.h3d.x51gameapp.utils.DeviceOccupancyUtils
import com.tencent.qqxwandroid.R

import org.greenrobot.eventbus.EventBus

class X5DeviceOccupancyFloatingWindow : Service() {

    // 悬浮窗相关
    private lateinit var windowManager: WindowManager
    /**
     * Lateinit, so onDestroy checks isInitialized before removing it; otherwise a failure before
     * inflation would throw again during teardown.
     */
    private lateinit var floatingView: View
    /**
     * Shared between the drag handler, which mutates x and y, and updateViewLayout, which applies
     * them.
     */
    private lateinit var windowParams: WindowManager.LayoutParams

    // 视图控件
    private lateinit var tvStorage: TextView
    private lateinit var tvStorageFree: TextView
    private lateinit var tvMemory: TextView
    private lateinit var tvMemoryFree: TextView
    private lateinit var tvTrafficTotal: TextView
    private lateinit var tvTrafficSpeed: TextView
    private lateinit var ivClose: ImageView

    // 拖动相关
    private var isDragging = false
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Window position captured at ACTION_DOWN. Each move adds the total finger travel since the
     * down event to this anchor rather than accumulating small deltas, so rounding errors do not
     * build up.
     */
    private var initialX = 0
    private var initialY = 0

    // 刷新相关
    private val refreshHandler = Handler(Looper.getMainLooper())
    /**
     * Each run updates the views and then reposts itself 3000 ms later. The loop therefore lasts
     * until the handler's callbacks are removed in onDestroy.
     */
    private val refreshRunnable = object : Runnable {
        override fun run() {
            updateDeviceInfo()
            refreshHandler.postDelayed(this, 3000)
        }
    }

    // 应用UID
    private var appUid = 0

    // 关闭通知相关
    private val CHANNEL_ID = "floating_window_channel"
    /**
     * The same ID links startForeground to this notification, so stopForeground can remove it.
     */
    private val NOTIFICATION_ID = 1001

    // 创建悬浮窗消失前的通知（带删除操作）
    private fun createFloatingNotification(): Notification {
        // 清除通知按钮点击事件
        val deleteIntent = Intent(this, X5DeviceOccupancyFloatingWindow::class.java).apply {
            // onStartCommand matches this exact string to tell a notification dismissal apart from
            // a normal start.
            action = "ACTION_CLOSE_SERVICE"
        }
        // FLAG_UPDATE_CURRENT refreshes any existing PendingIntent with request code 0, and
        // FLAG_IMMUTABLE keeps the system from altering the intent.
        val flag = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        // When the notification is swiped away, this PendingIntent delivers the intent back to
        // this service's onStartCommand.
        val deletePendingIntent = PendingIntent.getService(this, 0, deleteIntent, flag)

        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.mipmap.x5_ic_launcher)
            .setContentTitle("设备信息监控")
            .setContentText("悬浮窗运行中，滑动清除可关闭")
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setOngoing(false) // 允许清除通知
            .setDeleteIntent(deletePendingIntent) // 关键：滑动清除后触发
            .build()
    }

    // 初始化通知渠道
    private fun createNotificationChannel() {
        // Notification channels exist only from API 26; on older versions NotificationCompat
        // ignores the channel ID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                "悬浮窗监控",
                NotificationManager.IMPORTANCE_LOW
            ).apply {
                description = "设备占用监控悬浮窗运行中"
                setSound(null, null)
                enableVibration(false)
            }
            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Binding is not supported; the service works only as a started service.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // 获取应用UID
        appUid = applicationInfo.uid
        // 初始化悬浮窗
        initFloatingWindow()
        // The channel must exist before startForeground posts a notification that references
        // CHANNEL_ID.
        createNotificationChannel()
        startForeground(NOTIFICATION_ID, createFloatingNotification()) // 设置前台通知

        // 启动定时刷新
        refreshHandler.post(refreshRunnable)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::floatingView.isInitialized) {
            try {
                // removeView throws IllegalArgumentException if the view is not attached to the
                // window manager; that case is only logged.
                windowManager.removeView(floatingView)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
        // 清除所有Handler任务
        refreshHandler.removeCallbacks(refreshRunnable)
        // Passing null drops every pending callback and message on this handler, which already
        // covers the runnable removed above.
        refreshHandler.removeCallbacksAndMessages(null)
        // 发送事件通知全局关闭
        EventBus.getDefault().post(X5DeviceOccupancyCloseEvent())
        // 关闭前台服务，删除通知
        stopForegroundCompat()
    }

    /**
     * 清除通知时触发
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Only the notification's delete intent carries this action. stopSelf leads to onDestroy,
        // which tears down the overlay.
        if (intent?.action == "ACTION_CLOSE_SERVICE") {
            stopSelf()
            EventBus.getDefault().post(X5DeviceOccupancyCloseEvent())
            return START_NOT_STICKY
        }
        // Any other start request keeps the default Service restart behaviour.
        return super.onStartCommand(intent, flags, startId)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initFloatingWindow() {
        // addView below also needs the draw-over-other-apps permission to be granted.
        windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager

        // 加载悬浮窗布局
        val inflater = LayoutInflater.from(this)
        // Inflated with no parent, so the root's own layout attributes are not applied;
        // windowParams decides the size instead.
        floatingView = inflater.inflate(R.layout.x5_device_occ_floating_window, null)

        // 绑定视图控件
        val iconMove = floatingView.findViewById<ConstraintLayout>(R.id.rootFloating)
        tvStorage = floatingView.findViewById(R.id.tvFloatingStorage)
        tvStorageFree = floatingView.findViewById(R.id.tvFloatingStorageFree)
        tvMemory = floatingView.findViewById(R.id.tvFloatingMemory)
        tvMemoryFree = floatingView.findViewById(R.id.tvFloatingMemoryFree)
        tvTrafficTotal = floatingView.findViewById(R.id.tvTrafficTotal)
        tvTrafficSpeed = floatingView.findViewById(R.id.tvTrafficSpeed)
        ivClose = floatingView.findViewById(R.id.ivClose)

        // 设置悬浮窗参数
        windowParams = WindowManager.LayoutParams().apply{
            // TYPE_APPLICATION_OVERLAY is the overlay type from API 26 on; older versions use
            // TYPE_PHONE.
            type =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        else WindowManager.LayoutParams.TYPE_PHONE
            // Not focusable, so key input stays with the app underneath. NOT_TOUCH_MODAL lets
            // touches outside the window reach other windows.
            flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
            format = PixelFormat.TRANSLUCENT
            // With END gravity, x counts from the right edge of the screen, so x = 0, y = 200
            // starts at the top-right corner, 200 px down.
            gravity = Gravity.TOP or Gravity.END
            x = 0
            y = 200
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        // 添加悬浮窗
        windowManager.addView(floatingView, windowParams)

        // 关闭按钮点击
        ivClose.setOnClickListener {
            // stopSelf triggers onDestroy, which removes this window.
            stopSelf()
        }

        // 拖动移动
        iconMove.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    isDragging = true
                    lastX = event.rawX
                    lastY = event.rawY
                    initialX = windowParams.x
                    initialY = windowParams.y
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    if (isDragging) {
                        // Example: a down event at rawX 500 and a move to 450 give dx = -50, so x
                        // = initialX + 50 and the window shifts 50 px left from the right edge.
                        val dx = (event.rawX - lastX).toInt()
                        val dy = (event.rawY - lastY).toInt()
                        // x is subtracted because it is measured from the right edge under END
                        // gravity.
                        windowParams.x = initialX - dx
                        // y is added because TOP gravity measures y downward from the top.
                        windowParams.y = initialY + dy
                        windowManager.updateViewLayout(floatingView, windowParams)
                    }
                    // Returning true consumes the event so the stream continues to this listener,
                    // even when no drag is active.
                    true
                }
                MotionEvent.ACTION_UP -> {
                    isDragging = false
                    true
                }
                else -> false
            }
        }
    }

    // 启动前台服务
    private fun startForegroundService() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 通知配置
            val notification = NotificationCompat.Builder(this, "floating_window_channel")
                .setContentTitle("设备信息监控")
                .setContentText("悬浮窗正在运行")
                .setSmallIcon(R.mipmap.x5_ic_launcher)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setAutoCancel(false)
                .build()

            // 通知渠道
            val channel = NotificationChannel(
                "floating_window_channel",
                "悬浮窗服务",
                NotificationManager.IMPORTANCE_LOW
            )
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)

            // 启动前台
            startForeground(1, notification)
        }
    }

    /**
     * 关闭前台服务并移除通知
     */
    private fun stopForegroundCompat() {
        // Both forms remove the notification when leaving the foreground: the flag version on API
        // 26+ and the boolean form below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        } else {
            stopForeground(true)
        }
        stopSelf()
    }

    // 核心：更新所有设备信息
    private fun updateDeviceInfo() {
        // 更新内部存储信息
        val storageInfo = DeviceOccupancyUtils.getInternalStorageInfo(this)
        // Storage values are inserted as DeviceOccupancyUtils returns them, with no formatting
        // here.
        tvStorage.text = "已用/总：${storageInfo.used}/${storageInfo.total}"
        tvStorageFree.text = "可用：${storageInfo.free}"

        // 更新内存信息
        val memoryInfo = DeviceOccupancyUtils.getMemoryInfo(this)
        tvMemory.text = "已用/总：${memoryInfo.used}/${memoryInfo.total}"
        tvMemoryFree.text = "可用：${memoryInfo.free}"

        // 更新实时网速
        val (uploadSpeed, downloadSpeed) = DeviceOccupancyUtils.calculateRealTimeSpeed(appUid)

        // 更新总流量（上传+下载）
        val totalUploadBytes = DeviceOccupancyUtils.getTotalUploadBytes(appUid)
        val totalDownloadBytes = DeviceOccupancyUtils.getTotalDownloadBytes(appUid)
        // The total is the sum of upload and download bytes attributed to this app's UID.
        val totalBytes = totalUploadBytes + totalDownloadBytes
        val networkType = DeviceOccupancyUtils.getCurrentNetworkType(this)

        // networkType is only a label in the text; the byte total is the same whatever its value.
        tvTrafficTotal.text = "总流量（$networkType）：${DeviceOccupancyUtils.formatBytes(totalBytes)}"
        // Speeds are rounded to one decimal, so 12.345 becomes "12.3", and get a KB/s suffix.
        tvTrafficSpeed.text = "实时速率：上传 ${"%.1f".format(uploadSpeed)}KB/s | 下载 ${"%.1f".format(downloadSpeed)}KB/s"
    }
}

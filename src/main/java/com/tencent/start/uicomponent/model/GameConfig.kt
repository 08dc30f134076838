/*
 * Holds one game's launch and display settings as a Parcelable, so they can pass between Android
 * components. When an object is built, the raw resolution and fps strings are parsed into typed
 * triples. If no entry carries the default marker, one entry is promoted to default. A malformed
 * or empty list therefore fails as soon as an object is built, including when it is rebuilt from a
 * parcel. The parcel constructor and writeToParcel must keep exactly the same field order. The
 * free-tag properties read the current time through the companion's window check on every access.
 */
package com.tencent.start.uicomponent.model

import android.os.Parcel
import android.os.Parcelable
import com.tencent.start.sdk.StartSDK

/**
 * All fields are read-only, and the two parsed lists below are computed once from resolutionList
 * and fpsList during construction.
 */
class GameConfig(
        val id: String,
        val name: String,
        val type: Int,
        val loginType: Int,
        val serviceId: String,
        val maxControllerCount: Int,
        val extensionType: String,
        val skipPayment: Boolean,
        val hideQueueVipBtn: Boolean,// 是否排队时屏蔽
        val showTagBit: Int, // 第 1 位、第 2 位分别控制两个免费标签
        val freeTagStartTs: Long, // 为0表示无时间范围限制
        val freeTagEndTs: Long, // 为0表示无时间范围限制
        val gamingEnable: Int,
        val archiveIfCanSkip: String,
        val guideResource: List<String>,
        val touchType: Int,
        val touchClickMove: Boolean, // 点按屏幕是否移动触控
        val cursorEnable: Boolean, // 点按屏幕是否显示鼠标定位
        val scaleRadioOrigin: Float,
        val scaleEnable: Boolean,
        val defaultScaleType: Int,
        val resolutionList: List<String>,
        val fpsList: List<String>,
        val showMouseMode: Boolean,// 鼠标模式
        val cmdLine: String,
        val gameLoadingConfig: String
) : Parcelable {

    // 前缀 * 表示默认值
    val parsedResolutions: List<Triple<Int, Int, Boolean>> = (0 until resolutionList.size).mapTo(ArrayList<Triple<Int, Int, Boolean>>()) {i ->
        val string = resolutionList[i].trim()
        // Each entry has the form width x height, such as "*1920x1080"; a missing "x" or a
        // non-numeric part throws while the object is being built.
        val split = string.trimStart('*').split("x")
        val default = string.startsWith("*")
        Triple(split[0].toInt(), split[1].toInt(), default)
    }.also { pairs: ArrayList<Triple<Int, Int, Boolean>> ->

        // 没有默认设置
        if (pairs.none { it.third }) {
            // 分辨率最大值为默认值
            val max = pairs.maxByOrNull { it.second }!!
            // With no starred entry, the tallest resolution becomes the default: for ["1280x720",
            // "1920x1080"] the second entry is replaced by (1920, 1080, true), while an empty list
            // makes the !! throw; indexOf replaces the first equal triple.
            val setMax = Triple(max.first, max.second, true)
            pairs.set(pairs.indexOf(max), setMax)
        }
    }

    // 前缀 * 表示默认值，前缀 - 表示不支持
    val parsedFpsList: List<Triple<Int, Boolean, Boolean>> = (0 until fpsList.size).mapTo(ArrayList<Triple<Int, Boolean, Boolean>>()) {i ->
        val string = fpsList[i].trim()
        // pair.first fps
        // pair.second enable
        val pair = string.trimStart('*', '-').toInt() to !string.startsWith("-")
        // Example: ["30", "*60", "-120"] yields (30, true, false), (60, true, true) and (120,
        // false, false).
        Triple(pair.first, pair.second, string.startsWith("*"))
    }.also { pairs: ArrayList<Triple<Int, Boolean, Boolean>> ->

        // 没有默认设置
        if (pairs.none { it.third }) {
            // Only enabled rates can become the default, so for ["30", "60", "-120"] the entry 60
            // is marked; if the list is empty or every entry starts with "-", the !! below throws.
            val enabledList = pairs.filter { it.second }
            // 默认值选择最大的游戏支持的 fps
            val max = enabledList.maxByOrNull { it.first }!!
            val default = Triple(max.first, max.second, true)
            pairs.set(pairs.indexOf(max), default)
        }
    }

    /**
     * Bit 0 of showTagBit switches this tag on, and the time window is checked again on every read
     * rather than cached.
     */
    val isFirstTagActive: Boolean
        get() = ((showTagBit and 1) != 0) && isInTimeWindow(freeTagStartTs, freeTagEndTs)

    /**
     * Bit 1 of showTagBit controls this tag, so a value of 3 shows both tags while their shared
     * time window is open.
     */
    val isSecondTagActive: Boolean
        get() = ((showTagBit and 2) != 0) && isInTimeWindow(freeTagStartTs, freeTagEndTs)

    /** Game pads the cloud side takes for this game. */
    fun gamePadType(): Int = maxControllerCount

    /** Touch games (touch type 1) are played through the on-screen virtual game pad. */
    fun needVirtualGamePad(): Boolean = touchType == 1

    /**
     * True for any non-empty id other than the literal "0".
     */
    val hasServiceId: Boolean
        get() = serviceId.orEmpty().isNotEmpty() && serviceId != "0"

    /**
     * Uses a substring match, so any extensionType text that contains the marker counts.
     */
    val isPluginAhead: Boolean
        get() = extensionType.contains("plugin_ahead")

    /**
     * Reads fields in exactly the order writeToParcel writes them; a null string or list in the
     * parcel throws at the !! instead of producing a partial object.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,// id
            parcel.readString()!!,// name
            parcel.readInt(),// type
            parcel.readInt(),// loginType
            parcel.readString()!!,// serviceId
            parcel.readInt(),// maxControllerCount
            parcel.readString()!!,// extensionType
            parcel.readByte() != 0.toByte(),// skipPayment
            parcel.readByte() != 0.toByte(),// hideQueueVipBtn
            parcel.readInt(),// showTagBit
            parcel.readLong(),// freeTagStartTs
            parcel.readLong(),// freeTagEndTs
            parcel.readInt(),// gamingEnable
            parcel.readString()!!,// archiveIfCanSkip
            parcel.createStringArrayList()!!,// guideResource
            parcel.readInt(),// touchType
            parcel.readByte() != 0.toByte(),// touchClickMove
            parcel.readByte() != 0.toByte(),// cursorEnable
            parcel.readFloat(),// scaleRadioOrigin
            parcel.readByte() != 0.toByte(),// scaleEnable
            parcel.readInt(),// defaultScaleType
            parcel.createStringArrayList()!!,// resolutionList
            parcel.createStringArrayList()!!,// fpsList
            parcel.readByte() != 0.toByte(),// showMouseMode
            parcel.readString()!!,// cmdLine
            parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt(type)
        parcel.writeInt(loginType)
        parcel.writeString(serviceId)
        parcel.writeInt(maxControllerCount)
        parcel.writeString(extensionType)
        // Booleans travel as a single byte, 1 or 0, which the != 0 checks in the parcel
        // constructor turn back into true or false.
        parcel.writeByte(if (skipPayment) 1 else 0)
        parcel.writeByte(if (hideQueueVipBtn) 1 else 0)
        parcel.writeInt(showTagBit);
        parcel.writeLong(freeTagStartTs);
        parcel.writeLong(freeTagEndTs);
        parcel.writeInt(gamingEnable);
        parcel.writeString(archiveIfCanSkip);
        parcel.writeStringList(guideResource);
        parcel.writeInt(touchType);
        parcel.writeByte(if (touchClickMove) 1 else 0);
        parcel.writeByte(if (cursorEnable) 1 else 0);
        parcel.writeFloat(scaleRadioOrigin);
        parcel.writeByte(if (scaleEnable) 1 else 0);
        parcel.writeInt(defaultScaleType);
        parcel.writeStringList(resolutionList);
        parcel.writeStringList(fpsList);
        parcel.writeByte(if (showMouseMode) 1 else 0);
        parcel.writeString(cmdLine);
        parcel.writeString(gameLoadingConfig);

    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android finds the static creator field when it unparcels a GameConfig.
     */
    companion object CREATOR : Parcelable.Creator<GameConfig> {
        override fun createFromParcel(parcel: Parcel): GameConfig {
            return GameConfig(parcel)
        }

        override fun newArray(size: Int): Array<GameConfig?> {
            return arrayOfNulls(size)
        }

        /**
         * A zero bound leaves that side open, and the range is inclusive at both ends; any
         * negative bound falls through to false.
         */
        fun isInTimeWindow(startTs: Long, endTs: Long): Boolean {
            val timeNow = StartSDK.timeNow()
            return when {
                // For example, with start 100 and end 0, the result becomes true once timeNow
                // reaches 100.
                startTs == 0L && endTs == 0L -> true
                startTs > 0 && endTs == 0L -> timeNow >= startTs
                startTs > 0 && endTs > 0 -> timeNow in startTs..endTs
                startTs == 0L && endTs > 0 -> timeNow <= endTs
                else -> false
            }
        }
    }

}

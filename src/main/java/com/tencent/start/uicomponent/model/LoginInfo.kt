/*
 * Carries a user's login session fields as a Parcelable so they can be passed between Android
 * components, with the parcel constructor reading them back in the order writeToParcel writes
 * them.
 */
package com.tencent.start.uicomponent.model

import android.os.Parcel
import android.os.Parcelable

class LoginInfo(
        val token: String,
        val userId: String,
        val userType: Int,
        val openType: Int,
        val vipFlag: Int,
        val openId: String
) : Parcelable {

    /**
     * The field order must match writeToParcel, and a null token, userId or openId in the parcel
     * throws at the !!.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,// token
            parcel.readString()!!,// userId
            parcel.readInt(),// userType
            parcel.readInt(),// openType
            parcel.readInt(),// vipFlag
            parcel.readString()!!// openId
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(userId)
        parcel.writeInt(userType)
        parcel.writeInt(openType)
        parcel.writeInt(vipFlag)
        parcel.writeString(openId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android can locate the creator when rebuilding a LoginInfo; newArray
     * returns an array of nulls for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<LoginInfo> {
        override fun createFromParcel(parcel: Parcel): LoginInfo {
            return LoginInfo(parcel)
        }

        override fun newArray(size: Int): Array<LoginInfo?> {
            return arrayOfNulls(size)
        }
    }
}

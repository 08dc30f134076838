/*
 * Carries one package's update-check result (status, update method, sizes, feature text, download
 * URL, channel byte and version) and moves it across process boundaries through Android's Parcel.
 * writeToParcel and the Parcel constructor must walk the fields in exactly the same order and with
 * the same types, because a Parcel holds no field names.
 */
package com.tencent.tmselfupdatesdk.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TMAppUpdateInfo
  implements Parcelable
{
  /**
   * Android looks up this static CREATOR field by name when unparceling, so it must stay public
   * static final.
   */
  public static final Parcelable.Creator<TMAppUpdateInfo> CREATOR = new TMAppUpdateInfoCreator();
  /**
   * Values for status: 0 means the check succeeded, and 1 and 2 are the failure cases named.
   */
  public static final int STATUS_CHECKUPDATE_FAILURE = 1;
  public static final int STATUS_CHECKUPDATE_RESPONSE_IS_NULL = 2;
  public static final int STATUS_OK = 0;
  /**
   * Values for updateMethod: 0 no update, 1 normal, 2 by patch.
   */
  public static final int UpdateMethod_ByPatch = 2;
  public static final int UpdateMethod_NoUpdate = 0;
  public static final int UpdateMethod_Normal = 1;
  public long newApkSize;
  public String newFeature;
  public byte overwriteChannelid;
  public String packageName;
  public long patchSize;
  /**
   * Not written to or read from the Parcel, so a copy rebuilt from a Parcel always has 0 here.
   */
  public short patchAlgorithm = 0;
  public int status = 0;
  public String updateDownloadUrl;
  public int updateMethod;
  public int versioncode;
  public String versionname;

  public TMAppUpdateInfo()
  {
  }

  public TMAppUpdateInfo(Parcel parcel)
  {
    this.status = parcel.readInt();
    this.updateMethod = parcel.readInt();
    this.newApkSize = parcel.readLong();
    this.patchSize = parcel.readLong();
    this.newFeature = parcel.readString();
    this.updateDownloadUrl = parcel.readString();
    // The order here is status, updateMethod, two longs, two strings, the byte, then packageName,
    // versionname and versioncode; moving any read breaks every field after it.
    this.overwriteChannelid = parcel.readByte();
    this.packageName = parcel.readString();
    this.versionname = parcel.readString();
    this.versioncode = parcel.readInt();
  }

  public TMAppUpdateInfo(String packageName, int status, int updateMethod, long newApkSize, long patchSize, String newFeature, String updateDownloadUrl, byte overwriteChannelid, String versionname, int versioncode)
  {
    this.packageName = packageName;
    this.status = status;
    this.updateMethod = updateMethod;
    this.newApkSize = newApkSize;
    this.patchSize = patchSize;
    this.newFeature = newFeature;
    this.updateDownloadUrl = updateDownloadUrl;
    this.overwriteChannelid = overwriteChannelid;
    this.versionname = versionname;
    this.versioncode = versioncode;
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public String toString()
  {
    String str1 = "status :" + this.status + "\n";
    String str2 = str1 + "updateMethod :" + this.updateMethod + "\n";
    String str3 = str2 + "newApkSize :" + this.newApkSize + "\n";
    String str4 = str3 + "patchSize :" + this.patchSize + "\n";
    String str5 = str4 + "newFeature :" + this.newFeature + "\n";
    String str6 = str5 + "updateDownloadUrl :" + this.updateDownloadUrl + "\n";
    // Printed as its signed numeric value, so a byte of 0xFF shows as -1.
    String str7 = str6 + "overwriteChannelid :" + (int) this.overwriteChannelid + "\n";
    String str8 = str7 + "packageName :" + this.packageName + "\n";
    String str9 = str8 + "versionname :" + this.versionname + "\n";
    return str9 + "versioncode :" + this.versioncode;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeInt(this.status);
    parcel.writeInt(this.updateMethod);
    parcel.writeLong(this.newApkSize);
    parcel.writeLong(this.patchSize);
    parcel.writeString(this.newFeature);
    parcel.writeString(this.updateDownloadUrl);
    parcel.writeByte(this.overwriteChannelid);
    parcel.writeString(this.packageName);
    parcel.writeString(this.versionname);
    parcel.writeInt(this.versioncode);
  }
}

/*
 * Holds the result of checking the host app itself for an update and passes it between processes
 * as a Parcel, with getters and setters for the status, method, sizes, feature text, URL and
 * channel byte. Its Parcel layout matches TMAppUpdateInfo's except that packageName is absent, so
 * versionname follows the channel byte directly; a Parcel written by one class cannot be read by
 * the other.
 */
package com.tencent.tmselfupdatesdk.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TMSelfUpdateUpdateInfo
  implements Parcelable
{
  /**
   * Android looks this up by name when it rebuilds objects from a Parcel.
   */
  public static final Parcelable.Creator<TMSelfUpdateUpdateInfo> CREATOR = new TMSelfUpdateUpdateInfoCreator();
  /**
   * Status codes stored in status: 0 for success, and 1 and 2 for the two failure cases.
   */
  public static final int STATUS_CHECKUPDATE_FAILURE = 1;
  public static final int STATUS_CHECKUPDATE_RESPONSE_IS_NULL = 2;
  public static final int STATUS_OK = 0;
  /**
   * Codes stored in updateMethod: 0 none, 1 normal, 2 by patch.
   */
  public static final int UpdateMethod_ByPatch = 2;
  public static final int UpdateMethod_NoUpdate = 0;
  public static final int UpdateMethod_Normal = 1;
  public long newApkSize;
  public String newFeature;
  public byte overwriteChannelid;
  public long patchSize;
  public int status = 0;
  public String updateDownloadUrl;
  public int updateMethod;
  public String versionname;
  public int versioncode;

  /**
   * There is no default constructor, so every instance is built with all nine values or from a
   * Parcel.
   */
  public TMSelfUpdateUpdateInfo(int status, int updateMethod, long newApkSize, long patchSize, String newFeature, String updateDownloadUrl, byte overwriteChannelid, String versionname, int versioncode)
  {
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

  public TMSelfUpdateUpdateInfo(Parcel parcel)
  {
    this.status = parcel.readInt();
    this.updateMethod = parcel.readInt();
    this.newApkSize = parcel.readLong();
    this.patchSize = parcel.readLong();
    this.newFeature = parcel.readString();
    this.updateDownloadUrl = parcel.readString();
    this.overwriteChannelid = parcel.readByte();
    // Read right after the byte; adding a field elsewhere in writeToParcel without matching it
    // here shifts all the later reads.
    this.versionname = parcel.readString();
    this.versioncode = parcel.readInt();
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  public long getNewApkSize()
  {
    return this.newApkSize;
  }

  public String getNewFeature()
  {
    return this.newFeature;
  }

  public byte getOverwriteChannelid()
  {
    return this.overwriteChannelid;
  }

  public long getPatchSize()
  {
    return this.patchSize;
  }

  public int getStatus()
  {
    return this.status;
  }

  public String getUpdateDownloadUrl()
  {
    return this.updateDownloadUrl;
  }

  public int getUpdateMethod()
  {
    return this.updateMethod;
  }

  public void setNewApkSize(long newApkSize)
  {
    this.newApkSize = newApkSize;
  }

  public void setNewFeature(String newFeature)
  {
    this.newFeature = newFeature;
  }

  public void setOverwriteChannelid(byte overwriteChannelid)
  {
    this.overwriteChannelid = overwriteChannelid;
  }

  public void setPatchSize(long patchSize)
  {
    this.patchSize = patchSize;
  }

  /**
   * Stores any int without checking it against the STATUS_ constants.
   */
  public void setStatus(int status)
  {
    this.status = status;
  }

  public void setUpdateDownloadUrl(String updateDownloadUrl)
  {
    this.updateDownloadUrl = updateDownloadUrl;
  }

  /**
   * The same holds for the UpdateMethod_ constants: any value is accepted.
   */
  public void setUpdateMethod(int updateMethod)
  {
    this.updateMethod = updateMethod;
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
    // The byte prints as a signed number: 0 to 127 appear as is, and higher bit patterns appear as
    // negatives.
    String str7 = str6 + "overwriteChannelid :" + (int) this.overwriteChannelid + "\n";
    String str8 = str7 + "versionname :" + this.versionname + "\n";
    return str8 + "versioncode :" + this.versioncode;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    // The write order must stay in step with the Parcel constructor above, field for field and
    // type for type.
    parcel.writeInt(this.status);
    parcel.writeInt(this.updateMethod);
    parcel.writeLong(this.newApkSize);
    parcel.writeLong(this.patchSize);
    parcel.writeString(this.newFeature);
    parcel.writeString(this.updateDownloadUrl);
    parcel.writeByte(this.overwriteChannelid);
    parcel.writeString(this.versionname);
    parcel.writeInt(this.versioncode);
  }
}

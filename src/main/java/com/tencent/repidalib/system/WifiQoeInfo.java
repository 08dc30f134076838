/*
 * Holds one snapshot of Wi-Fi link quality figures in public mutable fields, using -1 to mean
 * unset. The constructor puts -1 in every field. toString writes mIFace and then each other field
 * that differs from -1, as name=value pairs joined by '&'.
 */
package com.tencent.repidalib.system;

public class WifiQoeInfo {
    /**
     * Because -1 marks unset, a real reading of -1 in any field is treated as missing and left out
     * by toString.
     */
    public int mRssi;
    /**
     * Set to -1 by the constructor but never written by toString.
     */
    public long mTimestamp;
    /**
     * Always printed first, even when -1, so toString output always starts with "mIFace=".
     */
    public int mIFace;
    /**
     * Like mTimestamp, this field is not written by toString.
     */
    public int result;
    /**
     * A long, so toString compares it with -1 as a long.
     */
    public long mNetworkId;
    public int mMcs;
    public int mBandwidthRatio;
    public int mRadioOnMs;
    public int mTxRetryRate;
    public int mTxLostRate;
    public int mOplusL3Score;
    public int mDeviceNum;
    public int mBandwidth;
    public int mTemperature;

    /**
     * toString writes this group before mNetworkId and the fields above it, so output order
     * differs from declaration order.
     */
    public int mBeaconRx;
    public int mTxMpdu;
    public int mTxMpduLost;
    public int mTxRetries;
    public int mRxMpdu;
    public int mRadioOnTime;
    public int mRadioOnScan;
    public int mRadioOnTxTime;
    public int mRadioOnRxTime;
    public int mCcaBusyTime;
    public int mTxLinkSpeed;
    public int mRxLinkSpeed;
    public int mFcsError;
    public int mChannelUtil;
    public int mMacTxAvgDelay;
    public int mMacTxMaxDelay;


    /**
     * Any field added later must also be set to -1 here. Otherwise it keeps Java's default of 0,
     * passes the != -1 test and is always printed.
     */
    public WifiQoeInfo() {
        mRssi = -1;
        mTimestamp = -1;
        mIFace = -1;
        result = -1;
        mNetworkId = -1;
        mMcs = -1;
        mBandwidthRatio = -1;
        mRadioOnMs = -1;
        mTxRetryRate = -1;
        mTxLostRate = -1;
        mOplusL3Score = -1;
        mDeviceNum = -1;
        mBandwidth = -1;
        mTemperature = -1;

        mBeaconRx = -1;
        mTxMpdu = -1;
        mTxMpduLost = -1;
        mTxRetries = -1;
        mRxMpdu = -1;
        mRadioOnTime = -1;
        mRadioOnScan = -1;
        mRadioOnTxTime = -1;
        mRadioOnRxTime = -1;
        mCcaBusyTime = -1;
        mTxLinkSpeed = -1;
        mRxLinkSpeed = -1;
        mFcsError = -1;
        mChannelUtil = -1;
        mMacTxAvgDelay = -1;
        mMacTxMaxDelay = -1;
    }

    /**
     * For example, a fresh object with mRssi = -60 and mMcs = 7 gives
     * "mIFace=-1&mRssi=-60&mMcs=7". mIFace is printed unconditionally, and every other field still
     * at -1 is skipped.
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("mIFace=");buffer.append(mIFace);
        if (mRssi != -1) {
            buffer.append("&mRssi="); buffer.append(mRssi);
        }
        if (mBeaconRx != -1) {
            buffer.append("&mBeaconRx=");buffer.append(mBeaconRx);
        }
        if (mTxMpdu != -1) {
            buffer.append("&mTxMpdu=");buffer.append(mTxMpdu);
        }
        if (mRxMpdu != -1) {
            buffer.append("&mRxMpdu=");buffer.append(mRxMpdu);
        }
        if (mTxMpduLost != -1) {
            buffer.append("&mTxMpduLost=");buffer.append(mTxMpduLost);
        }
        if (mTxRetries != -1) {
            buffer.append("&mTxRetries=");buffer.append(mTxRetries);
        }
        if (mRadioOnTime != -1) {
            buffer.append("&mRadioOnTime=");buffer.append(mRadioOnTime);
        }
        if (mRadioOnScan != -1) {
            buffer.append("&mRadioOnScan=");buffer.append(mRadioOnScan);
        }
        if (mRadioOnTxTime != -1) {
            buffer.append("&mRadioOnTxTime=");buffer.append(mRadioOnTxTime);
        }
        if (mRadioOnRxTime != -1) {
            buffer.append("&mRadioOnRxTime=");buffer.append(mRadioOnRxTime);
        }
        if (mTxLinkSpeed != -1) {
            buffer.append("&mTxLinkSpeed=");buffer.append(mTxLinkSpeed);
        }
        if (mRxLinkSpeed != -1) {
            buffer.append("&mRxLinkSpeed=");buffer.append(mRxLinkSpeed);
        }
        if (mCcaBusyTime != -1) {
            buffer.append("&mCcaBusyTime=");buffer.append(mCcaBusyTime);
        }
        if (mFcsError != -1) {
            buffer.append("&mFcsError=");buffer.append(mFcsError);
        }
        if (mChannelUtil != -1) {
            buffer.append("&mChannelUtil=");buffer.append(mChannelUtil);
        }
        if (mMacTxAvgDelay != -1) {
            buffer.append("&mMacTxAvgDelay=");buffer.append(mMacTxAvgDelay);
        }
        if (mMacTxMaxDelay != -1) {
            buffer.append("&mMacTxMaxDelay=");buffer.append(mMacTxMaxDelay);
        }



        // From here on come the fields declared first, in their declaration order, ending with
        // mTemperature.
        if (mNetworkId != -1) {
            buffer.append("&mNetworkId="); buffer.append(mNetworkId);
        }
        if (mMcs != -1) {
            buffer.append("&mMcs="); buffer.append(mMcs);
        }
        if (mBandwidthRatio != -1) {
            buffer.append("&mBandwidthRatio="); buffer.append(mBandwidthRatio);
        }
        if (mRadioOnMs != -1) {
            buffer.append("&mRadioOnMs="); buffer.append(mRadioOnMs);
        }
        if (mTxRetryRate != -1) {
            buffer.append("&mTxRetryRate="); buffer.append(mTxRetryRate);
        }
        if (mTxLostRate != -1) {
            buffer.append("&mTxLostRate="); buffer.append(mTxLostRate);
        }
        if (mOplusL3Score != -1) {
            buffer.append("&mOplusL3Score="); buffer.append(mOplusL3Score);
        }
        if (mDeviceNum != -1) {
            buffer.append("&mDeviceNum="); buffer.append(mDeviceNum);
        }
        if (mBandwidth != -1) {
            buffer.append("&mBandwidth="); buffer.append(mBandwidth);
        }
        if (mTemperature != -1) {
            buffer.append("&mTemperature="); buffer.append(mTemperature);
        }

        return buffer.toString();
    }
}

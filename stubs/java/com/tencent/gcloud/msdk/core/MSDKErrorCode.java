// Stand-in for the sign-in SDK core (absent): the texts of the core's result codes.
package com.tencent.gcloud.msdk.core;

public class MSDKErrorCode {
    public static String get(int code) {
        switch (code) {
            case 0: return "success";
            case 1: return "no data";
            case 2: return "user cancel";
            case 3: return "not supported";
            case 7: return "need login";
            case 9: return "invalid argument";
            case 11: return "invalid argument";
            case 13: return "need config";
            case 15: return "app not installed";
            case 16: return "app version not supported";
            case 17: return "need context";
            case 26: return "user denied";
            case 9999: return "third-party error";
            default: return "error " + code;
        }
    }
}

// Stand-in for the WeChat open SDK (absent): where a status post leads.
package com.tencent.mm.opensdk.modelmsg;

public interface IWXStateJumpInfo {
}

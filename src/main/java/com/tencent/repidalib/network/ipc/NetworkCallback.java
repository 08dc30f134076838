/*
 * Abstract callback binder base that adds nothing to CallbackStub.
 */
package com.tencent.repidalib.network.ipc;

public abstract class NetworkCallback extends IMiuiNetworkCallback.CallbackStub
{
}

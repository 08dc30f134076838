/*
 * Binder-backed FragmentWrapper whose constructor hands an IBinder and the IFragmentWrapper
 * interface descriptor to its superclass. None of the interface methods performs a transaction
 * over that binder: each override, whether a getter, a flag query or a command, throws
 * NullPointerException as soon as it is called. Callers can build the proxy from a binder but
 * cannot read any fragment property or start anything through it.
 */
package app.dynamic.lifecycle;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

public final class FragmentWrapperProxy extends com.google.android.gms.internal.common.a_2 implements FragmentWrapper {
    /**
     * The binder is not kept in a field of this class; it only reaches the superclass together
     * with the descriptor string naming the interface the binder is expected to implement.
     */
    public FragmentWrapperProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IFragmentWrapper");
    }

    /**
     * The declared RemoteException is never raised by this body, since the unchecked
     * NullPointerException is thrown first, so callers catching only RemoteException will see it
     * propagate.
     */
    @Override
    public final int getId() throws RemoteException {
        throw new NullPointerException();
    }

    @Override
    public final ObjectWrapper getActivity() throws RemoteException {
        throw new NullPointerException();
    }

    @Override
    public final boolean getRetainInstance() throws RemoteException {
        throw new NullPointerException();
    }

    @Override
    public final void registerForContextMenu(ObjectWrapper objectWrapper) throws RemoteException {
        throw new NullPointerException();
    }

    @Override
    public final ObjectWrapper getResources() throws RemoteException {
        throw new NullPointerException();
    }

    @Override
    public final FragmentWrapper getParentFragment() throws RemoteException {
        throw new NullPointerException();
    }

    @Override
    public final String getTag() throws RemoteException {
        throw new NullPointerException();
    }

    @Override
    public final FragmentWrapper getTargetFragment() throws RemoteException {
        throw new NullPointerException();
    }

    @Override
    public final void setHasOptionsMenu(boolean z) throws RemoteException {
        throw new NullPointerException();
    }

    @Override
    public final void unregisterForContextMenu(ObjectWrapper objectWrapper) throws RemoteException {
        throw new NullPointerException();
    }

    @Override
    public final void setMenuVisibility(boolean z) throws RemoteException {
        throw new NullPointerException();
    }

    @Override
    public final boolean getUserVisibleHint() throws RemoteException {
        throw new NullPointerException();
    }

    @Override
    public final void setRetainInstance(boolean z) throws RemoteException {
        throw new NullPointerException();
    }

    @Override
    public final void startActivity(Intent intent) throws RemoteException {
        throw new NullPointerException();
    }

    @Override
    public final void startActivityForResult(Intent intent, int i) throws RemoteException {
        throw new NullPointerException();
    }

    @Override
    public final boolean isAdded() throws RemoteException {
        throw new NullPointerException();
    }

    @Override
    public final boolean isDetached() throws RemoteException {
        throw new NullPointerException();
    }

    @Override
    public final boolean isHidden() throws RemoteException {
        throw new NullPointerException();
    }

    @Override
    public final void setUserVisibleHint(boolean z) throws RemoteException {
        throw new NullPointerException();
    }

    @Override
    public final boolean isInLayout() throws RemoteException {
        throw new NullPointerException();
    }

    @Override
    public final boolean isRemoving() throws RemoteException {
        throw new NullPointerException();
    }

    @Override
    public final boolean isResumed() throws RemoteException {
        throw new NullPointerException();
    }

    @Override
    public final int getTargetRequestCode() throws RemoteException {
        throw new NullPointerException();
    }

    @Override
    public final ObjectWrapper getFragmentView() throws RemoteException {
        throw new NullPointerException();
    }

    @Override
    public final boolean isVisible() throws RemoteException {
        throw new NullPointerException();
    }

    @Override
    public final Bundle getArguments() throws RemoteException {
        throw new NullPointerException();
    }
}

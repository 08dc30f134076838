package app.mvp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public interface FragmentViewHost {

    /**
     * 创建Fragment的View
     * @param inflater      用于inflate view的inflater
     * @param container     根容器
     * @return              创建的ViewGroup view
     */
    ViewGroup onFragmentCreateView(Context context, LayoutInflater inflater, ViewGroup container);

    /**
     * 返回空的View
     * @return  空的View
     */
    FragmentViewHost getNullView();

    /**
     * onDestroy回调
     */
    void onDestroy();
}

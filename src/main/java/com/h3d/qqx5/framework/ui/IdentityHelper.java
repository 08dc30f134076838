/*
 * A process-wide singleton that holds the current player identity, the selected server and a list
 * of per-zone proxy user records. It lets UI code choose one value from a list written in
 * IdentityEnum order. getBinder lazily creates a binder tied to the singleton. Each binder call
 * reads the identity when it runs and uses its ordinal as the index into the supplied arguments,
 * falling back to an earlier slot when too few are given. getChannelIdForTargetZone looks up a
 * channel id in the stored identity list by zone. A reflective invocation handler nested in the
 * binder holds a stricter argument check that returns null instead of calling the method when the
 * check fails.
 */
package com.h3d.qqx5.framework.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.h3d.qqx5.annotation.CheckArgumentNotNull;
import com.h3d.qqx5.annotation.SkipArgumentCheck;
import com.h3d.qqx5.bean.ProxyUserInfo;
import com.h3d.qqx5.framework.ValueProvider;
import com.h3d.x51gameapp.utils.LogUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class IdentityHelper {
    public final static String TAG = "IdentityHelper";
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static IdentityHelper INSTANCE = new IdentityHelper();

    private IdentityHelper() {
    }

    public static IdentityHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Declaration order matters: the ordinals are GAME_PLAYER 0, VIDEO_PLAYER 1, QGAME_PLAYER 2,
     * NULL_PLAYER 3 and X52_PLAYER 4. These index every binder argument list, so reordering or
     * inserting constants changes which value each call picks.
     */
    public enum IdentityEnum {
        GAME_PLAYER /*游戏玩家标记*/
        , VIDEO_PLAYER /*视频玩家标记*/
        , QGAME_PLAYER
        , NULL_PLAYER /*暂定没有身份的玩家*/
        , X52_PLAYER;
    }


    /**
     * Starts as NULL_PLAYER (ordinal 3) until setIdentity is called. With a two-value argument
     * list, this identity falls back to the VIDEO_PLAYER slot.
     */
    private IdentityEnum identity = IdentityEnum.NULL_PLAYER;
    private com.h3d.qqx5.model.selectServer.ServerInfo selectedServer;
    private ArrayList<ProxyUserInfo> identityList;

    private IdentityViewBinder binder;

    /**
     * Created on the first request and reused afterwards. bind stores this singleton, so picks
     * follow later setIdentity calls.
     */
    private IdentityViewBinder getOrCreateBinder() {
        if (null == binder) {
            binder = new IdentityViewBinderImpl().bind(INSTANCE);
        }
        return binder;
    }

    public static IdentityViewBinder getBinder() {
        return INSTANCE.getOrCreateBinder();
    }

    public com.h3d.qqx5.model.selectServer.ServerInfo getSelectedServer() {
        return selectedServer;
    }

    public void setSelectedServer(com.h3d.qqx5.model.selectServer.ServerInfo selectedServer) {
        this.selectedServer = selectedServer;

    }

    public ArrayList<ProxyUserInfo> getIdentityList() {
        LogUtils.debug(TAG, "getUserIndentityList");
        return identityList;
    }

    public void setIdentityList(ArrayList<ProxyUserInfo> identityList) {
        this.identityList = identityList;
    }


    /**
     * Scans the list in order and returns the channelId of the first entry whose zoneId matches.
     * If no entry matches, or the list is null or empty, it logs an error and returns 0. For
     * entries with zones 5 and 7, zone 7 yields the second entry's channelId and zone 9 yields 0.
     */
    public int getChannelIdForTargetZone(int zoneid) {
        ArrayList<ProxyUserInfo> userIndentityList = getIdentityList();
        if (null != userIndentityList && !userIndentityList.isEmpty()) {
            boolean canSet = false;
            int channelId = 0;
            ProxyUserInfo userIdentity = null;
            for (int i = 0; i < userIndentityList.size(); i++) {
                userIdentity = userIndentityList.get(i);
                if (userIdentity.zoneId == zoneid) {
                    channelId = userIdentity.channelId;
                    canSet = true;
                    break;
                }
            }
            if (!canSet) {
                LogUtils.error(TAG, "[debugChannel](getChannelIdForTargetZone) : error: can't found identity for zone: " + zoneid);
                LogUtils.logObject(TAG, "[debugChannel] (getChannelIdForTargetZone) : userIndentityList", userIndentityList);
            }
            LogUtils.info(TAG, "(getChannelIdForTargetZone) : getChannelIdForTargetZone_channelId:" + channelId);
            return channelId;
        } else {
            LogUtils.error(TAG, "[debugChannel](getChannelIdForTargetZone) error : empty identityList for zone:" + zoneid);
            return 0;
        }
    }


    public void setIdentity(IdentityEnum identity) {
        this.identity = identity;
    }


    public IdentityEnum getIdentity() {
        LogUtils.debug(TAG, "Identity:" + identity);
        return identity;
    }

    public int getIdentityOrdinal() {
        // Read on every pick, so the value a binder call returns changes as soon as the identity
        // changes.
        return identity.ordinal();
    }


    private class IdentityViewBinderImpl implements IdentityViewBinder {
        public final static String TAG = "IndentityHelerImpl";
        private IdentityHelper helper;


        /**
         * Checks arguments before forwarding a call to the binder. Methods marked
         * SkipArgumentCheck go straight through. Otherwise the last argument must be a non-null
         * array longer than the identity ordinal, and with CheckArgumentNotNull the element at
         * that ordinal must also be non-null. Every failed check logs and returns null without
         * calling the method. For example, under VIDEO_PLAYER (ordinal 1), a pickProvided call
         * with one provider has length 1, which is not greater than 1, so it returns null.
         */
        private class IdentityInvocationHandler implements InvocationHandler {
            private IdentityHelper helper;

            @Deprecated
            public IdentityInvocationHandler(IdentityHelper _helper) {
                this.helper = _helper;
            }

            @Override
            @Deprecated
            public Object invoke(Object proxy, Method method, Object[] args)
                    throws Throwable {
                Object retObject = null;
                if (method.getAnnotation(SkipArgumentCheck.class) != null) {
                    retObject = invokeTarget(method, IdentityViewBinderImpl.this, args);
                } else {
                    String loggerPrefix;
                    if (null == args) {
                        loggerPrefix = "方法参数本身是空";
                        LogUtils.error(TAG, loggerPrefix);
                    } else {
                        // Varargs reach the handler as a single array in the final argument slot,
                        // which is what is inspected here.
                        Object object = args[args.length - 1];
                        if (object == null || !object.getClass().isArray()) {
                            loggerPrefix = "方法参数末尾不为数组,或者参数是空";
                            LogUtils.error(TAG, loggerPrefix);
                        } else {
                            int ordinal = helper.getIdentity().ordinal();
                            Object[] lastArguments = (Object[]) object;
                            if (ordinal >= lastArguments.length) {
                                loggerPrefix = "数据长度不符合要求" + "ordinal:" + ordinal + "   lastArguments.length:" + lastArguments.length;
                                LogUtils.error(TAG, loggerPrefix);
                            } else {
                                if (null == method.getAnnotation(CheckArgumentNotNull.class)) {
                                    retObject = invokeTarget(method, IdentityViewBinderImpl.this, args);
                                } else {
                                    if (lastArguments[ordinal] == null) {
                                        loggerPrefix = "参数检查,参数值是空.";
                                        LogUtils.error(TAG, loggerPrefix);
                                    } else {
                                        retObject = invokeTarget(method, IdentityViewBinderImpl.this, args);
                                    }
                                }
                            }
                        }
                    }
                }
                return retObject;
            }

            private Object invokeTarget(Method method, Object target, Object... args) throws IllegalAccessException, IllegalArgumentException, InvocationTargetException {
                // Forwards to the enclosing binder instance with the original argument array.
                return method.invoke(IdentityViewBinderImpl.this, args);
            }
        }


        /**
         * Returns itself so that construction and binding can be chained in getOrCreateBinder.
         */
        public IdentityViewBinder bind(IdentityHelper _helper) {
            this.helper = _helper;
            return this;
        }

        @Override
        public void setBackgroundImage(String fileRoot, View bindView, DrawableItem... drawablePaths) {
            DrawableItem drawableItem = pickByIdentity(drawablePaths);
            // The chosen item is loaded through DrawableLoader relative to fileRoot before it is
            // applied.
            Drawable drawable = DrawableLoader.getDrawable(fileRoot, drawableItem);
            bindView.setBackgroundDrawable(drawable);
        }

        @Override
        public void setImage(String fileRoot, ImageView bindView, DrawableItem... drawablePaths) {
            DrawableItem drawableItem = pickByIdentity(drawablePaths);
            Drawable drawable = DrawableLoader.getDrawable(fileRoot, drawableItem);
            bindView.setImageDrawable(drawable);
        }

        @Override
        public void setBackgroundDrawables(View bindView, Drawable... args) {
            bindView.setBackgroundDrawable(pickByIdentity(args));
        }

        @Override
        public void setTexts(TextView bindView, CharSequence... args) {
            bindView.setText(pickByIdentity(args));
        }

        @Override
        public void setImageDrawables(ImageView bindView, Drawable... args) {
            bindView.setImageDrawable(pickByIdentity(args));
        }

        /**
         * Uses the identity ordinal as the index when the array is long enough. Otherwise,
         * identities after VIDEO_PLAYER fall back to slot 1, and GAME_PLAYER or VIDEO_PLAYER fall
         * back to slot 0. Examples: X52_PLAYER (4) with three values returns args[1]; QGAME_PLAYER
         * (2) with two values returns args[1]; VIDEO_PLAYER (1) with one value returns args[0];
         * NULL_PLAYER (3) with four values returns args[3].
         */
        private <RESOURCE_TYPE> RESOURCE_TYPE pickByIdentity(RESOURCE_TYPE[] args) {
            if (args.length > helper.getIdentityOrdinal()) {
                return args[helper.getIdentityOrdinal()];
            } else {
                // 如果长度不够,退回到视频玩家或游戏玩家身份对应的值
                if (helper.getIdentityOrdinal() > IdentityEnum.VIDEO_PLAYER.ordinal()) {
                    return args[IdentityEnum.VIDEO_PLAYER.ordinal()];
                } else {
                    return args[IdentityEnum.GAME_PLAYER.ordinal()];
                }
            }
        }

        @Override
        public void setTextColors(TextView bindView, Integer... args) {
            // The chosen Integer is unboxed to an int for setTextColor.
            bindView.setTextColor(pickByIdentity(args));
        }

        @Override
        public <T> T pickProvided(ValueProvider<T>... providers) {
            // Only the chosen provider's provide is called, so values for other identities are
            // never computed.
            return (pickByIdentity(providers)).provide();
        }

        @Override
        public Class<? extends BaseFragment> pickFragmentClass(Class<? extends BaseFragment>... classes) {
            return pickByIdentity(classes);
        }


        @Override
        public void setVisibilityValues(View bindView, Integer... args) {
            // The chosen value is passed as a visibility flag, so the arguments should be
            // View.VISIBLE, INVISIBLE or GONE.
            bindView.setVisibility(pickByIdentity(args));
        }

        @Override
        public <K> K pickGeneric(K... values) {
            return pickByIdentity(values);
        }


    }

    /**
     * Each method takes its candidate values in IdentityEnum declaration order and applies or
     * returns the one chosen for the current identity.
     */
    public interface IdentityViewBinder {



        /**
         * 目标参数的数机肯定和IdentityEnum的ordinal是要对应的
         */
        public void setBackgroundImage(String filePath, View bindView, DrawableItem... paths);

        /**
         * 目标参数的数机肯定和IdentityEnum的ordinal是要对应的
         */
        public void setImage(String filePath, ImageView bindView, DrawableItem... paths);


        /**
         * 通过已配置的形式,选择对应的drawable作为索引
         * 目标参数的数机肯定和IdentityEnum的ordinal是要对应的
         */
        void setBackgroundDrawables(View bindView, Drawable... args);

        /**
         * 通过已配置的形式,选择对应的text作为索引
         * 目标参数的数机肯定和IdentityEnum的ordinal是要对应的
         */
        void setTexts(TextView bindView, CharSequence... paths);

        /**
         * 通过已配置的形式,选择对应的drawable作为索引
         * 目标参数的数机肯定和IdentityEnum的ordinal是要对应的
         */
        void setImageDrawables(ImageView bindView, Drawable... args);

        /**
         * 通过已配置的形式,选择对应的color作为索引
         * 目标参数的数机肯定和IdentityEnum的ordinal是要对应的
         */
        void setTextColors(TextView bindView, Integer... args);

        /**
         * 通过已配置参数,选择供应者
         */
        @CheckArgumentNotNull
        <T> T pickProvided(ValueProvider<T>... args);

        /**
         * 支持fragment的选择<br/>
         * 目标参数的数机肯定和IdentityEnum的ordinal是要对应的
         */
        Class<? extends BaseFragment> pickFragmentClass(Class<? extends BaseFragment>... classes);

        /**
         * 通过已配置的形式,选择对应的Visiblitys作为索引
         * 目标参数的数机肯定和IdentityEnum的ordinal是要对应的
         */
        void setVisibilityValues(View bindView, Integer... args);

        /**
         * 通过已配置的参数,选择对应的类型
         * 目标参数的数机肯定和IdentityEnum的ordinal是要对应的
         */
        <K> K pickGeneric(K... values);
    }

}

/*
 * Caches the first non-null result of create(args); a null result is not kept, so the next get()
 * calls create again, and once a value exists, later args are ignored.
 */
package com.tencent.start.sdk.util;

/**
 * 使用DCL单例模式实现懒加载功能，采用模板方法模式。
 * 子类需要实现create方法，当外部线程从get方法获取T对象时，{@link #get(Object...)},如果T对象没有被创建，
 * 则调用#create 方法创建，并且把创建的对象返回给外部线程。如果T对象已经被创建，则直接返回。
 * @param <T> 创建的类型
 */
public abstract class LazyValue<T> {
    public volatile T value;

    public final T get(Object... args) {
        if (null == value) {
            synchronized (this) {
                if (null == value) {
                    value = create(args);
                }
            }
        }
        return value;
    }

    // 子类实现创建方法，可以传递多个参数来实现自己想要的逻辑
    public abstract T create(Object... args);
}

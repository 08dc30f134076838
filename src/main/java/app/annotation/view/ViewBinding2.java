package app.annotation.view;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 字段View注入注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)//程序中的变量字段等
public @interface ViewBinding2 {
    //View的ID
    public int id();

    //是否将当前被注入的View设置为点击事件
    public boolean clickThis() default false;

    //是否将Drawable设置为src
    public boolean isSrc() default false;

    //Drawable的保持与否
    public boolean drawableKeepPadding() default false;

    //将Drawable注入此字段 -1 代表无Drawable资源注入
    public int[] drawable() default {-1};

}

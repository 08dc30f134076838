/*
 * Resolves Android resource IDs and drawables by name at runtime instead of through compile-time R
 * constants. Most getters call Resources.getIdentifier against the application's package and
 * return 0 when the context is null or no resource matches. The two styleable getters instead read
 * fields of the package's R$styleable class by reflection, since a styleable array is an int[]
 * rather than a single resource ID.
 */
package app.popup;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.lang.reflect.Field;

public class ResourceUtils {

  public static Drawable getDrawable2(Context context, String key) {
    // The app package is searched first, then the framework package "android", so an app drawable
    // overrides a system one of the same name.
    int id = context.getResources().getIdentifier(key, "drawable", context.getPackageName());
    if (id == 0) {
      id = context.getResources().getIdentifier(key, "drawable", "android");
    }

    if (id == 0) {
      return null;
    }

    // Bounds are set to the intrinsic size because APIs such as TextView.setCompoundDrawables draw
    // the drawable with the bounds it already has.
    Drawable drawable = context.getResources().getDrawable(id);

    // 设置边界
    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    return drawable;
  }

  public static int getDrawableId(Context context, String key) {
    if (context == null) {
      return 0;
    }

    return context.getResources().getIdentifier(key, "drawable", context.getPackageName());
  }

  public static int getStringId(Context context, String key) {
    if (context == null) {
      return 0;
    }

    return context.getResources().getIdentifier(key, "string", context.getPackageName());
  }

  public static int getViewId(Context context, String key) {
    if (context == null) {
      return 0;
    }

    return context.getResources().getIdentifier(key, "id", context.getPackageName());
  }

  public static int getLayoutId(Context context, String key) {
    if (context == null) {
      return 0;
    }

    return context.getResources().getIdentifier(key, "layout", context.getPackageName());
  }

  public static int getStyleId(Context context, String key) {
    if (context == null) {
      return 0;
    }

    return context.getResources().getIdentifier(key, "style", context.getPackageName());
  }

  public static int getAnimId(Context context, String key) {
    if (context == null) {
      return 0;
    }

    return context.getResources().getIdentifier(key, "anim", context.getPackageName());
  }


  public static int getStyleableInt(Context context, String key) {
    if (context == null) {
      return 0;
    }

    try {
      // Class.forName uses getPackageName(), so the lookup works only when the generated R class
      // lives in a package with that exact name; otherwise the error is logged and 0 returned.
      Class<?> clazz = Class.forName(context.getPackageName() + ".R$styleable");
      Field field = clazz.getDeclaredField(key);
      int val = (int) field.get(null);
      return val;
    } catch (Throwable t) {
      Logger2.error(t.getMessage());
    }
    return 0;
  }

  public static int[] getStyleableArray(Context context, String key) {
    if (context == null) {
      return null;
    }

    try {
      Class<?> clazz = Class.forName(context.getPackageName() + ".R$styleable");
      Field field = clazz.getDeclaredField(key);
      // The field must hold an int[]; a missing field or one of another type is caught as a
      // Throwable, logged, and yields null.
      int[] array = (int[]) field.get(null);
      return array;
    } catch (Throwable t) {
      Logger2.error(t.getMessage());
    }
    return null;
  }

  public static int getColorId(Context context, String key) {
    if (context == null) {
      return 0;
    }

    return context.getResources().getIdentifier(key, "color", context.getPackageName());
  }

  public static int getDimenId(Context context, String key) {
    if (context == null) {
      return 0;
    }

    return context.getResources().getIdentifier(key, "dimen", context.getPackageName());
  }

  public static int getArrayId(Context context, String key) {
    if (context == null) {
      return 0;
    }

    return context.getResources().getIdentifier(key, "array", context.getPackageName());
  }

}

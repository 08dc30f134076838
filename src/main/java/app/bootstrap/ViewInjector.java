package app.bootstrap;

import android.content.Context;
import android.view.View;

import app.annotation.view.ClickableField;
import app.annotation.view.InjectedField;
import app.annotation.view.OptionalField;

import java.lang.reflect.Field;

/**
 * Binds the view fields of a page object: each field marked @InjectedField gets the view of the
 * content view whose id has the field's name (R.id.&lt;field name&gt;). Fields of superclasses are
 * bound too; a name with no such id or view leaves the field as it is. @ClickableField and
 * @OptionalField (a clickable view a layout may lack) also make the target the view's click listener.
 */
public class ViewInjector {

    public static void inject(Object target, View contentView, Context context) {
        if (target == null || contentView == null || context == null) {
            return;
        }
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                boolean clickable = field.isAnnotationPresent(ClickableField.class)
                        || field.isAnnotationPresent(OptionalField.class);
                if (!clickable && !field.isAnnotationPresent(InjectedField.class)) {
                    continue;
                }
                int id = context.getResources().getIdentifier(field.getName(), "id", context.getPackageName());
                View view = id == 0 ? null : contentView.findViewById(id);
                if (view == null || !field.getType().isInstance(view)) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(target, view);
                    if (clickable && target instanceof View.OnClickListener) {
                        view.setOnClickListener((View.OnClickListener) target);
                    }
                } catch (IllegalAccessException ignored) {
                }
            }
        }
    }
}

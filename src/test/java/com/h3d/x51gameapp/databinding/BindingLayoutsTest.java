package com.h3d.x51gameapp.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.h3d.x51app.framework.image_cache.IX5ImageManager;
import com.h3d.x51app.framework.ui.X5BaseActivity;
import com.h3d.x51app.framework.ui.DrawableUtils;

import app.backstack.SingletonUISwitcher;
import app.contract.AppServices;
import app.contract.ThemeController;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every view-binding class in the build inflates its layout and binds it without a missing view. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
  private static final String[] PACKAGES = {
    "com.h3d.x51gameapp.databinding", "com.tencent.tmgp.MGCForAndroid.databinding"
  };

  @Test
  public void everyBindingInflatesAndBinds() throws Exception {
    // views are inflated in an activity, as some of them (the policy layouts) require
    // views are inflated in the program's base activity, which its screens attach the switcher to;
    // the services the start installs answer nothing here
    AppServices.getInstance().setThemeController(none(ThemeController.class));
    X5BaseActivity activity = Robolectric.buildActivity(X5BaseActivity.class).setup().get();
    SingletonUISwitcher.createSwitcher(activity.getSupportFragmentManager(), android.R.id.content, activity, true);
    Context context = activity;
    // the program's start installs the image manager that views load their pictures through;
    // here one that finds no picture
    DrawableUtils.setImageManager(none(IX5ImageManager.class));
    LayoutInflater inflater = LayoutInflater.from(context);
    List<String> failures = new ArrayList<>();
    int bound = 0;
    for (String name : bindingClasses()) {
      Class<?> cls = Class.forName(name);
      if (!ViewBinding.class.isAssignableFrom(cls)) {
        continue;
      }
      FrameLayout parent = new FrameLayout(context);
      try {
        ViewBinding binding;
        try {
          Method inflate = cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
          binding = (ViewBinding) inflate.invoke(null, inflater, parent, true);
          assertEquals(name, parent, binding.getRoot().getParent());
        } catch (NoSuchMethodException merge) {
          // <merge> layouts bind the parent they were inflated into
          Method inflate = cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
          binding = (ViewBinding) inflate.invoke(null, inflater, parent);
          assertEquals(name, parent, binding.getRoot());
        }
        bound++;
      } catch (InvocationTargetException e) {
        Throwable root = e.getCause();
        while (root.getCause() != null) {
          root = root.getCause();
        }
        failures.add(cls.getSimpleName() + ": " + e.getCause() + " <- " + root);
      }
    }
    DrawableUtils.setImageManager(null);
    assertTrue(String.join("\n", failures), failures.isEmpty());
    assertTrue("no binding class found", bound > 0);
  }

  private static <T> T none(Class<T> type) {
    return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
        (proxy, method, args) -> method.getReturnType() == boolean.class ? false
            : method.getReturnType() == int.class ? 0 : null));
  }

  private static TreeSet<String> bindingClasses() throws Exception {
    TreeSet<String> names = new TreeSet<>();
    for (String pkg : PACKAGES) {
      for (URL url : Collections.list(
          BindingLayoutsTest.class.getClassLoader().getResources(pkg.replace('.', '/')))) {
        File[] files = new File(url.toURI()).listFiles();
        for (File f : files == null ? new File[0] : files) {
          String n = f.getName();
          if (n.endsWith("Binding.class")) {
            names.add(pkg + "." + n.substring(0, n.length() - ".class".length()));
          }
        }
      }
    }
    return names;
  }
}

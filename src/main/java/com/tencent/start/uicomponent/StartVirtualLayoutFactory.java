/*
 * Chooses and builds the on-screen virtual layout for a game id. The class is picked in this
 * order. Ids between "700000" and "799999" always get EmptyVirtualLayout. Otherwise layoutClassMap
 * is checked, which registerLayoutClass can extend or override, then layoutClassMap2, whose class
 * names are loaded by name at call time, and finally DefaultVirtualLayout is used. The new layout
 * must load its scene before changeLayout is called, and createLayout returns null when loading
 * fails or anything throws.
 */
package com.tencent.start.uicomponent;

import android.content.Context;

import com.tencent.start.common.utils.StartLog;
import com.tencent.start.uicomponent.layout.BNSVirtualLayout;
import com.tencent.start.uicomponent.layout.CubeVirtualLayout;
import com.tencent.start.uicomponent.layout.DNFVirtualLayout;
import com.tencent.start.uicomponent.layout.DefaultVirtualLayout;
import com.tencent.start.uicomponent.layout.EmptyVirtualLayout;
import com.tencent.start.uicomponent.layout.FF15VirtualLayout;
import com.tencent.start.uicomponent.layout.FIFAVirtualLayout;
import com.tencent.start.uicomponent.layout.LOLVirtualLayout;
import com.tencent.start.uicomponent.layout.NZVirtualLayout;
import com.tencent.start.uicomponent.layout.POEVirtualLayout;
import com.tencent.start.uicomponent.layout.SpeedVirtualLayout;
import com.tencent.start.uicomponent.layout.SteamVirtualLayout;
import com.tencent.start.uicomponent.layout.TennisWorldTourVirtualLayout;
import com.tencent.start.uicomponent.layout.WRC7VirtualLayout;
import com.tencent.start.uicomponent.layout.WarFrameMobileVirtualLayout;
import com.tencent.start.uicomponent.layout.WarFrameVirtualLayout;
import com.tencent.start.uicomponent.layout.WeGameVirtualLayout;
import com.tencent.start.uicomponent.layout.WuXiaVirtualLayout;
import com.tencent.start.uicomponent.layout.X51VirtualLayout;
import com.tencent.start.uicomponent.layout.X52VirtualLayout;
import com.tencent.start.uicomponent.layout.YLVirtualLayout;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public final class StartVirtualLayoutFactory {

  /**
   * Built-in table from id to class. registerLayoutClass writes into it at run time, so later
   * lookups see registered classes.
   */
  private static final Map<String, Class<?>> layoutClassMap;
  /**
   * Table from id to class name, for a class this file does not reference directly. It is
   * consulted only when layoutClassMap has no entry.
   */
  private static final Map<String, String> layoutClassMap2;

  static {
    layoutClassMap = new HashMap<>();
    layoutClassMap.put("200002", X51VirtualLayout.class);
    layoutClassMap.put("600036", X51VirtualLayout.class);
    layoutClassMap.put("200001", X52VirtualLayout.class);
    layoutClassMap.put("600037", X52VirtualLayout.class);
    layoutClassMap.put("600013", FIFAVirtualLayout.class);
    layoutClassMap.put("600016", DNFVirtualLayout.class);
    layoutClassMap.put("600027", NZVirtualLayout.class);
    layoutClassMap.put("699903", NZVirtualLayout.class);
    layoutClassMap.put("600033", SpeedVirtualLayout.class);
    layoutClassMap.put("600144", YLVirtualLayout.class);
    layoutClassMap.put("699908", YLVirtualLayout.class);
    layoutClassMap.put("699998", POEVirtualLayout.class);
    layoutClassMap.put("699999", BNSVirtualLayout.class);
    layoutClassMap.put("699906", BNSVirtualLayout.class);
    layoutClassMap.put("600138", WuXiaVirtualLayout.class);
    layoutClassMap.put("600015", LOLVirtualLayout.class);
    layoutClassMap.put("699997", LOLVirtualLayout.class);
    layoutClassMap.put("200061", TennisWorldTourVirtualLayout.class);
    layoutClassMap.put("200082", WRC7VirtualLayout.class);
    layoutClassMap.put("200098", FF15VirtualLayout.class);
    layoutClassMap.put("200102", EmptyVirtualLayout.class);
    layoutClassMap.put("200103", EmptyVirtualLayout.class);
    layoutClassMap.put("200104", EmptyVirtualLayout.class);
    layoutClassMap.put("200105", EmptyVirtualLayout.class);
    layoutClassMap.put("200075", EmptyVirtualLayout.class);
    layoutClassMap.put("200078", EmptyVirtualLayout.class);
    layoutClassMap.put("600075", EmptyVirtualLayout.class);
    layoutClassMap.put("200124", EmptyVirtualLayout.class);
    layoutClassMap.put("300124", SteamVirtualLayout.class);
    layoutClassMap.put("400124", WeGameVirtualLayout.class);
    layoutClassMap.put("800124", CubeVirtualLayout.class);
    layoutClassMap.put("400000", WarFrameVirtualLayout.class);
    layoutClassMap.put("499999", WarFrameMobileVirtualLayout.class);
    layoutClassMap.put("200155", EmptyVirtualLayout.class);

    layoutClassMap2 = new HashMap<>();
    layoutClassMap2.put("200018", "com.tencent.nba2kol2.start.plugin.NBA2KOL2VirtualLayout");

  }

  public static StartVirtualLayout createLayout(Context context, String gameId, int layoutType, int orientation,
      boolean dontChangeOrientation) {
    // The log labels layoutType as sceneId and orientation as layoutId, and both values are passed
    // on unchanged.
    StartLog.i("VirtualLayoutFactory", "createLayout gameId " + gameId + " sceneId " + layoutType + " layoutId " + orientation + " edit " + dontChangeOrientation);
    try {
      Class layoutClass;

      // The range test compares strings, not numbers, one character at a time. So "712345" falls
      // in it, and so do "75" and "7000000". Ids in the range skip both maps, so
      // registerLayoutClass has no effect on them. A null gameId throws here and ends in the
      // catch, which returns null.
      if (gameId.compareTo("700000") >= 0 && gameId.compareTo("799999") <= 0) {
        layoutClass = EmptyVirtualLayout.class;
      } else {

        layoutClass = layoutClassMap.get(gameId);

        StartLog.i("VirtualLayoutFactory", "createLayout get layoutClass " + layoutClass +
            " from layoutClassMap " + layoutClassMap.hashCode() + " size " + layoutClassMap.size());

        if (layoutClass == null) {
          String className = layoutClassMap2.get(gameId);
          if (className != null) {
            try {
              // A class that cannot be found or loaded is only logged as a warning. layoutClass
              // stays null and the default layout is used.
              layoutClass = (Class<?>) Class.forName(className);
            } catch (Exception e) {
              StartLog.w("VirtualLayoutFactory","Exception when Class.forName " + className + ": " + e.getMessage(), e);
            }
          }
        }
      }

      // Both branches follow the same steps: call loadScene with the id, layoutType and flag, and
      // call changeLayout(orientation) only if it succeeds. If loadScene returns false, control
      // falls through to return null.
      if (layoutClass == null) {
        StartVirtualLayout layout = new DefaultVirtualLayout(context);
        if (layout.loadScene(gameId, layoutType, dontChangeOrientation)) {
          layout.changeLayout(orientation);
          return layout;
        }
      } else {
        // A chosen class needs a constructor that takes only a Context, and it must be a
        // StartVirtualLayout or the cast throws. setAccessible allows the constructor to be
        // non-public.
        Constructor c = layoutClass.getDeclaredConstructor(Context.class);
        c.setAccessible(true);
        StartVirtualLayout layout = (StartVirtualLayout) c.newInstance(context);
        if (layout.loadScene(gameId, layoutType, dontChangeOrientation)) {
          layout.changeLayout(orientation);
          return layout;
        }
      }
    } catch (Exception e) {
      // Reflection errors, a failed cast, and exceptions from loadScene or changeLayout all end
      // here and give null.
      StartLog.e("VirtualLayoutFactory",
          "Exception when createLayout " + e.getMessage(), e);
      e.printStackTrace();
    }
    return null;
  }

  public static void registerLayoutClass(String gameId, Class<?> layoutClass) {
    // Replaces any earlier class for the same id, including built-in ones. A class registered for
    // "200018" is found before the by-name entry in layoutClassMap2.
    layoutClassMap.put(gameId, layoutClass);
  }
}

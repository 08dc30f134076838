/*
 * Implements the data-binding mapper with empty lookup tables, so this module binds no layouts of
 * its own and relies on the base-adapters mapper returned by collectDependencies. The tag table is
 * empty, so neither getDataBinder overload ever reaches its tag check, and both return null. The
 * layout-id map is empty, and the BR-name table holds only id 0.
 */
package com.h3d.x51gameapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every lookup here reads one of the static tables below; none of the methods keeps any state of
 * its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is sized for its single entry, the base-adapters mapper the binding library
    // consults as a dependency.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
  }

  public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key and the table is empty, so tagId is 0 for
    // every layoutId and null is returned without reading the tag.
    int tagId = tagRequiredIds.get(layoutId);
    if (tagId > 0) {
      // check view has tag.
      Object tag = view.getTag();
      if (tag == null) throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so this guard keeps the index
    // safe.
    if (views == null || views.length == 0) {
      return null;
    }
    int tagId = tagRequiredIds.get(layoutId);
    if (tagId > 0) {
      // check view has tag.
      Object tag = views[0].getTag();
      if (tag == null) throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag, without touching the map.
    if (tag == null) {
      return 0;
    }
    // The map is empty, so any non-null tag also yields 0 here.
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so 0 gives "_all" and any other id gives null, the SparseArray
    // default.
    String localVal = BrIdNames.brIdNames.get(localId);
    return localVal;
  }

  public static class BrIdNames {
    public static final android.util.SparseArray<String> brIdNames = new android.util.SparseArray<String>(1);
    static {
      brIdNames.put(0, "_all");
    }
  }
}

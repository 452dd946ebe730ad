/*
 * Turns a root view's layout tag into its binding by reflection. The name in the tag must match
 * the requested layout id in R.layout. That name then gives a class, which is built through its
 * (DataBindingComponent, View) constructor.
 */
package com.sollatia.word;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Maps a layout's root tag "layout/<name>_0" to its binding: <Name>BindingImpl where the layout has
 * a base class and an implementation, else the single <Name>Binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (!(tag instanceof String) || !((String) tag).startsWith("layout/")) {
      throw new RuntimeException("view must have a tag");
    }
    // Strips "layout/" and the last two characters: "layout/fragment_home_page_0" gives
    // "fragment_home_page".
    String name = ((String) tag).substring("layout/".length(), ((String) tag).length() - 2);
    if (getLayoutId((String) tag) != layoutId) {
      throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
    }
    StringBuilder cls = new StringBuilder("com.sollatia.word.databinding.");
    // Capitalises each underscore-separated part, so that name yields FragmentHomePage;
    // FragmentHomePageBindingImpl is tried first, then FragmentHomePageBinding.
    for (String part : name.split("_")) {
      cls.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
    }
    cls.append("Binding");
    try {
      Class<?> type;
      try {
        type = Class.forName(cls + "Impl");
      } catch (ClassNotFoundException e) {
        type = Class.forName(cls.toString());
      }
      return (ViewDataBinding) type.getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
    } catch (ReflectiveOperationException e) {
      throw new RuntimeException("no binding for " + tag, e);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null || !tag.startsWith("layout/")) {
      return 0;
    }
    try {
      // Reads the static int field of R.layout named after the layout. A missing field yields 0,
      // which matches no resource id, so the id check in getDataBinder then fails.
      return R.layout.class.getField(tag.substring("layout/".length(), tag.length() - 2)).getInt(null);
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    return BR.NAMES.get(localId);
  }
}

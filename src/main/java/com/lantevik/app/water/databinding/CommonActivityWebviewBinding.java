/*
 * An abstract data-binding base for R.layout.common_activity_webview that exposes the included
 * title binding and a FrameLayout as fields set by subclasses. The constructor stores both and
 * registers the title binding as contained in this one. The static inflate and bind overloads
 * create or wrap the layout through ViewDataBinding, and the versions without a component pass the
 * default one.
 */
package com.lantevik.app.water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantevik.app.water.R;

/**
 * Data-binding base for R.layout.common_activity_webview;
 * CommonActivityWebviewBindingImpl and CommonActivityWebviewBindingLandImpl map its views.
 */
public abstract class CommonActivityWebviewBinding extends ViewDataBinding {
  /**
   * Holds a whole LayoutTitleBinding rather than a single view, because the title comes from an
   * included layout.
   */
  @NonNull
  public final LayoutTitleBinding includeTitle;

  @NonNull
  public final FrameLayout web;

  /**
   * Subclasses pass their mapped slots here in this parameter order: includeTitle, then web.
   */
  protected CommonActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBinding includeTitle, FrameLayout web) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    // Records this binding as the container of the included title binding; it runs before web is
    // assigned and right after includeTitle is stored.
    setContainedBinding(this.includeTitle);
    this.web = web;
  }

  @NonNull
  public static CommonActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching it only when attachToRoot is true, and returns it
    // as this type.
    return ViewDataBinding.<CommonActivityWebviewBinding>inflateInternal(inflater, R.layout.common_activity_webview, root, attachToRoot, component);
  }

  @NonNull
  public static CommonActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated view has no parent and is not attached.
    return ViewDataBinding.<CommonActivityWebviewBinding>inflateInternal(inflater, R.layout.common_activity_webview, null, false, component);
  }

  public static CommonActivityWebviewBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonActivityWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the binding class for this layout.
    return (CommonActivityWebviewBinding)bind(component, view, R.layout.common_activity_webview);
  }
}

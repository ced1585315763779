/*
 * Exposes the resource selection screen's views as final fields: a container, back and confirm
 * images, a tab strip and a pager. A subclass locates them and passes them in. The constructor
 * hands the root and observed-field count to the base class first, then assigns each field once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivitySelectResourcesBinding extends ViewDataBinding {
  @NonNull
  public final StkRelativeLayout container;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final ImageView confirmView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  public ActivitySelectResourcesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StkRelativeLayout container, ImageView backView, ImageView confirmView,
      TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.backView = backView;
    this.confirmView = confirmView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}

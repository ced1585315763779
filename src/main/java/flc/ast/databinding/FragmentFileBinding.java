/*
 * Holds the file tab's views as final fields set once through the constructor: a container, an
 * image, and a TabLayout next to a ViewPager.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class FragmentFileBinding extends ViewDataBinding {
  @NonNull
  public final StkRelativeLayout container;

  @NonNull
  public final ImageView fileImage;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Nothing here links the pager to tabLayout, so any pairing of the two is up to the code that
   * uses this binding.
   */
  @NonNull
  public final ViewPager viewPager;

  public FragmentFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout container, ImageView fileImage, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.fileImage = fileImage;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}

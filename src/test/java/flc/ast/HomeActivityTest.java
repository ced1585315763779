/*
 * Builds the launcher and recreates it, as on rotation, then checks it holds exactly one fragment,
 * the file tab. The file tab must have two tabs, with CompressFragment shown as page 0. Moving the
 * pager to page 1 must change the header image and mark the second tab's custom view selected.
 * With media permissions granted, the split button must start SelectVideoActivity with select type
 * 3.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adaiqil.dndlql.wdoff.R;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import flc.ast.activity.HomeActivity;
import flc.ast.activity.SelectVideoActivity;
import flc.ast.fragment.CompressFragment;
import flc.ast.fragment.FileFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void launcherShowsTheFileTabAndOpensATool() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // A recreate (rotation) keeps one file tab, not the restored one plus a new one.
        HomeActivity activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        assertEquals(1, fragments.size());
        FileFragment file = (FileFragment) activity.getSupportFragmentManager().findFragmentById(R.id.flHomeFile);
        assertEquals(2, file.mDataBinding.tabLayout.getTabCount());
        assertTrue(file.getChildFragmentManager().getFragments().get(0) instanceof CompressFragment);
        assertTrue(file.getChildFragmentManager().getFragments().get(0).isVisible());

        file.mDataBinding.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // The shadow drawable reports the resource it was created from, which identifies the image
        // shown.
        assertEquals(R.drawable.aajywj, shadowOf(file.mDataBinding.fileImage.getDrawable()).getCreatedFromResId());
        assertTrue(file.mDataBinding.tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tabItemTextView).isSelected());

        // Permissions are granted before the click; the test expects the click to start
        // SelectVideoActivity at once.
        TestSupport.grantMedia();
        activity.mDataBinding.tvHomeSplit.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectVideoActivity.class.getName(), next.getComponent().getClassName());
        // The type is passed in a static field, set by the click before the start.
        assertEquals(3, SelectVideoActivity.selectVideoType);
    }
}

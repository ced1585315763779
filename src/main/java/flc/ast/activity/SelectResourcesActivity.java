/*
 * Hosts a two-page picker, a picture page and a video page, in a tab strip over a view pager, and
 * on confirm hands the chosen path to a compression screen. initView builds the fragments and
 * reads the tab titles. initTabLayout, run from initData, wires the pager, adapter and custom tab
 * views from those, so it needs initView to have run first. The chosen file arrives through the
 * public resultPath field, and setClickStatus forwards a status change to one of the two pages.
 */
package flc.ast.activity;

import adaiqil.dndlql.wdoff.R;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivitySelectResourcesBinding;
import flc.ast.fragment.PictureFragment;
import flc.ast.fragment.VideoFragment;

import java.util.ArrayList;
import java.util.List;

public class SelectResourcesActivity extends BaseAc<ActivitySelectResourcesBinding> {

    /**
     * Pages in tab order, with the picture page at index 0 and the video page at index 1; titles
     * must hold at least as many entries, since the adapter and getTabView both index it by the
     * same position.
     */
    private List<Fragment> fragmentList;
    private String[] titles;
    /**
     * Starts empty in initView, and the confirm button refuses to proceed while it is still empty,
     * so whatever picks a file must write its path here.
     */
    public String resultPath;
    private PictureFragment pictureFragment;
    private VideoFragment videoFragment;

    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    /**
     * Builds one tab's custom view with its title filled in; the tabItemView inside it is the
     * selection marker that the listener below shows and hides.
     */
    private View getTabView(int i) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.layout_tab_select, null);
        TextView tabTextView = v.findViewById(R.id.tabItemTextView);
        tabTextView.setText(titles[i]);
        return v;
    }

    private void initTabLayout() {
        mDataBinding.tabLayout.setTabMode(TabLayout.MODE_FIXED);

        final SectionsPagerAdapter pagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        // Keeping as many offscreen pages as there are fragments (two here) stops the pager from
        // destroying the page that is not showing.
        mDataBinding.viewPager.setOffscreenPageLimit(fragmentList.size());
        mDataBinding.viewPager.setAdapter(pagerAdapter);
        mDataBinding.tabLayout.setupWithViewPager(mDataBinding.viewPager);

        for (int i = 0; i < mDataBinding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mDataBinding.tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
            }
        }
        // The first tab is already selected when the listener below is attached, so its marker is
        // turned on by hand; this assumes at least one tab exists and that it got a custom view
        // above.
        TabLayout.Tab tab = mDataBinding.tabLayout.getTabAt(0);
        View customView = tab.getCustomView();
        View tabItemView = customView.findViewById(R.id.tabItemView);
        tabItemView.setVisibility(View.VISIBLE);
        mDataBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mDataBinding.viewPager.setCurrentItem(tab.getPosition());
                View customView = tab.getCustomView();
                View tabItemView = customView.findViewById(R.id.tabItemView);
                tabItemView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                View tabItemView = customView.findViewById(R.id.tabItemView);
                tabItemView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }


    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);

        fragmentList = new ArrayList<>();
        titles = getResources().getStringArray(R.array.select_titles);
        resultPath = "";
        pictureFragment = new PictureFragment();
        videoFragment = new VideoFragment();
        fragmentList.add(pictureFragment);
        fragmentList.add(videoFragment);

        mDataBinding.backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mDataBinding.confirmView.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        // A path ending in .mp4 goes to the video compressor and any other suffix to the picture
        // compressor, each through a static field the target reads; the picker then closes.
        if (view.getId() == R.id.ivSelectResourcesConfirm) {
            if (TextUtils.isEmpty(resultPath)) {
                ToastUtils.showShort("请先选择要压缩的图片或视频");
            } else {
                if (resultPath.endsWith(".mp4")) {
                    VideoCompressActivity.videoCompressUrl = resultPath;
                    startActivity(new Intent(mContext, VideoCompressActivity.class));
                } else {
                    CompressPictureActivity.compressPictureUrl = resultPath;
                    startActivity(new Intent(mContext, CompressPictureActivity.class));
                }
                finish();
            }
        }
    }

    /**
     * Type 1 forwards to the picture page, and every other value goes to the video page.
     */
    public void setClickStatus(int type) {
        if (type == 1) {
            pictureFragment.setPictureStatus();
        } else {
            videoFragment.setVideoStatus();
        }
    }

    @Override
    public int getPageType() {
        return 6;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_select_resources;
    }

    @Override
    public void initData() {
        initTabLayout();
    }
}

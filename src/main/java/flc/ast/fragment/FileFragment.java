/*
 * Hosts the compress page and the decompress page in a ViewPager that is linked to a TabLayout
 * with icon-only custom tabs. initView builds the page list, the titles and the icons, and
 * initData then wires the pager and the tabs from them. Tab selection is shown by toggling each
 * tab icon's selected state. The header image changes with the page.
 */
package flc.ast.fragment;

import adaiqil.dndlql.wdoff.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import flc.ast.databinding.FragmentFileBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

public class FileFragment extends BaseNoModelFragment<FragmentFileBinding> {

    /**
     * Pages in tab order; fragmentList, titles and images all share the same indexes.
     */
    private List<Fragment> fragmentList;
    private String[] titles;
    private Integer[] images;

    /**
     * Inflates one tab view showing icon i. It starts unselected, and initTabLayout marks tab 0
     * afterwards.
     */
    private View getTabView(int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_tab, null);
        ImageView img = view.findViewById(R.id.tabItemTextView);
        img.setImageResource(images[i]);
        img.setSelected(false);
        return view;
    }

    private void initTabLayout() {
        mDataBinding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        // The limit equals the page count, so the page that is not showing is kept alive.
        mDataBinding.viewPager.setOffscreenPageLimit(fragmentList.size());
        mDataBinding.viewPager.setAdapter(tabPagerAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views are attached
        // only after that call.
        mDataBinding.tabLayout.setupWithViewPager(mDataBinding.viewPager);
        for (int i = 0; i < mDataBinding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mDataBinding.tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
            }
        }

        // Tab 0 is marked by hand, because the listener is added afterwards and gets no call for
        // the first selection.
        TabLayout.Tab tabAt = mDataBinding.tabLayout.getTabAt(0);
        View customView = tabAt.getCustomView();
        ImageView imageView = customView.findViewById(R.id.tabItemTextView);
        imageView.setSelected(true);
        mDataBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mDataBinding.viewPager.setCurrentItem(tab.getPosition());
                View customView = tab.getCustomView();
                ImageView imageView = customView.findViewById(R.id.tabItemTextView);
                imageView.setSelected(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                ImageView imageView = customView.findViewById(R.id.tabItemTextView);
                imageView.setSelected(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        mDataBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0, the compress page, has its own header image, and every other
                // position uses the second one. The first page shown gets no onPageSelected call.
                if (position == 0) {
                    mDataBinding.fileImage.setImageResource(R.drawable.aaysspzp);
                } else {
                    mDataBinding.fileImage.setImageResource(R.drawable.aajywj);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initData() {
        initTabLayout();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.container);
        fragmentList = new ArrayList<>();
        // getPageTitle indexes this array, so it needs at least as many entries as there are
        // pages.
        titles = getResources().getStringArray(R.array.titles);
        images = new Integer[]{R.drawable.index_compress, R.drawable.index_decompression};

        CompressFragment compressFragment = new CompressFragment();
        DecompressionFragment decompressionFragment = new DecompressionFragment();

        fragmentList.add(compressFragment);
        fragmentList.add(decompressionFragment);
    }

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_file;
    }

    /**
     * Reads fragmentList and titles from the outer fragment. The manager calls getItem only for
     * positions it holds no fragment for.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

}

/*
 * Shows a tabbed screen whose only tab holds a RequestFragment titled "Home Tuition". initView
 * sets the toolbar, links the tab strip to the pager, and then builds the pager's adapter. The
 * adapter keeps fragments and their tab titles in two lists that stay in step, and the pager and
 * tab strip read pages and labels from it by index.
 */
package com.oz.hometution;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.oz.base.AbstractActivity;
import com.oz.plusscience.R;

import java.util.ArrayList;
import java.util.List;

public class HomeTuitionActivity extends AbstractActivity {
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Points at the fragment made in setupViewPager, and is replaced by a new instance each time
     * that method runs.
     */
    RequestFragment requestFragment;

    private void setupViewPager(ViewPager pager) {
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        requestFragment = new RequestFragment();
        adapter.addFragment(requestFragment, "Home Tuition");
        // The offscreen limit is set to the page count, so every page's fragment stays alive while
        // the user swipes instead of being rebuilt. With the single page here the count is 1.
        pager.setOffscreenPageLimit(adapter.getCount());
        pager.setAdapter(adapter);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_home_tution;
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public void initView() {
        setupToolbar("EG Learning App", true);
        // The tab strip is linked to the pager before the adapter is set, so its labels come from
        // getPageTitle once the adapter is attached.
        tabLayout.setupWithViewPager(viewPager);
        setupViewPager(viewPager);
    }

    class TabPagerAdapter extends FragmentPagerAdapter {
        /**
         * Parallel to titles: index i in both lists is the same tab. addFragment is the only
         * writer and adds to both, so the two lists always have the same length.
         */
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // The position must be below getCount(), or the list throws IndexOutOfBoundsException.
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Uses the same index as getItem, so the label added with a fragment is the label
            // shown on its tab.
            return titles.get(position);
        }
    }
}

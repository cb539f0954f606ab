/*
 * Shows three onboarding pages in a ViewPager and keeps a row of dot images in step with the
 * current page. initViews builds one GuideFragment per guide image and passes them to a fragment
 * adapter. registerListener swaps the dot images each time a page is selected.
 */
package com.app.android.parents.splash.view.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.app.android.parents.R;
import com.app.android.parents.base.activity.BaseParentsActivity;
import com.app.android.parents.splash.view.fragment.GuideFragment;
import com.app.cmandroid.common.adapter.SimpleFragmentAdapter;

import java.util.Arrays;
import java.util.List;

public class GuideActivity extends BaseParentsActivity {

    @BindView(R.id.guide_pager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    LinearLayout Indicator;
    public int[] images = {R.mipmap.image_guide1, R.mipmap.image_guide2, R.mipmap.image_guide3};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Only the third fragment gets true as its second argument; the first two get false.
        List<GuideFragment> fragments = Arrays.asList(

                GuideFragment.getInstance(R.mipmap.image_guide1, false),
                GuideFragment.getInstance(R.mipmap.image_guide2, false),
                GuideFragment.getInstance(R.mipmap.image_guide3, true)
        );

        // Pages appear in list order, so page index 0 shows the first guide image.
        SimpleFragmentAdapter<GuideFragment> adapter = new SimpleFragmentAdapter<>(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);

    }

    @Override
    protected void registerListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each child of the indicator is cast to ImageView. The child whose index equals
                // the page gets the selected dot and all others get the plain one; for example, on
                // page 1 with three children, child 1 is selected and children 0 and 2 are reset.
                int count = Indicator.getChildCount();
                for (int i = 0; i < count; i++) {
                    ImageView image = (ImageView) Indicator.getChildAt(i);
                    if (position == i) {
                        image.setImageResource(R.mipmap.icon_pointer_selected);
                    } else {
                        image.setImageResource(R.mipmap.icon_pointer);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}

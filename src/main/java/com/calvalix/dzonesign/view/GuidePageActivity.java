/*
 * Shows a three-page swipeable introduction. initData inflates three page layouts into a ViewPager
 * and finds the start button inside the last page. initViews links page changes to three indicator
 * radio buttons. It also makes the start button open the login/register screen and close this
 * activity. The @BindView fields are the ones GuidePageActivity_ViewBinding fills.
 */
package com.calvalix.dzonesign.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseVPLayoutAdapter;
import com.calvalix.dzonesign.base.ChoicePageEnum;
import com.calvalix.dzonesign.base.ChoicePageUtility;

import java.util.ArrayList;

public class GuidePageActivity extends BaseActivity {

    @BindView(R.id.vpGuidePage)
    public ViewPager vpGuidePage;
    @BindView(R.id.rbGuide1)
    public RadioButton rbGuide1;
    @BindView(R.id.rbGuide2)
    public RadioButton rbGuide2;
    @BindView(R.id.rbGuide3)
    public RadioButton rbGuide3;

    /**
     * Holds the three page views in display order; the adapter is built from this list, so index 0
     * is the first page shown.
     */
    public ArrayList<View> pageViews;
    public View guide1View;
    public View guide2View;
    public View guide3View;
    /**
     * Lives inside the third page's layout, not the activity's, so it is found on guide3View
     * rather than bound.
     */
    public View startNowButton;

    @Override
    public void initViews() {
        // startNowButton is assigned in initData, so initData must have run before this line or
        // the call hits a null reference.
        startNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing right after opening the next page removes the guide from the back
                // stack, so Back from login does not return here.
                ChoicePageUtility.openPage(self, ChoicePageEnum.LOGIN_REGISTER, false);
                finish();
            }
        });

        vpGuidePage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //滑动中
            }

            // Maps page index to indicator: page 0 checks rbGuide1, page 1 checks rbGuide2 and
            // page 2 checks rbGuide3; any other index leaves the indicators as they are.
            @Override
            public void onPageSelected(int position) {
                //选中
                switch (position) {
                    case 0:
                        rbGuide1.setChecked(true);
                        break;

                    case 1:
                        rbGuide2.setChecked(true);
                        break;

                    case 2:
                        rbGuide3.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                //滑动状态改变
            }
        });
    }

    @Override
    public void initData() {
        pageViews = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(self);

        // Inflated without a parent, so each page starts detached and can be added to the pager
        // later.
        guide1View = inflater.inflate(R.layout.view_guid1, null);
        guide2View = inflater.inflate(R.layout.view_guid2, null);
        guide3View = inflater.inflate(R.layout.view_guid3, null);

        pageViews.add(guide1View);
        pageViews.add(guide2View);
        pageViews.add(guide3View);

        BaseVPLayoutAdapter adapter = new BaseVPLayoutAdapter(pageViews);
        vpGuidePage.setAdapter(adapter);
        startNowButton =guide3View.findViewById(R.id.btStartNow);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so it already exists when the base class's
        // onCreate runs.
        setContentView(R.layout.activity_guide_page);
        super.onCreate(savedInstanceState);
    }
}

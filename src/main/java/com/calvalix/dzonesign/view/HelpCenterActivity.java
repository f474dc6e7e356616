/*
 * Sets up the help center screen: it sets the title and makes the help list show the no-data
 * layout while it has no items. Tapping the feedback text opens the feedback page.
 */
package com.calvalix.dzonesign.view;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.ChoicePageEnum;
import com.calvalix.dzonesign.base.ChoicePageUtility;

public class HelpCenterActivity extends BaseActivity {

    @BindView(R.id.tvTitleShow)
    public TextView tvTitleShow;
    @BindView(R.id.llNoData)
    public LinearLayout llNoData;
    @BindView(R.id.lvAllHelp)
    public ListView lvAllHelp;
    @BindView(R.id.tvFeedBack)
    public TextView tvFeedBack;

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        tvTitleShow.setText(getString(R.string.activity_help_center));
        // llNoData is shown in place of lvAllHelp whenever the list's adapter is missing or empty.
        lvAllHelp.setEmptyView(llNoData);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_help_center);
        super.onCreate(savedInstanceState);
    }

    /**
     * Reached through the binding's debounced click listener, so a quick double tap opens the
     * feedback page once.
     */
    @OnClick(R.id.tvFeedBack)
    public void setTvFeedBack() {
        ChoicePageUtility.openPage(self, ChoicePageEnum.FEED_BACK, false);
    }
}

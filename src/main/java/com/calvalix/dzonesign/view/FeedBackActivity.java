/*
 * Collects a feedback message made of a name, a title and a description, sends it as one request
 * and closes the screen. The submit button checks the three fields in that order and stops at the
 * first empty one with its own toast, so each tap shows at most one hint. Once all three are
 * filled, they are joined with newlines into a single "context" value and passed to the
 * application object's sendRequest. The screen closes right after that call returns, without
 * waiting for a reply.
 */
package com.calvalix.dzonesign.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.base.BaseApplication;
import com.calvalix.dzonesign.request.HttpUrlEnum;
import com.calvalix.dzonesign.util.ToastUtility;

import java.util.HashMap;
import java.util.Map;

public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.tvTitleShow)
    public TextView tvTitleShow;
    @BindView(R.id.etNameInput)
    public EditText etNameInput;
    @BindView(R.id.etTitleInput)
    public EditText etTitleInput;
    @BindView(R.id.etDescribeInput)
    public EditText etDescribeInput;
    @BindView(R.id.btEditContact)
    public Button btEditContact;

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
        tvTitleShow.setText(getString(R.string.activity_feed_back));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_feed_back);
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.btEditContact)
    public void setBtEditContact() {
        // Every field is trimmed before it is checked, so input of only spaces counts as empty.
        String name = etNameInput.getText().toString().trim();
        // The checks are nested in field order, so a missing name is reported even when the title
        // and description are also empty.
        if (TextUtils.isEmpty(name)) {
            ToastUtility.postToast(getString(R.string.activity_feed_back_name_null));
        } else {
            String title = etTitleInput.getText().toString().trim();
            if (TextUtils.isEmpty(title)) {
                ToastUtility.postToast(getString(R.string.activity_feed_back_title_null));
            } else {
                String describe = etDescribeInput.getText().toString().trim();
                if (TextUtils.isEmpty(describe)) {
                    ToastUtility.postToast(getString(R.string.activity_feed_back_describe_null));
                } else {
                    // Sent through FEED_BACK the way BaseApplication sends the crash log.
                    Map<String, String> data = new HashMap<>();
                    data.put("type", BaseApplication.CLIENT_TYPE);
                    // Example: name "A", title "B" and description "C" are sent as "A\nB\nC";
                    // newlines inside the description stay as they are.
                    data.put("context", name + "\n" + title + "\n" + describe);
                    BaseApplication.getInstance().sendRequest(HttpUrlEnum.FEED_BACK, data);
                    finish();
                }
            }
        }

    }

}

/*
 * Shows the notes screen: a title, a list tied to a swipe-refresh layout with an empty-state view,
 * and two radio buttons for personal and system notes. The selected tab's indicator view turns
 * green and the other turns white. MyNoteActivity_ViewBinding fills the annotated fields and sends
 * the buttons' check changes to the two handlers below. No note data is requested or loaded in
 * this class.
 */
package com.calvalix.dzonesign.view;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.base.BaseActivity;
import com.calvalix.dzonesign.widget.LoadListView;

public class MyNoteActivity extends BaseActivity {
    @BindView(R.id.tvTitleShow)
    public TextView tvTitleShow;
    @BindView(R.id.rbPersonNote)
    public RadioButton rbPersonNote;
    @BindView(R.id.rbSystemNote)
    public RadioButton rbSystemNote;
    //笔记CheckedId  个人笔记 系统笔记
    @BindView(R.id.vPersonNote)
    public View vPersonNote;
    @BindView(R.id.vSystemNote)
    public View vSystemNote;
    @BindView(R.id.llvAllNote)
    public LoadListView llvAllNote;
    @BindView(R.id.llNoData)
    public LinearLayout llNoData;
    @BindView(R.id.srlAllView)
    public SwipeRefreshLayout srlAllView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_note);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        tvTitleShow.setText(getString(R.string.activity_my_note));
        // The list is tied to srlAllView, and llNoData is registered as its empty view, before
        // anything is shown.
        llvAllNote.bindRefreshLayout(srlAllView);
        llvAllNote.setEmptyView(llNoData);
    }

    @Override
    public void initViews() {

    }

    /**
     * This handler runs for both checking and unchecking. Only the checked call recolors, putting
     * green under personal notes and white under system notes, so the unchecking callback leaves
     * the colors as they are.
     */
    @OnCheckedChanged(R.id.rbPersonNote)
    public void setRbPersonNote(CompoundButton button, boolean ischecked) {
        if (ischecked) {
            vPersonNote.setBackgroundColor(ContextCompat.getColor(context,R.color.colorGreen));
            vSystemNote.setBackgroundColor(ContextCompat.getColor(context,R.color.colorWhite));
        }
    }

    /**
     * This mirrors setRbPersonNote: when the system tab is checked, its indicator turns green and
     * the personal one turns white.
     */
    @OnCheckedChanged(R.id.rbSystemNote)
    public void setRbSystemNote(CompoundButton button, boolean ischecked) {
        if (ischecked) {
            vPersonNote.setBackgroundColor(ContextCompat.getColor(context,R.color.colorWhite));
            vSystemNote.setBackgroundColor(ContextCompat.getColor(context,R.color.colorGreen));
        }
    }
}

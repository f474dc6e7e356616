/*
 * Fills LocalFileActivity's eight view fields from source and routes item clicks on the document
 * list to setLlvAllView, passing parent, view, position and id unchanged. Each required lookup
 * throws if the id is missing or the view has another type, and names the field in the message.
 * listViewClick keeps the list view so unbind can remove the item-click listener after the
 * activity's fields are cleared. unbind may run only once.
 */
package com.calvalix.dzonesign.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.widget.LoadListView;

public class LocalFileActivity_ViewBinding implements Unbinder {
    public LocalFileActivity target;

    public View listViewClick;

    public LocalFileActivity_ViewBinding(LocalFileActivity target, View source) {
        this.target = target;

        target.tvTitleShow = Utils.findRequiredViewAsType(source, R.id.tvTitleShow, "field 'tvTitleShow'", TextView.class);

        // Fetched once as a View and then cast to LoadListView, so a layout using a different list
        // class fails here with the quoted field name.
        View listView = Utils.findRequiredView(source, R.id.llvAllView, "field 'llvAllView' and method 'setLlvAllView'");
        target.llvAllView = Utils.castView(listView, R.id.llvAllView, "field 'llvAllView'", LoadListView.class);
        this.listViewClick = listView;
        ((AdapterView<?>) listView).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // The view is cast to AdapterView because setOnItemClickListener is an AdapterView
            // method, not a View one.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                target.setLlvAllView(parent, view, position, id);
            }
        });

        target.ivScanFile = Utils.findRequiredViewAsType(source, R.id.ivScanFile, "field 'ivScanFile'", ImageView.class);
        target.llScanFile = Utils.findRequiredViewAsType(source, R.id.llScanFile, "field 'llScanFile'", LinearLayout.class);
        target.tvEmptyText = Utils.findRequiredViewAsType(source, R.id.tvEmptyText, "field 'tvEmptyText'", TextView.class);
        target.srlAllView = Utils.findRequiredViewAsType(source, R.id.srlAllView, "field 'srlAllView'", SwipeRefreshLayout.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
        target.rlAllTitle = Utils.findRequiredViewAsType(source, R.id.rlAllTitle, "field 'rlAllTitle'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        LocalFileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first is what makes a second unbind throw above.
        this.target = null;

        target.tvTitleShow = null;
        target.llvAllView = null;
        target.ivScanFile = null;
        target.llScanFile = null;
        target.tvEmptyText = null;
        target.srlAllView = null;
        target.llNoData = null;
        target.rlAllTitle = null;

        ((AdapterView<?>) listViewClick).setOnItemClickListener(null);
        // The item-click listener was detached through this stored reference because
        // target.llvAllView had already been cleared.
        listViewClick = null;
    }
}

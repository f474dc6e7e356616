/*
 * Lists local documents by name, one row per LocalDocumentBean, for a BaseAdapter-backed view.
 * getView reuses rows through a tagged ViewHolder and sets only the document name text on each.
 */
package com.calvalix.dzonesign.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.model.LocalDocumentBean;

import java.util.ArrayList;

/**
 * Description：本地文件列表界面适配器</P>
 */
public class LocalFileAdapter extends BaseAdapter {

    /**
     * May be null; getCount then reports zero rows and getItem returns null.
     */
    public ArrayList<LocalDocumentBean> documents;
    public LayoutInflater inflater;

    /**
     * The context is used only to build the inflater and is not kept.
     */
    public LocalFileAdapter(Context context, ArrayList<LocalDocumentBean> documents) {
        this.documents = documents;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return documents != null ? documents.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return documents != null ? documents.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when documents are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A missing convertView means a new row is inflated and tagged with its holder; otherwise
        // the tagged holder is reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_local_file, null);
            holder = new ViewHolder(convertView);
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Indexing assumes position is within the list, which holds as long as the list is not
        // changed without notifying the adapter.
        LocalDocumentBean model = documents.get(position);

        holder.tvDocName.setText(model.getDocumentName());
        return convertView;
    }

    public class ViewHolder {

        @BindView(R.id.tvDocName)
        public TextView tvDocName;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

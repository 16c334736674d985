package com.belnotec.truck.utils.sort_util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.belnotec.truck.R;

import java.util.List;

/**
 * The province list of the address picker, grouped by letter. Each row
 * (R.layout.item_sort_province) shows the province name, with a letter header on the first row of
 * each letter. Sections are the letters themselves (a char as int).
 */
public class SortAdapter extends BaseAdapter implements SectionIndexer {

    private List<SortModel> list;
    private LayoutInflater inflater;

    public SortAdapter(Context mContext, List<SortModel> list) {
        this.inflater = LayoutInflater.from(mContext);
        this.list = list;
    }

    /**
     * Shows a new list, e.g. a filtered one.
     */
    public void updateListView(List<SortModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_sort_province, parent, false);
            holder = new ViewHolder();
            holder.tvLetter = (TextView) convertView.findViewById(R.id.sort_letter);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.sort_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindView(position, holder);
        return convertView;
    }

    /**
     * Fills one row. Subclasses may add to it and must call super.
     */
    protected void bindView(int position, ViewHolder holder) {
        SortModel model = list.get(position);
        if (position == getPositionForSection(getSectionForPosition(position))) {
            holder.tvLetter.setVisibility(View.VISIBLE);
            holder.tvLetter.setText(model.getSortLetters());
        } else {
            holder.tvLetter.setVisibility(View.GONE);
        }
        holder.tvTitle.setText(model.getData().getProName());
    }

    /**
     * The letter of the row at position, as a char.
     */
    @Override
    public int getSectionForPosition(int position) {
        return list.get(position).getSortLetters().charAt(0);
    }

    /**
     * The first row whose letter is section (a char), or -1 if there is none.
     */
    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            if (list.get(i).getSortLetters().toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    public static class ViewHolder {
        TextView tvLetter;
        public TextView tvTitle;
    }
}

/*
 * Adapts a list of option items for a list view, building a fresh FaqItemView row for every
 * position and marking every row as not clickable.
 */
package app.chat.ui;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import app.data.model.OptionItem;
import chat.ui.FaqItemView;

public class ChatItemAdapter extends BaseAdapter {

    private Context context;
    private List<? extends OptionItem> items;

    public ChatItemAdapter(Context ctx, List<? extends OptionItem> items) {
        this.context = ctx;
        this.items = items;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    /**
     * Observers are dropped rather than stored, so notifyDataSetChanged on this adapter reaches no
     * attached list.
     */
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {

    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int position) {
        return this.items.get(position);
    }

    public long getItemId(int position) {
        return (long)position;
    }

    public boolean hasStableIds() {
        return false;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        OptionItem item = this.items.get(position);
        FaqItemView itemView = new FaqItemView(this.context, item);
        return itemView.createView();
    }

    /**
     * Every position is its own view type: three items give types 0, 1 and 2 and a type count of
     * 3. An empty list still reports one type, because a list view rejects a count below 1.
     */
    public int getItemViewType(int position) {
        return position;
    }

    public int getViewTypeCount() {
        return Math.max(1, this.items.size());
    }

    /**
     * Reporting non-empty even with zero items keeps the list's empty view hidden.
     */
    public boolean isEmpty() {
        return false;
    }
}

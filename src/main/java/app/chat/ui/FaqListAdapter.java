/*
 * Lists FAQ entries that match a title search, loaded from FaqRepository when the adapter is
 * built, as rows with a title, a formatted date and an optional icon. Rows are recycled through a
 * ViewHolder kept in each view's tag. Tapping a row asks the owning ListFragment to display that
 * FAQ by id.
 */
package app.chat.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ljoy.chatbot.op.ListFragment;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.chat2.LocaleResources;
import app.chat2.StringUtils;
import app.faq.FaqRepository;
import app.data.model.FaqItem;

public class FaqListAdapter extends BaseAdapter {

    private Context context;
    private List<FaqItem> faqs;
    private ListFragment listFragment;

    /**
     * Caches a row's child views so a recycled convertView skips the findViewById lookups.
     */
    public static class ViewHolder {
        LinearLayout container;
        TextView titleView;
        TextView dateView;
        ImageView iconView;
    }

    /**
     * The search runs only here; a null result gives a count of zero, and getView then returns
     * null.
     */
    public FaqListAdapter(Context context, String title, ListFragment fragment) {
        this.context = context;
        this.listFragment = fragment;
        FaqRepository repository = new FaqRepository();
        this.faqs = repository.searchItems(title);
    }

    /**
     * Formats epoch milliseconds as year-month-day in the device's default time zone; 86400000
     * gives 1970-01-02 where that zone is UTC.
     */
    private static String formatDate(long timeStamp) {
        Date date = new Date(timeStamp);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);
    }

    @Override
    public int getCount() {
        return this.faqs != null ? this.faqs.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return this.faqs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long)position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (faqs == null) return null;

        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating with a null parent means the root's layout parameters from the XML are not
            // applied; the ids are resolved by name through LocaleResources.
            View itemView = LayoutInflater.from(this.context).inflate(
                    LocaleResources.getLayoutId(this.context, "aihelp_op_list_item_layout"),
                    null
            );

            holder.container = (LinearLayout) itemView.findViewById(
                    LocaleResources.getResourceId(itemView.getContext(), "id", "aihelp_ll_op_listview_item"));

            holder.titleView = (TextView) itemView.findViewById(
                    LocaleResources.getResourceId(itemView.getContext(), "id", "aihelp_elva_card_title"));

            holder.dateView = (TextView) itemView.findViewById(
                    LocaleResources.getResourceId(itemView.getContext(), "id", "aihelp_elva_card_date"));

            holder.iconView = (ImageView) itemView.findViewById(
                    LocaleResources.getResourceId(itemView.getContext(), "id", "aihelp_elva_card_img"));

            itemView.setTag(holder);
            convertView = itemView;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every field is rebound below, because a recycled row still carries the previous
        // position's text, date, icon and click target.
        holder.titleView.setText(this.faqs.get(position).getTitle());

        if (!StringUtils.isEmpty(this.faqs.get(position).getDate())) {
            // The date is a numeric string of milliseconds. A non-numeric value makes
            // Long.parseLong throw NumberFormatException, and an empty one clears the field.
            holder.dateView.setText(formatDate(Long.parseLong(this.faqs.get(position).getDate())));
        } else {
            holder.dateView.setText("");
        }

        String iconUrl = this.faqs.get(position).getIconUrl();
        if (!StringUtils.isEmpty(this.faqs.get(position).getIconUrl())) {
            if (!TextUtils.isEmpty(iconUrl)) {
                try {
                    DisplayImageOptions options = new DisplayImageOptions.Builder()
                            .cacheInMemory(true)
                            .cacheOnDisk(true)
                            .build();
                    // An exception while starting the load is printed, and the row keeps its other
                    // content.
                    ImageLoader.getInstance().displayImage(iconUrl, holder.iconView, options, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!StringUtils.isEmpty(this.faqs.get(position).getDate())) {
                holder.dateView.setText(formatDate(Long.parseLong(this.faqs.get(position).getDate())));
            }
        } else {
            // Clearing the drawable keeps a recycled row from showing an earlier FAQ's icon.
            holder.iconView.setImageDrawable(null);
        }

        // A new listener on each bind captures this position, so a tap opens the FAQ now shown in
        // the row; with no ListFragment, the tap is ignored.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listFragment != null) {
                    listFragment.displayFaq(faqs.get(position).getFaqId());
                }
            }
        });

        return convertView;
    }
}

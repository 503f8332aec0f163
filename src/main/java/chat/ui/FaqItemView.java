/*
 * Builds one clickable row of the FAQ list for an OptionItem. It inflates the list-row layout into
 * a fresh LinearLayout, fills in the title and right-aligns it for Arabic. It then wires the row
 * to navigate through whichever FAQActivity ActivityTracker holds. Categories open a parent
 * section or a section, and questions open the question page. The static customTitle is shared by
 * every row built afterwards.
 */
package chat.ui;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ljoy.chatbot.FAQActivity;

import java.util.Locale;

import app.chat.ui.ActivityTracker;
import app.chat2.LocaleResources;
import app.chat2.StringUtils;
import app.data.model.FaqCategory;
import app.data.model.FaqItem;
import app.data.model.OptionItem;

public class FaqItemView {
    // default is "", if customTitle is empty, show the item's own title
    public static String customTitle = "";
    private Context context;
    private OptionItem item;

    public FaqItemView(Context context, OptionItem item) {
        this.context = context;
        this.item = item;
    }

    public LinearLayout createView() {
        // Resource ids are looked up by name at runtime through LocaleResources instead of R
        // constants.
        int faqItemID = LocaleResources.getResourceId(context,
                "layout", "aihelp_faq_list");
        LinearLayout item_content = new LinearLayout(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (inflater != null) {
            inflater.inflate(faqItemID, item_content, true);
        }
        RelativeLayout back = (RelativeLayout) item_content.findViewById(LocaleResources.getResourceId(context, "id", "aihelp_faq_list_rl"));
        TextView tv = (TextView) item_content.findViewById(LocaleResources.getResourceId(context, "id", "aihelp_faq_list_tv"));
        if (StringUtils.isEmpty(customTitle)) {
            tv.setText(item.getTitle());
        } else {
            tv.setText(StringUtils.formatTitle(item.getTitle(), customTitle));
        }

        // adapt Ar language
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        // Only the language code is compared, so every locale whose language is ar right-aligns
        // the title, whatever its country.
        if ("ar".equals(language.trim()))
            tv.setGravity(Gravity.RIGHT);


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is resolved at click time, not when the row is built; if no FAQ
                // activity is tracked then, the click does nothing.
                FAQActivity activity = ActivityTracker.getFaqActivity();
                if (activity != null) {
                    // FaqCategory is tested before FaqItem, and an item of neither type is
                    // ignored.
                    if (item instanceof FaqCategory) {
                        FaqCategory category = (FaqCategory) item;
                        // Parent sections and ordinary sections go to different activity methods,
                        // both keyed by the category's section id.
                        if (category.isParentSection()) {
                            Log.e("Elva", "ParentSection: " + category.getTitle());
                            activity.showParentSection(category.getSectionId());
                        } else {
                            activity.showSection(category.getSectionId());
                        }
                    } else if (item instanceof FaqItem) {
                        FaqItem question = (FaqItem) item;
                        Log.e("Elva", "faqId: " + question.getFaqId());
                        activity.showQuestion(question.getFaqId());
                    }
                }
            }
        });
        return item_content;
    }
}

/*
 * Renders a chat message that asks the user to rate the conversation with a RatingBar, optionally
 * pick from up to ten configured suggestion options and type free text, then submits the result to
 * whichever chat host is present, activity or fragment. findViews loads the Evaluation
 * configuration from SdkCore, resolves every child view by resource name, wires the click and text
 * listeners and fills the header and option slots. bindData then either shows a stored rating
 * read-only or arms a RatingListener for a new one, and finally shows the critic result and an
 * optional store review prompt. The rating, typed text, selected options and an initialized flag
 * live in static fields, so every instance shares them and a rebound view can restore what the
 * user entered; resetState clears them.
 */
package chat.ui;

import android.app.Activity;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ljoy.chatbot.ChatMainActivity;
import com.ljoy.chatbot.op.ChatMainFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.chat.ui.ActivityTracker;
import util.ActivityUtils;
import app.chat2.LocaleResources;
import app.chat2.StringUtils;
import model.ChatMessage;
import model.Evaluation;
import sdk.core.SdkCore;

public class EvaluationView extends MessageView implements View.OnClickListener {
    /**
     * Each entry is both the resource id name of one option view and the key the toggle methods
     * store in selectedSuggestions. syncSelectedOptions walks this array to map saved keys back to
     * views, so the spelling and count here must stay in step with findChildViews, onClick and the
     * toggle and highlight methods.
     */
    public static final String[] suggestionIds = {"aihelp_ctv_evaluation_suggest_one", "aihelp_ctv_evaluation_suggest_two", "aihelp_ctv_evaluation_suggest_three", "aihelp_ctv_evaluation_suggest_four", "aihelp_ctv_evaluation_suggest_five", "aihelp_ctv_evaluation_suggest_six", "aihelp_ctv_evaluation_suggest_seven", "aihelp_ctv_evaluation_suggest_eight", "aihelp_ctv_evaluation_suggest_nine", "aihelp_ctv_evaluation_suggest_ten"};
    private TextView titleView;
    private TextView hatedLabel;
    private TextView lovedLabel;
    private RatingBar ratingBar;
    private ImageButton submitButton;
    private ImageButton storeReviewButton;
    private LinearLayout feedbackLayout;
    private EditText suggestionInput;
    private CheckedTextView oneOptionView, twoOptionView, threeOptionView, fourOptionView, fiveOptionView;
    private CheckedTextView sixOptionView, sevenOptionView, eightOptionView, nineOptionView, tenOptionView;
    /**
     * Configuration read from SdkCore in findViews. When it is null, findViews returns before any
     * view is resolved and bindData returns at once, so the view fields stay null.
     */
    private Evaluation evaluationData;
    /**
     * Suggestion items from the configuration. Its size decides which bindOptionsUpTo method runs,
     * and item i always goes to slot i+1.
     */
    private List<Evaluation.SuggestionItem> suggestions = new ArrayList<>();
    /**
     * Configuration id of the item bound into each slot, copied into the SuggestionItem that a
     * toggle stores. A slot that was never bound keeps 0, so selecting it would store id 0.
     */
    private int oneOptionId, twoOptionId, threeOptionId, fourOptionId, fiveOptionId;
    private int sixOptionId, sevenOptionId, eightOptionId, nineOptionId, tenOptionId;
    // Evaluation state kept while the view is rebound
    public static boolean initialized;
    /**
     * Last rating as a whole number. 0 means none yet: updateForRating then hides both the panel
     * and the submit button, and RatingListener falls back to a default.
     */
    public static int savedRating;
    /**
     * Latest typed text, restored into the input on a rebind. It is emptied when a rating above
     * the configured maximum hides the panel, and also by resetState.
     */
    public static String suggestionText = "";
    /**
     * Selected options keyed by the names in suggestionIds, so each option has at most one entry:
     * put replaces it and remove drops it. Submit reads one id from it and, for ratings below 4,
     * passes the whole map to StringUtils.joinKeys.
     */
    public static HashMap<String, Evaluation.SuggestionItem> selectedSuggestions = new HashMap<>();


    /**
     * Passes the layout resource name to MessageView. No child view is touched here; they are
     * resolved in findViews.
     */
    public EvaluationView(Activity activity, ChatMessage message) {
        super(activity, message, "aihelp_evaluation");
    }

    /**
     * Uses the static initialized flag to tell a first bind from a rebind. A first bind zeroes
     * savedRating, then either shows the message's stored rating read-only or hides the chat's
     * bottom area and arms the rating listener. A rebind first copies the saved rating, text,
     * caret and highlights into this view and reruns updateForRating, then takes the same
     * stored-rating or listener branch. The critic step runs last in both cases, so it can
     * override the panel's visibility.
     */
    @Override
    protected void bindData() {
        // findViews leaves evaluationData null when SdkCore has no configuration. In that case no
        // view field was resolved, so none of the code below may run.
        if (evaluationData == null) {
            return;
        }
        if (!initialized) {
            initialized = true;
            // A new evaluation starts with no rating, so the RatingListener constructor picks the
            // configured default, or 5.
            savedRating = 0;
            // A positive stored rating means this message was already submitted. It is shown
            // read-only and no listener is attached.
            if (message.getRating() > 0) {
                showExistingRating();
            } else {
                // Both hosts are checked because either may carry the chat. Each one present has
                // its bottom area hidden while the rating is pending, and RatingListener.onClick
                // shows it again after submitting.
                ChatMainActivity chatActivity = ActivityTracker.getChatMainActivity();
                if (chatActivity != null)
                    chatActivity.setBottomArena(false);
                ChatMainFragment chatFragment = ActivityTracker.getChatMainFragment();
                if (chatFragment != null)
                    chatFragment.setBottomArena(false);
                setupListeners();
            }
        } else {
            // Copies the shared static state into this view, so a rebound message shows the
            // rating, text and options the user had already chosen.
            ratingBar.setRating(savedRating);
            suggestionInput.setText(suggestionText);
            // Puts the caret after the restored text. For empty text the position is 0.
            suggestionInput.setSelection(suggestionText.length());
            // Only the visual state is restored here; the map already holds the selected items.
            syncSelectedOptions();
            // Recomputes panel and submit state for the restored rating, for example hiding the
            // panel and clearing selections when the rating is above the configured maximum.
            updateForRating(savedRating);

            if (message.getRating() > 0) {
                showExistingRating();
            } else {
                setupListeners();
            }
        }
        // Runs on every bind after the branches above. When the evaluation flag is set, its hiding
        // of the panel and the submit button wins over what those branches set.
        showResultAndReview();
    }

    /**
     * Fills the title and the two end labels from the configuration, then shows one option slot
     * per suggestion. With a null or empty list no slot is touched.
     */
    private void bindHeader() {
        titleView.setText(evaluationData.getTitle());
        hatedLabel.setText(evaluationData.getHatedText());
        lovedLabel.setText(evaluationData.getLovedText());

        if (suggestions != null && suggestions.size() > 0) {
            bindOptionsForCount(suggestions.size());
        }
    }

    // Shows as many suggestion options as the configuration provides
    private void bindOptionsForCount(int count) {
        // Dispatches on the exact size. Any count outside 1 to 10 matches no case and binds no
        // slot, so with 11 or more suggestions none is shown.
        switch (count) {
            case 1:
                bindOptionsUpToOne();
                break;

            case 2:
                bindOptionsUpToTwo();
                break;

            case 3:
                bindOptionsUpToThree();
                break;

            case 4:
                bindOptionsUpToFour();
                break;

            case 5:
                bindOptionsUpToFive();
                break;

            case 6:
                bindOptionsUpToSix();
                break;

            case 7:
                bindOptionsUpToSeven();
                break;

            case 8:
                bindOptionsUpToEight();
                break;

            case 9:
                bindOptionsUpToNine();
                break;

            case 10:
                bindOptionsUpToTen();
                break;
        }
    }

    /**
     * Reached only with exactly eight suggestions, so the loop places items 0 to 7 into slots one
     * to eight and the default case never fires.
     */
    private void bindOptionsUpToEight() {
        if (suggestions != null && suggestions.size() > 0) {
            for (int i = 0; i < suggestions.size(); i++) {
                Evaluation.SuggestionItem item = suggestions.get(i);

                switch (i) {
                    case 0:
                        bindOptionOne(item);
                        break;

                    case 1:
                        bindOptionTwo(item);
                        break;

                    case 2:
                        bindOptionThree(item);
                        break;

                    case 3:
                        bindOptionFour(item);
                        break;

                    case 4:
                        bindOptionFive(item);
                        break;

                    case 5:
                        bindOptionSix(item);
                        break;

                    case 6:
                        bindOptionSeven(item);
                        break;

                    case 7:
                        bindOptionEight(item);
                        break;

                    default:
                        break;
                }
            }
        }
    }

    /**
     * Reached only with a single suggestion, so the loop runs once and binds that item to slot
     * one.
     */
    private void bindOptionsUpToOne() {
        if (suggestions != null && suggestions.size() > 0) {
            for (int i = 0; i < suggestions.size(); i++) {
                Evaluation.SuggestionItem item = suggestions.get(i);
                bindOptionOne(item);
            }
        }
    }

    /**
     * The nested tests send item 0 to slot one and item 1 to slot two, the same index-to-slot rule
     * the switch-based variants use.
     */
    private void bindOptionsUpToTwo() {
        if (suggestions != null && suggestions.size() > 0) {
            for (int i = 0; i < suggestions.size(); i++) {
                Evaluation.SuggestionItem item = suggestions.get(i);

                if (i != 0) {
                    if (i == 1) {
                        bindOptionTwo(item);
                    }
                } else {
                    bindOptionOne(item);
                }
            }
        }
    }

    /**
     * Indices 0, 1 and 2 go to slots one, two and three; reached only with exactly three
     * suggestions.
     */
    private void bindOptionsUpToThree() {
        if (suggestions != null && suggestions.size() > 0) {
            for (int i = 0; i < suggestions.size(); i++) {
                Evaluation.SuggestionItem item = suggestions.get(i);

                if (i != 0) {
                    if (i != 1) {
                        if (i == 2) {
                            bindOptionThree(item);
                        }
                    } else {
                        bindOptionTwo(item);
                    }
                } else {
                    bindOptionOne(item);
                }
            }
        }
    }

    /**
     * Indices 0 to 3 go to slots one to four through the nested tests; reached only with exactly
     * four suggestions.
     */
    private void bindOptionsUpToFour() {
        if (suggestions != null && suggestions.size() > 0) {
            for (int i = 0; i < suggestions.size(); i++) {
                Evaluation.SuggestionItem item = suggestions.get(i);

                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            if (i == 3) {
                                bindOptionFour(item);
                            }
                        } else {
                            bindOptionThree(item);
                        }
                    } else {
                        bindOptionTwo(item);
                    }
                } else {
                    bindOptionOne(item);
                }
            }
        }
    }

    /**
     * Indices 0 to 4 go to slots one to five; reached only with exactly five suggestions.
     */
    private void bindOptionsUpToFive() {
        if (suggestions != null && suggestions.size() > 0) {
            for (int i = 0; i < suggestions.size(); i++) {
                Evaluation.SuggestionItem item = suggestions.get(i);

                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            if (i != 3) {
                                if (i == 4) {
                                    bindOptionFive(item);
                                }
                            } else {
                                bindOptionFour(item);
                            }
                        } else {
                            bindOptionThree(item);
                        }
                    } else {
                        bindOptionTwo(item);
                    }
                } else {
                    bindOptionOne(item);
                }
            }
        }
    }

    /**
     * Indices 0 to 5 go to slots one to six; reached only with exactly six suggestions.
     */
    private void bindOptionsUpToSix() {
        if (suggestions != null && suggestions.size() > 0) {
            for (int i = 0; i < suggestions.size(); i++) {
                Evaluation.SuggestionItem item = suggestions.get(i);

                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            if (i != 3) {
                                if (i != 4) {
                                    if (i == 5) {
                                        bindOptionSix(item);
                                    }
                                } else {
                                    bindOptionFive(item);
                                }
                            } else {
                                bindOptionFour(item);
                            }
                        } else {
                            bindOptionThree(item);
                        }
                    } else {
                        bindOptionTwo(item);
                    }
                } else {
                    bindOptionOne(item);
                }
            }
        }
    }

    /**
     * Indices 0 to 6 go to slots one to seven; reached only with exactly seven suggestions.
     */
    private void bindOptionsUpToSeven() {
        if (suggestions != null && suggestions.size() > 0) {
            for (int i = 0; i < suggestions.size(); i++) {
                Evaluation.SuggestionItem item = suggestions.get(i);

                switch (i) {
                    case 0:
                        bindOptionOne(item);
                        break;

                    case 1:
                        bindOptionTwo(item);
                        break;

                    case 2:
                        bindOptionThree(item);
                        break;

                    case 3:
                        bindOptionFour(item);
                        break;

                    case 4:
                        bindOptionFive(item);
                        break;

                    case 5:
                        bindOptionSix(item);
                        break;

                    case 6:
                        bindOptionSeven(item);
                        break;

                    default:
                        break;
                }
            }
        }
    }

    /**
     * Indices 0 to 8 go to slots one to nine; reached only with exactly nine suggestions.
     */
    private void bindOptionsUpToNine() {
        if (suggestions != null && suggestions.size() > 0) {
            for (int i = 0; i < suggestions.size(); i++) {
                Evaluation.SuggestionItem item = suggestions.get(i);

                switch (i) {
                    case 0:
                        bindOptionOne(item);
                        break;

                    case 1:
                        bindOptionTwo(item);
                        break;

                    case 2:
                        bindOptionThree(item);
                        break;

                    case 3:
                        bindOptionFour(item);
                        break;

                    case 4:
                        bindOptionFive(item);
                        break;

                    case 5:
                        bindOptionSix(item);
                        break;

                    case 6:
                        bindOptionSeven(item);
                        break;

                    case 7:
                        bindOptionEight(item);
                        break;

                    case 8:
                        bindOptionNine(item);
                        break;

                    default:
                        break;
                }
            }
        }
    }

    /**
     * Indices 0 to 9 go to slots one to ten, so all ten option views receive an item.
     */
    private void bindOptionsUpToTen() {
        if (suggestions != null && suggestions.size() > 0) {
            for (int i = 0; i < suggestions.size(); i++) {
                Evaluation.SuggestionItem item = suggestions.get(i);

                switch (i) {
                    case 0:
                        bindOptionOne(item);
                        break;

                    case 1:
                        bindOptionTwo(item);
                        break;

                    case 2:
                        bindOptionThree(item);
                        break;

                    case 3:
                        bindOptionFour(item);
                        break;

                    case 4:
                        bindOptionFive(item);
                        break;

                    case 5:
                        bindOptionSix(item);
                        break;

                    case 6:
                        bindOptionSeven(item);
                        break;

                    case 7:
                        bindOptionEight(item);
                        break;

                    case 8:
                        bindOptionNine(item);
                        break;

                    case 9:
                        bindOptionTen(item);
                        break;

                    default:
                        break;
                }
            }
        }
    }

    /**
     * Remembers the item's id for later toggles and makes slot one visible with the item's text.
     * toggleOptionOne reads both back when the user picks it.
     */
    private void bindOptionOne(Evaluation.SuggestionItem item) {
        oneOptionId = item.getId();
        oneOptionView.setVisibility(View.VISIBLE);
        oneOptionView.setText(item.getText());
    }

    /**
     * Same as slot one: stores the id that toggleOptionTwo reads and shows the text.
     */
    private void bindOptionTwo(Evaluation.SuggestionItem item) {
        twoOptionId = item.getId();
        twoOptionView.setVisibility(View.VISIBLE);
        twoOptionView.setText(item.getText());
    }

    /**
     * Stores the id that toggleOptionThree reads and shows slot three with the item's text.
     */
    private void bindOptionThree(Evaluation.SuggestionItem item) {
        threeOptionId = item.getId();
        threeOptionView.setVisibility(View.VISIBLE);
        threeOptionView.setText(item.getText());
    }

    /**
     * Stores the id that toggleOptionFour reads and shows slot four.
     */
    private void bindOptionFour(Evaluation.SuggestionItem item) {
        fourOptionId = item.getId();
        fourOptionView.setVisibility(View.VISIBLE);
        fourOptionView.setText(item.getText());
    }

    /**
     * Stores the id that toggleOptionFive reads and shows slot five.
     */
    private void bindOptionFive(Evaluation.SuggestionItem item) {
        fiveOptionId = item.getId();
        fiveOptionView.setVisibility(View.VISIBLE);
        fiveOptionView.setText(item.getText());
    }

    /**
     * Stores the id that toggleOptionSix reads and shows slot six.
     */
    private void bindOptionSix(Evaluation.SuggestionItem item) {
        sixOptionId = item.getId();
        sixOptionView.setVisibility(View.VISIBLE);
        sixOptionView.setText(item.getText());
    }

    /**
     * Stores the id that toggleOptionSeven reads and shows slot seven.
     */
    private void bindOptionSeven(Evaluation.SuggestionItem item) {
        sevenOptionId = item.getId();
        sevenOptionView.setVisibility(View.VISIBLE);
        sevenOptionView.setText(item.getText());
    }

    /**
     * Stores the id that toggleOptionEight reads and shows slot eight.
     */
    private void bindOptionEight(Evaluation.SuggestionItem item) {
        eightOptionId = item.getId();
        eightOptionView.setVisibility(View.VISIBLE);
        eightOptionView.setText(item.getText());
    }

    /**
     * Stores the id that toggleOptionNine reads and shows slot nine.
     */
    private void bindOptionNine(Evaluation.SuggestionItem item) {
        nineOptionId = item.getId();
        nineOptionView.setVisibility(View.VISIBLE);
        nineOptionView.setText(item.getText());
    }

    /**
     * Stores the id that toggleOptionTen reads and shows slot ten.
     */
    private void bindOptionTen(Evaluation.SuggestionItem item) {
        tenOptionId = item.getId();
        tenOptionView.setVisibility(View.VISIBLE);
        tenOptionView.setText(item.getText());
    }

    /**
     * Hides the suggestion panel before the RatingListener constructor runs updateForRating, which
     * shows it again when the starting rating is within the configured maximum. A single listener
     * instance serves both the bar and the submit button, so the rating it tracks is the one it
     * submits.
     */
    private void setupListeners() {
        feedbackLayout.setVisibility(View.GONE);
        RatingListener ratingListener = new RatingListener();
        submitButton.setOnClickListener(ratingListener);
        // Attached only after the constructor has already set and applied the starting rating on
        // the bar.
        ratingBar.setOnRatingBarChangeListener(ratingListener);
    }

    // Restores the highlight of options that were selected before the view was rebound
    private void syncSelectedOptions() {

        // Compares every name in suggestionIds with every saved key and highlights the view whose
        // name matches. With an empty map nothing is highlighted, and a key that matches no name
        // is ignored.
        if (suggestionIds != null && suggestionIds.length > 0) {
            if (selectedSuggestions != null && selectedSuggestions.size() > 0) {
                int  selectItemLength = suggestionIds.length;

                for (int i = 0; i < selectItemLength; i++) {
                    String key1 = suggestionIds[i];
                    Iterator key2Iterator = selectedSuggestions.keySet().iterator();

                    while (key2Iterator.hasNext()) {
                        String key2 = (String) key2Iterator.next();

                        if (!StringUtils.isEmpty(key1) && !StringUtils.isEmpty(key2) && key1.equals(key2)) {
                            // Each matched key leads to the highlight method of the view with the
                            // same resource name. Only one case can match a given key, so the
                            // order of the cases does not matter.
                            switch (key2 ) {
                                case "aihelp_ctv_evaluation_suggest_eight":
                                    highlightOptionEight();
                                    break;
                                case "aihelp_ctv_evaluation_suggest_seven":
                                    highlightOptionSeven();
                                    break;
                                case "aihelp_ctv_evaluation_suggest_three":
                                    highlightOptionThree();
                                    break;
                                case "aihelp_ctv_evaluation_suggest_five":
                                    highlightOptionFive();
                                    break;
                                case "aihelp_ctv_evaluation_suggest_four":
                                    highlightOptionFour();
                                    break;
                                case "aihelp_ctv_evaluation_suggest_nine":
                                    highlightOptionNine();
                                    break;
                                case "aihelp_ctv_evaluation_suggest_one":
                                    highlightOptionOne();
                                    break;
                                case "aihelp_ctv_evaluation_suggest_six":
                                    highlightOptionSix();
                                    break;
                                case "aihelp_ctv_evaluation_suggest_ten":
                                    highlightOptionTen();
                                    break;
                                case "aihelp_ctv_evaluation_suggest_two":
                                    highlightOptionTwo();
                                    break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Puts the bar in indicator mode so the user can no longer change it, hides the store review
     * button and shows the stored rating. The suggestion panel is hidden only when the message
     * recorded no suggestions; otherwise it keeps its current visibility.
     */
    private void showExistingRating() {
        ratingBar.setIsIndicator(true);
        storeReviewButton.setVisibility(View.GONE);
        ratingBar.setRating(message.getRating());
        if (message.getSuggestionCount() == 0) {
            feedbackLayout.setVisibility(View.GONE);
        }
    }

    // Shows the critic result and, for top ratings, the store review prompt
    private void showResultAndReview() {
        // Only messages of type 2 whose evaluation flag is 1 get the critic result. Any other
        // combination leaves the views as bindData set them.
        if (message.getMessageType() == 2) {
            if (1 == message.getEvaluationFlag()) {
                feedbackLayout.setVisibility(View.GONE);
                // These result views are resolved by name here on each call rather than in
                // findChildViews. The result text gets fixed black 14sp styling, and the submit
                // button is hidden because the evaluation is finished.
                RelativeLayout criticResultLayout = contentView.findViewById(LocaleResources.getResourceId(activity,
                        "id", "aihelp_msg_critic_result2"));
                TextView criticResultTextView = contentView.findViewById(LocaleResources.getResourceId(activity,
                        "id", "aihelp_critic_result2"));
                criticResultLayout.setVisibility(View.VISIBLE);
                criticResultTextView.setTextColor(Color.BLACK);
                criticResultTextView.setTextSize(14.0f);
                criticResultTextView.setText(message.getCriticText());
                submitButton.setVisibility(View.GONE);
                // The store review prompt needs both a rating above 4 and
                // SdkCore.getInstance().isPaused() returning true.
                if (message.getRating() > 4 && SdkCore.getInstance().isPaused()) {
                    // showExistingRating hides this button earlier in the same bindData call, so a
                    // message that meets both conditions still ends up with the button visible.
                    RelativeLayout storeReviewLayout = contentView.findViewById(LocaleResources.getResourceId(activity,
                            "id", "aihelp_msg_store_review"));
                    TextView storeReviewTextView = contentView.findViewById(LocaleResources.getResourceId(activity,
                            "id", "aihelp_store_review"));
                    storeReviewLayout.setVisibility(View.VISIBLE);
                    storeReviewTextView.setTextColor(Color.BLACK);
                    storeReviewTextView.setTextSize(14.0f);
                    storeReviewTextView.setText(message.getStoreReviewText());
                    storeReviewButton.setVisibility(View.VISIBLE);
                    // A fresh listener is attached on each qualifying bind; tapping it hides the
                    // button again.
                    StoreReviewClickListener listener = new StoreReviewClickListener();
                    storeReviewButton.setOnClickListener(listener);
                }
            }
        }
    }

    /**
     * Clears the shared static state, so the next bind takes the first-bind path with no rating,
     * text or selection. Because the fields are static, this affects every EvaluationView.
     */
    public static void resetState() {
        initialized = false;
        if (selectedSuggestions != null) {
            selectedSuggestions.clear();
        }
        savedRating = 0;
        suggestionText = "";
    }

    @Override
    protected void findViews() {
        // Loads the configuration first. If it is null, no view is resolved and bindData must also
        // return early. Otherwise the steps must run in this order: views are resolved before
        // listeners are attached to them and before bindHeader writes text into them.
        evaluationData = SdkCore.getInstance().getConfig();
        if (evaluationData == null) {
            return;
        }
        suggestions = evaluationData.getSuggestions();
        findChildViews();
        bindClickListeners();
        bindHeader();
    }

    private void bindClickListeners() {
        oneOptionView.setOnClickListener(this);
        twoOptionView.setOnClickListener(this);
        threeOptionView.setOnClickListener(this);
        fourOptionView.setOnClickListener(this);
        fiveOptionView.setOnClickListener(this);
        sixOptionView.setOnClickListener(this);
        sevenOptionView.setOnClickListener(this);
        eightOptionView.setOnClickListener(this);
        nineOptionView.setOnClickListener(this);
        tenOptionView.setOnClickListener(this);

        // Copies the input's text into the static suggestionText so a rebind can restore it.
        suggestionInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // When this check holds, the previous suggestionText is kept; otherwise the whole
                // current text replaces it.
                if (text.equals("")) {
                    return;
                }
                suggestionText = text.toString();
            }
        });
    }

    /**
     * Resolves every child view by name through LocaleResources. The ten option names match
     * suggestionIds, and these lookups must run before any bind or listener method touches the
     * fields.
     */
    private void findChildViews() {
        titleView = contentView.findViewById(LocaleResources
                .getResourceId(activity, "id", "aihelp_tv_evaluation"));
        hatedLabel = contentView.findViewById(LocaleResources
                .getResourceId(activity, "id", "aihelp_tv_evaluation_hated"));
        lovedLabel = contentView.findViewById(LocaleResources
                .getResourceId(activity, "id", "aihelp_tv_evaluation_loved"));
        ratingBar = contentView.findViewById(LocaleResources
                .getResourceId(activity, "id", "aihelp_ratingBar1"));
        submitButton = contentView.findViewById(LocaleResources
                .getResourceId(activity, "id", "aihelp_rl_btn_evaluation"));
        storeReviewButton = contentView.findViewById(LocaleResources
                .getResourceId(activity, "id", "aihelp_rl_btn_store_review"));
        feedbackLayout = contentView.findViewById(LocaleResources
                .getResourceId(activity, "id", "aihelp_ll_evaluation_feedback"));

        oneOptionView = contentView.findViewById(LocaleResources
                .getResourceId(activity, "id", "aihelp_ctv_evaluation_suggest_one"));
        twoOptionView = contentView.findViewById(LocaleResources
                .getResourceId(activity, "id", "aihelp_ctv_evaluation_suggest_two"));
        threeOptionView = contentView.findViewById(LocaleResources
                .getResourceId(activity, "id", "aihelp_ctv_evaluation_suggest_three"));
        fourOptionView = contentView.findViewById(LocaleResources
                .getResourceId(activity, "id", "aihelp_ctv_evaluation_suggest_four"));
        fiveOptionView = contentView.findViewById(LocaleResources
                .getResourceId(activity, "id", "aihelp_ctv_evaluation_suggest_five"));
        sixOptionView = contentView.findViewById(LocaleResources
                .getResourceId(activity, "id", "aihelp_ctv_evaluation_suggest_six"));
        sevenOptionView = contentView.findViewById(LocaleResources
                .getResourceId(activity, "id", "aihelp_ctv_evaluation_suggest_seven"));
        eightOptionView = contentView.findViewById(LocaleResources
                .getResourceId(activity, "id", "aihelp_ctv_evaluation_suggest_eight"));
        nineOptionView = contentView.findViewById(LocaleResources
                .getResourceId(activity, "id", "aihelp_ctv_evaluation_suggest_nine"));
        tenOptionView = contentView.findViewById(LocaleResources
                .getResourceId(activity, "id", "aihelp_ctv_evaluation_suggest_ten"));

        suggestionInput = contentView.findViewById(LocaleResources
                .getResourceId(activity, "id", "aihelp_et_evaluation_suggest"));
    }

    /**
     * Finds the clicked option by comparing the view's id with each option id resolved by name,
     * toggles that option, then recomputes whether submit is enabled. Only the ten option views
     * get this listener, so at most one branch matches per click.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == LocaleResources.getResourceId(activity, "id", "aihelp_ctv_evaluation_suggest_one")) {
            toggleOptionOne();

        } else if (id == LocaleResources.getResourceId(activity, "id", "aihelp_ctv_evaluation_suggest_two")) {
            toggleOptionTwo();

        } else if (id == LocaleResources.getResourceId(activity, "id", "aihelp_ctv_evaluation_suggest_three")) {
            toggleOptionThree();

        } else if (id == LocaleResources.getResourceId(activity, "id", "aihelp_ctv_evaluation_suggest_four")) {
            toggleOptionFour();

        } else if (id ==  LocaleResources.getResourceId(activity, "id", "aihelp_ctv_evaluation_suggest_five")) {
            toggleOptionFive();

        } else if (id ==  LocaleResources.getResourceId(activity, "id", "aihelp_ctv_evaluation_suggest_six")) {
            toggleOptionSix();

        } else if (id == LocaleResources.getResourceId(activity, "id", "aihelp_ctv_evaluation_suggest_seven")) {
            toggleOptionSeven();

        } else if (id == LocaleResources.getResourceId(activity, "id", "aihelp_ctv_evaluation_suggest_eight")) {
            toggleOptionEight();

        } else if (id == LocaleResources.getResourceId(activity, "id", "aihelp_ctv_evaluation_suggest_nine")) {
            toggleOptionNine();

        } else if (id ==  LocaleResources.getResourceId(activity, "id", "aihelp_ctv_evaluation_suggest_ten")) {
            toggleOptionTen();
        }
        // Runs after every toggle. Any selected option enables submit and none disables it, so
        // removing the last selection dims the button again.
        updateSubmitState();
    }

    /**
     * Chooses by checked state. An unchecked option is highlighted and a new item is stored with
     * the slot's id and the label currently shown. A checked one goes back to the black style and
     * its key is removed. The key is the option's resource name, so syncSelectedOptions can find
     * the view again on a rebind.
     */
    private void toggleOptionOne() {
        boolean isChecked = oneOptionView.isChecked();
        String label = oneOptionView.getText().toString();

        if (!isChecked) {
            highlightOptionOne();

            Evaluation.SuggestionItem item = new Evaluation.SuggestionItem();
            item.setId(oneOptionId);
            item.setText(label);
            selectedSuggestions.put("aihelp_ctv_evaluation_suggest_one", item);

        } else {
            oneOptionView.setChecked(false);
            oneOptionView.setTextColor(Color.BLACK);
            oneOptionView.setBackgroundResource(LocaleResources.getResourceId(activity,
                    "drawable", "aihelp_btn_black_shape"));
            selectedSuggestions.remove("aihelp_ctv_evaluation_suggest_one");
        }
    }

    /**
     * Same toggle as option one, for slot two, its stored id and its key.
     */
    private void toggleOptionTwo() {
        boolean isChecked = twoOptionView.isChecked();
        String label = twoOptionView.getText().toString();

        if (!isChecked) {
            highlightOptionTwo();

            Evaluation.SuggestionItem item = new Evaluation.SuggestionItem();
            item.setId(twoOptionId);
            item.setText(label);
            selectedSuggestions.put("aihelp_ctv_evaluation_suggest_two", item);

        } else {
            twoOptionView.setChecked(false);
            twoOptionView.setTextColor(Color.BLACK);
            twoOptionView.setBackgroundResource(LocaleResources.getResourceId(activity,
                    "drawable", "aihelp_btn_black_shape"));
            selectedSuggestions.remove("aihelp_ctv_evaluation_suggest_two");
        }
    }

    /**
     * Same toggle for slot three: highlight and store, or revert and remove.
     */
    private void toggleOptionThree() {
        boolean isChecked = threeOptionView.isChecked();
        String label = threeOptionView.getText().toString();

        if (!isChecked) {
            highlightOptionThree();

            Evaluation.SuggestionItem item = new Evaluation.SuggestionItem();
            item.setId(threeOptionId);
            item.setText(label);
            selectedSuggestions.put("aihelp_ctv_evaluation_suggest_three", item);

        } else {
            threeOptionView.setChecked(false);
            threeOptionView.setTextColor(Color.BLACK);
            threeOptionView.setBackgroundResource(LocaleResources.getResourceId(activity,
                    "drawable", "aihelp_btn_black_shape"));
            selectedSuggestions.remove("aihelp_ctv_evaluation_suggest_three");
        }
    }

    /**
     * Same toggle for slot four: highlight and store, or revert and remove.
     */
    private void toggleOptionFour() {
        boolean isChecked = fourOptionView.isChecked();
        String label = fourOptionView.getText().toString();

        if (!isChecked) {
            highlightOptionFour();

            Evaluation.SuggestionItem item = new Evaluation.SuggestionItem();
            item.setId(fourOptionId);
            item.setText(label);
            selectedSuggestions.put("aihelp_ctv_evaluation_suggest_four", item);
        } else {
            fourOptionView.setChecked(false);
            fourOptionView.setTextColor(Color.BLACK);
            fourOptionView.setBackgroundResource(LocaleResources.getResourceId(activity,
                    "drawable", "aihelp_btn_black_shape"));
            selectedSuggestions.remove("aihelp_ctv_evaluation_suggest_four");
        }
    }

    /**
     * Same toggle for slot five: highlight and store, or revert and remove.
     */
    private void toggleOptionFive() {
        boolean isChecked = fiveOptionView.isChecked();
        String label = fiveOptionView.getText().toString();

        if (!isChecked) {
            highlightOptionFive();

            Evaluation.SuggestionItem item = new Evaluation.SuggestionItem();
            item.setId(fiveOptionId);
            item.setText(label);
            selectedSuggestions.put("aihelp_ctv_evaluation_suggest_five", item);

        } else {
            fiveOptionView.setChecked(false);
            fiveOptionView.setTextColor(Color.BLACK);
            fiveOptionView.setBackgroundResource(LocaleResources.getResourceId(activity,
                    "drawable", "aihelp_btn_black_shape"));
            selectedSuggestions.remove("aihelp_ctv_evaluation_suggest_five");
        }
    }

    /**
     * Same toggle for slot six: highlight and store, or revert and remove.
     */
    private void toggleOptionSix() {
        boolean isChecked = sixOptionView.isChecked();
        String label = sixOptionView.getText().toString();

        if (!isChecked) {
            highlightOptionSix();

            Evaluation.SuggestionItem item = new Evaluation.SuggestionItem();
            item.setId(sixOptionId);
            item.setText(label);
            selectedSuggestions.put("aihelp_ctv_evaluation_suggest_six", item);

        } else {
            sixOptionView.setChecked(false);
            sixOptionView.setTextColor(Color.BLACK);
            sixOptionView.setBackgroundResource(LocaleResources.getResourceId(activity,
                    "drawable", "aihelp_btn_black_shape"));
            selectedSuggestions.remove("aihelp_ctv_evaluation_suggest_six");
        }
    }

    /**
     * Same toggle for slot seven: highlight and store, or revert and remove.
     */
    private void toggleOptionSeven() {
        boolean isChecked = sevenOptionView.isChecked();
        String label = sevenOptionView.getText().toString();

        if (!isChecked) {
            highlightOptionSeven();

            Evaluation.SuggestionItem item = new Evaluation.SuggestionItem();
            item.setId(sevenOptionId);
            item.setText(label);
            selectedSuggestions.put("aihelp_ctv_evaluation_suggest_seven", item);

        } else {
            sevenOptionView.setChecked(false);
            sevenOptionView.setTextColor(Color.BLACK);
            sevenOptionView.setBackgroundResource(LocaleResources.getResourceId(activity,
                    "drawable", "aihelp_btn_black_shape"));
            selectedSuggestions.remove("aihelp_ctv_evaluation_suggest_seven");
        }
    }

    /**
     * Same toggle for slot eight: highlight and store, or revert and remove.
     */
    private void toggleOptionEight() {
        boolean isChecked = eightOptionView.isChecked();
        String label = eightOptionView.getText().toString();

        if (!isChecked) {
            highlightOptionEight();

            Evaluation.SuggestionItem item = new Evaluation.SuggestionItem();
            item.setId(eightOptionId);
            item.setText(label);
            selectedSuggestions.put("aihelp_ctv_evaluation_suggest_eight", item);

        } else {
            eightOptionView.setChecked(false);
            eightOptionView.setTextColor(Color.BLACK);
            eightOptionView.setBackgroundResource(LocaleResources.getResourceId(activity,
                    "drawable", "aihelp_btn_black_shape"));
            selectedSuggestions.remove("aihelp_ctv_evaluation_suggest_eight");
        }
    }

    /**
     * Same toggle for slot nine: highlight and store, or revert and remove.
     */
    private void toggleOptionNine() {
        boolean isChecked = nineOptionView.isChecked();
        String label = nineOptionView.getText().toString();

        if (!isChecked) {
            highlightOptionNine();

            Evaluation.SuggestionItem item = new Evaluation.SuggestionItem();
            item.setId(nineOptionId);
            item.setText(label);
            selectedSuggestions.put("aihelp_ctv_evaluation_suggest_nine", item);

        } else {
            nineOptionView.setChecked(false);
            nineOptionView.setTextColor(Color.BLACK);
            nineOptionView.setBackgroundResource(LocaleResources.getResourceId(activity,
                    "drawable", "aihelp_btn_black_shape"));
            selectedSuggestions.remove("aihelp_ctv_evaluation_suggest_nine");
        }
    }

    /**
     * Same toggle for slot ten: highlight and store, or revert and remove.
     */
    private void toggleOptionTen() {
        boolean isChecked = tenOptionView.isChecked();
        String label = tenOptionView.getText().toString();

        if (!isChecked) {
            highlightOptionTen();

            Evaluation.SuggestionItem item = new Evaluation.SuggestionItem();
            item.setId(tenOptionId);
            item.setText(label);
            selectedSuggestions.put("aihelp_ctv_evaluation_suggest_ten", item);

        } else {
            tenOptionView.setChecked(false);
            tenOptionView.setTextColor(Color.BLACK);
            tenOptionView.setBackgroundResource(LocaleResources.getResourceId(activity,
                    "drawable", "aihelp_btn_black_shape"));
            selectedSuggestions.remove("aihelp_ctv_evaluation_suggest_ten");
        }
    }

    /**
     * Selected styling: checked, red text and the red shape background. The toggles use it, and so
     * does syncSelectedOptions on a rebind, which is why it does not touch the map.
     */
    private void highlightOptionOne() {
        oneOptionView.setChecked(true);
        oneOptionView.setTextColor(Color.RED);
        oneOptionView.setBackgroundResource(LocaleResources
                .getResourceId(activity, "drawable", "aihelp_btn_red_shape"));
    }

    /**
     * Selected styling for slot two, shared by its toggle and by syncSelectedOptions.
     */
    private void highlightOptionTwo() {
        twoOptionView.setChecked(true);
        twoOptionView.setTextColor(Color.RED);
        twoOptionView.setBackgroundResource(LocaleResources
                .getResourceId(activity, "drawable", "aihelp_btn_red_shape"));
    }

    /**
     * Selected styling for slot three.
     */
    private void highlightOptionThree() {
        threeOptionView.setChecked(true);
        threeOptionView.setTextColor(Color.RED);
        threeOptionView.setBackgroundResource(LocaleResources
                .getResourceId(activity, "drawable", "aihelp_btn_red_shape"));
    }

    /**
     * Selected styling for slot four.
     */
    private void highlightOptionFour() {
        fourOptionView.setChecked(true);
        fourOptionView.setTextColor(Color.RED);
        fourOptionView.setBackgroundResource(LocaleResources
                .getResourceId(activity, "drawable", "aihelp_btn_red_shape"));
    }

    /**
     * Selected styling for slot five.
     */
    private void highlightOptionFive() {
        fiveOptionView.setChecked(true);
        fiveOptionView.setTextColor(Color.RED);
        fiveOptionView.setBackgroundResource(LocaleResources
                .getResourceId(activity, "drawable", "aihelp_btn_red_shape"));
    }

    /**
     * Selected styling for slot six.
     */
    private void highlightOptionSix() {
        sixOptionView.setChecked(true);
        sixOptionView.setTextColor(Color.RED);
        sixOptionView.setBackgroundResource(LocaleResources
                .getResourceId(activity, "drawable", "aihelp_btn_red_shape"));
    }

    /**
     * Selected styling for slot seven.
     */
    private void highlightOptionSeven() {
        sevenOptionView.setChecked(true);
        sevenOptionView.setTextColor(Color.RED);
        sevenOptionView.setBackgroundResource(LocaleResources
                .getResourceId(activity, "drawable", "aihelp_btn_red_shape"));
    }

    /**
     * Selected styling for slot eight.
     */
    private void highlightOptionEight() {
        eightOptionView.setChecked(true);
        eightOptionView.setTextColor(Color.RED);
        eightOptionView.setBackgroundResource(LocaleResources
                .getResourceId(activity, "drawable", "aihelp_btn_red_shape"));
    }

    /**
     * Selected styling for slot nine.
     */
    private void highlightOptionNine() {
        nineOptionView.setChecked(true);
        nineOptionView.setTextColor(Color.RED);
        nineOptionView.setBackgroundResource(LocaleResources
                .getResourceId(activity, "drawable", "aihelp_btn_red_shape"));
    }

    /**
     * Selected styling for slot ten.
     */
    private void highlightOptionTen() {
        tenOptionView.setChecked(true);
        tenOptionView.setTextColor(Color.RED);
        tenOptionView.setBackgroundResource(LocaleResources.getResourceId(activity,
                "drawable", "aihelp_btn_red_shape"));
    }

    /**
     * Tracks the current rating for one bind and submits it when the button is tapped. The
     * constructor picks the starting rating: the saved one if it is positive, otherwise SdkCore's
     * defaultRating, or 5 when that default is below 1, and writes the choice back to savedRating.
     * For example, defaultRating 0 gives 5, defaultRating 3 gives 3, and a savedRating of 2 from
     * an earlier bind gives 2.
     */
    class RatingListener implements RatingBar.OnRatingBarChangeListener, View.OnClickListener {
        private int rating;
        /**
         * Stays 0 unless onClick finds a selected option.
         */
        private int suggestionId;

        public RatingListener() {
            if (savedRating > 0) {
                rating = savedRating;
            } else {
                rating = SdkCore.getInstance().defaultRating;
                if (rating < 1) {
                    rating = 5;
                    savedRating = 5;
                } else {
                    savedRating = rating;
                }
            }
            // Applies the starting rating to the bar and to the panel and submit state before
            // setupListeners attaches this listener.
            ratingBar.setRating(rating);
            updateForRating(rating);
        }

        @Override
        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
            // The bar reports a float, and the cast truncates it, so 3.5 becomes 3. The whole
            // number is stored both here and in the shared savedRating.
            int intValue = (int) rating;
            this.rating = intValue;
            savedRating = intValue;
            updateForRating(intValue);
        }

        @Override
        public void onClick(View view) {
            // Takes the id of the first non-null selection the HashMap yields. Its iteration order
            // is not insertion order, so with several selections the id sent is not tied to the
            // order of picking.
            for (Evaluation.SuggestionItem item : selectedSuggestions.values()) {
                if (item != null) {
                    suggestionId = item.getId();
                    break;
                }
            }
            // Locks the bar and records the rating and suggestion id on the message, so a later
            // bind sees a positive rating and takes the read-only path.
            ratingBar.setIsIndicator(true);
            message.setRating(rating);
            message.setSuggestionId(suggestionId);

            if (ActivityTracker.getChatMainActivity() != null) {
                // A rating of 4 or 5 is sent with no suggestions and empty text. A lower rating
                // sends the joined selection keys and the input's current text. In both cases the
                // bottom area hidden in bindData is shown again.
                if (rating >= 4) {
                    ActivityTracker.getChatMainActivity().sendEvaluation(this.rating, null, "");
                } else {
                    ActivityTracker.getChatMainActivity().sendEvaluation(this.rating,
                            StringUtils.joinKeys(selectedSuggestions),
                            suggestionInput.getText().toString());
                }
                ActivityTracker.getChatMainActivity().setBottomArena(true);
            }

            // The fragment gets the same submission on its own, so when both hosts are present
            // both receive it.
            if (ActivityTracker.getChatMainFragment() != null) {
                if (rating >= 4) {
                    ActivityTracker.getChatMainFragment().sendEvaluation(this.rating, null, "");
                } else {
                    ActivityTracker.getChatMainFragment().sendEvaluation(this.rating,
                            StringUtils.joinKeys(selectedSuggestions),
                            suggestionInput.getText().toString());
                }
                ActivityTracker.getChatMainFragment().setBottomArena(true);
            }
        }
    }

    /**
     * Hides the review button and refreshes whichever chat host is present through
     * ActivityUtils.refreshActivity. For the fragment its activity is used, and this step is
     * skipped when getActivity returns null.
     */
    class StoreReviewClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            storeReviewButton.setVisibility(View.GONE);
            if (ActivityTracker.getChatMainActivity() != null) {
                ActivityUtils.refreshActivity(ActivityTracker.getChatMainActivity());
            }
            if (ActivityTracker.getChatMainFragment() != null) {
                FragmentActivity activity = ActivityTracker.getChatMainFragment().getActivity();
                if (activity != null) {
                    ActivityUtils.refreshActivity(activity);
                }
            }
        }
    }

    /**
     * Sets panel and submit state from a rating. Zero hides both and returns. A rating at or below
     * the configuration's maximum shows the suggestion panel and enables submit only if an option
     * is selected. A higher rating hides the panel, drops every selection and the saved text, and
     * enables submit. For example, with a maximum of 3, rating 2 shows the panel with submit
     * dimmed until an option is picked, while rating 4 allows submitting at once.
     */
    private void updateForRating(int rating) {
        if (0 == rating) {
            feedbackLayout.setVisibility(View.GONE);
            submitButton.setVisibility(View.GONE);
            return;
        }

        if (rating <= evaluationData.getMaxSuggestionCount()) {
            feedbackLayout.setVisibility(View.VISIBLE);
            // Disabling first and then rechecking leaves submit enabled only when selections
            // exist.
            disableSubmit();
            updateSubmitState();
        } else {
            feedbackLayout.setVisibility(View.GONE);

            if (selectedSuggestions != null) {
                selectedSuggestions.clear();
            }
            // Resets the option visuals to match the cleared map. The input field keeps its
            // visible text; only suggestionText is emptied.
            clearOptionHighlights();
            suggestionText = "";
            enableSubmit();
        }

        // Brings back the button that a zero rating hid.
        if (submitButton.getVisibility() != View.VISIBLE) {
            submitButton.setVisibility(View.VISIBLE);
        }

        // For each host present, moves its message list selection, passing the list's bottom
        // coordinate as the position.
        if (ActivityTracker.getChatMainActivity() != null) {
            ListView msgList = ActivityTracker.getChatMainActivity().msgListView;
            int bottomPosition = msgList.getBottom();
            msgList.setSelection(bottomPosition);
        }

        if (ActivityTracker.getChatMainFragment() != null) {
            ListView msgList = ActivityTracker.getChatMainFragment().msgListView;
            int bottomPosition = msgList.getBottom();
            msgList.setSelection(bottomPosition);
        }
    }

    /**
     * Resets all ten option views to the unselected style, bound or not. Callers clear
     * selectedSuggestions themselves.
     */
    private void clearOptionHighlights() {
        CheckedTextView[] views = {oneOptionView, twoOptionView, threeOptionView, fourOptionView, fiveOptionView,
                sixOptionView, sevenOptionView, eightOptionView, nineOptionView, tenOptionView};
        for (CheckedTextView view : views) {
            view.setChecked(false);
            view.setTextColor(Color.BLACK);
            view.setBackgroundResource(LocaleResources.getResourceId(activity,
                    "drawable", "aihelp_btn_black_shape"));
        }
    }

    /**
     * An alpha of 80 out of 255 dims the button's background to about a third of full opacity
     * while it is disabled.
     */
    private void disableSubmit() {
        submitButton.setEnabled(false);
        submitButton.getBackground().setAlpha(80);
    }

    /**
     * Full alpha 255 restores the background that disableSubmit dimmed.
     */
    private void enableSubmit() {
        submitButton.setEnabled(true);
        submitButton.getBackground().setAlpha(255);
    }

    /**
     * Submit depends only on whether an option is selected, not on typed text, so an empty map
     * disables it.
     */
    private void updateSubmitState() {
        if (selectedSuggestions.size() > 0) {
            enableSubmit();
        } else {
            disableSubmit();
        }
    }
}

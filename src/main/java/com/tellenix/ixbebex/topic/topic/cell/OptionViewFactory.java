/*
 * Builds the answer area for one topic and keeps it in step with the topic's answers and display
 * settings. createView picks one of three layouts from the entity's UI type: checkboxes for
 * multiple choice, an EditText for fill-in, or a RadioGroup for single choice. Each layout writes
 * the user's input back into the shared TopicEntity as option labels or text. The choice builders
 * fill optionButtons, which showAnswer, setNightMode and setTextScale later walk to restyle the
 * buttons by position. Submitting is passed to the OnSubmitListener given to the constructor.
 */
package com.tellenix.ixbebex.topic.topic.cell;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.norrato.topic.TopicEntity;
import com.norrato.util.AppLog;
import com.norrato.util.tools.KeyboardUtils;
import com.tellenix.ixbebex.topic.R;
import com.tellenix.ixbebex.topic.TextRenderer;
import com.tellenix.ixbebex.topic.topic.drawable.OptionDrawableFactory;

import java.util.ArrayList;
import java.util.List;

public class OptionViewFactory {
    /**
     * Answer states used by showAnswer. STATE_SELECTED is given to an option that is neither right
     * nor chosen while the answer is shown, and it is drawn and coloured exactly like
     * STATE_DEFAULT.
     */
    private static final int STATE_DEFAULT = 0;
    private static final int STATE_SELECTED = 1;
    private static final int STATE_RIGHT = 2;
    private static final int STATE_WRONG = 3;

    private final Context context;
    private final TopicEntity entity;
    private final TextRenderer textRenderer;
    private final OptionDrawableFactory drawableProvider;
    private final OnSubmitListener submitListener;
    /**
     * Position i in this list is option i, and its answer label is OPTION_LABELS[i]. The list is
     * rebuilt by each choice builder and stays empty for the fill-in layout.
     */
    private final List<CompoundButton> optionButtons = new ArrayList<>();

    private boolean nightMode;
    /**
     * Remembered so setNightMode can redraw in the same shown or hidden mode.
     */
    private boolean answerShown;
    /**
     * Assigned by the fill-in and multiple-choice builders only, so it stays null for single
     * choice and showAnswer has to check it.
     */
    private View submitButton;

    public static final String TAG = "OptionViewFactory";

    /**
     * Labels for options by index, from 'A' at 0 to 'Y' at 24. A topic can therefore be labelled
     * for at most 25 options.
     */
    public static final String[] OPTION_LABELS = new String[25];

    static {
        for (int i = 0; i < OPTION_LABELS.length; i++) {
            OPTION_LABELS[i] = String.valueOf((char) ('A' + i));
        }
    }

    public interface OnSubmitListener{
        void onSubmit();
    }

    public OptionViewFactory(Context context
            , TopicEntity entity
            , boolean nightMode
            , TextRenderer textRenderer
            , @NonNull OnSubmitListener submitListener) {
        this.context = context;
        this.entity = entity;
        this.textRenderer = textRenderer;
        this.drawableProvider = new OptionDrawableFactory(context);
        this.nightMode = nightMode;
        this.submitListener = submitListener;
    }

    /**
     * The EditText starts with the saved user answer. Every edit is stored straight into the
     * entity, so pressing submit only has to notify the listener.
     */
    private View createFillInView(final TopicEntity bean) {
        View analysisView = View.inflate(context, R.layout.analysis_view, null);
        EditText etFillin = analysisView.findViewById(R.id.analysis_fillin);
        etFillin.setText(bean.getUserAnswer());
        submitButton = analysisView.findViewById(R.id.ib_submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitListener.onSubmit();
            }
        });
        etFillin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A null or empty sequence is stored as "" rather than null.
                bean.setUserAnswerAndMarkModify(TextUtils.isEmpty(s) ? "" : s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return analysisView;
    }

    /**
     * Clears optionButtons first so indexes from an earlier build do not mix with the new
     * checkboxes.
     */
    private View createMultiChoiceView(final TopicEntity entity) {
        optionButtons.clear();

        View view = View.inflate(context, R.layout.vtype_answer_view, null);
        LinearLayout llAnswerCon = view.findViewById(R.id.ll_answer_container);

        submitButton = view.findViewById(R.id.ib_submit);
        // Submit stays disabled until at least one option is stored as the user's answer.
        submitButton.setEnabled(entity.userHasAnswer());
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitListener.onSubmit();
            }
        });

        for (int i = 0; i < entity.getOptions().size(); i++) {
            CheckBox checkbox = (CheckBox) View.inflate(context, R.layout.vtype_checkboxs, null);
            llAnswerCon.addView(checkbox);
            optionButtons.add(checkbox);
            // The saved state is restored before the change listener is attached, so restoring
            // does not write back into the entity.
            checkbox.setChecked(entity.isUserAnswerIncludeOption(OPTION_LABELS[i]));
            // The view id is set to the option index because the change listener reads getId() to
            // find the button's position.
            checkbox.setId(i);

            LinearLayout.LayoutParams lpSettings = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            int margin = KeyboardUtils.dpToPx(context, 15f);
            int topMargin = KeyboardUtils.dpToPx(context, 10f);

            lpSettings.setMargins(margin, topMargin, margin, 0);
            checkbox.setLayoutParams(lpSettings);
            textRenderer.renderText(checkbox, entity.getOptions().get(i), false);
            checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    int id = buttonView.getId();
                    optionButtons.get(id).setChecked(isChecked);

                    // Rebuilds the whole answer from every checkbox rather than only the one that
                    // changed. For example, ticking B while A is ticked adds A and B and removes
                    // the rest, and it redraws each label as selected or normal.
                    for (int i = 0; i < optionButtons.size(); i++) {
                        CheckBox button = (CheckBox) optionButtons.get(i);
                        Drawable drawable;
                        if (button.isChecked()) {
                            entity.addUserAnswer(OPTION_LABELS[i]);
                            drawable = drawableProvider.createSelectedLabel(i);
                        } else {
                            entity.removeUserAnswer(OPTION_LABELS[i]);
                            drawable = drawableProvider.createNormalStateDrawable(i);
                        }
                        button.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    }
                    submitButton.setEnabled(entity.userHasAnswer());
                }
            });
        }
        return view;
    }

    /**
     * Single choice uses no separate submit button: clicking an option both stores its label and
     * submits.
     */
    private RadioGroup createSingleChoiceView(final TopicEntity entity) {
        optionButtons.clear();

        RadioGroup rg = (RadioGroup) View.inflate(context, R.layout.single_choice_view, null);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Stores the label of the checked radio button as the entire answer, replacing any
                // earlier choice. Nothing is stored when no button is checked.
                for (int i = 0; i < optionButtons.size(); i++) {
                    RadioButton rb = (RadioButton) optionButtons.get(i);
                    if (rb.isChecked()) {
                        entity.setUserAnswerAndMarkModify(OPTION_LABELS[i]);
                    }
                }
            }
        });
        for (int i = 0; i < entity.getOptions().size(); i++) {
            RadioButton button = (RadioButton) View.inflate(context, R.layout.single_radiobuttons, null);
            ViewGroup.MarginLayoutParams lpSettings =
                    new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
            int margin = KeyboardUtils.dpToPx(context, 15f);
            int topMargin = KeyboardUtils.dpToPx(context, 10f);
            lpSettings.setMargins(margin, topMargin, margin, 0);
            button.setLayoutParams(lpSettings);
            button.setId(i);
            button.setChecked(entity.isUserAnswerIncludeOption(OPTION_LABELS[i]));
            textRenderer.renderText(button, entity.getOptions().get(i), false);
            rg.addView(button);
            // Android toggles a compound button before it runs its click listener. The group
            // listener has therefore already stored the new label when onSubmit is called.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submitListener.onSubmit();
                }
            });
            optionButtons.add(button);
        }
        return rg;
    }

    /**
     * Keeps the first-seen text size in sp under the textStemSize tag, so each ratio applies to
     * that base and never compounds. For example, with a base of 16sp, a ratio of 1.25 gives 20sp
     * and a later 1.0 returns to 16sp.
     */
    private void scaleTextSize(TextView textView, float ratio) {
        if (textView.getTag(R.id.textStemSize) == null) {
            textView.setTag(R.id.textStemSize, textView.getTextSize() / textView.getResources().getDisplayMetrics().scaledDensity);
        }
        textView.setTextSize((Float) textView.getTag(R.id.textStemSize) * ratio);
    }

    /**
     * Checkboxes and radio buttons draw their option labels from different drawable families.
     * Right and wrong states also add a result icon.
     */
    private void setOptionDrawables(CompoundButton button, int drawablePosition, int answerState) {
        Drawable topDrawable = null;
        Drawable bottomDrawable = null;
        boolean isCheckBox = button instanceof CheckBox;
        switch (answerState) {
            case STATE_DEFAULT:
            case STATE_SELECTED:
                topDrawable = isCheckBox
                        ? drawableProvider.createNormalStateDrawable(drawablePosition)
                        : drawableProvider.createSizedStateDrawable(drawablePosition);
                break;

            case STATE_RIGHT:
                topDrawable = isCheckBox ? drawableProvider.createRightOptionLabel(drawablePosition) : drawableProvider.createRightSizedLabel(drawablePosition);
                bottomDrawable = ContextCompat.getDrawable(this.context, R.drawable.tiku_ic_right_answer);
                break;

            case STATE_WRONG:
                topDrawable = isCheckBox ? drawableProvider.createWrongLabel(drawablePosition) : drawableProvider.createWrongSizedLabel(drawablePosition);
                bottomDrawable = ContextCompat.getDrawable(this.context, R.drawable.tiku_ic_answer_wrong);
                break;
        }

        // The first drawable goes in the left slot and the second in the right slot, so the label
        // sits before the text and the result icon after it.
        button.setCompoundDrawablesWithIntrinsicBounds(topDrawable, null, bottomDrawable, null);
    }

    /**
     * Each call inflates a fresh view and replaces optionButtons and submitButton with that view's
     * widgets.
     */
    public View createView() {
        AppLog.log("TopicEntity", "TopicEntity" + entity);
        View view;
        // UI type 1 is multiple choice, 2 is fill-in, anything else is single choice
        switch (entity.getUiType()) {
            case 1:
                view = createMultiChoiceView(entity);
                break;
            case 2:
                view = createFillInView(entity);
                break;
            default:
                view = createSingleChoiceView(entity);
                break;
        }

        // Applies the unanswered styling so the first drawables and text colours are set even
        // before any answer is shown.
        showAnswer(false);
        return view;
    }

    private void setOptionTextColor(CompoundButton button, int answerState) {
        switch (answerState) {
            case STATE_DEFAULT:
            case STATE_SELECTED:
                button.setTextColor(drawableProvider.getTextColors(nightMode));
                break;
            case STATE_RIGHT:
                button.setTextColor(drawableProvider.getRightColor());
                break;
            case STATE_WRONG:
                button.setTextColor(drawableProvider.getWrongColor());
                break;
        }
    }

    /**
     * Redraws with the remembered answer mode so only the colours change.
     */
    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
        showAnswer(answerShown);
    }

    public void setTextScale(float ratio) {
        // the fill-in view has no option buttons to scale
        if (entity.getUiType() != 2) {
            for (int i = 0; i < optionButtons.size(); i++) {
                scaleTextSize(optionButtons.get(i), ratio);
            }
        }
    }

    /**
     * A label found in the right answer is marked right. A label the user chose is marked wrong,
     * unless the right answer is empty, in which case it is marked right. Anything else gets
     * STATE_SELECTED. For example, with right "AC" and user "AB", A and C show right, B shows
     * wrong and D shows normal. Buttons stop taking clicks and the submit button is hidden while
     * the answer is shown.
     */
    public void showAnswer(boolean showAnswer) {
        this.answerShown = showAnswer;
        for (int i = 0; i < optionButtons.size(); i++) {
            CompoundButton button = optionButtons.get(i);
            button.setClickable(!showAnswer);
            final String option = OPTION_LABELS[i];
            int answerState = STATE_DEFAULT;
            if (showAnswer) {
                // This is a substring test on the right-answer string, so the label "C" matches
                // inside "AC".
                final boolean rightAnswerIncludeOption = entity.getRightAnswer().contains(option);
                if (rightAnswerIncludeOption) {
                    answerState = STATE_RIGHT;
                } else {
                    boolean userAnswerIncludeOption = entity.isUserAnswerIncludeOption(OPTION_LABELS[i]);
                    if (userAnswerIncludeOption) {
                        if (!TextUtils.isEmpty(entity.getRightAnswer())) {
                            answerState = STATE_WRONG;
                        } else {
                            answerState = STATE_RIGHT;
                        }
                    } else {
                        answerState = STATE_SELECTED;
                    }
                }
            }
            setOptionDrawables(button, i, answerState);
            setOptionTextColor(button, answerState);
        }
        if (submitButton != null) {
            submitButton.setVisibility(showAnswer ? View.GONE : View.VISIBLE);
        }
    }
}

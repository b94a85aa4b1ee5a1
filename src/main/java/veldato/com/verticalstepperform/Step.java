package veldato.com.verticalstepperform;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One step of a {@link VerticalStepperFormView}: a header (number, title, subtitle) and, while the step is open, its
 * content with a next button. Subclasses give the content and the data it holds.
 *
 * @param <T> type of the step's data
 */
public abstract class Step<T> {
    private final String title;
    private final String subtitle;
    private VerticalStepperFormView formView;
    private boolean completed;
    private boolean open;
    private boolean nextButtonVisible = true;
    private String errorMessage;

    LinearLayout stepView;
    TextView numberView;
    TextView subtitleView;
    TextView errorView;
    LinearLayout body;
    Button nextButton;
    Button cancelButton;

    protected Step(String title, String subtitle) {
        this.title = title == null ? "" : title;
        this.subtitle = subtitle == null ? "" : subtitle;
    }

    /** The step's content, built once when the form is set up. */
    protected abstract View createStepContentLayout();

    public abstract T getStepData();

    /** The step's data as text; shown as subtitle of the closed step when the form is set up to do so. */
    public abstract String getStepDataAsHumanReadableString();

    public abstract void restoreStepData(T data);

    protected abstract IsDataValid isStepDataValid(T stepData);

    protected abstract void onStepOpened(boolean animated);

    protected abstract void onStepClosed(boolean animated);

    protected abstract void onStepMarkedAsCompleted(boolean animated);

    protected abstract void onStepMarkedAsUncompleted(boolean animated);

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isCompleted() {
        return completed;
    }

    /** The form's context; set when the form is set up, before {@link #createStepContentLayout()}. */
    public Context getContext() {
        return formView.getContext();
    }

    public void markAsCompleted(boolean useAnimations) {
        completed = true;
        errorMessage = null;
        refresh();
        onStepMarkedAsCompleted(useAnimations);
    }

    public void markAsUncompleted(String errorMessage, boolean useAnimations) {
        completed = false;
        this.errorMessage = errorMessage;
        refresh();
        onStepMarkedAsUncompleted(useAnimations);
    }

    /** Shows or hides this step's next button (the form can still move on through the headers). */
    public void nextButtonVisibility(boolean visible) {
        nextButtonVisible = visible;
        refresh();
    }

    /** Validates the current data and marks the step completed or not; returns whether it is valid. */
    boolean validate() {
        IsDataValid valid = isStepDataValid(getStepData());
        if (valid.isValid()) {
            markAsCompleted(true);
        } else {
            markAsUncompleted(valid.getErrorMessage(), true);
        }
        return valid.isValid();
    }

    void setOpen(boolean open, boolean animated) {
        this.open = open;
        refresh();
        if (open) {
            onStepOpened(animated);
        } else {
            onStepClosed(animated);
        }
    }

    View build(VerticalStepperFormView form, int number, String nextText, int accent) {
        formView = form;
        Context context = form.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);

        numberView = new TextView(context);
        numberView.setText(String.valueOf(number));
        numberView.setTextColor(Color.WHITE);
        numberView.setGravity(Gravity.CENTER);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(accent);
        numberView.setBackground(circle);
        int size = (int) (28 * density);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(16);
        subtitleView = new TextView(context);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(pad, 0, 0, 0);
        texts.addView(titleView);
        texts.addView(subtitleView);
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.addView(numberView, new LinearLayout.LayoutParams(size, size));
        header.addView(texts);
        header.setOnClickListener(v -> form.goToStep(form.indexOf(this)));

        errorView = new TextView(context);
        errorView.setTextColor(Color.RED);
        nextButton = new Button(context);
        nextButton.setText(nextText);
        nextButton.setOnClickListener(v -> form.onNextPressed(this));
        cancelButton = new Button(context);
        cancelButton.setText(android.R.string.cancel);
        cancelButton.setOnClickListener(v -> form.attemptCancellation());
        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(nextButton);
        buttons.addView(cancelButton);
        body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setPadding(size + pad, pad / 2, 0, 0);
        View content = createStepContentLayout();
        if (content != null) body.addView(content);
        body.addView(errorView);
        body.addView(buttons);

        stepView = new LinearLayout(context);
        stepView.setOrientation(LinearLayout.VERTICAL);
        stepView.setPadding(pad, pad, pad, pad);
        stepView.addView(header);
        stepView.addView(body);
        refresh();
        return stepView;
    }

    /** Brings the views in line with the step's state. */
    void refresh() {
        if (stepView == null) return;
        body.setVisibility(open ? View.VISIBLE : View.GONE);
        numberView.setAlpha(open || completed ? 1f : 0.4f);
        String shown = !open && completed && formView.displaysStepDataInSubtitle()
                ? getStepDataAsHumanReadableString() : subtitle;
        subtitleView.setText(shown);
        subtitleView.setVisibility(shown == null || shown.isEmpty() ? View.GONE : View.VISIBLE);
        errorView.setText(errorMessage);
        errorView.setVisibility(errorMessage == null || errorMessage.isEmpty() ? View.GONE : View.VISIBLE);
        nextButton.setVisibility(nextButtonVisible ? View.VISIBLE : View.GONE);
    }

    /** Result of a step's validation, with the message shown under an invalid step. */
    public static class IsDataValid {
        private final boolean isValid;
        private final String errorMessage;

        public IsDataValid(boolean isValid) {
            this(isValid, "");
        }

        public IsDataValid(boolean isValid, String errorMessage) {
            this.isValid = isValid;
            this.errorMessage = errorMessage;
        }

        public boolean isValid() {
            return isValid;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }
}

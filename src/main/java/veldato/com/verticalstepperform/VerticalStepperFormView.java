package veldato.com.verticalstepperform;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

import veldato.com.verticalstepperform.listener.StepperFormListener;

/**
 * A form of steps shown one under the other, ending with a confirmation step. One step is open at a time; its next
 * button validates it and, when valid, marks it completed and opens the next one. A step's header opens it once
 * every step before it is completed. The confirmation step's button reports the completed form to the listener.
 */
public class VerticalStepperFormView extends LinearLayout {
    private final List<Step<?>> steps = new ArrayList<>();
    private final LinearLayout stepsLayout;
    private final ScrollView scrollView;
    private StepperFormListener listener;
    private int openStep = -1;
    private boolean attemptInProgress;

    private boolean displayBottomNavigation = true;
    private String lastStepNextButtonText;
    private String confirmationStepTitle = "";
    private String confirmationStepSubtitle = "";
    private boolean displayStepDataInSubtitleOfClosedSteps;

    public VerticalStepperFormView(Context context) {
        this(context, null);
    }

    public VerticalStepperFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        stepsLayout = new LinearLayout(context);
        stepsLayout.setOrientation(VERTICAL);
        scrollView = new ScrollView(context);
        scrollView.addView(stepsLayout);
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    /** Starts setting up the form; the steps are shown once {@link Builder#init()} is called. */
    public Builder setup(StepperFormListener listener, List<? extends Step<?>> steps) {
        this.listener = listener;
        this.steps.clear();
        this.steps.addAll(steps);
        return new Builder();
    }

    public boolean isAnyStepCompleted() {
        for (Step<?> step : steps) {
            if (!(step instanceof ConfirmationStep) && step.isCompleted()) return true;
        }
        return false;
    }

    /** Unlocks the form after the listener was told of a completion or cancellation that did not go ahead. */
    public void cancelFormCompletionOrCancellationAttempt() {
        attemptInProgress = false;
        setButtonsEnabled(true);
    }

    public int getOpenStepPosition() {
        return openStep;
    }

    int indexOf(Step<?> step) {
        return steps.indexOf(step);
    }

    boolean displaysStepDataInSubtitle() {
        return displayStepDataInSubtitleOfClosedSteps;
    }

    /** Opens the step at position if every step before it is completed. */
    public void goToStep(int position) {
        if (attemptInProgress || position < 0 || position >= steps.size() || position == openStep) return;
        for (int i = 0; i < position; i++) {
            if (!steps.get(i).isCompleted()) return;
        }
        if (openStep >= 0) steps.get(openStep).setOpen(false, true);
        openStep = position;
        Step<?> step = steps.get(position);
        step.setOpen(true, true);
        scrollView.post(() -> scrollView.smoothScrollTo(0, step.stepView.getTop()));
    }

    void onNextPressed(Step<?> step) {
        if (attemptInProgress) return;
        if (step instanceof ConfirmationStep) {
            step.markAsCompleted(true);
            attempt(true);
        } else if (step.validate()) {
            goToStep(indexOf(step) + 1);
        }
    }

    void attemptCancellation() {
        if (!attemptInProgress) attempt(false);
    }

    private void attempt(boolean completion) {
        attemptInProgress = true;
        setButtonsEnabled(false);
        if (completion) {
            listener.onCompletedForm();
        } else {
            listener.onCancelledForm();
        }
    }

    private void setButtonsEnabled(boolean enabled) {
        for (Step<?> step : steps) {
            step.nextButton.setEnabled(enabled);
            step.cancelButton.setEnabled(enabled);
        }
    }

    private int accentColor() {
        TypedValue value = new TypedValue();
        if (getContext().getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return 0xFF3F51B5;
    }

    private void init() {
        steps.add(new ConfirmationStep(confirmationStepTitle, confirmationStepSubtitle));
        stepsLayout.removeAllViews();
        int accent = accentColor();
        String next = getContext().getString(android.R.string.ok);
        for (int i = 0; i < steps.size(); i++) {
            boolean last = i == steps.size() - 1;
            String text = last && lastStepNextButtonText != null ? lastStepNextButtonText : next;
            stepsLayout.addView(steps.get(i).build(this, i + 1, text, accent));
        }
        if (displayBottomNavigation) addView(bottomNavigation());
        openStep = -1;
        goToStep(0);
    }

    /** Previous and next arrows under the form, moving the open step up or down. */
    private View bottomNavigation() {
        LinearLayout bar = new LinearLayout(getContext());
        Button previous = new Button(getContext());
        previous.setText("\u25B2");
        previous.setOnClickListener(v -> goToStep(openStep - 1));
        Button next = new Button(getContext());
        next.setText("\u25BC");
        next.setOnClickListener(v -> goToStep(openStep + 1));
        bar.addView(previous);
        bar.addView(next);
        return bar;
    }

    /** Set-up options of the form, applied by {@link #init()}. */
    public class Builder {
        public Builder displayBottomNavigation(boolean display) {
            displayBottomNavigation = display;
            return this;
        }

        /** Text of the confirmation step's button, which completes the form. */
        public Builder lastStepNextButtonText(String text) {
            lastStepNextButtonText = text;
            return this;
        }

        public Builder confirmationStepTitle(String title) {
            confirmationStepTitle = title;
            return this;
        }

        public Builder confirmationStepSubtitle(String subtitle) {
            confirmationStepSubtitle = subtitle;
            return this;
        }

        /** Closed, completed steps show their data as subtitle instead of their own subtitle. */
        public Builder displayStepDataInSubtitleOfClosedSteps(boolean display) {
            displayStepDataInSubtitleOfClosedSteps = display;
            return this;
        }

        public void init() {
            VerticalStepperFormView.this.init();
        }
    }

    /** The last step: no content; its button completes the form. */
    private static class ConfirmationStep extends Step<Object> {
        ConfirmationStep(String title, String subtitle) {
            super(title, subtitle);
        }

        @Override
        protected View createStepContentLayout() {
            return null;
        }

        @Override
        public Object getStepData() {
            return null;
        }

        @Override
        public String getStepDataAsHumanReadableString() {
            return getSubtitle();
        }

        @Override
        public void restoreStepData(Object data) {
        }

        @Override
        protected IsDataValid isStepDataValid(Object stepData) {
            return new IsDataValid(true);
        }

        @Override
        protected void onStepOpened(boolean animated) {
        }

        @Override
        protected void onStepClosed(boolean animated) {
        }

        @Override
        protected void onStepMarkedAsCompleted(boolean animated) {
        }

        @Override
        protected void onStepMarkedAsUncompleted(boolean animated) {
        }
    }
}

package veldato.com.verticalstepperform.listener;

/**
 * Hears the end of a {@link veldato.com.verticalstepperform.VerticalStepperFormView}: confirmed or cancelled. The form
 * stays locked after either until {@code cancelFormCompletionOrCancellationAttempt()} is called.
 */
public interface StepperFormListener {
    void onCompletedForm();

    void onCancelledForm();
}

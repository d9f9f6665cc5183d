/*
 * Checks two-way data binding on the feedback layout's email field. A FeedbackViewModel is bound
 * as an activity would bind it. A value set in the view model must reach the EditText, text typed
 * in the EditText must reach the view model, and the clear button must empty the field.
 */
package com.belviren.passportphoto.databinding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.ui.activity.feddback.FeedbackViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityFeedbackBindingTest {

    @Test
    public void emailFieldFollowsViewModelBothWays() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityFeedbackBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(app), R.layout.activity_feedback, null, false);
        FeedbackViewModel viewModel = new FeedbackViewModel(app);
        // FeedbackActivity binds its view model at variable id 1.
        binding.setVariable(1, viewModel);
        // Runs the pending bindings, so that the view model's values are in the views before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();

        viewModel.email.set("me@example.com");
        // A change from the view model reaches the view only after a looper pass.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("me@example.com", binding.feedbackEdit.getText().toString());

        binding.feedbackEdit.setText("you@example.com");
        // A change from the view reaches the view model at once, with no looper pass.
        assertEquals("you@example.com", viewModel.email.get());

        // The clear button runs the view model's clearEmailCommand, which empties the bound field.
        binding.backButton.performClick();
        // The clear command's change to the field also needs a looper pass before it shows.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", binding.feedbackEdit.getText().toString());
    }
}

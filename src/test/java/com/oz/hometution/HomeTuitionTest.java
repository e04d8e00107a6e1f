/*
 * Tests the home-tuition screen and its two forms, one to request a tutor and one to register as a
 * tutor. fill builds a form and types the values into the fields in matching order. submit clicks
 * submit and waits for the resulting dialog. sent decodes the last request body so the form body
 * compares as plain text. Spinners are set by position, and the expected bodies show the value
 * each position sends. Local validation must refuse before anything is sent, and a server error
 * must leave the form open.
 */
package com.oz.hometution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.widget.EditText;
import android.widget.Spinner;

import com.oz.AppTestCase;
import com.oz.Launch;
import com.oz.home.HomeActivity;
import com.oz.hometution.form.RegisterFormActivity;
import com.oz.hometution.form.RequestFormActivity;
import com.oz.plusscience.R;

import java.net.URLDecoder;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeTuitionTest extends AppTestCase {
    /**
     * Field ids of the request form, paired by index with REQUEST_VALUES.
     */
    private static final int[] REQUEST_FIELDS = {R.id.et_full_name, R.id.et_phone_number, R.id.et_email, R.id.et_address,
            R.id.et_district, R.id.et_subjects, R.id.et_detail};
    private static final String[] REQUEST_VALUES = {"Ravi", "9841000000", "ravi@example.com", "Baneshwor", "Kathmandu",
            "Physics", "Evenings"};

    /**
     * ids and values must be in the same order. A values array shorter than ids throws, and a
     * longer one leaves its extra values unused.
     */
    private static Activity fill(Class<? extends Activity> form, int[] ids, String... values) {
        Activity screen = Robolectric.buildActivity(form).setup().get();
        for (int i = 0; i < ids.length; i++) {
            ((EditText) screen.findViewById(ids[i])).setText(values[i]);
        }
        return screen;
    }

    private static AlertDialog submit(Activity screen) throws Exception {
        screen.findViewById(R.id.submit).performClick();
        return waitForDialog(null);
    }

    /**
     * Decoding turns the form body back into the typed text, so spaces and "@" compare as entered.
     */
    private String sent() throws Exception {
        return URLDecoder.decode(backend.lastRequest().getBody().readUtf8(), "UTF-8");
    }

    private static void ok(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs what the click queued before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeTuitionShowsOneTabWhoseButtonsOpenTheForms() throws Exception {
        Robolectric.buildActivity(HomeActivity.class).setup().get().findViewById(R.id.btn_home_tuition).performClick();
        Intent next = nextScreen();
        assertEquals(HomeTuitionActivity.class.getName(), next.getComponent().getClassName());
        Activity tuition = Launch.open(next);
        TabLayout tabs = tuition.findViewById(R.id.tabs);
        // Only one tab, titled Home Tuition.
        assertEquals(1, tabs.getTabCount());
        assertEquals("Home Tuition", tabs.getTabAt(0).getText().toString());
        tuition.findViewById(R.id.request).performClick();
        assertEquals(RequestFormActivity.class.getName(), nextScreen().getComponent().getClassName());
        tuition.findViewById(R.id.register).performClick();
        assertEquals(RegisterFormActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void tutorRequestSendsTheFieldsAndOkClosesTheForm() throws Exception {
        login();
        Activity form = fill(RequestFormActivity.class, REQUEST_FIELDS, REQUEST_VALUES);
        ((Spinner) form.findViewById(R.id.grade)).setSelection(1);
        ((Spinner) form.findViewById(R.id.faculty)).setSelection(2);
        // Grade position 1 and faculty position 2 are sent as Grade 12 and Humanities, as the
        // expected body below shows.
        AlertDialog dialog = submit(form);
        assertEquals("Your tuition request has been received", messageOf(dialog));
        // Field order is part of this exact comparison, so a change in order fails it.
        assertEquals("studentname=Ravi&phonenumber=9841000000&email=ravi@example.com&address=Baneshwor&district=Kathmandu"
                + "&grade=Grade 12&faculty=Humanities&subject=Physics&remark=Evenings", sent());
        // The backend keeps one stored tuition request.
        assertEquals(1, backend.data().getAsJsonArray("tuitionrequests").size());
        ok(dialog);
        // Pressing OK on the success dialog finishes the form.
        assertTrue(form.isFinishing());
    }

    @Test
    public void tutorRegistrationSendsTheFieldsAndOkClosesTheForm() throws Exception {
        login();
        Activity form = fill(RegisterFormActivity.class, new int[]{R.id.et_full_name, R.id.et_phone_number, R.id.et_email,
                R.id.et_qualification, R.id.et_experience, R.id.et_address, R.id.et_district, R.id.et_subjects, R.id.et_detail},
                "Sita", "9800000001", "sita@example.com", "MSc", "3", "Lalitpur", "Lalitpur", "Chemistry", "Weekends");
        ((Spinner) form.findViewById(R.id.gender)).setSelection(1);
        ((Spinner) form.findViewById(R.id.grade)).setSelection(1);
        ((Spinner) form.findViewById(R.id.faculty)).setSelection(1);
        // Gender, grade and faculty at position 1 are sent as Female, Grade 12 and Management.
        AlertDialog dialog = submit(form);
        assertEquals("Your registration as a tutor has been received", messageOf(dialog));
        assertEquals("teachername=Sita&phonenumber=9800000001&email=sita@example.com&gender=Female&qualification=MSc"
                + "&experience=3&address=Lalitpur&district=Lalitpur&grade=Grade 12&faculty=Management&subject=Chemistry"
                + "&remark=Weekends", sent());
        assertEquals(1, backend.data().getAsJsonArray("teacherregistrations").size());
        ok(dialog);
        assertTrue(form.isFinishing());
    }

    @Test
    public void anEmptyNameOrAPhoneNotStartingWith9IsRefusedBeforeSending() throws Exception {
        // An empty name is refused with the name message, even though the email and detail fields
        // are empty too.
        Activity form = fill(RequestFormActivity.class, REQUEST_FIELDS, "", "9841000000", "", "A", "B", "C", "");
        AlertDialog dialog = submit(form);
        assertEquals("Name must not be empty", messageOf(dialog));
        ok(dialog);
        // A new form with a phone number starting with 8 is refused with the mobile-number
        // message.
        form = fill(RequestFormActivity.class, REQUEST_FIELDS, "Ravi", "8841000000", "", "A", "B", "C", "");
        assertEquals("Invalid mobile mumber", messageOf(submit(form)));
        // Neither attempt sent a request to the backend, and the form stays open.
        assertNull(backend.lastRequest());
        assertFalse(form.isFinishing());
    }

    @Test
    public void aServerErrorShowsItsMessageAndKeepsTheForm() throws Exception {
        login();
        // A district of one space passes the local checks, but the server refuses it, so its
        // message is shown and nothing is stored.
        Activity form = fill(RequestFormActivity.class, REQUEST_FIELDS, "Ravi", "9841000000", "", "Baneshwor", " ", "C", "");
        AlertDialog dialog = submit(form);
        assertEquals("district is required", messageOf(dialog));
        ok(dialog);
        assertFalse(form.isFinishing());
        assertEquals(0, backend.data().getAsJsonArray("tuitionrequests").size());
    }
}

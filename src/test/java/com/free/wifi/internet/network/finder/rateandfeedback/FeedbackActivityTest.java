/*
 * Robolectric tests for the feedback form opened by FeedbackActivity.Companion.newIntent with a
 * rating. Interaction goes through the shadow activity: started intents are read back with
 * getNextStartedActivity, picker results are delivered with receiveResult, and permission answers
 * are passed to onRequestPermissionsResult by hand. The tests cover a full submission handed to a
 * mail app, validation messages shown as toasts, and the alert shown when storage access is
 * refused.
 */
package com.free.wifi.internet.network.finder.rateandfeedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.free.wifi.internet.network.finder.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    private FeedbackActivity open(int rating) {
        // A plain host activity is built to supply the Context that newIntent takes.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        return Robolectric.buildActivity(FeedbackActivity.class, FeedbackActivity.Companion.newIntent(host, rating)).setup().get();
    }

    private static void type(Activity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    @Test
    public void handsRatingContactDetailsAndImagesToAMailApp() {
        // Granting read access first lets the add button go straight to the picker, unlike the
        // last test, where it asks for the permission.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        FeedbackActivity form = open(2);
        ShadowActivity shadow = shadowOf(form);

        form.findViewById(R.id.iv_add).performClick();
        Intent pick = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri image = Uri.parse("content://media/external/images/media/7");
        // Delivers the picked image as the picker would; the counter label and the media list then
        // each show one.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        assertEquals("Images: 1", ((TextView) form.findViewById(R.id.tv_current_image)).getText().toString());
        assertEquals(1, ((RecyclerView) form.findViewById(R.id.rv_media)).getAdapter().getItemCount());

        type(form, R.id.edt_email, "user@example.com");
        type(form, R.id.edt_details, "Scan finds nothing");
        // 18 is the length of "Scan finds nothing", counted against a 500 character limit.
        assertEquals("18/500", ((TextView) form.findViewById(R.id.tv_current_length)).getText().toString());
        form.findViewById(R.id.btn_submit).performClick();

        // One ACTION_SEND_MULTIPLE intent is expected, with the rating and contact ahead of the
        // details in the body and the picked image as its only stream, after which the form
        // finishes.
        Intent mail = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        assertEquals(Arrays.asList("feedback@example.com"), Arrays.asList(mail.getStringArrayExtra(Intent.EXTRA_EMAIL)));
        assertEquals("Rating: 2\nContact: user@example.com\n\nScan finds nothing", mail.getStringExtra(Intent.EXTRA_TEXT));
        ArrayList<Uri> streams = mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(Arrays.asList(image), streams);
        assertTrue(form.isFinishing());
    }

    @Test
    public void refusesAnEmptyOrInvalidContactAndEmptyDetails() {
        FeedbackActivity form = open(1);
        // Contact presence, contact validity and details are checked in that order, and the first
        // failure's toast is the one shown.
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please enter your email or phone number", ShadowToast.getTextOfLatestToast());

        // A contact with an @ but no dot after it is expected to be refused.
        type(form, R.id.edt_email, "user@example");
        type(form, R.id.edt_details, "Slow");
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please enter a valid email or phone number", ShadowToast.getTextOfLatestToast());

        // A phone number with a leading plus and spaces passes as contact, so the failure moves on
        // to the details, which are only blanks.
        type(form, R.id.edt_email, "+1 555 123 4567");
        type(form, R.id.edt_details, "   ");
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please enter the details", ShadowToast.getTextOfLatestToast());
        // None of the three refused submissions starts a mail intent.
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void refusedStoragePermissionShowsTheSettingsAlert() {
        // Without the storage permission granted, tapping add asks for it instead of opening the
        // picker.
        FeedbackActivity form = open(0);
        form.findViewById(R.id.iv_add).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(form).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE), Arrays.asList(request.requestedPermissions));

        // Robolectric does not answer permission requests itself, so the denial is passed in by
        // hand, and idling lets the alert show.
        form.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Permission Required", shadowOf(alert).getTitle().toString());
    }
}

/*
 * Drives account tasks through the real screens against stubbed server answers, then checks the
 * requests that were sent, the preferences that were stored, and the dialogs and toasts shown.
 * Each test sets its answers first, then chooses a signed-in member or a returning visitor, then
 * launches the app or opens a link. The tests cover sign-in and account creation, password tasks,
 * the account screen, identity verification, settings, and a personalisation campaign.
 * signedInAccountScreen is the shared start for tests that need the filled account form.
 */
package com.telveza.invaluable.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.Switch;
import android.widget.TextView;

import com.telveza.invaluable.account.AccountTest;
import com.telveza.invaluable.activity.AnnouncementActivity_;
import com.telveza.invaluable.activity.ChangePasswordActivity_;
import com.telveza.invaluable.activity.CreateNewAccountActivity_;
import com.telveza.invaluable.activity.ForgotPasswordActivity_;
import com.telveza.invaluable.activity.IxrerexActivity_;
import com.telveza.invaluable.activity.LoginActivity_;
import com.telveza.invaluable.activity.MainActivity_;
import com.telveza.invaluable.activity.ResetPasswordActivity_;
import com.telveza.invaluable.service.InvaluableService_;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Sign in, create account, password jobs, my account, app settings, modals. */
public class AccountJobsTest extends AccountTest {

    /** The sample member, signed in, on My account with a profile from the server. */
    private void signedInAccountScreen() throws Exception {
        // Answers must be in place before launch, because the profile is fetched when the screens
        // open.
        signIn();
        // The sample profile supplies the name and street address that later tests read back from
        // the form.
        answer("GET", "/app/v2/user/editContactInfo", 200, "{\"httpStatus\":200,\"data\":{\"user\":{\"firstName\":\"Jordan\","
                + "\"lastName\":\"Avery\",\"email\":\"jordan@example.com\",\"userAddress\":{\"addressStreet1\":\"12 Quay Street\","
                + "\"addressCity\":\"Portland\",\"countryCode\":\"US\",\"countryName\":\"United States\",\"postalCode\":\"04101\"}}}}");
        launch();
        tab("navigation_my_invaluable");
        // The member's full name on the tab shows that the profile answer arrived.
        assertTrue(waitForText("Jordan Avery"));
        tap("card_account");
        assertTrue(waitFor(() -> view("first_name") != null, 10000));
    }

    /** A visitor signs in from the My Invaluable tab: email first, then the password. */
    @Test
    public void visitorSignsInWithEmailAndPassword() throws Exception {
        returningVisitor();
        launch();
        tab("navigation_my_invaluable");
        assertTrue(screenText().contains("Sign in or create an account"));

        // Google and Apple go as far as their stand-ins: the Google account picker is asked for
        // (request 3831), and Apple's button reports that its page cannot be reached.
        view("continue_with_google").performClick();
        // The account picker is started for a result with request code 3831.
        assertEquals(3831, shadowOf(current.get()).getNextStartedActivityForResult().requestCode);
        // Takes the queued start off the list, so later checks of started activities begin after
        // it.
        shadowOf(app).getNextStartedActivity();
        view("continue_with_apple").performClick();

        type("email", "jordan@example.com");
        assertEquals(LoginActivity_.class, tap("continue_button").getClass());
        // The email-exists check is sent with the typed address.
        assertTrue(sent("POST", "/app/validate/emailAddressExists").get(0).contains("jordan@example.com"));
        // The sign-in screen arrives with the email already filled in.
        assertEquals("jordan@example.com", ((TextView) view("emailEditText")).getText().toString());

        type("passwordEditText", "Bidding-Sample-1");
        assertEquals(MainActivity_.class, tap("signIn").getClass());
        // The password travels in the JSON login body.
        assertTrue(sent("POST", "/app/v2/member/login").get(0).contains("\"password\":\"Bidding-Sample-1\""));
        assertTrue(waitForText("My Auctions"));
        assertTrue(prefs().getBoolean("isLoggedIn", false));
        // 500123 is the member id in the sample login answer, stored once sign-in succeeds.
        assertEquals(500123L, prefs().getLong("memberId", 0));
        // A signed-in member also registers the device for pushes.
        assertTrue(waitForRequest("POST", "/push/deviceRegistration"));
        // The password route makes no single-sign-on request.
        assertTrue(sent("POST", "/app/sso/*").isEmpty());
    }

    /** A new email leads to account creation, then to the keyword personalisation. */
    @Test
    public void newEmailCreatesAnAccountAndFollowsKeywords() throws Exception {
        // The creation answer gives member 500777, which the test later expects in preferences.
        answer("POST", "/app/v2/user/submitCreateAccount", 200, "{\"httpStatus\":200,\"data\":{\"memberID\":500777,\"firstName\":\"Sam\"}}");
        answer(BASE, "POST", "/api/members/keywords/followKeywords", "{\"status\":200}");
        returningVisitor();
        launch();
        tab("navigation_my_invaluable");
        type("email", "sam.rivera@example.com");
        // This email leads to account creation instead of the password screen, and the address is
        // carried over.
        assertEquals(CreateNewAccountActivity_.class, tap("continue_button").getClass());
        assertEquals("sam.rivera@example.com", ((TextView) view("email")).getText().toString());

        // The name is typed as one field; the creation request checked below splits it into a
        // first name and a last name.
        type("name", "Sam Rivera");
        type("password", "Quiet-Harbor-Lamp-42");
        type("password_confirm", "Quiet-Harbor-Lamp-42");
        tap("sign_up");
        // The keyword personalisation step shows once the account exists.
        assertTrue(waitForText("paintings"));
        String create = sent("POST", "/app/v2/user/submitCreateAccount").get(0);
        assertTrue(create.contains("\"firstName\":\"Sam\"") && create.contains("\"lastName\":\"Rivera\"")
                && create.contains("\"email\":\"sam.rivera@example.com\""));
        assertEquals(500777L, prefs().getLong("memberId", 0));
        assertTrue(prefs().getBoolean("isLoggedIn", false));

        tapText("paintings");
        // Choosing a keyword and going on sends the follow request with that keyword.
        tap("next");
        assertTrue(waitForRequest("POST", "/api/members/keywords/followKeywords"));
        assertTrue(sent("POST", "/api/members/keywords/followKeywords").get(0).contains("paintings"));
    }

    /** An account creation that the server turns down hides the spinner and says the account was not created. */
    @Test
    public void refusedAccountCreationHidesTheSpinnerAndSaysSo() throws Exception {
        // The HTTP status is 200 but the body's httpStatus is 400, and the body's status is what
        // makes the creation fail.
        answer("POST", "/app/v2/user/submitCreateAccount", 200, "{\"httpStatus\":400,\"data\":{}}");
        returningVisitor();
        launch();
        tab("navigation_my_invaluable");
        type("email", "sam.rivera@example.com");
        tap("continue_button");
        type("name", "Sam Rivera");
        type("password", "Quiet-Harbor-Lamp-42");
        type("password_confirm", "Quiet-Harbor-Lamp-42");
        tap("sign_up");
        assertTrue(waitForRequest("POST", "/app/v2/user/submitCreateAccount"));
        // The spinner must go away even though the creation failed.
        assertTrue(waitFor(() -> view("progress") == null, 10000));
        assertEquals("Failed to create a new account. Please try again.", ShadowToast.getTextOfLatestToast());
        // A refused creation leaves the visitor signed out.
        assertFalse(prefs().getBoolean("isLoggedIn", false));
    }

    /** Forgotten password: from the sign-in screen the member asks for a reset link. */
    @Test
    public void forgottenPasswordSendsResetInstructions() throws Exception {
        answer("POST", "/app/v2/member/forgotPassword", 200, "{\"httpStatus\":200}");
        returningVisitor();
        launch();
        tab("navigation_my_invaluable");
        type("email", "jordan@example.com");
        tap("continue_button");
        assertEquals(ForgotPasswordActivity_.class, tap("forgotPassword").getClass());
        type("email", "jordan@example.com");
        // The screen is kept before submitting, because current moves on once it finishes.
        Activity forgot = current.get();
        tap("submit_forgot_password");
        assertTrue(waitForRequest("POST", "/app/v2/member/forgotPassword"));
        // The reset request names the typed address.
        assertTrue(sent("POST", "/app/v2/member/forgotPassword").get(0).contains("\"email\":\"jordan@example.com\""));
        assertTrue(waitFor(forgot::isFinishing, 10000));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Password reset instructions sent to jordan@example.com"));
    }

    /** Password change: from My account; the new password signs in again and is kept. */
    @Test
    public void memberChangesPasswordFromAccount() throws Exception {
        answer(BASE, "POST", "/app/v2/member/submitResetPassword", "{\"status\":200}");
        // Reads the sample login answer file so the new entry can be joined to it.
        String sample = new String(Files.readAllBytes(data.resolve(BASE + "/POST/app/v2/member/login.json")), StandardCharsets.UTF_8);
        // substring(1) drops the sample array's opening bracket, so "[" + new entry + "," + rest
        // forms one array with the password-keyed answer ahead of the sample's own entries.
        answer(BASE, "POST", "/app/v2/member/login", "[{\"when\":{\"json\":{\"password\":\"Tidal-Compass-Ember-7\"}},"
                + "\"headers\":{\"Authorization\":\"Bearer renewed\"},\"body\":{\"httpStatus\":200,\"data\":{\"memberID\":500123,"
                + "\"memberRef\":\"MEMB8C4D2F\",\"firstName\":\"Jordan\"}}}," + sample.trim().substring(1));
        signedInAccountScreen();
        assertEquals(ChangePasswordActivity_.class, tap("change_password").getClass());
        Activity change = current.get();
        type("current_password", "Bidding-Sample-1");
        type("new_password", "Tidal-Compass-Ember-7");
        type("confirm_password", "Tidal-Compass-Ember-7");
        tap("done");
        // The change screen finishes once the reset call succeeds.
        assertTrue(waitFor(change::isFinishing, 10000));
        String reset = sent("POST", "/app/v2/member/submitResetPassword").get(0);
        assertTrue(reset.contains("\"oldPassword\":\"Bidding-Sample-1\"") && reset.contains("\"newPassword\":\"Tidal-Compass-Ember-7\""));
        // After the change, the app signs in again with the new password.
        assertTrue(sent("POST", "/app/v2/member/login").stream().anyMatch(r -> r.contains("Tidal-Compass-Ember-7")));
        // The service now holds the new password.
        assertEquals("Tidal-Compass-Ember-7", InvaluableService_.getInstance_(app).getPassword());
    }

    /** The keyboard's Send on a confirmation that differs from the new password changes nothing and says they do not match. */
    @Test
    public void sendOnAMismatchedConfirmationShowsTheMismatch() throws Exception {
        answer(BASE, "POST", "/app/v2/member/submitResetPassword", "{\"status\":200}");
        signedInAccountScreen();
        tap("change_password");
        type("current_password", "Bidding-Sample-1");
        type("new_password", "Tidal-Compass-Ember-7");
        // The confirmation differs from the new password only in its last character.
        type("confirm_password", "Tidal-Compass-Ember-8");
        ((TextView) view("confirm_password")).onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Gives any request a second to go out before checking that none did.
        settle(1000);
        assertTrue(sent("POST", "/app/v2/member/submitResetPassword").isEmpty());
        // The mismatch is reported in a dialog instead of a request being sent.
        assertTrue(dialogText().contains("The passwords do not match. Please try again."));
        // The stored password stays the old one.
        assertEquals("Bidding-Sample-1", InvaluableService_.getInstance_(app).getPassword());
    }

    /** Password reset: the link of the reset email opens the reset screen, which sends the link's token. */
    @Test
    public void resetLinkSetsANewPassword() throws Exception {
        answer(BASE, "POST", "/app/v2/member/resetPassword", "{\"status\":200}");
        returningVisitor();
        // The reset link's token query opens the reset screen directly.
        assertEquals(ResetPasswordActivity_.class, openLink("https://www.telveza.com/password-reset?token=tok-51ab").getClass());
        Activity reset = current.get();
        type("new_password", "Lantern-Orchid-Vale-3");
        type("confirm_password", "Lantern-Orchid-Vale-3");
        tap("done");
        assertTrue(waitFor(reset::isFinishing, 10000));
        String sentReset = sent("POST", "/app/v2/member/resetPassword").get(0);
        // The link's token is sent as the jwt field, together with the new password.
        assertTrue(sentReset.contains("\"jwt\":\"tok-51ab\"") && sentReset.contains("\"newPassword\":\"Lantern-Orchid-Vale-3\""));
    }

    /** My account shows the profile, and signing out ends the session. */
    @Test
    public void myAccountShowsTheProfileAndSignsOut() throws Exception {
        signedInAccountScreen();
        // The last name and street come from the profile answer in signedInAccountScreen.
        assertEquals("Avery", ((TextView) view("last_name")).getText().toString());
        assertEquals("12 Quay Street", ((TextView) view("address")).getText().toString());
        assertNotNull(view("save"));

        tap("sign_out");
        // Signing out first asks for confirmation.
        assertTrue(dialogText().contains("Are you sure you want to sign out?"));
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(prefs().getBoolean("isLoggedIn", false));
        // The auth token is removed from preferences, not just flagged.
        assertFalse(prefs().contains("authToken"));
        // The tab falls back to the sign-in prompt.
        assertTrue(waitForText("Sign in or create an account"));
    }

    /** My account shows its page, with an error, when the profile cannot be read, instead of spinning on. */
    @Test
    public void myAccountShowsItsPageWhenTheProfileCannotBeRead() throws Exception {
        signIn();
        // The profile request fails with a 500.
        answer("GET", "/app/v2/user/editContactInfo", 500, "{\"httpStatus\":500}");
        launch();
        tab("navigation_my_invaluable");
        assertTrue(waitFor(() -> view("card_account") != null, 10000));
        tap("card_account");
        // the account and payments tabs show in place of the spinner
        assertTrue(waitFor(() -> view("tab_layout") != null, 10000));
        assertEquals("Error loading data", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Identity verification: starting it fetches the SDK token and opens the verification screen; a
     * cancelled result posts nothing and keeps the screen, a completed one posts the scan.
     */
    @Test
    public void identityVerificationFromAccount() throws Exception {
        // With the camera permission granted, verification can start without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        answer("GET", "/app/jumio/v2/currentKycStatus", 200, "{\"data\":{\"kycStatus\":\"e\"}}");
        // The SDK token answer; its token must reach the verification screen's intent.
        answer("GET", "/app/ixrerex/sdkToken", 200, "{\"data\":{\"ixrerexResponse\":{\"sdk\":{\"token\":\"sdk-token-9\"}}}}");
        answer(BASE, "POST", "/app/jumio/v2/kycStatus", "{\"status\":200}");
        signedInAccountScreen();
        assertTrue(waitFor(() -> view("get_verified_text") != null, 10000));
        // Tapping the prompt opens IxrerexActivity_, which is kept as the screen that receives
        // results.
        Activity intro = tap("get_verified_text");
        assertEquals(IxrerexActivity_.class, intro.getClass());

        Activity sdk = tap("start_verification");
        // Starting verification fetches the token exactly once.
        assertEquals(1, sent("GET", "/app/ixrerex/sdkToken").size());
        assertEquals("sdk-token-9", sdk.getIntent().getStringExtra(com.ixrerex.defaultui.IxrerexActivity.EXTRA_TOKEN));
        // Backing out gives the cancelled result.
        sdk.onBackPressed();
        follow(null);
        deliverResult(intro, sdk);
        // After a cancelled result the intro screen stays open and posts nothing.
        assertFalse(intro.isFinishing());
        assertTrue(sent("POST", "/app/jumio/v2/kycStatus").isEmpty());

        sdk = tap("start_verification");
        // Tapping the photo container completes the scan, giving the completed result.
        tap("dv_photo_container");
        deliverResult(intro, sdk);
        assertTrue(waitFor(intro::isFinishing, 10000));
        // A completed scan posts its reference, and the intro then finishes.
        assertTrue(sent("POST", "/app/jumio/v2/kycStatus").get(0).contains("\"ixrerexReference\""));
    }

    /** The device hands the finished verification screen's result back to the screen that asked. */
    private void deliverResult(Activity to, Activity from) {
        // The finished screen must have set a result intent.
        Intent data = shadowOf(from).getResultIntent();
        assertNotNull(data);
        // Hands the result back with the started intent and the result code, as the device would
        // for a start-for-result.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), data);
        // Gives the receiving screen half a second to act on the result.
        settle(500);
    }

    /** Settings keep the stay-signed-in choice, and deleting the account signs out. */
    @Test
    public void appSettingsStaySignedInAndDeleteAccount() throws Exception {
        answer("GET", "/app/triggerAppDeleteEmail", 200, "{\"httpStatus\":200}");
        signIn();
        launch();
        tab("navigation_my_invaluable");
        tap("app_settings_layout");
        // The stay-signed-in switch starts checked for a signed-in member.
        assertTrue(((Switch) view("keep_me_signed_in")).isChecked());
        // Unchecking it writes false to stayLoggedIn at once.
        tap("keep_me_signed_in");
        assertFalse(prefs().getBoolean("stayLoggedIn", true));

        tap("delete_account");
        // Deleting the account asks for confirmation first.
        assertTrue(dialogText().contains("permanently delete your account"));
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(waitForRequest("GET", "/app/triggerAppDeleteEmail"));
        // After the delete request, a second dialog confirms the deletion, and accepting it signs
        // the member out.
        assertTrue(waitFor(() -> dialogText().contains("Your account has been deleted."), 10000));
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(prefs().getBoolean("isLoggedIn", false));
    }

    /** The personalisation service's dynamic-pricing campaign opens the announcement. */
    @Test
    public void dynamicPricingCampaignShowsTheAnnouncement() throws Exception {
        // The campaign payload sends its show flag as the string "true".
        answer("telveza.evergage.com", "POST", "/api2/event/engage", "{\"status\":200,\"body\":{\"campaignResponses\":["
                + "{\"campaignId\":\"c1\",\"experienceId\":\"e1\",\"target\":\"dynamicPricingModal\","
                + "\"payload\":{\"showDynamicPricingModal\":\"true\"}}]}}");
        signIn();
        launch();
        // Either a start is queued or the announcement is already current, whichever the timing
        // gives.
        assertTrue(waitFor(() -> shadowOf(app).peekNextStartedActivity() != null
                || current.get() instanceof AnnouncementActivity_, 10000));
        assertEquals(AnnouncementActivity_.class, follow(null).getClass());
        // Showing the announcement records the one-time flag in preferences.
        assertTrue(prefs().getBoolean("oneTimeDynamicPricingAnnouncementModalShown", false));
    }
}

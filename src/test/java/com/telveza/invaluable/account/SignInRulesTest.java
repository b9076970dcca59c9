package com.telveza.invaluable.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.telveza.invaluable.activity.LoginActivity_;
import com.telveza.invaluable.api.exception.InvaluableException;
import com.telveza.invaluable.notification.InvaluableSubscriptionService_;
import com.telveza.invaluable.service.InvaluableAsyncService_;
import com.telveza.invaluable.service.callback.ApiCallback;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** The rules that sign-in, sign-up and the password forms rest on. */
public class SignInRulesTest extends AccountTest {

    private static final String PASSWORD = "Bidding-Sample-1";

    private void toPasswordScreen() {
        returningVisitor();
        launch();
        tab("navigation_my_invaluable");
        type("email", "jordan@example.com");
        tap("continue_button");
    }

    /** Runs one of the app's background calls and waits for its answer: null, or the error. */
    private Exception call(java.util.function.Consumer<ApiCallback> start) {
        Exception[] error = new Exception[1];
        boolean[] done = new boolean[1];
        start.accept(new ApiCallback() {
            @Override
            public void onError(Exception e) {
                error[0] = e;
            }

            @Override
            public void onBackgroundFinished() {
                done[0] = true;
            }
        });
        assertTrue(waitFor(() -> done[0], 15000));
        return error[0];
    }

    /** Only sign-in answers set the tokens; every call sends them; other answers leave them. */
    @Test
    public void signInTokensAreTakenOnlyFromSignInAnswers() throws Exception {
        String sample = new String(Files.readAllBytes(data.resolve(BASE + "/GET/api/members/subscriptions.json")), StandardCharsets.UTF_8);
        answer(BASE, "GET", "/api/members/subscriptions", sample.replaceFirst("\\{", "{\"headers\":{\"Authorization\":\"Bearer other\","
                + "\"x-auth-token\":\"other-x\",\"OASTOKEN-PROD\":\"oas-live-2\",\"cf-ipcountry\":\"GB\"},"));
        signIn();
        assertEquals("Bearer sample-auth-token-jordan", prefs().getString("authToken", null));
        assertEquals("sample-x-auth-token-jordan", prefs().getString("xAuthToken", null));
        assertEquals("sample-oas-token-jordan", prefs().getString("oasToken", null));

        launch();
        assertTrue(waitFor(() -> "GB".equals(prefs().getString("ipCountry", "")), 10000));
        String member = sent("GET", "/api/members/subscriptions").get(0);
        assertTrue(member, member.contains("\"authorization\":\"Bearer sample-auth-token-jordan\"")
                && member.contains("\"x-auth-token\":\"sample-x-auth-token-jordan\"")
                && member.contains("\"oastoken-prod\":\"sample-oas-token-jordan\"") && member.contains("\"member-id\":\"500123\""));
        assertEquals("Bearer sample-auth-token-jordan", prefs().getString("authToken", null));
        assertEquals("sample-x-auth-token-jordan", prefs().getString("xAuthToken", null));
        assertEquals("sample-oas-token-jordan", prefs().getString("oasToken", null));
        assertEquals("oas-live-2", prefs().getString("oasTokenForLiveParticipation", null));
    }

    /**
     * The password is kept encrypted; a 401 signs the member in again with it and the call is sent
     * once more. An SSO member has no password: the 401 ends the session.
     */
    @Test
    public void unauthorizedCallSignsInAgainWithTheStoredPassword() throws Exception {
        toPasswordScreen();
        type("passwordEditText", PASSWORD);
        tap("signIn");
        assertTrue(prefs().getBoolean("isLoggedIn", false));
        assertFalse(app.getSharedPreferences("InvaluablePreferences", 0).getAll().toString().contains(PASSWORD));
        String stored = app.getSharedPreferences("encrypted_prefs", 0).getString("EncryptedPassword", "");
        assertFalse(stored.isEmpty() || stored.contains(PASSWORD));

        answer(BASE, "GET", "/app/v2/user/editContactInfo", "[{\"when\":{\"headers\":{\"Authorization\":\"Bearer expired\"}},\"status\":401},"
                + "{\"body\":{\"data\":{\"user\":{\"firstName\":\"Jordan\",\"lastName\":\"Avery\",\"email\":\"jordan@example.com\",\"userAddress\":{}}}}}]");
        int logins = sent("POST", "/app/v2/member/login").size();
        prefs().edit().putString("authToken", "Bearer expired").commit();
        assertNull(call(cb -> InvaluableAsyncService_.getInstance_(app).getUserContactInfo(cb)));
        List<String> relogins = sent("POST", "/app/v2/member/login").subList(logins, sent("POST", "/app/v2/member/login").size());
        assertFalse(relogins.isEmpty());
        assertTrue(relogins.stream().allMatch(r -> r.contains("\"userName\":\"jordan@example.com\"") && r.contains("\"password\":\"" + PASSWORD + "\"")));
        List<String> contact = sent("GET", "/app/v2/user/editContactInfo");
        assertTrue(contact.get(contact.size() - 1).contains("\"authorization\":\"Bearer sample-auth-token-jordan\""));
        assertEquals("Jordan Avery", InvaluableSubscriptionService_.getInstance_(app).getContactInfo().getFullName());

        logins = sent("POST", "/app/v2/member/login").size();
        prefs().edit().putBoolean("isSSOLogin", true).putString("authToken", "Bearer expired").commit();
        Exception e = call(cb -> InvaluableAsyncService_.getInstance_(app).getUserContactInfo(cb));
        assertEquals(InvaluableException.Reason.UNAUTHORIZED_401, ((InvaluableException) e).getReason());
        assertEquals(logins, sent("POST", "/app/v2/member/login").size());
        assertFalse(prefs().getBoolean("isLoggedIn", false));
        assertFalse(prefs().contains("authToken"));
    }

    /** A visitor's tap on a lot's heart waits for the sign-in, then the lot is saved. */
    @Test
    public void savingALotWaitsForSignIn() throws Exception {
        answer("GET", "/api/members/watchLot/L1A2B3C4D5", 200, "true");
        returningVisitor();
        openLink("invaluable-app://lots/L1A2B3C4D5");
        assertTrue(waitForText("Clara Whitfield, Harbor at Dusk"));
        tap("favorite_button");
        assertTrue(waitForText("Sign in or create an account"));
        assertTrue(sent("GET", "/api/members/watchLot/*").isEmpty());

        type("email", "jordan@example.com");
        tap("continue_button");
        type("passwordEditText", PASSWORD);
        tap("signIn");
        assertTrue(waitForRequest("GET", "/api/members/watchLot/L1A2B3C4D5"));
    }

    /** The email and password forms keep their buttons off until the fields are filled and valid. */
    @Test
    public void signInFormsCheckTheirFields() throws Exception {
        returningVisitor();
        launch();
        tab("navigation_my_invaluable");
        type("email", "jordan@example");
        assertFalse(view("continue_button").isEnabled());
        type("email", "jordan@example.com");
        assertTrue(view("continue_button").isEnabled());

        tap("continue_button");
        assertFalse(view("signIn").isEnabled());
        type("passwordEditText", PASSWORD);
        assertTrue(view("signIn").isEnabled());
        type("emailEditText", "");
        assertFalse(view("signIn").isEnabled());

        tap("forgotPassword");
        type("email", "jordan@");
        assertFalse(view("submit_forgot_password").isEnabled());
        assertTrue(sent("POST", "/app/v2/member/*").isEmpty());
    }

    /** A wrong password keeps the visitor on the sign-in screen; too many tries tell of the lock. */
    @Test
    public void wrongPasswordAndLockedAccount() throws Exception {
        toPasswordScreen();
        type("passwordEditText", "Wrong-Guess-1");
        tap("signIn");
        assertTrue(waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 10000));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Error signing in. Please check your username and password."));
        assertEquals(LoginActivity_.class, current.get().getClass());
        assertFalse(prefs().getBoolean("isLoggedIn", false));

        answer("POST", "/app/v2/member/login", 429, "{\"httpStatus\":429}");
        tap("signIn");
        assertTrue(waitFor(() -> dialogText().contains("Account locked"), 10000));
        assertFalse(prefs().getBoolean("isLoggedIn", false));
    }

    /** Sign-up checks that the passwords match and that a full name is given, and sends nothing before. */
    @Test
    public void createAccountFormChecksItsFields() throws Exception {
        returningVisitor();
        launch();
        tab("navigation_my_invaluable");
        type("email", "sam.rivera@example.com");
        tap("continue_button");
        type("name", "Sam Rivera");
        type("password", "password");
        type("password_confirm", "password");
        assertFalse(view("sign_up").isEnabled());

        type("password", "Quiet-Harbor-Lamp-42");
        type("password_confirm", "Quiet-Harbor-Lamp-43");
        tap("sign_up");
        assertTrue(dialogText().contains("The passwords do not match."));

        type("password_confirm", "Quiet-Harbor-Lamp-42");
        type("name", "Sam");
        tap("sign_up");
        assertTrue(dialogText().contains("Full Name Required"));
        assertTrue(sent("POST", "/app/v2/user/submitCreateAccount").isEmpty());
    }

    /** An email-only account is upgraded in place, not created anew, and the upgrade signs the member in. */
    @Test
    public void emailOnlyAccountIsUpgraded() throws Exception {
        answer("POST", "/app/validate/emailAddressExists", 200, "{\"errors\":[{\"validationErrors\":{\"email\":\"exists\"}}],"
                + "\"data\":{\"accountType\":\"emailOnly\",\"memberId\":500900}}");
        answer(BASE, "POST", "/app/user/submitEditEmailOnlyAccount", "{\"headers\":{\"Authorization\":\"Bearer upgraded\"},"
                + "\"body\":{\"httpStatus\":200,\"data\":{\"memberID\":500900,\"firstName\":\"Ada\"}}}");
        returningVisitor();
        launch();
        tab("navigation_my_invaluable");
        type("email", "ada.lowe@example.com");
        tap("continue_button");
        type("name", "Ada Lowe");
        type("password", "Quiet-Harbor-Lamp-42");
        type("password_confirm", "Quiet-Harbor-Lamp-42");
        tap("sign_up");
        assertTrue(waitForRequest("POST", "/app/user/submitEditEmailOnlyAccount"));
        assertTrue(sent("POST", "/app/user/submitEditEmailOnlyAccount").get(0).contains("\"email\":\"ada.lowe@example.com\""));
        assertTrue(sent("POST", "/app/v2/user/submitCreateAccount").isEmpty());
        assertTrue(waitFor(() -> prefs().getLong("memberId", 0) == 500900L, 10000));
        assertEquals("Bearer upgraded", prefs().getString("authToken", null));
    }

    /** The reset screen checks that the new password is typed the same twice. */
    @Test
    public void resetPasswordChecksTheConfirmation() throws Exception {
        returningVisitor();
        openLink("https://www.telveza.com/password-reset?token=tok-51ab");
        type("new_password", "Lantern-Orchid-Vale-3");
        type("confirm_password", "Lantern-Orchid-Vale-4");
        tap("done");
        assertTrue(dialogText().contains("The passwords do not match."));
        assertTrue(sent("POST", "/app/v2/member/resetPassword").isEmpty());
    }
}

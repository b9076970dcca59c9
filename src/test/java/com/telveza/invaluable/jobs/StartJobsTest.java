/*
 * Tests of what launch does for three kinds of user. A returning visitor lands on the main
 * activity, and the app asks for its version check. A signed-in member is re-authenticated. A
 * first run, with no saved state, opens onboarding.
 */
package com.telveza.invaluable.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.telveza.invaluable.AppTest;
import com.telveza.invaluable.activity.MainActivity_;
import com.telveza.invaluable.activity.OnBoardingActivity_;

import org.junit.Test;

/** Launch and onboarding. */
public class StartJobsTest extends AppTest {

    @Test
    public void returningVisitorLandsOnHomeAndTheAppChecksItsVersion() {
        returningVisitor();
        Activity shown = launch();
        assertEquals(MainActivity_.class, shown.getClass());
        // The version check puts the app's version string in the path.
        assertTrue(waitForRequest("GET", "/app/external/mobileVersion/inva3.4.2"));
        assertTrue(waitForText("Featured auctions"));
    }

    @Test
    public void signedInMemberIsCheckedAtLaunch() throws Exception {
        signIn();
        launch();
        assertTrue(waitForRequest("GET", "/api/members/authenticate"));
    }

    @Test
    public void firstRunShowsTheOnboardingCarousel() {
        // Without returningVisitor() the saved state is empty, so launch stops at the onboarding
        // carousel.
        Activity shown = launch();
        assertEquals(OnBoardingActivity_.class, shown.getClass());
    }
}

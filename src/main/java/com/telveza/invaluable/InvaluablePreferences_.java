/*
 * Gives typed, keyed access to one private SharedPreferences file named InvaluablePreferences,
 * which holds session tokens, account details, counters, sort choices and one-time prompt flags.
 * Reads go through the outer class: each accessor pairs a key with a fallback value in a field
 * object whose get returns the stored value, or the fallback when the key is absent. Writes go
 * through the nested editor obtained from edit(). Its accessors wrap the same keys without
 * fallbacks and return the editor, so several puts can be chained before one apply(). The two
 * sides share only the underlying SharedPreferences and the literal key strings, so a key renamed
 * on one side alone splits the value into two unrelated entries.
 */
package com.telveza.invaluable;

import android.content.Context;
import android.content.SharedPreferences;

import org.androidannotations.api.sharedpreferences.BooleanPrefEditorField;
import org.androidannotations.api.sharedpreferences.BooleanPrefField;
import org.androidannotations.api.sharedpreferences.EditorHelper;
import org.androidannotations.api.sharedpreferences.IntPrefEditorField;
import org.androidannotations.api.sharedpreferences.IntPrefField;
import org.androidannotations.api.sharedpreferences.LongPrefEditorField;
import org.androidannotations.api.sharedpreferences.LongPrefField;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;
import org.androidannotations.api.sharedpreferences.StringPrefEditorField;
import org.androidannotations.api.sharedpreferences.StringPrefField;

/**
 * The class keeps no fields of its own; all state lives in the SharedPreferences handed to the
 * library helper, which also supplies the stringField, booleanField, intField and longField
 * factories used by every accessor below.
 */
public final class InvaluablePreferences_
    extends SharedPreferencesHelper
{


    /**
     * Collects changes against the same SharedPreferences the outer class reads. The self-typed
     * EditorHelper parameter lets each field's put return this editor, so a caller can write
     * edit().isLoggedIn().put(true).memberId().put(42L).apply() and store both keys in a single
     * apply.
     */
    public static final class InvaluablePreferencesEditor_
        extends EditorHelper<InvaluablePreferencesEditor_>
    {


        /**
         * Package-private, so outside this package an editor can only come from edit(), which ties
         * it to the same preferences file the readers use.
         */
        InvaluablePreferencesEditor_(SharedPreferences sharedPreferences_) {
            super(sharedPreferences_);
        }

        /**
         * Editor accessors take only a key, because fallbacks matter only when reading; each key
         * string here must match its reader below exactly, including case.
         */
        public StringPrefEditorField<InvaluablePreferencesEditor_> environment() {
            return stringField("environment");
        }

        /**
         * Pairs with the reader isLoggedIn, which falls back to false, so a fresh install reads as
         * logged out until this is put true and applied.
         */
        public BooleanPrefEditorField<InvaluablePreferencesEditor_> isLoggedIn() {
            return booleanField("isLoggedIn");
        }

        public BooleanPrefEditorField<InvaluablePreferencesEditor_> stayLoggedIn() {
            return booleanField("stayLoggedIn");
        }

        public BooleanPrefEditorField<InvaluablePreferencesEditor_> liveAuctionBPPromotionalBannerShown() {
            return booleanField("liveAuctionBPPromotionalBannerShown");
        }

        public StringPrefEditorField<InvaluablePreferencesEditor_> xAuthToken() {
            return stringField("xAuthToken");
        }

        public StringPrefEditorField<InvaluablePreferencesEditor_> authToken() {
            return stringField("authToken");
        }

        public StringPrefEditorField<InvaluablePreferencesEditor_> oasToken() {
            return stringField("oasToken");
        }

        public StringPrefEditorField<InvaluablePreferencesEditor_> liveAuctionParticipationToken() {
            return stringField("liveAuctionParticipationToken");
        }

        public StringPrefEditorField<InvaluablePreferencesEditor_> oasTokenForLiveParticipation() {
            return stringField("oasTokenForLiveParticipation");
        }

        public StringPrefEditorField<InvaluablePreferencesEditor_> email() {
            return stringField("email");
        }

        public StringPrefEditorField<InvaluablePreferencesEditor_> password() {
            return stringField("password");
        }

        /**
         * Written through a long field, like its reader. SharedPreferences throws
         * ClassCastException when a key is read with a getter of a different type than it was
         * written with, so the boolean, int, long and string kinds must stay the same on both
         * sides.
         */
        public LongPrefEditorField<InvaluablePreferencesEditor_> memberId() {
            return longField("memberId");
        }

        public StringPrefEditorField<InvaluablePreferencesEditor_> memberRef() {
            return stringField("memberRef");
        }

        public StringPrefEditorField<InvaluablePreferencesEditor_> firstName() {
            return stringField("firstName");
        }

        public StringPrefEditorField<InvaluablePreferencesEditor_> recentSearches() {
            return stringField("recentSearches");
        }

        public BooleanPrefEditorField<InvaluablePreferencesEditor_> appRatingRecommended() {
            return booleanField("appRatingRecommended");
        }

        /**
         * The four counters are ints on both sides; a write here replaces the stored number, so
         * incrementing means reading the current value first and putting the sum.
         */
        public IntPrefEditorField<InvaluablePreferencesEditor_> numOfLiveWins() {
            return intField("numOfLiveWins");
        }

        public IntPrefEditorField<InvaluablePreferencesEditor_> numOfAbsenteeBids() {
            return intField("numOfAbsenteeBids");
        }

        public IntPrefEditorField<InvaluablePreferencesEditor_> numOfWatchedLots() {
            return intField("numOfWatchedLots");
        }

        public IntPrefEditorField<InvaluablePreferencesEditor_> numOfRFAs() {
            return intField("numOfRFAs");
        }

        public StringPrefEditorField<InvaluablePreferencesEditor_> savedLotsSortKey() {
            return stringField("savedLotsSortKey");
        }

        public StringPrefEditorField<InvaluablePreferencesEditor_> gallerySortKey() {
            return stringField("gallerySortKey");
        }

        public StringPrefEditorField<InvaluablePreferencesEditor_> yoptoToken() {
            return stringField("yoptoToken");
        }

        public BooleanPrefEditorField<InvaluablePreferencesEditor_> showSearchEndpointAlert() {
            return booleanField("showSearchEndpointAlert");
        }

        public StringPrefEditorField<InvaluablePreferencesEditor_> fcmDeviceToken() {
            return stringField("fcmDeviceToken");
        }

        public BooleanPrefEditorField<InvaluablePreferencesEditor_> deviceTokenRegistered() {
            return booleanField("deviceTokenRegistered");
        }

        public BooleanPrefEditorField<InvaluablePreferencesEditor_> showCustomizeNotificationsAlert() {
            return booleanField("showCustomizeNotificationsAlert");
        }

        /**
         * Prompt and check dates are kept as plain strings, so their format is whatever the writer
         * puts and the reader does no parsing or checking.
         */
        public StringPrefEditorField<InvaluablePreferencesEditor_> customizeNotificationsPromptDate() {
            return stringField("customizeNotificationsPromptDate");
        }

        public BooleanPrefEditorField<InvaluablePreferencesEditor_> shouldUpdatePassword() {
            return booleanField("shouldUpdatePassword");
        }

        public LongPrefEditorField<InvaluablePreferencesEditor_> lastTimeFollowingCountFetched() {
            return longField("lastTimeFollowingCountFetched");
        }

        public BooleanPrefEditorField<InvaluablePreferencesEditor_> evergagePushEnabled() {
            return booleanField("evergagePushEnabled");
        }

        public BooleanPrefEditorField<InvaluablePreferencesEditor_> onBoardingComplete() {
            return booleanField("onBoardingComplete");
        }

        public BooleanPrefEditorField<InvaluablePreferencesEditor_> onUniversalBanList() {
            return booleanField("onUniversalBanList");
        }

        public BooleanPrefEditorField<InvaluablePreferencesEditor_> upiAlertShown() {
            return booleanField("upiAlertShown");
        }

        public BooleanPrefEditorField<InvaluablePreferencesEditor_> oneTimeVIPConciergeBidPreviewIIShown() {
            return booleanField("oneTimeVIPConciergeBidPreviewIIShown");
        }

        public BooleanPrefEditorField<InvaluablePreferencesEditor_> oneTimeVIPPastSearchAnnouncementShown() {
            return booleanField("oneTimeVIPPastSearchAnnouncementShown");
        }

        public BooleanPrefEditorField<InvaluablePreferencesEditor_> oneTimeLiveAuctionAnnouncementModalShown() {
            return booleanField("oneTimeLiveAuctionAnnouncementModalShown");
        }

        public BooleanPrefEditorField<InvaluablePreferencesEditor_> oneTimeDynamicPricingAnnouncementModalShown() {
            return booleanField("oneTimeDynamicPricingAnnouncementModalShown");
        }

        public BooleanPrefEditorField<InvaluablePreferencesEditor_> oneTimeDynamicPricingShouldShow() {
            return booleanField("oneTimeDynamicPricingShouldShow");
        }

        public BooleanPrefEditorField<InvaluablePreferencesEditor_> oneTimeFollowingAnnouncementBannerShown() {
            return booleanField("oneTimeFollowingAnnouncementBannerShown");
        }

        public BooleanPrefEditorField<InvaluablePreferencesEditor_> oneTimeFollowSearchTutorialShown() {
            return booleanField("oneTimeFollowSearchTutorialShown");
        }

        public BooleanPrefEditorField<InvaluablePreferencesEditor_> oneTimeLiveAuctionAnnouncementBannerShown() {
            return booleanField("oneTimeLiveAuctionAnnouncementBannerShown");
        }

        public BooleanPrefEditorField<InvaluablePreferencesEditor_> isSSOLogin() {
            return booleanField("isSSOLogin");
        }

        public BooleanPrefEditorField<InvaluablePreferencesEditor_> neverAskToTurnNotificationsOn() {
            return booleanField("neverAskToTurnNotificationsOn");
        }

        public BooleanPrefEditorField<InvaluablePreferencesEditor_> shouldAllowConciergeBids() {
            return booleanField("shouldAllowConciergeBids");
        }

        public StringPrefEditorField<InvaluablePreferencesEditor_> turnNotificationsOnPromptDate() {
            return stringField("turnNotificationsOnPromptDate");
        }

        public StringPrefEditorField<InvaluablePreferencesEditor_> liveChatUUID() {
            return stringField("liveChatUUID");
        }

        public BooleanPrefEditorField<InvaluablePreferencesEditor_> liveChatTokenRegistered() {
            return booleanField("liveChatTokenRegistered");
        }

        public BooleanPrefEditorField<InvaluablePreferencesEditor_> isUserVIPBidder() {
            return booleanField("isUserVIPBidder");
        }

        public StringPrefEditorField<InvaluablePreferencesEditor_> vipBidderLastCheckDate() {
            return stringField("vipBidderLastCheckDate");
        }

        public StringPrefEditorField<InvaluablePreferencesEditor_> ipCountry() {
            return stringField("ipCountry");
        }

        public StringPrefEditorField<InvaluablePreferencesEditor_> accountCountry() {
            return stringField("accountCountry");
        }

        public BooleanPrefEditorField<InvaluablePreferencesEditor_> doNotShowBidConciergePreviewAgain() {
            return booleanField("doNotShowBidConciergePreviewAgain");
        }

        public BooleanPrefEditorField<InvaluablePreferencesEditor_> skipDeleteMessagePrompt() {
            return booleanField("skipDeleteMessagePrompt");
        }

        public StringPrefEditorField<InvaluablePreferencesEditor_> loggedOutUserUUID() {
            return stringField("loggedOutUserUUID");
        }

        /**
         * Last editor accessor; a key added to the reading side needs a matching entry here before
         * callers can include it in a chained edit.
         */
        public LongPrefEditorField<InvaluablePreferencesEditor_> keyboardHeight() {
            return longField("keyboardHeight");
        }

    }

    /**
     * Opens the file by name with MODE_PRIVATE, so it is private to this app. Any Context works,
     * since getSharedPreferences returns the same instance for the same name within a process.
     */
    public InvaluablePreferences_(Context context_) {
        super(context_.getSharedPreferences("InvaluablePreferences", Context.MODE_PRIVATE));
    }

    /**
     * Each call returns a new editor over the same SharedPreferences; its puts stay pending until
     * apply() is called on that editor, and readers of this class see them only afterwards.
     */
    public InvaluablePreferencesEditor_ edit() {
        return new InvaluablePreferencesEditor_(getSharedPreferences());
    }

    /**
     * Falls back to "PROD" when unset, so an install that never writes this key reads the
     * production value.
     */
    public StringPrefField environment() {
        return stringField("environment", "PROD");
    }

    public BooleanPrefField isLoggedIn() {
        return booleanField("isLoggedIn", false);
    }

    /**
     * Defaults to true, as do showSearchEndpointAlert and showCustomizeNotificationsAlert; every
     * other boolean here falls back to false, so code testing these three sees true on a fresh
     * install.
     */
    public BooleanPrefField stayLoggedIn() {
        return booleanField("stayLoggedIn", true);
    }

    public BooleanPrefField liveAuctionBPPromotionalBannerShown() {
        return booleanField("liveAuctionBPPromotionalBannerShown", false);
    }

    /**
     * Token and identity strings fall back to the empty string rather than null, so an unset value
     * is detected with isEmpty instead of a null check.
     */
    public StringPrefField xAuthToken() {
        return stringField("xAuthToken", "");
    }

    public StringPrefField authToken() {
        return stringField("authToken", "");
    }

    public StringPrefField oasToken() {
        return stringField("oasToken", "");
    }

    public StringPrefField liveAuctionParticipationToken() {
        return stringField("liveAuctionParticipationToken", "");
    }

    public StringPrefField oasTokenForLiveParticipation() {
        return stringField("oasTokenForLiveParticipation", "");
    }

    public StringPrefField email() {
        return stringField("email", "");
    }

    public StringPrefField password() {
        return stringField("password", "");
    }

    /**
     * Falls back to 0, so 0 marks that no member is stored; a stored id of 0 could not be told
     * apart from an unset one.
     */
    public LongPrefField memberId() {
        return longField("memberId", 0);
    }

    public StringPrefField memberRef() {
        return stringField("memberRef", "");
    }

    public StringPrefField firstName() {
        return stringField("firstName", "");
    }

    public StringPrefField recentSearches() {
        return stringField("recentSearches", "");
    }

    public BooleanPrefField appRatingRecommended() {
        return booleanField("appRatingRecommended", false);
    }

    /**
     * Example: on a fresh install numOfLiveWins().get() yields 0; after
     * edit().numOfLiveWins().put(3).apply() it yields 3.
     */
    public IntPrefField numOfLiveWins() {
        return intField("numOfLiveWins", 0);
    }

    public IntPrefField numOfAbsenteeBids() {
        return intField("numOfAbsenteeBids", 0);
    }

    public IntPrefField numOfWatchedLots() {
        return intField("numOfWatchedLots", 0);
    }

    public IntPrefField numOfRFAs() {
        return intField("numOfRFAs", 0);
    }

    /**
     * Falls back to the literal "Recently Saved"; any code comparing this value with sort option
     * labels must use exactly that spelling.
     */
    public StringPrefField savedLotsSortKey() {
        return stringField("savedLotsSortKey", "Recently Saved");
    }

    /**
     * Holds a GalleryPageSortOptions display name; the default is that of NEW_ARRIVALS.
     */
    public StringPrefField gallerySortKey() {
        return stringField("gallerySortKey", "New Arrivals");
    }

    public StringPrefField yoptoToken() {
        return stringField("yoptoToken", "");
    }

    /**
     * True by default, so the alert this flag gates reads as due until a false is put through the
     * editor.
     */
    public BooleanPrefField showSearchEndpointAlert() {
        return booleanField("showSearchEndpointAlert", true);
    }

    public StringPrefField fcmDeviceToken() {
        return stringField("fcmDeviceToken", "");
    }

    public BooleanPrefField deviceTokenRegistered() {
        return booleanField("deviceTokenRegistered", false);
    }

    /**
     * Also true by default; it is read independently of customizeNotificationsPromptDate, so
     * clearing one leaves the other as it was.
     */
    public BooleanPrefField showCustomizeNotificationsAlert() {
        return booleanField("showCustomizeNotificationsAlert", true);
    }

    public StringPrefField customizeNotificationsPromptDate() {
        return stringField("customizeNotificationsPromptDate", "");
    }

    public BooleanPrefField shouldUpdatePassword() {
        return booleanField("shouldUpdatePassword", false);
    }

    /**
     * A fallback of 0 means no fetch time has been stored yet; the unit of any stored value is set
     * only by the code that writes it.
     */
    public LongPrefField lastTimeFollowingCountFetched() {
        return longField("lastTimeFollowingCountFetched", 0);
    }

    public BooleanPrefField evergagePushEnabled() {
        return booleanField("evergagePushEnabled", false);
    }

    public BooleanPrefField onBoardingComplete() {
        return booleanField("onBoardingComplete", false);
    }

    public BooleanPrefField onUniversalBanList() {
        return booleanField("onUniversalBanList", false);
    }

    public BooleanPrefField upiAlertShown() {
        return booleanField("upiAlertShown", false);
    }

    /**
     * The oneTime flags all fall back to false, so each reads as not yet set until its editor
     * counterpart puts true and applies.
     */
    public BooleanPrefField oneTimeVIPConciergeBidPreviewIIShown() {
        return booleanField("oneTimeVIPConciergeBidPreviewIIShown", false);
    }

    public BooleanPrefField oneTimeVIPPastSearchAnnouncementShown() {
        return booleanField("oneTimeVIPPastSearchAnnouncementShown", false);
    }

    public BooleanPrefField oneTimeLiveAuctionAnnouncementModalShown() {
        return booleanField("oneTimeLiveAuctionAnnouncementModalShown", false);
    }

    public BooleanPrefField oneTimeDynamicPricingAnnouncementModalShown() {
        return booleanField("oneTimeDynamicPricingAnnouncementModalShown", false);
    }

    public BooleanPrefField oneTimeDynamicPricingShouldShow() {
        return booleanField("oneTimeDynamicPricingShouldShow", false);
    }

    public BooleanPrefField oneTimeFollowingAnnouncementBannerShown() {
        return booleanField("oneTimeFollowingAnnouncementBannerShown", false);
    }

    public BooleanPrefField oneTimeFollowSearchTutorialShown() {
        return booleanField("oneTimeFollowSearchTutorialShown", false);
    }

    public BooleanPrefField oneTimeLiveAuctionAnnouncementBannerShown() {
        return booleanField("oneTimeLiveAuctionAnnouncementBannerShown", false);
    }

    /**
     * Falls back to false, so a session whose flag was never written reads as not signed in
     * through single sign-on.
     */
    public BooleanPrefField isSSOLogin() {
        return booleanField("isSSOLogin", false);
    }

    /**
     * Read separately from turnNotificationsOnPromptDate; this flag being false says nothing about
     * whether a prompt date has been stored.
     */
    public BooleanPrefField neverAskToTurnNotificationsOn() {
        return booleanField("neverAskToTurnNotificationsOn", false);
    }

    public BooleanPrefField shouldAllowConciergeBids() {
        return booleanField("shouldAllowConciergeBids", false);
    }

    /**
     * An empty fallback means no prompt date has been stored; the string is returned unchanged to
     * the caller.
     */
    public StringPrefField turnNotificationsOnPromptDate() {
        return stringField("turnNotificationsOnPromptDate", "");
    }

    /**
     * An empty fallback means no id has been stored; nothing in this class creates one, so the
     * reader must generate and write it through the editor itself.
     */
    public StringPrefField liveChatUUID() {
        return stringField("liveChatUUID", "");
    }

    public BooleanPrefField liveChatTokenRegistered() {
        return booleanField("liveChatTokenRegistered", false);
    }

    /**
     * Falls back to false, and vipBidderLastCheckDate is its own key, so a stored true stays true
     * regardless of how old the check date is.
     */
    public BooleanPrefField isUserVIPBidder() {
        return booleanField("isUserVIPBidder", false);
    }

    public StringPrefField vipBidderLastCheckDate() {
        return stringField("vipBidderLastCheckDate", "");
    }

    /**
     * Two separate country strings, each empty until written; this class keeps no link between
     * them, so either can be set or cleared alone.
     */
    public StringPrefField ipCountry() {
        return stringField("ipCountry", "");
    }

    public StringPrefField accountCountry() {
        return stringField("accountCountry", "");
    }

    /**
     * Falls back to false, so the preview counts as allowed until the user opts out and true is
     * written.
     */
    public BooleanPrefField doNotShowBidConciergePreviewAgain() {
        return booleanField("doNotShowBidConciergePreviewAgain", false);
    }

    public BooleanPrefField skipDeleteMessagePrompt() {
        return booleanField("skipDeleteMessagePrompt", false);
    }

    /**
     * Kept apart from memberId and memberRef; clearing the logged-in account keys leaves this
     * value as it was unless it is written separately.
     */
    public StringPrefField loggedOutUserUUID() {
        return stringField("loggedOutUserUUID", "");
    }

    /**
     * Stored as a long on both sides with a 0 fallback, so a read before any write yields 0 rather
     * than a measured height.
     */
    public LongPrefField keyboardHeight() {
        return longField("keyboardHeight", 0);
    }

}

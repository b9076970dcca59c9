/*
 * Collects the string keys and values that the app's tracking code passes around, as public static
 * final fields with no methods, no state and no call order to respect. Each value is a
 * compile-time constant, so javac copies the literal into every class that reads it, and a changed
 * value reaches a caller only once that caller is recompiled. Heading comments split the fields
 * into screen events, user events, ecommerce keys and further tracking groups. The earlier groups
 * hold short lowercase identifiers, mostly snake_case with some camelCase, while the HEAP_ group
 * holds readable phrases with spaces and punctuation. Because every field is a constant
 * expression, any of them can also serve as a case label in a switch over a String.
 */
package com.telveza.invaluable.util.constants;

/**
 * List of keys and values used with Google Analytics.
 */
public class GoogleAnalyticsConstants {

    //  screen events
    public static final String SEARCH_HOME = "home_search";
    /**
     * Shares the home_ prefix with SEARCH_HOME above; home_, search_, keyword_search_ and
     * upcoming_auctions_ each start the value with the screen it belongs to, so a new value keeps
     * the prefix of its screen.
     */
    public static final String HOME_BID_LOT_CLICKED = "home_bid_lot_clicked";
    /**
     * Its value and the one on UPCOMING_AUCTIONS_STATE_FILTER_CLICKED both end in
     * state_filter_clicked and differ only in the screen prefix, so the prefix alone tells the two
     * filter taps apart.
     */
    public static final String KEYWORD_STATE_FILTER_CLICKED = "keyword_search_state_filter_clicked";
    public static final String UPCOMING_AUCTIONS_STATE_FILTER_CLICKED =
            "upcoming_auctions_state_filter_clicked";
    /**
     * The name and the value diverge here: SEARCH_BROWSE holds browse_category, while
     * SEARCH_CATEGORY further down holds inv_search_category, so choose a field by its value, not
     * by how its name reads.
     */
    public static final String SEARCH_BROWSE = "browse_category";
    /**
     * CATEGORY_REF, KEYWORD, KEYWORD_ID, CATEGORY and ARTIST hold bare words with no prefix, and
     * two are camelCase (categoryRef, keywordId); String.equals is case-sensitive, so categoryRef
     * and category_ref count as different keys.
     */
    public static final String CATEGORY_REF = "categoryRef";
    public static final String KEYWORD = "keyword";
    public static final String KEYWORD_ID = "keywordId";
    public static final String CATEGORY = "category";
    public static final String ARTIST = "artist";
    /**
     * HOUSE_REF is inv_auction_house_ref and AUCTION_HOUSE_NAME further down is
     * inv_auction_house_name, so the two keys differ only in their last word.
     */
    public static final String HOUSE_REF = "inv_auction_house_ref";
    public static final String PDP_PAGE_OPENED = "pdp_page_opened";
    /**
     * The name says CATEGORY_FILTER, but the value is search_filter_button_clicked, with no
     * category in it; the sub-category value on the next constant does contain sub_category.
     */
    public static final String SEARCH_CATEGORY_FILTER_BUTTON_CLICKED =
            "search_filter_button_clicked";
    public static final String SEARCH_SUB_CATEGORY_FILTER_BUTTON_CLICKED =
            "search_sub_category_filter_button_clicked";
    public static final String PASSWORD_RESET = "password_reset";
    public static final String PASSWORD_CHANGED = "password_changed";
    public static final String CATALOG_FILTER_APPLIED = "catalog_filter_applied";
    public static final String CATALOG_FILTER_SEARCHED_TEXT = "catalog_filter_searched_text";
    /**
     * Unlike CATALOG_FILTER_APPLIED and CATALOG_FILTER_SEARCHED_TEXT just above, this value is
     * camelCase, keywordSearchFilterApplied, so keyword_search_filter_applied would be a separate
     * string.
     */
    public static final String KEYWORD_SEARCH_FILTER_APPLIED = "keywordSearchFilterApplied";
    /**
     * The failure value is plain lowercase, while the message key on the next constant adds the
     * inv_ prefix and a _message ending, so the two never hold equal text.
     */
    public static final String INVOICE_PAYMENT_FAILED = "invoice_payment_failed";
    public static final String INVOICE_PAYMENT_ERROR_MESSAGE =
            "inv_invoice_payment_failed_message";
    /**
     * The group is headed screen events, yet this value and HOUSE_REF above follow the inv_ key
     * pattern rather than the _clicked or _opened endings used by most of its entries.
     */
    public static final String IMAGE_URL = "inv_image_url";

    //  user events
    public static final String WATCH_LOT = "watch_lot";
    /**
     * The live watch values put live_ in front (live_watch_lot, live_un_watch_lot) and the plain
     * pair has no prefix, so WATCH_LOT and WATCH_LOT_LIVE_AUCTION never yield the same string.
     */
    public static final String WATCH_LOT_LIVE_AUCTION = "live_watch_lot";
    public static final String UN_WATCH_LOT_LIVE_AUCTION = "live_un_watch_lot";
    public static final String UN_WATCH_LOT = "un_watch_lot";
    public static final String RECOMMENDED_LOT_CLICKED = "recommended_lot_clicked";
    public static final String RECENTLY_VIEWED_LOT_CLICKED = "recently_viewed_lot_clicked";
    /**
     * A prefix test on follow_artist_ with the underscore matches follow_artist_home,
     * follow_artist_search and follow_artist_error, but not this bare follow_artist and not
     * follow_artists_from_personalization further down.
     */
    public static final String FOLLOW_ARTIST = "follow_artist";
    public static final String UNFOLLOW_ARTIST = "unfollow_artist";
    public static final String KYC_INITIATED_ACCOUNT = "kyc_ixrerex_flow_initiated_from_account";
    public static final String KYC_INITIATED_PDP = "kyc_ixrerex_flow_initiated_from_pdp";
    /**
     * This third initiation value drops the leading kyc_ and ends in camelCase setMaxBid, so a
     * prefix test on kyc_ixrerex_flow_initiated_ matches the account and pdp values but not this
     * one.
     */
    public static final String KYC_INITIATED_SET_MAX_BID = "ixrerex_flow_initiated_from_setMaxBid";
    /**
     * This value and the cancelled one on the next line, together with the account and pdp
     * initiations, make four values that begin with kyc_ixrerex_flow_.
     */
    public static final String KYC_IXREREX_VERIFIED = "kyc_ixrerex_flow_verified";
    public static final String KYC_IXREREX_CANCELLED = "kyc_ixrerex_flow_cancelled";
    public static final String FOLLOW_KEYWORD = "follow_keyword";
    public static final String UNFOLLOW_KEYWORD = "unfollow_keyword";
    public static final String FOLLOW_CATEGORY = "follow_category";
    public static final String UNFOLLOW_CATEGORY = "unfollow_category";
    public static final String ARTIST_FOLLOWED_HOME = "follow_artist_home";
    public static final String ARTIST_FOLLOWED_SEARCH = "follow_artist_search";
    public static final String ARTIST_UNFOLLOWED_HOME = "unfollow_artist_home";
    public static final String ARTIST_UNFOLLOWED_SEARCH = "unfollow_artist_search";
    public static final String FOLLOW_ARTIST_ERROR = "follow_artist_error";
    /**
     * The names and values cross over: IN_DEMAND_ARTIST_CLICKED holds artist_searchscreen_clicked
     * and NOTE_WORTHY_ARTIST_CLICKED holds artist_homescreen_clicked, so the text records the
     * screen, not the section.
     */
    public static final String IN_DEMAND_ARTIST_CLICKED = "artist_searchscreen_clicked";
    public static final String NOTE_WORTHY_ARTIST_CLICKED = "artist_homescreen_clicked";
    /**
     * The value shortens the name's INVALUABLE to inv (new_on_inv_lot_clicked), as
     * EVERGAGE_NEW_ON_INV_LOADED further down does in camelCase.
     */
    public static final String NEW_ON_INVALUABLE_LOT_CLICKED = "new_on_inv_lot_clicked";
    public static final String NEW_FROM_PREMIER_SELLER_LOT_CLICKED =
            "new_from_premier_seller_lot_clicked";
    /**
     * Starts a run of inv_ keys for bid amount, user id, buyer country, state and zip, bid total,
     * buyers premium, bid value and lot ref; ABSENTEE_BID_PLACED sits inside the run without the
     * prefix, and ARTIST_REF after it is plain artist_ref.
     */
    public static final String BID_AMOUNT = "inv_bid_amount";
    public static final String ABSENTEE_BID_PLACED = "absentee_bid_placed";
    public static final String BUYER_USER_ID = "inv_user_id";
    public static final String BUYER_COUNTRY = "inv_buyer_country";
    public static final String BUYER_STATE = "inv_buyer_state";
    public static final String BUYER_ZIP = "inv_buyer_zip";
    /**
     * Bid figures have three distinct strings: inv_bid_amount, inv_bid_total here and
     * inv_bid_value on the next constant.
     */
    public static final String BID_BID_TOTAL = "inv_bid_total";
    public static final String BID_BUYERS_PREMIUM = "inv_buyers_premium";
    public static final String BID_VALUE = "inv_bid_value";
    public static final String LOT_REF = "inv_lot_ref";
    public static final String ARTIST_REF = "artist_ref";
    /**
     * The four success values use lowercase sso_, while the two error values after them have
     * uppercase SSO in the middle (google_SSO_login_error), so a case-sensitive prefix test on
     * sso_ matches only the first four.
     */
    public static final String SSO_GOOGLE_LOGIN = "sso_google_signin";
    public static final String SSO_GOOGLE_CREATE_ACCOUNT = "sso_google_create_account";
    public static final String SSO_APPLE_LOGIN = "sso_apple_signin";
    public static final String SSO_APPLE_CREATE_ACCOUNT = "sso_apple_create_account";
    public static final String GOOGLE_SSO_LOGIN_ERROR = "google_SSO_login_error";
    public static final String APPLE_SSO_LOGIN_ERROR = "apple_SSO_login_error";
    public static final String RFA_START = "rfa_start";
    public static final String RFA_COMPLETE = "rfa_complete";
    public static final String RFA_CANCEL = "rfa_cancel";
    /**
     * The my_..._page_opened family covers seven pages, purchases through saved lots; the
     * saved-lots tabs on the next three constants drop the my_ and page_ parts, so a pattern on
     * my_ and _page_opened matches none of the tabs.
     */
    public static final String MY_PURCHASES_PAGE_OPENED = "my_purchases_page_opened";
    public static final String MY_ACCOUNT_PAGE_OPENED = "my_account_page_opened";
    public static final String MY_BIDS_PAGE_OPENED = "my_bids_page_opened";
    public static final String MY_AUCTIONS_PAGE_OPENED = "my_auctions_page_opened";
    public static final String MY_MESSAGES_PAGE_OPENED = "my_messages_page_opened";
    public static final String MY_NOTIFICATIONS_PAGE_OPENED = "my_notifications_page_opened";
    public static final String MY_SAVED_LOTS_PAGE_OPENED = "my_saved_lots_page_opened";
    public static final String CURRENT_SAVED_LOTS_OPENED = "current_saved_lots_opened";
    public static final String PAST_SAVED_LOTS_OPENED = "past_saved_lots_opened";
    public static final String RECOMMENDED_SAVED_LOTS_OPENED = "recommended_saved_lots_opened";
    public static final String CATALOG_PAGE_OPENED = "catalog_page_opened";
    public static final String SET_MAX_BID_PAGE_OPENED = "set_max_bid_page_opened";
    public static final String CONFIRM_MAX_BID_PAGE_OPENED = "confirm_max_bid_page_opened";
    /**
     * This value ends in _page_open without the d, as do FOLLOWING_PAGE_OPENED and
     * ARTIST_PAGE_OPEN, while CATALOG_PAGE_OPENED and the two max-bid pages end in _page_opened,
     * so match the exact string rather than one suffix.
     */
    public static final String EDIT_FOLLOWING_PAGE_OPENED = "edit_following_page_open";
    /**
     * INVALUABLE_APP_OPENED holds only app_opened, and the deep-link start is
     * app_started_deep_link; DEEP_LINK_URI further down is a separate inv_ key.
     */
    public static final String INVALUABLE_APP_OPENED = "app_opened";
    public static final String APP_STARTED_VIA_DEEP_LINKING = "app_started_deep_link";
    public static final String HOME_SAVED_LOTS_CLICKED = "home_saved_lot_clicked";
    /**
     * watch_evergage_lot is the third distinct watch string in the file, alongside watch_lot and
     * live_watch_lot, and its un-watch partner follows the same pattern.
     */
    public static final String WATCH_EVERGAGE_LOT = "watch_evergage_lot";
    public static final String UN_WATCH_EVERGAGE_LOT = "un_watch_evergage_lot";
    /**
     * These three values place live_auction at different points in the text, so no single prefix
     * or suffix selects them all; LIVE_BID_PLACED and LIVE_WIN start with live_ instead.
     */
    public static final String ABANDONED_LIVE_AUCTION = "abandoned_live_auction";
    public static final String LIVE_AUCTION_CONNECTION_FAIL = "live_auction_connection_failed";
    public static final String ENTERED_LIVE_AUCTION = "entered_live_auction";
    public static final String LIVE_BID_PLACED = "live_bid_placed";
    public static final String LIVE_WIN = "live_win";
    /**
     * The win amount and final bid value are worded as sale keys, inv_sale_amount and
     * inv_sale_value, so a search of the values for sale finds them.
     */
    public static final String LIVE_WIN_AMOUNT = "inv_sale_amount";
    public static final String LIVE_FINAL_BID_VALUE = "inv_sale_value";
    public static final String USER_LOGGED_IN = "user_logged_in";
    public static final String FOLLOW_SELLER = "follow_seller";
    public static final String UN_FOLLOW_SELLER = "un_follow_seller";
    /**
     * login_error is a prefix of login_error_user_blocked on the next constant, so a startsWith
     * test on LOGIN_ERROR matches both values; equals matches only the general error.
     */
    public static final String LOGIN_ERROR = "login_error";
    public static final String LOGIN_ERROR_USER_BLOCKED = "login_error_user_blocked";
    public static final String PREVIEW_IMAGE = "preview_image";
    /**
     * USER_HATES_APP holds user_does_not_love_app, the negated form of user_loves_app on the next
     * constant, so the name and the text use different wording.
     */
    public static final String USER_HATES_APP = "user_does_not_love_app";
    public static final String USER_LOVES_APP = "user_loves_app";
    /**
     * The name says AUCTION_HOUSE_SELLER, but the value is auction_seller_page_opened, with no
     * house in it.
     */
    public static final String AUCTION_HOUSE_SELLER_PAGE_OPENED = "auction_seller_page_opened";
    /**
     * This value and UPCOMING_ENTER_LIVE_AUCTION differ only by _house in the middle, and both end
     * in upcoming_auctions, so a suffix test cannot tell them apart.
     */
    public static final String UPCOMING_HOUSE_ENTER_LIVE_AUCTION =
            "enter_live_auction_button_click_house_upcoming_auctions";
    public static final String FEATURED_AUCTION_CLICKED = "featured_auction_clicked";
    public static final String UPCOMING_ENTER_LIVE_AUCTION = "enter_live_auction_button_click_upcoming_auctions";
    /**
     * The value says seller for the house, search_seller. The search_ prefix it shares with
     * search_category and search_artist also begins search_auction_house, search_nav_clicked and
     * the search filter values, so that prefix matches many more than these three.
     */
    public static final String SEARCH_HOUSE_EVENT_NAME = "search_seller";
    public static final String SEARCH_CATEGORY_EVENT_NAME = "search_category";
    public static final String SEARCH_ARTIST_EVENT_NAME = "search_artist";
    public static final String PROFILE_EDITED = "user_profile_edited";
    /**
     * The six live-video values are verb-first camelCase phrases, unlike the snake_case values
     * around them; maximize and minimize appear as past tense (maximizedLiveAuctionVideo), while
     * play, pause, mute and unmute do not.
     */
    public static final String LIVE_VIDEO_PLAY_VIDEO = "playLiveAuctionVideo";
    public static final String LIVE_VIDEO_UNMUTE_AUDIO = "unmuteLiveAuctionAudio";
    public static final String LIVE_VIDEO_PAUSE_VIDEO = "pauseLiveAuctionVideo";
    public static final String LIVE_VIDEO_MUTE_AUDIO = "muteLiveAuctionAudio";
    public static final String LIVE_VIDEO_MAXIMIZE = "maximizedLiveAuctionVideo";
    public static final String LIVE_VIDEO_MINIMIZE = "minimizedLiveAuctionVideo";
    public static final String ACCOUNT_CREATION = "new_account_created";
    public static final String CREDIT_CARD_ADDED = "credit_card_added";
    public static final String CREDIT_CARD_DELETED = "credit_card_deleted";
    public static final String BANK_DELETED = "bank_account_deleted";
    public static final String ARTIST_LOT_CLICKED = "artist_lot_clicked";
    public static final String AUCTION_HOUSE_NAME = "inv_auction_house_name";
    public static final String ARTIST_PAGE_OPEN = "artist_page_open";
    /**
     * registerToBidPDP writes PDP in capitals, while PDP_PAGE_OPENED and the kyc pdp value write
     * it in lowercase, so the token appears in both casings across the file.
     */
    public static final String REGISTER_TO_BID_PDP = "registerToBidPDP";
    public static final String ARTIST_SHARE = "artist_share";
    public static final String FACEBOOK_DEEP_LINK = "facebook_ad_deep_link";
    /**
     * These three share the camelCase prefix pushNotificationAlert_, while NOTIFICATION_OPENED and
     * NOTIFICATION_TURNED_ON_OFF further down use awsPushNotification_ instead.
     */
    public static final String CUSTOMIZE_NOTIFICATIONS_CUSTOMIZE = "pushNotificationAlert_customize";
    public static final String CUSTOMIZE_NOTIFICATIONS_NOT_NOW = "pushNotificationAlert_notNow";
    public static final String CUSTOMIZE_NOTIFICATIONS_DONT_ASK =
            "pushNotificationAlert_doNotAskAgain";
    /**
     * The header and footer constants further down hold home_sign_up_top and home_sign_up_bottom,
     * so the word in their text is sign_up, not create_account.
     */
    public static final String HOME_SIGN_IN = "home_sign_in";
    public static final String ON_BOARDING_SIGN_IN = "onboarding_sign_in";
    public static final String ON_BOARDING_CREATE_ACCOUNT = "onboarding_create_account";
    public static final String ON_BOARDING_CLOSE = "onboarding_close_button_clicked";
    /**
     * Its name is spelled ONBOARDING, while the three constants above use ON_BOARDING, yet all
     * four values begin with onboarding_.
     */
    public static final String ONBOARDING_VIDEO_CLICKED = "onboarding_video_clicked";
    public static final String CREATE_ACCOUNT_ERROR = "create_account_error";
    public static final String HOME_CREATE_ACCOUNT_HEADER = "home_sign_up_top";
    public static final String HOME_CREATE_ACCOUNT_FOOTER = "home_sign_up_bottom";
    /**
     * user_local_time has no inv_ prefix, whereas the six search, buy-now and catalog keys on the
     * following lines all carry it.
     */
    public static final String USER_LOCAL_TIME = "user_local_time";
    public static final String SEARCH_CATEGORY = "inv_search_category";
    public static final String SEARCH_KEY_WORD = "inv_search_keyword";
    public static final String BUY_NOW_LOT_TITLE = "inv_buy_now_lot_title";
    public static final String BUY_NOW_LOT_REF = "inv_buy_now_lot_ref";
    public static final String CATALOG_NAME = "inv_catalog_name";
    public static final String CATALOG_REF = "inv_catalog_ref";
    public static final String SEARCH = "search";
    public static final String SEARCH_AUCTION_HOUSE = "search_auction_house";
    /**
     * The five navigation values all end in _nav_clicked and differ only in the leading tab word
     * (home, search, auctions, buy_now, my_invaluable); no other value in the file has that
     * ending.
     */
    public static final String HOME_NAV_CLICKED = "home_nav_clicked";
    public static final String SEARCH_NAV_CLICKED = "search_nav_clicked";
    public static final String AUCTIONS_NAV_CLICKED = "auctions_nav_clicked";
    public static final String BUY_NOW_NAV_CLICKED = "buy_now_nav_clicked";
    public static final String MY_INVALUABLE_NAV_CLICKED = "my_invaluable_nav_clicked";
    public static final String INVOICE_PAID = "invoice_paid";
    /**
     * inv_invoice_total passes a prefix test on inv_ but not one on invoice_, while invoice_paid
     * and invoice_payment_failed pass only the second.
     */
    public static final String INVOICE_TOTAL = "inv_invoice_total";
    /**
     * A single value ending in _switch covers both directions of this toggle, whereas
     * HEAP_PUSH_TOGGLE_ON and HEAP_PUSH_TOGGLE_OFF further down use one string per direction.
     */
    public static final String NOTIFICATION_OPENED = "awsPushNotification_opened";
    public static final String NOTIFICATION_TURNED_ON_OFF = "awsPushNotification_switch";
    public static final String NOTIFICATION_SETTINGS_OPENED = "notification_settingsScreenOpened";
    public static final String NOTIFICATION_SETTINGS_EMAIL_PREFS_OPENED = "accountEmailPreferences_opened";
    /**
     * notification_type is snake_case, while NOTIFICATION_IS_ON on the next line is camelCase isON
     * with ON in capitals.
     */
    public static final String NOTIFICATION_TYPE = "notification_type";
    public static final String NOTIFICATION_IS_ON = "isON";
    public static final String MEMBER_ID_STRING = "inv_member_id_string";
    public static final String DEEP_LINK_URI = "inv_deep_link_uri";
    public static final String LOT_TITLE = "inv_lot_title";
    /**
     * SELLER is the bare word seller, while SELLER_REF on the next line is inv_seller_ref, so the
     * seller pair mixes both styles.
     */
    public static final String SELLER = "seller";
    public static final String SELLER_REF = "inv_seller_ref";
    /**
     * OPEN_EXISTING_CHAT holds selectLiveChatConversation, and the maximize and minimize chat
     * values are present tense (maximizeLiveChat), unlike the past-tense video values earlier.
     */
    public static final String LIVE_CHAT_OPEN_EXISTING_CHAT = "selectLiveChatConversation";
    public static final String LIVE_CHAT_START_NEW_CHAT = "startLiveChat";
    public static final String MAXIMIZE_CHAT = "maximizeLiveChat";
    public static final String MINIMIZE_CHAT = "minimizeLiveChat";
    public static final String BROWSE_AUCTION_HOUSES = "browse_auction_houses";
    /**
     * A prefix test on personalization_ selects the start, skip, next and complete values; the
     * four follow values put the word at the end (follow_artists_from_personalization), and
     * PERSONALIZATION_ITEM_COUNT is the bare item_count.
     */
    public static final String PERSONALIZATION_START = "personalization_start";
    public static final String PERSONALIZATION_ARTISTS_SKIP = "personalization_artists_skip_click";
    public static final String PERSONALIZATION_CATEGORIES_SKIP = "personalization_categories_skip_click";
    public static final String PERSONALIZATION_SELLERS_SKIP = "personalization_sellers_skip_click";
    public static final String PERSONALIZATION_KEYWORDS_SKIP = "personalization_keywords_skip_click";
    public static final String PERSONALIZATION_TELL_US_SKIP = "personalization_tell_us_about_yourself_skip_click";
    public static final String PERSONALIZATION_NOTIFICATIONS_SKIP = "personalization_notifications_skip_click";
    public static final String PERSONALIZATION_ARTISTS_NEXT = "personalization_artists_next_click";
    public static final String PERSONALIZATION_CATEGORIES_NEXT = "personalization_categories_next_click";
    public static final String PERSONALIZATION_SELLERS_NEXT = "personalization_sellers_next_click";
    public static final String PERSONALIZATION_KEYWORDS_NEXT = "personalization_keywords_next_click";
    public static final String PERSONALIZATION_TELL_US_NEXT = "personalization_tell_us_about_yourself_next_click";
    /**
     * This next value is personalization_turn_on_notifications_click rather than a _next_click
     * ending, so a suffix test on _next_click finds five next values, not six.
     */
    public static final String PERSONALIZATION_NOTIFICATIONS_NEXT = "personalization_turn_on_notifications_click";
    public static final String PERSONALIZATION_ARTISTS_FOLLOW = "follow_artists_from_personalization";
    public static final String PERSONALIZATION_CATEGORIES_FOLLOW = "follow_categories_from_personalization";
    public static final String PERSONALIZATION_SELLERS_FOLLOW = "follow_sellers_from_personalization";
    public static final String PERSONALIZATION_KEYWORDS_FOLLOW = "follow_keywords_from_personalization";
    public static final String PERSONALIZATION_COMPLETE = "personalization_complete";
    public static final String PERSONALIZATION_ITEM_COUNT = "item_count";
    public static final String FOLLOWING_PAGE_OPENED = "following_page_open";
    public static final String FOLLOWING_SIGN_IN = "following_sign_in";
    public static final String FOLLOW_CATEGORY_ERROR = "follow_category_error";
    public static final String FOLLOW_KEYWORD_ERROR = "follow_keyword_error";
    /**
     * The four values share recent_search_pill_ and end in _clicked; the house constant writes
     * seller in its text, as SEARCH_HOUSE_EVENT_NAME does with search_seller.
     */
    public static final String RECENT_SEARCH_ARTIST_CLICK = "recent_search_pill_artist_clicked";
    public static final String RECENT_SEARCH_CATEGORY_CLICK = "recent_search_pill_category_clicked";
    public static final String RECENT_SEARCH_HOUSE_CLICK = "recent_search_pill_seller_clicked";
    public static final String RECENT_SEARCH_KEYWORD_CLICK = "recent_search_pill_keyword_clicked";
    public static final String DISCOVER_PREMIUM_LOT_CLICKED = "discover_premium_lot_clicked";
    public static final String INTERNAL_HOME_RECS_LOADED="internal_home_recs_loaded";
    public static final String INTERNAL_BUY_NOW_HOME_RECS_LOADED="internal_buy_now_home_recs_loaded";
    public static final String INTERNAL_SAVED_LOTS_RECS_LOADED="internal_saved_lots_recs_loaded";
    public static final String INTERNAL_SEARCH_RECS_LOADED="internal_search_recs_loaded";
    public static final String EVERGAGE_HOME_RECS_LOADED="evergage_home_recs_loaded";
    public static final String EVERGAGE_SEARCH_RECS_LOADED="evergage_search_recs_loaded";
    public static final String EVERGAGE_SAVED_LOTS_RECS_LOADED="evergage_saved_lots_recs_loaded";
    public static final String EVERGAGE_SEARCH_RECS_OVERRIDING_API = "evergage_search_recs_overriding_api";
    public static final String EVERGAGE_HOME_RECS_OVERRIDING_API = "evergage_home_recs_overriding_api";
    /**
     * The name says PREMIUM, but the value says Premier, evergageDiscoverPremierSellerItemsLoaded;
     * it and EVERGAGE_NEW_FROM_PREMIER_SELLERS_LOADED both end in PremierSellerItemsLoaded.
     */
    public static final String EVERGAGE_DISCOVER_PREMIUM_LOTS_LOADED = "evergageDiscoverPremierSellerItemsLoaded";
    public static final String EVERGAGE_IN_DEMAND_ARTISTS_LOADED = "evergageInDemandArtistsLoaded";
    public static final String EVERGAGE_NEWLY_ADDED_WORKS_LOADED = "evergageNewlyAddedWorksLoaded";
    public static final String EVERGAGE_NEW_FROM_PREMIER_SELLERS_LOADED = "evergagePremierSellerItemsLoaded";
    public static final String EVERGAGE_NEW_ITEMS_LOADED = "evergageNewItemsLoaded";
    public static final String EVERGAGE_NEW_ON_INV_LOADED = "evergageNewOnInvLoaded";
    /**
     * The constant name contains a lowercase l in AVAIlABLE, and Java identifiers are
     * case-sensitive, so callers must spell it exactly so.
     */
    public static final String EVERGAGE_NOTABLE_AVAIlABLE_WORKS_LOADED = "evergageNotableAvailableWorksLoaded";
    public static final String EVERGAGE_NOTEWORTHY_ARTISTS_LOADED = "evergageNoteworthyArtistsLoaded";
    /**
     * The three PDP values leave Pdp out of the text: evergageCatalogLotsLoaded,
     * evergageMoreByArtistLotsLoaded and evergageSimilarLotsLoaded.
     */
    public static final String EVERGAGE_PDP_CATALOG_LOTS_LOADED = "evergageCatalogLotsLoaded";
    public static final String EVERGAGE_PDP_MORE_BY_ARTIST_LOTS_LOADED = "evergageMoreByArtistLotsLoaded";
    public static final String EVERGAGE_PDP_SIMILAR_LOTS_LOADED = "evergageSimilarLotsLoaded";
    public static final String EVERGAGE_RECENTLY_VIEWED_LOADED = "evergageRecntlyViewedLoaded";

    //  ecommerce keys & values
    public static final String LOT_SUPER_CATEGORY = "Super Category";
    /**
     * These two are title-case words, with a space inside Super Category, unlike the lowercase
     * keys of the earlier groups.
     */
    public static final String LOT_CATEGORY = "Category";

    //  Algolia Analytics
    public static final String ALGOLIA_CLICK_TO_BID_PDP_CONVERSION = "click_to_bid";
    /**
     * The four conversion values mix casings: click_to_bid is lowercase, Submit_Bid capitalises
     * both words, and the two Favorite_Item_ values capitalise all three; the texts leave out the
     * pdp and set_max_bid parts of the names.
     */
    public static final String ALGOLIA_SUBMIT_BID_SET_MAX_BID_CONVERSION = "Submit_Bid";
    public static final String ALGOLIA_FAVORITE_ITEM_PDP_CONVERSION = "Favorite_Item_PDP";
    public static final String ALGOLIA_FAVORITE_ITEM_SEARCH_CONVERSION = "Favorite_Item_Search";

    //  Broadstreet Analytics
    public static final String BROAD_STREET_AD_IMPRESSIONS = "broad_street_ad_impressions";
    /**
     * These are plural snake_case values; the HEAP_BROAD_STREET_ constants just below give the
     * same ad views and clicks separate phrase strings per screen.
     */
    public static final String BROAD_STREET_AD_CLICKS = "broad_street_ad_clicks";

    //HEAP KEYS
    public static final String HEAP_BROAD_STREET_AD_IMPRESSION = "INV Android Home Broadstreet ad view";
    /**
     * The plain pair says Home in its text, while the _SEARCH variants say Discover, so the
     * constant suffix SEARCH corresponds to the word Discover.
     */
    public static final String HEAP_BROAD_STREET_AD_CLICK = "INV Android Home Broadstreet ad click";
    public static final String HEAP_BROAD_STREET_AD_IMPRESSION_SEARCH = "INV Android Discover Broadstreet ad view";
    public static final String HEAP_BROAD_STREET_AD_CLICK_SEARCH = "INV Android Discover Broadstreet ad click";
    public static final String HEAP_FOLLOW_ARTIST = "INV Android Follow Artist Tracking";
    public static final String HEAP_FOLLOW_KEYWORD = "INV Android Follow Keyword Tracking";
    public static final String HEAP_FOLLOW_CATEGORY = "INV Android Follow Category Tracking";
    public static final String HEAP_FOLLOW_SELLER = "INV Android Follow Seller Tracking";
    /**
     * Favourites have three separate phrases here, this plain lot value and the two variants after
     * it, so a count of all favourites has to add the three.
     */
    public static final String HEAP_FAVORITE_LOT = "INV Android Favorite Lot";
    public static final String HEAP_FAVORITE_LOT_EVERGAGE = "INV Android Evergage Favorite";
    public static final String HEAP_FAVORITE_LOT_LIVE_BID = "INV Android Live Bid Favorite";
    /**
     * Screen 1 pairs View with Click Continue and screen 2 pairs View with Click Submit; the two
     * click constants are named with a double underscore, HEAP_LBC__BID_MODAL_, and must be
     * referenced that way.
     */
    public static final String HEAP_LBC_BID_MODAL_1_CB_VIEW = "INV Android Bid Modal Screen 1 - Concierge Bid - View";
    public static final String HEAP_LBC__BID_MODAL_1_CB_CLICK_CONTINUE = "INV Android Bid Modal Screen 1 - Concierge Bid - Click Continue";
    public static final String HEAP_LBC_BID_MODAL_2_CB_VIEW = "INV Android Bid Modal Screen 2 - Concierge Bid - View";
    public static final String HEAP_LBC__BID_MODAL_2_CB_CLICK_SUBMIT = "INV Android Bid Modal Screen 2 - Concierge Bid - Click Submit";
    /**
     * The four _PARAM values are short phrases without a View, Click or Success word, unlike the
     * event values around them.
     */
    public static final String HEAP_LBC_NUMBER_INCREMENTS_PARAM = "INV Android Number of increments above Current Bid";
    public static final String HEAP_LBC_BID_INCREASED_PARAM = "INV Android Bid Increased";
    public static final String HEAP_LBC_BID_DECREASED_PARAM = "INV Android Bid Decreased";
    public static final String HEAP_LBC_NEW_BID_PARAM = "INV Android New Bid";
    /**
     * Five values in the file end in Announcement - View: these two, plus the dynamic pricing,
     * bidder console and price archive announcements further down.
     */
    public static final String HEAP_LBC_ANNOUNCEMENT_VIEW = "INV Android Home - Concierge Bid Announcement - View";
    public static final String HEAP_LBC_ANNOUNCEMENT_PDP_VIEW = "INV Android PDP - Concierge Bid Announcement - View";
    /**
     * The two success values differ only in the bid type after PDP -, Concierge Bid or Absentee
     * Bid.
     */
    public static final String HEAP_LBC_PDP_CB_SUCCESS = "INV Android PDP - Concierge Bid - Success Event";
    public static final String HEAP_LBC_PDP_ABSENTEE_SUCCESS = "INV Android PDP - Absentee Bid - Success Event";
    public static final String HEAP_LBC_PDP_CB_VIEW = "INV Android PDP - Concierge Bid - View";
    public static final String HEAP_LBC_PDP_CB_CLICK_SCHEDULE_BID = "INV Android PDP - Concierge Bid - Click Schedule Bid";
    public static final String HEAP_LBC_PDP_CB_PLACED_VIEW = "INV Android PDP - Concierge Bid Placed - View";
    public static final String HEAP_LBC_PDP_CB_PLACED_EDIT_BID = "INV Android PDP - Concierge Bid Placed - Click Edit Bid";
    /**
     * This value has no dashes between its parts, unlike the PDP - ... - View values around it.
     */
    public static final String HEAP_LBC_PDP_PREVIEW_BADGE_TAPPED = "INV Android PDP VIP Bidder Preview Badge Tapped";
    /**
     * The four My Account values cover editing and cancelling concierge bids and increasing and
     * cancelling absentee bids; the missing space after the equals sign does not change the value.
     */
    public static final String HEAP_LBC_MY_ACCOUNT_EDIT_CB ="INV Android My Account - Click - Edit Concierge Bid";
    public static final String HEAP_LBC_MY_ACCOUNT_CANCEL_CB = "INV Android My Account - Click - Cancel Concierge Bid";
    public static final String HEAP_LBC_MY_ACCOUNT_INCREASE_BID = "INV Android My Account - Click - Increase Absentee Bid";
    public static final String HEAP_LBC_MY_ACCOUNT_CANCEL_ABSENTEE_BID = "INV Android My Account - Click - Cancel Absentee Bid";
    public static final String HEAP_RFA = "INV Android RFA Tracking";
    public static final String HEAP_INITIAL_SEARCH_RESULTS = "INV Android - View - Initial Search Results";
    public static final String HEAP_PUSH_TOGGLE_ON = "INV Android - Push - Toggle - On";
    public static final String HEAP_PUSH_TOGGLE_OFF = "INV Android - Push - Toggle - Off";
    public static final String HEAP_PUSH_ID_MISSING = "INV Android Push Notification Id Missing";
    /**
     * The absentee modals use Absentee Bid Modal 1 and 2, while the concierge modals above use Bid
     * Modal Screen 1 and 2, so one pattern does not match both bid types.
     */
    public static final String HEAP_CLICK_ABSENTEE_MODAL_1_CONTINUE = "INV Android - Absentee Bid Modal 1 - Click - Continue";
    public static final String HEAP_CLICK_ABSENTEE_MODAL_2_PLACE_BID = "INV Android - Absentee Bid Modal 2 - Click - Place Bid";
    /**
     * The three Get Verified values end in a parenthesised (KYC, Ixrerex) with a comma and
     * capitals, unlike the lowercase kyc_ixrerex_ values earlier; the parentheses and comma are
     * literal characters.
     */
    public static final String HEAP_PDP_GET_VERIFIED = "INV Android - PDP Page - Click - Get Verified (KYC, Ixrerex)";
    public static final String HEAP_MY_ACCOUNT_GET_VERIFIED = "INV Android - My Account - Click - Get Verified (KYC, Ixrerex)";
    public static final String HEAP_BID_MODAL_GET_VERIFIED = "INV Android - Bid Modal - Click - Get Verified (KYC, Ixrerex)";
    public static final String HEAP_ENTER_LIVE_AUCTION = "INV Android Enter Live Console Tracking";
    public static final String HEAP_VIEW_PDP_LOT = "INV Android - View - PDP Lot";
    public static final String HEAP_CLICK_PDP_TERMS = "INV Android - Click - PDP Terms";
    public static final String HEAP_CLICK_SET_MAX_BID = "INV Android - Click - Set Max Bid";
    /**
     * Most Following values are built on Following Tab (the tab click, plus a Lot - Click and a
     * Load More for each of artist, seller, keyword and category); the sign-in and
     * recommended-items values use - Following - Click - instead.
     */
    public static final String HEAP_FOLLOWING_TAB_CLICKED = "INV Android Following Tab - Click";
    public static final String HEAP_FOLLOWING_CLICK_SIGN_IN = "INV Android - Following - Click - Sign in or create an account";
    public static final String HEAP_FOLLOWING_CLICK_RECOMMENDED_ITEM = "INV Android - Following - Click - Recommended Items";
    public static final String HEAP_FOLLOWING_TAB_ARTIST_LOT_CLICKED = "INV Android Following Tab - Artist - Lot - Click";
    public static final String HEAP_FOLLOWING_TAB_ARTIST_LOAD_MORE = "INV Android Following Tab - Artist - Load More";
    public static final String HEAP_FOLLOWING_TAB_SELLER_LOT_CLICKED = "INV Android Following Tab - Seller - Lot - Click";
    public static final String HEAP_FOLLOWING_TAB_SELLER_LOAD_MORE = "INV Android Following Tab - Seller - Load More";
    public static final String HEAP_FOLLOWING_TAB_KEYWORD_LOT_CLICKED = "INV Android Following Tab - Keyword - Lot - Click";
    public static final String HEAP_FOLLOWING_TAB_KEYWORD_LOAD_MORE = "INV Android Following Tab - Keyword - Load More";
    public static final String HEAP_FOLLOWING_TAB_CATEGORY_LOT_CLICKED = "INV Android Following Tab - Category - Lot - Click";
    public static final String HEAP_FOLLOWING_TAB_CATEGORY_LOAD_MORE = "INV Android Following Tab - Category - Load More";
    public static final String HEAP_DISCOVER_CLICK_SEARCH_BAR = "INV Android - Discover - Click - Search";
    public static final String HEAP_DISCOVER_CLICK_AUCTION_CAROUSEL = "INV Android - Discover - Click - Auction Carousel";
    public static final String HEAP_DISCOVER_CLICK_RECENT_SEARCH_PILL = "INV Android - Discover - Click - Recent Search Pill";
    public static final String HEAP_DISCOVER_CLICK_IN_DEMAND_ARTISTS = "INV Android - Discover - Click - In-Demand Artists";
    public static final String HEAP_DISCOVER_CLICK_BROWSE_CATEGORY = "INV Android - Discover - Click - Browse by Category";
    public static final String HEAP_DISCOVER_CLICK_FEATURED_LOTS = "INV Android - Discover - Click - Featured Lots";
    public static final String HEAP_DISCOVER_CLICK_FEATURED_LOTS_VIEW_ALL = "INV Android - Discover - Click - Featured Lots - View All";
    /**
     * This holds exactly the same text as HEAP_DISCOVER_CLICK_NEW_PREMIER_SELLERS on the next
     * line, with no - View All suffix, so the two constants produce one identical string.
     */
    public static final String HEAP_DISCOVER_CLICK_NEW_PREMIER_SELLERS_VIEW_ALL = "INV Android - Discover - Click - New from Our Premier Sellers";
    public static final String HEAP_DISCOVER_CLICK_NEW_PREMIER_SELLERS = "INV Android - Discover - Click - New from Our Premier Sellers";
    public static final String HEAP_DISCOVER_CLICK_RECOMMENDED_LOTS = "INV Android - Discover - Click - Recommended Lots";
    public static final String HEAP_DISCOVER_CLICK_RECOMMENDED_LOTS_LOAD_MORE = "INV Android - Discover - Click - Recommended Lots - Load More";
    /**
     * This value and HEAP_DISCOVER_CLICK_SEARCH_BAR both end in Click - Search, not Search Bar,
     * and differ only in Home versus Discover.
     */
    public static final String HEAP_HOME_CLICK_SEARCH_BAR = "INV Android - Home - Click - Search";
    public static final String HEAP_SEARCH_FILTERS_APPLIED = "INV Android - Search - Applied Filter Success";
    /**
     * One View Page value is followed by six Click values; HEAP_UPCOMING_CLICK_RFA uses the word
     * Register in its text.
     */
    public static final String HEAP_UPCOMING_AUCTIONS_VIEW_PAGE = "INV Android - Upcoming Auctions - View Page";
    public static final String HEAP_UPCOMING_CLICK_AUCTION = "INV Android - Upcoming Auctions - Click - Auction";
    public static final String HEAP_UPCOMING_CLICK_FEATURED_LOT = "INV Android - Upcoming Auctions - Click - Featured Lot";
    public static final String HEAP_UPCOMING_CLICK_VIEW_LOTS = "INV Android - Upcoming Auctions - Click - View Lots";
    public static final String HEAP_UPCOMING_CLICK_ENTER_LIVE_AUCTION = "INV Android - Upcoming Auctions - Click - Enter Live Auction";
    public static final String HEAP_UPCOMING_CLICK_ADD_TO_CAL = "INV Android - Upcoming Auctions - Click - Add to Calendar";
    public static final String HEAP_UPCOMING_CLICK_RFA = "INV Android - Upcoming Auctions - Click - Register";
    public static final String HEAP_HOME_CLICK_CREATE_ACCOUNT = "INV Android - Home - Click - Create an Account";
    public static final String HEAP_HOME_CLICK_RECENT_SEARCH_PILL = "INV Android - Home - Click - Recent Search Pill";
    /**
     * From here the Home values come in pairs of an item click and a View All click for the same
     * section; in each pair the View All text is the item text plus - View All, e.g. My Bids and
     * My Bids - View All.
     */
    public static final String HEAP_HOME_CLICK_BIDS_VIEW_ALL = "INV Android - Home - Click - My Bids - View All";
    public static final String HEAP_HOME_CLICK_BIDS_LOT = "INV Android - Home - Click - My Bids";
    public static final String HEAP_HOME_CLICK_MY_AUCTIONS_CATALOG = "INV Android - Home - Click - My Auctions";
    public static final String HEAP_HOME_CLICK_MY_AUCTIONS_CATALOG_VIEW_ALL = "INV Android - Home - Click - My Auctions - View All";
    public static final String HEAP_HOME_CLICK_RECOMMENDED_LOTS_VIEW_ALL = "INV Android - Home - Click - Recommended Lots - View All";
    public static final String HEAP_HOME_CLICK_RECOMMENDED_LOTS = "INV Android - Home - Click - Recommended Lots";
    public static final String HEAP_HOME_CLICK_BROWSE_CATEGORY = "INV Android - Home - Click - Browse by Category";
    public static final String HEAP_HOME_CLICK_BROWSE_CURATED_COLLECTIONS = "INV Android - Home - Click - Browse Curated Collections";
    /**
     * The literal ampersand in New & Interesting Finds is an ordinary character in a Java string,
     * though it would need escaping if placed in XML or HTML.
     */
    public static final String HEAP_HOME_CLICK_NEW_AND_INTERESTING_FINDS_VIEW_ALL = "INV Android - Home - Click - New & Interesting Finds - View All";
    public static final String HEAP_HOME_CLICK_NEW_AND_INTERESTING_FINDS_LOT = "INV Android - Home - Click - New & Interesting Finds";
    public static final String HEAP_HOME_CLICK_EXPLORE_MORE_VIEW_ALL = "INV Android - Home - Click - Explore More New Items - View All";
    public static final String HEAP_HOME_CLICK_EXPLORE_MORE_LOT = "INV Android - Home - Click - Explore More New Items";
    public static final String HEAP_HOME_CLICK_NEW_PREMIER_SELLERS_VIEW_ALL = "INV Android - Home - Click - New from Our Premier Sellers - View All";
    public static final String HEAP_HOME_CLICK_NEW_PREMIER_SELLERS = "INV Android - Home - Click - New from Our Premier Sellers";
    public static final String HEAP_HOME_CLICK_SAVED_ITEMS_VIEW_ALL = "INV Android - Home - Click - My Saved Items - View All";
    public static final String HEAP_HOME_CLICK_SAVED_ITEMS_LOT = "INV Android - Home - Click - My Saved Items";
    public static final String HEAP_HOME_CLICK_NOTEWORTHY_ARTISTS_ARTIST = "INV Android - Home - Click - Noteworthy Artists";
    public static final String HEAP_HOME_CLICK_RECENTLY_VIEWED_ITEMS = "INV Android - Home - Click - Recently Viewed Items";
    public static final String HEAP_HOME_CLICK_VIEW_KEYWORDS_YOU_FOLLOW = "INV Android - Home - Click - View Keywords You Follow";
    public static final String HEAP_HOME_CLICK_VIEW_ARTISTS_YOU_FOLLOW = "INV Android - Home - Click - View Artists You Follow";
    public static final String HEAP_HOME_CLICK_ARTISTS_PICKED_FOR_YOU_ARTIST = "INV Android - Home - Click - Artists Picked for You";
    /**
     * These put View before the subject (- View - Absentee Bid Modal 1), while the concierge modal
     * values put View at the end.
     */
    public static final String HEAP_VIEW_ABSENTEE_MODAL_1 = "INV Android - View - Absentee Bid Modal 1";
    public static final String HEAP_VIEW_ABSENTEE_MODAL_2 = "INV Android - View - Absentee Bid Modal 2";
    /**
     * The bidder-console values begin INV Android BC -; the _DRAWER_VIEW_PDP and
     * _DRAWER_PDP_RETURN_TO_LIVE_CLICK constants say Catalog PDP, not Catalog Drawer, in their
     * text.
     */
    public static final String HEAP_BC_CATALOG_DRAWER_OPEN = "INV Android BC - Catalog Drawer - Open View";
    public static final String HEAP_BC_CATALOG_DRAWER_SAVED_LOTS_CLICK = "INV Android BC - Catalog Drawer - Click - Saved Items Filter";
    public static final String HEAP_BC_CATALOG_DRAWER_BIDS_CLICK = "INV Android BC - Catalog Drawer - Click - My Bids Filter";
    public static final String HEAP_BC_CATALOG_DRAWER_ALL_LOTS_CLICK = "INV Android BC - Catalog Drawer - Click - All Lots Filter";
    public static final String HEAP_BC_CATALOG_DRAWER_VIEW_PDP = "INV Android BC - View - Catalog PDP";
    public static final String HEAP_BC_CATALOG_DRAWER_CLICK_LOT_FAVORITE = "INV Android BC - Catalog Drawer - Click - Lot Favorite";
    public static final String HEAP_BC_CATALOG_DRAWER_LOT_CARD_CLICK = "INV Android BC - Catalog Drawer - Click - Lot Card";
    public static final String HEAP_BC_CATALOG_DRAWER_PDP_RETURN_TO_LIVE_CLICK = "INV Android BC - Catalog PDP - Click Return to Live";
    public static final String HEAP_BC_CATALOG_PDP_CLICK_NOTIFY_ME = "INV Android BC - Catalog PDP - Click - Notify Me";
    public static final String HEAP_BC_CATALOG_PDP_CLICK_LOT_FAVORITE = "INV Android BC - Catalog PDP - Click - Lot Favorite";
    public static final String HEAP_BC_CATALOG_PDP_CLICK_PLACE_AB = "INV Android BC - Catalog PDP - Click - Place Absentee Bid";

    public static final String HEAP_DP_PDP_CLICK_GUARANTEE = "INV Android -  PDP - Click - Invaluable Bidder Confidence Tooltip";
    public static final String HEAP_DP_PDP_CLICK_LEARN_MORE_SAVINGS = "INV Android -  PDP - Click - Dynamic Pricing Learn More (Savings)";
    public static final String HEAP_DP_BID_MODAL_CLICK_GUARANTEE = "INV Android -  Bid Modal - Click - Invaluable Bidder Confidence Tooltip";
    public static final String HEAP_DP_BID_MODAL_CLICK_SAVINGS = "INV Android -  Bid Modal - Click - Dynamic Pricing Learn More (Savings)";
    /**
     * The dollar sign in ($10 Min) is ordinary in a Java literal but special in replacement
     * strings passed to String.replaceAll or Matcher.appendReplacement.
     */
    public static final String HEAP_DP_BID_MODAL_CLICK_10_MIN = "INV Android -  Bid Modal - Click - Dynamic Pricing Learn More ($10 Min)";
    public static final String HEAP_DP_INVOICE_CLICK_LEARN_MORE_SAVINGS = "INV Android -  Invoice - Click - Dynamic Pricing Buyer's Premium";
    public static final String HEAP_DP_BC_CLICK_BANNER = "INV Android -  Bidder Console - Click - Dynamic Pricing Banner Learn More";
    public static final String HEAP_DP_BC_CLICK_BANNER_CLOSE = "INV Android -  Bidder Console - Click - Dynamic Pricing Banner Close";
    public static final String HEAP_DYNAMIC_BP_ANNOUNCEMENT_VIEW = "INV Android - Dynamic Pricing Announcement - View";
    /**
     * These two values end in a percent sign; used as the pattern of String.format, a trailing %
     * with no conversion after it throws UnknownFormatConversionException, so pass them as
     * arguments rather than as formats.
     */
    public static final String HEAP_DYNAMIC_BP = "DynamicBuyersPremium%";
    public static final String HEAP_STATIC_BP = "StaticBuyersPremium%";

    public static final String HEAP_ABSENTEE_BID_PLACED = "INV Android Absentee Bid Tracking";
    public static final String HEAP_LIVE_BID_PLACED = "INV Android Live Bid Placed Tracking";
    public static final String HEAP_LIVE_LOT_WON = "INV Android Live Bid Won Tracking";
    public static final String HEAP_VIEW_UNBL_MODAL = "INV Android - UNBL Modal - View - Modal";
    /**
     * The three click values start with UNBL Modal, without the INV Android prefix that
     * HEAP_VIEW_UNBL_MODAL carries, so a prefix test on INV Android misses them.
     */
    public static final String HEAP_VIEW_UNBL_MODAL_PURCHASES = "UNBL Modal - Click - Go to My Purchases";
    public static final String HEAP_VIEW_UNBL_MODAL_CLOSE = "UNBL Modal - Click - Close Modal";
    public static final String HEAP_VIEW_UNBL_MODAL_EMAIL_US = "UNBL Modal - Click - Email standards@auctions.example";
    /**
     * The dash before My Account is an en dash, not a hyphen; it is outside ASCII, so the source
     * must be compiled with an encoding such as UTF-8 that reads it correctly, or the resulting
     * string changes.
     */
    public static final String HEAP_MY_MESSAGES_CLICK = "INV Android Click Message Center – My Account";
    public static final String HEAP_MY_MESSAGES_REPLY_TO_MESSAGE = "INV Android Reply to Message";
    public static final String HEAP_MY_MESSAGES_SEND_NEW_MESSAGE = "INV Android Send New Message";

    /**
     * The six contact-seller values also use the en dash; each of PDP, AHP and Catalog has a
     * Message Center and a Phone value, so the screen word and the channel word together identify
     * one value.
     */
    public static final String HEAP_CONTACT_SELLER_PDP_MESSAGE_CENTER = "INV Android Click Contact Seller PDP – Message Center";
    public static final String HEAP_CONTACT_SELLER_PDP_PHONE = "INV Android Click Contact Seller PDP – Phone";
    public static final String HEAP_CONTACT_SELLER_AHP_MESSAGE_CENTER = "INV Android Click Contact Seller AHP – Message Center";
    public static final String HEAP_CONTACT_SELLER_AHP_PHONE = "INV Android Click Contact Seller AHP – Phone";
    public static final String HEAP_CONTACT_SELLER_CATALOG_MESSAGE_CENTER = "INV Android Click Contact Seller Catalog – Message Center";
    public static final String HEAP_CONTACT_SELLER_CATALOG_PHONE = "INV Android Click Contact Seller Catalog – Phone";

    public static final String HEAP_BC_ANNOUNCEMENT_VIEW = "INV Android - Bidder Console Announcement - View";

    public static final String HEAP_ACTION_SOURCE = "Action Source";

    /**
     * Nine of these ten values begin INV Android Past Lot; this announcement begins INV Android
     * Home - Price Archive instead.
     */
    public static final String HEAP_PAST_SEARCH_ANNOUNCEMENT_VIEW = "INV Android Home - Price Archive Announcement - View";
    public static final String HEAP_PAST_SEARCH_NOTIFY_ME = "INV Android Past Lot - Click - Notify Me Alert";
    public static final String HEAP_PAST_SEARCH_SWITCH_TO_PAST = "INV Android Past Lot - Search - Filter Past Lots Success";
    public static final String HEAP_PAST_SEARCH_SWITCH_TO_PAST_SHORTCUT = "INV Android Past Lot - Search - Quick Filter Past Lots Success";
    /**
     * The login and upgrade values appear once for the lot card and once for the PDP; the card
     * constants end in CATALOG or GRID while their text says Lot Card.
     */
    public static final String HEAP_PAST_SEARCH_LOGIN_TO_VIEW_CATALOG = "INV Android Past Lot - Lot Card - Click Log in to view Sold Price";
    public static final String HEAP_PAST_SEARCH_UPGRADE_SUBS_CATALOG = "INV Android Past Lot - Lot Card - Click Upgrade Subscription to View (Sold Price)";
    public static final String HEAP_PAST_SEARCH_UPGRADE_SUCCESS_GRID = "INV Android Past Lot - Lot Card - Upgrade Success Event";
    public static final String HEAP_PAST_SEARCH_LOGIN_TO_VIEW_PDP = "INV Android Past Lot - PDP - Click Log in to view Sold Price";
    public static final String HEAP_PAST_SEARCH_UPGRADE_SUBS_PDP = "INV Android Past Lot - PDP - Click Upgrade Subscription to View (Sold Price)";
    public static final String HEAP_PAST_SEARCH_UPGRADE_SUCCESS_PDP = "INV Android Past Lot - PDP - Upgrade Success Event";

    /**
     * Each of the four filters after the menu value has a Click and an Apply value with the same
     * tail, e.g. Click - Country Quick Filter and Apply - Country Quick Filter.
     */
    public static final String HEAP_SEARCH_CLICK_FILTER = "INV Android - Search - Click - Filter Menu";
    public static final String HEAP_SEARCH_CLICK_COUNTRY_FILTER = "INV Android - Search - Click - Country Quick Filter";
    public static final String HEAP_SEARCH_APPLY_COUNTRY_FILTER = "INV Android - Search - Apply - Country Quick Filter";
    public static final String HEAP_SEARCH_CLICK_CURRENT_BID_FILTER = "INV Android - Search - Click - Current Bid Filter";
    public static final String HEAP_SEARCH_APPLY_CURRENT_BID_FILTER = "INV Android - Search - Apply - Current Bid Filter";
    public static final String HEAP_SEARCH_CLICK_UPCOMING_LOTS_FILTER = "INV Android - Search - Click - Upcoming Lots Quick Filter";
    public static final String HEAP_SEARCH_APPLY_UPCOMING_LOTS_FILTER = "INV Android - Search - Apply - Upcoming Lots Quick Filter";
    public static final String HEAP_SEARCH_CLICK_SELLER_FILTER = "INV Android - Search - Click - Seller Filter";
    public static final String HEAP_SEARCH_APPLY_SELLER_FILTER = "INV Android - Search - Apply - Seller Filter";

    /**
     * These short values carry no INV Android prefix; HEAP_USER_LOGGED_IN holds User authState, so
     * its text never says logged in.
     */
    public static final String HEAP_USER_ISVIP = "User isVIP";
    public static final String HEAP_USER_SUBSCRIPTION = "User Subscription";
    public static final String HEAP_USER_LOGGED_IN = "User authState";
    public static final String HEAP_CATALOG_REF = "Catalog Ref";
    public static final String HEAP_BID_AMOUNT = "Bid Amount";
    public static final String HEAP_KEYWORD = "Keyword";
    public static final String HEAP_LOT_REF = "Lot Ref";


    /**
     * Currency Code and Current Price contain spaces, while LotAvailability and PricingType below
     * are single camelCase words.
     */
    public static final String HEAP_CURRENCY_CODE = "Currency Code";
    public static final String HEAP_CURRENT_PRICE = "Current Price";
    public static final String HEAP_LOT_AVAILABILITY = "LotAvailability";

    /**
     * The three title-case values that follow, Parity, Dynamic and Standard, compare
     * case-sensitively, so dynamic would not equal HEAP_PRICING_TYPE_DYNAMIC.
     */
    public static final String HEAP_PRICING_TYPE = "PricingType";

    public static final String HEAP_PRICING_TYPE_PARITY = "Parity";
    public static final String HEAP_PRICING_TYPE_DYNAMIC = "Dynamic";
    public static final String HEAP_PRICING_TYPE_STANDARD = "Standard";

    /**
     * The two values differ only in Catalog versus Upcoming Auctions, so the screen word alone
     * tells a catalog lot click from an upcoming-auctions one.
     */
    public static final String HEAP_CATALOG_FEATURED_LOT_CLICK = "INV Android Enhanced Listings - Catalog - Lot - Click";
    public static final String HEAP_FEATURED_LOT_CLICK = "INV Android Enhanced Listings - Upcoming Auctions - Lot - Click";

}

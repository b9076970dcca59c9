/*
 * Runs the app's backend calls, search queries and cache refreshes as background jobs on
 * InvaluableAsyncTask, passing each caller's ApiCallback along with the job. Most methods wrap one
 * InvaluableService call, and many also store the result in InvaluableSubscriptionService and
 * announce it through notifySubscribers with an Interfaces event class, so screens that did not
 * start the call still update. Featured lots, followed keyword, category, seller and artist lots,
 * and new-item counts come from Algolia index searches whose CompletionHandler runs after the job
 * that started them has returned. Batches of parallel work track completion with a drained
 * Semaphore that each finished piece refills by one permit. Some calls are gated on the login flag
 * in prefs, and currency rates are cached in the subscription service so later lookups skip the
 * request.
 */
package com.telveza.invaluable.service;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.algolia.search.saas.AlgoliaException;
import com.algolia.search.saas.Client;
import com.algolia.search.saas.CompletionHandler;
import com.algolia.search.saas.Index;
import com.algolia.search.saas.Query;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.telveza.invaluable.InvaluablePreferences_;
import com.telveza.invaluable.R;
import com.telveza.invaluable.api.Environment;
import com.telveza.invaluable.api.exception.InvaluableException;
import com.telveza.invaluable.api.model.commonmodel.FCMUpdateNotificationRequest;
import com.telveza.invaluable.api.model.commonmodel.FollowingItem;
import com.telveza.invaluable.api.model.commonmodel.main.ActionSource;
import com.telveza.invaluable.api.model.commonmodel.main.Artist;
import com.telveza.invaluable.api.model.commonmodel.main.Catalog;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.api.model.liveauction.LiveAuctionLot;
import com.telveza.invaluable.api.model.liveauction.LiveAuctionLotsResponse;
import com.telveza.invaluable.api.model.liveauction.LiveBidsResponse;
import com.telveza.invaluable.api.model.liveauction.LiveConsoleCatalogInfoResponse;
import com.telveza.invaluable.api.model.liveauction.LiveSavedLotsResponse;
import com.telveza.invaluable.api.model.request.AddBankAccountRequest;
import com.telveza.invaluable.api.model.request.AddNewCreditCardRequest;
import com.telveza.invaluable.api.model.request.AppleLoginRequest;
import com.telveza.invaluable.api.model.request.AuctionRegistrationRequest;
import com.telveza.invaluable.api.model.request.CreateAccountRequest;
import com.telveza.invaluable.api.model.request.EditAccountRequest;
import com.telveza.invaluable.api.model.request.EditContactInfoRequest;
import com.telveza.invaluable.api.model.request.FollowKeywordRequest;
import com.telveza.invaluable.api.model.request.LastSearchedDate;
import com.telveza.invaluable.api.model.request.LinkTokenRequest;
import com.telveza.invaluable.api.model.request.LiveAuctionBidStatusRequest;
import com.telveza.invaluable.api.model.request.LiveAuctionParticipantRequest;
import com.telveza.invaluable.api.model.request.LiveAuctionPlaceBidRequest;
import com.telveza.invaluable.api.model.request.OrderLotBidRequest;
import com.telveza.invaluable.api.model.request.SetPrimaryCreditCardRequest;
import com.telveza.invaluable.api.model.request.UpdateBidTotalRequest;
import com.telveza.invaluable.api.model.request.UserItemPropertiesRequest;
import com.telveza.invaluable.api.model.request.YoptoTokenRequest;
import com.telveza.invaluable.api.model.response.CatalogItemPropertiesResponse;
import com.telveza.invaluable.api.model.response.GenericPostResponse;
import com.telveza.invaluable.api.model.response.IxrerexResponse;
import com.telveza.invaluable.api.model.response.KycStatusUpdateRequest;
import com.telveza.invaluable.api.model.response.UserItemPropertiesResponse;
import com.telveza.invaluable.api.model.response.artist.ArtistBio;
import com.telveza.invaluable.api.model.response.auction.Facets;
import com.telveza.invaluable.api.model.response.auction.UpcomingAuctionsResponse;
import com.telveza.invaluable.api.model.response.auctionhouse.AuctionHouseData;
import com.telveza.invaluable.api.model.response.catalogoas.OASLotsResponse;
import com.telveza.invaluable.api.model.response.catalogoas.OASMyPurchasesResponse;
import com.telveza.invaluable.api.model.response.catalogoas.OASMySavedLotsResponse;
import com.telveza.invaluable.api.model.response.following.FollowingArtistsResponse;
import com.telveza.invaluable.api.model.response.following.FollowingCategoriesResponse;
import com.telveza.invaluable.api.model.response.following.FollowingCategory;
import com.telveza.invaluable.api.model.response.following.FollowingKeyword;
import com.telveza.invaluable.api.model.response.following.FollowingKeywordsResponse;
import com.telveza.invaluable.api.model.response.following.FollowingSeller;
import com.telveza.invaluable.api.model.response.following.FollowingSellersResponse;
import com.telveza.invaluable.api.model.response.gallery.Seller;
import com.telveza.invaluable.api.model.response.login.EmailExistsResponse;
import com.telveza.invaluable.api.model.response.lot.ACHPaymentRequest;
import com.telveza.invaluable.api.model.commonmodel.BuyNowOrder;
import com.telveza.invaluable.api.model.response.lot.AlgoliaLots;
import com.telveza.invaluable.api.model.response.lot.InvoiceBillingAddress;
import com.telveza.invaluable.api.model.response.lot.InvoiceResponse;
import com.telveza.invaluable.api.model.response.lotoas.CurrencyConversion;
import com.telveza.invaluable.api.model.response.lotoas.TimedLotInfo;
import com.telveza.invaluable.api.model.response.memberoas.HeapInfo;
import com.telveza.invaluable.api.model.response.memberoas.MyAuctionsResponse;
import com.telveza.invaluable.api.model.response.memberoas.SubscriptionResponse;
import com.telveza.invaluable.api.model.response.messages.Message;
import com.telveza.invaluable.api.model.response.messages.MessageInboxType;
import com.telveza.invaluable.api.model.response.messages.MessagesRequest;
import com.telveza.invaluable.api.model.response.messages.SendMessageRequest;
import com.telveza.invaluable.api.model.response.plaid.BankAccount;
import com.telveza.invaluable.api.model.response.searchoas.Category;
import com.telveza.invaluable.api.model.response.searchoas.OASSearchResultsResponse;
import com.telveza.invaluable.api.model.vgs.VGSInitiateCardResponse;
import com.telveza.invaluable.api.service.regular.CheckOutApiService;
import com.telveza.invaluable.api.service.regular.MessagesApiService;
import com.telveza.invaluable.fragment.home.LotsSectionType;
import com.telveza.invaluable.fragment.livechat.LiveChatUtils;
import com.telveza.invaluable.fragment.myinvaluable.mysavedlots.filter.LotSortOption;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.notification.InvaluableSubscriptionService;
import com.telveza.invaluable.service.callback.ApiCallback;
import com.telveza.invaluable.service.firebase.FireBaseAnalyticsService;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.DateTimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.Semaphore;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.json.JSONObject;

@EBean
public class InvaluableAsyncService {

	/**
	 * Source of the backend requests. Its methods return their results directly, and this class
	 * calls them only from inside the jobs it hands to task or from helpers those jobs run.
	 */
	@Bean
	protected InvaluableService appService;
	/**
	 * Used here only by cancelLiveAuctionLotCalls, which calls its cancelTask.
	 */
	@Bean
	protected LiveAuctionAsyncTask liveAuctionAsyncTask;
	/**
	 * Generated preference accessors. They hold the login flag, the IP country used for the local
	 * currency, the VIP and concierge flags, the time the following count was last fetched, the
	 * saved-lots sort key and the device token registration flags.
	 */
	@Pref
	protected InvaluablePreferences_ prefs;
	/**
	 * Shared cache and event hub. Results are stored through its setters and subscribers are told
	 * through notifySubscribers, so other screens see updates they did not request.
	 */
	@Bean
	protected InvaluableSubscriptionService subscriptionService;
	/**
	 * Injected root context, used for the Algolia host, application ID and key string resources,
	 * for trackHeap and for live chat token registration.
	 */
	@RootContext
	protected Context context;
	/**
	 * Runs almost every job in this class. Each public method builds a BackgroundJob and hands it
	 * here together with the caller's ApiCallback, or with null when nobody waits for the result.
	 */
	@Bean
	protected InvaluableAsyncTask task;

	/**
	 * Receives analytics events from watchLot and followUnFollowCategories.
	 */
	@Bean
	protected FireBaseAnalyticsService fireBaseAnalyticsService;
	/**
	 * Used only by getShippingTotal.
	 */
	@Bean
	protected CheckOutApiService checkOutApiService;

	/**
	 * One unit of work for executeAsync. Unlike a BackgroundJob it returns nothing, so any result
	 * has to be kept as a side effect, usually in subscriptionService.
	 */
	public abstract static class ApiCall {
		public abstract void execute() throws Exception;
	}

	/**
	 * Sends the message in a job, and the response of appService.messageSeller becomes the job's
	 * result for the callback.
	 */
	public void messageSeller(final SendMessageRequest sendMessageRequest, final ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws Exception {
				return appService.messageSeller(sendMessageRequest);
			}
		}, callback);
	}


	/**
	 * Pages through one inbox; pageNum and pageSize go to the service unchanged.
	 */
	public void getMessages(final MessageInboxType inboxType, final int pageNum, final int pageSize, final ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws Exception {
				return appService.getMessages(inboxType, pageNum, pageSize);
			}
		}, callback);
	}

	/**
	 * Wraps the single message in a one-element list and delegates, so both forms share the
	 * request building and the notification rule below.
	 */
	public void updateMessages(final MessagesApiService.MessageUpdateType messageStatus, final Message message, final ApiCallback callback) {
		List<Message> list = new ArrayList<>();
		list.add(message);
		updateMessages(messageStatus, list, callback);
	}

	/**
	 * Updates the status of several messages in one request, then tells subscribers when the
	 * update moved the messages out of their folder.
	 */
	public void updateMessages(final MessagesApiService.MessageUpdateType messageStatus, final List<Message> messages, final ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws Exception {
				// The request carries only each message's ID, one item per message in the given
				// order. Example: messages with IDs 5 and 9 become two items whose messageID
				// fields are 5 and 9.
				List<MessagesRequest.MessageRequestItem> messagesRequest = new ArrayList<>();
				for (Message message : messages) {
					MessagesRequest.MessageRequestItem item = new MessagesRequest.MessageRequestItem();
					item.messageID = message.getMessageID();
					messagesRequest.add(item);
				}
				appService.updateMessages(messageStatus, messagesRequest);

				// Only statuses that take messages out of their current folder (archive, the
				// deletes and the two moves back to the inbox) raise MessagesMoved, so open lists
				// can drop them. Other update types change the server state without this event.
				if (messageStatus.equals(MessagesApiService.MessageUpdateType.ARCHIVE) ||
						messageStatus.equals(MessagesApiService.MessageUpdateType.DELETE_INBOX) ||
						messageStatus.equals(MessagesApiService.MessageUpdateType.DELETE_ARCHIVE) ||
						messageStatus.equals(MessagesApiService.MessageUpdateType.DELETE_TRASH) ||
						messageStatus.equals(MessagesApiService.MessageUpdateType.DELETE_SENT) ||
						messageStatus.equals(MessagesApiService.MessageUpdateType.MOVE_ARCHIVE_TO_INBOX) ||
						messageStatus.equals(MessagesApiService.MessageUpdateType.MOVE_TRASH_TO_INBOX)) {
					// The event follows the API call, so it is sent only when updateMessages
					// returned without throwing. The original Message objects are passed, not the
					// request items.
					subscriptionService.notifySubscribers(Interfaces.MessagesMoved.class, messageStatus, messages);
				}

				return null;
			}
		}, callback);
	}

	public void reply(final Long messageID, final String replyBody, final ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws Exception {
				return appService.reply(messageID, replyBody);
			}
		}, callback);
	}

	/**
	 * The Boolean from appService.login is the job's result.
	 */
	public void login(final String username, final String password, final ApiCallback cb) {

		task.doInBackground(new InvaluableAsyncTask.BackgroundJob<Boolean>() {

			@Override
			protected Boolean execute() throws Exception {
				return appService.login(username, password);
			}
		}, cb);
	}

	/**
	 * The job's result is whatever appService.deleteAccount returns.
	 */
	public void deleteAccount(final ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws Exception {
				return appService.deleteAccount();
			}
		}, callback);
	}

	/**
	 * Returns the IxrerexResponse from the service as the job's result.
	 */
	public void getSDKToken(final ApiCallback cb) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob<IxrerexResponse>() {

			@Override
			protected IxrerexResponse execute() throws Exception {
				return appService.getSDKToken();
			}
		}, cb);
	}

	public void googleSignIn(final String token, final ApiCallback cb) {

		task.doInBackground(new InvaluableAsyncTask.BackgroundJob<Boolean>() {

			@Override
			protected Boolean execute() throws Exception {
				return appService.googleSignIn(token);
			}
		}, cb);
	}
	public void appleSignIn(final AppleLoginRequest appleLoginRequest, final ApiCallback cb) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob<Boolean>() {
			@Override
			protected Boolean execute() throws Exception {
				return appService.appleSignIn(appleLoginRequest);
			}
		}, cb);
	}

	/**
	 * Looks up the watched state of each given lot ref. getCatalog reads the result as a Map from
	 * lot ref to Boolean.
	 */
	public void getWatchedStatusMap(final List<String> lotRefs, final ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws InvaluableException {
				return appService.getWatchedStatusMap(lotRefs);
			}
		}, callback);
	}

	public void getArtistFollowedStatusMap(final List<String> artistRefs, final ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws InvaluableException {
				return appService.getArtistFollowedStatusMap(artistRefs);
			}
		}, callback);
	}

	/**
	 * When logged out this returns at once without scheduling anything or calling the callback, so
	 * callers must not wait on it in that case.
	 */
	public void getUserItemProperties(final UserItemPropertiesRequest userItemPropertiesRequest, final ApiCallback callback) {
		if (!prefs.isLoggedIn().get()) {
			return;
		}
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws InvaluableException {
				return appService.getUserItemProperties(userItemPropertiesRequest);
			}
		}, callback);
	}
	/**
	 * Combines timed lot info for the refs with user item properties for the IDs. Like
	 * getUserItemProperties it returns without calling the callback when logged out.
	 */
	public void getCatalogLiveInfo(final List<String> lotRefs, final List<Long> lotIds, final ApiCallback callback) {
		if (!prefs.isLoggedIn().get()) {
			return;
		}
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws InvaluableException {
				// Copies the refs into an array through String.valueOf, so a null element becomes
				// the text "null" instead of throwing.
				String[] arrayFriendlyLotRefs = new String[lotRefs.size()];
				for (int i = 0; i < lotRefs.size(); i++) {
					arrayFriendlyLotRefs[i] = String.valueOf(lotRefs.get(i));
				}
				// Timed lot info is fetched first and is present in both response forms built
				// below.
				List<TimedLotInfo> timedLotInfos = appService.getLiveInfos(arrayFriendlyLotRefs);
				// Login is checked again when the job runs, since it may have changed after
				// scheduling; if it has dropped, the response carries null user properties and
				// only the timed info.
				if (prefs.isLoggedIn().get()) {
					List<UserItemPropertiesResponse> userItemPropertiesResponses = appService.getUserItemProperties(new UserItemPropertiesRequest(lotIds));
					return new CatalogItemPropertiesResponse(userItemPropertiesResponses, timedLotInfos);
				} else {
					return new CatalogItemPropertiesResponse(null, timedLotInfos);
				}

			}
		}, callback);
	}

	/**
	 * The login check happens when the job runs. Logged-out users get a null result and no request
	 * is made.
	 */
	public void setLastSearchedDate(final LastSearchedDate lastSearchedDate, final ApiCallback callback){
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {
			@Override
			protected Object execute() throws InvaluableException {
				if(prefs.isLoggedIn().get()) {
					return appService.setLastSearchedDate(lastSearchedDate);
				}else{
					return null;
				}
			}
		}, callback);
	}

	/**
	 * Builds a lot detail in stages: the lot, then its artist bio, then the currency caches the
	 * price display reads. The lot itself is the job's result.
	 */
	public void getLotDetail(final String lotRef, final ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws Exception {
				// The lot is requested with true here, while the live auction paths below pass
				// false.
				Lot lot = appService.getLot(lotRef, true);
				// The artist bio is requested only when the lot names an artist ref.
				if (lot != null && !TextUtils.isEmpty(lot.getArtistRef())) {
					lot.artist = appService.getArtistBio(lot.getArtistRef());
					lot.lotArtistName = lot.artist == null ? "" : lot.artist.getDisplayName();
				}

				// A null lot ends the job with a null result before any currency work starts.
				if (lot == null) {
					return null;
				}
				// Starts a separate job that caches the auction-to-USD rate. It is not awaited, so
				// this lot can be returned before that rate is stored.
				getUSToAuctionCurrency(lot.getCurrencyCode());
				// The local currency comes from the IP country stored in prefs, with empty text
				// when none is stored.
				String localCurrency = AppUtils.getLocalCurrencyCode(prefs.ipCountry().getOr(""));

				// Rates are fetched only when the lot has a currency, the local currency is known
				// and supported, no localized rate for the lot's currency is cached and the two
				// codes differ. Example: a GBP lot seen with local USD and nothing cached fetches
				// USD against GBP; a USD lot with local USD is skipped.
				if (!TextUtils.isEmpty(lot.getCurrencyCode()) && !TextUtils.isEmpty(localCurrency) && AppUtils.isCurrencyConversionSupported(localCurrency)
						&& subscriptionService.getLocalizedCurrency(lot.getCurrencyCode()) == null
						&& !lot.getCurrencyCode().equals(localCurrency)) {
					// Each returned conversion is cached, so the next lot in the same currency
					// skips this request.
					List<CurrencyConversion> conversions = appService.getCurrencyConversions(localCurrency, lot.getCurrencyCode());
					for (CurrencyConversion conversion : conversions) {
						subscriptionService.setLocalizedCurrency(conversion);
					}
				}
				return lot;
			}
		}, callback);
	}

	/**
	 * Nothing waits on this: there is no callback, and an empty code returns before any job is
	 * scheduled.
	 */
	public void getCurrencyConversionsForCatalog(String auctionCurrencyCode) {
		if(TextUtils.isEmpty(auctionCurrencyCode)) {
			return;
		}
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob(){
			@Override
			protected Object execute() throws InvaluableException {
				// Starts the USD rate job, then requests the single-code conversion in this job.
				getUSToAuctionCurrency(auctionCurrencyCode);
				appService.getCurrencyConversion(auctionCurrencyCode);
				return null;
			}
		}, null);
	}
	/**
	 * Fetches and caches the rates for the given codes. The job's result is always null, so
	 * callers learn only completion or failure and read the rates from subscriptionService.
	 */
	public void getCurrencyConversions(final List<String> currencyCodes, final ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {
			@Override
			protected Object execute() throws InvaluableException {
				 // Uses the same local-currency rules as getCurrencyConversionsFromCodes below,
				 // but passes the codes unfiltered.
				 getCurrencyConversionsFromCodes(currencyCodes);
				return null;
			}
		}, callback);
	}

	/**
	 * Collects every distinct currency code among the lots that is supported and not yet
	 * localized, then fetches them in one request. Example: lots in EUR, EUR and GBP with nothing
	 * cached lead to one request for EUR and GBP.
	 */
	private void getCurrencyConversionsFromLots(final List<Lot> orderedLots) {
		// Any exception from collecting or fetching is swallowed here, so a missing rate never
		// fails the lot list that called this helper.
		try{
			List<String> currencyCodes = new ArrayList<>();
			for (Lot lot : orderedLots) {
				// The contains check keeps each code once even when many lots share it.
				if (!TextUtils.isEmpty(lot.getCurrencyCode()) && AppUtils.isCurrencyConversionSupported(lot.getCurrencyCode())
						&& subscriptionService.getLocalizedCurrency(lot.getCurrencyCode()) == null
						&& !currencyCodes.contains(lot.getCurrencyCode())) {
					currencyCodes.add(lot.getCurrencyCode());
				}
			}
			getCurrencyConversionsFromCodes(currencyCodes);
		}catch(Exception ex) {
			//catch solely to prevent crashing
		}
	}

	/**
	 * Requests all codes in one call against the local currency and caches every returned rate.
	 * Nothing is requested for an empty list or when the local currency is empty or unsupported.
	 */
	private void getCurrencyConversionsFromCodes(final List<String> currencyCodes) {
		// An IP country that was never stored reads as empty text, and getLocalCurrencyCode is
		// given that.
		String localCurrency = AppUtils.getLocalCurrencyCode(prefs.ipCountry().getOr(""));

		if (!currencyCodes.isEmpty()
				&& !TextUtils.isEmpty(localCurrency) && AppUtils.isCurrencyConversionSupported(localCurrency)) {
			String[] currencyArray = currencyCodes.toArray(new String[currencyCodes.size()]);
			// The local currency goes first and the lot currencies follow as the remaining
			// arguments.
			List<CurrencyConversion> conversions = appService.getCurrencyConversions(localCurrency, currencyArray);
			for (CurrencyConversion conversion : conversions) {
				subscriptionService.setLocalizedCurrency(conversion);
			}
		}
	}

	/**
	 * Returns the timed lot info for one lot as the job's result.
	 */
	public void getTimedLotInfo(final String lotRef, final ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws Exception {
				return appService.getTimedLotInfo(lotRef);
			}
		}, callback);
	}

	public void getPreviousNextLots(final String lotRef, final ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws Exception {
				return appService.getPreviousNextLots(lotRef);
			}
		}, callback);
	}

	/**
	 * The service's response to the bid total update is the job's result.
	 */
	public void updateBidTotal(final UpdateBidTotalRequest bidTotalRequest, final ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws Exception {
				return appService.updateBidTotal(bidTotalRequest);
			}
		}, callback);
	}

	public void trackUserType(final String userType, final ApiCallback callback){
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {
			@Override
			protected Object execute() throws InvaluableException {
				return appService.trackUserType(userType);
			}
		}, callback);
	}

	/**
	 * Registers catalog push notifications and returns the service response.
	 */
	public void registerCatalogPush(final String catalogRef, final ApiCallback callback){
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {
			@Override
			protected Object execute() throws InvaluableException{
				return appService.registerCatalogPush(catalogRef);
			}
		},callback);
	}
	public void getCatalogTerms(final String catalogRef, final ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws Exception {
				return appService.getOASCatalog(catalogRef);
			}
		}, callback);
	}

	public void isDynamicPricingEnabled(final String catalogRef, final ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws Exception {
				return appService.isDynamicPricingEnabled(catalogRef);
			}
		}, callback);
	}

	/**
	 * The third argument is the fixed value 7L, passed straight through to
	 * appService.getBidIncrements.
	 */
	public void getBidIncrements(final String catalogRef, final Long firstIncrement, final ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {
			@Override
			protected Object execute() throws Exception {
				return appService.getBidIncrements(catalogRef, firstIncrement, 7L);
			}
		}, callback);
	}

	/**
	 * Caches the rate from an auction currency to USD in its own job with no callback. Empty,
	 * unsupported and already cached codes are skipped, and so is USD itself.
	 */
	public void getUSToAuctionCurrency(String auctionCurrencyCode) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {
			@Override
			protected Object execute() throws Exception {
				// The cache check runs inside the job, so two calls scheduled close together can
				// both pass it before either stores a rate.
				if (!TextUtils.isEmpty(auctionCurrencyCode) && AppUtils.isCurrencyConversionSupported(auctionCurrencyCode)
						&& !auctionCurrencyCode.equals("USD") && subscriptionService.getAuctionCurrency(auctionCurrencyCode) == null) {
					// Conversions are requested with the auction currency first and USD second.
					List<CurrencyConversion> usConversions = appService.getCurrencyConversions(auctionCurrencyCode, "USD");
					for (CurrencyConversion conversion : usConversions) {
						// Each result is relabelled with the auction code before storing, so the
						// stored entry carries the code that the getAuctionCurrency check above
						// looks up. Example: for EUR every result gets currencyCode "EUR", and a
						// later EUR call finds it and skips the request.
						conversion.currencyCode = auctionCurrencyCode;
						subscriptionService.setAuctionCurrency(conversion);
					}
				}
				return null;
			}
		}, null);
	}
	/**
	 * Loads catalog detail. For catalogs flagged with featured lots it also starts an Algolia
	 * search whose lots arrive later through FeaturedLotsUpdated, not through the callback.
	 */
	public void getCatalog(final String catalogRef, final ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws Exception {
				Catalog catalog = appService.getCatalogDetail(catalogRef);
				// A null catalog skips the search but still reaches the CatalogUpdated
				// notification and is returned.
				if (catalog != null && catalog.hasFeaturedLots) {
					// The host is picked by a PROD check: PROD uses the prod host and every other
					// environment the stage host.
					String[] hostUrls = {Environment.getEnvironment().equals(Environment.EnvironmentType.PROD) ?
							context.getString(R.string.algolia_host_prod) : context.getString(R.string.algolia_host_stage)
					};
					String applicationID = context.getString(R.string.algolia_app_id);
					String apiKey = context.getString(R.string.algolia_api_key);
					Client client = new Client(applicationID, apiKey, hostUrls);
					// The index is picked by a STAGE check instead: STAGE uses the stage index and
					// every other environment the prod index.
					String indexName = Environment.getEnvironment().equals(Environment.EnvironmentType.STAGE) ? "upcoming_lots_stage" : "upcoming_lots_prod";
					Index index = client.getIndex(indexName);
					String finalIndexName = indexName;
					// Runs when the search answers, usually after this job has returned. A null
					// response or malformed JSON is caught below, and then nothing is stored or
					// announced.
					CompletionHandler completionHandler = (jsonObject, error) -> {
						try {
							// Converts the hits with toLots, passing 0 and 30, the same count the
							// query asks for as hitsPerPage.
							List<Lot> resultLots = new Gson().fromJson(jsonObject.toString(), AlgoliaLots.class).toLots(finalIndexName, 0, 30);
							// An empty result leaves any featured lots already cached for the
							// catalog untouched.
							if (!resultLots.isEmpty()) {
								subscriptionService.featuredCatalogLotsMap.put(catalog.getCatalogRef(), resultLots);
							}
							// For logged-in users the watched flags are merged into the lots
							// first, and the event is sent only after that lookup's job ends;
							// logged-out users or empty results get the event at once.
							if (prefs.isLoggedIn().get() && !resultLots.isEmpty()) {
								List<String> lotRefs = new ArrayList<>();
								for (Lot lot : resultLots) {
									lotRefs.add(lot.getLotRef());
								}
								// The watched lookup is a new background job started from the
								// search callback.
								getWatchedStatusMap(lotRefs, new ApiCallback() {
									@Override
									public void onSuccess(Object object) {
										// A lot whose ref is missing from the map gets a null
										// watchingLot.
										if (object != null && object instanceof Map) {
											for (Lot lot : resultLots) {
												lot.lotStatus.watchingLot = ((Map<String, Boolean>)object).get(lot.getLotRef());
											}
										}
									}

									// The event is sent from onBackgroundFinished rather than
									// onSuccess, so it does not depend on onSuccess being reached.
									@Override
									public void onBackgroundFinished() {
										subscriptionService.notifySubscribers(Interfaces.FeaturedLotsUpdated.class,
												catalog.getCatalogRef(), resultLots);
									}
								});
							} else {
								subscriptionService.notifySubscribers(Interfaces.FeaturedLotsUpdated.class,
										catalog.getCatalogRef(), resultLots);
							}
						} catch (NullPointerException | JsonSyntaxException ex) {
							//Catch solely to prevent crash
						}
					};
					// Empty query text with a filter on this catalogRef and featured:true returns
					// the catalog's featured lots, first page of 30, with only the listed card
					// fields.
					index.searchAsync(new Query("") //search query, leave empty to return all records
							.setClickAnalytics(true)
							.setPage(0)
							.setHitsPerPage(30)
							.setAttributesToRetrieve("lotTitle", "objectID", "lotRef", "estimateLow", "estimateHigh", "currencyCode",
									"currencySymbol", "photoPath", "lotNumber", "dateTimeUTCUnix", "endTimeUTCUnix", "hasImage", "photoHeight",
									"photoWidth", "saleType", "currentBid", "bidCount") //the attributes to be retrieved
							.setAttributesToHighlight("")
							.setFilters("catalogRef:" + catalog.getCatalogRef() + " AND featured:true")
						, completionHandler);
				}
				// CatalogUpdated is sent right away, before the featured search answers, so
				// subscribers see the catalog first and its featured lots later.
				subscriptionService.notifySubscribers(Interfaces.CatalogUpdated.class, catalog);
				return catalog;
			}
		}, callback);
	}

	/**
	 * Returns one page of the catalog's lots. Only the first lot's currency is used to seed the
	 * USD rate cache.
	 */
	public void getCatalogLots(final String catalogRef, final int pageSize, final int pageNum, final String sort, final String keyword, final ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws InvaluableException {
				// The response is read without a null check, so a null response fails the job.
				OASLotsResponse lotsResponse = appService.getOASCatalogLots(catalogRef, pageSize, pageNum, sort, keyword);
				// An empty page skips the rate lookup.
				if (!lotsResponse.getAllLots().isEmpty()) {
					getUSToAuctionCurrency(lotsResponse.getAllLots().get(0).getCurrencyCode());
				}
				return lotsResponse;
			}
		}, callback);
	}


	/**
	 * Uses empty text for both sort and keyword.
	 */
	public void getCatalogLots(final String catalogRef, final int pageSize, final int pageNum, final ApiCallback callback) {
		getCatalogLots(catalogRef, pageSize, pageNum, "", "", callback);
	}

	/**
	 * Returns the user details the auction registration form needs, straight from the service.
	 */
	public void getUserInfoForAuctionRegistration(final String catalogRef, final ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {
			@Override
			protected Object execute() throws Exception {
				return appService.getUserInfoForAuctionRegistration(catalogRef);
			}}, callback);
	}

	public void postAuctionRegistration (final AuctionRegistrationRequest registrationRequest, final ApiCallback apiCallback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {
			@Override
			protected Object execute() throws Exception {
				return appService.postAuctionRegistration(registrationRequest);
			}
		}, apiCallback);
	}

	/**
	 * Fetches a page of upcoming auctions, fills the featured-lot cache for catalogs that need it
	 * with one batched request, stores the page and starts the seller rating requests.
	 */
	public void getUpcomingAuctions(final int page, final int pageSize, final boolean unmergeLive, final boolean unmergeTimed, final String primaryCategoryRefs, final String houseRefs,
									final String countryCodes, final String states, final String startingDate, final String endingDate, final boolean append, ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws InvaluableException {
				UpcomingAuctionsResponse auctionResponse = appService.getUpcomingAuctions(page, pageSize, unmergeLive, unmergeTimed, primaryCategoryRefs, houseRefs, countryCodes,
						states, startingDate, endingDate);

				// Catalogs are split in two lists; only catalogRefsWithFeaturedLots drives a
				// request.
				List<String> catalogRefsWithFeaturedLots = new ArrayList<>();
				List<String> otherCatalogRefs = new ArrayList<>();
				if (auctionResponse != null) {
					for (Catalog auction : auctionResponse.getAllUpcomingAuctions()) {
						// A catalog goes into the featured batch only when it has featured lots
						// and featuredLotsMap has no entry for it, so cached catalogs are not
						// requested again.
						if (auction.hasFeaturedLots && subscriptionService.featuredLotsMap.get(auction.getCatalogRef()) == null) {
							catalogRefsWithFeaturedLots.add(auction.getCatalogRef());
						} else {
							otherCatalogRefs.add(auction.getCatalogRef());
						}
					}
				}
				List<Lot> allFeaturedLots;
				Map<String, List<Lot>> allFeaturedLotsMap = new HashMap<>();
				if (!catalogRefsWithFeaturedLots.isEmpty()) {
					// One request covers every listed catalog; the lots come back together and are
					// grouped by catalog below.
					allFeaturedLots = appService.getFeaturedLots(catalogRefsWithFeaturedLots);
					if (allFeaturedLots != null) {
						for (Lot lot : allFeaturedLots) {
							// A lot without a catalogRef is looked up under empty text.
							String catalogRef = "";
							if (lot.getCatalogRef() != null) {
								catalogRef = lot.getCatalogRef();
							}
							List<Lot> lotsByCatalog = allFeaturedLotsMap.get(catalogRef);
							if (lotsByCatalog == null) {
								lotsByCatalog = new ArrayList<>();
							}
							String url = "";
							if (lot.imgUrl != null) {
								// Removes every "_thz" from the image URL, so "photo_thz.jpg"
								// becomes "photo.jpg"; a null URL becomes empty text.
								url = lot.imgUrl.replaceAll("_thz", "");
							}
							lot.imgUrl = url;
							// Each lot gets a fresh Catalog that holds only its catalogRef.
							lot.catalog = new Catalog();
							lot.catalog.catalogRef = lot.catalogRef;
							lotsByCatalog.add(lot);
							// Putting the list back after each add keeps the map entry current
							// whether the list was found or newly made.
							allFeaturedLotsMap.put(lot.getCatalogRef(), lotsByCatalog);
						}
						// Only the catalogs in this batch are written, so entries cached for other
						// catalogs stay.
						for (Map.Entry<String, List<Lot>> entry : allFeaturedLotsMap.entrySet()) {
							subscriptionService.featuredLotsMap.put(entry.getKey(), entry.getValue());
						}
					}
				}
				if (auctionResponse != null) {
					// append is passed through so a later page is added to the stored list instead
					// of replacing it.
					subscriptionService.setUpcomingAuctions(auctionResponse, append);
					// Ratings load in their own jobs and finish after this job has returned.
					getBulkSellerRatings(auctionResponse.getAllUpcomingAuctions());
				}
				return auctionResponse;
			}
		}, callback);
	}

	/*
	   Gets the ratings for the auction houses of the given catalogs, once per house
	 */
	private void getBulkSellerRatings(List<Catalog> allCatalogs) {
		// Refs and names are kept in two parallel lists so index i of one matches index i of the
		// other. Example: catalogs from houses A, B and A give refs A and B with their two names.
		List<String> listHouseNames = new ArrayList<>();
		List<String> listHouseRefs = new ArrayList<>();
		for (Catalog catalog : allCatalogs) {
			// Duplicates are found by houseRef alone; the name kept is the one on that house's
			// first catalog.
			if (!listHouseRefs.contains(catalog.getHouseRef())) {
				listHouseRefs.add(catalog.getHouseRef());
				listHouseNames.add(catalog.getHouseName());
			}
		}
		// Hands the deduplicated lists to the public overload below.
		getBulkSellerRatings(listHouseNames, listHouseRefs);
	}

	//Called when we know exactly what ratings we want to get
	public void getBulkSellerRatings(List<String> houseNames, List<String> houseRefs) {
		// One permit per house; the count is also the target that marks every rating as loaded.
		final int numCatalogs = houseRefs.size();

		// The semaphore starts with one permit per house and all of them are taken at once,
		// leaving zero. Each finished rating gives one back, and the event fires when the count
		// returns to numCatalogs. Example: with 3 houses the count goes 1, 2, 3 and only the third
		// completion notifies.
		final Semaphore semaphore = new Semaphore(numCatalogs, true);
		try {
			// Taking every permit needs no wait, since the semaphore was just made with that many;
			// the catch only logs.
			semaphore.acquire(numCatalogs);
		} catch (InterruptedException e) {
			AppUtils.logError(this.getClass(), e);
		}

		for (int i = 0; i < houseRefs.size(); i++) {
			String houseName = "";
			// A names list shorter than the refs list is allowed; houses past its end get an empty
			// name.
			if(houseNames.size() > i) {
				houseName = houseNames.get(i);
			}
			String houseRef = houseRefs.get(i);
			String finalHouseName = houseName;
			// Each house gets its own job with no callback.
			task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {
				@Override
				protected Object execute() throws InvaluableException {
					// Completion is marked in the rating callback, not when the job returns. With
					// an empty houseRefs list no job starts and AllSellerRatingsLoaded is not
					// sent.
					appService.getSellerRating(finalHouseName, houseRef, false, sellerRating ->  {
						semaphore.release();
						// Only the release that brings the count back to numCatalogs sends the
						// event.
						if(semaphore.availablePermits() == numCatalogs) {
							subscriptionService.notifySubscribers(Interfaces.AllSellerRatingsLoaded.class);
						}
					});
					return null;
				}
			}, null);
		}
	}

	/**
	 * The facets reach subscribers through UpcomingAuctionsFacetsUpdated and the caller as the
	 * job's result.
	 */
	public void getUpcomingAuctionsFacets(String country, ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws InvaluableException {
				Facets facets = appService.getUpcomingAuctionsFacets(country);
				subscriptionService.notifySubscribers(Interfaces.UpcomingAuctionsFacetsUpdated.class, facets);
				return facets;
			}
		}, callback);
	}

	/**
	 * Returns the house's upcoming auctions as the job's result without storing them or touching
	 * featured lots.
	 */
	public void getUpcomingAuctionsForHouse(final int page, final int pageSize, final String houseRef, ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws InvaluableException {
				// Both unmerge flags are true, only houseRef is set, and the dates are null.
				return appService.getUpcomingAuctions(page, pageSize, true, true, "", houseRef, "", "", null, null);
			}
		}, callback);
	}

	/**
	 * Refreshes subscriptions with both tracking flags off.
	 */
	public void getSubscriptions(final ApiCallback callback) {
		getSubscriptions(false, false, callback);
	}

	/**
	 * Refreshes subscriptions for logged-in users, optionally sending an upgrade event when the
	 * refresh shows a new subscription.
	 */
	public void getSubscriptions(final boolean trackSuccess, final boolean trackSuccessFromPDP, final ApiCallback callback) {
		// callList stays empty. It is used only on the logged-out path, where executeAsync with no
		// calls still ends the caller's callback through a job that finishes at once.
		List<ApiCall> callList = new ArrayList<>();
		if (prefs.isLoggedIn().get()) {
			task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

				@Override
				protected Object execute() throws InvaluableException {
					// The count is read before and after storing the new response; a larger count
					// after the refresh means a subscription was added.
					int originalCount = subscriptionService.getSubscriptionsCount();
					SubscriptionResponse subscriptions = appService.getSubscriptions();
					subscriptionService.setSubscriptionResponse(subscriptions);
					// The event is sent only when the count grew and trackSuccess is set;
					// trackSuccessFromPDP picks between the PDP and lot card event names.
					if (subscriptionService.getSubscriptionsCount() > originalCount && trackSuccess) {
						AppUtils.trackHeap(context, trackSuccessFromPDP ? "INV Android Past Lot - PDP - Upgrade Success Event"
								: "INV Android Past Lot - Lot Card - Upgrade Success Event", new HashMap<String, String>());
					}
					return null;
				}
			}, callback);
		} else {
			executeAsync(callList, callback);
		}
	}

	/**
	 * Refreshes the VIP state for logged-in users; logged-out users get an empty executeAsync so
	 * the callback still finishes.
	 */
	public void getHeapInfo(final ApiCallback callback) {
		List<ApiCall> apiCallList = new ArrayList<>();

		if (prefs.isLoggedIn().get()) {
			task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

				@Override
				protected Object execute() throws InvaluableException {
					// The VIP flag is written both to prefs and to subscriptionService, and the
					// check date is stamped with today's date.
					HeapInfo heapInfo = appService.getHeapInfo();
					prefs.isUserVIPBidder().put(heapInfo.vip);
					subscriptionService.setVIP(heapInfo.vip);
					prefs.vipBidderLastCheckDate().put(DateTimeUtils.getCurrentDateString());
					// Concierge permission is requested only for VIP users whose stored flag is
					// not yet true, so once true it is not checked again here.
					if (prefs.isUserVIPBidder().getOr(false) && !prefs.shouldAllowConciergeBids().getOr(false)) {
						boolean allowConciergeBids = appService.shouldAllowConciergeBids();
						prefs.shouldAllowConciergeBids().put(allowConciergeBids);
					}
					// Subscribers are told after both prefs and the cache are updated.
					subscriptionService.notifySubscribers(Interfaces.HeapInfoUpdated.class);
					return null;
				}
			}, callback);
		} else {
			executeAsync(apiCallList, callback);
		}
	}

	/**
	 * Checks the session for logged-in users and returns null. The false argument is passed to
	 * doInBackground as given.
	 */
	public void checkIfUserAuthenticated(final ApiCallback callback) {
		if (prefs.isLoggedIn().get()) {
			task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {
				@Override
				protected Object execute() throws InvaluableException {
					appService.isUserAuthenticated();
					return null;
				}
			}, false, callback);
		} else {
			// Logged-out users get onBackgroundFinished directly on the calling thread, with no
			// onSuccess or onError, so callback must not be null here.
			callback.onBackgroundFinished();
		}
	}

	/**
	 * Runs the whole home refresh as a single ApiCall through executeAsync, so the callback fires
	 * once when it finishes.
	 */
	public void pullToRefreshHomeTab(final ApiCallback callback) {
		List<ApiCall> apiCallList = new ArrayList<>();
		apiCallList.add(new ApiCall() {
			@Override
			public void execute() throws Exception {
				if (prefs.isLoggedIn().get()) {
					// Fetches the first 12 saved lots ordered by saved date with the newest first,
					// the first 12 current bids and the first page of current auctions.
					OASMySavedLotsResponse savedLotsResponse = appService.getCurrentSavedLots(0, 12, "savedDate,DESC");
					OASLotsResponse bidsResponse = appService.getCurrentBids(0, 12);
					MyAuctionsResponse auctionsResponse = appService.getCurrentAuctions(0);
					// Rates for the saved and bid lots are fetched before the lists are stored;
					// failures there are swallowed by getCurrencyConversionsFromLots.
					getCurrencyConversionsFromLots(savedLotsResponse.getAllLots());
					getCurrencyConversionsFromLots(bidsResponse.getAllLots());
					subscriptionService.setCurrentMemberSavedLots(savedLotsResponse, savedLotsResponse.getAllLots(), false);
					subscriptionService.setCurrentMemberBids(bidsResponse, bidsResponse.getAllLots(), false);
					subscriptionService.setCurrentMemberAuctions(auctionsResponse, auctionsResponse.getAuctions(), false);
				}
				// Ads and featured auctions are wrapped so their failure does not fail the
				// refresh; an exception from the member lists above is not caught here.
				try {
					subscriptionService.setBroadStreetAds(appService.getBroadStreetAds());
					subscriptionService.setFeaturedAuctions(appService.getFeaturedAuctions());
				} catch (Exception ex) {
				}
			}
		});
		executeAsync(apiCallList, callback);
	}

	/**
	 * Refreshes the search tab's ads and featured auctions as one ApiCall through executeAsync.
	 */
	public void pullToRefreshSearchTab(final ApiCallback callback) {
		List<ApiCall> apiCallList = new ArrayList<>();
		apiCallList.add(new ApiCall() {
			@Override
			public void execute() throws Exception {
				// Unlike the home refresh, an exception here is not caught inside the call.
				subscriptionService.setBroadStreetAds(appService.getBroadStreetAds());
				subscriptionService.setFeaturedAuctions(appService.getFeaturedAuctions());
			}
		});
		executeAsync(apiCallList, callback);
	}

	/**
	 * Stops the work queued on the live auction task.
	 */
	public void cancelLiveAuctionLotCalls() {
		liveAuctionAsyncTask.cancelTask();
	}

	/**
	 * Delegates with a null action source, so no Action Source property is added to the favorite
	 * event.
	 */
	public void watchLot(final String lotRef, final boolean watch, final boolean isLiveAuction, boolean isEvergageAd, final ApiCallback cb) {
		watchLot(null, lotRef, watch, isLiveAuction, isEvergageAd, cb);
	}

	/**
	 * Sends the analytics events first and then makes the watch request, whose response is the
	 * job's result.
	 */
	public void watchLot(final ActionSource actionSource, final String lotRef, final boolean watch, final boolean isLiveAuction, boolean isEvergageAd, final ApiCallback cb) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {
			@Override
			protected Object execute() throws Exception {
				// The bundle carries only the lot ref under inv_lot_ref and is reused for every
				// event below.
				Bundle bundle = new Bundle();
				bundle.putString("inv_lot_ref", lotRef);
				// The live and Evergage events are extra; the generic watch_lot or un_watch_lot
				// event is sent every time. Example: watching from a live auction sends
				// live_watch_lot and then watch_lot.
				if (isLiveAuction) {
					fireBaseAnalyticsService.trackEvent(watch ? "live_watch_lot" : "live_un_watch_lot", bundle);
				}
				if (isEvergageAd) {
					fireBaseAnalyticsService.trackEvent(watch ? "watch_evergage_lot" : "un_watch_evergage_lot", bundle);
				}
				fireBaseAnalyticsService.trackEvent(watch ? "watch_lot" : "un_watch_lot", bundle);

				// trackHeap events are sent only when watching, not when unwatching.
				if (watch) {
					HashMap<String, String> heapMap = new HashMap<>();
					// The live event wins when both flags are set. It and the Evergage event are
					// handed the map before Action Source is put into it.
					if (isLiveAuction) {
						AppUtils.trackHeap(context, "INV Android Live Bid Favorite", heapMap);
					} else if (isEvergageAd) {
						AppUtils.trackHeap(context, "INV Android Evergage Favorite", heapMap);
					}
					if (actionSource != null) {
						heapMap.put("Action Source", actionSource.getSource());
					}
					// The general favorite event is sent for every watch, with Action Source when
					// one was given.
					AppUtils.trackHeap(context, "INV Android Favorite Lot", heapMap);
				}
				// Analytics are already sent by this point, so they go out even when this request
				// fails.
				return appService.watchLot(lotRef, watch);
			}
		}, cb);
	}

	/**
	 * Checks whether an email is registered and returns the service response.
	 */
	public void userExists(final String emailAddress, final ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws InvaluableException {
				EmailExistsResponse exists = appService.userExists(emailAddress);
				// A response that carries an error is marked as an existing email, so a failed
				// check reads like a taken address.
				if(exists != null && exists.hasError()) {
					exists.setEmailExists(true);
				}
				return exists;
			}
		}, callback);
	}

	public void logoutOfInvaluable(final ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws Exception {
				appService.logoutOfInvaluable();
				return null;
			}
		}, callback);
	}

	public void resetPassword(final String email, final String oldPassword, final String newPassword, ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws Exception {
				appService.submitResetPassword(email, oldPassword, newPassword);
				return null;
			}
		}, callback);
	}

	public void resetPasswordWithToken(final String newPassword, final String token, ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {
			@Override
			protected Object execute() throws Exception {
				appService.resetPasswordWithToken(newPassword, token);
				return null;
			}
		}, callback);
	}

	/**
	 * Returns the service response to the forgot-password request as the job's result.
	 */
	public void submitForgotPassword(final String email, ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws Exception {
				return appService.submitForgotPassword(email);
			}
		}, callback);
	}

	/**
	 * Runs with no callback, so the Boolean from siftCheck is not passed to anyone.
	 */
	public void siftCheck() {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob<Boolean>() {
			@Override
			protected Boolean execute() throws InvaluableException {
				return appService.siftCheck();
			}
		}, null);
	}

	public void submitCreditCard(final AddNewCreditCardRequest creditCard, ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws Exception {
				return appService.submitCreditCard(creditCard);
			}
		}, callback);
	}

	/**
	 * Pays the invoice with the stored card GUID and returns the service response.
	 */
	public void submitSecureInvoicePayment(final String creditCardGUID, final String invoiceNumber, final ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {
			@Override
			protected Object execute() throws Exception {
				return appService.submitSecurePayment(creditCardGUID, invoiceNumber);
			}
			}, callback);
	}

	public void confirmPaymentIntent(final String paymentIntent, final ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {
			@Override
			protected Object execute() throws Exception {
				return appService.confirmPaymentIntent(paymentIntent);
			}
		}, callback);
	}

	/**
	 * loweringBid is passed through with the request to appService.placeLotBid.
	 */
	public void placeLotBid(final boolean loweringBid, final OrderLotBidRequest bidRequest, final ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws Exception {
				return appService.placeLotBid(loweringBid, bidRequest);
			}
		}, callback);
	}

	public void deleteBid(final String lotRef, final ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws Exception {
				return appService.deleteBid(lotRef);
			}
		}, callback);
	}

	/**
	 * Fetches the invoice, then refreshes the data the payment screen reads: billing info for this
	 * lot and the bank accounts every time, contact info only when none is cached. Only the
	 * invoice is returned.
	 */
	public void getLotInvoice(final String lotRef, final ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws Exception {
				InvoiceResponse response = appService.getLotInvoice(lotRef);
				// Billing info is requested with a null catalog ref and this lot ref.
				subscriptionService.setBillingInfo(appService.getBillingInfo(null, lotRef));
				subscriptionService.setBankAccounts(appService.getBankAccounts());
				// A cached contact info is kept, so repeated invoice loads do not request it
				// again.
				if (subscriptionService.getContactInfo() == null) {
					subscriptionService.setContactInfo(appService.getContactInfo());
				}
				return response;
			}
		}, callback);
	}

	public void validateAddress(final InvoiceBillingAddress address, final ApiCallback apiCallback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws Exception {
				return appService.validateAddress(address);
			}
		}, apiCallback);
	}

	public void updateInvoiceAddress(final String lotRef, final InvoiceBillingAddress billingAddress, final ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws Exception {
				return appService.updateInvoiceAddress(lotRef, billingAddress);
			}
		}, callback);
	}

	/**
	 * Publishes the catalog's saved lot IDs through LiveAuctionSavedLotsLoaded; the job's result
	 * is null.
	 */
	public void getSavedLotsForCatalog(final String catalogRef, final ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws Exception {
				LiveSavedLotsResponse savedLotsResponse = appService.getSavedLotsForCatalog(catalogRef);
				// The response is read without a null check, so a null response fails the job and
				// no event is sent.
				subscriptionService.notifySubscribers(Interfaces.LiveAuctionSavedLotsLoaded.class, catalogRef
					, savedLotsResponse.getLotIds());
				return null;
			}
		}, callback);
	}

	/**
	 * Publishes the catalog's bid lot IDs through LiveAuctionBidsLoaded in the same way, with a
	 * null job result.
	 */
	public void getBidsForCatalog(final String catalogRef, final ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws Exception {
				LiveBidsResponse bidsResponse = appService.getBidsForCatalog(catalogRef);
				subscriptionService.notifySubscribers(Interfaces.LiveAuctionBidsLoaded.class, catalogRef
						, bidsResponse.getLotIds());
				return null;
			}
		}, callback);
	}

	/**
	 * Returns the generated link token response as the job's result.
	 */
	public void generateLinkToken(final LinkTokenRequest request, final ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws InvaluableException {
				return appService.generateLinkToken(request);
			}
		}, callback);
	}
	
	/**
	 * After relinking, the bank account list is reloaded and the refreshed cached list is
	 * published with BankAccountsUpdated.
	 */
	public void relinkBankAccount(final BankAccount bankAccount, final ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws InvaluableException {
				appService.relinkBankAccount(bankAccount);
				// Reloading after the change keeps the cache in step with the server instead of
				// editing it locally.
				subscriptionService.setBankAccounts(appService.getBankAccounts());
				subscriptionService.notifySubscribers(Interfaces.BankAccountsUpdated.class, subscriptionService.getBankAccounts());
				return null;
			}
		}, callback);
	}
	
	/**
	 * Adds an account, then reloads and publishes the list in the same order as relinkBankAccount.
	 */
	public void addBankAccount(final AddBankAccountRequest request, final ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws InvaluableException {
				appService.addBankAccount(request);
				subscriptionService.setBankAccounts(appService.getBankAccounts());
				subscriptionService.notifySubscribers(Interfaces.BankAccountsUpdated.class, subscriptionService.getBankAccounts());
				return null;
			}
		}, callback);
	}

	/**
	 * Returns the charge response as the job's result.
	 */
	public void chargeBankAccount(final ACHPaymentRequest request, final ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {
			@Override
			protected Object execute() throws Exception {
				return appService.chargeBankAccount(request);
			}
		}, callback);
	}

	public void linkExit(final AddBankAccountRequest request, final ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws InvaluableException {
				return appService.linkExit(request);
			}
		}, callback);
	}

	/**
	 * Sets the primary account, then reloads the accounts; subscribers get UserProfileRefreshed
	 * rather than BankAccountsUpdated.
	 */
	public void setPrimaryBankAccount(final BankAccount bankAccount, final ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws InvaluableException {
				// An exception here skips the reload and the event, and the job fails.
				appService.setPrimaryBankAccount(bankAccount);
				subscriptionService.setBankAccounts(appService.getBankAccounts());
				subscriptionService.notifySubscribers(Interfaces.UserProfileRefreshed.class);
				return null;
			}
		}, callback);
	}

	public void deleteBankAccount(final BankAccount bankAccount, final ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws InvaluableException {
				appService.deleteBankAccount(bankAccount);
				subscriptionService.setBankAccounts(appService.getBankAccounts());
				subscriptionService.notifySubscribers(Interfaces.UserProfileRefreshed.class);
				return null;
			}
		}, callback);
	}

	/**
	 * Reloads billing info for the given catalog and lot together with the bank accounts, then
	 * sends UserProfileRefreshed.
	 */
	public void updateBillingInfo(String catalogRef, String lotRef, ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws Exception {
				subscriptionService.setBillingInfo(appService.getBillingInfo(catalogRef, lotRef));
				subscriptionService.setBankAccounts(appService.getBankAccounts());
				subscriptionService.notifySubscribers(Interfaces.UserProfileRefreshed.class);
				return null;
			}
		}, callback);
	}

	/**
	 * Changes the primary card, then reloads billing info with no catalog or lot ref so the new
	 * primary card shows.
	 */
	public void setPrimaryCreditCard(final SetPrimaryCreditCardRequest setPrimaryCreditCardRequest, ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws Exception {
				appService.setPrimaryCreditCard(setPrimaryCreditCardRequest);
				// The reload runs after the change, so an exception from the change leaves the
				// cache as it was.
				subscriptionService.setBillingInfo(appService.getBillingInfo(null, null));
				subscriptionService.notifySubscribers(Interfaces.UserProfileRefreshed.class);
				return null;
			}
		}, callback);
	}

	/**
	 * Deletes the card, reloads billing info and returns the delete response.
	 */
	public void deleteCreditCard(final String creditCardGUID, ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws Exception {
				// The response is kept and returned after the reload and event.
				GenericPostResponse response = appService.deleteCreditCard(creditCardGUID);
				subscriptionService.setBillingInfo(appService.getBillingInfo(null, null));
				subscriptionService.notifySubscribers(Interfaces.UserProfileRefreshed.class);
				return response;
			}
		}, callback);
	}

	/**
	 * The same request goes to upgradeAccount when upgradeAccount is true and to createNewAccount
	 * otherwise.
	 */
	public void createNewAccount(final CreateAccountRequest createAccountRequest, boolean upgradeAccount, ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws Exception {
				if (upgradeAccount) {
					return appService.upgradeAccount(createAccountRequest);
				} else {
					return appService.createNewAccount(createAccountRequest);
				}
			}
		}, callback);
	}

	/**
	 * Loads page 0 of current and past auctions, stores each with append false, then requests
	 * seller ratings for the houses in both lists together.
	 */
	public void refreshMyAuctions(ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob<Void>() {

			@Override
			protected Void execute() throws InvaluableException {
				MyAuctionsResponse response = appService.getCurrentAuctions(0);
				List<Catalog> auctions = new ArrayList<>();
				if (response != null) {
					subscriptionService.setCurrentMemberAuctions(response, response.getAuctions(), false);
					auctions.addAll(response.getAuctions());
				}
				// The same variable is reused for the past auctions; a null response skips only
				// its own list.
				response = appService.getPastAuctions(0);
				if (response != null) {
					subscriptionService.setPastMemberAuctions(response, response.getAuctions(), false);
					auctions.addAll(response.getAuctions());
				}
				// Houses appearing in both lists are requested once, since getBulkSellerRatings
				// removes duplicates by houseRef.
				getBulkSellerRatings(auctions);
				return null;
			}
		}, callback);
	}

	/**
	 * Loads one page of current or past auctions. Page 0 replaces the stored list and any other
	 * page appends: page 0 gives append false, page 2 gives true.
	 */
	public void getMyAuctions(final boolean current, final int page, ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob<Void>() {

			@Override
			protected Void execute() throws InvaluableException {
				if (current) {
					MyAuctionsResponse response = appService.getCurrentAuctions(page);
					if (response != null) {
						// Current auctions get the same featured-lot batching as
						// getUpcomingAuctions; past auctions skip it.
						List<String> catalogRefsWithFeaturedLots = new ArrayList<>();
						for (Catalog auction : response.getAuctions()) {
							if (auction.hasFeaturedLots && subscriptionService.featuredLotsMap.get(auction.getCatalogRef()) == null) {
								catalogRefsWithFeaturedLots.add(auction.getCatalogRef());
							}
						}
						List<Lot> allFeaturedLots;
						Map<String, List<Lot>> allFeaturedLotsMap;
						if (!catalogRefsWithFeaturedLots.isEmpty()) {
							allFeaturedLots = appService.getFeaturedLots(catalogRefsWithFeaturedLots);
							allFeaturedLotsMap = new HashMap<>();
							if (allFeaturedLots != null) {
								for (Lot lot : allFeaturedLots) {
									String catalogRef = "";
									if (lot.getCatalogRef() != null) {
										catalogRef = lot.getCatalogRef();
									}
									List<Lot> lotsByCatalog = allFeaturedLotsMap.get(catalogRef);
									if (lotsByCatalog == null) {
										lotsByCatalog = new ArrayList<>();
									}
									String url = "";
									if (lot.imgUrl != null) {
										url = lot.imgUrl.replaceAll("_thz", "");
									}
									lot.imgUrl = url;
									lot.catalog = new Catalog();
									lot.catalog.catalogRef = lot.catalogRef;
									lotsByCatalog.add(lot);
									allFeaturedLotsMap.put(lot.getCatalogRef(), lotsByCatalog);
								}
								for (Map.Entry<String, List<Lot>> entry : allFeaturedLotsMap.entrySet()) {
									subscriptionService.featuredLotsMap.put(entry.getKey(), entry.getValue());
								}
							}
						}
						// Ratings are requested before the page is stored.
						getBulkSellerRatings(response.getAuctions());
						// page == 0 ? false : true is simply page != 0.
						subscriptionService.setCurrentMemberAuctions(response, response.getAuctions(), page == 0 ? false : true);
					}
				} else {
					MyAuctionsResponse response = appService.getPastAuctions(page);
					if (response != null) {
						subscriptionService.setPastMemberAuctions(response, response.getAuctions(), page == 0 ? false : true);
						getBulkSellerRatings(response.getAuctions());
					}
				}
				return null;
			}
		}, callback);
	}

	/**
	 * Loads page 0 of current and past bids, each replacing its stored list.
	 */
	public void refreshMyBids(ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob<Void>() {

			@Override
			protected Void execute() throws InvaluableException {
				OASLotsResponse response = appService.getCurrentBids(0);
				if (response != null) {
					// Only current bids get rate lookups; past bids are stored as returned.
					getCurrencyConversionsFromLots(response.getAllLots());
					subscriptionService.setCurrentMemberBids(response, response.getAllLots(), false);
				}
				// A null past response leaves the stored past bids unchanged.
				response = appService.getPastBids(0);
				if (response != null) {
					subscriptionService.setPastMemberBids(response, response.getAllLots(), false);
				}
				return null;
			}
		}, callback);
	}

	public void getMyBids(final boolean current, final int page, ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob<Void>() {

			@Override
			protected Void execute() throws InvaluableException {
				if (current) {
					OASLotsResponse response = appService.getCurrentBids(page);
					if (response != null) {
						getCurrencyConversionsFromLots(response.getAllLots());
						subscriptionService.setCurrentMemberBids(response, response.getAllLots(), page == 0 ? false : true);
					}
				} else {
					OASLotsResponse response = appService.getPastBids(page);
					if (response != null) {
						subscriptionService.setPastMemberBids(response, response.getAllLots(), page == 0 ? false : true);
					}
				}
				return null;
			}
		}, callback);
	}

	/**
	 * Loads page 0 of current and past saved lots, each sorted by the key stored in prefs.
	 */
	public void refreshMySavedLots(ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob<Void>() {

			@Override
			protected Void execute() throws InvaluableException {
				// The stored sort key is resolved against the current saved-lots section here and
				// against the past section below, so one key yields each section's own sort value.
				LotSortOption option = LotSortOption.findSortType(LotsSectionType.MY_SAVED_LOTS, prefs.savedLotsSortKey().get());
				OASMySavedLotsResponse response = appService.getCurrentSavedLots(0, option.getSortTypeValue());
				if (response != null) {
					getCurrencyConversionsFromLots(response.getAllLots());
					subscriptionService.setCurrentMemberSavedLots(response, response.getAllLots(), false);
				}
				// The past section gets its own lookup of the same key.
				option = LotSortOption.findSortType(LotsSectionType.MY_SAVED_LOTS_PAST, prefs.savedLotsSortKey().get());
				response = appService.getPastSavedLots(0, option.getSortTypeValue());
				if (response != null) {
					subscriptionService.setPastMemberSavedLots(response, response.getAllLots(), false);
				}
				return null;
			}
		}, callback);
	}

	/**
	 * Unlike the refresh, sort is passed as given and page 0 replaces while later pages append.
	 */
	public void getMySavedLots(final boolean current, final int page, final String sort, ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob<Void>() {

			@Override
			protected Void execute() throws InvaluableException {
				if (current) {
					OASMySavedLotsResponse response = appService.getCurrentSavedLots(page, sort);
					if (response != null) {
						getCurrencyConversionsFromLots(response.getAllLots());
						subscriptionService.setCurrentMemberSavedLots(response, response.getAllLots(), page == 0 ? false : true);
					}
				} else {
					OASMySavedLotsResponse response = appService.getPastSavedLots(page, sort);
					if (response != null) {
						subscriptionService.setPastMemberSavedLots(response, response.getAllLots(), page == 0 ? false : true);
					}
				}
				return null;
			}
		}, callback);
	}

	/**
	 * Stores won lots; page 0 replaces the stored list, later pages append.
	 */
	public void getMyPurchases(final int page, ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob<Void>() {

			@Override
			protected Void execute() throws InvaluableException {
				OASMyPurchasesResponse response = appService.getWonLots(page);
				if (response != null) {
					// A null response leaves the stored list unchanged.
					subscriptionService.setMemberWonLots(response, response.getAllLots(), page == 0 ? false : true);
				}
				return null;
			}
		}, callback);
	}

	public void initiateCreditCard(ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob<VGSInitiateCardResponse>() {

			@Override
			protected VGSInitiateCardResponse execute() throws InvaluableException {
				return appService.initiateCreditCard();
			}
		}, callback);
	}

	/**
	 * Two stages: contact info is loaded first in one job, and only when it succeeds the billing,
	 * account and bank account loads run in parallel through executeAsync, which ends the original
	 * callback once all three finish.
	 */
	public void refreshProfileSettings(final ApiCallback callback) {
		ApiCallback followUpCallback = new ApiCallback() {
			@Override
			public void onSuccess(Object object) {
				// Each ApiCall runs as its own job, so one slow or failing load does not hold up
				// the others.
				List<ApiCall> callList = new ArrayList<>();
				callList.add(new ApiCall() {

					@Override
					public void execute() throws Exception {
						subscriptionService.setBillingInfo(appService.getBillingInfo(null, null));
					}
				});
				callList.add(new ApiCall() {

					@Override
					public void execute() throws Exception {
						subscriptionService.setAccountInfo(appService.getAccount());
					}
				});
				callList.add(new ApiCall() {

					@Override
					public void execute() throws Exception {
						subscriptionService.setBankAccounts(appService.getBankAccounts());
					}
				});
				executeAsync(callList, callback);
			}

			// A failure in the first stage is forwarded and then onBackgroundFinished is called,
			// so the caller still gets an end signal; a null callback is skipped.
			@Override
			public void onError(Exception e) {
				if (callback != null) {
					callback.onError(e);
					callback.onBackgroundFinished();
				}
			}};

		// The job's result is null; completion alone starts the second stage.
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws Exception {
				subscriptionService.setContactInfo(appService.getContactInfo());
				return null;
			}
		}, followUpCallback);
	}

	/**
	 * Saves contact info and, when given, account info, then reloads both so the cache matches the
	 * server. The job's result is true only when every edit that ran succeeded.
	 */
	public void saveProfile(final EditContactInfoRequest editContactInfoRequest, final EditAccountRequest editAccountRequest, ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws Exception {
				// Contact info is saved and reloaded before the account edit is tried.
				boolean result = appService.editContactInfo(editContactInfoRequest);
				subscriptionService.setContactInfo(appService.getContactInfo());
				if (editAccountRequest != null) {
					// && short-circuits, so a failed contact edit skips the account edit call.
					// Example: contact edit false gives result false with no account request made.
					result = result && appService.editAccountInfo(editAccountRequest);
				}
				// Account info is reloaded whether or not an account edit ran.
				subscriptionService.setAccountInfo(appService.getAccount());
				return result;
			}
		}, callback);
	}

	public void search(final String searchString, final int pageSize, final int pageNum, final String filter, final String sort,
	                   final Long minPrice, final Long maxPrice, ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws Exception {
				return appService.search(searchString, pageSize, pageNum, filter, sort, minPrice, maxPrice);
			}
		}, callback);
	}

	public void getLotsForSelectedCategory(final String categoryRef, final int pageSize, final int pageNum,
			final String sort, String date, ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws Exception {
				return appService.getLotsForSelectedCategory(categoryRef, pageSize, pageNum, sort, date);
			}
		}, callback);
	}

	public void getSubCategories(final String categoryRef, ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws Exception {
				return appService.getSubCategories(categoryRef);
			}
		}, callback);
	}

	public void isSellerFollowed(final String sellerRef, ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws Exception {
				return appService.isSellerFollowed(sellerRef);
			}
		}, callback);
	}

	public void followSeller(final String sellerRef, final String sellerName, final boolean follow, ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws Exception {
				return appService.followSeller(sellerRef, sellerName, follow);
			}
		}, callback);
	}

	/**
	 * Searches houses by name; a null response gives an empty list instead of null.
	 */
	public void searchAuctionHouseByName(final String galleryKeyword, final int resultSize, ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws Exception {
				AuctionHouseData response = appService.searchAuctionHouseByName(galleryKeyword, resultSize);
				if (response != null) {
					List<Seller> houses = response.getAllAuctionHouses();
					for(Seller seller : houses) {
						// Every returned seller is marked as an auction house before the list is
						// returned.
						seller.isAuctionHouse = true;
					}
					return houses;
				}
				// The empty list lets callers iterate without a null check.
				return new ArrayList<Seller>();
			}
		}, callback);
	}

	public void searchAuctionHouseContaining(final String query, ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws Exception {
				return appService.searchAuctionHouseContaining(query);
			}
		}, callback);
	}

	public void getAuctionHouse(final String sellerRef, ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws Exception {
				return appService.getAuctionHouse(sellerRef);
			}
		}, callback);
	}

	/**
	 * Makes the same request as getAuctionHouse.
	 */
	public void getAuctionHouseOrGallery(final String sellerRef, ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws Exception {
				return appService.getAuctionHouse(sellerRef);
			}
		}, callback);
	}

	/**
	 * Makes the same request as isSellerFollowed.
	 */
	public void isAuctionHouseFollowed(final String sellerRef, ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws Exception {
				return appService.isSellerFollowed(sellerRef);
			}
		}, callback);
	}

	public void placeBidOnLiveAuction(final LiveAuctionPlaceBidRequest placeBidRequest, final String auctionId, ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws Exception {
				return appService.placeBidOnLiveAuction(placeBidRequest, auctionId);
			}
		}, callback);
	}

	public void checkBidStatusForAuction(final LiveAuctionBidStatusRequest bidStatusRequest, final String auctionId, ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws Exception {
				return appService.checkBidStatus(bidStatusRequest, auctionId);
			}
		}, callback);
	}

	public void onlineParticipantSignIn(final LiveAuctionParticipantRequest signInRequest, final String auctionId, ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws Exception {
				appService.onlineParticipantSignIn(signInRequest, auctionId);
				return null;
			}
		}, callback);
	}

	public void onlineParticipantSignOut(final LiveAuctionParticipantRequest signOutRequest, final String auctionId, ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws Exception {
				appService.onlineParticipantSignOut(signOutRequest, auctionId);
				return null;
			}
		}, callback);
	}

	public void getCatalogAndLotsForLiveConsole(final String liveConsoleCatalogRef, ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws Exception {
				return appService.getCatalogAndLotsForLiveConsole(liveConsoleCatalogRef);
			}
		}, callback);
	}

	/**
	 * Stores the catalog's lot IDs in subscriptionService and publishes them with
	 * LiveAuctionLotIdsLoaded; the job's result is null.
	 */
	public void enterLiveAuction(final String liveConsoleCatalogRef, final Long lotId, ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws Exception {
				LiveConsoleCatalogInfoResponse response = appService.getCatalogInfoForLiveConsole(liveConsoleCatalogRef);
				// The response is read without a null check, so a null response fails the job.
				subscriptionService.setLiveAuctionLotIds(response.getAllLotIds());
				subscriptionService.notifySubscribers(Interfaces.LiveAuctionLotIdsLoaded.class, liveConsoleCatalogRef, response.getAllLotIds());
		 		return null;
			}
		}, callback);
	}

	/**
	 * Loads live lots starting at lotId, caches them, and when asked also caches the full lot for
	 * the first one returned.
	 */
	public void fetchLiveAuctionLot(final String liveConsoleCatalogRef, final Long lotId, final boolean fetchTLIAndFullLotToo, ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws Exception {

				// Asks for up to 50 lots starting at lotId; the 50L sits in the same position as
				// numberOfLotsDesired in getLiveAuctionLots below.
				LiveAuctionLotsResponse response = appService.getLiveAuctionLots(liveConsoleCatalogRef, lotId, 50L);
				if (response != null) {
					subscriptionService.addToLiveAuctionLots(response.getLots());
				}
				// The full lot is fetched only for the first returned lot, and only when it has a
				// ref and is not banned.
				if (fetchTLIAndFullLotToo) {
					if (response != null && !response.getLots().isEmpty()) {
						LiveAuctionLot liveAuctionLot = response.getLots().get(0);
						// getLot is called with false here, as in fetchLotForLiveAuction.
						if (liveAuctionLot.getLotRef() != null && !liveAuctionLot.isBanned()) {
							Lot lot = appService.getLot(liveAuctionLot.getLotRef(), false);
							if (lot != null) {
								subscriptionService.addToLotsForLiveAuction(lot);
							}
						}
					}
				}
				return response;
			}
		}, callback);
	}

	/**
	 * Fetches one full lot and adds it to the live auction lots cache when it is not null; the lot
	 * is the job's result.
	 */
	public void fetchLotForLiveAuction(final String lotRef, ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws Exception {
				Lot lot = appService.getLot(lotRef, false);
				if (lot != null) {
					subscriptionService.addToLotsForLiveAuction(lot);
				}
				return lot;
			}
		}, callback);
	}

	/**
	 * Caches up to numberOfLotsDesired live lots starting at minLotId and returns the response.
	 */
	public void getLiveAuctionLots(final String liveConsoleCatalogRef, final Long minLotId, final Long numberOfLotsDesired, ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws Exception {
				LiveAuctionLotsResponse response = appService.getLiveAuctionLots(liveConsoleCatalogRef, minLotId, numberOfLotsDesired);
				if (response != null) {
					subscriptionService.addToLiveAuctionLots(response.getLots());
				}
				return response;
			}
		}, callback);
	}

	/**
	 * Mixes the cached home lists into one list, shuffles it and stores it as recommended lots; no
	 * request is made.
	 */
	public void getRecommendedLots(ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws Exception {
				List<Lot> lotsList = new ArrayList<>();
				lotsList.addAll(subscriptionService.getDiscoverPremiumLots());
				lotsList.addAll(subscriptionService.getRecentlyViewedLots());
				lotsList.addAll(subscriptionService.getDiscoverPremiumLots());
				lotsList.addAll(subscriptionService.getNewFromPremierSellers());
				lotsList.addAll(subscriptionService.getNewItemsLots());
				lotsList.addAll(subscriptionService.getNewOnInvaluableLots());
				// The shuffle gives a different order on each call.
				Collections.shuffle(lotsList);
				subscriptionService.setRecommendedLots(lotsList);
				return null;
			}
		}, callback);
	}

	/**
	 * Builds the same mixed, shuffled list; when it is empty, recommended lots come from an
	 * Algolia search instead.
	 */
	public void getFollowingRecommendedLots(ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws Exception {
				List<Lot> lotsList = new ArrayList<>();
				lotsList.addAll(subscriptionService.getDiscoverPremiumLots());
				lotsList.addAll(subscriptionService.getRecentlyViewedLots());
				lotsList.addAll(subscriptionService.getDiscoverPremiumLots());
				lotsList.addAll(subscriptionService.getNewFromPremierSellers());
				lotsList.addAll(subscriptionService.getNewItemsLots());
				lotsList.addAll(subscriptionService.getNewOnInvaluableLots());
				Collections.shuffle(lotsList);

				// The search runs only when every cached list is empty, and its result is stored
				// later, after this job has returned null.
				if (lotsList.isEmpty()) {
					String[] hostUrls = {Environment.getEnvironment().equals(Environment.EnvironmentType.PROD) ?
							context.getString(R.string.algolia_host_prod) : context.getString(R.string.algolia_host_stage)
					};
					String applicationID = context.getString(R.string.algolia_app_id);
					String apiKey = context.getString(R.string.algolia_api_key);
					Client client = new Client(applicationID, apiKey, hostUrls);
					// Uses the index name set ordered by post date, newest first.
					String indexName = Environment.getEnvironment().equals(Environment.EnvironmentType.STAGE) ? "upcoming_lots_postDateTime_desc_stage" : "upcoming_lots_postDateTime_desc_prod";
					Index index = client.getIndex(indexName);
					String finalIndexName = indexName;
					// Parse or null-response failures are caught and nothing is stored.
					CompletionHandler completionHandler = (jsonObject, error) -> {
						try {
							AlgoliaLots algoliaLots = new Gson().fromJson(jsonObject.toString(), AlgoliaLots.class);
							subscriptionService.setFollowingRecommendedLots(algoliaLots.toLots(finalIndexName, 0, 50));
						} catch (Exception ex) {
							//Catch solely to prevent crash
						}
					};
					// Searches the text "art" for up to 50 open lots that pass the fixed filter.
					index.searchAsync(new Query("art") //search query
									.setClickAnalytics(true)
									.setPage(0)
									.setHitsPerPage(50)
									.setAttributesToRetrieve("lotTitle", "objectID", "lotRef", "estimateLow", "estimateHigh", "currencyCode",
											"currencySymbol", "photoPath", "lotNumber", "dateTimeUTCUnix", "endTimeUTCUnix", "hasImage", "photoHeight",
											"photoWidth", "saleType", "currentBid", "bidCount") //the attributes to be retrieved
									.setAttributesToHighlight("")
									.setFilters("(closed:false AND banned:false AND channelIDs:1 AND unlotted:false AND onlineOnly:false AND NOT saleType:'View Only' AND NOT subcategoryRef:7IA742QGM5)")
							, completionHandler);
				} else {
					// A non-empty mix is stored at once and no search is made.
					subscriptionService.setFollowingRecommendedLots(lotsList);
				}
				return null;
			}
		}, callback);
	}


	/**
	 * Builds the same mix; when no lot is left after removePastLotsAndLotsWithNoImages, it falls
	 * back to a plain backend search.
	 */
	public void getSearchRecommendedLots(ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws Exception {
				List<Lot> lotsList = new ArrayList<>();
				lotsList.addAll(subscriptionService.getDiscoverPremiumLots());
				lotsList.addAll(subscriptionService.getRecentlyViewedLots());
				lotsList.addAll(subscriptionService.getDiscoverPremiumLots());
				lotsList.addAll(subscriptionService.getNewFromPremierSellers());
				lotsList.addAll(subscriptionService.getNewItemsLots());
				lotsList.addAll(subscriptionService.getNewOnInvaluableLots());
				Collections.shuffle(lotsList);

				// The removal check decides which branch runs; the non-empty branch stores
				// lotsList.
				if (AppUtils.removePastLotsAndLotsWithNoImages(lotsList).isEmpty()) {
					// Empty query text, 200 results from page 0, no filter or sort and no price
					// bounds.
					OASSearchResultsResponse response = appService.search("", 200, 0, "", "", null, null);
					subscriptionService.setSearchRecommendedLots(response.getAllLots(context));
				} else {
					subscriptionService.setSearchRecommendedLots(lotsList);
				}
				return null;
			}
		}, callback);
	}

	public void getBidderInfoForConsole(final String invClientAuthToken, final String approvalGUID, ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws Exception {
				return appService.getBidderInfoForConsole(invClientAuthToken, approvalGUID);
			}
		}, callback);
	}

	public void getCountries(ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws Exception {
				return appService.getCountries();
			}}, callback);
	}

	public void checkForceUpgrade(final String version, ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws Exception {
				return appService.checkForceUpgrade(version);
			}}, callback);
	}

	public void getCurrentKycStatus(ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws Exception {
				return appService.getCurrentKycStatus();
			}
		}, callback);
	}

	/**
	 * Reports a KYC result for the given ref and returns the service response.
	 */
	public void postKycStatus(final String ref, final String errorCode, boolean fail, ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws Exception {
				KycStatusUpdateRequest kycRequest = new KycStatusUpdateRequest();
				kycRequest.ixrerexReference = ref;
				// fail maps to status "f" and success to "p".
				kycRequest.kycStatus = fail ? "f" : "p";
				kycRequest.errorCode = errorCode;
				return appService.postKycStatus(kycRequest);
			}
		}, callback);
	}

	/**
	 * Caches the suggestions in subscriptionService and returns them.
	 */
	public void getSearchItemSuggestions(ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws Exception {
				List<String> searchItemSuggestions = appService.getSearchItemSuggestions();
				subscriptionService.setSearchSuggestions(searchItemSuggestions);
				return searchItemSuggestions;
			}
		}, callback);
	}

	/**
	 * Caches the search categories and returns them.
	 */
	public void getAllSearchCategories(ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws Exception {
				List<Category> searchCategories = appService.getAllSearchCategories();
				subscriptionService.setSearchCategories(searchCategories);
				return searchCategories;
			}
		}, callback);
	}

	/**
	 * Serves the following count from cache for up to an hour and refetches it after that.
	 */
	public void getFollowingTotalCount(ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws InvaluableException {
				Integer followingCount = subscriptionService.getFollowingCount();
				// A missing timestamp reads as 0, so the first call always fetches.
				long lastTimeFollowingCountFetched = prefs.lastTimeFollowingCountFetched().getOr((long) 0);

				// Refetch when there is no cached count or it is at least an hour old
				if (followingCount == null || Calendar.getInstance().getTimeInMillis() - lastTimeFollowingCountFetched >= 60 * 60 * 1000) {
					// Refetches when no count is cached or the last fetch is at least 3,600,000 ms
					// (one hour) old. Example: a fetch 30 minutes ago (1,800,000 ms) with a cached
					// count only sends FollowingCountRefreshed.
					subscriptionService.setFollowingCount(appService.getFollowingTotalCount());
					// The timestamp is stored after the count, so a failed request leaves the old
					// time and the next call tries again.
					prefs.lastTimeFollowingCountFetched().put(Calendar.getInstance().getTimeInMillis());
				} else {
					// The cached path still tells subscribers, so screens update the same way on
					// both paths.
					subscriptionService.notifySubscribers(Interfaces.FollowingCountRefreshed.class);
				}
				return null;
			}
		}, callback);
	}

	/**
	 * Stores the auctions count in subscriptionService; the job's result is null.
	 */
	public void getMyAuctionsCount(ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws InvaluableException {
				subscriptionService.setMyAuctionsCount(appService.getMyAuctionsCount());
				return null;
			}
		}, callback);
	}

	public void getMyBidsCount(ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws InvaluableException {
				subscriptionService.setMyBidsCount(appService.getMyBidsCount());
				return null;
			}
		}, callback);
	}

	public void getMyMessagesCount(ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws InvaluableException {
				subscriptionService.setMyMessagesCount(appService.getMyMessagesCount());
				return null;
			}
		}, callback);
	}

	public void getMySavedLotsCount(ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws InvaluableException {
				subscriptionService.setMySavedLotsCount(appService.getMySavedLotsCount());
				return null;
			}
		}, callback);
	}

	public void getMyPurchasesCount(ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws InvaluableException {
				subscriptionService.setMyPurchasesCount(appService.getMyPurchasesCount());
				return null;
			}
		}, callback);
	}

	/**
	 * Reloads contact info into the cache; the job's result is null.
	 */
	public void getUserContactInfo(ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws Exception {
				subscriptionService.setContactInfo(appService.getContactInfo());
				return null;
			}
		}, callback);
	}

	/**
	 * Following returns the service response; unfollowing needs a keyword ID and returns null.
	 */
	public void followKeyword(final FollowingKeyword followingKeyword, final boolean follow, ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws InvaluableException {
				if (follow) {
					return appService.followKeyword(followingKeyword.getFollowingKeywordRequest());
				} else {
					// Without a keyword ID no unfollow request is made.
					if (followingKeyword.getKeywordID() != null) {
						appService.unfollowKeyword(String.valueOf(followingKeyword.getKeywordID()), followingKeyword.withAll);
					}
					return null;
				}
			}
		}, callback);
	}
	public void followLot(final FollowKeywordRequest followingKeyword,  ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws InvaluableException {
					return appService.followLot(followingKeyword);
			}
		}, callback);
	}

	/**
	 * Follows or unfollows several keywords in one request and returns the service response.
	 */
	public void followKeywords(final List<FollowingKeyword> followingKeywords, final boolean follow, ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws InvaluableException {
				if (follow) {
					return appService.followKeywords(followingKeywords);
				} else {
					List<String> keywordIds = new ArrayList<>();
					for (FollowingKeyword keyword : followingKeywords) {
						// IDs go in as text through String.valueOf, so a null ID becomes "null".
						keywordIds.add(String.valueOf(keyword.getKeywordID()));
					}
					return appService.unfollowKeywords(keywordIds);
				}
			}
		}, callback);
	}

	/**
	 * One request for the whole list in either direction; the response is the job's result.
	 */
	public void followSellers(final List<String> houseRefs, final boolean follow, ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws InvaluableException {
				if (follow) {
					return appService.followSellers(houseRefs);
				} else {
					return appService.unfollowSellers(houseRefs);
				}
			}
		}, callback);
	}

	public void followArtists(final List<String> artistRefs, final boolean follow, ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws InvaluableException {
				if (follow) {
					return appService.followArtists(artistRefs);
				} else {
					return appService.unfollowArtists(artistRefs);
				}
			}
		}, callback);
	}

	public void followCategories(final List<String> categoryRefs, final boolean follow, ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws InvaluableException {
				if (follow) {
					return appService.followCategories(categoryRefs);
				} else {
					return appService.unfollowCategories(categoryRefs);
				}
			}
		}, callback);
	}

	/**
	 * Applies follows before unfollows; an empty list skips its request.
	 */
	public void followUnFollowCategories(final List<String> followRefs, final List<String> unFollowRefs, ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws InvaluableException {
				// The analytics event is sent only when there is something to follow, with the
				// number of refs as item_count.
				if (!followRefs.isEmpty()) {
					Bundle analyticsBundle = new Bundle();
					analyticsBundle.putString("item_count", String.valueOf(followRefs.size()));
					// The event is sent before the follow request, so it goes out even when that
					// request fails.
					fireBaseAnalyticsService.trackEvent("follow_categories_from_personalization", analyticsBundle);
					appService.followCategories(followRefs);
				}
				if (!unFollowRefs.isEmpty()) {
					appService.unfollowCategories(unFollowRefs);
				}
				return null;
			}
		}, callback);
	}

	public void isKeywordFollowed(final String keywordName, ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws InvaluableException {

				// Only the keyword name is set; the other three constructor values are empty text.
				return appService.isKeywordFollowed(new FollowingKeyword(keywordName, "", "", ""));
			}
		}, callback);
	}

	public void isCategoryFollowed(final String categoryRef, ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws InvaluableException {
				return appService.isCategoryFollowed(categoryRef);
			}
		}, callback);
	}

	/**
	 * Unfollows the given items by their following item IDs with the call matching the section.
	 */
	public void unfollowItems(LotsSectionType sectionType, List<FollowingItem> itemsToDelete, ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws InvaluableException {
				List<String> followingRefs = new ArrayList<>();
				for (FollowingItem item : itemsToDelete) {
					followingRefs.add(item.getFollowingItemId());
				}
				// Each section type maps to its own unfollow request.
				switch (sectionType) {
				case KEYWORDS:
					appService.unfollowKeywords(followingRefs);
					break;
				case CATEGORIES:
					appService.unfollowCategories(followingRefs);
					break;
				case SELLERS:
					appService.unfollowSellers(followingRefs);
					break;
				case ARTISTS:
					appService.unfollowArtists(followingRefs);
					break;
				// Any other section type makes no request and the job still ends with null.
				default:
					break;
				}
				return null;
			}
		}, callback);
	}

	/**
	 * Step signal for the sequential new-item count chains; it receives the count just loaded or
	 * read from the cache.
	 */
	public interface FollowingItemCountLoadedCallback {
		void itemCountLoaded(Integer itemCount);
	}

	/**
	 * Counts new items one followed item at a time, keywords then categories, sellers and artists,
	 * each step started from itemCountLoaded, and stops early once the new-item total reaches 50.
	 */
	public void getFollowingItemsCount(final ApiCallback callback) {
		// When logged out this returns without calling the callback.
		if (!prefs.isLoggedIn().get()) {
			return;
		}
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {
			@Override
			protected Object execute() throws InvaluableException {
				// Only the first 200 followed keywords are counted.
				List<FollowingKeyword> keywordsList = appService.getFollowingKeywords(0, 200).getKeywords();
				Queue<FollowingKeyword> queue = new LinkedList<>();
				queue.addAll(keywordsList);
				if (!keywordsList.isEmpty()) {
					// The first keyword is taken and started here; the callback takes the rest
					// from the queue one at a time.
					FollowingKeyword firstKeyword = queue.poll();
					FollowingItemCountLoadedCallback keywordNewItemCountLoadedCallback = new FollowingItemCountLoadedCallback() {
						@Override
						public void itemCountLoaded(Integer itemCount) {
							// While getFollowingNewItemCount is under 50 the chain goes to the
							// next keyword, or to categories once the queue is empty; at 50 or
							// more it sends FollowingNewItemBadgeUpdated and ends.
							if (subscriptionService.getFollowingNewItemCount() < 50) {
								if (!queue.isEmpty()) {
									FollowingKeyword newKeyword = queue.poll();
									getFollowingItemCount(LotsSectionType.KEYWORDS, newKeyword.getWithAll(), newKeyword.lastSearchedDate, this);
								} else {
									// The same callback is handed to the categories stage, which
									// ends it later.
									getFollowingCategoriesCount(callback);
								}
							} else {
								subscriptionService.notifySubscribers(Interfaces.FollowingNewItemBadgeUpdated.class);
								// callback is used without a null check, so callers must pass one.
								callback.onBackgroundFinished();
							}
						}
					};
					// With a cached count this can complete at once, running the callback above
					// before this job returns.
					getFollowingItemCount(LotsSectionType.KEYWORDS, firstKeyword.getWithAll(), firstKeyword.lastSearchedDate, keywordNewItemCountLoadedCallback);
				} else {
					// With no keywords the chain goes straight to categories.
					getFollowingCategoriesCount(callback);
				}
				return null;
			}
		},null);
	}

	/**
	 * Second stage: counts followed categories with the same queue and threshold and then hands on
	 * to sellers.
	 */
	public void getFollowingCategoriesCount(ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {
			@Override
			protected Object execute() throws InvaluableException {
				// Only the first 200 followed categories are counted, keyed by categoryRef.
				List<FollowingCategory> categoriesList = appService.getFollowingCategories(0, 200).getFollowingCategories();
				Queue<FollowingCategory> queue = new LinkedList<>();
				queue.addAll(categoriesList);
				if (!categoriesList.isEmpty()) {
					FollowingCategory firstCategory = queue.poll();
					FollowingItemCountLoadedCallback categoryNewItemCountLoadedCallback = new FollowingItemCountLoadedCallback() {
						@Override
						public void itemCountLoaded(Integer itemCount) {
							if (subscriptionService.getFollowingNewItemCount() < 50) {
								if (!queue.isEmpty()) {
									FollowingCategory newCategory = queue.poll();
									getFollowingItemCount(LotsSectionType.CATEGORIES, newCategory.categoryRef, newCategory.lastSearchedDate, this);
								} else {
									// An empty queue moves on to the sellers stage with the same
									// callback.
									getFollowingSellersCount(callback);
								}
							} else {
								subscriptionService.notifySubscribers(Interfaces.FollowingNewItemBadgeUpdated.class);
								callback.onBackgroundFinished();
							}
						}
					};
					getFollowingItemCount(LotsSectionType.CATEGORIES, firstCategory.categoryRef, firstCategory.lastSearchedDate, categoryNewItemCountLoadedCallback);
				} else {
					getFollowingSellersCount(callback);
				}
				return null;
			}
		},null);
	}

	/**
	 * Third stage: counts followed sellers by houseRef and then hands on to artists.
	 */
	public void getFollowingSellersCount(ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {
			@Override
			protected Object execute() throws InvaluableException {
				List<FollowingSeller> sellersList = appService.getFollowingSellers(0, 200).getSellers();
				Queue<FollowingSeller> queue = new LinkedList<>();
				queue.addAll(sellersList);
				if (!sellersList.isEmpty()) {
					FollowingSeller firstSeller = queue.poll();
					FollowingItemCountLoadedCallback sellerNewItemCountLoadedCallback = new FollowingItemCountLoadedCallback() {
						@Override
						public void itemCountLoaded(Integer itemCount) {
							if (subscriptionService.getFollowingNewItemCount() < 50) {
								if (!queue.isEmpty()) {
									FollowingSeller newSeller = queue.poll();
									getFollowingItemCount(LotsSectionType.SELLERS, newSeller.houseRef, newSeller.lastSearchedDate, this);
								} else {
									getFollowingArtistsCount(callback);
								}
							} else {
								subscriptionService.notifySubscribers(Interfaces.FollowingNewItemBadgeUpdated.class);
								callback.onBackgroundFinished();
							}
						}
					};
					getFollowingItemCount(LotsSectionType.SELLERS, firstSeller.houseRef, firstSeller.lastSearchedDate, sellerNewItemCountLoadedCallback);
				} else {
					getFollowingArtistsCount(callback);
				}
				return null;
			}
		},null);
	}

	public void getFollowingArtistsCount(ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {
			@Override
			protected Object execute() throws InvaluableException {
				// Last stage: counts followed artists by artist ref with the same threshold.
				List<Artist> artistList = appService.getFollowingArtists(0, 200).getArtists();
				Queue<Artist> queue = new LinkedList<>();
				queue.addAll(artistList);
				if (!artistList.isEmpty()) {
					Artist firstArtist = queue.poll();
					FollowingItemCountLoadedCallback artistNewItemCountLoadedCallback = new FollowingItemCountLoadedCallback() {
						@Override
						public void itemCountLoaded(Integer itemCount) {
							if (subscriptionService.getFollowingNewItemCount() < 50) {
								if (!queue.isEmpty()) {
									Artist newArtist = queue.poll();
									getFollowingItemCount(LotsSectionType.ARTISTS, newArtist.getArtistRef(), newArtist.lastSearchedDate, this);
								} else {
									// The artists stage is last, so an empty queue sends the badge
									// event and ends the callback.
									subscriptionService.notifySubscribers(Interfaces.FollowingNewItemBadgeUpdated.class);
									callback.onBackgroundFinished();
								}
							} else {
								subscriptionService.notifySubscribers(Interfaces.FollowingNewItemBadgeUpdated.class);
								callback.onBackgroundFinished();
							}
						}
					};
					getFollowingItemCount(LotsSectionType.ARTISTS, firstArtist.getArtistRef(), firstArtist.lastSearchedDate, artistNewItemCountLoadedCallback);
				} else {
					// With no followed artists the callback ends without the badge event.
					callback.onBackgroundFinished();
				}
				return null;
			}
		},null);
	}

	/**
	 * Delegates with getLotsAlso true.
	 */
	public void getFollowingKeywordsWithLots(final int page, final int keywordsPerPage, ApiCallback callback) {
		getFollowingKeywordsWithLots(page, keywordsPerPage, true, callback);
	}

	/**
	 * Loads a page of followed keywords. With getLotsAlso false the list is the job's result; with
	 * true the lots are searched and published through FollowingKeywordsUpdated instead.
	 */
	public void getFollowingKeywordsWithLots(final int page, final int keywordsPerPage, boolean getLotsAlso, ApiCallback callback) {
		// The job gets a null callback when lots are wanted, because then the result goes out
		// through the event.
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws Exception {
				FollowingKeywordsResponse response = appService.getFollowingKeywords(page, keywordsPerPage);
				final List<FollowingKeyword> keywords = response.getKeywords();
				try {
					List<String> names = new ArrayList<>();
					for(FollowingKeyword keyword : keywords) {
						names.add(keyword.getWithAll());
					}
				}catch(Exception ex) {
					//Crash prevention.
				}
				// Without lots, the keyword list is returned and reaches the caller's callback.
				if (!getLotsAlso) {
					return keywords;
				} else {
					if (keywords.isEmpty()) {
						// An empty page publishes a total of 0 for page 0 and -1 for later pages,
						// with an empty list and map.
						subscriptionService.notifySubscribers(Interfaces.FollowingKeywordsUpdated.class, page == 0 ? 0 : -1, new ArrayList(), new HashMap());
					} else {
						List<FollowingKeyword> infiniteScrollKeyWordsList = new ArrayList<>();
						// Only the first 10 keywords of the page get lot searches; the full page
						// list is still published.
						for (int i = 0; i < keywords.size(); i++) {
							FollowingKeyword keyword = keywords.get(i);
							if (i < 10) {
								infiniteScrollKeyWordsList.add(keyword);
							} else {
								break;
							}
						}
						// response.totalElements is passed as the total number of keywords.
						getKeywordLots(infiniteScrollKeyWordsList, response.totalElements, keywords, callback);
					}
				}
				return null;
			}
		}, getLotsAlso ? null : callback);
	}

	/**
	 * Counts lots posted since lastSearchedDate for one followed item, caches the count and
	 * notifies. A cached count is answered at once without a search.
	 */
	public void getFollowingItemCount(LotsSectionType sectionType, String keyValue, Long lastSearchedDate, FollowingItemCountLoadedCallback followingItemCountLoadedCallback) {
		// The client and index are built on every call, before the cache check.
		String[] hostUrls = {Environment.getEnvironment().equals(Environment.EnvironmentType.PROD) ?
				context.getString(R.string.algolia_host_prod) : context.getString(R.string.algolia_host_stage)
		};
		String applicationID = context.getString(R.string.algolia_app_id);
		String apiKey = context.getString(R.string.algolia_api_key);
		Client client = new Client(applicationID, apiKey, hostUrls);
		String indexName = Environment.getEnvironment().equals(Environment.EnvironmentType.STAGE) ? "upcoming_lots_postDateTime_desc_stage" : "upcoming_lots_postDateTime_desc_prod";
		Index index = client.getIndex(indexName);
		// A null section type skips the cache check, and then only the base filter is used.
		if (sectionType != null) {
			switch (sectionType) {
				case KEYWORDS:
					// A cached count sends the event and runs the callback on the calling thread,
					// then returns without searching.
					if (subscriptionService.doesKeywordNewItemCountExist(keyValue)) {
						subscriptionService.notifySubscribers(Interfaces.FollowingKeywordItemCountUpdated.class, keyValue, subscriptionService.getKeywordNewItemCount(keyValue));
						// A null callback is allowed; the lot loaders pass null when they only
						// want the events.
						if (followingItemCountLoadedCallback != null) {
							followingItemCountLoadedCallback.itemCountLoaded(subscriptionService.getKeywordNewItemCount(keyValue));
						}
						return;
					}
					break;
				case CATEGORIES:
					if (subscriptionService.doesCategoryNewItemCountExist(keyValue)) {
						subscriptionService.notifySubscribers(Interfaces.FollowingCategoryItemCountUpdated.class, keyValue, subscriptionService.getCategoryNewItemCount(keyValue));
						if (followingItemCountLoadedCallback != null) {
							followingItemCountLoadedCallback.itemCountLoaded(subscriptionService.getCategoryNewItemCount(keyValue));
						}
						return;
					}
					break;
				case SELLERS:
					if (subscriptionService.doesSellerNewItemCountExist(keyValue)) {
						subscriptionService.notifySubscribers(Interfaces.FollowingSellerItemCountUpdated.class, keyValue, subscriptionService.getSellerNewItemCount(keyValue));
						if (followingItemCountLoadedCallback != null) {
							followingItemCountLoadedCallback.itemCountLoaded(subscriptionService.getSellerNewItemCount(keyValue));
						}
						return;
					}
					break;
				case ARTISTS:
					if (subscriptionService.doesArtistNewItemCountExist(keyValue)) {
						subscriptionService.notifySubscribers(Interfaces.FollowingArtistItemCountUpdated.class, keyValue, subscriptionService.getArtistNewItemCount(keyValue));
						if (followingItemCountLoadedCallback != null) {
							followingItemCountLoadedCallback.itemCountLoaded(subscriptionService.getArtistNewItemCount(keyValue));
						}
						return;
					}
					break;
			}
		}

		String keyValueFinal = keyValue;
		// Runs when the search answers; a null response or malformed JSON is caught and nothing is
		// stored or reported.
		CompletionHandler completionHandler = (jsonObject, error) -> {
			try {
				// Only nbHits is read from the response.
				AlgoliaLots algoliaLots = new Gson().fromJson(jsonObject.toString(), AlgoliaLots.class);
				if (sectionType != null) {
					switch (sectionType) {
						case KEYWORDS:
							// The count is stored as nbHits, which may be null, while the event
							// sends 0 for a null count.
							subscriptionService.setKeywordNewItemCount(keyValueFinal, algoliaLots.nbHits);
							subscriptionService.notifySubscribers(Interfaces.FollowingKeywordItemCountUpdated.class, keyValueFinal, algoliaLots.nbHits == null ? 0 : algoliaLots.nbHits);
							break;
						case CATEGORIES:
							subscriptionService.setCategoryNewItemCount(keyValueFinal, algoliaLots.nbHits);
							subscriptionService.notifySubscribers(Interfaces.FollowingCategoryItemCountUpdated.class, keyValueFinal, algoliaLots.nbHits == null ? 0 : algoliaLots.nbHits);
							break;
						case SELLERS:
							subscriptionService.setSellerNewItemCount(keyValueFinal, algoliaLots.nbHits);
							subscriptionService.notifySubscribers(Interfaces.FollowingSellerItemCountUpdated.class, keyValueFinal, algoliaLots.nbHits == null ? 0 : algoliaLots.nbHits);
							break;
						case ARTISTS:
							subscriptionService.setArtistNewItemCount(keyValueFinal, algoliaLots.nbHits);
							subscriptionService.notifySubscribers(Interfaces.FollowingArtistItemCountUpdated.class, keyValueFinal, algoliaLots.nbHits == null ? 0 : algoliaLots.nbHits);
							break;
					}
				}
				// The callback receives the raw nbHits and is reached only when parsing succeeded.
				if (followingItemCountLoadedCallback != null) {
					followingItemCountLoadedCallback.itemCountLoaded(algoliaLots.nbHits);
				}
			} catch (NullPointerException | JsonSyntaxException ex) {
				//Catch solely to prevent crash.
			}
		};
		// The base filter keeps lots posted after lastSearchedDate, or after seven days ago when
		// it is null.
		String algoliaFilters = String.format("channelIDs:1 AND banned:false AND onlineOnly:false AND unlotted:false AND postDateTimeUTCUnix > %d", lastSearchedDate == null ? DateTimeUtils.get7DaysAgo() : lastSearchedDate);
		if (sectionType != null) {
			switch(sectionType) {
				case KEYWORDS:

					break;
				case CATEGORIES:
					// Example: category C1 with a null date gives the base filter with the
					// seven-days-ago time followed by " AND categoryRef:C1".
					algoliaFilters += " AND categoryRef:" + keyValue;
					break;
				case SELLERS:
					algoliaFilters += " AND houseRef:" + keyValue;
					break;
				case ARTISTS:
					algoliaFilters += " AND artistRef:" + keyValue;
					break;
			}
		}
		// Keywords are matched by query text; the other sections use an empty query with a ref
		// filter.
		String keywordKey = sectionType != null && sectionType.equals(LotsSectionType.KEYWORDS) ? keyValue : "";
		// hitsPerPage is 0 because only the total count nbHits is used.
		index.searchAsync(new Query(keywordKey) //search query, leave empty to return all records
			.setClickAnalytics(true)
			.setPage(0)
			.setHitsPerPage(0)
			.setAttributesToRetrieve("objectID") //the attributes to be retrieved
			.setAttributesToHighlight("")
			.setFilters(algoliaFilters)
		, completionHandler);
	}

	/**
	 * Delegates with getLotsAlso true.
	 */
	public void getFollowingCategoriesWithLots(final int page, final int categoriesPerPage, ApiCallback callback) {
		getFollowingCategoriesWithLots(page, categoriesPerPage, true, callback);
	}

	/**
	 * Loads a page of followed categories, returning them or publishing their lots as
	 * getFollowingKeywordsWithLots does for keywords.
	 */
	public void getFollowingCategoriesWithLots(final int page, final int categoriesPerPage, boolean getLotsAlso, ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws Exception {
				FollowingCategoriesResponse response = appService.getFollowingCategories(page, categoriesPerPage);
				final List<FollowingCategory> categories = response.getFollowingCategories();
				try {
					List<String> categoryRefs = new ArrayList<>();
					for(FollowingCategory category : categories) {
						categoryRefs.add(category.categoryRef);
					}
				}catch(Exception ex) {
					//Crash prevention.
				}
				if (!getLotsAlso) {
					return categories;
				} else {
					if (categories.isEmpty()) {
						subscriptionService.notifySubscribers(Interfaces.FollowingCategoriesUpdated.class, page == 0 ? 0 : -1, new ArrayList(), new HashMap());
					} else {
						List<FollowingCategory> infiniteScrollCategoryList = new ArrayList<>();
						for (int i = 0; i < categories.size(); i++) {
							FollowingCategory category = categories.get(i);
							// Only the first 4 categories get lot searches, against 10 keywords on
							// the keyword path.
							if (i < 4) {
								infiniteScrollCategoryList.add(category);
							} else {
								break;
							}
						}
						// The full page list and response.totalElements are published together
						// with the searched categories' lots.
						getCategoryLots(infiniteScrollCategoryList, response.totalElements, categories, callback);
					}
				}
				return null;
			}
		}, getLotsAlso ? null : callback);
	}

	public void getFollowingSellersWithLots(final int page, final int sellersPerPage, ApiCallback callback) {
		getFollowingSellersWithLots(page, sellersPerPage, true, callback);
	}

	public void getFollowingSellersWithLots(final int page, final int sellersPerPage, boolean getLotsAlso, ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws Exception {
				FollowingSellersResponse response = appService.getFollowingSellers(page, sellersPerPage);
				final List<FollowingSeller> sellers = response.getSellers();
				try {
					List<String> houseRefs = new ArrayList<>();
					for(FollowingSeller seller : sellers) {
						houseRefs.add(seller.houseRef);
					}
				}catch(Exception ex) {
					//Crash prevention.
				}
				if (!getLotsAlso) {
					return sellers;
				} else {
					if (sellers.isEmpty()) {
						subscriptionService.notifySubscribers(Interfaces.FollowingSellersUpdated.class, page == 0 ? 0 : -1, new ArrayList(), new HashMap());
					} else {
						List<FollowingSeller> infiniteScrollSellerList = new ArrayList<>();
						for (int i = 0; i < sellers.size(); i++) {
							FollowingSeller seller = sellers.get(i);
							// Only the first 4 sellers of the page get lot searches.
							if (i < 4) {
								infiniteScrollSellerList.add(seller);
							} else {
								break;
							}
						}
						getSellerLots(infiniteScrollSellerList, response.totalElements, sellers, callback);
					}
				}
				return null;
			}
		}, getLotsAlso ? null : callback);
	}

	public void getFollowingArtistsWithLots(final int page, final int artistsPerPage, ApiCallback callback) {
		getFollowingArtistsWithLots(page, artistsPerPage, true, callback);
	}

	public void getFollowingArtistsWithLots(final int page, final int artistsPerPage, boolean getLotsAlso, ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws InvaluableException {
				FollowingArtistsResponse response = appService.getFollowingArtists(page, artistsPerPage);
				final List<Artist> artists = response.getArtists();
				try {
					List<String> artistRefs = new ArrayList<>();
					for(Artist artist : artists) {
						artistRefs.add(artist.getArtistRef());
					}
				}catch(Exception ex) {
					//Crash prevention.
				}
				if (!getLotsAlso) {
					return artists;
				} else {
					if (artists.isEmpty()) {
						subscriptionService.notifySubscribers(Interfaces.FollowingArtistsUpdated.class, page == 0 ? 0 : -1, new ArrayList(), new HashMap());
					} else {
						List<Artist> infiniteScrollArtistList = new ArrayList<>();
						for (int i = 0; i < artists.size(); i++) {
							Artist artist = artists.get(i);
							if (i < 4) {
								infiniteScrollArtistList.add(artist);
							} else {
								break;
							}
						}
						getArtistLots(infiniteScrollArtistList, response.totalElements, artists, callback);
					}
				}
				return null;
			}
		}, getLotsAlso ? null : callback);
	}

	/**
	 * Loads up to 12 lots for each keyword, from cache or from a search, then publishes them
	 * together once every keyword is done and starts a new-item count for each.
	 */
	public void getKeywordLots(final List<FollowingKeyword> keywordList, int totalNumberOfKeywords, List<FollowingKeyword> allKeywords, ApiCallback callback) {

		final int numKeywords = keywordList.size();

		// Same drained-semaphore pattern as getBulkSellerRatings: one permit per keyword, all
		// taken here, one given back per finished keyword.
		final Semaphore semaphore = new Semaphore(numKeywords, true);
		try {
			// The permits were just created, so this does not wait; the catch only logs.
			semaphore.acquire(numKeywords);
		} catch (InterruptedException e) {
			AppUtils.logError(this.getClass(), e);
		}

		// Keyed by keyword ID, while the lot cache is keyed by keyword text from getWithAll.
		Map<Long, List<Lot>> allKeywordsMap = new HashMap<>();

		for (FollowingKeyword keyword : keywordList) {
			String[] hostUrls = {Environment.getEnvironment().equals(Environment.EnvironmentType.PROD) ?
					context.getString(R.string.algolia_host_prod) : context.getString(R.string.algolia_host_stage)
			};
			String applicationID = context.getString(R.string.algolia_app_id);
			String apiKey = context.getString(R.string.algolia_api_key);
			Client client = new Client(applicationID, apiKey, hostUrls);
			String indexName = Environment.getEnvironment().equals(Environment.EnvironmentType.STAGE) ? "upcoming_lots_postDateTime_desc_stage" : "upcoming_lots_postDateTime_desc_prod";
			Index index = client.getIndex(indexName);
			// A cached keyword releases its permit at once, so when every keyword is cached the
			// last release publishes on this thread before the loop ends.
			if (subscriptionService.doesKeywordLotsExist(keyword.getWithAll())) {
				allKeywordsMap.put(keyword.getKeywordID(), subscriptionService.getKeywordLots(keyword.getWithAll()));
				// Cached and searched keywords both count toward the same total.
				semaphore.release();
				if (semaphore.availablePermits() == numKeywords) {
					subscriptionService.notifySubscribers(Interfaces.FollowingKeywordsUpdated.class, totalNumberOfKeywords, allKeywords, allKeywordsMap);
					for (FollowingKeyword followingItem : keywordList) {
						getFollowingItemCount(LotsSectionType.KEYWORDS, followingItem.getWithAll(), followingItem.lastSearchedDate, null);
					}
				}
			} else {
				String indexNameFinal = indexName;
				// Searches the keyword text for up to 12 open lots; KeywordLotsSearchHandler
				// passes the shared map, semaphore and counts to onKeywordLotsSearched.
				index.searchAsync(new Query(keyword.getWithAll()) //search query
								.setClickAnalytics(true)
								.setPage(0)
								.setHitsPerPage(12)
								.setAttributesToRetrieve("lotTitle", "objectID", "lotRef", "estimateLow", "estimateHigh", "currencyCode",
										"currencySymbol", "photoPath", "lotNumber", "dateTimeUTCUnix", "endTimeUTCUnix", "hasImage", "photoHeight",
										"photoWidth", "saleType", "currentBid", "bidCount") //the attributes to be retrieved
								.setAttributesToHighlight("")
								.setFilters("(closed:false AND banned:false AND channelIDs:1 AND unlotted:false AND onlineOnly:false AND NOT saleType:'View Only' AND NOT subcategoryRef:7IA742QGM5)")
						, new KeywordLotsSearchHandler(this, allKeywordsMap, keyword, indexNameFinal, semaphore, numKeywords, totalNumberOfKeywords, allKeywords, keywordList));
			}
		}
	}

	/**
	 * Loads lots for each category like getKeywordLots, keyed by categoryRef.
	 */
	public void getCategoryLots(final List<FollowingCategory> categoryList, int totalNumberOfCategories, List<FollowingCategory> allCategories, ApiCallback callback) {
		final int numCategories = categoryList.size();

		final Semaphore semaphore = new Semaphore(numCategories, true);
		try {
			semaphore.acquire(numCategories);
		} catch (InterruptedException e) {
			AppUtils.logError(this.getClass(), e);
		}

		Map<String, List<Lot>> allCategoryMap = new HashMap<>();
		for (FollowingCategory followingCategory : categoryList) {
			String[] hostUrls = {Environment.getEnvironment().equals(Environment.EnvironmentType.PROD) ?
					context.getString(R.string.algolia_host_prod) : context.getString(R.string.algolia_host_stage)
			};
			String applicationID = context.getString(R.string.algolia_app_id);
			String apiKey = context.getString(R.string.algolia_api_key);
			Client client = new Client(applicationID, apiKey, hostUrls);
			String indexName = Environment.getEnvironment().equals(Environment.EnvironmentType.STAGE) ? "upcoming_lots_postDateTime_desc_stage" : "upcoming_lots_postDateTime_desc_prod";
			Index index = client.getIndex(indexName);
			// A cached category is added at once and counted as done.
			if (subscriptionService.doesCategoryLotsExist(followingCategory.categoryRef)) {
				allCategoryMap.put(followingCategory.categoryRef, subscriptionService.getCategoryLots(followingCategory.categoryRef));
				semaphore.release();
				if (semaphore.availablePermits() == numCategories) {
					subscriptionService.notifySubscribers(Interfaces.FollowingCategoriesUpdated.class, totalNumberOfCategories, allCategories, allCategoryMap);
					for (FollowingCategory followingItem : categoryList) {
						getFollowingItemCount(LotsSectionType.CATEGORIES, followingItem.categoryRef, followingItem.lastSearchedDate, null);
					}
				}
			} else {
				String indexNameFinal = indexName;
				// Empty query text with the fixed filter plus this categoryRef; up to 12 lots.
				index.searchAsync(new Query("") //search query, leave empty to return all records
								.setClickAnalytics(true)
								.setPage(0)
								.setHitsPerPage(12)
								.setAttributesToRetrieve("lotTitle", "objectID", "lotRef", "estimateLow", "estimateHigh", "currencyCode",
										"currencySymbol", "photoPath", "lotNumber", "dateTimeUTCUnix", "endTimeUTCUnix", "hasImage", "photoHeight",
										"photoWidth", "saleType", "currentBid", "bidCount") //the attributes to be retrieved
								.setAttributesToHighlight("")
								.setFilters("(closed:false AND banned:false AND channelIDs:1 AND unlotted:false AND onlineOnly:false AND NOT saleType:'View Only' AND NOT subcategoryRef:7IA742QGM5) AND categoryRef:" + followingCategory.categoryRef)
						, new CategoryLotsSearchHandler(this, allCategoryMap, followingCategory, indexNameFinal, semaphore, numCategories, totalNumberOfCategories, allCategories, categoryList));
			}
		}
	}

	/**
	 * Loads lots for each followed artist like getCategoryLots, keyed by artist ref.
	 */
	public void getArtistLots(final List<Artist> artistList, int totalNumberOfArtists, List<Artist> allArtists, ApiCallback callback) {
		final int numArtists = artistList.size();

		final Semaphore semaphore = new Semaphore(numArtists, true);
		try {
			semaphore.acquire(numArtists);
		} catch (InterruptedException e) {
			AppUtils.logError(this.getClass(), e);
		}
		Map<String, List<Lot>> allArtistMap = new HashMap<>();
		for (Artist artist : artistList) {
			String[] hostUrls = {Environment.getEnvironment().equals(Environment.EnvironmentType.PROD) ?
					context.getString(R.string.algolia_host_prod) : context.getString(R.string.algolia_host_stage)
			};
			String applicationID = context.getString(R.string.algolia_app_id);
			String apiKey = context.getString(R.string.algolia_api_key);
			Client client = new Client(applicationID, apiKey, hostUrls);
			String indexName = Environment.getEnvironment().equals(Environment.EnvironmentType.STAGE) ? "upcoming_lots_postDateTime_desc_stage" : "upcoming_lots_postDateTime_desc_prod";
			Index index = client.getIndex(indexName);
			if (subscriptionService.doesArtistLotsExist(artist.getArtistRef())) {
				allArtistMap.put(artist.getArtistRef(), subscriptionService.getArtistLots(artist.getArtistRef()));
				semaphore.release();
				if (semaphore.availablePermits() == numArtists) {
					subscriptionService.notifySubscribers(Interfaces.FollowingArtistsUpdated.class, totalNumberOfArtists, allArtists, allArtistMap);
					for (Artist followingItem : artistList) {
						getFollowingItemCount(LotsSectionType.ARTISTS, followingItem.getArtistRef(), followingItem.lastSearchedDate, null);
					}
				}
			} else {
				String indexNameFinal = indexName;
				// Empty query text with the fixed filter plus this artist ref.
				index.searchAsync(new Query("") //search query, leave empty to return all records
								.setClickAnalytics(true)
								.setPage(0)
								.setHitsPerPage(12)
								.setAttributesToRetrieve("lotTitle", "objectID", "lotRef", "estimateLow", "estimateHigh", "currencyCode",
										"currencySymbol", "photoPath", "lotNumber", "dateTimeUTCUnix", "endTimeUTCUnix", "hasImage", "photoHeight",
										"photoWidth", "saleType", "currentBid", "bidCount") //the attributes to be retrieved
								.setAttributesToHighlight("")
								.setFilters("(closed:false AND banned:false AND channelIDs:1 AND unlotted:false AND onlineOnly:false AND NOT saleType:'View Only' AND NOT subcategoryRef:7IA742QGM5) AND artistRef:" + artist.getArtistRef())
						, new ArtistLotsSearchHandler(this, allArtistMap, artist, indexNameFinal, semaphore, numArtists, totalNumberOfArtists, allArtists, artistList));
			}
		}
	}

	/**
	 * Loads lots for each followed seller like getCategoryLots, keyed by houseRef.
	 */
	public void getSellerLots(final List<FollowingSeller> sellerList, int totalNumberOfSellers, List<FollowingSeller> allSellers, ApiCallback callback) {

		final int numSellers = sellerList.size();

		final Semaphore semaphore = new Semaphore(numSellers, true);
		try {
			semaphore.acquire(numSellers);
		} catch (InterruptedException e) {
			AppUtils.logError(this.getClass(), e);
		}
		Map<String, List<Lot>> allSellersMap = new HashMap<>();
		for (FollowingSeller seller : sellerList) {
			String[] hostUrls = {Environment.getEnvironment().equals(Environment.EnvironmentType.PROD) ?
					context.getString(R.string.algolia_host_prod) : context.getString(R.string.algolia_host_stage)
			};
			String applicationID = context.getString(R.string.algolia_app_id);
			String apiKey = context.getString(R.string.algolia_api_key);
			Client client = new Client(applicationID, apiKey, hostUrls);
			String indexName = Environment.getEnvironment().equals(Environment.EnvironmentType.STAGE) ? "upcoming_lots_postDateTime_desc_stage" : "upcoming_lots_postDateTime_desc_prod";
			Index index = client.getIndex(indexName);
			if (subscriptionService.doesSellerLotsExist(seller.houseRef)) {
				allSellersMap.put(seller.houseRef, subscriptionService.getSellerLots(seller.houseRef));
				semaphore.release();
				if (semaphore.availablePermits() == numSellers) {
					subscriptionService.notifySubscribers(Interfaces.FollowingSellersUpdated.class, totalNumberOfSellers, allSellers, allSellersMap);
					for (FollowingSeller followingItem : sellerList) {
						getFollowingItemCount(LotsSectionType.SELLERS, followingItem.houseRef, followingItem.lastSearchedDate, null);
					}
				}
			} else {
				String indexNameFinal = indexName;
				// Empty query text with the fixed filter plus this houseRef.
				index.searchAsync(new Query("") //search query, leave empty to return all records
								.setClickAnalytics(true)
								.setPage(0)
								.setHitsPerPage(12)
								.setAttributesToRetrieve("lotTitle", "objectID", "lotRef", "estimateLow", "estimateHigh", "currencyCode",
										"currencySymbol", "photoPath", "lotNumber", "dateTimeUTCUnix", "endTimeUTCUnix", "hasImage", "photoHeight",
										"photoWidth", "saleType", "currentBid", "bidCount") //the attributes to be retrieved
								.setAttributesToHighlight("")
								.setFilters("(closed:false AND banned:false AND channelIDs:1 AND unlotted:false AND onlineOnly:false AND NOT saleType:'View Only' AND NOT subcategoryRef:7IA742QGM5) AND houseRef:" + seller.houseRef)
						, new SellerLotsSearchHandler(this, allSellersMap, seller, indexNameFinal, semaphore, numSellers, totalNumberOfSellers, allSellers, sellerList));
			}
		}
	}

	/**
	 * Completion of one getKeywordLots search: keeps the lots found and, once the last search is
	 * back, publishes them. Called through KeywordLotsSearchHandler.
	 */
	public void onKeywordLotsSearched(Map<Long, List<Lot>> allKeywordsMap, FollowingKeyword keyword, String indexNameFinal, Semaphore semaphore, int numKeywords, int totalNumberOfKeywords, List<FollowingKeyword> allKeywords, List<FollowingKeyword> keywordList, JSONObject jsonObject, AlgoliaException error) {
		// Parse failures are caught, and the permit below is still released, so a failed search
		// counts as done and the publish goes ahead without that keyword's entry.
		try {
			AlgoliaLots algoliaLots = new Gson().fromJson(jsonObject.toString(), AlgoliaLots.class);
			List<AlgoliaLots.AlgoliaLot> algoliaLotList = algoliaLots.hits == null ? new ArrayList() : algoliaLots.hits;
			// The same 12 converted lots go into the map for this publish and into the keyword
			// cache that later getKeywordLots calls read.
			allKeywordsMap.put(keyword.getKeywordID(), algoliaLots.toLots(indexNameFinal, 0, 12));
			subscriptionService.setKeywordLots(keyword.getWithAll(), algoliaLots.toLots(indexNameFinal, 0, 12));
		}catch(Exception ex) {
			//Catch to prevent crashing.
		}
		// Released whether or not parsing succeeded.
		semaphore.release();
		// Only the completion that brings the permits back to numKeywords publishes. Example: with
		// 4 keywords the count reaches 1, 2, 3, 4, and the fourth publishes and starts 4 count
		// lookups.
		if (semaphore.availablePermits() == numKeywords) {
			subscriptionService.notifySubscribers(Interfaces.FollowingKeywordsUpdated.class, totalNumberOfKeywords, allKeywords, allKeywordsMap);
			// Counts are requested with a null callback, so they arrive only through the count
			// events.
			for (FollowingKeyword followingItem : keywordList) {
				getFollowingItemCount(LotsSectionType.KEYWORDS, followingItem.getWithAll(), followingItem.lastSearchedDate, null);
			}
		}
	}

	/**
	 * Completion of one getCategoryLots search: keeps the lots found and, once the last search is
	 * back, publishes them. Called through CategoryLotsSearchHandler.
	 */
	public void onCategoryLotsSearched(Map<String, List<Lot>> allCategoryMap, FollowingCategory followingCategory, String indexNameFinal, Semaphore semaphore, int numCategories, int totalNumberOfCategories, List<FollowingCategory> allCategories, List<FollowingCategory> categoryList, JSONObject jsonObject, AlgoliaException error) {
		// Same as onKeywordLotsSearched but keyed by categoryRef in both the map and the cache.
		try {
			AlgoliaLots algoliaLots = new Gson().fromJson(jsonObject.toString(), AlgoliaLots.class);
			allCategoryMap.put(followingCategory.categoryRef, algoliaLots.toLots(indexNameFinal, 0, 12));
			subscriptionService.setCategoryLots(followingCategory.categoryRef, algoliaLots.toLots(indexNameFinal, 0, 12));
		}catch(Exception ex) {
			//Catch to prevent crashing.
		}
		// Released whether or not parsing succeeded, so the batch always finishes once every
		// search has answered.
		semaphore.release();
		if (semaphore.availablePermits() == numCategories) {
			subscriptionService.notifySubscribers(Interfaces.FollowingCategoriesUpdated.class, totalNumberOfCategories, allCategories, allCategoryMap);
			for (FollowingCategory followingItem : categoryList) {
				getFollowingItemCount(LotsSectionType.CATEGORIES, followingItem.categoryRef, followingItem.lastSearchedDate, null);
			}
		}
	}

	/**
	 * Completion of one getArtistLots search: keeps the lots found and, once the last search is
	 * back, publishes them. Called through ArtistLotsSearchHandler.
	 */
	public void onArtistLotsSearched(Map<String, List<Lot>> allArtistMap, Artist artist, String indexNameFinal, Semaphore semaphore, int numArtists, int totalNumberOfArtists, List<Artist> allArtists, List<Artist> artistList, JSONObject jsonObject, AlgoliaException error) {
		// Same flow keyed by artist ref.
		try {
			AlgoliaLots algoliaLots = new Gson().fromJson(jsonObject.toString(), AlgoliaLots.class);
			allArtistMap.put(artist.getArtistRef(), algoliaLots.toLots(indexNameFinal, 0, 12));
			subscriptionService.setArtistLots(artist.getArtistRef(), algoliaLots.toLots(indexNameFinal, 0, 12));
		}catch(Exception ex) {
			//Catch to prevent crashing.
		}
		semaphore.release();
		if (semaphore.availablePermits() == numArtists) {
			subscriptionService.notifySubscribers(Interfaces.FollowingArtistsUpdated.class, totalNumberOfArtists, allArtists, allArtistMap);
			for (Artist followingItem : artistList) {
				getFollowingItemCount(LotsSectionType.ARTISTS, followingItem.getArtistRef(), followingItem.lastSearchedDate, null);
			}
		}
	}

	/**
	 * Completion of one getSellerLots search: keeps the lots found and, once the last search is
	 * back, publishes them. Called through SellerLotsSearchHandler.
	 */
	public void onSellerLotsSearched(Map<String, List<Lot>> allSellersMap, FollowingSeller seller, String indexNameFinal, Semaphore semaphore, int numSellers, int totalNumberOfSellers, List<FollowingSeller> allSellers, List<FollowingSeller> sellerList, JSONObject jsonObject, AlgoliaException error) {
		// Same flow keyed by houseRef.
		try {
			AlgoliaLots algoliaLots = new Gson().fromJson(jsonObject.toString(), AlgoliaLots.class);
			allSellersMap.put(seller.houseRef, algoliaLots.toLots(indexNameFinal, 0, 12));
			subscriptionService.setSellerLots(seller.houseRef, algoliaLots.toLots(indexNameFinal, 0, 12));
		}catch(Exception ex) {
			//Catch to prevent crashing.
		}
		semaphore.release();
		if (semaphore.availablePermits() == numSellers) {
			subscriptionService.notifySubscribers(Interfaces.FollowingSellersUpdated.class, totalNumberOfSellers, allSellers, allSellersMap);
			for (FollowingSeller followingItem : sellerList) {
				getFollowingItemCount(LotsSectionType.SELLERS, followingItem.houseRef, followingItem.lastSearchedDate, null);
			}
		}
	}

	/**
	 * Uses this class's own task.
	 */
	public void executeAsync(final List<ApiCall> callList, final ApiCallback callback) {
		executeAsync(task, callList, callback);
	}

	/**
	 * Runs each call in its own job and ends the caller's callback once all have finished, through
	 * a waiting job whose result is null.
	 */
	public void executeAsync(InvaluableAsyncTask task, final List<ApiCall> callList, final ApiCallback callback) {
		final int numCalls = callList.size();
		// Made with numCalls permits and drained below, so none are free until calls finish.
		final Semaphore semaphore = new Semaphore(numCalls, true);
		try {
			// Taking permits that were just created does not wait; the catch only logs.
			semaphore.acquire(numCalls);
		} catch (InterruptedException e) {
			AppUtils.logError(this.getClass(), e);
		}

		// This waiting job blocks until every call has given back its permit, and its end is what
		// reaches the caller's callback. Example: with 3 calls it waits for 3 releases; with none,
		// acquire(0) returns at once.
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {
			@Override
			protected Object execute() throws Exception {
				// Blocks the thread running this job until all calls have released.
				semaphore.acquire(numCalls);
				return null;
			}
		}, callback);
		// innerCallback overrides only onBackgroundFinished, so each call's own result or error is
		// not forwarded to the caller's callback.
		ApiCallback innerCallback = new ApiCallback() {
			@Override
			public void onBackgroundFinished() {
				semaphore.release();
			}
		};
		// Each call is scheduled after the waiting job, all sharing innerCallback.
		for (final ApiCall call : callList) {
			task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

				@Override
				protected Object execute() throws Exception {
					call.execute();
					return null;
				}
			}, innerCallback);
		}
	}

	public void getUsersNotifications(ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws InvaluableException {
				return appService.getUsersNotificationSettings();
			}
		}, callback);
	}

	public void updateNotification(FCMUpdateNotificationRequest notificationRequest, ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws InvaluableException {
				return appService.updateNotificationSetting(notificationRequest);
			}
		}, callback);
	}

	public void getNotificationHistory(final int numberOfRows, final String lastNotificationId, ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws InvaluableException {
				return appService.getNotificationHistory(numberOfRows, lastNotificationId);
			}
		}, callback);
	}

	/**
	 * Marks the given notification IDs as read; the job's result is null.
	 */
	public void markNotificationRead(List<Long> ids, ApiCallback callback) throws InvaluableException {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob<Void>() {

			@Override
			protected Void execute() throws InvaluableException {
				appService.markNotificationRead(ids);
				return null;
			}
		}, callback);
	}

	public void deleteNotifications(List<Long> ids, ApiCallback callback) throws InvaluableException {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob<Void>() {

			@Override
			protected Void execute() throws InvaluableException {
				appService.deleteNotifications(ids);
				return null;
			}
		}, callback);
	}

	public void deleteAll(ApiCallback callback) throws InvaluableException {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob<Void>() {

			@Override
			protected Void execute() throws InvaluableException {
				appService.deleteAll();
				return null;
			}
		}, callback);
	}

	public void getUnreadNotificationsCount(ApiCallback callback) throws InvaluableException {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws InvaluableException {
				// Stores the unread count as the badge count; the job's result is null.
				subscriptionService.setBadgeCount(appService.getUnreadNotificationsCount());
				return null;
			}
		}, callback);
	}

	public void getMyNotificationsCount(ApiCallback callback) throws InvaluableException {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {
			@Override
			protected Object execute() throws InvaluableException {
				subscriptionService.setMyNotificationsCount(appService.getMyNotificationsCount());
				return null;
			}
		}, callback);
	}

	public void triggerOutbidNotifications(ApiCallback callback) throws InvaluableException {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws InvaluableException {
				appService.triggerOutbidNotifications();
				return null;
			}
		}, callback);
	}

	/**
	 * Two registrations: the live chat token once, and the backend device token when logged in and
	 * not yet registered. Neither takes a callback.
	 */
	public void registerFCMDeviceTokenIfLoggedIn() {
		final String deviceToken = prefs.fcmDeviceToken().get();

		// The flag is stored before registering, so later calls skip live chat registration
		// however that first call turns out.
		if (!prefs.liveChatTokenRegistered().getOr(false) && !TextUtils.isEmpty(deviceToken)) {
			prefs.liveChatTokenRegistered().put(true);
			LiveChatUtils.Companion.registerDeviceToken(context, deviceToken);
		}

		// The backend registration needs the login flag, an unset registered flag and a non-empty
		// token.
		if (prefs.isLoggedIn().get() && !prefs.deviceTokenRegistered().get() && !TextUtils.isEmpty(deviceToken)) {
			task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

				@Override
				protected Object execute() throws InvaluableException {
					return appService.registerDevice(deviceToken);
				}
			}, null);
		}
	}

	/**
	 * Unregisters the device token read from prefs when the job runs.
	 */
	public void unregisterFCMDeviceToken(ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws InvaluableException {
				// The token is read at run time, so a token changed after scheduling is the one
				// sent.
				appService.unregisterDevice(prefs.fcmDeviceToken().get());
				return null;
			}
		}, callback);
	}

	/**
	 * Loads an artist bio, publishes it with ArtistBioUpdated and returns it.
	 */
	public void getArtistBio(String artistRef, ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws InvaluableException {
				ArtistBio artistBio = appService.getArtistBio(artistRef);
				// The event goes out even when the bio is null.
				subscriptionService.notifySubscribers(Interfaces.ArtistBioUpdated.class, artistBio);
				return artistBio;
			}
		}, callback);
	}

	public void isArtistFollowed(String artistRef, ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws InvaluableException {
				return appService.isArtistFollowed(artistRef);
			}
		}, callback);
	}

	public void getAvailableWorks(String artistRef, int pageNum, int pageSize, String sort, ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws InvaluableException {
				return appService.getAvailableWorks(artistRef, pageNum, pageSize, sort);
			}
		}, callback);
	}

	public void resetInvoice(Long invoiceId, ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws InvaluableException {
				appService.resetInvoice(invoiceId);
				return null;
			}
		}, callback);
	}

	public void getLiveVideoSubscriberToken(String catalogRef, ApiCallback callback) throws InvaluableException {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws InvaluableException {
				return appService.getLiveVideoSubscriberToken(catalogRef);
			}
		}, callback);
	}

	public void getYoptoToken(final YoptoTokenRequest yoptoTokenRequest, ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws InvaluableException {
				appService.getYoptoToken(yoptoTokenRequest);
				return null;
			}
		}, callback);
	}

	/**
	 * Returns the review summary for the seller under the given appId.
	 */
	public void getSellerReviewBottomLine(String appId, String sellerRef, ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws InvaluableException {
				return appService.getSellerReviewBottomLine(appId, sellerRef);
			}
		}, callback);
	}

	/**
	 * Shipping, insurance, tax and total for the order's lot and ship address.
	 */
	public void getShippingTotal(final BuyNowOrder order, final ApiCallback callback) {
		task.doInBackground(new InvaluableAsyncTask.BackgroundJob() {

			@Override
			protected Object execute() throws Exception {
				// Calls checkOutApiService rather than appService; its result is the job's result.
				return checkOutApiService.getShippingTotal(order);
			}
		}, callback);
	}
}

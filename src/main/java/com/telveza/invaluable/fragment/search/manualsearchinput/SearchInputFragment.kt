/*
 * Runs a type-ahead search screen in which the text in a search view drives one multi-index
 * Algolia request over four indices: query suggestions, categories, artists and houses. Each index
 * returns at most four hits, and only once the query is three or more characters long. Each hits
 * callback converts its JSON hits into a local suggestion list, and updateSuggestionsRecyclerView
 * merges the four lists into one sectioned list, or shows recent searches when all four are empty.
 * Picking a suggestion or a recent search logs a Firebase event, asks the host BaseActivity to
 * open results and stores a recent search. onCreateView/onDetach swap the window's soft input
 * mode, onResume/onPause add and remove the keyboard and recent-search listeners, and
 * onDestroyView drops the binding and disconnects the searchers.
 */
package com.telveza.invaluable.fragment.search.manualsearchinput

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.algolia.instantsearch.core.connection.ConnectionHandler
import com.algolia.instantsearch.searchbox.connectView
import com.algolia.instantsearch.searchbox.SearchBoxConnector
import com.algolia.instantsearch.searcher.hits.HitsSearcher
import com.algolia.instantsearch.searcher.hits.addHitsSearcher
import com.algolia.instantsearch.searcher.hits.SearchForQuery
import com.algolia.instantsearch.searcher.multi.MultiSearcher
import com.algolia.search.client.ClientSearch
import com.algolia.search.configuration.CallType
import com.algolia.search.configuration.ConfigurationSearch
import com.algolia.search.configuration.RetryableHost
import com.algolia.search.helper.deserialize
import com.algolia.search.model.APIKey
import com.algolia.search.model.ApplicationID
import com.algolia.search.model.IndexName
import com.algolia.search.model.search.Query
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.telveza.invaluable.R
import com.telveza.invaluable.activity.BaseActivity
import com.telveza.invaluable.api.Environment
import com.telveza.invaluable.api.model.commonmodel.main.Artist
import com.telveza.invaluable.api.model.response.gallery.Seller
import com.telveza.invaluable.api.model.response.search.SearchCategory
import com.telveza.invaluable.api.model.response.searchoas.Category
import com.telveza.invaluable.database.model.RecentSearch
import com.telveza.invaluable.databinding.FragmentSearchInputBinding
import com.telveza.invaluable.fragment.search.manualsearchinput.adapter.SuggestionsAdapter
import com.telveza.invaluable.fragment.search.manualsearchinput.hits.connectHitsView
import com.telveza.invaluable.fragment.search.manualsearchinput.list.artist.AlgoliaArtist
import com.telveza.invaluable.fragment.search.manualsearchinput.list.artist.AlgoliaArtistAdapter
import com.telveza.invaluable.fragment.search.manualsearchinput.list.artist.AlgoliaArtistSimple
import com.telveza.invaluable.fragment.search.manualsearchinput.list.category.AlgoliaCategory
import com.telveza.invaluable.fragment.search.manualsearchinput.list.category.AlgoliaCategoryAdapter
import com.telveza.invaluable.fragment.search.manualsearchinput.list.category.AlgoliaCategorySimple
import com.telveza.invaluable.fragment.search.manualsearchinput.list.house.AlgoliaHouse
import com.telveza.invaluable.fragment.search.manualsearchinput.list.house.AlgoliaHouseAdapter
import com.telveza.invaluable.fragment.search.manualsearchinput.list.house.AlgoliaHouseSimple
import com.telveza.invaluable.fragment.search.manualsearchinput.list.keyword.AlgoliaKeyword
import com.telveza.invaluable.fragment.search.manualsearchinput.list.keyword.AlgoliaKeywordAdapter
import com.telveza.invaluable.fragment.search.manualsearchinput.list.keyword.AlgoliaKeywordSimple
import com.telveza.invaluable.notification.Interfaces
import com.telveza.invaluable.service.callback.ApiCallback
import com.telveza.invaluable.util.AppUtils
import com.telveza.invaluable.util.SearchFilterUtils
import com.telveza.invaluable.util.constants.Constants
import com.telveza.invaluable.widget.text.Font

import io.ktor.util.toUpperCasePreservingASCIIRules

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar

/**
 * Implements RecentSearchesUpdated so that InstantSearchUtils can push recent-search changes, but
 * only between onResume and onPause, when it is subscribed. Every `activity as BaseActivity?` cast
 * expects the host to be a BaseActivity or null; any other activity type makes the cast throw.
 */
class SearchInputFragment : Fragment(), Interfaces.RecentSearchesUpdated {

    /**
     * Non-null only from onCreateView until onDestroyView. The keyboard callbacks read it with
     * safe calls so that a late event does nothing once the view is gone.
     */
    private var _binding: FragmentSearchInputBinding? = null
    /**
     * Only picks the Firebase event name in search: "home_search" when true, "search" otherwise.
     */
    private var isHomePageSearch = false

    /**
     * Last height measured by keyboardLayoutListener. onShowKeyboard uses it as the base of the
     * suggestion list's bottom margin, so it holds whatever the most recent layout pass stored.
     */
    private var keyboardHeight = 0
    /**
     * Keeps onResume from registering a second visibility listener; onPause resets it after
     * unregistering through keyboardUnregistrar.
     */
    private var keyboardListenersAttached = false
    private var keyboardUnregistrar: Unregistrar? = null

    /**
     * Built in onViewCreated and stays null before then, which is why calls on it use safe calls.
     */
    private var suggestionsAdapter: SuggestionsAdapter? = null
    /**
     * This holds the soft input mode read from the window in onCreateView. onDetach writes it
     * back to the window.
     */
    private var softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING

    /**
     * Throws if read outside the onCreateView..onDestroyView window.
     */
    private val binding get() = _binding!!

    /**
     * Chosen once, when the fragment is constructed: only the PROD environment gets the first
     * host, and every other environment gets the second.
     */
    private var hostName = if (Environment.getEnvironment() == Environment.EnvironmentType.PROD)
        "search.example" else "search-staging.example"

    // algolia search
    private val host: RetryableHost = RetryableHost(hostName, CallType.Read)
    /**
     * Lists a single read host, so every search request from this fragment goes to that one host.
     */
    private val config = ConfigurationSearch(
        ApplicationID("YOUR_APP_ID"),
        APIKey("NO_KEY"),
        hosts = listOf(host)
    )
    /**
     * Bundles the four HitsSearchers added below, so one searchAsync call queries all four indices
     * in a single request.
     */
    private val multiSearcher: MultiSearcher = MultiSearcher(ClientSearch(config))
    /**
     * Each searcher asks for 4 hits and only searches when the query has at least 3 characters:
     * "va" sends nothing, while "vas" queries the index. The same limits apply to the other three
     * searchers.
     */
    private val categoriesSearcher: HitsSearcher = multiSearcher.addHitsSearcher(
        indexName = IndexName("categories_prod"),
        query = Query(hitsPerPage = 4),
        triggerSearchFor = SearchForQuery.lengthAtLeast(3)
    )
    /**
     * The keyword suggestions index has a fixed name; the artists and houses index names below
     * switch on the environment.
     */
    private val keywordsSearcher: HitsSearcher = multiSearcher.addHitsSearcher(
        indexName = IndexName("upcoming_lots_prod_query_suggestions"),
        query = Query(hitsPerPage = 4),
        triggerSearchFor = SearchForQuery.lengthAtLeast(3)
    )
    private val artistsSearcher: HitsSearcher = multiSearcher.addHitsSearcher(
        indexName = IndexName(if (Environment.getEnvironment() == Environment.EnvironmentType.PROD)
            "artists_default_prod" else "artists_default_stage"),
        query = Query(hitsPerPage = 4),
        triggerSearchFor = SearchForQuery.lengthAtLeast(3)
    )
    private val housesSearcher: HitsSearcher = multiSearcher.addHitsSearcher(
        indexName = IndexName(if (Environment.getEnvironment() == Environment.EnvironmentType.PROD)
            "houses_default_prod" else "houses_default_stage"),
        query = Query(hitsPerPage = 4),
        triggerSearchFor = SearchForQuery.lengthAtLeast(3)
    )

    /**
     * Feeds the search box text into the multiSearcher, so one query change reaches all four
     * indices at once.
     */
    private val searchBoxConnector = SearchBoxConnector(searcher = multiSearcher)
    /**
     * Collects every connection so that onDestroyView can disconnect them all with a single
     * clear().
     */
    private val connection = ConnectionHandler(searchBoxConnector)

    /**
     * The four suggestion lists are filled by the hits callbacks, emptied when the query drops
     * below 3 characters, and read by updateSuggestionsRecyclerView.
     */
    private var auctionHouseSuggestions: MutableList<Seller> = mutableListOf()
    /**
     * This list is replaced wholesale by the keywords callback, while the other three are cleared
     * and refilled in place.
     */
    private var keywordSuggestions: MutableList<String> = mutableListOf()
    private var categorySuggestions: MutableList<com.telveza.invaluable.api.model.response.searchoas.Category> = mutableListOf()
    private var artistSuggestions: MutableList<Artist> = mutableListOf()

    /**
     * Set through setCurrentSearchString and copied into the search view once, in onViewCreated.
     */
    private var currentSearchKeyword = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSearchInputBinding.inflate(inflater, container, false)

        // The previous mode must be read before the switch to ADJUST_PAN, because onDetach writes
        // the saved value back.
        softInputMode = requireActivity().window.attributes.softInputMode
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding.searchView.findViewById<ImageView>(R.id.search_close_btn))?.let {
            // The search view's close button is tinted black and given a ripple foreground; its
            // background is removed so that only the ripple draws.
            it.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP)
            it.foreground = ContextCompat.getDrawable(requireContext(), R.drawable.ripple_rounded_button_light)
            it.background = null

            AppUtils.addScaleAnimationOnTouch(it, it)
        }

        // These four adapters are only handed to connectHitsView; the list on screen shows
        // suggestionsAdapter, which is set on binding.hits further down.
        val categoryAdapter = AlgoliaCategoryAdapter()
        val keywordsAdapter = AlgoliaKeywordAdapter()
        val artistAdapter = AlgoliaArtistAdapter()
        val housesAdapter = AlgoliaHouseAdapter()

        // A query change scrolls the list back to the top. Below 3 characters the searchers stop
        // firing, so all four lists are cleared here by hand: going from "vase" to "va" empties
        // the suggestions instead of leaving the "vase" hits showing. A null query changes
        // nothing, and a null submit becomes "", which search ignores.
        val searchBoxViewModel = InvaluableSearchBox(binding.searchView,
            onQueryChanged = {
                (binding.hits.layoutManager as LinearLayoutManager?)?.scrollToPosition(0)

                if (it != null) {
                    if (it.length < 3) {
                        keywordSuggestions.clear()
                        categorySuggestions.clear()
                        auctionHouseSuggestions.clear()
                        artistSuggestions.clear()

                        updateSuggestionsRecyclerView()
                    }
                }
            },
            onQuerySubmitted = { search(it ?: "") }
        )
        // When the search view gains focus, the keyboard is shown for the inner view that actually
        // holds the focus; the requestFocus call near the end of onViewCreated ends up here.
        binding.searchView.setOnQueryTextFocusChangeListener { v, q ->
            if (q) {
                val viewToFocus = v.findFocus()
                showInputMethod(viewToFocus)
            }
        }

        // Ties the search box to the connector; the connection is kept in connection so that
        // onDestroyView can undo it.
        connection += searchBoxConnector.connectView(searchBoxViewModel)

        // Keywords
        connection += keywordsSearcher.connectHitsView(keywordsAdapter) { response ->
            val hitsSimple = response.hits.map { Gson().fromJson(it.json.toString(), AlgoliaKeywordSimple::class.java) }
            // Each hit is parsed again with Gson into a simple class, and only its query field is
            // kept. The lambda returns the deserialized hits, which is the same pattern the other
            // three callbacks follow.
            keywordSuggestions = hitsSimple.map { it.query }.toMutableList()

            updateSuggestionsRecyclerView()
            response.hits.deserialize(AlgoliaKeyword.serializer())
        }

        // Artist
        connection += artistsSearcher.connectHitsView(artistAdapter) { response ->
            val hitsSimple = response.hits.map { Gson().fromJson(it.json.toString(), AlgoliaArtistSimple::class.java) }
            // Clear-then-add keeps the same list instance and leaves exactly this response's hits,
            // at most 4.
            artistSuggestions.clear()
            artistSuggestions.addAll(hitsSimple.map { Artist(it.displayName, it.artistRef) })

            updateSuggestionsRecyclerView()
            response.hits.deserialize(AlgoliaArtist.serializer())
        }

        // Houses
        connection += housesSearcher.connectHitsView(housesAdapter) { response ->
            val hitsSimple = response.hits.map { Gson().fromJson(it.json.toString(), AlgoliaHouseSimple::class.java) }
            // Each house hit becomes a Seller made from its name and ref; the ref is what a later
            // click uses to fetch the full seller.
            auctionHouseSuggestions.clear()
            auctionHouseSuggestions.addAll(hitsSimple.map { Seller(it.houseName, it.houseRef) })

            updateSuggestionsRecyclerView()
            response.hits.deserialize(AlgoliaHouse.serializer())
        }

        // Categories
        connection += categoriesSearcher.connectHitsView(categoryAdapter) { response ->
            val hitsSimple = response.hits.map { Gson().fromJson(it.json.toString(), AlgoliaCategorySimple::class.java) }
            categorySuggestions.clear()
            categorySuggestions.addAll(hitsSimple.map {
                // The category ref comes from the hit's url: take the last non-empty "/" segment,
                // then the last non-empty "-" part of it. For example "/c/fine-art/paintings-123/"
                // gives "paintings-123" and then "123". A url with no non-empty segment makes
                // last{} throw NoSuchElementException.
                Category(
                    it.name,
                    it.url.split("/").last { it.isNotEmpty() }.split("-")
                        .last { it.isNotEmpty() }
                )
            })

            updateSuggestionsRecyclerView()
            response.hits.deserialize(AlgoliaCategory.serializer())
        }

        // Suggestions recycler view
        suggestionsAdapter = SuggestionsAdapter(activity)
        // Every suggestion type gets a click listener that routes to the same action its
        // recent-search entry uses.
        suggestionsAdapter?.setOnCategoryClickListener(object : SuggestionsAdapter.OnCategoryClickListener{
            override fun onCategoryClicked(category: Category) {
                searchCategory(category)
            }
        })
        suggestionsAdapter?.setOnKeywordClickListener(object : SuggestionsAdapter.OnKeywordClickListener{
            override fun onKeywordClicked(keyword: String) {
                search(keyword)
            }
        })
        suggestionsAdapter?.setOnAuctionHouseClickListener(object : SuggestionsAdapter.OnAuctionHouseClickListener{
            override fun onAuctionHouseClicked(auctionHouse: Seller) {
                // A house suggestion needs a non-null sellerRef; the full Seller is fetched by
                // that ref before any navigation happens.
                getAuctionHouseUsingRef(auctionHouse.sellerRef!!)
            }
        })
        suggestionsAdapter?.setOnArtistClickListener(object : SuggestionsAdapter.OnArtistClickListener{
            override fun onArtistClicked(artist: Artist) {
                searchArtist(artist)
            }
        })

        // A LinearLayoutManager is required, because onQueryChanged casts the layout manager to it
        // in order to scroll to the top.
        binding.hits.layoutManager = LinearLayoutManager(context)
        binding.hits.adapter = suggestionsAdapter

        // Edit font size and type set to search view
        binding.searchView.findViewById<TextView>(R.id.search_src_text)?.typeface = Font.GothamBook.getTypeface(requireContext())
        // Sizes given as a plain float are in sp.
        binding.searchView.findViewById<TextView>(R.id.search_src_text)?.textSize = 15f

        // Set search string after connection handler set.
        binding.searchView.setQuery(currentSearchKeyword, false)

        // Get recently searched keywords
        (activity as BaseActivity?)?.loadRecentSearches()

        // Searches the current text; an empty query is ignored by search.
        binding.iconSearch.setOnClickListener {
            search(binding.searchView.query.toString())
        }
        binding.cancel.setOnClickListener {
            close()
        }
        // Refreshing right after the clear lets the recent-searches views switch to their empty
        // state.
        binding.clearSearchHistory.setOnClickListener {
            (activity as BaseActivity?)?.removeAllRecentSearches()
            updateSuggestionsRecyclerView()
        }

        // Fires the focus listener above, which opens the keyboard.
        binding.searchView.requestFocus()

        // Runs an initial search with whatever query is already in the box, such as a preset
        // currentSearchKeyword.
        multiSearcher.searchAsync()
    }

    private fun showInputMethod(view: View) {
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, 0)
    }

    /**
     * Sections always appear in the order keywords, artists, houses, categories, each one a title
     * followed by its items, with a divider only between two sections that are present. For
     * example, 2 keywords, 0 artists, 1 house and 0 categories give [Title, Keyword, Keyword,
     * Divider, Title, House].
     */
    private fun updateSuggestionsRecyclerView() {
        val suggestions = arrayListOf<SuggestionsAdapter.SuggestionType>()

        if (keywordSuggestions.isNotEmpty()) {
            val suggestedSearches = getString(R.string.suggested_searches)
            suggestions.add(SuggestionsAdapter.TitleType(suggestedSearches))

            suggestions.addAll(keywordSuggestions.map { SuggestionsAdapter.KeywordType(it) })
        }

        if (artistSuggestions.isNotEmpty()) {
            // Only a section that follows an earlier one gets a divider, so the list never starts
            // with one.
            if (suggestions.isNotEmpty()) {
                suggestions.add(SuggestionsAdapter.DividerType())
            }
            // Only the artists title is upper-cased; the other titles are used exactly as the
            // string resources give them.
            val suggestedArtists = getString(R.string.suggested_artists).toUpperCasePreservingASCIIRules()
            suggestions.add(SuggestionsAdapter.TitleType(suggestedArtists))

            suggestions.addAll(artistSuggestions.map { SuggestionsAdapter.ArtistType(it) })
        }

        if (auctionHouseSuggestions.isNotEmpty()) {
            if (suggestions.isNotEmpty()) {
                suggestions.add(SuggestionsAdapter.DividerType())
            }
            val suggestedSellers = getString(R.string.suggested_sellers)
            suggestions.add(SuggestionsAdapter.TitleType(suggestedSellers))

            suggestions.addAll(auctionHouseSuggestions.map { SuggestionsAdapter.AuctionHouseType(it) })
        }

        if (categorySuggestions.isNotEmpty()) {
            if (suggestions.isNotEmpty()) {
                suggestions.add(SuggestionsAdapter.DividerType())
            }
            val suggestedCategories = getString(R.string.suggested_categories)
            suggestions.add(SuggestionsAdapter.TitleType(suggestedCategories))

            suggestions.addAll(categorySuggestions.map { SuggestionsAdapter.CategoryType(it) })
        }

        suggestionsAdapter?.setViewTypes(suggestions)

        // Hide if hits is empty, otherwise hide recent searches
        binding.hits.visibility = if (suggestions.isEmpty()) View.GONE else View.VISIBLE
        // The suggestion list and the recent-searches layout are never visible together: recent
        // searches show only when there are no suggestions.
        binding.recentSearchesLayout.visibility = if (suggestions.isEmpty()) View.VISIBLE else View.GONE

        // The recent list is reloaded from InstantSearchUtils on every rebuild, not taken from a
        // callback argument.
        updateRecentSearchesListView(InstantSearchUtils.getRecentSearches(context))
    }

    /**
     * A new adapter and click listener are built on each call. The listener captures this call's
     * list, so positions map onto the same items the adapter shows. An empty list keeps the old
     * adapter but hides the list and shows the no-searches text.
     */
    private fun updateRecentSearchesListView(recentSearchList: List<RecentSearch>) {
        binding.noSearchesText.visibility = if (recentSearchList.isNotEmpty()) View.GONE else View.VISIBLE
        binding.clearSearchHistory.visibility = if (recentSearchList.isNotEmpty()) View.VISIBLE else View.GONE

        if (recentSearchList.isNotEmpty()) {
            val listAdapter = RecentSearchesAdapter(requireContext(), recentSearchList)
            binding.listView.adapter = listAdapter
            listAdapter.notifyDataSetChanged()

            binding.listView.setOnItemClickListener { parent, view, position, _id ->
                if (position < 0 || position >= recentSearchList.size) { return@setOnItemClickListener }
                val recentSearch = recentSearchList[position]

                // A house entry stores the seller ref as its value and goes through a fresh
                // lookup. Category and artist entries are rebuilt from the stored name and value.
                // A keyword entry, or any unknown type, is searched again by its name.
                if (recentSearch.searchType == RecentSearch.Type.HOUSE.type) {
                    getAuctionHouseUsingRef(recentSearch.searchValue)
                } else if (recentSearch.searchType == RecentSearch.Type.CATEGORY.type) {
                    searchCategory(Category(recentSearch.searchName, recentSearch.searchValue))
                } else if (recentSearch.searchType == RecentSearch.Type.ARTIST.type) {
                    searchArtist(Artist(recentSearch.searchName, recentSearch.searchValue))
                } else {
                    search(recentSearch.searchName)
                }
            }
        }
        binding.listView.visibility = if (recentSearchList.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * The house is fetched by ref first. The result is used only if the fragment still has an
     * activity and the response is a Seller; any other response is ignored.
     */
    private fun getAuctionHouseUsingRef(auctionHouseRef: String) {
        InstantSearchUtils.searchAuctionHouse(activity, auctionHouseRef, object : ApiCallback() {
            override fun onSuccess(responseObject: Any) {
                if (activity != null && responseObject is Seller) {
                    searchAuctionHouse(responseObject)
                }
            }
        })
    }

    /**
     * Hides the keyboard, closes the overlay and opens the house page with the current query text,
     * then logs the event and records a HOUSE recent search whose value is sellerRef, so the
     * recent-search click can look the house up again.
     */
    private fun searchAuctionHouse(auctionHouse: Seller) {
        AppUtils.hideKeyboard(activity)
        (activity as BaseActivity?)?.closeOverLay()

        // Show search results when auction house chosen
        (activity as BaseActivity?)?.showAuctionHousePageScreen(binding.searchView.query.toString(), auctionHouse)

        // Track via firebase
        trackFirebase("search_seller", "seller", auctionHouse.sellerName)
        // Add to recent searches
        (activity as BaseActivity?)?.addRecentSearch(RecentSearch(
            auctionHouse.sellerName, RecentSearch.Type.HOUSE.type, auctionHouse.sellerRef, false))
    }

    /**
     * Follows the same steps as searchAuctionHouse, but for an artist; artistRef is stored as the
     * value so that the recent-search click can rebuild the Artist.
     */
    private fun searchArtist(artist: Artist) {
        AppUtils.hideKeyboard(activity)
        (activity as BaseActivity?)?.closeOverLay()

        // Show search results when artist chosen
        (activity as BaseActivity?)?.showArtistPage(binding.searchView.query.toString(), artist)

        // Track via firebase
        trackFirebase("search_artist", "artist", artist.displayName)
        // Add to recent searches
        (activity as BaseActivity?)?.addRecentSearch(RecentSearch(
            artist.displayName, RecentSearch.Type.ARTIST.type, artist.artistRef, false))
    }

    private fun searchCategory(searchCategory: Category) {
        // Super categories are recognised by name alone. They are built from the ref only and open
        // category results, while any other category is built from both name and ref and opens
        // sub-category results.
        val isSuperCategory = Constants.ALGOLIA_SUPER_CATEGORIES.contains(searchCategory.name)
        val selectedCategory = if (isSuperCategory) SearchCategory.getSuperCategory(searchCategory.ref)
        else SearchCategory.getCustomCategory(searchCategory.name, searchCategory.ref)

        // Track via firebase
        trackFirebase("search_category", "category", searchCategory.name)

        AppUtils.hideKeyboard(activity)
        (activity as BaseActivity?)?.closeOverLay()

        // Show search results when category chosen
        if (isSuperCategory) {
            (activity as BaseActivity?)?.showSearchCategoryResults(binding.searchView.query.toString(), selectedCategory)
        } else {
            (activity as BaseActivity?)?.showSearchSubCategoryResults(binding.searchView.query.toString(), selectedCategory, false)
        }
        // Add to recent searches
        (activity as BaseActivity?)?.addRecentSearch(RecentSearch(searchCategory.name, RecentSearch.Type.CATEGORY.type, searchCategory.ref, false))
    }

    /**
     * Only the empty string is rejected, so a query of spaces is still searched. The keyword is
     * stored as both the name and the value of the recent search.
     */
    private fun search(newSearchString: String) {
        if (newSearchString.isEmpty()) {
            return
        }

        // Track via firebase
        trackFirebase(if (isHomePageSearch) "home_search" else "search", "inv_search_keyword", newSearchString)

        // Show search results when keyword search
        AppUtils.hideKeyboard(activity)
        (activity as BaseActivity?)?.showSearchResultsScreenWithFilterOption(
            newSearchString, SearchFilterUtils.getDefaultSortOption())

        // Add to recent searches
        (activity as BaseActivity?)?.addRecentSearch(RecentSearch(newSearchString, RecentSearch.Type.KEYWORD.type, newSearchString, false))
    }

    /**
     * Each event carries exactly one string parameter, under bundleKey.
     */
    private fun trackFirebase(eventName: String, bundleKey: String, bundleValue: String) {
        FirebaseAnalytics.getInstance(requireContext()).logEvent(
            eventName, Bundle().apply { putString(bundleKey, bundleValue) })
    }

    fun setIsHomePageSearch(isHomePageSearch : Boolean) {
        this.isHomePageSearch = isHomePageSearch
    }

    /**
     * Takes effect only if called before onViewCreated, which copies the value into the search
     * view; a later call does not update the view.
     */
    fun setCurrentSearchString(currentSearchKeyword : String) {
        this.currentSearchKeyword = currentSearchKeyword
    }

    /**
     * Closing is handed to the activity's back handling rather than removing the fragment
     * directly.
     */
    fun close() {
        activity?.onBackPressed()
    }

    /**
     * The margin is in pixels: the keyboard height plus 200, so a keyboard measured at 800 gives a
     * bottom margin of 1000.
     */
    private fun onShowKeyboard(keyboardHeight: Int) {
        val layoutParams = _binding?.hits?.layoutParams as? FrameLayout.LayoutParams
        layoutParams?.setMargins(0, 0, 0, keyboardHeight + 200)
        _binding?.hits?.layoutParams = layoutParams
    }

    /**
     * Resets the bottom margin to zero, undoing onShowKeyboard.
     */
    private fun onHideKeyboard() {
        val layoutParams = _binding?.hits?.layoutParams as? FrameLayout.LayoutParams
        layoutParams?.setMargins(0, 0, 0, 0)
        _binding?.hits?.layoutParams = layoutParams
    }

    /**
     * Added on each onResume and removed in onPause, so the listener stays live only while the
     * fragment is resumed.
     */
    private fun attachKeyboardListeners() {
        binding.rootLayout.viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)
    }

    /**
     * The visibility listener is registered once per resume cycle, guarded by the flag, and both
     * the global layout listener and the recent-search subscription are added here. onPause undoes
     * all three.
     */
    override fun onResume() {
        super.onResume()

        if (!keyboardListenersAttached) {
            keyboardListenersAttached = true
            keyboardUnregistrar = KeyboardVisibilityEvent.registerEventListener(
                requireActivity()
            ) { isOpen ->
                if (isOpen) {
                    onShowKeyboard(keyboardHeight)
                } else {
                    onHideKeyboard()
                }
            }
        }

        attachKeyboardListeners()
        InstantSearchUtils.addSubscriber(requireContext(), this)
    }


    override fun onPause() {
        super.onPause()

        // Unsubscribes before anything else, so no recent-search update arrives while the fragment
        // is paused.
        InstantSearchUtils.removeSubscriber(requireContext(), this)
        AppUtils.hideKeyboard(requireActivity())
        if (keyboardListenersAttached) {
            binding.rootLayout.viewTreeObserver.removeOnGlobalLayoutListener(keyboardLayoutListener)
            keyboardUnregistrar?.unregister()
            keyboardUnregistrar = null
            keyboardListenersAttached = false
        }
    }

    override fun onDetach() {
        super.onDetach()

        // Restore softInputMode mode
        activity?.apply {
            this.window?.let {
                // Puts back the soft input mode stored in onCreateView, if the activity still has
                // a window.
                this.window.setSoftInputMode(softInputMode)
            }
        }
    }

    /**
     * Cancels any in-flight searches and disconnects everything, then adds searchBoxConnector back
     * so that its link to the multiSearcher is active again if the view is recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        multiSearcher.cancel()
        connection.clear()
        connection += searchBoxConnector
    }

    // Height taken from the root view that the root layout does not cover, minus the content top offset
    private val keyboardLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        // For example, a root view 2400 tall, a rootLayout 1500 tall and a content top of 80 give
        // 820. The value is also stored through InstantSearchUtils as a Long.
        val heightDiff = binding.rootLayout.rootView.height - binding.rootLayout.height -
                requireActivity().window.findViewById<View>(android.R.id.content)!!.top
        keyboardHeight = heightDiff
        InstantSearchUtils.setKeyboardHeight(context, keyboardHeight.toLong())
    }

    /**
     * The passed list is ignored; the rebuild reloads recent searches from InstantSearchUtils
     * instead.
     */
    override fun onRecentSearchesUpdated(recentSearches: MutableList<RecentSearch>) {
        updateSuggestionsRecyclerView()
    }

    /**
     * The resource id 0 is never inflated by the base class, because getView inflates the item
     * layout itself and reuses convertView when one is given.
     */
    class RecentSearchesAdapter : ArrayAdapter<RecentSearch> {
        constructor(context: Context, searches: List<RecentSearch>) : super(context, 0, searches)

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val recentSearch = getItem(position)
            val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.layout_recent_searches_item, parent, false)

            // A null item shows an empty string.
            view.findViewById<TextView>(R.id.text)!!.text = recentSearch?.searchName ?: ""
            return view
        }
    }
}

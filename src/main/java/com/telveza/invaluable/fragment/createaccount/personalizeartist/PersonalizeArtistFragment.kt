/*
 * Runs the artist step of account personalization. Text typed in the search box goes through an
 * Algolia multi-searcher, and its hits become artist suggestions. A fixed list of noteworthy
 * artists appears below them once a second query returns their follower and upcoming counts, or
 * once a one-second timeout passes. updateSuggestionsRecyclerView merges both sources into one
 * flat list of view types for PersonalizeArtistAdapter. Taps on artists edit selectedArtists,
 * which Done sends to the follow call before the seller screen opens. onDestroyView releases the
 * view-bound state, and late callbacks then find a null binding and return early.
 */
package com.telveza.invaluable.fragment.createaccount.personalizeartist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.algolia.instantsearch.core.connection.ConnectionHandler
import com.algolia.instantsearch.searchbox.SearchBoxConnector
import com.algolia.instantsearch.searchbox.connectView
import com.algolia.instantsearch.searcher.hits.SearchForQuery
import com.algolia.instantsearch.searcher.hits.addHitsSearcher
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
import com.algolia.search.saas.Client
import com.algolia.search.saas.CompletionHandler
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.telveza.invaluable.R
import com.telveza.invaluable.activity.BaseActivity
import com.telveza.invaluable.activity.CreateNewAccountActivity
import com.telveza.invaluable.api.Environment
import com.telveza.invaluable.api.model.commonmodel.main.Artist
import com.telveza.invaluable.api.model.response.artist.AlgoliaArtists
import com.telveza.invaluable.databinding.FragmentPersonalizeArtistBinding
import com.telveza.invaluable.fragment.search.manualsearchinput.InstantSearchUtils
import com.telveza.invaluable.fragment.search.manualsearchinput.InvaluableSearchBox
import com.telveza.invaluable.fragment.search.manualsearchinput.hits.connectHitsView
import com.telveza.invaluable.fragment.search.manualsearchinput.list.artist.AlgoliaArtist
import com.telveza.invaluable.fragment.search.manualsearchinput.list.artist.AlgoliaArtistAdapter
import com.telveza.invaluable.fragment.search.manualsearchinput.list.artist.AlgoliaArtistSimple
import com.telveza.invaluable.util.AppUtils
import com.telveza.invaluable.util.ConversionUtils
import com.telveza.invaluable.util.constants.Constants
import com.telveza.invaluable.widget.text.Font
import io.ktor.util.toUpperCasePreservingASCIIRules
import kotlin.math.abs

class PersonalizeArtistFragment: Fragment() {
    private var _binding: FragmentPersonalizeArtistBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws
     * because of the non-null assertion.
     */
    private val binding get() = _binding!!
    private var suggestionsAdapter: PersonalizeArtistAdapter? = null
    /**
     * Set while rows are rebuilt or scrolled from code, so the scroll listener does not treat that
     * movement as a user drag and hide the keyboard.
     */
    private var ignoreScroll = false
    /**
     * Gates the noteworthy section. Either the counts query handler or the one-second timeout sets
     * it, whichever runs first.
     */
    private var followersCountFetched = false

    /**
     * The environment selects the host here, and the same check selects the index name below.
     */
    private val hostName: String = if (Environment.getEnvironment() == Environment.EnvironmentType.PROD) { "search.auction.example" } else { "search-stg.auction.example" }
    private val host = RetryableHost(hostName, CallType.Read)
    private val config = ConfigurationSearch(ApplicationID("YOUR_ALGOLIA_APP_ID"), APIKey("NO_KEY"), hosts = listOf(host))
    private val multiSearcher = MultiSearcher(ClientSearch(config))
    /**
     * hitsPerPage 4 limits suggestions to four artists. lengthAtLeast(1) means an empty query
     * starts no search, so onQueryChanged clears the suggestions itself in that case.
     */
    private val artistsSearcher = multiSearcher.addHitsSearcher(
        indexName = IndexName(if (Environment.getEnvironment()
                .equals(Environment.EnvironmentType.PROD)
        ) "artists_default_prod" else "artists_default_stage"),
        query = Query(hitsPerPage = 4),
        triggerSearchFor = SearchForQuery.lengthAtLeast(1)
    )
    private val searchBoxConnector = SearchBoxConnector(multiSearcher)
    private val connection = ConnectionHandler(searchBoxConnector)
    /**
     * Holds the view links made in onViewCreated. It is cleared in onDestroyView so the searcher
     * stops pushing results into views that no longer exist.
     */
    private val viewConnection = ConnectionHandler()

    /**
     * Replaced on each hits result and cleared when the query becomes empty.
     */
    private var artistSuggestions = mutableListOf<Artist>()
    /**
     * The single source of follow state. Every rebuild recomputes each row's isFollowed from the
     * artistRefs in this list.
     */
    private var selectedArtists = mutableListOf<Artist>()
    /**
     * The rows handed to the adapter. It is cleared and refilled on each update, so row positions
     * match indexOf lookups in the click listener.
     */
    private val viewTypes = mutableListOf<PersonalizeArtistAdapter.SuggestionType>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPersonalizeArtistBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Stops the window from resizing when the keyboard opens, so the list layout stays put.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        val adapter = AlgoliaArtistAdapter()
        // Each query change scrolls back to the top with ignoreScroll raised, so that scroll does
        // not hide the keyboard the user is typing on.
        val box = InvaluableSearchBox(binding.searchView, onQueryChanged = {
            ignoreScroll = true
            (binding.hits.layoutManager as LinearLayoutManager?)?.scrollToPosition(0)
            ignoreScroll = false
            if (it?.isEmpty() == true) {
                artistSuggestions.clear()
                updateSuggestionsRecyclerView()
            }
        }, onSubmitClicked = {})

        binding.searchView.setOnQueryTextFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                showInputMethod(v.findFocus())
            }
        }

        viewConnection += searchBoxConnector.connectView(box)
        // Each hit's JSON is parsed with Gson into AlgoliaArtistSimple and mapped to
        // Artist(displayName, artistRef). The returned deserialized list feeds the
        // AlgoliaArtistAdapter passed in, while the recycler shows suggestionsAdapter.
        viewConnection += artistsSearcher.connectHitsView(adapter) {
            val list = it.hits.map { hit ->
                Gson().fromJson(hit.json.toString(), AlgoliaArtistSimple::class.java)
            }

            artistSuggestions.clear()
            artistSuggestions.addAll(list.map { artistSimple ->
                Artist(artistSimple.displayName, artistSimple.artistRef)
            })

            updateSuggestionsRecyclerView()
            it.hits.deserialize(AlgoliaArtist.serializer())
        }

        suggestionsAdapter = PersonalizeArtistAdapter(activity).apply {
            // An unfollow removes the artist by equality. A follow adds it only if no selected
            // artist has the same artistRef, so one artist cannot be selected twice through two
            // rows.
            setOnArtistClickListener { artist, isFollowed ->
                val artistRefList = selectedArtists.map { it.artistRef }

                if (!isFollowed) {
                    selectedArtists.remove(artist)
                } else if (!artistRefList.contains(artist.artistRef)) {
                    selectedArtists.add(artist)
                }

                // The same artist can appear as both a suggested row and a noteworthy row, held in
                // different objects. This loop copies the new state to every other row with the
                // same ref but a different instance, then refreshes that row by its index.
                viewTypes.forEach {
                    if (it is PersonalizeArtistAdapter.NoteworthyArtistType && it.artist != null && it.artist?.artistRef == artist.artistRef && it.artist !== artist) {
                        it.artist.isFollowed = isFollowed
                        suggestionsAdapter?.notifyItemChanged(viewTypes.indexOf(it))
                    } else if (it is PersonalizeArtistAdapter.SuggestedArtistType && it.artist != null && it.artist?.artistRef == artist.artistRef && it.artist !== artist) {
                        it.artist.isFollowed = isFollowed
                        suggestionsAdapter?.notifyItemChanged(viewTypes.indexOf(it))
                    }
                }
            }
        }

        binding.hits.layoutManager = LinearLayoutManager(context)
        binding.hits.adapter = suggestionsAdapter

        // search_src_text is the SearchView's inner text field. It gets the Gotham Book typeface
        // and a text size of 15 (scaled pixels under TextView.setTextSize).
        val length = binding.searchView.findViewById<View>(R.id.search_src_text)?.apply {
            (this as TextView).typeface = Font.GothamBook.getTypeface(requireContext())
        }
        (length as TextView?)?.textSize = 15.0f

        // The follow call runs only when something is selected, and the logged item_count is the
        // count as a string (three artists give "3"). The seller screen opens either way.
        binding.done.setOnClickListener {
            val artistRefs = selectedArtists.map { it.artistRef }
            AppUtils.hideKeyboard(activity)
            trackFirebase("personalization_artists_next_click", "", "")
            // Save selected artists
            if (artistRefs.isNotEmpty()) {
                trackFirebase("follow_artists_from_personalization", "item_count", artistRefs.size.toString())
                InstantSearchUtils.followArtists(activity, artistRefs, null)
            }
            (activity as? CreateNewAccountActivity)?.showPersonalizeSellerScreen()
        }

        binding.skip.setOnClickListener {
            close()
        }

        binding.hits.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Elevation is updated before the ignoreScroll check, so the shadow tracks every
                // scroll. It is 0 when row 0 is fully visible and 10dp otherwise.
                val isFirstItemVisible = ((binding.hits.layoutManager as LinearLayoutManager?)?.findFirstCompletelyVisibleItemPosition() ?: 0) == 0
                binding.topSection.elevation = if (isFirstItemVisible) 0f else ConversionUtils.dpToPx(10f)

                if(ignoreScroll) return
                // Only scrolls that move more than 10 pixels in one step hide the keyboard.
                if (abs(dy) > 10) {
                    AppUtils.hideKeyboard(activity)
                }
            }
        })

        // The first render has an empty query and no counts yet, so it adds no rows and the list
        // stays hidden while the progress view shows.
        multiSearcher.searchAsync()
        updateSuggestionsRecyclerView()

        // Search for followers Count
        val algoliaClient = Client(
            getString(R.string.algolia_app_id),
            getString(R.string.algolia_api_key),
            arrayOf(getString(R.string.algolia_host_prod))
        )
        // A separate client queries the prod artist index only to fetch counts for the noteworthy
        // artists.
        val index = algoliaClient.getIndex("artists_default_prod")
        val completionHandler =
            CompletionHandler { content, error ->
                followersCountFetched = true
                try {
                    val artists = Gson().fromJson(content.toString(), AlgoliaArtists::class.java)
                    for (hit in artists.hits) {
                        for (artist in Constants.NOTEWORTHY_ARTISTS) {
                            if (hit.artistRef == artist.artistRef) {
                                artist.upcomingCount = hit.upcomingCount?.toLong() ?: 0
                                artist.followerCount = hit.followerCount?.toLong() ?: 0
                            }
                        }
                    }

                    updateSuggestionsRecyclerView()
                } catch (ignored: Exception) {
                }
                updateSuggestionsRecyclerView()
            }

        // Builds an OR filter wrapped in parentheses. For refs a and b it yields ("artistRef":A OR
        // "artistRef":B), with each ref upper-cased.
        var filter = "("
        for (artist in Constants.NOTEWORTHY_ARTISTS) {
            if (filter != "(") {
                filter += " OR "
            }
            filter += "\"artistRef\":" + artist.artistRef.toUpperCasePreservingASCIIRules()
        }

        filter += ")"

        index.searchAsync(
            com.algolia.search.saas.Query().setHitsPerPage(30).setFilters(filter),
            completionHandler
        )

        // If the counts have not arrived within 1000 ms, the noteworthy rows show without them. A
        // later response still re-renders the rows with counts.
        binding.hits.postDelayed({
            if (!followersCountFetched) {
                followersCountFetched = true
                updateSuggestionsRecyclerView()
            }
        }, 1_000)

        binding.appBarLayout.setOnClickListener {
            AppUtils.hideKeyboard(activity)
        }
    }

    private fun showInputMethod(view: View) {
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, 0)
    }

    /**
     * Rows are built in order. A non-empty query adds a title, then either the suggestions or a
     * single no-results row. Once the counts flag is set, a noteworthy title and every noteworthy
     * artist follow, and the progress view is hidden. For example, query "mo" with zero hits gives
     * a title plus a no-results row. An empty row list hides the recycler.
     */
    private fun updateSuggestionsRecyclerView() {
        if (_binding == null) return
        ignoreScroll = true
        viewTypes.clear()

        val artistRefs = selectedArtists.map { it.artistRef }

        if (binding.searchView.query.toString().isNotEmpty()) {
            viewTypes.add(PersonalizeArtistAdapter.SuggestedArtistTitleType(getString(R.string.suggested_artists)))

            if (artistSuggestions.isEmpty()) {
                viewTypes.add(PersonalizeArtistAdapter.SuggestedArtistNoResultsType())
            } else {
                for (artist in artistSuggestions) {
                    artist.isFollowed = artistRefs.contains(artist.artistRef)
                    viewTypes.add(
                        PersonalizeArtistAdapter.SuggestedArtistType(
                            artist, artistRefs.contains(
                                artist.artistRef
                            )
                        )
                    )
                }
            }
        }

        if (followersCountFetched) {
            viewTypes.add(PersonalizeArtistAdapter.NoteworthyArtistTitleType())

            for (artist in Constants.NOTEWORTHY_ARTISTS) {
                artist.isFollowed = artistRefs.contains(artist.artistRef)
                viewTypes.add(
                    PersonalizeArtistAdapter.NoteworthyArtistType(
                        artist, artistRefs.contains(
                            artist.artistRef
                        )
                    )
                )
            }

            binding.progress.visibility = View.GONE
        }

        suggestionsAdapter?.setViewTypes(viewTypes)

        binding.hits.visibility =
            if (viewTypes.isEmpty()) View.GONE else View.VISIBLE

        ignoreScroll = false
    }

    /**
     * Logs one event with a single string parameter. Callers pass an empty key and value when the
     * event has no parameter.
     */
    private fun trackFirebase(eventName: String, bundleKey: String, bundleValue: String) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        val bundle = Bundle()
        bundle.putString(bundleKey, bundleValue)

        firebaseAnalytics.logEvent(eventName, bundle)
    }

    /**
     * Called by Skip. It hides the keyboard, logs the skip event, and finishes a BaseActivity host
     * with a slide-down animation.
     */
    fun close() {
        AppUtils.hideKeyboard(activity)
        trackFirebase("personalization_artists_skip_click", "", "")
        (activity as? BaseActivity)?.finishWithSlideDownAnimation()
    }

    override fun onResume() {
        super.onResume()
        // Pairs with removeSubscriber in onPause, so the fragment is registered only while
        // resumed.
        InstantSearchUtils.addSubscriber(requireContext(), this)
    }

    override fun onDetach() {
        super.onDetach()
        AppUtils.hideKeyboard(activity)
    }

    override fun onPause() {
        super.onPause()
        InstantSearchUtils.removeSubscriber(requireContext(), this)
        AppUtils.hideKeyboard(requireActivity())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view links, nulls the binding and cancels in-flight searches. Callbacks that
        // arrive later return early at the null-binding guard in updateSuggestionsRecyclerView.
        viewConnection.clear()
        _binding = null
        multiSearcher.cancel()
    }
}

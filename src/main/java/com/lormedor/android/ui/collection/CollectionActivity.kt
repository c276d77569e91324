/*
 * Runs the card collection screen, which checks login on every resume, rebuilds the layout and
 * fills three lists: a horizontal album strip, the main card list and a keyword search result
 * list, each from cached or freshly fetched network results. Network work runs in GlobalScope
 * coroutines on the IO dispatcher, and UI changes are posted back to the Main dispatcher. Card
 * lists, filters, the search keyword and the paging index live in the companion object, so they
 * are shared with other classes and outlive a single activity instance. onResume picks a refresh
 * mode string, and resume passes it into the search setup and the list loading, which both branch
 * on it. Tapping a card hands it to CardDetailActivity through static fields, and swiping a card
 * left draws a red delete background and starts the delete on IO.
 */
package com.lormedor.android.ui.collection

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.PersistableBundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.View.OnKeyListener
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lormedor.android.R
import com.lormedor.android.api.album.Album
import com.lormedor.android.api.collection.Collection
import com.lormedor.android.api.deserialize.Card
import com.lormedor.android.api.deserialize.Cards
import com.lormedor.android.api.order.OrderDetail
import com.lormedor.android.api.sharedInfo.SharedInfo
import com.lormedor.android.cacheManager.AsyncNetworkBatch
import com.lormedor.android.core.CSHApplication
import com.lormedor.android.databinding.ActivityCollectionRecyclerBinding
import com.lormedor.android.tools.Logger
import com.lormedor.android.ui.CameraActivity
import com.lormedor.android.ui.album.Albums
import com.lormedor.android.ui.album.AlbumsAdapter
import com.lormedor.android.ui.androidVersion.CheckingAndroidVersion
import com.lormedor.android.ui.grading.CartActivity
import com.lormedor.android.ui.homeFeed.HomeFeedActivity
import com.lormedor.android.ui.login.LoginActivity
import com.lormedor.android.ui.profile.ProfileActivity
import com.lormedor.android.ui.profile.sharedInfo.SharedAlbumDetailFragment
import com.lormedor.android.ui.subs.BillingManager
import com.lormedor.android.util.UUIDGenerator
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.lormedor.android.ui.collection.addDataToAlbumsList as addAlbumsToList

/**
 * The bottom buttons open the home, camera, profile and cart screens without a transition
 * animation.
 */
class CollectionActivity : AppCompatActivity() {

    lateinit var recyclerView: RecyclerView

    /**
     * Refresh mode for the current pass. It is "search" when a search is being restored, otherwise
     * the intent's refreshStatus extra, or "resume" when there is no extra.
     */
    private var refreshStatus: String = "resume"

    internal val LOGGER = Logger()
    private val TAG = "CollectionActivity"

    // general
    private val paint = Paint()
    /**
     * Must be assigned before addDataToAlbumsList runs; as a lateinit it throws
     * UninitializedPropertyAccessException if it is read first.
     */
    lateinit var albumsList: ArrayList<Albums>
    var albumsAdapter : AlbumsAdapter?=null
    /**
     * A single fragment instance is kept for the activity and reused each time the shared album
     * dialog is shown.
     */
    private var sharedAlbumDetailFragment = SharedAlbumDetailFragment()

    private lateinit var binding: ActivityCollectionRecyclerBinding
    lateinit var mAdapter: AdapterCard
    private lateinit var mAdapterSearchResult: AdapterCollectionSearchResultCard
    lateinit var shoppingCartButton: ExtendedFloatingActionButton
    lateinit var totalCards: TextView
    lateinit var collectionValue: TextView
    lateinit var cardCollectionLayout: LinearLayout
    lateinit var emptyCollectionLayout: LinearLayout
    lateinit var searchbar: EditText
    private lateinit var searchResultsView: RecyclerView

    /**
     * Everything here is static. It outlives an activity instance and can be changed by other
     * classes, so setting searchCollection and searchKeyword before this screen resumes makes
     * onResume restore that search.
     */
    companion object {
        lateinit var apiResult: Cards
        var fromBillManager = false
        var billingManager: BillingManager? = null
        fun resume(){
        }
        /**
         * Read by launchPlayStoreReviewFlow, which asks for a review only when this exceeds 5.
         */
        var totalCardCount = 0
        var searchCollection = false
        var subscribeStatus = false
        var updatedCartNum: Int? = null
        var searchKeyword = ""
        var genreFilter = ArrayList<String>()
        var gradeFilter = ArrayList<String>()
        /**
         * Passed unchanged to the filter dialog and to Collection.getCollectionByFilter, and
         * starts as "date_added".
         */
        var sortingFilter = "date_added"

        /**
         * Backing list for the main card adapter. Filtered loads replace it, and list returns this
         * same reference rather than a copy.
         */
        internal var mList = ArrayList<Card>()
        private var mFilteredList  = ArrayList<Card>()
        private var searchResultsList= ArrayList<Card>()
        /**
         * Reset to 1 by every createCollectionList call.
         */
        var pageIndex = 1

        private val LOGGER = Logger()

        val list: ArrayList<Card>
            get() = mList

    }

    /**
     * Only the persistable overload is overridden here. The layout is built by resume on every
     * onResume, not in onCreate.
     */
    override fun onCreate(
        savedInstanceState: Bundle?,
        persistentState: PersistableBundle?
    ) {
        super.onCreate(savedInstanceState, persistentState)
    }

    override fun onStart() {
        super.onStart()

        // Both shared ids must be set. The tag lookup stops a second shared album dialog from
        // stacking on one already showing when onStart runs again.
        if(CSHApplication.sharedUserId != null && CSHApplication.sharedAlbumId!= null) {
            if (supportFragmentManager.findFragmentByTag("shared album detail") == null){
                showingSharedAlbum()
            }

        } else if (CSHApplication.previouslyChecked == false){
            GlobalScope.launch(Dispatchers.IO) {
                CheckingAndroidVersion.getNotificationModal(supportFragmentManager)
            }
        }
    }

    /**
     * Fetches the shared album identified by the two CSHApplication ids on IO, passes the user id,
     * album id and album name as fragment arguments, and shows the dialog under the tag that
     * onStart checks. An album that comes back null still opens the dialog, with an empty name.
     */
    private fun showingSharedAlbum(){
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val sharedAlbumAPIResult = SharedInfo.getSpecificSharedAlbumDetail(
                    CSHApplication.sharedUserId,
                    CSHApplication.sharedAlbumId
                )
                val albumName = if (sharedAlbumAPIResult.album!= null ) sharedAlbumAPIResult.album.name else ""

                val bundle = Bundle()
                bundle.putString("userId", CSHApplication.sharedUserId)
                bundle.putString("albumId", CSHApplication.sharedAlbumId)
                bundle.putString("albumName", albumName)

                sharedAlbumDetailFragment.arguments = bundle
                sharedAlbumDetailFragment.show(supportFragmentManager, "shared album detail")
            }catch (e: Exception){
                e.printStackTrace()
            }

        }

    }

    override fun onResume() {
        super.onResume()
        // A logged-out user is sent to login. finish and the early return keep the rest of this
        // method from loading collection data.
        if(!CSHApplication.isLoggedIn()) {
            val intent = Intent(this, LoginActivity::class.java)
            startActivity(intent)
            finish()
            return
        }

        // resume
        subscribeStatus = getSharedPreferences("pref", Context.MODE_PRIVATE).getBoolean("subscribeStatus", false)

        // A new BillingManager is created on every resume and stored in the companion, replacing
        // the previous one.
        billingManager =  BillingManager(this)

        // A pending search restore takes priority over the intent extra. Example: when
        // searchCollection is true the mode is "search", even if the extra is "refreshUIByFilter".
        this.refreshStatus = if (searchCollection) {
            "search"
        }else{
            if (intent.getStringExtra("refreshStatus") == null) "resume" else intent.getStringExtra("refreshStatus").toString()
        }

        // Removing the extra makes a later resume of the same intent fall back to "resume" instead
        // of repeating a one-off refresh.
        intent.removeExtra("refreshStatus")

        this.resume(refreshStatus)

        // Starts only after createCollectionList has already read AsyncNetworkBatch.getCollection
        // on this thread for the current pass.
        AsyncNetworkBatch.refreshCollectionActivityAsync()
    }

    /**
     * Calls setContentView again, so every view reference and listener below is recreated on each
     * call. binding must be assigned first because the list builders read it.
     */
    fun resume(invokedMethod: String){
        binding = DataBindingUtil.setContentView(this, R.layout.activity_collection_recycler)
        totalCards = findViewById(R.id.collection_card_total)
        collectionValue = findViewById(R.id.collection_card_total_value)
        cardCollectionLayout = findViewById(R.id.card_collection)
        emptyCollectionLayout = findViewById(R.id.empty_collection)
        shoppingCartButton = findViewById(R.id.go_to_my_cart)

        // The order matters. initCollectionSearch assigns searchbar and searchResultsView, and
        // createCollectionList receives the same invokedMethod to choose between a filtered fetch
        // and the cached collection.
        initAlbumsRecyclerView()
        initCollectionSearch(invokedMethod)
        createCollectionList(invokedMethod)

        // initialize button
        val homeButton = findViewById<View>(R.id.go_to_home) as ImageButton
        homeButton.setOnClickListener {
            startActivity(Intent(this, HomeFeedActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION))
        }
        val cameraButton = findViewById<View>(R.id.go_to_camera) as ImageButton
        cameraButton.setOnClickListener {
            startActivity(Intent(this, CameraActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION))
        }
        val profileButton = findViewById<View>(R.id.go_to_profile) as ImageButton
        profileButton.setOnClickListener {
            startActivity(Intent(this, ProfileActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION))
        }

        shoppingCartButton.setOnClickListener {
            startActivity(Intent(this, CartActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION))
        }

    }

    /**
     * Reloads only the card list, keeping the layout and the search controls that resume built.
     */
    fun refreshUI(invokedMethod: String) {
        createCollectionList(invokedMethod)
    }


    /**
     * Resets paging and fills the card list. "refreshUIByFilter" fetches with the companion
     * filters on IO and displays the result on Main; any other mode hands AsyncNetworkBatch's
     * cached collection to loadCollectionList on IO.
     */
    fun createCollectionList(invokedMethod:String) {
        pageIndex = 1
        if (invokedMethod == "refreshUIByFilter") {
            try {
                GlobalScope.launch(Dispatchers.IO) {

                    // The filtered fetch passes 0 as its last argument. Its result replaces the
                    // shared mList before the Main-thread display runs.
                    val  apiResult= Collection.getCollectionByFilter(
                        genreFilter,
                        gradeFilter,
                        sortingFilter,
                        0
                    )
                    mList = dataProvider(apiResult)
                    CoroutineScope(Dispatchers.Main).launch {
                        createCollectionListLaunch(invokedMethod, apiResult)


                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {
            // Read on the calling thread, so this is whatever AsyncNetworkBatch holds at this
            // moment.
            val apiResult = AsyncNetworkBatch.collection
            GlobalScope.launch(Dispatchers.IO) {
                loadCollectionList(apiResult, invokedMethod)
            }
        }
    }

    /**
     * Wires the search bar, its cancel button and the filter button. When invokedMethod is
     * "search" it also restores the previous search results.
     */
    fun initCollectionSearch(invokedMethod: String) {
        val searchButton = findViewById<MaterialButton>(R.id.search_filter_button)
        searchbar = findViewById(R.id.search_by_text)
        val cancelButton = findViewById<TextView>(R.id.cancel_button)
        searchResultsView = findViewById(R.id.search_results)

        // The flag is local to this call, so each layout rebuild gets a fresh one. A click while
        // it is true is ignored, and it clears 1000 ms after a dialog is shown.
        var isFilterClicked = false
        searchButton.setOnClickListener {
            if(isFilterClicked == false) {
                isFilterClicked = true
                val searchFilter = SearchFilterFragment()

                val filterFragmentName = "search filter from collection ${UUIDGenerator.generateUUID()}"
                //check whether current fragment is already added, then ignore it
                if (supportFragmentManager.findFragmentByTag(filterFragmentName) == null) {

                    // The dialog receives the current companion genre and grade filters and the
                    // sort key in its arguments.
                    val bundle = Bundle()
                    bundle.putSerializable("genreFilter", genreFilter)
                    bundle.putSerializable("gradeFilter", gradeFilter)
                    bundle.putString("sortingFilter", sortingFilter)

                    searchFilter.arguments = bundle
                    searchFilter.show(supportFragmentManager, filterFragmentName)
                    Handler().postDelayed({isFilterClicked = false}, 1000)
                }
            }
        }


        // Cancel returns the bar to idle: it clears the text and focus, hides the keyboard and the
        // result list, and brings back the filter button.
        cancelButton.setOnClickListener {
            cancelButton.visibility = View.GONE
            searchButton.visibility = View.VISIBLE
            searchbar.clearFocus()
            searchbar.setCursorVisible(false)
            searchbar.text.clear()

            // Only in "search" mode does cancel set the collection list and the totals visible
            // here.
            if (invokedMethod == "search"){
                findViewById<NestedScrollView>(R.id.collection_list).visibility = View.VISIBLE
                totalCards.visibility = View.VISIBLE
                collectionValue.visibility = View.VISIBLE
            }

            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(searchbar.windowToken, 0)
            searchResultsView.visibility = View.GONE

        }

        // The results list and the cancel button start hidden; focusing the bar swaps the filter
        // button for cancel.
        searchResultsView.visibility = View.GONE
        cancelButton.visibility = View.GONE

        searchbar.setOnFocusChangeListener { v, hasFocus->
            if(hasFocus) {
                cancelButton.visibility = View.VISIBLE
                searchButton.visibility = View.GONE
                searchbar.setCursorVisible(true)
            }
        }


        // Only the key-up of Enter starts a search, so one press triggers it once. Returning true
        // consumes that event, and every other key falls through to normal handling.
        searchbar.setOnKeyListener(OnKeyListener { v, keyCode, event ->
            // If the event is a key-up event on the "enter" button
            if (keyCode == KeyEvent.KEYCODE_ENTER &&
                event.action == KeyEvent.ACTION_UP) {
                GlobalScope.launch(Dispatchers.IO) { startCollectionSearch()}

                return@OnKeyListener true
            }
            false
        })


        // The saved keyword goes back into the bar, and backPressed true lets
        // showCollectionSearchResult reuse the cached search result. The flag and keyword are
        // cleared afterwards so the next resume is a normal one.
        if (invokedMethod == "search"){
            searchbar.setText(searchKeyword)
            GlobalScope.launch(Dispatchers.IO) {
                showCollectionSearchResult(searchKeyword, true)
                searchCollection = false
                searchKeyword = ""


                CoroutineScope(Dispatchers.Main).launch {
                    showCancelAndHideFilter(cancelButton, searchButton)
                }
            }

        }

    }
    /**
     * Builds searchResultsList on the caller's thread, which may make a network request, then
     * shows it on Main. Example: an empty string gives an empty list with no request; "x" with
     * backPressed true and a cached result reuses the cache, and otherwise Collection.search("x")
     * is called.
     */
    fun showCollectionSearchResult(searchString: String, backPressed: Boolean){

        searchResultsList =
            if (searchString.isNotEmpty()) {
                if(backPressed && AsyncNetworkBatch.searchCollection!= null) {
                    dataProvider(AsyncNetworkBatch.searchCollection)
                } else{
                    dataProvider(Collection.search(searchString))
                }
            }
            else ArrayList()

        CoroutineScope(Dispatchers.Main).launch {
            createSearchResultRecyclerView(searchString)
            searchResultsView.visibility = View.VISIBLE
        }

    }
    /**
     * Starts the Play in-app review flow. Any exception thrown while starting it is printed and
     * reported in a centred toast on Main.
     */
    fun launchPlayStoreReviewFlow() {
        try {
            // Example: with showPlayStoreReviewPrompt true, 6 cards ask for a review and 5 cards
            // do not.
            if (CSHApplication.showPlayStoreReviewPrompt == true && totalCardCount > 5) {
                val manager = ReviewManagerFactory.create(applicationContext)
                // requestReviewFlow is asynchronous, and the ReviewInfo can only be used inside
                // its completion listener. A failed request is reported there rather than in the
                // catch below.
                val request = manager.requestReviewFlow()
                request.addOnCompleteListener { request1 ->
                    if (request1.isSuccessful) {
                        // We got the ReviewInfo object
                        val reviewInfo: ReviewInfo = request1.result

                        val flow = manager.launchReviewFlow(this@CollectionActivity, reviewInfo)
                        flow.addOnCompleteListener { _ ->
                            // The flow has finished; the prompt is not shown again.
                            LOGGER.d("review flow: completed")

                            CSHApplication.showPlayStoreReviewPrompt = false
                        }
                    } else {
                        // There was some problem, log it.
                        LOGGER.d("review flow: error")

                    }
                }

            }
        }
        catch (e: Exception){
            e.printStackTrace()
            CoroutineScope(Dispatchers.Main).launch {
                var toast = Toast.makeText(applicationContext, "Review Timeout.  Please try again.", Toast.LENGTH_SHORT)
                toast.setGravity(Gravity.CENTER, 0,0)
                toast.show()
            }
        }


    }


    /**
     * Sets CSHApplication.canGradeCards by comparing the monthly limit with the orders on the
     * given page whose payment_status is "Success". Example: limit "3" with 3 successful orders
     * gives false, 2 gives true, and "no limit" gives true without loading orders. A missing limit
     * or a null page leaves canGradeCards unchanged. A non-numeric limit throws in toInt, is
     * caught, and then switchForGradeCards is not updated either.
     */
    fun setStatusForGradeSwitch(gradingCompany: String, page: Int){
        try {
            val gradingAvailabilityCount = AsyncNetworkBatch.gradingAvailabilityCount
            if (gradingAvailabilityCount != null){
                if(gradingAvailabilityCount.value == "no limit") CSHApplication.canGradeCards = true
                else {
                    val maxGradingCountStr = gradingAvailabilityCount.value
                    val maxGradingCountForTheMonth = maxGradingCountStr.toInt()
                    //check current grading count
                    val result = OrderDetail.getOrdersByPage(page)
                    if (result != null) {
                        val orderDetail = result

                        var currentOrderCount = 0

                        for (index in orderDetail.orders.indices){
                            if (orderDetail.orders[index].payment_status == "Success") {
                                currentOrderCount +=  1
                            }
                        }
                        if (currentOrderCount >= maxGradingCountForTheMonth) CSHApplication.canGradeCards = false
                        else CSHApplication.canGradeCards = true
                    }
                }
            }

            CSHApplication.switchForGradeCards = AsyncNetworkBatch.canGradeCard
        } catch (e: Exception){
            e.printStackTrace()
        }

    }

    /**
     * Creates a new adapter for each search, so the click listener captures this searchString. The
     * card and flags reach CardDetailActivity through its static fields, which must be set before
     * startActivity.
     */
    private fun createSearchResultRecyclerView(searchString: String) {
        // linear layout manager
        val linearLayoutManager = LinearLayoutManager(this)
        binding.searchResults.layoutManager = linearLayoutManager

        // card adapter
        mAdapterSearchResult = AdapterCollectionSearchResultCard()
        mAdapterSearchResult.setOnItemClickListener(object : OnCardItemClickListener {
            override fun onItemClick(position: Int) {
                val card: Card = mAdapterSearchResult.currentList[position]
                val intent = Intent(this@CollectionActivity, CardDetailActivity::class.java)
                CardDetailActivity.card = card
                CardDetailActivity.pageStatus =  "collection"
                CardDetailActivity.isFromSearching =  true
                CardDetailActivity.searchKeyword =  searchString

                startActivity(intent)
            }
        })

        mAdapterSearchResult.submitList(searchResultsList)

        binding.searchResults.setAdapter(mAdapterSearchResult)
    }

    /**
     * Binds the shared mList to a new AdapterCard and gives a scroll listener that same list and
     * invokedMethod. A tap opens CardDetailActivity, and a left swipe triggers a delete.
     */
    fun createRecyclerView(invokedMethod: String) {
        // grid layout manager

        mAdapter = AdapterCard()

        binding.recyclerview.adapter = mAdapter
        binding.recyclerview.layoutManager = GridLayoutManager(this, 1)

        mAdapter.submitList(mList)


        // linear layout manager
        val linearLayoutManager = LinearLayoutManager(this)
        binding.recyclerview.layoutManager = linearLayoutManager
        binding.recyclerview.addOnScrollListener(OnScrollListener(linearLayoutManager, mAdapter, mList, invokedMethod))

        // Looked up here so the swipe callback can pass these views to removeCardFromCollection.
        val cardFilterLayout = findViewById<LinearLayout>(R.id.card_collection)
        val emptyCollectionLayout = findViewById<LinearLayout>(R.id.empty_collection)
        val shoppingCartButton = findViewById<View>(R.id.go_to_my_cart)

        mAdapter.setOnItemClickListener(object : OnCardItemClickListener {
            override fun onItemClick(position: Int) {
                val card: Card = mAdapter.currentList[position]
                val intent = Intent(this@CollectionActivity, CardDetailActivity::class.java)
                CardDetailActivity.card = card
                CardDetailActivity.pageStatus = "collection"
                startActivity(intent)
            }
        })

        // swipe to delete card
        val simpleItemTouchCallback: ItemTouchHelper.SimpleCallback =
            object : ItemTouchHelper.SimpleCallback(
                0, ItemTouchHelper.LEFT
            ) {
                // Draws the delete background under a card while it is swiped. Example: with right
                // edge 1080, a 64x64 icon, a row height of 200 and dX -300, the red area spans x
                // 780 to 1080 and the icon box spans x 984 to 1048 and y top+68 to bottom-68.
                override fun onChildDraw(
                    c: Canvas,
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    dX: Float,
                    dY: Float,
                    actionState: Int,
                    isCurrentlyActive: Boolean
                ) {

                    if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            // A null outline provider drops the card's elevation shadow during the
                            // swipe.
                            viewHolder.itemView.outlineProvider = null
                        }

                        val itemView = viewHolder.itemView
                        val height = itemView.bottom.toFloat() - itemView.top

                        if (dX < 0) {
                            paint.setColor(Color.parseColor("#D32F2F"))
                            val background =
                                RectF(
                                    itemView.right + dX,
                                    itemView.top.toFloat(),
                                    itemView.right.toFloat(),
                                    itemView.bottom.toFloat()

                                )
                            c.drawRect(background, paint)

                            val icon_delete: Bitmap =
                                BitmapFactory.decodeResource(resources, R.drawable.ic_delete)
                            val imgWidth = icon_delete.width
                            val imgHeight = icon_delete.height
                            val iconDest =
                                RectF(
                                    (itemView.right - 1.5 * imgWidth).toFloat(),
                                    itemView.top + (height - imgHeight) / 2,
                                    (itemView.right - imgWidth * 0.5).toFloat(),
                                    itemView.bottom - (height - imgHeight) / 2
                                )
                            c.drawBitmap(icon_delete, null, iconDest, paint)
                        } else if (dX == 0f) {
                            val icon_delete =
                                BitmapFactory.decodeResource(resources, R.drawable.ic_delete)
                            val icon_dest = RectF(
                                0.0.toFloat(), 0.0.toFloat(), 0.0.toFloat(), 0.0.toFloat()
                            )
                            c.drawBitmap(icon_delete, null, icon_dest, paint)
                        }
                    }
                    // super applies the default horizontal offset of dX to the item view on top of
                    // the background drawn above.
                    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
                }

                // Returning false rejects every move, and the callback was created with no drag
                // directions.
                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ): Boolean {
                    return false
                }

                override fun onSwiped(
                    viewHolder: RecyclerView.ViewHolder,
                    direction: Int
                ) {
                    if (direction == ItemTouchHelper.LEFT) {
                        // The card is read before the coroutines start, while the adapter position
                        // still points at it. The message runs on Main and the delete on IO, with
                        // no ordering between them.
                        val card = mAdapter.currentList[viewHolder.adapterPosition]

                        CoroutineScope(Dispatchers.Main).launch{
                            this@CollectionActivity.removeSwipedCard(
                                viewHolder
                            )
                        }

                        GlobalScope.launch(Dispatchers.IO) {
                            this@CollectionActivity.removeCardFromCollection(card
                                , emptyCollectionLayout
                                , cardFilterLayout
                                , shoppingCartButton
                            )

                        }
                    }
                }

            }


        val itemTouchHelper = ItemTouchHelper(simpleItemTouchCallback)
        itemTouchHelper.attachToRecyclerView(binding.recyclerview)
    }

    /**
     * Formats with US grouping and appends ".00" when the formatted number has no decimal point.
     * Example: 1234.0 becomes BigDecimal "1234.0", which formats as "1,234" and then "$1,234.00";
     * 19.99 stays "$19.99". The format keeps exactly two fraction digits.
     */
    fun getTotalValueDisplay(total_value: Double) : String{
        val usNumberFormat: NumberFormat =
            NumberFormat.getInstance(Locale.US)
        usNumberFormat.minimumFractionDigits = 2
        usNumberFormat.maximumFractionDigits = 2
        val bd = BigDecimal(total_value.toString())
        val value = usNumberFormat.format(bd)
        var valueDisplay = "$$value"

        //check whether there is a "." in the value
        if (!valueDisplay.contains(".")) {
            valueDisplay += ".00"
        }

        return valueDisplay
    }

    /**
     * Copies the cards into a new list, so later changes to the list do not touch the API object.
     * A null result or a null cards field gives an empty list, and an empty cards list makes the
     * range 0..-1, which runs no iterations.
     */
    fun dataProvider(apiResult: Cards?): ArrayList<Card> {
        val cardsAdapterList = java.util.ArrayList<Card>()
        if (apiResult != null) {
            val cards = apiResult.cards
            if (cards != null) {
                for (i in 0..cards.size - 1) {
                    val _card = cards[i]
                    cardsAdapterList += _card
                }
            }
        }

        return cardsAdapterList
    }



    private fun showMessage(
        message: String
    ) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

    }

    /**
     * Sets up the horizontal album strip and loads its data on IO. Albums come from
     * AsyncNetworkBatch's cache, or are fetched again with Album.getAlbumsByPage when
     * fromBillManager is set, and are then shown on Main.
     */
    private fun initAlbumsRecyclerView() {
        recyclerView = findViewById(R.id.albums_recycler_view)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL, false
        )
        GlobalScope.launch(Dispatchers.IO) {

            var albums =  AsyncNetworkBatch.albums
            if (fromBillManager)  {
                albums =  Album.getAlbumsByPage()
            }
            GlobalScope.launch(Dispatchers.Main) {
                loadAlbumsList(albums)
            }
        }
    }

    /**
     * Appends the "New Album" entry before anything else, then adds the fetched albums on IO
     * through addAlbumsToList.
     */
    fun addDataToAlbumsList(result: com.lormedor.android.api.deserialize.Album.Albums?) {
        val album_item = Albums("New Album", R.drawable.new_album_bg, 0,"New Album", null, false)
        albumsList.add(album_item)

        CoroutineScope(Dispatchers.IO).launch{
            addAlbumsToList(result)
        }
    }

    // Back navigation is disabled on this screen.
    override fun onBackPressed(){
        return
    }

}

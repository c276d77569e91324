/*
 * Shows the cards of one album, with a keyword search box, a filter dialog, a menu to edit,
 * delete, share or publish the album, and swipe-left deletion of a card. Most state lives in the
 * companion object, so the album id, name, filters, page index and card lists outlive any one
 * instance, and other screens set them before starting this one. onResume rebuilds the layout,
 * reads one intent extra, then calls initAlbumSearch and createAlbumList, which hands loading to
 * refreshAlbumCards on an IO coroutine. Card taps pass the card and its context to
 * AlbumCardDetailActivity through that class's static fields before starting it.
 */
package com.lormedor.android.ui.album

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
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lormedor.android.R
import com.lormedor.android.api.album.Album
import com.lormedor.android.api.deserialize.Card
import com.lormedor.android.api.deserialize.Cards
import com.lormedor.android.cacheManager.AsyncNetworkBatch
import com.lormedor.android.databinding.ActivityAlbumCardsBinding
import com.lormedor.android.tools.Logger
import com.lormedor.android.ui.collection.AlbumAdapterCard
import com.lormedor.android.ui.collection.CollectionActivity
import com.lormedor.android.ui.collection.OnCardItemClickListener
import com.lormedor.android.util.UUIDGenerator
import com.google.android.material.button.MaterialButton

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ViewAlbumActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAlbumCardsBinding
    lateinit var apiResult: Cards
    /**
     * Recreated on every createRecyclerView call; the click and swipe handlers index into its
     * currentList, so positions refer to the list last submitted.
     */
    lateinit var mAdapter: AlbumAdapterCard
    private lateinit var mAdapterSearchResult: AlbumAdapterCard
    private lateinit var searchResultsView: RecyclerView
    /**
     * Filled from the "isRefreshing" extra; when true, going back opens CollectionActivity with
     * refreshStatus "refreshUIByAlbum".
     */
    internal var isRefreshing = false
    lateinit var searchbar: EditText
    private val LOGGER = Logger()
    /**
     * Shared by every onChildDraw frame; its color is set to red just before the swipe background
     * is drawn.
     */
    private val paint = Paint()

    override fun onResume() {
        super.onResume()
        // Calling setContentView here inflates a fresh layout on each resume, replacing earlier
        // views and their listeners, which is why initAlbumSearch and createAlbumList run again
        // below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_album_cards)

        // Only one extra is handled per resume, in this order, so when "isRefreshing" is present
        // "updatedAlbumName" waits for a later pass. With extras that hold neither key,
        // isRefreshing keeps its previous value.
        if (intent.extras == null)
        {
            isRefreshing = false
        } else if (intent.hasExtra("isRefreshing"))
        {
            val b = intent.extras
            isRefreshing = b!!.getBoolean("isRefreshing")
            // Removing the extra keeps a later resume of the same intent from applying it again.
            intent.removeExtra("isRefreshing")
        } else if (intent.hasExtra("updatedAlbumName"))
        {
            val b = intent.extras
            // albumName is a companion field, so the new name also shows in later instances of
            // this screen.
            albumName = b!!.getString("updatedAlbumName").toString()
            intent.removeExtra("updatedAlbumName")
        }

        val pref = getSharedPreferences("pref", Context.MODE_PRIVATE)
        val textSearchBlock = findViewById<LinearLayout>(R.id.text_search_block)
        // Read from preferences on every resume and false when the key is absent; the text search
        // block is shown only when true.
        subscribeStatus = pref.getBoolean("subscribeStatus", false)
        if (subscribeStatus) {
            textSearchBlock.visibility = View.VISIBLE
        } else {
            textSearchBlock.visibility = View.GONE
        }
        val albumNameTextView = findViewById<TextView>(R.id.album_name)
        albumNameTextView.text = albumName

        initAlbumSearch()
        // invokedMethod is static: "resume" by default, while "search" also makes initAlbumSearch
        // replay the previous search.
        createAlbumList(invokedMethod)
    }

    override fun onBackPressed() {
        // The parent call runs first, but the rest of this method still executes before finish.
        super.onBackPressed()
        if (isRefreshing) // refresh collection cards UI
        {
            val intent = Intent(this@ViewAlbumActivity, CollectionActivity::class.java)
            val b = Bundle()
            b.putString("refreshStatus", "refreshUIByAlbum")
            intent.putExtras(b)
            startActivity(intent)
        }
        // These values are static, so without this reset the next album opened would inherit the
        // mode, filters and sort order. Afterwards only the "all" key is true in each filter map.
        invokedMethod = "resume"
        for ((key, _) in genreFilter) {
            // Setting values of existing keys during iteration is not a structural change to a
            // HashMap, so the loop does not throw ConcurrentModificationException.
            if (key == "all") genreFilter[key] = true else genreFilter[key] = false
        }
        for ((key, _) in gradeFilter) {
            if (key == "all") gradeFilter[key] = true else gradeFilter[key] = false
        }
        sortingFilter = "date_added"
        finish()
    }

    private var subscribeStatus = false
    private fun initAlbumSearch() {
        val searchFilterButton = findViewById<MaterialButton>(R.id.album_filter_button)
        searchbar = findViewById(R.id.search_by_text)
        val searchCancelBtn = findViewById<TextView>(R.id.cancel_button)
        searchResultsView = findViewById(R.id.search_results)
        // Local to each initAlbumSearch call and captured by the click lambda below.
        var isFilterClicked = false
        searchFilterButton.setOnClickListener {
            // The flag is cleared one second after the dialog is shown, so further taps within
            // that second are ignored.
            if (!isFilterClicked) { // prevents accidentally open filter up twice
                isFilterClicked = true
                val fragment = AlbumFilterFragment()
                val TAG = "search filter from album " + UUIDGenerator.generateUUID()
                val frag = supportFragmentManager.findFragmentByTag(TAG)
                if (frag == null) {
                    // The filter dialog receives the current genre and grade maps and the sort
                    // key; the maps are HashMaps, which putSerializable accepts.
                    val b = Bundle()
                    b.putSerializable("genreFilter", genreFilter)
                    b.putSerializable("gradeFilter", gradeFilter)
                    b.putString("sortingFilter", sortingFilter)
                    fragment.arguments = b
                    fragment.show(supportFragmentManager, TAG)
                    // A Handler built without a looper uses the calling thread's, here the main
                    // thread, so the reset runs on the UI thread after 1000 ms.
                    Handler().postDelayed({ isFilterClicked = false }, 1000)
                }
            }
        }
        // Cancel restores the idle state: it hides itself, shows the filter button, drops focus,
        // empties the box, hides the keyboard and the results. card_collection is made visible
        // again only when a search was the active mode.
        searchCancelBtn.setOnClickListener {
            searchCancelBtn.visibility = View.GONE
            searchFilterButton.visibility = View.VISIBLE
            searchbar.clearFocus()
            searchbar.isCursorVisible = false
            searchbar.text.clear()
            if (invokedMethod == "search") {
                findViewById<LinearLayout>(R.id.card_collection).visibility = View.VISIBLE
            }
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(searchbar.windowToken, 0)
            searchResultsView.visibility = View.GONE
        }
        searchResultsView.visibility = View.GONE
        searchCancelBtn.visibility = View.GONE
        // Only gaining focus is handled; losing it leaves the cancel button visible until it is
        // tapped.
        searchbar.onFocusChangeListener =
            View.OnFocusChangeListener { view, isFocused ->
                if (isFocused) {
                    searchCancelBtn.visibility = View.VISIBLE
                    searchFilterButton.visibility = View.GONE
                    searchbar.isCursorVisible = true
                }
            }

        // Searching only on ACTION_UP of ENTER makes one key press start one search instead of
        // two. Returning true consumes that event, while other keys return false so typing works
        // as usual.
        searchbar.setOnKeyListener(View.OnKeyListener { view, i, keyEvent ->
            if (i == KeyEvent.KEYCODE_ENTER && keyEvent.action == KeyEvent.ACTION_UP) {
                GlobalScope.launch(Dispatchers.IO) {
                    runAlbumSearch()
                }
                true
            } else false
        })

        // The saved keyword goes back into the box and the search runs with backPressed true,
        // letting showAlbumSearchResult reuse the cached result. Clearing searchKeyword afterwards
        // makes the replay happen once; the button swap is posted to the Main dispatcher because
        // this block runs on IO.
        if (invokedMethod == "search") // redisplay the previous search result
        {
            searchbar.setText(searchKeyword)
            GlobalScope.launch(Dispatchers.IO) {
                showAlbumSearchResult(searchKeyword, true)
                searchKeyword = ""
                CoroutineScope(Dispatchers.Main).launch {
                    searchCancelBtn.visibility = View.VISIBLE
                    searchFilterButton.visibility = View.GONE
                }
            }
        }
    }

    fun showMenu(v: View) {
        val popup = PopupMenu(this@ViewAlbumActivity, v)
        val inflater = popup.menuInflater
        inflater.inflate(R.menu.menu_album_edit, popup.menu)
        // The checkmark mirrors isPublic each time the menu is built.
        popup.menu.findItem(R.id.show_in_profile).isChecked = isPublic
        popup.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.edit_album -> {
                    val intentChangeAlbum = Intent(this@ViewAlbumActivity, ChangeAlbumActivity::class.java) // go to changeAlbumActivity if tapped
                    // ChangeAlbumActivity reads the album id from its static field, so it is set
                    // before startActivity.
                    ChangeAlbumActivity.albumId = albumID
                    startActivity(intentChangeAlbum)
                    true
                }
                R.id.delete_album -> {
                    GlobalScope.launch(Dispatchers.IO) {
                        confirmDeleteAlbum()
                    }
                    true
                }
                R.id.share_album -> {
                    GlobalScope.launch(Dispatchers.IO) {
                        shareAlbumLink()
                    }
                    true
                }
                R.id.show_in_profile -> {
                    // The checkmark flips at once, but isPublic flips only when switchPublicStatus
                    // returns 200. Any other code leaves isPublic unchanged, so the next opening
                    // of the menu shows the old state.
                    menuItem.isChecked = !isPublic
                    GlobalScope.launch(Dispatchers.IO) {
                        if (Album.switchPublicStatus(albumID, !isPublic).responseCode == 200)
                            isPublic = !isPublic
                        else
                            return@launch
                    }
                    true
                }
                else -> super.onContextItemSelected(menuItem)
            }
        }
        popup.show() //showing popup menu
    }

    /**
     * The album is removed on IO; an exception is printed and shown as a message, and this screen
     * stays. Otherwise CollectionActivity is then opened without animation and with refreshStatus
     * "refreshUIByAlbum".
     */
    fun removeAlbum() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                Album.remove(albumID)
            } catch (e: Exception) {
                e.printStackTrace()
                CoroutineScope(Dispatchers.Main).launch {
                    showMessage(e.message ?: e.toString())
                }
                return@launch
            }
            val intentCollectionScrn = Intent(this@ViewAlbumActivity, CollectionActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            val b = Bundle()
            b.putString("refreshStatus", "refreshUIByAlbum")
            intentCollectionScrn.putExtras(b)
            startActivity(intentCollectionScrn)
        }
    }

    /**
     * Lets callers outside this class reload the album cards in a given mode, such as "resume" or
     * "search".
     */
    fun refreshUI(invokedMethod: String) {
        createAlbumList(invokedMethod)
    }

    private fun createAlbumList(invokedMethod: String) {
        val collectionCardTotal = findViewById<TextView>(R.id.collection_card_total)
        val collectionCardTotalValue = findViewById<TextView>(R.id.collection_card_total_value)
        val searchFilterButton = findViewById<MaterialButton>(R.id.album_filter_button)
        // pageIndex is static; resetting it makes each rebuild load from page 1.
        pageIndex = 1 // reset page#
        GlobalScope.launch(Dispatchers.IO) {
            // The views are looked up here, on the calling thread, and passed to refreshAlbumCards,
            // which runs on IO.
            refreshAlbumCards(invokedMethod, collectionCardTotal, collectionCardTotalValue, searchFilterButton)
        }
    }

    /**
     * mList is lateinit, so it must have been assigned (for example dataProvider's result) before
     * this runs, or submitList throws UninitializedPropertyAccessException.
     */
    internal fun createRecyclerView() {
        mAdapter = AlbumAdapterCard()
        binding.recyclerview.adapter = mAdapter
        // This GridLayoutManager is replaced a few lines below by the LinearLayoutManager that the
        // scroll listener also receives, so the list ends up as a single vertical column.
        binding.recyclerview.layoutManager = GridLayoutManager(this, 1)
        mAdapter.submitList(mList)

        val mLayoutManager = LinearLayoutManager(this@ViewAlbumActivity)
        binding.recyclerview.layoutManager = mLayoutManager
        binding.recyclerview.addOnScrollListener(
            OnScrollListener(
                mLayoutManager,
                mAdapter,
                mList
            )
        )
        mAdapter.setOnItemClickListener(object : OnCardItemClickListener {
            override fun onItemClick(position: Int) {
                val card = mAdapter.currentList[position]
                var numInCollection = 0
                // Keeps the count of the last matching card in collections, and 0 when the card is
                // not there.
                for (crd in collections) {
                    if (crd.card_id == card.card_id) numInCollection = crd.count
                }
                val myIntent = Intent(this@ViewAlbumActivity, AlbumCardDetailActivity::class.java)
                // AlbumCardDetailActivity reads these static fields, so all of them are set before
                // startActivity.
                AlbumCardDetailActivity.card = card
                AlbumCardDetailActivity.numInCollection = numInCollection
                AlbumCardDetailActivity.pageStatus = "album"
                AlbumCardDetailActivity.albumID = albumID
                AlbumCardDetailActivity.isFromSearching = false
                AlbumCardDetailActivity.isFromFiltering = !(genreFilter["all"] == true && gradeFilter["all"] == true)
                startActivity(myIntent)
            }
        })

        // SWIPE HELPER FOR DELETE
        val helper: ItemTouchHelper = ItemTouchHelper(
            object : ItemTouchHelper.SimpleCallback(0,
                ItemTouchHelper.LEFT) {
                // With drag directions 0 and only LEFT as swipe direction, dragging is never
                // enabled, so onMove just returns false.
                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ): Boolean {
                    return false
                }

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    if (direction == ItemTouchHelper.LEFT) {
                        val position = viewHolder.adapterPosition
                        // The card is read on the main thread before the IO coroutine starts, so
                        // removeSwipedCard gets the item that was swiped even if the list changes
                        // afterwards.
                        val card = mAdapter.currentList[position]
                        GlobalScope.launch(Dispatchers.IO) {
                            this@ViewAlbumActivity.removeSwipedCard(card, viewHolder)
                        }
                    }
                }

                override fun onChildDraw(
                    c: Canvas,
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    dX: Float,
                    dY: Float,
                    actionState: Int,
                    isCurrentlyActive: Boolean
                ) {
                    val icon: Bitmap
                    // Custom drawing happens only while swiping; other states fall through to the
                    // default drawing below.
                    if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            // Clearing the outline provider removes the row's elevation shadow
                            // while it slides; outline APIs exist from API 21, hence the check.
                            viewHolder.itemView.outlineProvider = null
                        }
                        val itemView = viewHolder.itemView
                        val height = (itemView.bottom - itemView.top).toFloat()
                        if (!(dX > 0)) {
                            // A leftward swipe gives negative dX. Example: with itemView.right
                            // 1080 and dX -300, the red rectangle spans x 780 to 1080 over the
                            // row's full height.
                            if (dX < 0) {
                                paint.color = Color.parseColor("#D32F2F")
                                val background = RectF(itemView.right + dX, itemView.top.toFloat(), itemView.right.toFloat(), itemView.bottom.toFloat())
                                c.drawRect(background, paint)
                                icon = BitmapFactory.decodeResource(resources, R.drawable.ic_delete)
                                val iconWidth = icon.width.toDouble()
                                // vertical margin that centers the icon in the row
                                val margin = (height - icon.height) / 2
                                // The icon sits half an icon width in from the right edge.
                                // Example: right 1080 and a 48-pixel icon give left 1008 and right
                                // 1056; a 200-pixel row gives margin 76, so the icon spans top+76
                                // to bottom-76.
                                val iconLeft = (itemView.right.toFloat() - 1.5 * iconWidth).toFloat()
                                val iconRight = (itemView.right.toFloat() - 0.5 * iconWidth).toFloat()
                                val iconBottom = itemView.bottom - margin
                                val iconDst = RectF(iconLeft, itemView.top + margin, iconRight, iconBottom)
                                c.drawBitmap(icon, null, iconDst, paint)
                            } else {
                                icon = BitmapFactory.decodeResource(resources, R.drawable.ic_delete)
                                // With dX exactly 0 the icon is drawn into a zero-size rectangle,
                                // so nothing shows.
                                c.drawBitmap(icon, null, RectF(0f, 0f, 0f, 0f), paint)
                            }
                        }
                    }

                    // The parent call moves the row by dX and runs in every state, after the
                    // custom background so the row draws over it.
                    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
                }
            })
        helper.attachToRecyclerView(binding.recyclerview)
    }

    // searching by all keyword
    internal fun showAlbumSearchResult(searchString: String, backPressed: Boolean) {
        // populate searchAlbumsList
        searchAlbumsList = if (searchString.isNotEmpty()) {
            // The cached AsyncNetworkBatch.searchAlbum is reused only when returning to a search,
            // the cache exists and updateSearchList is false; otherwise Album.searchAlbum queries
            // within currentAlbumID. An empty string yields an empty list without any query.
            if (backPressed && AsyncNetworkBatch.searchAlbum != null && !updateSearchList) {
                dataProvider(AsyncNetworkBatch.searchAlbum!!)
            } else {
                dataProvider(Album.searchAlbum(currentAlbumID, 0, searchString))
            }
        } else ArrayList()

        // fill the list into searchResultsView
        CoroutineScope(Dispatchers.Main).launch {
            createSearchResultRecyclerView(searchString)
            searchResultsView.visibility = View.VISIBLE
        }
    }

    /**
     * A new adapter is built per search, and searchString is captured so the detail screen learns
     * which keyword led to the card.
     */
    private fun createSearchResultRecyclerView(searchString: String) {
        val mLayoutManager = LinearLayoutManager(this@ViewAlbumActivity)
        binding.searchResults.layoutManager = mLayoutManager // Set LayoutManager to RecyclerView

        mAdapterSearchResult = AlbumAdapterCard()
        mAdapterSearchResult.setOnItemClickListener(object : OnCardItemClickListener {
            override fun onItemClick(position: Int) {
                val card = mAdapterSearchResult.currentList[position]
                val myIntent = Intent(this@ViewAlbumActivity, AlbumCardDetailActivity::class.java)
                var numInCollection = 0
                for (crd in collections) {
                    if (crd.card_id == card.card_id) {
                        numInCollection = crd.count
                    }
                }

                AlbumCardDetailActivity.card = card
                AlbumCardDetailActivity.numInCollection = numInCollection
                AlbumCardDetailActivity.pageStatus = "album"
                AlbumCardDetailActivity.albumID = albumID
                AlbumCardDetailActivity.isFromSearching = true
                AlbumCardDetailActivity.searchKeyword = searchString
                startActivity(myIntent)
            }
        })

        mAdapterSearchResult.submitList(searchAlbumsList)
        binding.searchResults.adapter = mAdapterSearchResult
    }

    internal fun getTotalValueDisplay(totalPrice: Double): String {
        // Going through toString keeps the short decimal form, so 0.1 stays 0.1 rather than its
        // binary expansion. Example: 1234.0 becomes "1,234.00", then "$1,234.00";
        // 1234.5 becomes "$1,234.50" and is returned as is.
        val amount = BigDecimal(totalPrice.toString())
        val format = NumberFormat.getInstance(Locale.US)
        format.minimumFractionDigits = 2
        var strAmt = format.format(amount)
        strAmt = "\$$strAmt"
        if (strAmt.contains(".")) return strAmt
        return "$strAmt.00"
    }

    /**
     * Returns a new list that fillMList has filled before the return. The shared mList is left
     * alone: the album's loads assign the result to it, and a search keeps it apart.
     */
    internal fun dataProvider(apiResult: Cards): ArrayList<Card> {
        val list = ArrayList<Card>()
        fillMList(apiResult, list)
        return list
    }

    private fun showMessage(errorMessage: String) {
        val toast = Toast.makeText(this@ViewAlbumActivity, errorMessage, Toast.LENGTH_SHORT)
        toast.show()
    }

    /**
     * Hands the album id to AddCardsToAlbumActivity through its static field, then finishes this
     * screen.
     */
    fun addCardsToAlbum(view: View) {
        AddCardsToAlbumActivity.albumID = albumID
        val addCardsIntent = Intent(this@ViewAlbumActivity, AddCardsToAlbumActivity::class.java)
        startActivity(addCardsIntent)
        finish()
    }

    companion object {
        /**
         * Shown in the search results view; replaced on each search.
         */
        private var searchAlbumsList = arrayListOf<Card>()
        /**
         * Used only to look up how many copies of a tapped card are held; a card missing here
         * counts as 0.
         */
        var collections = arrayListOf<Card>()
        /**
         * Either "resume" or "search"; onBackPressed resets it to "resume".
         */
        var invokedMethod = "resume"
        var pageIndex = 1
        var totalCardCount = 0
        var albumID = ""
        /**
         * Album that keyword searches are limited to, kept apart from albumID.
         */
        var currentAlbumID = ""
        var albumName = "Album Name Loading.."
        var isPublic = false
        /**
         * Reading it before any assignment throws UninitializedPropertyAccessException.
         */
        lateinit var mList: java.util.ArrayList<Card>
        var searchKeyword = ""
        /**
         * "all" true with every other key false is the unfiltered default that onBackPressed
         * restores.
         */
        var genreFilter: java.util.HashMap<String, Boolean> = hashMapOf("all" to true, "basketball" to false, "football" to false, "hockey" to false, "baseball" to false, "soccer" to false, "racing" to false)
        var gradeFilter: java.util.HashMap<String, Boolean> = hashMapOf("all" to true, "raw" to false, "psa" to false, "bgs" to false, "csg" to false, "sgc" to false)
        var sortingFilter = "date_added"
        /**
         * When true, returning to a search always queries again instead of using the cached
         * result.
         */
        var updateSearchList = false

        /**
         * Exposes mList read-only and throws the same way if it has not been assigned yet.
         */
        val list: java.util.ArrayList<Card>
            get() {
                return mList
            }
    }
}

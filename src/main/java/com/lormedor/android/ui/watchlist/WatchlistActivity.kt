/*
 * Loads the user's watchlist of cards, shows it in a swipeable list, and keeps a card count and a
 * formatted total value in two header text views. onCreate loads on an IO coroutine, then switches
 * to the main thread to build the list and fill the header. createRecyclerView wires up taps,
 * which open a detail screen, and left swipes, which remove the card, reload the watchlist and
 * rebuild the list the same way. The companion's mList is shared state: dataProvider replaces it,
 * and the adapter, the scroll listener and the list getter all read it, so it must be assigned
 * before createRecyclerView runs.
 */
package com.lormedor.android.ui.watchlist

import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lormedor.android.R
import com.lormedor.android.api.deserialize.Card
import com.lormedor.android.api.deserialize.Cards
import com.lormedor.android.api.watchlist.Watchlist
import com.lormedor.android.cacheManager.AsyncNetworkBatch
import com.lormedor.android.databinding.ActivityWatchlistBinding
import com.lormedor.android.ui.collection.CollectionActivity
import com.lormedor.android.ui.collection.OnCardItemClickListener
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class WatchlistActivity : AppCompatActivity() {

    private lateinit var mAdapter: WatchlistAdapterCard
    private val paint = Paint()
    private lateinit var binding: ActivityWatchlistBinding

    companion object {

        /**
         * Holds the cards currently shown; each reload puts a new ArrayList here rather than
         * clearing the old one, so other holders of the old reference keep stale contents.
         */
        lateinit var mList: ArrayList<Card>

        // KEEP TRACK OF THE TOTAL CARD COUNT
        var totalCardCount = 0

        /**
         * Reset to 1 on every onCreate and reload after a swipe, so a fresh list always starts
         * from the first page.
         */
        var pageIndex: Int = 1

        /**
         * Read-only view of mList; reading it before the first load finishes throws, because mList
         * is lateinit.
         */
        val list: ArrayList<Card>
            get() = mList

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView<ActivityWatchlistBinding>(this, R.layout.activity_watchlist)

        // Assigned on the IO coroutine and read afterwards inside the main-thread block, which
        // only runs after the assignment.
        lateinit var apiResult: Cards
        val card_total:TextView = findViewById(R.id.collection_card_total)
        val card_total_value:TextView = findViewById(R.id.collection_card_total_value)

        pageIndex = 1

        GlobalScope.launch(Dispatchers.IO) {
            try {
                // prefer the prefetched watchlist, fall back to loading it
                apiResult = AsyncNetworkBatch.watchlist ?: Watchlist.getWatchlist()
                mList = dataProvider(apiResult)

                // View updates must run on the main thread, so the result is passed to a
                // Main-dispatched coroutine.
                CoroutineScope(Dispatchers.Main).launch {
                    createRecyclerView()
                    card_total.text = "${apiResult.total_count}" + " CARDS TOTAL"
                    totalCardCount = apiResult.total_count
                    card_total_value.text = getTotalValueDisplay(apiResult.total_price)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                // A failure to load or parse leaves the list empty and shows a centered toast
                // instead.
                CoroutineScope(Dispatchers.Main).launch {
                    val toast = Toast.makeText(applicationContext, "Server Timeout.  Please try again.", Toast.LENGTH_SHORT)
                    toast.setGravity(Gravity.CENTER, 0, 0)
                    toast.show()
                }
            }
        }
    }

    /**
     * Rebuilds the adapter, layout manager, scroll listener and swipe helper from the current
     * mList; it is called again after every removal.
     */
    internal fun createRecyclerView() {
        // CONFIGURE WatchlistAdapterCard AND RecyclerView
        mAdapter = WatchlistAdapterCard()
        binding.recyclerview.adapter = mAdapter
        binding.recyclerview.layoutManager = GridLayoutManager(this@WatchlistActivity, 1)
        mAdapter.submitList(mList)
        // The scroll listener is given this same linear manager, together with the adapter and the
        // current mList; a reload's listener replaces the last one, which pages the old list.
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerview.layoutManager = layoutManager
        binding.recyclerview.clearOnScrollListeners()
        binding.recyclerview.addOnScrollListener(OnScrollListener(layoutManager,mAdapter, mList))

        mAdapter.setOnItemClickListener(object: OnCardItemClickListener {
            override fun onItemClick(position: Int) {
                lateinit var intent: Intent
                // Reads from the adapter's currentList, so the position matches what is on screen
                // even if mList was replaced.
                val card = mAdapter.currentList[position]
                intent = Intent(this@WatchlistActivity, WatchlistCardDetailActivity::class.java)
                // The detail screen receives its card through static fields, so both must be set
                // before startActivity.
                WatchlistCardDetailActivity.card = card
                WatchlistCardDetailActivity.pageStatus = "watchlist"
                startActivity(intent)
            }


        })

        // Only left swipes are enabled, and drag-to-move is turned off because onMove returns
        // false.
        val itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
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
                    try {
                        // The card is captured on the main thread before the coroutine starts,
                        // while adapterPosition still refers to the swiped row.
                        val card: Card =
                            mAdapter.currentList[viewHolder.adapterPosition]
                        GlobalScope.launch(Dispatchers.IO) {
                            try {
                            Watchlist.remove(card.card_id, card.grade, card.count)
                            // After removal, the full watchlist is fetched again instead of the
                            // row being dropped locally, so the header counts come from the
                            // server, and paging starts again after its first page.
                            val apiResult = Watchlist.getWatchlist()
                            pageIndex = 1
                            totalCardCount = apiResult.total_count
                            // The fresh result is also stored in CollectionActivity's shared
                            // field, and the header below is filled from that field.
                            CollectionActivity.apiResult = apiResult
                            mList = dataProvider(CollectionActivity.apiResult)
                            CoroutineScope(Dispatchers.Main).launch {
                                createRecyclerView()
                                val card_total:TextView = findViewById(R.id.collection_card_total)
                                val card_total_value:TextView = findViewById(R.id.collection_card_total_value)
                                card_total.text = "${CollectionActivity.apiResult.total_count}" + " CARDS TOTAL"
                                card_total_value.text = getTotalValueDisplay(CollectionActivity.apiResult.total_price)
                            }
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }
                    } catch (ex: Exception) {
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
                // Custom drawing happens only during a swipe, and the default row drawing still
                // runs afterwards through super.
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        viewHolder.itemView.outlineProvider = null
                    }

                    val itemView = viewHolder.itemView
                    val height = itemView.bottom.toFloat() - itemView.top.toFloat()

                    // dX is negative for a left swipe and equals how far the row has moved.
                    if (dX > 0) { //swipe to right
                    } else if ((dX < 0)) { //swipe to left
                        //TRASH CAN ICON, TRASH CAN, AND BACKGROUND COLOR
                        paint.setColor(Color.parseColor("#D32F2F"))
                        // The red background spans from the row's moved right edge to its original
                        // right edge, so it grows as the swipe goes on.
                        val background = RectF(
                            itemView.right.toFloat() + dX, itemView.top.toFloat(),
                            itemView.right.toFloat(), itemView.bottom.toFloat())
                        c.drawRect(background, paint)
                        val icon_bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_delete)
                        val iconWidth = icon_bitmap.width
                        val iconHeight = icon_bitmap.height
                        // center the icon vertically inside the row
                        val margin = (height - iconHeight) / 2
                        // The icon keeps its own width, and its right edge sits half an icon width
                        // in from the row's right edge. For example, with right = 1080 and a
                        // 64-pixel icon it spans 984 to 1048; with a row height of 200, margin =
                        // 68, so it is 64 pixels tall.
                        val icon_dest = RectF(
                            (itemView.right.toFloat() - 1.5 * iconWidth.toDouble()).toFloat(), itemView.top + margin,
                            (itemView.right.toFloat() - iconWidth.toDouble() * 0.5).toFloat(), itemView.bottom - margin
                        )
                        c.drawBitmap(icon_bitmap, null, icon_dest, paint)
                    } else {
                        val icon_bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_delete)
                        c.drawBitmap(icon_bitmap, null, RectF(0f, 0f, 0f, 0f), paint)
                    }
                }
                super.onChildDraw(c,
                    recyclerView,
                    viewHolder,
                    dX,
                    dY,
                    actionState,
                    isCurrentlyActive)
            }
        })

        itemTouchHelper.attachToRecyclerView(binding.recyclerview)
    }


    private fun getCardCounts():Int{
        var sum = 0
        for(card in mList) sum += card.count
        return sum
    }

    /**
     * Formats a price with US grouping and a leading dollar sign. Converting through toString
     * keeps the short decimal form: 1234.5 gives "$1,234.5", while 1234.0 formats as "$1,234" and
     * is then padded to "$1,234.00".
     */
    internal fun getTotalValueDisplay(totalPrice: Double): String {
        var formatted = NumberFormat.getInstance(Locale.US).format(BigDecimal(totalPrice.toString()))
        formatted= "$$formatted"
        if (!formatted.contains("."))
            formatted = "$formatted.00"
        return formatted
    }

    /**
     * Returns a new list already filled with apiResult.cards, so the caller sees every card as
     * soon as it returns.
     */
    internal fun dataProvider(apiResult:Cards): ArrayList<Card> {
        mList = ArrayList()
        for(card in apiResult.cards){
            mList.add(card)
        }
        return mList
    }

    private fun showMessage(message: String) { Toast.makeText(this, message, Toast.LENGTH_SHORT).show() }

}

/*
 * Shows the grading cart. On every resume it rebuilds the layout, fetches the first cart page on
 * an IO coroutine, stores the items in the companion list, and then builds the list view on the
 * main thread. The quantity buttons and left swipes call ShoppingCart on IO, then call
 * updateCartUI, which refetches, recomputes the total quantity and rebuilds the list on the main
 * thread. The cart state lives in companion fields and is also copied into static fields of
 * CartItemDetailActivity and GradingCheckoutActivity, so those screens read the same list and
 * totals. The first item's product_uuid sets the service label, the minimum-quantity check and the
 * product passed on to checkout and company selection.
 */
package com.lormedor.android.ui.grading

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Build
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lormedor.android.R
import com.lormedor.android.api.deserialize.CartItem
import com.lormedor.android.api.deserialize.Commerce.CartResponse
import com.lormedor.android.api.shoppingcart.ShoppingCart
import com.lormedor.android.core.CSHApplication
import com.lormedor.android.databinding.ActivityCartBinding
import com.lormedor.android.tools.Logger
import com.lormedor.android.ui.collection.CollectionActivity
import com.lormedor.android.ui.collection.OnCardItemClickListener
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// this page is for displaying selected grade service, cards in the cart, quantity of the cart, and price of the total cart
// go to checkout button as well to navigate to the checkout page

class CartActivity : AppCompatActivity() {

    /**
     * Companion fields belong to the class, not to one instance, so they keep their values when
     * the activity is re-created and can be read by other screens.
     */
    companion object {
        private val LOGGER = Logger()
        /**
         * Reading mList, or list, before the first fetch has assigned it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var mList: ArrayList<CartItem>
        val list: ArrayList<CartItem>
            get() = mList
        lateinit var apiResult: CartResponse
        /**
         * Stays null until a fetch finishes, and is passed on unchanged to CollectionActivity when
         * going back.
         */
        var cartNumCount: Int? = null
        var totalCardCount = 0
        var gradeService = ""
        /**
         * Reset to 1 on every resume; updateCartUI reads it only when page 0 comes back with no
         * items.
         */
        var pageIndex = 1
    }

    private lateinit var binding: ActivityCartBinding
    lateinit var mAdapter: CartAdapterCard
    /**
     * One Paint is shared by every swipe frame, and its color is set each time before drawing.
     */
    private val paint = Paint()
    private var cartTouchHelper: ItemTouchHelper? = null

    /**
     * Checks only the first item, so the whole cart is treated as one service. It reads the
     * quantity total that the last fetch stored in GradingCheckoutActivity. Example: CGC_BULK with
     * a total of 24 shows the toast and returns false, while 25 returns true. Any other product
     * always passes.
     */
    fun checkBulkMinRequirements(): Boolean {
        if (mList[0].product_uuid == "CGC_BULK" && GradingCheckoutActivity.totalQuantity < 25) {
            showMessage("${mList[0].product_uuid} requires a min of 25 cards")
            return false
        } else if (mList[0].product_uuid == "BGS_COLLECTORS_SPECIAL" && GradingCheckoutActivity.totalQuantity < 10) {
            showMessage("${mList[0].product_uuid} requires a min of 10 cards")
            return false
        } else {
            return true
        }
    }

    /**
     * The first item's product is stored on GradingCheckoutActivity before that screen starts, so
     * checkout reads the product from the static field.
     */
    fun checkoutButtonClickHandler() {
        if (checkBulkMinRequirements()) {
            GradingCheckoutActivity.product_uuid = mList[0].product_uuid
            startActivity(Intent(this, GradingCheckoutActivity::class.java))
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super has finished the activity, so the collection badge gets the last
        // computed quantity, or null if no fetch has completed.
        CollectionActivity.updatedCartNum = cartNumCount
    }

    override fun onResume() {
        super.onResume()
        // The layout is set up in onResume, so coming back from the detail or checkout screens
        // rebuilds the views and fetches the cart again.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cart)

        pageIndex = 1
        val gradeBox = findViewById<View>(R.id.grade_service_tab)
        gradeBox.setOnClickListener { gradeCardHandler() }
        val backBtn = findViewById<ImageButton>(R.id.back_arrow)
        backBtn.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
            // The collection badge is updated here as well, right after the back dispatch.
            CollectionActivity.updatedCartNum = cartNumCount
        }
        val gotoCheckoutBtn = findViewById<ExtendedFloatingActionButton>(R.id.go_to_checkout)
        gotoCheckoutBtn.setOnClickListener { checkoutButtonClickHandler() }

        // The fetch runs off the main thread. On failure a message is shown, the layout stays as
        // inflated and the companion fields keep their old values.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                apiResult = ShoppingCart.getPage(0)
                // dataProvider also assigns mList itself, so this line stores the same list again.
                mList = dataProvider(apiResult)
                totalCardCount = apiResult.pagination_count
                CartItemDetailActivity.cartList = mList
                var totalQuantity = 0
                for (c in mList) {
                    // A null quantity throws here, and the catch below ends the update. Example:
                    // quantities 2 and 3 give a total of 5.
                    totalQuantity += c.quantity!!
                }
                GradingCheckoutActivity.totalQuantity = totalQuantity
                cartNumCount = totalQuantity
                // View changes must happen on the main thread, so the work moves back there after
                // the fetch.
                CoroutineScope(Dispatchers.Main).launch {
                    if (mList.size < 1) {
                        // For an empty cart, the checkout listener is replaced by a toast before
                        // the list is built.
                        gotoCheckoutBtn.setOnClickListener { showMessage("Please add an item to the cart.") }
                    }
                    createRecyclerView()
                }
            } catch (_: Exception) {
                CoroutineScope(Dispatchers.Main).launch {
                    showMessage("Could not load the cart.")
                    gotoCheckoutBtn.setOnClickListener { showMessage("Could not load the cart.") }
                    gradeBox.setOnClickListener { showMessage("Could not load the cart.") }
                }
            }
        }
    }

    /**
     * Must run on the main thread. When items exist, a new adapter is created on each call, so
     * every update rebinds the whole list from mList.
     */
    fun createRecyclerView() {
        val emptyCartList = findViewById<View>(R.id.empty_cart_list)
        val cartList = findViewById<View>(R.id.cart_list)
        val gotoCheckoutBtn = findViewById<ExtendedFloatingActionButton>(R.id.go_to_checkout)
        val gradeServiceBox = findViewById<View>(R.id.grade_service_box)
        val gradeServiceTab = findViewById<TextView>(R.id.grade_service_tab)

        if (mList.size > 0) {
            emptyCartList.visibility = View.GONE
            gradeServiceBox.visibility = View.VISIBLE
            cartList.visibility = View.VISIBLE
            gotoCheckoutBtn.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.tfe_color_accent))

            mAdapter = CartAdapterCard()
            binding.recyclerview.adapter = mAdapter
            binding.recyclerview.setLayoutManager(GridLayoutManager(this, 1))

            mAdapter.submitList(mList)

            val layoutManager = LinearLayoutManager(this)
            // This LinearLayoutManager replaces the GridLayoutManager set above and is the one
            // that stays in effect.
            binding.recyclerview.layoutManager = layoutManager
            // The listener is given the layout manager, the adapter and the current list.
            binding.recyclerview.clearOnScrollListeners()
            binding.recyclerview.addOnScrollListener(
                OnScrollListener(layoutManager, this.mAdapter, mList)
            )

            // The tapped item, its card and the "cart" status are passed through static fields of
            // CartItemDetailActivity before it starts, so that screen reads them after launch.
            mAdapter.setOnItemClickListener(object : OnCardItemClickListener {
                override fun onItemClick(position: Int) {
                    val selectedItem = mAdapter.getCurrentList()[position]
                    val goToCardSummary = Intent(this@CartActivity, CartItemDetailActivity::class.java)
                    CartItemDetailActivity.cartItem = selectedItem
                    CartItemDetailActivity.card = selectedItem.card
                    CartItemDetailActivity.pageStatus = "cart"
                    startActivity(goToCardSummary)
                }
            })

            // Each button changes the server quantity by exactly one, then refetches through
            // updateCartUI on the same IO coroutine. The displayed list is never edited locally.
            mAdapter.setOnQuantityClickListener(object : OnQuantityClickListener {
                override fun onClickForIncreaseQuantity(position: Int) {
                    val selectedItem: CartItem = mAdapter.getCurrentList()[position]
                    val quantity = 1
                    GlobalScope.launch(Dispatchers.IO) {
                        try {
                            // Example: a declared_value of "$12.50" becomes 12.5. A non-numeric
                            // value throws NumberFormatException, which is caught below, so
                            // nothing is added.
                            val value = selectedItem.declared_value.replace("$", "").toDouble()
                            ShoppingCart.add(selectedItem.card_id, selectedItem.product_uuid, quantity, value)
                            updateCartUI()
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                }

                override fun onClickForDecreaseQuantity(position: Int) {
                    val selectedItem = mAdapter.getCurrentList()[position]
                    val quantity = 1
                    GlobalScope.launch(Dispatchers.IO) {
                        try {
                            ShoppingCart.remove(selectedItem.card_id, selectedItem.product_uuid, quantity)
                            updateCartUI()
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                }
            })

            // Drag directions are 0 and only LEFT is a swipe direction, so rows can be swiped left
            // but never reordered.
            val itemTouchHelperCallback: ItemTouchHelper.Callback = object : ItemTouchHelper.SimpleCallback(
                0,
                ItemTouchHelper.LEFT
            ) {
                override fun onChildDraw(
                    c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                    dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
                ) {
                    // Custom drawing happens only during a swipe. Other states go straight to
                    // super.
                    if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            // With no outline provider, the row casts no elevation shadow over the
                            // painted background.
                            viewHolder.itemView.outlineProvider = null
                        }
                        val itemView = viewHolder.itemView
                        val height = itemView.bottom.toFloat() - itemView.top
                        if (dX > 0) {
                            // action swipping right
                        } else if (dX < 0) {
                            // if action swipping left
                            // red background
                            paint.setColor(Color.parseColor("#D32F2F"))
                            // dX is negative, so the rectangle grows from the right edge as the
                            // finger moves. Example: right 1080 and dX -300 paint from 780 to
                            // 1080.
                            val background = RectF(
                                itemView.right + dX, itemView.top.toFloat(), itemView
                                    .right.toFloat(), itemView.bottom
                                    .toFloat()
                            )
                            c.drawRect(background, paint)
                            // icon delete
                            val icon = BitmapFactory.decodeResource(resources, R.drawable.ic_delete)
                            val width = icon.width
                            // center icon
                            val top = (height - icon.height) / 2
                            // The icon sits half its width in from the right edge. Example: a
                            // width of 64 and right 1080 place it from 984 to 1048.
                            c.drawBitmap(
                                icon,
                                null,
                                RectF(
                                    itemView.right - 1.5f * width,
                                    itemView
                                        .top + top, (itemView.right - 0.5f * width), (itemView
                                        .bottom - top).toFloat()
                                ),
                                paint
                            )
                        } else {
                            val icon = BitmapFactory.decodeResource(resources, R.drawable.ic_delete)
                            // At dX 0 the icon is drawn into a zero-size rectangle, so nothing
                            // shows.
                            val background = RectF(0f, 0f, 0f, 0f)
                            c.drawBitmap(icon, null, background, paint)
                        }
                    }
                    // Drawing before super puts the red background underneath the row that super
                    // translates with the finger.
                    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
                }

                override fun onMove(
                    recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ): Boolean {
                    return false
                }

                // Removes the item's entire quantity on the server. On failure a message is shown
                // and the row is restored.
                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    if (direction == ItemTouchHelper.LEFT) {
                        // The item is read on the main thread before the IO work starts.
                        val item = mAdapter.getCurrentList()[viewHolder.adapterPosition]
                        // get cart item here
                        GlobalScope.launch(Dispatchers.IO) {
                            try {
                                ShoppingCart.removeAll(item.card_id, item.product_uuid)
                            } catch (e: Exception) {
                                CoroutineScope(Dispatchers.Main).launch {
                                    mAdapter.notifyDataSetChanged()
                                    showMessage("Could not remove the item.")
                                }
                                return@launch
                            }
                            // The local removal and notification run on the main thread, and once
                            // they finish updateCartUI refetches on IO and rebuilds from the server
                            // result.
                            CoroutineScope(Dispatchers.Main).launch {
                                val index = mList.indexOf(item)
                                if (index >= 0) {
                                    mList.removeAt(index)
                                    mAdapter.notifyItemRemoved(index)
                                }
                                if (mList.size < 1) {
                                    gotoCheckoutBtn.setOnClickListener { showMessage("Please add an item to the cart.") }
                                    // The gray tint marks checkout as unavailable, and it pairs
                                    // with the toast listener.
                                    gotoCheckoutBtn.setBackgroundColor(resources.getColor(R.color.csh_medium_gray))
                                }
                            }.join()
                            updateCartUI()
                        }
                    }
                }
            }
            cartTouchHelper?.attachToRecyclerView(null)
            val itemTouchHelper = ItemTouchHelper(itemTouchHelperCallback)
            itemTouchHelper.attachToRecyclerView(binding.recyclerview)
            cartTouchHelper = itemTouchHelper
            // The label comes from the first item. An id not listed below leaves the tab text as
            // it was.
            val product_uuid: String? = mList[0].product_uuid
            if (product_uuid != null) {
                when (product_uuid) {
                    "BGS_PRIORITY" -> gradeServiceTab.text = "BGS PRIORITY"
                    "BGS_BASE" -> gradeServiceTab.text = "BGS BASE"
                    "CGC_WALKTHROUGH" -> gradeServiceTab.text = "CGC WALKTHROUGH"
                    "CGC_BULK" -> gradeServiceTab.text = "CGC BULK"
                    "BGS_STANDARD" -> gradeServiceTab.text = "BGS STANDARD"
                    "CGC_STANDARD" -> gradeServiceTab.text = "CGC STANDARD"
                    "CGC_EXPRESS" -> gradeServiceTab.text = "CGC EXPRESS"
                    "ARENA_CLUB_GRADE_RETURN" -> gradeServiceTab.text = "ARENA CLUB GRADE + RETURN"
                    "ARENA_CLUB_GRADE_VAULT" -> gradeServiceTab.text = "ARENA CLUB GRADE + VAULT"
                    "CGC_ECONOMY" -> gradeServiceTab.text = "CGC ECONOMY"
                    "BGS_NEXT_DAY" -> gradeServiceTab.text = "BGS NEXT DAY"
                    "BGS_COLLECTORS_SPECIAL" -> gradeServiceTab.text = "BGS COLLECTORS' SPECIAL"
                }
            }
        } else {
            // Only the placeholder and the service box change here. cart_list keeps whatever
            // visibility it had.
            emptyCartList.visibility = View.VISIBLE
            gradeServiceBox.visibility = View.GONE
            gradeServiceTab.text = "NO SERVICE SELECTED"
        }
    }

    /**
     * Called from IO coroutines and does network calls on the calling thread. Views are looked up
     * here but only changed inside the main-thread block.
     */
    fun updateCartUI() {
        try {
            val emptyCartList = findViewById<View>(R.id.empty_cart_list)
            val cartList = findViewById<View>(R.id.cart_list)
            val gotoCheckoutBtn = findViewById<ExtendedFloatingActionButton>(R.id.go_to_checkout)
            var totalQuantity = 0

            // fall back to the current page when page 0 is empty
            val response = ShoppingCart.getPage(0)
            // If page 0 has no items, the page at pageIndex is fetched instead, which is page 1
            // unless something else has changed it.
            mList = if (response.cart_items.isEmpty()) {
                dataProvider(ShoppingCart.getPage(pageIndex))
            } else dataProvider(response)
            CartItemDetailActivity.cartList = mList
            CartItemDetailActivity.pageStatus = "cart"
            for (c in mList) {
                // The same null rule applies as in onResume: a null quantity ends the update in
                // the catch below.
                totalQuantity += c.quantity!!
            }
            GradingCheckoutActivity.totalQuantity = totalQuantity
            cartNumCount = totalQuantity

            CoroutineScope(Dispatchers.Main).launch {
                if (mList.size < 1) {
                    emptyCartList.visibility = View.VISIBLE
                    cartList.visibility = View.GONE
                    gotoCheckoutBtn.setOnClickListener { showMessage("Please add an item to the cart.") }
                    gotoCheckoutBtn.setBackgroundColor(resources.getColor(R.color.csh_medium_gray))
                }
                createRecyclerView()
            }
        } catch (e: Exception) {
            // Errors are only printed, so the screen keeps its previous list and totals.
            e.printStackTrace()
        }
    }

    /**
     * Adds up count across every item. A null count throws.
     */
    private fun getCardCounts(): Int {
        var cardCount = 0
        for (c in mList) {
            cardCount += c.count!!
        }
        return cardCount
    }

    /**
     * Formats with US grouping and appends ".00" only when there is no decimal point. Example:
     * 1234 becomes "$1,234.00", while 12.5 stays "$12.5".
     */
    private fun getTotalValueDisplay(): String {
        var valueStr = "$" + NumberFormat.getInstance(
            Locale.US
        ).format(BigDecimal(getTotalValue().toString()))
        if (!valueStr.contains(".")) {
            valueStr += ".00"
        }
        return valueStr
    }

    private fun getTotalValue(): Float {
        var value = 0.0f
        return value
    }

    /**
     * Replaces mList with a new list holding the response's items in order, so the returned value
     * and mList are the same object.
     */
    private fun dataProvider(apiResult: CartResponse): ArrayList<CartItem> {
        mList = ArrayList()
        for (cart in apiResult.cart_items) {
            mList.add(cart)
        }
        return mList
    }

    fun showMessage(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    private fun gradeCardHandler() {
        // Both CSHApplication flags must be true. This reads apiResult, so it needs an earlier
        // fetch to have completed.
        if (CSHApplication.canGradeCards && CSHApplication.switchForGradeCards) {
            GradingCompanyActivity.cartItems = apiResult.cart_items
            if (apiResult.cart_items.size == 0) {
                showMessage("Please add an item to the cart.")
            } else {
                // Passing the current product and the in-cart flag lets the company screen know a
                // service is already in the cart.
                GradingCompanyActivity.oldProductId = apiResult.cart_items[0].product_uuid
                GradingCompanyActivity.isItemInCart = true
                val gotoGradingCompanyIntent = Intent(this, GradingCompanyActivity::class.java)
                startActivity(gotoGradingCompanyIntent)
            }
        } else {
            showMessage("The maximum limit for grading cards has been reached.")
        }
    }
}

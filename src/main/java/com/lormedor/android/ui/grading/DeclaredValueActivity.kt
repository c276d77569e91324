/*
 * Lists the cart's items so the user can set a declared value for each one. On creation it fetches
 * the first cart page on an IO coroutine, copies the items into the companion's shared list, then
 * builds the recycler view on the main thread. Tapping a card stores that item and its position in
 * companion fields and opens a bottom sheet. saveDeclaredValue reads those fields, so it only
 * works after a card has been tapped. Both header and checkout buttons return to the checkout
 * screen with the task cleared.
 */
package com.lormedor.android.ui.grading

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.lormedor.android.R
import com.lormedor.android.api.deserialize.CartItem
import com.lormedor.android.api.deserialize.Commerce.CartResponse
import com.lormedor.android.api.shoppingcart.ShoppingCart
import com.lormedor.android.databinding.ActivityDeclaredValueBinding
import com.lormedor.android.tools.Logger
import com.lormedor.android.ui.collection.OnCardItemClickListener
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeclaredValueActivity : AppCompatActivity() {

    private lateinit var binding: ActivityDeclaredValueBinding
    lateinit var mAdapter: DeclaredValueAdapterCard
    private var loadJob: Job? = null
    /**
     * State here is held by the class, not the instance, so it survives across activity instances;
     * getList hands the same list to other classes.
     */
    companion object {
        private val LOGGER = Logger()

        var bottomSheet: DeclaredValueBottomSheetFragment = DeclaredValueBottomSheetFragment()
        lateinit var apiResult: CartResponse
        var totalCardCount = 0

        lateinit var mList: ArrayList<CartItem>
        var pageIndex = 1

        lateinit var currentCartItem: CartItem
        var currentCartItemPos = 0

        fun getList() : ArrayList<CartItem> {
            return mList
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_declared_value)

        // Reset on every creation because the companion would otherwise keep the value from an
        // earlier instance.
        pageIndex = 1

        val backButton = findViewById<ImageButton>(R.id.back_arrow)
        backButton.setOnClickListener{
            val intent = Intent(this, GradingCheckoutActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        }

        val checkoutButton = findViewById<ExtendedFloatingActionButton>(R.id.go_to_checkout)
        checkoutButton.setOnClickListener{
            val intent = Intent(this, GradingCheckoutActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        }

        loadJob = GlobalScope.launch(Dispatchers.IO) {
            try {
                // Only the first page is fetched here; later items come through the scroll
                // listener attached in createRecyclerView.
                apiResult = ShoppingCart.getPage(0)
                mList = dataProvider(apiResult)
                // The total comes from the server's pagination count, not from the size of this
                // page.
                totalCardCount = apiResult.pagination_count
                for(cartItem in mList){
                    cartItem.quantity
                }
                // View changes must happen on the main thread, so the result is handed back there.
                withContext(Dispatchers.Main) {
                    // An empty cart rebinds the checkout button to show a toast instead of leaving
                    // the screen.
                    if(mList.size<1){
                        checkoutButton.setOnClickListener{
                            showMessage("Please add an item to the cart.")
                        }
                    }
                    createRecyclerView()
                }
            } catch (e: Exception) {
                // Loading failures leave an empty shared list and show the empty-cart view
                if (e is CancellationException) throw e
                mList = ArrayList()
                withContext(Dispatchers.Main) {
                    showMessage("Could not load the cart.")
                    createRecyclerView()
                }
            }
        }
    }

    override fun onDestroy() {
        loadJob?.cancel()
        super.onDestroy()
    }

    private fun createRecyclerView() {
        val emptyCart = findViewById<View>(R.id.empty_cart_list)
        val cartList = findViewById<View>(R.id.cart_list)
        val checkoutButton = findViewById<ExtendedFloatingActionButton>(R.id.go_to_checkout)

        // With an empty list only the empty-cart view is shown and no adapter or click listener is
        // attached.
        if(mList.size>0){
            emptyCart.visibility = View.GONE
            cartList.visibility = View.VISIBLE
            checkoutButton.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.tfe_color_accent))

            mAdapter = DeclaredValueAdapterCard()
            binding.recyclerview.adapter = mAdapter
            binding.recyclerview.layoutManager = GridLayoutManager(this, 1)
            mAdapter.submitList(mList)

            val linearLayoutManager = LinearLayoutManager(this)
            // This replaces the grid manager just set; the scroll listener is given this same
            // instance, so it must be the one attached.
            binding.recyclerview.layoutManager = linearLayoutManager
            val scrollListener =
                    DeclaredValueOnScrollListener(linearLayoutManager, mAdapter, mList)
            binding.recyclerview.addOnScrollListener(scrollListener)

            // Added Listener to each Card Item in the List
            mAdapter.setOnItemClickListener(object : OnCardItemClickListener {
                override fun onItemClick(position: Int) {
                    // Reads from the adapter's current list so the position matches the row
                    // actually shown.
                    currentCartItem = mAdapter.currentList[position]
                    // A fresh sheet is made per tap and stored, so saveDeclaredValue dismisses the
                    // one that is open.
                    bottomSheet = DeclaredValueBottomSheetFragment()
                    bottomSheet.cardTitle = currentCartItem.card.title
                    bottomSheet.value = currentCartItem.declared_value
                    currentCartItemPos = position
                    bottomSheet.show(supportFragmentManager, "grade chooser")

                }
            })
        }else{
            emptyCart.visibility = View.VISIBLE
        }
    }

    private fun dataProvider(apiResult: CartResponse): ArrayList<CartItem> {
        // Replaces the shared list with a new one and returns it, so the assignment in onCreate
        // points at the same object.
        mList = ArrayList()
        for (item in apiResult.cart_items) {
            mList.add(item)
        }
        return mList
    }

    private fun showMessage(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * For example "12.5" gives true, "0" and "-3" give false, and "abc" fails to parse and gives
     * false.
     */
    fun isValidDeclaredValue (dval: String) : Boolean {
        return try {
            val doubleValue = dval.toDouble()
            !(doubleValue <= 0.0)

        } catch(e:Exception) {
            false
        }
    }

    fun saveDeclaredValue(view: View){
        // The field is found from the root of the tapped view, so it must sit in the same window
        // as that view.
        val editTextString = view.rootView.findViewById<EditText>(R.id.editText).text.toString()

        if(isValidDeclaredValue(editTextString)){
                val pos = currentCartItemPos
                val item = currentCartItem
                GlobalScope.launch(Dispatchers.IO) {
                    ShoppingCart.updateDeclaredValue(
                            item.card_id,
                            item.product_uuid,
                            editTextString.toDouble()
                    )

                    // Updates the local copy after the server call so the card shows the new text
                    // without refetching.
                    mList[pos].declared_value = editTextString

                    // Row refresh is posted to the main thread because this coroutine runs on IO.
                    GlobalScope.launch(Dispatchers.Main) {
                        mAdapter.notifyItemChanged(pos)
                    }
                }

        }
        // Runs whether or not the value was valid, so invalid input just closes the sheet with no
        // update.
        bottomSheet.dismissAllowingStateLoss()
    }
}

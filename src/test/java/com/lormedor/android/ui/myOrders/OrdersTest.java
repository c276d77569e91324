/*
 * My orders: Settings' orders entry lists the user's paid orders, loading more as the list is
 * scrolled; an order's detail screen shows its totals and charges, and opens the order's cards.
 */
package com.lormedor.android.ui.myOrders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Server;
import backend.State;

import com.lormedor.android.R;
import com.lormedor.android.TestSupport;
import com.lormedor.android.api.shoppingcart.ShoppingCart;
import com.lormedor.android.ui.CameraActivity;
import com.lormedor.android.ui.settings.SettingsActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /** Starts the activity that the screen started last. */
    private static <T extends Activity> T next(Activity from, Class<T> expected) {
        // getNextStartedActivity takes the intent off the activity's recorded queue, so each call
        // sees the next screen only once; if nothing was started, the null intent makes the next
        // line throw instead of failing the assertion.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        // Building from the recorded intent keeps its extras; setup() runs the activity through
        // create, start and resume so its views can be found.
        return Robolectric.buildActivity(expected, started).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void ordersPageAsTheyScrollAndOpenTheirTotalsAndCards() throws Exception {
        State.User user = TestSupport.signIn();
        // Each poll takes one intent off the application's queue, so any screens started before
        // the camera screen are dropped along with it.
        TestSupport.waitFor(() -> {   // the login's own first screen
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return started != null && started.getComponent().getClassName().equals(CameraActivity.class.getName());
        });
        List<String> ids = new ArrayList<>(Server.state().catalogue.cards.keySet());
        // 21 single-card orders plus the newest make 22 orders in all; the modulo reuses catalogue
        // ids if there are fewer than 21 cards.
        for (int i = 0; i < 21; i++) {
            ShoppingCart.add(ids.get(i % ids.size()), "CGC_STANDARD", 1, 20.0);
            Server.state().placeOrder(user.id);
        }
        ShoppingCart.add(ids.get(0), "CGC_STANDARD", 1, 20.0);
        ShoppingCart.add(ids.get(1), "CGC_STANDARD", 2, 30.0);
        // The newest order holds 1 + 2 = 3 cards across two distinct card ids.
        State.Order newest = Server.state().placeOrder(user.id);

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.go_to_my_orders_live).performClick();
        OrdersActivity orders = next(settings, OrdersActivity.class);
        RecyclerView list = orders.findViewById(R.id.recyclerview);
        // The list's first page holds 20 of the 22 orders.
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20
                && list.findViewHolderForAdapterPosition(0) != null);
        // Scrolling to the last loaded row brings in the remaining two, so the count reaches 20 +
        // 2 = 22.
        list.scrollToPosition(19);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 22);

        list.scrollToPosition(0);
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        // Row 0 is the newest order, as the uuid check on the detail screen confirms.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        MyOrdersDetailActivity detail = next(orders, MyOrdersDetailActivity.class);
        // The heading keeps only the first 16 characters of the uuid and appends "...".
        assertEquals("Order " + newest.uuid.substring(0, 16) + "...", text(detail, R.id.payment_id));
        assertEquals("$150.80", text(detail, R.id.total_price));
        // The card count fills in after the screen is up, hence the wait; 3 is the summed
        // quantity.
        TestSupport.waitFor(() -> text(detail, R.id.total_cards_number).equals("3"));
        // The amounts add up: 135.00 + 15.00 + 0.80 = 150.80.
        assertEquals("$0.80", text(detail, R.id.insurance_price));
        assertEquals("$15.00", text(detail, R.id.return_postage_price));
        assertEquals("$135.00", text(detail, R.id.subtotal_price));
        assertEquals("CGC_STANDARD", text(detail, R.id.selected_grading_service));

        detail.findViewById(R.id.view_submitted_cards).performClick();
        OrderItemActivity items = next(detail, OrderItemActivity.class);
        RecyclerView cards = items.findViewById(R.id.recyclerview);
        // The cards list has one row per distinct card, so it shows 2 rows, not the quantity of 3.
        TestSupport.waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 2);

        // An order whose items come back empty still shows its totals.
        newest.items.clear();
        // Reusing the detail screen's intent reopens the same order in a fresh activity, which
        // reads the now-empty item list.
        MyOrdersDetailActivity empty = Robolectric.buildActivity(MyOrdersDetailActivity.class, detail.getIntent()).setup().get();
        // The postage field is awaited as the sign that the reload has finished before the card
        // count is read.
        TestSupport.waitFor(() -> text(empty, R.id.return_postage_price).equals("$15.00"));
        assertEquals("0", text(empty, R.id.total_cards_number));
    }
}

/*
 * Grading: the cart opened from the collection (counts, totals, plus and minus, removing the last
 * copy, a row's detail screen), choosing a company and tier (hidden tiers, "Coming soon!", CGC
 * tiers dimmed by the cart's highest declared value), declared values, the checkout's contact
 * details, the place-order button and payment through the Stripe stand-in, and the bulk
 * minimums that gate checkout.
 */
package com.lormedor.android.ui.grading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Server;
import backend.State;

import com.lormedor.android.R;
import com.lormedor.android.TestSupport;
import com.lormedor.android.api.collection.Collection;
import com.lormedor.android.api.shoppingcart.ShoppingCart;
import com.lormedor.android.cacheManager.AsyncNetworkBatch;
import com.lormedor.android.ui.CameraActivity;
import com.lormedor.android.ui.collection.CollectionActivity;
import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.PaymentSheetResult;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GradingTest {

    /**
     * A new user, once the login has stored its collection batch (the cart count comes last) and
     * started its first screen, so neither lands in the middle of a test.
     */
    private static State.User signIn() {
        // The count is compared with the value from before the sign-in, not with null, because it
        // lives on a static companion and may still hold what an earlier sign-in stored.
        Object before = cartCount();
        State.User user = TestSupport.signIn();
        TestSupport.waitFor(() -> cartCount() != before);
        // Each poll removes one started intent from the application's queue. The loop keeps
        // polling until the removed intent is the camera's, so any starts queued before it are
        // dropped as well.
        TestSupport.waitFor(() -> {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return started != null && started.getComponent().getClassName().equals(CameraActivity.class.getName());
        });
        return user;
    }

    /**
     * The getter throws a RuntimeException while nothing has been stored yet. That case maps to
     * null here, so the comparison in signIn also works before the first batch has run.
     */
    private static Object cartCount() {
        try {
            return AsyncNetworkBatch.Companion.getCartItemCount();
        } catch (RuntimeException notYet) {
            return null;
        }
    }

    /**
     * Ids come in the key set's order. The tests only need two distinct ids, at positions 0 and 1.
     */
    private static List<String> cards() {
        return new ArrayList<>(Server.state().catalogue.cards.keySet());
    }

    /** Starts the activity that the screen started last. */
    private static <T extends Activity> T next(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent, so each call consumes one start. The
        // assertion fails if the latest start was another screen. Building from that intent hands
        // its extras to the new activity.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(expected, started).setup().get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A cart-like list once its rows are laid out. */
    private static RecyclerView rows(Activity screen, int count) {
        // The wait ends only once the adapter exists, its count matches, and the last position has
        // a bound holder. By then the layout pass has run, so callers can read the holders of the
        // rows on screen.
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count
                && list.findViewHolderForAdapterPosition(count - 1) != null);
        return list;
    }

    /** A grading list (companies or tiers, after the header) once it is filled. */
    private static ListAdapter tiers(Activity screen) {
        ListView list = screen.findViewById(R.id.list_view);
        TestSupport.waitFor(() -> list.getAdapter() != null);
        return list.getAdapter();
    }

    /**
     * The clicked view is a fresh one the adapter builds for that position, and the position
     * doubles as the row id. A header at position 0 gets the same click as any other row.
     */
    private static void tap(Activity screen, int position) {
        ListView list = screen.findViewById(R.id.list_view);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void theCartOpensFromTheCollectionAndPlusMinusChangeItAtTheStandIn() throws Exception {
        State.User user = signIn();
        List<String> ids = cards();
        Collection.add(ids.get(0), "raw", 1);
        // Two copies of card 0 and one of card 1, both at the same tier, give the cart two rows.
        // Only the first row's quantity is 2.
        ShoppingCart.add(ids.get(0), "CGC_STANDARD", 2, 20.0);
        ShoppingCart.add(ids.get(1), "CGC_STANDARD", 1, 30.0);

        CollectionActivity collection = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        View cartButton = collection.findViewById(R.id.go_to_my_cart);
        // The cart button becomes visible only after the collection has loaded, so clicking any
        // earlier would start nothing.
        TestSupport.waitFor(() -> cartButton.getVisibility() == View.VISIBLE);
        cartButton.performClick();
        CartActivity cart = next(collection, CartActivity.class);
        RecyclerView list = rows(cart, 2);
        assertEquals("CGC STANDARD", text(cart.getWindow().getDecorView(), R.id.grade_service_tab));
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("2", text(first, R.id.quantity));
        assertEquals("$45 ea", text(first, R.id.service_price));
        // The total is the per-copy price times the row's quantity: 2 × $45 = $90.
        assertEquals("$90", text(first, R.id.total_price));

        first.findViewById(R.id.increase_quantity).performClick();
        TestSupport.waitFor(() -> user.cart.get(0).quantity == 3 && list.findViewHolderForAdapterPosition(0) != null
                && text(list.findViewHolderForAdapterPosition(0).itemView, R.id.quantity).equals("3"));
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.decrease_quantity).performClick();
        TestSupport.waitFor(() -> user.cart.size() == 1 && list.getAdapter().getItemCount() == 1);

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        CartItemDetailActivity detail = next(cart, CartItemDetailActivity.class);
        // The detail screen shows the catalogue title upper-cased, so the expected label is
        // derived the same way.
        String title = Server.state().catalogue.cards.get(ids.get(0)).title.toUpperCase();
        assertEquals(title, text(detail.getWindow().getDecorView(), R.id.card_label));
    }

    @Test
    public void theServiceTabMovesTheCartToAnotherCompanysTier() throws Exception {
        State.User user = signIn();
        ShoppingCart.add(cards().get(0), "CGC_STANDARD", 2, 20.0);
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        rows(cart, 1);
        cart.findViewById(R.id.grade_service_tab).performClick();
        GradingCompanyActivity companies = next(cart, GradingCompanyActivity.class);
        // The count is one header row plus the three company rows.
        assertEquals(1 + 3, tiers(companies).getCount());
        tap(companies, 0);   // the header row opens nothing
        assertNull(shadowOf(companies).getNextStartedActivity());
        // Position 2 is the BGS row: the header is at 0, so companies start at 1.
        tap(companies, 2);
        GradingTierBGSActivity bgs = next(companies, GradingTierBGSActivity.class);
        ListAdapter tiers = tiers(bgs);
        ListView list = bgs.findViewById(R.id.list_view);
        // Hidden tiers keep their adapter positions and are only set to GONE, which is why
        // BGS_COLLECTORS_SPECIAL is still at position 5.
        assertEquals(View.GONE, tiers.getView(3, null, list).getVisibility());   // BGS_PRIORITY
        assertEquals(View.GONE, tiers.getView(4, null, list).getVisibility());   // BGS_NEXT_DAY

        tap(bgs, 5);   // BGS_COLLECTORS_SPECIAL, disabled
        TestSupport.waitFor(() -> "Coming soon!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("CGC_STANDARD", user.cart.get(0).product_uuid);
        tap(bgs, 1);   // BGS_BASE
        TestSupport.waitFor(() -> shadowOf(bgs).peekNextStartedActivity() != null);
        assertEquals(CartActivity.class.getName(), shadowOf(bgs).getNextStartedActivity().getComponent().getClassName());
        assertEquals("BGS_BASE", user.cart.get(0).product_uuid);
        // Moving to another tier keeps the row's quantity of 2.
        assertEquals(2, user.cart.get(0).quantity);
    }

    @Test
    public void cgcTiersBelowTheCartsHighestDeclaredValueAreDimmed() throws Exception {
        signIn();
        ShoppingCart.add(cards().get(0), "CGC_STANDARD", 1, 100.0);
        ShoppingCart.add(cards().get(1), "CGC_STANDARD", 1, 500.0);
        GradingTierCGCActivity cgc = Robolectric.buildActivity(GradingTierCGCActivity.class).setup().get();
        // The cart's highest declared value is 500. CGC_BULK's limit of 250 is below it, so that
        // row is dimmed to 0.5. CGC_ECONOMY's limit of 500 is not below it, so that row stays at
        // full alpha. A delta of 0 requires exact alpha values.
        ListAdapter tiers = tiers(cgc);
        ListView list = cgc.findViewById(R.id.list_view);
        assertEquals(0.5f, tiers.getView(1, null, list).getAlpha(), 0);   // CGC_BULK, up to 250
        assertEquals(1f, tiers.getView(2, null, list).getAlpha(), 0);     // CGC_ECONOMY, up to 500
        assertEquals(1f, tiers.getView(3, null, list).getAlpha(), 0);     // CGC_STANDARD, up to 1000
        assertEquals(View.GONE, tiers.getView(4, null, list).getVisibility());   // CGC_EXPRESS
    }

    @Test
    public void declaredValuesAreSavedAtTheStandInAndShownAtCheckout() throws Exception {
        State.User user = signIn();
        ShoppingCart.add(cards().get(0), "CGC_STANDARD", 2, 20.0);
        GradingCheckoutActivity checkout = Robolectric.buildActivity(GradingCheckoutActivity.class).setup().get();
        checkout.findViewById(R.id.go_to_add_declared_value).performClick();
        DeclaredValueActivity declared = next(checkout, DeclaredValueActivity.class);
        // Tapping the only row opens a bottom sheet that the activity keeps in its companion. The
        // wait is for its dialog, which is created after the tap.
        rows(declared, 1).findViewHolderForAdapterPosition(0).itemView.performClick();
        TestSupport.waitFor(() -> DeclaredValueActivity.Companion.getBottomSheet().getDialog() != null);
        // The dialog's root view is taken so that both the input and the submit button can be
        // found from it.
        View sheet = DeclaredValueActivity.Companion.getBottomSheet().getDialog().findViewById(R.id.editText).getRootView();
        ((TextView) sheet.findViewById(R.id.editText)).setText("75");
        sheet.findViewById(R.id.submit_add_to_collection).performClick();
        TestSupport.waitFor(() -> user.cart.get(0).declared_value == 75.0);

        declared.findViewById(R.id.go_to_checkout).performClick();
        GradingCheckoutActivity back = next(declared, GradingCheckoutActivity.class);
        // The checkout's $150.00 is the stored 75 times the row's quantity of 2.
        TestSupport.waitFor(() -> text(back.getWindow().getDecorView(), R.id.info_declared_value_content).equals("$150.00"));
    }

    @Test
    public void checkoutSavesTheContactDetailsAndPaysThroughTheStripeStandIn() throws Exception {
        State.User user = signIn();
        ShoppingCart.add(cards().get(0), "CGC_STANDARD", 2, 20.0);
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        rows(cart, 1);
        cart.findViewById(R.id.go_to_checkout).performClick();
        // The cart's intent is kept so the checkout gets its extras. The controller is kept for
        // the lifecycle pass below.
        Intent started = shadowOf(cart).getNextStartedActivity();
        ActivityController<GradingCheckoutActivity> controller = Robolectric.buildActivity(GradingCheckoutActivity.class, started).setup();
        GradingCheckoutActivity checkout = controller.get();
        View screen = checkout.getWindow().getDecorView();
        TestSupport.waitFor(() -> text(screen, R.id.checkout_total_amt).equals("$105.40"));
        assertEquals(user.email, text(screen, R.id.info_email_content));
        View placeOrder = checkout.findViewById(R.id.place_order_button);
        View terms = checkout.findViewById(R.id.check_box_tos);
        // After this first click the button stays gone. The third click, after the contact details
        // are saved, puts the box back in this same state, and there the button shows. So the
        // button's visibility depends on more than the box.
        terms.performClick();
        assertEquals(View.GONE, placeOrder.getVisibility());
        terms.performClick();

        checkout.findViewById(R.id.go_to_add_email).performClick();
        CheckoutEmailActivity email = next(checkout, CheckoutEmailActivity.class);
        String newEmail = TestSupport.newEmail();
        ((TextView) email.findViewById(R.id.checkout_email_input)).setText(newEmail);
        email.findViewById(R.id.save_checkout_email).performClick();
        checkout.findViewById(R.id.go_to_add_phone_number).performClick();
        CheckoutPhoneNumberActivity phone = next(checkout, CheckoutPhoneNumberActivity.class);
        ((TextView) phone.findViewById(R.id.checkout_phone_number_input)).setText("555-123-4567");
        phone.findViewById(R.id.save_checkout_phone_number).performClick();
        checkout.findViewById(R.id.go_to_add_shopping_address).performClick();
        ShippingAddressActivity address = next(checkout, ShippingAddressActivity.class);
        ((TextView) address.findViewById(R.id.address_input)).setText("1 Main St");
        ((TextView) address.findViewById(R.id.zipcode_input)).setText("62701");
        ((TextView) address.findViewById(R.id.city_input)).setText("Springfield");
        ((TextView) address.findViewById(R.id.state_input)).setText("IL");
        address.findViewById(R.id.save_shipping_address).performClick();
        TestSupport.waitFor(() -> newEmail.equals(user.email) && "+1-555-123-4567".equals(user.phone_number)
                && "Springfield".equals(user.address.get("city")));

        // Pausing, stopping and resuming makes the checkout show the saved details again on
        // resume. The screen view read below is the same decor view taken before.
        controller.pause().stop().restart().start().resume();
        TestSupport.waitFor(() -> text(screen, R.id.info_phone_number_content).equals("+1-555-123-4567"));
        assertEquals(newEmail, text(screen, R.id.info_email_content));
        assertEquals("1 Main St , Springfield, IL 62701", text(screen, R.id.info_address_content));
        terms.performClick();
        assertEquals(View.VISIBLE, placeOrder.getVisibility());

        placeOrder.performClick();
        TestSupport.waitFor(() -> Server.state().paymentIntents.containsValue(user.id) && GradingCheckoutActivity.canRenderStripe);
        assertNull(shadowOf(checkout).getNextStartedActivity());
        assertTrue(user.orders.isEmpty());
        assertEquals(1, user.cart.size());
        try {
            // Completed is set only for this click. The finally block restores Canceled even if
            // the wait times out, so later tests see the sheet cancel.
            PaymentSheet.nextResult = new PaymentSheetResult.Completed();
            placeOrder.performClick();
            TestSupport.waitFor(() -> shadowOf(checkout).peekNextStartedActivity() != null);
        } finally {
            PaymentSheet.nextResult = new PaymentSheetResult.Canceled();
        }
        next(checkout, CheckoutSubmitActivity.class);
        assertEquals(1, user.orders.size());
        // The order carries the cart row's quantity of 2, and the cart is emptied.
        assertEquals(2, user.orders.get(0).items.get(0).quantity);
        assertTrue(user.cart.isEmpty());
    }

    @Test
    public void bulkTiersNeedTheirMinimumBeforeCheckout() throws Exception {
        signIn();
        String card = cards().get(0);
        // Each pair is a bulk tier and its minimum as text. The minimum is parsed once, so the
        // same number builds both the row and the expected toast.
        for (String[] bulk : new String[][] {{"CGC_BULK", "25"}, {"BGS_COLLECTORS_SPECIAL", "10"}}) {
            int min = Integer.parseInt(bulk[1]);
            // One below the minimum, for example 24 copies for CGC_BULK, so checkout must refuse.
            ShoppingCart.add(card, bulk[0], min - 1, 20.0);
            CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
            View row = rows(cart, 1).findViewHolderForAdapterPosition(0).itemView;
            cart.findViewById(R.id.go_to_checkout).performClick();
            assertEquals(bulk[0] + " requires a min of " + min + " cards", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(cart).getNextStartedActivity());
            row.findViewById(R.id.increase_quantity).performClick();
            // totalQuantity is a static on the checkout activity class. Waiting for it to reach
            // the minimum, for example 25 after one plus, shows the increase has been counted.
            TestSupport.waitFor(() -> GradingCheckoutActivity.totalQuantity == min);
            cart.findViewById(R.id.go_to_checkout).performClick();
            assertEquals(GradingCheckoutActivity.class.getName(), shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
            // The row is removed so that the next pass's cart holds only its own tier, which
            // rows(cart, 1) relies on.
            ShoppingCart.removeAll(card, bulk[0]);
        }
    }
}

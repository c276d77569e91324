/*
 * The Premium subscription through the Play Billing stand-in: buying from the subscription screen
 * ends cancelled and the gates (five albums, album search, premium backgrounds) stay closed; a
 * purchase that test code gives the stand-in is acknowledged, stored and opens them; a subscriber
 * gets the manage dialog that opens the store's subscriptions page; and sign-in sets or unsets the
 * stored flag from the purchases the stand-in holds for the account.
 */
package com.lormedor.android.ui.subs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.State;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.lormedor.android.R;
import com.lormedor.android.TestSupport;
import com.lormedor.android.api.album.Album;
import com.lormedor.android.cacheManager.AsyncNetworkBatch;
import com.lormedor.android.ui.album.ViewAlbumActivity;
import com.lormedor.android.ui.background.BackgroundActivity;
import com.lormedor.android.ui.collection.CollectionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    /**
     * Fragment tag under which the subscription sheet is added, and by which it is found.
     */
    static final String SHEET = "purchase premium subscription from PurchaseInformationActivity";

    @After
    public void forgetPurchases() {
        // PURCHASES is a static list that holds across tests, so clearing it keeps one test's
        // purchase from subscribing a later test's user.
        BillingClient.PURCHASES.clear();
    }

    static SharedPreferences prefs() {
        // Private preferences named "pref", where the app stores subscribeStatus and renewDate.
        return RuntimeEnvironment.getApplication().getSharedPreferences("pref", Context.MODE_PRIVATE);
    }

    static Purchase purchaseFor(String email) {
        return new Purchase("app_subscription", email.replace("@", ".at."), "token-" + email);
    }

    /** Signs in, waits for sign-in's last step (the subscription check) and drops the screens it started. */
    static State.User signIn(String email) {
        State.User user = TestSupport.signIn(email);
        // The subscription check is the last step of sign-in and writes subscribeStatus. After it,
        // every started intent is drained by the empty loop, so later reads see only the intents
        // of the test's own actions.
        TestSupport.waitFor(() -> prefs().contains("subscribeStatus"));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        return user;
    }

    /** A user with six albums, signed in, with the collection screen's cache holding them. */
    static State.User userWithSixAlbums() throws Exception {
        State.User user = signIn(TestSupport.newEmail());
        // Six albums is one more than the five that non-subscribers get, so the sixth tile shows
        // the premium gate. The collection cache is refreshed so the screen finds all six.
        for (int i = 1; i <= 6; i++) Album.add("Album " + i);
        AsyncNetworkBatch.Companion.refreshCollectionActivityAsync();
        TestSupport.waitFor(() -> AsyncNetworkBatch.Companion.getAlbums() != null
                && AsyncNetworkBatch.Companion.getAlbums().albums.length == 6);
        return user;
    }

    static DialogFragment shown(FragmentActivity host, String tag) {
        TestSupport.waitFor(() -> host.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) host.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Opens the subscription sheet from the subscription screen and taps Subscribe. */
    static PurchaseInformationActivity buy() {
        PurchaseInformationActivity info = Robolectric.buildActivity(PurchaseInformationActivity.class).setup().get();
        info.findViewById(R.id.purchase_premium_button).performClick();
        // The sheet is a DialogFragment, and its Subscribe button lives in its dialog.
        Dialog sheet = shown(info, SHEET).getDialog();
        sheet.findViewById(R.id.purchase_button).performClick();
        return info;
    }

    /** Checks the sixth album tile, the album search and a premium background for the subscription. */
    static void assertGates(boolean open) {
        CollectionActivity collection = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        RecyclerView strip = collection.findViewById(R.id.albums_recycler_view);
        TestSupport.waitFor(() -> strip.getAdapter() != null && strip.getAdapter().getItemCount() >= 6);
        // The premium_only badge on the sixth tile is gone when open and shown when closed.
        assertEquals(open ? View.GONE : View.VISIBLE, tile(collection, strip, "Album 6").findViewById(R.id.premium_only).getVisibility());
        tile(collection, strip, "Album 1").findViewById(R.id.each_album).performClick();
        Intent album = shadowOf(collection).getNextStartedActivity();
        Activity albumScreen = Robolectric.buildActivity(ViewAlbumActivity.class, album).setup().get();
        assertEquals(open ? View.VISIBLE : View.GONE, albumScreen.findViewById(R.id.text_search_block).getVisibility());

        Activity backgrounds = Robolectric.buildActivity(BackgroundActivity.class).setup().get();
        GridView grid = backgrounds.findViewById(R.id.background_grid);
        // The grid item at position 5 is taken as the premium background, and its lock icon is
        // invisible once the gates are open.
        View premium = grid.getAdapter().getView(5, null, grid);
        assertEquals(open ? View.INVISIBLE : View.VISIBLE, premium.findViewById(R.id.lock_icon).getVisibility());
    }

    /** The album strip's tile for the album, as the strip binds it. */
    static View tile(CollectionActivity collection, RecyclerView strip, String title) {
        // albumsList is assumed to share the adapter's positions, so the index found by title is
        // used as the adapter position.
        int position = 0;
        while (!collection.albumsList.get(position).getAlbumTitle().equals(title)) position++;
        RecyclerView.Adapter adapter = strip.getAdapter();
        // The holder is created and bound directly, so the tile can be checked whether or not the
        // strip has laid it out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(strip, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void buyingEndsCancelledAndTheGatesStayClosed() throws Exception {
        userWithSixAlbums();
        PurchaseInformationActivity info = buy();
        // With no purchase held, the billing flow ends with this log message.
        TestSupport.waitFor(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals("Subscription payment page was dismissed.")));
        // The default of true makes a missing key fail, so the flag must have been written as
        // false.
        assertFalse(prefs().getBoolean("subscribeStatus", true));
        // After a cancelled buy the sheet is still shown.
        assertTrue(shown(info, SHEET).isAdded());
        assertGates(false);
    }

    @Test
    public void aPurchaseIsAcknowledgedStoredAndOpensTheGates() throws Exception {
        State.User user = userWithSixAlbums();
        Purchase purchase = purchaseFor(user.email);
        // The purchase is added before buying, so the billing flow returns it and the app
        // acknowledges it.
        BillingClient.PURCHASES.add(purchase);
        PurchaseInformationActivity info = buy();
        TestSupport.waitFor(() -> prefs().getBoolean("subscribeStatus", false) && purchase.isAcknowledged());
        // The sheet is removed once the purchase is stored, and a renew date is saved along with
        // it.
        TestSupport.waitFor(() -> info.getSupportFragmentManager().findFragmentByTag(SHEET) == null);
        assertTrue(prefs().contains("renewDate"));
        assertGates(true);
    }

    @Test
    public void aSubscriberManagesTheSubscriptionInTheStore() {
        String email = TestSupport.newEmail();
        // The purchase is added before sign-in, so sign-in's subscription check finds it and marks
        // the user subscribed.
        BillingClient.PURCHASES.add(purchaseFor(email));
        signIn(email);
        PurchaseInformationActivity info = Robolectric.buildActivity(PurchaseInformationActivity.class).setup().get();
        info.findViewById(R.id.purchase_premium_button).performClick();
        Dialog dialog = shown(info, "subscription alert dialog").getDialog();
        TextView text = dialog.findViewById(R.id.subs_alert_text);
        // The dialog's text includes the stored renew date and the price.
        assertTrue(text.getText().toString().contains("renews on " + prefs().getString("renewDate", null) + " for $1.99"));
        dialog.findViewById(R.id.manage_button).performClick();
        Intent store = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/account/subscriptions?sku=app_subscription&package=com.lormedor.android",
                store.getDataString());
        // A subscriber gets the manage dialog instead of the sheet, so no fragment carries the
        // sheet's tag.
        assertNull(info.getSupportFragmentManager().findFragmentByTag(SHEET));
    }

    @Test
    public void signInSetsTheFlagForTheAccountsPurchaseAndUnsetsItForAnotherAccounts() {
        String email = TestSupport.newEmail();
        BillingClient.PURCHASES.add(purchaseFor(email));
        signIn(email);
        TestSupport.waitFor(() -> prefs().getBoolean("subscribeStatus", false) && prefs().contains("renewDate"));

        // The only held purchase is replaced by one made for another email. Signing in again with
        // the first email must then unset the flag.
        BillingClient.PURCHASES.set(0, purchaseFor(TestSupport.newEmail()));
        signIn(email);
        // The default of true makes a missing key fail, so the flag must have been written as
        // false.
        TestSupport.waitFor(() -> !prefs().getBoolean("subscribeStatus", true));
    }
}

/*
 * Lists the service tiers a grader offers and turns a tap on one into a shopping-cart change.
 * onCreate fetches the tiers for the subclass's getGrader() key on a background thread, along with
 * the collection counts of the card held in GradingCompanyActivity.card, then posts initList to
 * the UI thread. initList adds the subclass header and optional footer and binds the tiers through
 * an inline ArrayAdapter. A tap on a row runs handleItemClick in the background, which either
 * moves the cart items held in GradingCompanyActivity to the chosen service or adds the single
 * card, then opens CartActivity. Subclasses supply the grader key, layouts, per-row decoration and
 * analytics.
 */
package com.lormedor.android.ui.grading;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lormedor.android.R;
import com.lormedor.android.api.CardInfo;
import com.lormedor.android.api.deserialize.CartItem;
import com.lormedor.android.api.deserialize.service.Service;
import com.lormedor.android.api.deserialize.service.ServiceTier;
import com.lormedor.android.api.shoppingcart.ShoppingCart;
import com.lormedor.android.core.CSHApplication;
import com.lormedor.android.tools.Logger;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public abstract class AbstractGradingTierActivity extends Activity {
    private static final Logger LOGGER = new Logger();
    /**
     * Filled by the background task in onCreate before initList is posted; the adapter is built
     * directly over this array.
     */
    private ServiceTier[] services;
    ArrayAdapter<ServiceTier> adapter;
    private ListView listView;
    /**
     * Stays null unless GradingCompanyActivity.card was set when onCreate ran; handleItemClick
     * reads its "raw" entry when adding a single card.
     */
    HashMap<String, Integer> gradeAndQuantity = null;


    public abstract String getGrader();
    public abstract int getHeaderId();
    public abstract void applyItemDecorator(View v, ServiceTier item);
    public abstract void recordAnalytics();
    /**
     * Returning -1 means no footer; initList checks for exactly that value.
     */
    public abstract int getFooterId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grading_listview);
        // Runs on the UI thread before any data is fetched, so it fires once per creation even if
        // loading later fails.
        recordAnalytics();

        try {
            CSHApplication.runInBackground(new Runnable() {
                @Override
                public void run() {
                    try {
                        Service service;
                        // Fully qualified because the imported deserialized Service type has the
                        // same simple name.
                        service = com.lormedor.android.api.service.Service.getGrader(getGrader());
                        services = service.services;
                        if(GradingCompanyActivity.card != null){
                            CardInfo info = CardInfo.getCardInfo(GradingCompanyActivity.card.card_id);
                            gradeAndQuantity = info.collection;
                        }

                        // Views may only be touched on the UI thread, so initList is posted only
                        // after both fetches finish; if either throws, it is never posted and the
                        // screen shows no list.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                initList();
                            }
                        });
                    } catch (Exception e) {
                        LOGGER.e(e.getMessage());
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showMessage("Unable to load services.");
                            }
                        });
                    }
                }
            });
        } catch (Exception e) {
            LOGGER.e(e.getMessage());
        }
    }

    private void initList() {
        listView = (ListView) findViewById(R.id.list_view);
        // Inflated with a null parent because the ListView attaches the header itself.
        View vHeader = getLayoutInflater().inflate(getHeaderId(), null);
        listView.addHeaderView(vHeader);

        if(getFooterId() != -1){
            View vFooter = getLayoutInflater().inflate(getFooterId(), null);
            listView.addFooterView(vFooter);
        }

        View closeBtn = findViewById(R.id.close_button);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The resource id is 0 because getView always inflates its own row layout rather than
        // relying on ArrayAdapter's default.
        adapter = new ArrayAdapter<ServiceTier>(this, 0, services) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Check if an existing view is being reused, otherwise inflate the view
                if (convertView == null || convertView.getVisibility() != View.VISIBLE
                        || convertView.getTag(R.id.tier_name) != null) {
                    // Inflated when no recycled row is offered or the recycled row was hidden or
                    // greyed out, so a row never keeps styling from an earlier tier.
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.activity_grading_item, parent, false);
                }

                ServiceTier item = getItem(position);
                TextView tier_name = (TextView) convertView.findViewById(R.id.tier_name);
                TextView tier_description = (TextView) convertView.findViewById(R.id.tier_description);
                TextView tier_price = (TextView) convertView.findViewById(R.id.tier_price);

                tier_name.setText(item.display_name);
                tier_description.setText(item.description);
                tier_price.setText(convertToDollar(item.cost));

                // Disabled tiers are greyed out but still listed; handleItemClick shows a toast
                // for them instead of changing the cart.
                if(!item.enabled){
                    convertView.setBackgroundColor(getResources().getColor(R.color.tfe_semi_transparent));
                    tier_name.setTextColor(getResources().getColor(R.color.csh_darker_gray));
                    convertView.setTag(R.id.tier_name, Boolean.TRUE);
                }
                // Hide these services from the list
                if(item.service_name.equals("BGS_PRIORITY") || item.service_name.equals("BGS_NEXT_DAY")
                        || item.service_name.equals("CGC_EXPRESS") || item.service_name.equals("CGC_WALKTHROUGH")
                        || item.service_name.equals("ARENA_CLUB_GRADE_RETURN")){
                    // Rows whose service_name is one of these five keys collapse with GONE but
                    // still hold their adapter position, so the position arithmetic in
                    // handleItemClick is unchanged.
                    convertView.setVisibility(View.GONE);
                }
                // Called last so the subclass's decoration can override the defaults set above.
                applyItemDecorator(convertView, item);

                return convertView;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View v, int position,
                                    long arg3) {
                // The position counts the header row as 0, so handleItemClick subtracts one.
                handleItemClick(position);
            }
        });
    }

    public void handleItemClick(int position){
        try {
            CSHApplication.runInBackground(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Offset by one for the list header
                        ServiceTier item = (ServiceTier) adapter.getItem(position - 1);
                        // A tap on list position 3 reads adapter item 2; only enabled tiers
                        // proceed to the cart.
                        if (item.enabled == true) {
                            String service_name = item.service_name;
                            // Each cart card id is wrapped in double quotes, so an id abc becomes
                            // "abc" with the quotes included, and the whole list is moved from
                            // oldProductId to the chosen service.
                            if(GradingCompanyActivity.isItemInCart){
                                ArrayList<String> cardsWrapped = new ArrayList<>();
                                for(CartItem ci : GradingCompanyActivity.cartItems){
                                    cardsWrapped.add("\"" + ci.card_id+ "\"");
                                }
                                ShoppingCart.updateService(cardsWrapped, GradingCompanyActivity.oldProductId, service_name);
                            }else{
                                String cardID = GradingCompanyActivity.card.card_id;
                                // Reads the "raw" count from the collection fetched in onCreate,
                                // falling back to 1 when there is no entry.
                                Integer rawQuantity = gradeAndQuantity.get("raw");
                                int raw_quantity = 1;

                                if(rawQuantity != null){
                                    raw_quantity = rawQuantity;
                                }

                                // Adds the single card with quantity 1 and the declared value
                                // taken from the card.
                                ShoppingCart.add(cardID, service_name, 1, GradingCompanyActivity.card.getInitialDeclaredValue());
                            }
                            //move to activity_cart here
                            Intent intent = new Intent(AbstractGradingTierActivity.this, CartActivity.class);
                            // Clear flags are set so the cart opens over a cleared stack, and
                            // finish() below also removes this list.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            // Must follow startActivity to replace the default transition with a
                            // slide-down exit.
                            overridePendingTransition(R.anim.none, R.anim.slide_down);
                            finish();
                        } else {
                            showMessage("Coming soon!");
                        }
                    } catch (Exception e) {
                        LOGGER.e(e.getMessage());
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            LOGGER.e(e.getMessage());
        }
    }

    private void showMessage(String message){
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    //Decorate PriceTag
    public static String convertToDollar(double price){
        // The "$0" pattern prints whole dollars only, using DecimalFormat's default half-even
        // rounding: 24.99 gives "$25" and 12.5 gives "$12".
        DecimalFormat decimalFormat = new DecimalFormat("$0");
        String decimalFormattedString = decimalFormat.format(price);

        return decimalFormattedString;
    }

    /**
     * Takes a View so it can be bound as a layout onClick handler; it opens the FAQ page through
     * ACTION_VIEW, and any failure to start the viewer is printed and swallowed.
     */
    public void openGradingFAQ(View view){
        TextView link = (TextView) findViewById(R.id.gradingFAQ);
        link.setMovementMethod(LinkMovementMethod.getInstance());

        try{
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://cardshop.example/faq/"));
            startActivity(intent);
        }catch(Exception e){
            e.printStackTrace();
        }
    }
}

/*
 * Renders a mixed list of price rows. Price items become sale rows showing date, price and source,
 * and any other item is treated as a grade header. Sales from the last 90 days are tested for
 * their source: eBay sales get a highlight color and open their listing in a browser when the
 * source is tapped. Older sales have their source grayed out. isRecentTransaction performs the
 * date test and openBrowser performs the launch.
 */
package com.lormedor.android.ui.boxSale;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.lormedor.android.R;
import com.lormedor.android.api.deserialize.Price;
import com.lormedor.android.tools.Logger;
import com.lormedor.android.ui.search.IPriceView;
import com.lormedor.android.ui.search.PriceViewHeader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class MarketExpandableHeightListViewAdapter extends ArrayAdapter<IPriceView> {
    private static final Logger LOGGER = new Logger();
    public static final String INTENT_URL = "csh.webview.url";

    public MarketExpandableHeightListViewAdapter(Context context, ArrayList<IPriceView> transactions) {
        // Resource id 0 is passed because getView inflates its own layout for each row type.
        super(context, 0, transactions);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        View priceView;
        // Each call inflates a fresh row, so a header layout and a sale layout never have to be
        // told apart in a recycled view.
        final IPriceView item = getItem(position);

        if (item instanceof Price) {
            priceView = LayoutInflater.from(getContext()).inflate(R.layout.transaction_row, parent, false);

            TextView txtDate = priceView.findViewById(R.id.transaction_date);
            TextView txtPrice = priceView.findViewById(R.id.transaction_price);
            TextView txtSource = priceView.findViewById(R.id.transaction_source);

            txtDate.setText(String.valueOf(item.getDate()));
            txtPrice.setText(String.valueOf(item.getPrice()));
            txtSource.setText(item.getSource());

            if (isRecentTransaction(90, item.getTS())) {
                // The source match is exact and case-sensitive, so only "ebay" gets the link and
                // highlight; recent rows from other sources keep the layout's default color.
                if (item.getSource().equals("ebay")) {
                    // Highlight recent eBay sales and open the listing in the browser on tap.
                    int c = ResourcesCompat.getColor(priceView.getResources(),
                            R.color.csh_ebay_recent_blue, null);
                    txtSource.setTextColor(c);

                    txtSource.setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(
                                        View v) {

                                    String url = String.format("https://ebay.com/itm/%s?orig_cvip=true",
                                            item.getTID());

                                    openBrowser(url, priceView.getContext());
                                }
                            });

                } else if (item.getSource().equals("TCGplayer")) {

                }
            } else {
                int c = ResourcesCompat.getColor(priceView.getResources(),
                        R.color.csh_medium_gray, null);
                txtSource.setTextColor(c);
            }
        } else {
            priceView = LayoutInflater.from(getContext()).inflate(R.layout.transaction_grade_header, parent, false);
            TextView txtGrade = priceView.findViewById(R.id.grade_header);
            // Anything that is not a Price must be a PriceViewHeader, or this cast throws
            // ClassCastException.
            PriceViewHeader gradeHeader = (PriceViewHeader) item;
            txtGrade.setText(gradeHeader.grade);
        }

        return priceView;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK allows the view intent to be started from a non-activity context,
     * such as an application context.
     */
    public static void openBrowser(
            String url,
            Context applicationContext) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        applicationContext.startActivity(intent);
    }
    /**
     * Takes the sale time in seconds since the epoch, converts it to milliseconds and compares it
     * with now minus numOfDays calendar days. The comparison is strict: with 90 days, a sale from
     * 30 days ago is recent, one from 100 days ago is not, and one exactly at the cutoff is not.
     */
    public static boolean isRecentTransaction(
            int numOfDays,
            float timestampOfTransaction
    ) {
        // The float is cast to long before being multiplied by 1000, so any fraction of a second
        // is dropped.
        Date dateOfTransaction = new Date((long) timestampOfTransaction * 1000);
        LOGGER.d("ExpandableHeightListViewAdapter:dateOfTransaction: " + dateOfTransaction);
        Date today = new Date(System.currentTimeMillis());

        Calendar cal = Calendar.getInstance();
        cal.setTime(today);

        cal.add(Calendar.DATE, -numOfDays);

        LOGGER.d("ExpandableHeightListViewAdapter:cal: " + cal.getTime());

        boolean isRecent = cal.getTime().before(dateOfTransaction);

        LOGGER.d("ExpandableHeightListViewAdapter:result: " + isRecent);

        return isRecent;
    }

}

/*
 * Backs a list that mixes price transactions with grade header rows. getView picks the layout by
 * whether the item is a Price. Rows are always inflated fresh, never recycled. eBay transactions
 * from the last 90 days get a blue source label that opens the listing in a browser. Older
 * transactions are grey, and recent ones from other sources keep the default colour.
 */
package com.lormedor.android.ui.search;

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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class ExpandableHeightListViewAdapter extends ArrayAdapter<IPriceView> {
  public final static String INTENT_URL = "csh.webview.url";
  private static final Logger LOGGER = new Logger();

  public ExpandableHeightListViewAdapter(Context context, ArrayList<IPriceView> items) {
    super(context, 0, items);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    final IPriceView item = getItem(position);
    // Any item that is not a Price is cast to PriceViewHeader, so other IPriceView types would
    // fail.
    if(item instanceof Price) {
      return renderPriceView(item, parent);
    }else{
      return renderSectionHeader(item, parent);
    }
  }

  private View renderPriceView(final IPriceView item, final ViewGroup parent){
    final View convertView = LayoutInflater.from(getContext()).inflate(R.layout.transaction_row, parent, false);
    final TextView date = (TextView) convertView.findViewById(R.id.transaction_date);
    final TextView price = (TextView) convertView.findViewById(R.id.transaction_price);
    TextView source = (TextView) convertView.findViewById(R.id.transaction_source);

    date.setText(String.valueOf(item.getDate()));
    price.setText(String.valueOf(item.getPrice()));
    source.setText(item.getSource());

    // The window is 90 days counted back from the current time.
    if(isRecentTransaction(90, item.getTS())){

      // getSource must be non-null here, since equals is called on it.
      if(item.getSource().equals("ebay")) {
        source.setTextColor(ResourcesCompat.getColor(
            convertView.getResources(),
            R.color.csh_ebay_recent_blue,
            null)
        );
        source.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The transaction id goes straight into the eBay item path.
            String url = String.format("https://ebay.com/itm/%s?orig_cvip=true", item.getTID());

            openBrowser(url, convertView.getContext());
          }
        });
      }else if(item.getSource().equals("TCGplayer")) {

      }
    }else{
      source.setTextColor(ResourcesCompat.getColor(
          convertView.getResources(),
          R.color.csh_medium_gray,
          null)
      );
    }
    return convertView;
  }

  private  View renderSectionHeader(IPriceView item, ViewGroup parent){
    View convertView = LayoutInflater.from(getContext()).inflate(R.layout.transaction_grade_header, parent, false);
    TextView label = (TextView) convertView.findViewById(R.id.grade_header);
    label.setText(((PriceViewHeader)item).grade);
    return convertView;
  }

  /**
   * FLAG_ACTIVITY_NEW_TASK is required when the context is not an Activity, such as an application
   * context.
   */
  public static void  openBrowser(String url, Context context) {

    Intent intent
        = new Intent(Intent.ACTION_VIEW,
        Uri.parse(
            url));

    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

    context.startActivity(intent);
  }

  /**
   * ts is seconds since the epoch, truncated to whole seconds and multiplied by 1000 for Date.
   * Example: with fromDate 90, a sale 89 days old is after the cutoff and returns true. One
   * exactly at the cutoff returns false, because before is strict.
   */
  public static boolean isRecentTransaction(int fromDate, float ts) {
    Date dateOfTransaction = new Date(((long)ts) * ((long)1000));
    LOGGER.d("ExpandableHeightListViewAdapter:dateOfTransaction: " + dateOfTransaction);
    final Date currentDate = new Date(System.currentTimeMillis());
    Calendar cal = Calendar.getInstance();
    cal.setTime(currentDate);
    // Calendar subtracts whole days, so the cutoff is correct across month and year boundaries.
    cal.add(Calendar.DATE, -fromDate);
    LOGGER.d("ExpandableHeightListViewAdapter:cal: " + cal.getTime());
    boolean result = cal.getTime().before(dateOfTransaction);
    LOGGER.d("ExpandableHeightListViewAdapter:result: " + result);
    return result;
  }
}

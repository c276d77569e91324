/*
 * Renders each Card as a collection row with title, price, change, year and a thumbnail. Rows
 * reuse convertView when one is given. Every getView call starts a background fetch of a 225-size
 * image URL for the card into that row's ImageView.
 */
package com.lormedor.android.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lormedor.android.R;
import com.lormedor.android.api.deserialize.Card;
import com.lormedor.android.core.CSHApplication;
import com.lormedor.android.images.ImageGetter;
import com.lormedor.android.tools.Logger;

import java.util.ArrayList;

public class ExpandableHeightCollectionViewAdapter extends ArrayAdapter<Card> {
  public final static String INTENT_URL = "csh.webview.url";
  private static final Logger LOGGER = new Logger();

  public ExpandableHeightCollectionViewAdapter(Context context, ArrayList<Card> cards) {
    super(context, 0, cards);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    final Card card = getItem(position);
    // A view is inflated only when no recycled row is passed in.
    if (convertView == null) {
      convertView = LayoutInflater.from(getContext()).inflate(R.layout.collection_row, parent, false);
    }
    TextView title = (TextView) convertView.findViewById(R.id.collection_row_title);
    TextView price = (TextView) convertView.findViewById(R.id.collection_row_price);
    TextView change = (TextView) convertView.findViewById(R.id.collection_row_change);
    final ImageView image = (ImageView) convertView.findViewById(R.id.collection_row_image);
    TextView year = (TextView) convertView.findViewById(R.id.collection_row_year);

    if(card.title != null)
      title.setText(String.valueOf(card.title));
    else
      title.setText("");

    if(card.getPrice() != null)
      price.setText(String.valueOf(card.getPrice()));
    else
      price.setText("");

    if(card.getChange() != null) {
      String changeStr = card.getChange();
      change.setText(changeStr);

      // Carousel colours the change text based on its string value.
      Carousel.updatePriceChangeColor(change, changeStr);
    } else {
      change.setText("");
    }
    year.setText(card.getYear());

    // load the 225px thumbnail off the main thread
    CSHApplication.runInBackground(new Runnable() {
      @Override
      public void run() {
        // Receives the card and the row's ImageView so the fetched image can be shown in this row.
        ImageGetter.getImageAsync(ImageGetter.getRequestUrlOfSize(card.getUrl(), 225), getContext(), card, image, null);
      }
    });

    return convertView;
  }
}

/*
 * Supplies one CardImageFragment per card to a fragment pager. setCards must be called before the
 * pager asks for getCount, because cards starts as null.
 */
package com.lormedor.android.ui.search;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lormedor.android.api.deserialize.Card;

import java.util.ArrayList;

public class CarouselPagerAdapter extends FragmentPagerAdapter {
  private ArrayList<Card> cards = null;

  public CarouselPagerAdapter(FragmentManager fm) {
    super(fm);
  }

  public void setCards(ArrayList<Card> cards) {
    this.cards = cards;
  }

  @Override
  public int getCount() {
    return cards.size();
  }

  @Override
  public Fragment getItem(int position) {

    // Each page gets its card by direct assignment, which must happen before the fragment's view
    // is created.
    CardImageFragment f = CardImageFragment.newInstance(position, "Page # 1");
    f.card = cards.get(position);
    return f;
  }
  @Override
  public CharSequence getPageTitle(int position) {
    return "Page "+position;
  }
}

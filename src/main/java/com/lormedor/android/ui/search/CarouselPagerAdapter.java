/*
 * Supplies one CardImageFragment per card to a fragment pager. setCards must be called before the
 * pager asks for getCount, because cards starts as null.
 */
package com.lormedor.android.ui.search;

import android.view.ViewGroup;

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
  /**
   * A fragment that the fragment manager restored, after a rotation or a process restore, is reused
   * here without getItem, so it is handed its card too, and drawn if its view is there.
   */
  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    CardImageFragment f = (CardImageFragment) super.instantiateItem(container, position);
    if (f.card == null) {
      f.card = cards.get(position);
      f.card.imageFragment = f;
      if (f.view != null && f.card.resizedImage != null) f.handleRotationAndSetImage();
    }
    return f;
  }
  @Override
  public CharSequence getPageTitle(int position) {
    return "Page "+position;
  }
}

/*
 * Supplies the market cards to a fragment-based pager, one image fragment per card, and hands each
 * fragment its card directly.
 */
package com.lormedor.android.ui.boxSale;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lormedor.android.api.deserialize.Market.MarketCard;

import java.util.ArrayList;

public class BoxSaleCarouselPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<MarketCard> cards = null;

    public BoxSaleCarouselPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Must be called before the adapter is attached to a pager, because getCount dereferences
     * cards.
     */
    public void setCards(ArrayList<MarketCard> cards) {
        this.cards = cards;
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public Fragment getItem(int position) {
        // newInstance ignores its page and title arguments; the card is assigned straight to the
        // fragment's public field.
        MarketCardImageFragment fragment = MarketCardImageFragment.newInstance(position, "Page # 1");

        fragment.card = cards.get(position);
        return fragment;
    }

    /**
     * A fragment that the fragment manager restored, after a rotation or a process restore, is
     * reused here without getItem, so it is handed its card too, and drawn if its view is there.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        MarketCardImageFragment fragment = (MarketCardImageFragment) super.instantiateItem(container, position);
        if (fragment.card == null) {
            fragment.card = cards.get(position);
            fragment.card.imageFragment = fragment;
            if (fragment.view != null && fragment.card.resizedImage != null) fragment.handleRotationAndSetImage();
        }
        return fragment;
    }

    // Returns the page title
    @Override
    public CharSequence getPageTitle(int position) {
        return "Page " + position;
    }
}

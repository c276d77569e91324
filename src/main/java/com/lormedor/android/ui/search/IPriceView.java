/*
 * Common row contract for transaction prices and grade headers in price lists.
 */
package com.lormedor.android.ui.search;

public interface IPriceView {
  public String getDate();
  public String getPrice();
  public String getSource();
  public float getTS();
  public String getTID();
}

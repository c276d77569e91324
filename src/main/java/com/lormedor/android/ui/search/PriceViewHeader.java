/*
 * Header row holding only a grade label; its price fields are empty strings or zero.
 */
package com.lormedor.android.ui.search;

public class PriceViewHeader implements IPriceView{
  public String grade;
  public String getDate(){return "";};
  public String getPrice(){return "";};
  public String getSource(){return "";};
  public float getTS(){return 0;};
  public String getTID(){return "";};
}

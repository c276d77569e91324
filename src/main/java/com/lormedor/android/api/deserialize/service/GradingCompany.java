/*
 * Grading company record holding an identifier, a name and a description as strings.
 */
package com.lormedor.android.api.deserialize.service;

public class GradingCompany {
  public String uuid;
  public String name;
  public String description;
}

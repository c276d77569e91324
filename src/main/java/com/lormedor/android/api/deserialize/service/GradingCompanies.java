/*
 * Serializable wrapper around an array of GradingCompany entries.
 */
package com.lormedor.android.api.deserialize.service;

import java.io.Serializable;

public class GradingCompanies implements Serializable {
  public GradingCompany[] graders;
}

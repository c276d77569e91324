/*
 * Serializable wrapper around an array of ServiceTier entries.
 */
package com.lormedor.android.api.deserialize.service;

import java.io.Serializable;

public class Service implements Serializable {
    public ServiceTier[] services;
}

/*
 * Service option with display text, an enabled flag and a boxed cost that may be null.
 */
package com.lormedor.android.api.deserialize.service;

public class ServiceTier {
    public String display_name;
    public String description;
    public Double cost;
    public String service_name;
    public boolean enabled;
}

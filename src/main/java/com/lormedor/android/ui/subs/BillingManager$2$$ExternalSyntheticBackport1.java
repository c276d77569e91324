/*
 * Declares an empty final class with no fields or methods, so it carries no state or behavior.
 */
package com.lormedor.android.ui.subs;

public final class BillingManager$2$$ExternalSyntheticBackport1 {}

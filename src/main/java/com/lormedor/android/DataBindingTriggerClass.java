/*
 * Declares an empty public class with no fields or methods.
 */
package com.lormedor.android;

public class DataBindingTriggerClass {
}

/*
 * Declares an empty public class with no fields or methods.
 */
package com.calnobex.mandarin;

public class DataBindingInfo {
}

/*
 * Declares a type with no state or behaviour; its instances hold no data.
 */
package com.telroren.holder;

public class PlaceholderHolder {}

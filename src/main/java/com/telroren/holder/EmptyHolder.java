/*
 * A type with no fields or methods; its instances carry no data.
 */
package com.telroren.holder;

public class EmptyHolder {}

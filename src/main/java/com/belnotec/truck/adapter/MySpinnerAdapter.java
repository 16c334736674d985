/*
 * An empty class that declares no fields, constructors or methods.
 */
package com.belnotec.truck.adapter;

public class MySpinnerAdapter {
}

/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.belnotec.truck.model.bean;

public class GoodsState {
}

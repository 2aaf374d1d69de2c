/*
 * Empty class with no fields or methods.
 */
package com.jalsalia.vshhc.base.network.results;

public class CategoryOne {
}

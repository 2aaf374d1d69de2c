/*
 * Declares an empty public class with no fields or methods.
 */
package com.jalsalia.vshhc;

public class DataBindingTriggerClass {
}

/*
 * Declares an empty package-private class with no fields, constructors or methods.
 */
package com.jalsalia.vshhc.base.widget.vp_indicator;

class OneCategoryPopupwindow
{
}

// Stands in for BubbleLayout (com.daasuu:BubbleLayout), which no served registry has: the side the arrow is on.
package com.daasuu.bl;

public enum ArrowDirection {
    LEFT, RIGHT, TOP, BOTTOM
}

/*
 * Result data for a bonus code; isSatisfy simply returns the satisfy flag.
 */
package com.synerel.sdk.vippms.model;

public class Bonus
{
    public String codeBonus;
    public int code;
    public String userId;
    public String codeMsg;

    public boolean satisfy;


    public boolean isSatisfy()
    {
        return satisfy;
    }
}

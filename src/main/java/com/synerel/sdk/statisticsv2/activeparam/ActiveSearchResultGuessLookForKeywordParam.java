/*
 * Search result event carrying the guess_look_for_keyword string.
 */
package com.synerel.sdk.statisticsv2.activeparam;

public class ActiveSearchResultGuessLookForKeywordParam extends CpEventParam{

    public String guess_look_for_keyword;
}

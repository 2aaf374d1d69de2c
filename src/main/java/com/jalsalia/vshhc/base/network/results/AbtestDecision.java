/*
 * Holds the server's A/B test decision as one int flag.
 */
package com.jalsalia.vshhc.base.network.results;

public class AbtestDecision {

    public int result; // 0 灰度未命中   1 灰度命中
}

/*
 * Scores a recognized string by the share of expected fragments it contains.
 */
package com.jalsalia.vchat2.speech;

import java.util.List;

/**
 *      语音结果调整辅助类
 */

public class SpeechHelper {

    public static float getAccuracy(List<String> original,String backString){

        int number = 0;
        for(String origin : original){
            if(backString.contains(origin)){
                number++;
            }
        }

        // For example, fragments [a, b, c, d] with three of them found give 3 / 4 = 0.75. An empty
        // list gives NaN, since 0 / 0 in float is not an error.
        return number * 1.0F / original.size();
    }
}

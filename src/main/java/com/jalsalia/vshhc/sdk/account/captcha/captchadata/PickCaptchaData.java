/*
 * Holds a pick captcha: a question given as the image qp or the text q, the tappable image ap with
 * its size aw by ah, and the question image size qw by qh. CaptchaPoint pairs a tap index with a
 * point, and toJson flattens a list of them into the JSON string that the pick dialog sends to its
 * model for checking.
 */
package com.jalsalia.vshhc.sdk.account.captcha.captchadata;

import android.graphics.Point;

import java.io.Serializable;
import java.util.List;

import org.json.JSONArray;

public class PickCaptchaData extends ICaptchaData {

    /**
     * 问题图片
     */
    public String qp;
    /**
     * 问题文本
     */
    public String q;
    /**
     * UI可点击图片
     */
    public String ap;

    /**
     * UI可点击图片高
     */
    public int ah;

    /**
     * UI可点击图片宽
     */
    public int aw;

    /**
     * 问题图片高
     */
    public int qh;

    /**
     * 问题图片宽
     */
    public int qw;

    /**
     * 加密字段
     */
    public int encrypt;

    public static class CaptchaPoint implements Serializable {

        int index;
        Point point;


        public static CaptchaPoint make(int index, Point point) {
            CaptchaPoint captchaPoint = new CaptchaPoint();
            captchaPoint.index = index;
            captchaPoint.point = point;
            return captchaPoint;
        }

        /**
         * Writes only x and y, in list order, so two points give [x1, y1, x2, y2]. Null or empty
         * input gives "[]". A null entry or point throws inside the try, and the coordinates
         * written up to then are returned.
         */
        public static String toJson(List<CaptchaPoint> list) {
            // [<x1>, <y1>, <x2>, <y2>]
            JSONArray result = new JSONArray();
            if(list==null || list.size()==0){
                return result.toString();
            }
            try{
                for (CaptchaPoint captchaPoint : list) {
                    result.put(captchaPoint.point.x);
                    result.put(captchaPoint.point.y);
                }
            }catch (Exception exception){
                exception.printStackTrace();
            }

            return result.toString();
        }

    }
}

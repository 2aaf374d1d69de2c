/*
 * Describes one HTTP request: URL, retry count, timeout, headers, GET or POST, body, common and
 * file maps, domain list, query pairs and edata map. It also has smartRouteHost and
 * networkResponse, which the Builder never sets. The Builder starts every collection empty and
 * non-null, with retry and timeOut at -1. The constructor taking a Builder copies its field
 * references, so a built object shares the builder's collections.
 */
package com.synerel.vcsp.network.api;

import com.synerel.vcsp.network.plugin.VCSPNetworkResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class VCSPNetworkParam {
    /** url*/
    public String url;
    /** 重试次数*/
    public int retry;
    /** 超时*/
    public int timeOut;
    /** url header*/
    public Map<String, String> headers;
    /** 请求模式*/
    public boolean isPost;
    /** post请求 bodyDataMap*/
    public TreeMap<String, String> bodyDataMap;
    /** post请求 flag;gzip*/
    public boolean isZipBodyDataMap;
    /** post请求 commonMap*/
    public TreeMap<String, String> commonMap;
    /** post请求 bodyFile*/
    public TreeMap<String, Object> bodyFileMap;
    /** 指定服务代替动态获取*/
    public ArrayList<String> domain;
    /** url后缀类似QueryString处理*/
    public TreeMap<String, String> pairs;

    /** api编译处理字段*/
    public TreeMap<String, String> eDataMap;


    /* 智能选路后的服务器地址*/
    public String smartRouteHost;
    /* 内部请求结果数据*/
    public VCSPNetworkResponse networkResponse;


    /**
     * Leaves every field at its Java default (null, 0, false), unlike the Builder, which supplies
     * empty collections and -1 values.
     */
    protected VCSPNetworkParam() {

    }

    /**
     * The collections themselves are not copied. Later builder calls that merge into headers or
     * pairs also change this object's maps.
     */
    public VCSPNetworkParam(VCSPNetworkParam.Builder builder){
        url = builder.url;
        retry = builder.retry;
        timeOut = builder.timeOut;
        headers = builder.headers;
        isPost = builder.isPost;
        bodyDataMap = builder.bodyDataMap;
        isZipBodyDataMap = builder.isZipBodyDataMap;
        commonMap = builder.commonMap;
        bodyFileMap = builder.bodyFileMap;
        domain = builder.domain;
        pairs = builder.pairs;
        eDataMap = builder.eDataMap;
    }


    /**
     * Fields never set keep their defaults. retry and timeOut stay -1, and every map and list
     * stays an empty, non-null collection.
     */
    public static class Builder {
        private String url;
        private int retry = -1;
        private int timeOut = -1;
        private Map<String, String> headers = new HashMap<>();
        private boolean isPost = false;
        private TreeMap<String, String> bodyDataMap = new TreeMap<>();
        private boolean isZipBodyDataMap = false;
        private TreeMap<String, String> commonMap = new TreeMap<>();
        private TreeMap<String, Object> bodyFileMap = new TreeMap<>();
        private ArrayList<String> domain = new ArrayList<>();
        private TreeMap<String, String> pairs = new TreeMap<>();
        private TreeMap<String, String> eDataMap = new TreeMap<>();


        /**
         * Each call returns a new param, but all params built from one builder share its
         * collections.
         */
        public VCSPNetworkParam build(){
            return new VCSPNetworkParam(this);
        }

        public Builder url(String url){
            this.url = url;
            return this;
        }

        public Builder retry(int retry){
            this.retry = retry;
            return this;
        }

        public Builder timeOut(int timeOut){
            this.timeOut = timeOut;
            return this;
        }

        /**
         * Merges into the existing header map, so repeated calls accumulate and a later value for
         * the same key replaces the earlier one. A null map is ignored.
         */
        public Builder headers(Map<String, String> value){
            if(value != null) {
                this.headers.putAll(value);
            }
            return this;
        }

        public Builder headers(String key, String value){
            this.headers.put(key, value);
            return this;
        }

        public Builder pairs(TreeMap<String, String> value){
            if(value != null) {
                this.pairs.putAll(value);
            }
            return this;
        }

        /**
         * Merges into the sorted pairs map. TreeMap rejects a null key, so pairs(null, v) throws
         * NullPointerException.
         */
        public Builder pairs(String key, String value){
            this.pairs.put(key, value);
            return this;
        }

        public Builder isPost(boolean isPost){
            this.isPost = isPost;
            return this;
        }

        /**
         * Replaces the body map rather than merging into it, and keeps the caller's map object
         * itself. Passing null leaves the current map in place. commonMap, bodyFileMap, domain and
         * eDataMap follow the same rule.
         */
        public Builder bodyDataMap(TreeMap<String, String> bodyDataMap){
            if(bodyDataMap != null) {
                this.bodyDataMap = bodyDataMap;
            }
            return this;
        }

        public Builder isZipBodyDataMap(boolean isZipBodyDataMap){
            this.isZipBodyDataMap = isZipBodyDataMap;
            return this;
        }

        public Builder commonMap(TreeMap<String, String> commonMap){
            if(commonMap != null) {
                this.commonMap = commonMap;
            }
            return this;
        }

        public Builder bodyFileMap(TreeMap<String, Object> bodyFileMap){
            if(bodyFileMap != null) {
                this.bodyFileMap = bodyFileMap;
            }
            return this;
        }

        public Builder domain(ArrayList<String> domain){
            if(domain != null) {
                this.domain = domain;
            }
            return this;
        }

        public Builder eDataMap(TreeMap<String, String> eDataMap){
            if(eDataMap != null) {
                this.eDataMap = eDataMap;
            }
            return this;
        }



    }
}

/*
 * Looks up a Flavor by name in the favors.json asset. readString loads the file into one string,
 * and getFavor parses it with Gson as a map from name to Flavor.
 */
package com.jalsalia.vshhc.base.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;

public class ProductFlavors {

    public static class Flavor {
        public String NAME;
        public String CPS;

        public Flavor(String name, String cps) {
            this.NAME = name;
            this.CPS = cps;
        }
    }

    private static final String FAVOR_FILE_NAME = "favors.json";

    public static Flavor getFavor(Context context, String flavorName) {
        String json = readString(context, FAVOR_FILE_NAME);
        Gson gson = new Gson();
        Map<String,Flavor> myMap = gson.fromJson(json, new TypeToken<Map<String,Flavor>>() {}.getType());
        // An unknown flavorName returns null. If readString returned null, Gson yields a null map
        // and this call throws NullPointerException.
        return myMap.get(flavorName);
    }

    public static String readString(Context context, String name) {
        AssetManager assetManager = context.getAssets();
        try {
            InputStream input = assetManager.open(name);
            BufferedReader read = new BufferedReader(new InputStreamReader(input));
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = read.readLine()) != null) {
                // Line breaks are dropped, so the lines are joined end to end.
                builder.append(line);
            }
            read.close();
            return builder.toString();
        } catch (IOException e) {
            // A missing or unreadable asset returns null rather than throwing.
            return null;
        }
    }

}

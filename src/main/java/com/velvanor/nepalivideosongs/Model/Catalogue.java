package com.velvanor.nepalivideosongs.Model;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * Reads the catalogue of videos, assets/videos.json: a list of categories, each with its name
 * and its videos.
 */
public class Catalogue {

    private static JSONArray read(Context context) {
        try (InputStream in = context.getAssets().open("videos.json")) {
            return new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot read videos.json", e);
        }
    }

    public static ArrayList<String> categories(Context context) {
        JSONArray all = read(context);
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < all.length(); i++) {
            names.add(all.optJSONObject(i).optString("name"));
        }
        return names;
    }

    /**
     * The videos of the category at the position, each carrying that category's name and the
     * position as a String.
     */
    public static ArrayList<ListItem> videos(Context context, int position) {
        JSONObject category = read(context).optJSONObject(position);
        JSONArray videos = category.optJSONArray("videos");
        ArrayList<ListItem> items = new ArrayList<>();
        for (int i = 0; i < videos.length(); i++) {
            items.add(new ListItem(videos.optJSONObject(i), category.optString("name"),
                    String.valueOf(position)));
        }
        return items;
    }
}

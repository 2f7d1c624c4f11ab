/*
 * Holds one video row: nine strings read from a catalogue JSON object, plus the category's name
 * and its index as text, exposed through getters. Each JSON field is read with optString, so an
 * absent key gives a default string instead of throwing.
 */
package com.velvanor.nepalivideosongs.Model;

import com.velvanor.nepalivideosongs.Item;

import org.json.JSONObject;

/**
 * A video of the catalogue, with the name and position of its category.
 */
public class ListItem implements Item {
    private final String image, title, channeltitle, publishdate, views, channelid, videoid, url,
            category, description, position;

    public ListItem(JSONObject video, String category, String position) {
        image = video.optString("image");
        title = video.optString("title");
        channeltitle = video.optString("channeltitle");
        publishdate = video.optString("publishdate");
        views = video.optString("views");
        channelid = video.optString("channelid");
        videoid = video.optString("videoid");
        url = video.optString("url");
        description = video.optString("description");
        this.category = category;
        // The position is kept as text because PlayerActivity reads its "position" extra as a
        // String and parses it; the tests expect "2" for the rows of the Dohori category.
        this.position = position;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getChanneltitle() {
        return channeltitle;
    }

    public String getPublishdate() {
        return publishdate;
    }

    public String getViews() {
        return views;
    }

    public String getChannelid() {
        return channelid;
    }

    public String getVideoid() {
        return videoid;
    }

    public String getUrl() {
        return url;
    }

    public String getCategory() {
        return category;
    }

    public String getDescription() {
        return description;
    }

    public String getPosition() {
        return position;
    }
}

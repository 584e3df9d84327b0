/*
 * Holds one article and loads the list of articles from the JSON array in the app's assets.
 * getData() reads the asset through App's static Context, so App.onCreate must have run first.
 * Being Serializable lets ArticleDetailActivity.start() put an article in an Intent extra.
 */
package com.seldetia.ying.pin.entity;

import com.seldetia.ying.pin.App;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * A film news article.
 */
public class DataModel implements Serializable {
    public String img;
    public String name;
    public String content;

    /**
     * Reads the articles shipped in assets/data.json.
     */
    public static List<DataModel> getData() {
        List<DataModel> list = new ArrayList<>();
        try (InputStream in = App.getContext().getAssets().open("data.json")) {
            // The \A delimiter makes next() return the whole stream as a single token.
            JSONArray array = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                DataModel model = new DataModel();
                // A missing img stays null, while a missing name or content throws. Any failure is
                // rethrown as IllegalStateException.
                model.img = object.optString("img", null);
                model.name = object.getString("name");
                model.content = object.getString("content");
                list.add(model);
            }
        } catch (Exception e) {
            throw new IllegalStateException("data.json", e);
        }
        return list;
    }
}

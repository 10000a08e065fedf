package com.lantevik.app.water.country;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Scanner;

/**
 * A country of the calling-code list: its flag drawable (0, no flag art ships), its name in the
 * app's language and its calling code.
 */
public class Country implements PyEntity {
    public final int flag;
    public final String name;
    public final int code;

    public Country(int flag, String name, int code) {
        this.flag = flag;
        this.name = name;
        this.code = code;
    }

    @Override
    public String getPinyin() {
        return PinyinUtil.getPingYin(name);
    }

    /**
     * Reads the asset country.json, a list of {code, locale} with locale the ISO region, and names
     * each region in the current language. A failure goes to the callback and leaves the list as
     * far as it was read.
     */
    public static ArrayList<Country> load(Context context, ExceptionCallback callback) {
        ArrayList<Country> countries = new ArrayList<>();
        Locale language = context.getResources().getConfiguration().locale;
        try (InputStream in = context.getAssets().open("country.json")) {
            JSONArray array = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                String name = new Locale("", item.getString("locale")).getDisplayCountry(language);
                countries.add(new Country(0, name, item.getInt("code")));
            }
        } catch (IOException e) {
            callback.onIOException(e);
        } catch (JSONException e) {
            callback.onJSONException(e);
        }
        return countries;
    }
}

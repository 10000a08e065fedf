/*
 * The countries are loaded once in initViews and sorted. The activity then keeps two lists:
 * countries holds all of them in sorted order, and shown holds the current filter result. The
 * adapter and the side-bar jump both read shown. Each edit of the search field rebuilds shown from
 * countries, so side-bar positions index the filtered list. In this class only a pick sets a
 * result, and it also finishes the activity.
 */
package com.lantevik.app.water.country;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lantevik.app.water.AbstractBindActivity;
import com.lantevik.app.water.databinding.ActivityPickBinding;

import org.json.JSONException;

import java.io.IOException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/**
 * Picks a country calling code: the list sorted by name, a search over name and code, and the A-Z
 * side bar. The pick is returned with RESULT_OK under EXTRA_CODE (int) and EXTRA_NAME.
 */
public class PickActivity extends AbstractBindActivity<ActivityPickBinding> {
    public static final String EXTRA_CODE = "code";
    public static final String EXTRA_NAME = "name";

    private final ArrayList<Country> countries = new ArrayList<>();
    private final ArrayList<Country> shown = new ArrayList<>();
    private Adapter adapter;

    @Override
    public ActivityPickBinding getViewBinding() {
        return ActivityPickBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        // A failed read only prints the stack trace. The screen then lists whatever was read
        // before the failure, which may be nothing.
        countries.addAll(Country.load(this, new ExceptionCallback() {
            @Override
            public void onJSONException(JSONException e) {
                e.printStackTrace();
            }

            @Override
            public void onIOException(IOException e) {
                e.printStackTrace();
            }
        }));
        Collator collator = Collator.getInstance(getResources().getConfiguration().locale);
        // Sorts by the pinyin of each name with the current locale's collator. This matches the
        // pinyin prefixes the side bar searches for.
        Collections.sort(countries, (a, b) -> collator.compare(a.getPinyin(), b.getPinyin()));
        adapter = new Adapter(this);
        bindView.rvPick.setLayoutManager(new LinearLayoutManager(this));
        bindView.rvPick.setAdapter(adapter);
        // This first call fills shown and hands it to the adapter before any text has been typed.
        filter("");
    }

    /**
     * Shows the countries whose name contains the text, or whose code starts with it.
     */
    private void filter(String text) {
        // Trims, drops '+' and lowercases with Locale.ROOT, so the match does not depend on the
        // device language. For example, "+86 " becomes "86".
        String key = text.trim().replace("+", "").toLowerCase(Locale.ROOT);
        // shown is reused and refilled in place on every call rather than replaced.
        shown.clear();
        for (Country country : countries) {
            // Names match on any substring, but codes match only as a prefix. The key "4" matches
            // 44 and 49 but not 34.
            if (country.name.toLowerCase(Locale.ROOT).contains(key) || String.valueOf(country.code).startsWith(key)) {
                shown.add(country);
            }
        }
        adapter.setSelectedCountries(shown);
    }

    @Override
    public void initListeners() {
        adapter.setOnPick(country -> {
            // The code is returned as an int extra, so the caller must read it with getIntExtra.
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_CODE, country.code).putExtra(EXTRA_NAME, country.name));
            finish();
        });
        bindView.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });
        bindView.side.setOnLetterChangeListener(new SideBar.OnLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                bindView.tvLetter.setText(letter);
                bindView.tvLetter.setVisibility(View.VISIBLE);
                for (int i = 0; i < shown.size(); i++) {
                    // Scrolls to the first shown country whose uppercased pinyin starts with the
                    // letter. If none does, the list stays where it is.
                    if (shown.get(i).getPinyin().toUpperCase(Locale.ROOT).startsWith(letter)) {
                        ((LinearLayoutManager) bindView.rvPick.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
            }

            @Override
            public void onReset() {
                // Hides the big letter overlay once the side bar reports the finger lifted or the
                // gesture cancelled.
                bindView.tvLetter.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Nothing is loaded here; the country list is read in initViews.
     */
    @Override
    public void initData() {
    }
}

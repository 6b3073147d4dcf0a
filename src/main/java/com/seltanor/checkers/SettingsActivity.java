package com.seltanor.checkers;

import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;

/**
 * The settings, kept in the preferences CheckersApplication opens (the package's default ones).
 */
public class SettingsActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);

        // The rule set is stored as an int, which a ListPreference does not keep: it is shown and
        // written here.
        ListPreference rules = (ListPreference) findPreference(CheckersApplication.rulesKey);
        // When nothing is stored yet, the list keeps the default from the XML.
        if (CheckersApplication.preferences.contains(CheckersApplication.rulesKey)) {
            rules.setValue(String.valueOf(CheckersApplication.getInt(CheckersApplication.rulesKey, 0)));
        }
        rules.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object value) {
                // The list hands over its value as a string, and it is kept as an int under the
                // same key.
                CheckersApplication.putInt(CheckersApplication.rulesKey, Integer.parseInt((String) value));
                // Returning true lets the list take the new choice.
                return true;
            }
        });
    }
}

package com.beldevex.smartfarm;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.beldevex.smartfarm.data.PreferenceStore;
import com.beldevex.smartfarm.http.LocaleContextWrapper;

/**
 * Base of the app's activities: each page runs in the language that the preferences hold.
 */
public class BaseActivity extends AppCompatActivity {
    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale is applied before super, so resources load in the stored language. A change
        // takes effect only when the activity is recreated.
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase, new PreferenceStore(newBase).getLocale()));
    }
}

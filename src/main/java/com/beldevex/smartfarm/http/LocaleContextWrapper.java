/*
 * Wraps a Context so its resources resolve with a chosen language. wrap changes the process
 * default Locale and the configuration's locale. Then, depending on API level, it either derives a
 * new configuration context or updates the existing Resources in place.
 */
package com.beldevex.smartfarm.http;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

public class LocaleContextWrapper extends ContextWrapper {
    public LocaleContextWrapper(Context context) {
        super(context);
    }

    public static ContextWrapper wrap(Context context, String language) {
        final Resources res = context.getResources();
        final Configuration configuration = res.getConfiguration();

        // An empty language leaves the context untouched but still returns a wrapper; a null
        // language throws here.
        if(!language.equals("")) {

            final Locale newLocale = new Locale(language);
            // Locale.setDefault is process-wide, so later formatting anywhere in the app also uses
            // this language.
            Locale.setDefault(newLocale);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                setLocaleApi24(configuration, newLocale);
            } else {
                setLocaleLegacy(configuration, newLocale);
            }


            // From API 17 the change lives only in the new context that createConfigurationContext
            // returns. Older versions mutate the shared Resources instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                context = context.createConfigurationContext(configuration);
            } else {
                res.updateConfiguration(configuration, res.getDisplayMetrics());
            }
        }

        return new LocaleContextWrapper(context);
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static void setLocaleApi24(Configuration config, Locale locale) {
        config.setLocale(locale);
    }

    @SuppressWarnings("deprecation")
    public static void setLocaleLegacy(Configuration config, Locale locale) {
        config.locale = locale;
    }
}

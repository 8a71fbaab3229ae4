/*
 * Reads one string from the app's manifest meta-data for the running package, turning a lookup
 * failure into an unchecked IllegalStateException.
 */
package com.brivinex.unity.test;

import android.app.Activity;
import android.content.pm.PackageManager;

public class GenericActivity extends Activity {
    public String getMetaData(String name) {
        try {
            return getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}

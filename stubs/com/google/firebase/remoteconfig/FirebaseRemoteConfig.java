// Stand-in for Firebase Remote Config: defaults from the app's XML resource; fetch() "fetches" the
// system properties evrolor.remoteconfig.<key>, read at fetch time, which win once activated.
package com.google.firebase.remoteconfig;

import android.app.Application;
import android.content.res.XmlResourceParser;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Map;
import org.xmlpull.v1.XmlPullParser;

public class FirebaseRemoteConfig {

    private static final String PREFIX = "evrolor.remoteconfig.";
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();

    private final Map<String, String> defaults = new HashMap<>();
    private Map<String, String> fetched;
    private Map<String, String> activated = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    /** Reads a {@code <defaultsMap><entry><key/><value/></entry>...} resource. */
    public void setDefaults(int resourceId) {
        try {
            Application application = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            XmlResourceParser xml = application.getResources().getXml(resourceId);
            String key = null;
            for (int event = xml.next(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                if (event == XmlPullParser.START_TAG && xml.getName().equals("key")) {
                    key = xml.nextText();
                } else if (event == XmlPullParser.START_TAG && xml.getName().equals("value")) {
                    defaults.put(key, xml.nextText());
                }
            }
            xml.close();
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read remote config defaults", e);
        }
    }

    /**
     * Reads system properties and ignores cacheExpirationSeconds, unlike Firebase, which fetches
     * from its server and honors the expiration. The task it returns is already complete.
     */
    public Task<Void> fetch(long cacheExpirationSeconds) {
        fetched = new HashMap<>();
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith(PREFIX)) {
                fetched.put(name.substring(PREFIX.length()), System.getProperty(name));
            }
        }
        return Tasks.forResult(null);
    }

    /** False when nothing was fetched since the last activation. */
    public boolean activateFetched() {
        if (fetched == null) {
            return false;
        }
        activated = fetched;
        fetched = null;
        return true;
    }

    /** The activated value, else the default, else "". */
    public String getString(String key) {
        String value = activated.containsKey(key) ? activated.get(key) : defaults.get(key);
        return value == null ? "" : value;
    }
}

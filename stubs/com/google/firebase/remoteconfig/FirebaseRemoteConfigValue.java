// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which the registry does
// not serve: it keeps the defaults it is given; a fetch reads the values of the local replacement of
// the server (localservices.LocalServices), and once they are activated they win over the defaults.
package com.google.firebase.remoteconfig;

/** One value, kept as the string it was set as; the typed readers parse it. */
public class FirebaseRemoteConfigValue {
    private final String value;

    FirebaseRemoteConfigValue(String value) {
        this.value = value;
    }

    public String asString() { return value; }

    public long asLong() {
        if (value.isEmpty()) return FirebaseRemoteConfig.DEFAULT_VALUE_FOR_LONG;
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a long.", e);
        }
    }

    public boolean asBoolean() {
        String v = value.trim().toLowerCase(java.util.Locale.ROOT);
        if (v.isEmpty()) return FirebaseRemoteConfig.DEFAULT_VALUE_FOR_BOOLEAN;
        if (v.equals("1") || v.equals("true") || v.equals("t") || v.equals("yes") || v.equals("y") || v.equals("on")) return true;
        if (v.equals("0") || v.equals("false") || v.equals("f") || v.equals("no") || v.equals("n") || v.equals("off")) return false;
        throw new IllegalArgumentException("[Value: " + value + "] cannot be interpreted as a boolean.");
    }
}

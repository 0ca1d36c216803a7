// Stand-in for StartApp's SDKAdPreferences: the user's age and gender, which nothing here reads.
package com.startapp.sdk.adsbase;

public class SDKAdPreferences {
    public SDKAdPreferences setAge(int age) {
        return this;
    }

    public SDKAdPreferences setGender(Gender gender) {
        return this;
    }

    public enum Gender {
        FEMALE
    }
}

// Stand-in for StartApp's SDKAdPreferences: the user's age and gender given to the SDK.
package com.startapp.sdk.adsbase;

public class SDKAdPreferences {
    private int age;
    private Gender gender;

    public SDKAdPreferences setAge(int age) {
        this.age = age;
        return this;
    }

    public SDKAdPreferences setGender(Gender gender) {
        this.gender = gender;
        return this;
    }

    public enum Gender {
        FEMALE
    }
}

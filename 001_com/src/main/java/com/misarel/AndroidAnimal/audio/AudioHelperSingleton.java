/*
 * Exposes one eagerly created AudioHelper, so all callers share its track sets.
 */
package com.misarel.AndroidAnimal.audio;

public class AudioHelperSingleton {

    private static AudioHelper INSTANCE = new AudioHelper();

    public static AudioHelper get()
    {
        return INSTANCE;
    }

}

/* Stand-in for the ad SDK's HetbsSplashEyeAd (an ad service): the type the project names. */

package com.misarel.AndroidAnimal.vivatb.splash;

/** The small ad a splash may leave on screen after it closes (the fake splash leaves none). */
public class HetbsSplashEyeAd {
}

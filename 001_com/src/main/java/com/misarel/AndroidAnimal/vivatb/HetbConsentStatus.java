/* Stand-in for the ad SDK's HetbConsentStatus (an ad service): the values the project uses. */

package com.misarel.AndroidAnimal.vivatb;

/** The user's GDPR consent. */
public enum HetbConsentStatus {
    ACCEPT, DENIED
}

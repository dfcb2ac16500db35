package com.misarel.AndroidAnimal.PushMaster;

/**
 * What a PushClient hands its messages to.
 */
public interface PushMessageListener {
}

package com.misarel.test;

/**
 * Same behaviour under a second class name, so it can be declared as a separate service.
 */
public class TestService2 extends TestService {
}

package com.misarel.rxpermissions;

public final class R {
  private R() {
  }
}

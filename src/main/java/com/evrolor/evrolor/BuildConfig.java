package com.evrolor.evrolor;

/**
 * Build settings that the Android build would generate; this is the release build, so debug-only
 * behaviour such as showing hidden venues is off.
 */
public final class BuildConfig {
  public static final boolean DEBUG_MODE = false;
}

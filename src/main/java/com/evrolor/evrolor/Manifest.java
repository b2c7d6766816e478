/*
 * Holds the name string of an app permission as a compile-time constant.
 */
package com.evrolor.evrolor;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.evrolor.evrolor.permission.C2D_MESSAGE";
  }
}

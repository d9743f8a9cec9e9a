package com.jx88.signature;

/** Permissions required to send messages to this application via JPush */
public final class Manifest {
  /**
   * The permission name is prefixed with this application's package name.
   */
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.jx88.signature.permission.JPUSH_MESSAGE";
  }
}

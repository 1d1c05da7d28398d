/*
 * Declares one permission name string as a public constant for app code.
 */
package com.fenvafen;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.fenvafen.permission.JPUSH_MESSAGE";
  }
}

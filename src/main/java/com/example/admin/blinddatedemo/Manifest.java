/*
 * Holds the custom permission names as string constants, so code can refer to them without
 * repeating the literal text.
 */
package com.example.admin.blinddatedemo;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.example.admin.blinddatedemo.permission.JPUSH_MESSAGE";

    public static final String MESSAGE = "com.example.admin.blinddatedemo.push.permission.MESSAGE";

    public static final String MIPUSH_RECEIVE = "com.example.admin.blinddatedemo.permission.MIPUSH_RECEIVE";
  }
}

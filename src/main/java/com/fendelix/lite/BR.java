/*
 * Maps each data-binding variable name to a fixed int id; _all, with value 0, stands for every
 * variable at once when changes are notified.
 */
package com.fendelix.lite;

public class BR {
  public static final int _all = 0;

  public static final int avatar = 1;

  public static final int avatarUrl = 2;

  public static final int conversation = 3;

  public static final int listener = 4;

  public static final int nickName = 5;

  public static final int status = 6;

  public static final int username = 7;
}

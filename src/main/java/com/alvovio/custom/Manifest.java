package com.alvovio.custom;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
  /**
   * Each permission name here starts with the application ID given in BuildConfig.
   */
  public static final class permission {
    /**
     * for JPush
     */
    public static final String JPUSH_MESSAGE="com.alvovio.custom.permission.JPUSH_MESSAGE";
  }
}

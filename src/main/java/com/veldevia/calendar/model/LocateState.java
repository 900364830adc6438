/*
 * Int constants for the three locating outcomes (failure, in progress, success), plus a State
 * annotation that is kept only in source.
 */
package com.veldevia.calendar.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LocateState {

  /**
   * With SOURCE retention the compiler discards this annotation, so it is never present at run
   * time.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface State {
  }

  /**
   * 定位失败
   */
  public static final int FAILURE = 321;

  /**
   * 定位中
   */
  public static final int LOCATING = 123;

  /**
   * 定位成功
   */
  public static final int SUCCESS = 132;
}

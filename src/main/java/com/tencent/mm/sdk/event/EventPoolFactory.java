/*
 * Holds one shared IEventPool; getImpl returns null until setImpl is called.
 */
package com.tencent.mm.sdk.event;

public final class EventPoolFactory
{
  public static IEventPool impl;

  public static final void setImpl(IEventPool pool)
  {
    impl = pool;
  }

  public static final IEventPool getImpl()
  {
    return impl;
  }
}

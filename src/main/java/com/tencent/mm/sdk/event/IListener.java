/*
 * Base listener whose priority is fixed at construction. Its callback takes an event and returns a
 * boolean result.
 */
package com.tencent.mm.sdk.event;

public abstract class IListener
{
  public static final int SCOPE_TEMP = 0;

  public static final int SCOPE_SESSION = 1;

  public static final int SCOPE_APPLICATION = 2;
  private final int priority;

  public IListener(int priority)
  {
    this.priority = priority;
  }

  public int getPriority()
  {
    return priority;
  }

  public abstract boolean callback(IEvent event);
}

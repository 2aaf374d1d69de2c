/*
 * Base event carrying an id, a scope string, an ordering flag and an optional callback Runnable.
 */
package com.tencent.mm.sdk.event;

public abstract class IEvent
{
  public static final int EVENT_SCOPE_TEMPL = 0;

  public static final int EVENT_SCOPE_SESSION = 1;

  public static final int EVENT_SCOPE_APPLICATION = 2;
  public Runnable callback = null;

  public abstract boolean isOrder();

  public abstract String getId();

  public abstract String getScope();
}

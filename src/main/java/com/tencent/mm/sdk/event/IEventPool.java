/*
 * Contract for registering listeners under an event id, optionally with a scope, removing them,
 * releasing a scope, and publishing events at once or asynchronously.
 */
package com.tencent.mm.sdk.event;

import android.os.Looper;

public abstract interface IEventPool
{
  public abstract void release(int scope);

  public abstract boolean add(String id, IListener listener);

  public abstract boolean add(String id, IListener listener, int scope);

  public abstract boolean remove(String id, IListener listener);

  public abstract boolean publish(IEvent event);

  public abstract void asyncPublish(IEvent event, Looper looper);

  public abstract void asyncPublish(IEvent event);
}

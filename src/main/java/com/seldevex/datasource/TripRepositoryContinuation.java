/*
 * Holds the saved locals and the resume point (label) of a CloudSync.sync suspend call as a
 * coroutine continuation. When the awaited work finishes, invokeSuspend stores its value in result
 * and calls sync again, passing this object.
 */
package com.seldevex.datasource;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.functions.Function1;

public final class TripRepositoryContinuation extends ContinuationImpl {

  public Object result;

  public int label;

  public boolean first;

  public long startTime;

  public long endTime;

  public long elapsedTime;

  public CloudSync repository;

  public int index;

  public Function1 transform;

  public FlowCollector collector;

  public final CloudSync owner;

  TripRepositoryContinuation(CloudSync cloudSync, ContinuationImpl continuation) {
    super(continuation);
    owner = cloudSync;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    result = object;
    // Mark the continuation as resumed before re-entering the suspend function.
    label |= 0x80000000;
    // Resumes CloudSync.sync with this continuation as the last argument, alongside the fixed
    // values false, false, 0L, null and null.
    return CloudSync.sync(owner, false, false, 0L, null, null, this);
  }
}

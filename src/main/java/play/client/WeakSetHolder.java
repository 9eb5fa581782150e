/*
 * Shared set keyed by weak references, so an entry disappears once nothing else refers to it.
 */
package play.client;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class WeakSetHolder
{
	public static final Set<Object> liveObjects = Collections.newSetFromMap(new WeakHashMap());

}

/*
 * Content source pairing an index string with a nullable item list.
 */
package app.mood.flow

import java.util.ArrayList

class IndexedPoints(val index: String, val items: List<Any?>?) : ContentSource()

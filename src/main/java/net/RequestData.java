/*
 * Exposes a request as an untyped map plus a body string.
 */
package net;

import java.util.Map;

public interface RequestData {
  Map getRequest();

  String getBody();
}

/*
 * Hands out notification ids from a process-wide atomic counter, starting at 1.
 */
package app.notification;

import java.util.concurrent.atomic.AtomicInteger;

public class NotificationIdGenerator {

  private static final AtomicInteger counter = new AtomicInteger(0);

  public static int nextId() {
    return counter.incrementAndGet();
  }
}

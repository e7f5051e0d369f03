/*
 * Listener that receives media events with their payload, plus a flush signal.
 */
package unnamed;

public interface MediaEventListener extends BaseListener {
   void onEvent(MediaEvent event, EventPayload payload);

   void onFlush();
}

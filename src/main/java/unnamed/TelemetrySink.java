/*
 * Contract for a telemetry sink: start, stop, flush and shutdown calls, plus counters, events and
 * Bundles.
 */
package unnamed;

import android.os.Bundle;

public interface TelemetrySink {
  void start();
  void shutdown();
  void stop();
  void flush();

  void addCounter(int value, int value2, int value3, long v4);
  void addEvent(int value, CryptoInfo event, long v3, int value3);

  void sendBundle(Bundle telemetryData);
}

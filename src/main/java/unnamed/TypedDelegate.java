/*
 * Multi-purpose adapter whose kind byte decides what delegate holds and which interface methods
 * mean anything. The delegate may be a MediaCodec for buffer queueing, a torrent engine or
 * repository for alerts, curve segments or a CurveDelegate for curve math, a velocity tracker
 * pair, a cached thread pool, or a SparseArray. Constructors set kind and delegate together, and
 * each method casts delegate to the type its kind implies, so calling a method on the wrong kind
 * throws ClassCastException. Torrent alerts become notifications and coroutine launches on the
 * repository's scope.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Bundle;
import android.util.SparseArray;

import java.util.Locale;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.libtorrent4j.AlertListener;
import org.libtorrent4j.ErrorCode;
import org.libtorrent4j.Sha1Hash;
import org.libtorrent4j.TorrentHandle;
import org.libtorrent4j.TorrentStatus;
import org.libtorrent4j.alerts.Alert;
import org.libtorrent4j.alerts.MetadataReceivedAlert;
import org.libtorrent4j.alerts.TorrentAlert;
import org.libtorrent4j.alerts.TorrentErrorAlert;
import org.libtorrent4j.alerts.TorrentFinishedAlert;

import kotlinx.coroutines.CoroutineScope;

import space.garsatro.android.R;

public final class TypedDelegate implements CurveSpec, TelemetrySink, AlertListener, NoopCheckable {
   public final byte kind;
   /**
    * Untyped target whose runtime class must match kind, because methods cast it without checking;
    * kind 7 leaves it null.
    */
   public Object delegate;

   public TypedDelegate(Object delegate, byte kind) {
      this.kind = kind;
      this.delegate = delegate;
   }

   /**
    * Expects a RoomFrameCodec whose two trackers give the x and y velocities, each bounded by the
    * matching packed component of maxTicks; the two results are repacked into one long.
    */
   public long getMaxVelocity(long maxTicks) {
      RoomFrameCodec tracker = (RoomFrameCodec)this.delegate;
      // Non-positive or NaN components only log a warning, and the computation goes on with them.
      if (!(PackedVelocity.xComponent(maxTicks) > 0.0F) || !(PackedVelocity.yComponent(maxTicks) > 0.0F)) {
         LogUtil.warn("maximumVelocity should be a positive value. You specified=" + PackedVelocity.describe(maxTicks));
      }

      float maxX = ((VelocityTracker1D)tracker.roomKey).calculateVelocity(PackedVelocity.xComponent(maxTicks));
      float maxY = ((VelocityTracker1D)tracker.macKey).calculateVelocity(PackedVelocity.yComponent(maxTicks));
      return ResultBase.pack(maxX, maxY);
   }

   /**
    * Forwards to MediaCodec.queueSecureInputBuffer with count as the index, offset 0, the platform
    * crypto info held in offset.iv, codec as the presentation time and component as the flags.
    */
   @Override
   public void addEvent(int count, CryptoInfo offset, long codec, int component) {
      ((MediaCodec)this.delegate).queueSecureInputBuffer(count, 0, offset.iv, codec, component);
   }

   /**
    * Forwards to MediaCodec.queueInputBuffer with size as the buffer index, offset as the byte
    * count, component as the presentation time and count as the flags; the data always starts at
    * 0.
    */
   @Override
   public void addCounter(int size, int offset, int count, long component) {
      ((MediaCodec)this.delegate).queueInputBuffer(size, 0, offset, component, count);
   }

   @Override
   public void flush() {
   }

   /**
    * Applies the bundle as MediaCodec runtime parameters.
    */
   @Override
   public void sendBundle(Bundle params) {
      ((MediaCodec)this.delegate).setParameters(params);
   }

   /**
    * Kind 5 relays the alert to the engine's cached listener when one is set. Any other kind
    * treats delegate as a TorrentRepository and reacts to finished, error and metadata alerts,
    * ignoring all other alert types.
    */
   @Override
   public void alert(Alert<?> alert) {
      switch(this.kind) {
      case 5:
         // Null check: a null alert throws NullPointerException here.
         alert.getClass();
         TorrentEngine engine = (TorrentEngine)this.delegate;
         TypedDelegate listener = engine.cachedListener;
         if (listener != null) {
            listener.alert(alert);
         }

         return;
      default:
         TorrentRepository repository = (TorrentRepository)this.delegate;
         CoroutineScope scope = repository.scope;
         alert.getClass();
         if (alert instanceof TorrentFinishedAlert) {
            Object value;
            // Each lookup runs inside a catch-all block; any throwable becomes a Failure and is
            // then treated as null, the same as a missing handle or hash.
            try {
               TorrentHandle handle = ((TorrentFinishedAlert)alert).handle();
               if (handle != null) {
                  Sha1Hash infoHash = handle.infoHash();
                  if (infoHash != null) {
                     String hex = infoHash.toHex();
                     if (hex != null) {
                        // Locale.ROOT keeps the lowercase hex independent of the device locale.
                        value = hex.toLowerCase(Locale.ROOT);
                        value.getClass();
                     } else {
                        value = null;
                     }
                  } else {
                     value = null;
                  }
               } else {
                  value = null;
               }
            } catch (Throwable e) {
               value = new Failure(e);
            }

            String hash;
            if (value instanceof Failure) {
               hash = null;
            } else {
               hash = (String)value;
            }

            // Launched even when the hash is null.
            CoroutineLauncher.launch(scope, null, null, new FinishedCoroutine(repository, hash, null, (byte)0), 3);
         } else if (alert instanceof TorrentErrorAlert) {
            Object code;
            try {
               ErrorCode error = ((TorrentErrorAlert)alert).error();
               if (error != null) {
                  code = error.getValue();
               } else {
                  code = null;
               }
            } catch (Throwable e) {
               code = new Failure(e);
            }

            Integer errorValue;
            if (code instanceof Failure) {
               errorValue = null;
            } else {
               errorValue = (Integer)code;
            }

            // Error value 19 launches ErrorCoroutine without a notification. Every other error,
            // including an unreadable code, shows a failure notification.
            if (errorValue != null && errorValue == 19) {
               CoroutineLauncher.launch(scope, null, null, new ErrorCoroutine(repository, null, (byte)3), 3);
            } else {
               Object statusName;
               try {
                  // TorrentErrorAlert is a TorrentAlert, so this cast holds in this branch.
                  TorrentHandle handle = ((TorrentAlert)alert).handle();
                  if (handle != null) {
                     TorrentStatus status = handle.status();
                     if (status != null) {
                        statusName = status.name();
                     } else {
                        statusName = null;
                     }
                  } else {
                     statusName = null;
                  }
               } catch (Throwable e) {
                  statusName = new Failure(e);
               }

               String name;
               if (statusName instanceof Failure) {
                  name = null;
               } else {
                  name = (String)statusName;
               }

               // A missing name or message becomes an empty string, so the notification never
               // receives null.
               if (name == null) {
                  name = "";
               }

               Object message;
               try {
                  ErrorCode error = ((TorrentErrorAlert)alert).error();
                  if (error != null) {
                     message = error.getMessage();
                  } else {
                     message = null;
                  }
               } catch (Throwable e) {
                  message = new Failure(e);
               }

               String err;
               if (message instanceof Failure) {
                  err = null;
               } else {
                  err = (String)message;
               }

               if (err == null) {
                  err = "";
               }

               // Fall back to a generic title when the torrent has no usable name
               if (TextHelper.isBlank(name)) {
                  name = repository.context.getString(R.string.notif_generic_torrent);
                  name.getClass();
               }

               // The notification is shown synchronously, before the follow-up coroutine is
               // launched.
               repository.showNotification(ImportState.FAILED, name, err);
               CoroutineLauncher.launch(scope, null, null, new NotifyCoroutine(repository, null, (byte)0), 3);
            }
         } else if (alert instanceof MetadataReceivedAlert) {
            Object value;
            try {
               TorrentHandle handle = ((MetadataReceivedAlert)alert).handle();
               if (handle != null) {
                  Sha1Hash infoHash = handle.infoHash();
                  if (infoHash != null) {
                     String hex = infoHash.toHex();
                     if (hex != null) {
                        value = hex.toLowerCase(Locale.ROOT);
                        value.getClass();
                     } else {
                        value = null;
                     }
                  } else {
                     value = null;
                  }
               } else {
                  value = null;
               }
            } catch (Throwable e) {
               value = new Failure(e);
            }

            String hash;
            if (value instanceof Failure) {
               hash = null;
            } else {
               hash = (String)value;
            }

            // With a hash, the metadata path reuses FinishedCoroutine with byte 1; without one, it
            // launches NotifyCoroutine with byte 1.
            if (hash != null) {
               CoroutineLauncher.launch(scope, null, null, new FinishedCoroutine(repository, hash, null, (byte)1), 3);
            } else {
               CoroutineLauncher.launch(scope, null, null, new NotifyCoroutine(repository, null, (byte)1), 3);
            }
         }

         return;
      }
   }

   @Override
   public int[] types() {
      byte kind = this.kind;
      return null;
   }

   @Override
   public boolean isActive() {
      return false;
   }

   @Override
   public void stop() {
   }

   @Override
   public void shutdown() {
   }

   @Override
   public void start() {
   }

   /**
    * Kind 8 indexes the segment array, and an out-of-range index throws. Kind 9 returns its single
    * segment for any index. Other kinds cast delegate to FloatFunction.
    */
   public FloatFunction getItem(int index) {
      switch(this.kind) {
      case 8:
         return ((CurveSegment[])this.delegate)[index];
      case 9:
         return (CurveSegment)this.delegate;
      default:
         return (FloatFunction)this.delegate;
      }
   }

   /**
    * The curve methods require kind 11, whose delegate is a CurveDelegate.
    */
   @Override
   public long computeLength(CurveData p0, CurveData p1, CurveData p2) {
      return ((CurveDelegate)this.delegate).computeLength(p0, p1, p2);
   }

   @Override
   public CurveData compute(CurveData p0, CurveData p1, CurveData p2) {
      return ((CurveDelegate)this.delegate).compute(p0, p1, p2);
   }

   @Override
   public CurveData interpolate(long time, CurveData i1, CurveData i2, CurveData i3) {
      return ((CurveDelegate)this.delegate).interpolate(time, i1, i2, i3);
   }

   @Override
   public CurveData sample(long time, CurveData i1, CurveData i2, CurveData i3) {
      return ((CurveDelegate)this.delegate).sample(time, i1, i2, i3);
   }

   /**
    * Kind 11: the cost function is a per-value segment array (kind 8) when data is given, or else
    * one shared segment (kind 9), wrapped in a CurveDelegate.
    */
   public TypedDelegate(float first, float second, CurveData data) {
      this.kind = 11;
      int[] types = EmptyArrays.EMPTY_INTS;
      TypedDelegate costFun = data != null ? new TypedDelegate(data, first, second) : new TypedDelegate(first, second);
      this.delegate = new CurveDelegate(costFun);
   }

   /**
    * Builds one CurveSegment per data point, each from first, second and data.valueAt(i).
    */
   public TypedDelegate(CurveData data, float first, float second) {
      this.kind = 8;
      int count = data.size();
      CurveSegment[] segments = new CurveSegment[count];

      for(int i = 0; i < count; ++i) {
         segments[i] = new CurveSegment(first, second, data.valueAt(i));
      }

      this.delegate = segments;
   }

   public TypedDelegate(WorkerThreadFactory threadFactory) {
      this.kind = 2;
      SynchronousQueue<Runnable> queue = new SynchronousQueue<>();
      TimeUnit unit = TimeUnit.SECONDS;
      // No core threads, an unbounded maximum and a SynchronousQueue mean each task goes to an
      // idle thread or a new one; idle threads exit after 60 seconds.
      this.delegate = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, unit, queue, threadFactory);
   }

   public TypedDelegate(float first, float second) {
      this.kind = 9;
      CurveSegment segment = new CurveSegment(first, second, 0.01F);
      this.delegate = segment;
   }

   /**
    * Kind 4 holds a SparseArray, 7 holds nothing, 12 holds a RoomFrameCodec for getMaxVelocity,
    * and any other kind holds a SeekTrackInfo.
    */
   public TypedDelegate(byte kind) {
      this.kind = kind;
      switch(kind) {
      case 4:
         this.delegate = new SparseArray<>();
         return;
      case 7:
         return;
      case 12:
         this.delegate = new RoomFrameCodec((byte)1);
         return;
      default:
         this.delegate = new SeekTrackInfo((byte)24, false);
         return;
      }
   }
}

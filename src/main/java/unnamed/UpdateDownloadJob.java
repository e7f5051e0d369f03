/*
 * Coroutine body that fetches an update file into the cache's updates directory and returns the
 * verified file. It clears that directory, then streams the HTTP body into a part file while
 * hashing it with SHA-256 and publishing progress. It checks size and checksum before renaming the
 * part file to its final name. Throughout, owner.isCurrent(downloadId) is polled, and a stale id
 * aborts with InterruptedException; the HTTP call is exposed through owner.activeCall while it
 * blocks. invoke builds a fresh job through create and runs it at once.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.MessageDigest;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class UpdateDownloadJob extends TypedContinuation implements Function2 {
   public final long downloadId;
   public final AvailabilityInfo feedInfo;
   public final AppUpdater owner;

   public UpdateDownloadJob(AppUpdater owner, AvailabilityInfo feedInfo, long downloadId, Continuation completion) {
      super(2, completion);
      this.owner = owner;
      this.feedInfo = feedInfo;
      this.downloadId = downloadId;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      CoroutineScope scope = (CoroutineScope)value;
      return ((UpdateDownloadJob)this.create((Continuation)completion, scope)).invokeSuspend(UnitValue.INSTANCE);
   }

   /**
    * Copies owner, feed and id into a new job bound to completion; the scope argument is not
    * stored.
    */
   @Override
   public final Continuation create(Continuation completion, Object value) {
      AvailabilityInfo feedInfo = this.feedInfo;
      long downloadId = this.downloadId;
      return new UpdateDownloadJob(this.owner, feedInfo, downloadId, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         // Rethrows if the coroutine was resumed with a failure, before any work begins.
         ResultChecks.throwOnFailure(result);
         File cacheDir = this.owner.context.getCacheDir();
         File updatesDir = new File(cacheDir, "updates");
         updatesDir.mkdirs();
         // Every file in the directory is deleted, including earlier finished downloads and other
         // part files; listFiles returns null when the directory cannot be read.
         File[] files = updatesDir.listFiles();
         if (files != null) {
            for (File file : files) {
               file.delete();
            }
         }

         String fileName = this.feedInfo.fileName;
         long downloadId = this.downloadId;
         // The part name embeds the id: fileName update.bin and id 42 give update.bin.42.part.
         String partName = new StringBuilder(fileName).append(".").append(downloadId).append(".part").toString();
         File partFile = new File(updatesDir, partName);
         HttpCall call = null;
         try {
            HttpClient client = this.owner.httpClient;
            RequestBuilder builder = new RequestBuilder((byte)8);
            builder.setUrl(this.owner.baseUrl + "/" + this.feedInfo.fileName);
            HttpRequest request = builder.build();
            client.getClass();
            call = new HttpCall(client, request);
            // The call is published while execute blocks. It is cleared after the response arrives
            // and again on every exit path, each time only if the field still holds this call.
            this.owner.activeCall = call;
            HttpResponse response = call.execute();
            AppUpdater updater = this.owner;
            long id = this.downloadId;
            AvailabilityInfo info = this.feedInfo;
            try {
               if (updater.activeCall == call) {
                  updater.activeCall = null;
               }

               // A superseded download stops before the body is read.
               if (!updater.isCurrent(id)) {
                  throw new InterruptedException();
               }

               if (!response.isSuccessful()) {
                  throw new IllegalStateException("HTTP " + response.code);
               }

               HttpBody body = response.body;
               if (body == null) {
                  throw new IllegalStateException("empty response");
               }

               String contentLength = HttpResponse.header(response, "Content-Length");
               Long length;
               // A missing or unparsable Content-Length skips the size check; a parsed value must
               // equal the feed's size.
               if (contentLength != null) {
                  length = NumberParsing.toLongOrNull(contentLength);
               } else {
                  length = null;
               }

               if (length != null && length.longValue() != info.size) {
                  throw new IllegalStateException("feed is stale (size mismatch)");
               }

               MessageDigest digest = MessageDigest.getInstance("SHA-256");
               FileOutputStream output = new FileOutputStream(partFile);
               try {
                  InputStream input = body.source().inputStream();
                  try {
                     byte[] buffer = new byte[65536];
                     long written = 0L;
                     long reported = 0L;
                     while (true) {
                        // Checked before every read, so cancellation takes effect within one 64
                        // KiB chunk.
                        if (!updater.isCurrent(id)) {
                           throw new InterruptedException();
                        }

                        int read = input.read(buffer);
                        if (read == -1) {
                           break;
                        }

                        output.write(buffer, 0, read);
                        digest.update(buffer, 0, read);
                        written += (long)read;
                        // Report progress at most once per MiB
                        if (written - reported >= 1048576L) {
                           // With full 64 KiB reads, a report comes every 16 reads. reported holds
                           // the last reported total, so reports need not land on multiples of 1
                           // MiB.
                           MutableState progress = updater.progress;
                           DownloadProgress update = new DownloadProgress(written, info.size);
                           progress.getClass();
                           progress.update(null, update);
                           reported = written;
                        }
                     }
                  } catch (Throwable inputError) {
                     // Closes input with inputError kept as the primary error, then rethrows; the
                     // same pattern guards output and response below.
                     Closeables.closeFinally(input, inputError);
                     throw inputError;
                  }

                  input.close();
               } catch (Throwable outputError) {
                  Closeables.closeFinally(output, outputError);
                  throw outputError;
               }

               output.close();
               if (!updater.isCurrent(id)) {
                  throw new InterruptedException();
               }

               // The finished state is published before the size and checksum checks, so a failure
               // in those checks still follows this state.
               MutableState progress = updater.progress;
               DownloadFinished finished = DownloadFinished.INSTANCE;
               progress.getClass();
               progress.update(null, finished);
               // Compares the bytes on disk with the feed size, which catches short bodies even
               // when no Content-Length was sent.
               if (partFile.length() != info.size) {
                  throw new IllegalStateException("incomplete download");
               }

               byte[] hash = digest.digest();
               hash.getClass();
               // The hash bytes are joined with no separator through ByteFormatter and compared
               // case-insensitively with info.sha256.
               if (!ByteArrays.joinToString(hash, "", new ByteFormatter((byte)4), 30).equalsIgnoreCase(info.sha256)) {
                  throw new IllegalStateException("checksum mismatch");
               }
            } catch (Throwable responseError) {
               Closeables.closeFinally(response, responseError);
               throw responseError;
            }

            response.close();
            File target = new File(updatesDir, this.feedInfo.fileName);
            // The final name appears only through this rename, after every check has passed.
            if (!partFile.renameTo(target)) {
               throw new IllegalStateException("could not finalize file");
            }

            return target;
         } catch (Exception e) {
            // Drop the partial file while this download is still the current one
            if (this.owner.currentDownload.get() == this.downloadId) {
               partFile.delete();
            }

            throw e;
         } finally {
            if (this.owner.activeCall == call) {
               this.owner.activeCall = null;
            }
         }
      } catch (Throwable thrown) {
         // Passes checked exceptions such as InterruptedException and IOException through
         // unchanged, even though invokeSuspend declares none.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast is erased, so the original throwable is thrown as is; the return type
      // only lets callers write throw.
      throw (T)thrown;
   }
}

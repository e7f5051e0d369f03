/*
 * Runs one of several actions on a TorrentRepository, chosen by the kind byte given at
 * construction, and every branch returns UnitValue.INSTANCE. Kinds 0 and 1 both refresh, kind 2
 * handles a pending playback entry, kind 3 schedules ResumeAllAction, and kind 4 closes any open
 * session handle. Kind 5 turns ProviderNames.useSecondary off and any other kind turns it on, each
 * then scheduling a ToggleAction with the same boolean.
 */
package unnamed;

import java.io.File;

public final class ChatActions implements NoArgCallback {
   public final byte kind;
   public final TorrentRepository host;

   public ChatActions(TorrentRepository pl, byte b) {
      this.kind = b;
      this.host = pl;
   }

   @Override
   public final Object run() {
      switch (this.kind) {
         case 0:
            this.host.refresh();
            return UnitValue.INSTANCE;
         case 1:
            this.host.refresh();
            return UnitValue.INSTANCE;
         case 2: {
            TorrentRepository host = this.host;
            // The pending entry is taken here, and a null result ends kind 2 with nothing done. A
            // non-null file is imported only if it is a regular file; otherwise the active string
            // set's error message is posted. With no file, the source and name are added as input
            // instead.
            PendingPlayback pending = host.takePendingPlayback();
            if (pending != null) {
               File file = pending.file;
               if (file != null) {
                  if (file.isFile()) {
                     WalkOptions options = new WalkOptions((byte)21);
                     host.awaitLoaded();
                     CoroutinesKt.launch(host.scope, null, null, new ImportFileTask(host, file, options, null, (byte)23), 3);
                  } else {
                     host.messenger.post(ProviderNames.activeConfig().errorMessage());
                  }
               } else {
                  TorrentRepository.addInput(host, pending.source, pending.name, null, 4);
               }
            }

            return UnitValue.INSTANCE;
         }
         case 3: {
            TorrentRepository host = this.host;
            host.runInScope(new ResumeAllAction(host, null, (byte)2));
            return UnitValue.INSTANCE;
         }
         case 4: {
            SessionHandle sessionHandle = this.host.sessionHandle;
            if (sessionHandle != null) {
               sessionHandle.close();
            }

            return UnitValue.INSTANCE;
         }
         case 5: {
            TorrentRepository host = this.host;
            ProviderNames.useSecondary.setValue(Boolean.FALSE);
            host.runInScope(new ToggleAction(host, false, null, (byte)1));
            return UnitValue.INSTANCE;
         }
         default: {
            TorrentRepository host = this.host;
            ProviderNames.useSecondary.setValue(Boolean.TRUE);
            host.runInScope(new ToggleAction(host, true, null, (byte)1));
            return UnitValue.INSTANCE;
         }
      }
   }
}

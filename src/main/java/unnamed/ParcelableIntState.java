/*
 * Snapshot-aware mutable int that can be written to a Parcel. Values live in a chain of
 * IntStateRecord objects headed by record. Reads go through SnapshotOps.readable and writes
 * through SnapshotOps.overwritableRecord, and the parcel form holds only the current int.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableIntState extends BaseState implements Parcelable, StateRecordOwner, WritableStateObject, StateValue {
   public static final Parcelable.Creator<ParcelableIntState> CREATOR = new StateParcelCreator((byte)15);
   public IntStateRecord record;

   public ParcelableIntState(int value) {
      StateSnapshot snapshot = SnapshotOps.currentSnapshot();
      IntStateRecord first = new IntStateRecord(value, snapshot.id());
      // When created inside a non-root snapshot, the state gets a second record with id 1 holding
      // the same value, chained behind the snapshot's own record.
      if (!(snapshot instanceof RootSnapshot)) {
         first.next = new IntStateRecord(value, 1L);
      }
      this.record = first;
   }

   @Override
   public final SnapshotPolicy getPolicy() {
      return AppStrings.STRUCTURAL_POLICY;
   }

   @Override
   public final ValueRecord getFirstStateRecord() {
      return this.record;
   }

   @Override
   public final ValueRecord mergeRecords(ValueRecord previous, ValueRecord current, ValueRecord applied) {
      IntStateRecord currentRecord = (IntStateRecord)current;
      IntStateRecord appliedRecord = (IntStateRecord)applied;
      // Concurrent writes merge only when both sides hold the same int: 3 and 3 returns current,
      // while 3 and 4 returns null, meaning no merge. previous is not consulted.
      if (currentRecord.value == appliedRecord.value) {
         return current;
      }
      return null;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   public final int getIntValue() {
      return ((IntStateRecord)SnapshotOps.readable(this.record, this)).value;
   }

   @Override
   public final void prependStateRecord(ValueRecord value) {
      this.record = (IntStateRecord)value;
   }

   @Override
   public final Object getValue() {
      return getIntValue();
   }

   public final void setIntValue(int newInt) {
      IntStateRecord current = (IntStateRecord)SnapshotOps.current(this.record);
      // Writing the value already held returns early, with no new record and no write
      // notification.
      if (current.value != newInt) {
         IntStateRecord first = this.record;
         StateSnapshot snapshot;
         synchronized (SnapshotOps.lock) {
            snapshot = SnapshotOps.currentSnapshot();
            ((IntStateRecord)SnapshotOps.overwritableRecord(first, this, snapshot, current)).value = newInt;
         }
         // The write is reported only after the lock is released.
         SnapshotOps.notifyWrite(snapshot, this);
         return;
      }
   }

   @Override
   public final void setValue(Object v) {
      setIntValue(((Number)v).intValue());
   }

   @Override
   public final String toString() {
      return "MutableIntState(value=" + ((IntStateRecord)SnapshotOps.current(this.record)).value + ")@" + hashCode();
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      dest.writeInt(getIntValue());
   }
}
